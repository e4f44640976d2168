/*
 * Requests brand page data through BaseApiService.request: a banner panel sized to the caller's
 * dimensions, and a paged brand list for one category. Results are posted to the given Handler.
 */
package com.sybeVo.service.api;

import android.os.Handler;

import com.sybeVo.service.ApiUrls;
import com.sybeVo.service.BaseApiService;
import com.sybeVo.service.RequestSender;
import com.sybeVo.service.bean.brands.CategoryBrandsResponse;
import com.sybeVo.service.bean.index.BannerTemplateResponse;

import java.util.HashMap;
import java.util.Map;

public final class BrandApi extends BaseApiService {
	public BrandApi(RequestSender service) {
		super(service);
	}
	
	public final void loadBanners(Handler handler, int width, int height) {
		Map<String, String> map = new HashMap<String, String>();
		// The fixed channel, site and plate codes select the brand page panel, and width and
		// height are sent as decimal strings.
		map.put("channelType", "2");
		map.put("siteCode", "mobile_brand_page");
		map.put("plateCode", "brand_page_show");
		map.put("width", ""+width);
		map.put("height", ""+height);
		// The arguments false and 5 have no caching effect, because the base request always passes
		// false for autoCache.
		request(handler, ApiUrls.HomeUrls.unifyActivityPanel, map, BannerTemplateResponse.class,false,5);
	}
	
	/* 加载品牌列表 */
	public final void loadBrandsByCategory(Handler handler, String categoryId,int currentPage,int pageSize) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", categoryId);
		// Paging values are sent as decimal strings, e.g. page 2 with size 20 gives "2" and "20".
		map.put("currentPage", String.valueOf(currentPage));
		map.put("pageSize", String.valueOf(pageSize));
		request(handler, ApiUrls.BrandUrls.brandByClassify, map, CategoryBrandsResponse.class,false,5);
	}
}
