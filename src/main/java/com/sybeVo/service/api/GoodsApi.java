/*
 * Fetches product detail and promotion data through BaseApiService.request. loadNewGoodsInfo first
 * checks its inputs and replies locally with an error when the product or channel code is blank.
 * Otherwise, both methods replace blank optional values with "" so every key is present. A
 * cacheMinutes of 0 means neither request is cached.
 */
package com.sybeVo.service.api;

import android.os.Handler;
import android.os.Message;

import com.sybeVo.service.ApiUrls;
import com.sybeVo.service.BaseApiService;
import com.sybeVo.service.RequestSender;
import com.sybeVo.service.bean.goods.detail.NewGoodsInfoResponse;
import com.sybeVo.service.bean.goods.detail.NewGoodsPromoInfosResponse;
import com.qualero.core.BaseResponse;
import com.tvmb.core.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public final class GoodsApi extends BaseApiService{

	public GoodsApi(RequestSender service) {
		super(service);
	}
	

	public final void loadNewGoodsInfo(Handler handler, String productCode, String channelCode, String userid, String secondCode) {
		// A blank product or channel code short-circuits: a local response with isOk "100" is sent
		// at once, with no network call, and the handler must be non-null.
		if ( StringUtils.isBlank(productCode) || StringUtils.isBlank(channelCode)) {
			BaseResponse res = new BaseResponse();
			res.setIsOk("100");
			res.setMsg("商品编码或渠道号为空");

			Message msg = new Message();
			// 18 differs from the 17 that responses use, so the handler can tell this local
			// validation error apart.
			msg.what = 18;
			msg.obj = res;
			handler.sendMessage(msg);
			return;
		}
		Map<String, String> map = new HashMap<String, String>();
		// The checks on productCode and channelCode always keep the value here, because blank
		// values already returned above. userid and secondCode fall back to "".
		map.put("productSysCode", StringUtils.isNotBlank(productCode) ? productCode : "");
		map.put("channelCode", StringUtils.isNotBlank(channelCode) ? channelCode : "");
		map.put("userId", StringUtils.isNotBlank(userid) ? userid : "");
		map.put("secondCode", StringUtils.isNotBlank(secondCode) ? secondCode : "");
		request(handler, ApiUrls.GoodsUrls.newGoodsInfo, map, NewGoodsInfoResponse.class,false,0);
	}
	
	
	/**
	 * 商品促销<br>
	 */
	public final void loadGoodsPromotions(Handler handler, String productCode, String channelCode, String colorCode, String sizeCode) {
		// No validation is done here: blank codes are sent as empty strings rather than answered
		// with a local error.
		Map<String, String> map = new HashMap<String, String>();
		map.put("productSysCode", StringUtils.isNotBlank(productCode) ? productCode : "");
		map.put("channelCode", StringUtils.isNotBlank(channelCode) ? channelCode : "");
		map.put("colorCode", StringUtils.isNotBlank(colorCode) ? colorCode : "");
		map.put("sizeCode", StringUtils.isNotBlank(sizeCode) ? sizeCode : "");
		request(handler, ApiUrls.GoodsUrls.newGoodsPromotions, map, NewGoodsPromoInfosResponse.class,false,0);
	}
	


}
