/*
 * Response wrapper carrying one ProductDetails as its result; the getter returns the held object
 * itself, so edits made through it change what this response later returns and prints.
 */
package com.sybeVo.service.bean.goods.detail;

import com.qualero.core.BaseResponse;

import java.io.Serializable;

/**
 * @包名: com.sybeVo.service.bean.goods.detail
 * @类名: GoodsInfoResponse
 */
public class GoodsInfoResponse extends BaseResponse implements Serializable {


	private static final long serialVersionUID = 7143736278898193469L;

	private ProductDetails result;

	public ProductDetails getResult() {
		return result;
	}

	public void setResult(ProductDetails result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "GoodsInfoResponse [result=" + result + "]";
	}
	

	
}
