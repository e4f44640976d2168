/*
 * Response wrapper whose result is a ResultNewGoodInfo, which nests ProductDetails together with a
 * description address, a limited-sale stock count and a collect status.
 */
package com.sybeVo.service.bean.goods.detail;

import com.qualero.core.BaseResponse;

/**
 * 获取商品详情返回数据
 */
public class NewGoodsInfoResponse extends BaseResponse {

	private static final long serialVersionUID = 7143736278898193469L;

	private ResultNewGoodInfo result;

	public ResultNewGoodInfo getResult() {
		return result;
	}

	public void setResult(ResultNewGoodInfo result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "GoodsInfoResponse [result=" + result + "]";
	}

}
