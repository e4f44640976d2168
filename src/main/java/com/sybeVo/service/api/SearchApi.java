/*
 * Sends search calls through BaseApiService.request: hot keywords, product search, and first and
 * second/third-level categories. All results are posted to the given Handler. searchProducts turns
 * a QueryBuilder's non-null fields into parameters via toParamMap, and the other methods build
 * small maps by hand.
 */
package com.sybeVo.service.api;

import com.sybeVo.service.ApiUrls;
import com.sybeVo.service.BaseApiService;
import com.sybeVo.service.RequestSender;
import com.sybeVo.service.bean.goods.search.HotKeyResponse;
import com.sybeVo.service.bean.goods.search.Level1ClassifyResponse;
import com.sybeVo.service.bean.goods.search.Level23ClassifyResponse;
import com.sybeVo.service.bean.goods.search.QueryBuilder;
import com.sybeVo.service.bean.goods.search.SearchProductResponse;

import java.util.HashMap;
import java.util.Map;

public final class SearchApi extends BaseApiService {
	public SearchApi(RequestSender service) {
		super(service);
	}

	/*加载热搜词*/
	public final void loadHotKeywords(android.os.Handler handler, String limit) {
		Map<String, String> map = new HashMap<String, String>();
		// limit is passed through unchanged; a blank value is sent as given, since no default is
		// filled in for this key.
		map.put("limit", limit);
		request(handler, ApiUrls.SearchUrls.hotCmsKeyWords, map, HotKeyResponse.class,false,5);
	}
	
	/*搜索商品*/
	public final void searchProducts(android.os.Handler handler, QueryBuilder queryBuilder) {
		// The QueryBuilder's field names become the parameter names, so renaming a field changes
		// the request. A null builder gives an empty map, so only the common defaults are sent.
		Map<String, String> map = toParamMap(queryBuilder);
		request(handler, ApiUrls.SearchUrls.searchProducts, map, SearchProductResponse.class,false,5);
	}
	
	/*加载一级分类*/
	public final void loadLevel1Classify(android.os.Handler handler) {
		Map<String, String> map = new HashMap<String, String>();
		// Channel type "2" is the same value BrandApi sends for its banner panel.
		map.put("channelType", "2");
		request(handler, ApiUrls.SearchUrls.oneClassify, map, Level1ClassifyResponse.class,false,5);
	}
	
	/*加载二三级分类*/
	public final void loadLevel23Classify(android.os.Handler handler, int parentId ) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("channelType", "2");
		// parentId is sent as a decimal string, e.g. 12 becomes "12".
		map.put("parentId", ""+parentId);
		request(handler, ApiUrls.SearchUrls.twoAndThreeClassify, map, Level23ClassifyResponse.class,false,5);
	}
	
}
