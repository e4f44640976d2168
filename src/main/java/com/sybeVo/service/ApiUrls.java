/*
 * Builds the address strings for the service layer, each one the trimmed base address followed by
 * an endpoint name ending in ".do", grouped into nested classes for home, search, goods and brand
 * calls. The strings are not used as request targets. BaseApiService.request takes the text after
 * the last "/" of each one and looks it up as a key in the url_config raw resource. It then posts
 * every call to baseUrl + "unifyHttp.do" with the looked-up value as the "method" parameter. An
 * endpoint name therefore only works if it matches a key in that resource.
 */
package com.sybeVo.service;

/**
 * 接口链接地址
 */
public final class ApiUrls {

	/**
	 * The value is a method result, not a compile-time constant, so it and every constant below
	 * are computed once at class initialization. The trim keeps stray surrounding whitespace out
	 * of every concatenated address and out of the unified endpoint address that RequestSender
	 * sends to.
	 */
	public static final String baseUrl = com.metersbonwe.bg.signature.ApiUrls.apiBaseUrl.trim();
	
	/**
	 * 首页接口
	 */
	public static final class HomeUrls {
		/**
		 * Each constant here is the base address plus a name, so renaming the ".do" part changes
		 * the url_config key it is looked up under.
		 */
		public static final String waterfall = baseUrl + "waterfall.do";
		public static final String showPageBanner = baseUrl + "showPagebanner.do";
		public static final String showBrandBoxShow = baseUrl + "showBrandBoxShow.do";
		public static final String appInit = baseUrl + "appInit.do";// app启动接口
		public static final String mobileIndexActivityPanel = baseUrl+"showMobileIndexUnifyActivityPanel.do";
		/**
		 * Used by BrandApi.loadBanners to fetch the brand page banner panel.
		 */
		public static final String unifyActivityPanel = baseUrl+"showUnifyActivityPanel.do";//统一活动模版显示接口
		public static final String sellLikeHotCakesGoods = baseUrl + "getSellLikeHotCakesGoods.do";//热卖商品列表接口
		public static final String encryptUserId = baseUrl + "EncryptUserId.do";//给会员id加密
	}

	/**
	 * 商品搜索
	 */
	public static final class SearchUrls {
		/**
		 * The names below double as url_config lookup keys, e.g. searchProducts yields the key
		 * "getSearchProducts.do".
		 */
		public static final String autocomplete = baseUrl + "Autocomplete.do";// 自动补全接口
		public static final String hotCmsKeyWords = baseUrl + "getHotCMSKeyWords.do";// 热搜关键字接口
		public static final String searchProducts = baseUrl + "getSearchProducts.do";// 搜索接口(商品)
		public static final String searchFilterProducts = baseUrl + "getSearchFilterProducts.do";// 搜索筛选商品
		public static final String oneClassify = baseUrl + "showOneClassify.do";// 获取一级分类
		public static final String twoAndThreeClassify = baseUrl + "showTwoAndThreeClassify.do";// 获取二三级分类
		public static final String defaultSearchWords = baseUrl + "getDefaultSearchWords.do";// 搜索框默认关键词
	}

	/**
	 * 商品接口
	 */
	public static final class GoodsUrls {
		public static final String goodsInfo = baseUrl + "getGoodsInfo.do";// 商品详情
		/**
		 * Used by GoodsApi.loadNewGoodsInfo.
		 */
		public static final String newGoodsInfo = baseUrl + "getNewGoodsInfo.do"; // 商品详情 升级版
		public static final String goodsDescString = baseUrl + "getGoodsDescString.do";// 商品描述
		public static final String goodsPromotions = baseUrl + "getGoodsPromotions.do";// 获取商品促销信息
		public static final String suitListBySingleGoods = baseUrl + "getSuitListBySingleGoods.do";// 根据单品获取套装信息
		public static final String productSuitList = baseUrl + "getProductSuitList.do";// 根据单品展示套装信息
		public static final String goodsGalleryType = baseUrl + "getGoodsGalleryType.do";// 获取商品组图类型接口
		public static final String chooseColor = baseUrl + "chooseColor.do";// 选择颜色
		public static final String chooseSize = baseUrl + "chooseSize.do";// 选择尺寸
		public static final String productAndPromoPrice = baseUrl + "getProductAndPromoPrice.do";// 单品的售价加单品价格促销信息
		public static final String addCollections = baseUrl + "addCollections.do";// 添加收藏
		public static final String delCollections = baseUrl + "delCollections.do";// 删除收藏商品
		public static final String isCollection = baseUrl + "isCollection.do";// 判断是否收藏商品
		public static final String batchDelCollections = baseUrl + "batchDelCollections.do";// 批量删除收藏商品
		public static final String batchGoodsComment = baseUrl + "batchGoodsComment.do";// 获取商品评论接口
		public static final String appGoodsDescComment = baseUrl + "appGoodsDescComment.do";// 商品评论
		public static final String goodsDescCommentCount = baseUrl + "goodsDescCommentCount.do";// 评论数量统计
		public static final String goodsDesc = baseUrl + "getGoodsDesc.do";// 获取商品描述
		public static final String barcodeInfo = baseUrl + "getBarcodeInfo.do";// 条形码扫描获取商品信息
		/**
		 * Used by GoodsApi.loadGoodsPromotions.
		 */
		public static final String newGoodsPromotions = baseUrl + "getNewGoodsPromotions.do";// 商品促销接口
	}

	/**
	 * 品牌接口
	 */
	public static final class BrandUrls {
		/**
		 * Of this group, BrandApi uses brandByClassify for its paged brand list.
		 */
		public static final String brandsCategoryList = baseUrl + "getBrandsCategoryList.do";// 品牌分类列表
		public static final String brandsForCategoryList = baseUrl + "getBrandsForCategoryList.do";// 分类下的品牌列表
		public static final String brandDataByPara = baseUrl + "getBrandDataByPara.do";// 按参数获取品牌数据
		public static final String brandsAllData = baseUrl + "getBrandsAllData.do";// 获取品牌完整信息
		public static final String brandActivities = baseUrl + "brandActivities.do";// 获取品牌活动
		public static final String addBrandCollections = baseUrl + "addBrandCollections.do";// 添加品牌收藏
		public static final String delBrandCollections = baseUrl + "delBrandCollections.do";// 取消品牌收藏
		public static final String brandCollectionsList = baseUrl + "getBrandCollectionsList.do";// 获取品牌收藏列表
		public static final String brandByClassify = baseUrl + "getBrandByClassify.do";// 根据品牌分类ID获取品牌列表
		public static final String brandCollectionStatus = baseUrl + "getBrandCollectionStatus.do";// 获取品牌是否被用户收藏

	}
}
