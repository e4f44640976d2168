/*
 * Response wrapper whose result is a ResultGoodsPromotions, pairing one GoodsPromoInfos with the
 * list of GoodsSuit offers; it is null until setResult is called.
 */
package com.sybeVo.service.bean.goods.detail;

import com.qualero.core.BaseResponse;

/**
 * 获取商品促销信息返回数据
 */
public class NewGoodsPromoInfosResponse extends BaseResponse {

	private static final long serialVersionUID = -4778466755442413547L;
	
	private ResultGoodsPromotions result;

	public ResultGoodsPromotions getResult() {
		return result;
	}

	public void setResult(ResultGoodsPromotions result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "GoodsPromoInfosResponse [result=" + result + "]";
	}

}
