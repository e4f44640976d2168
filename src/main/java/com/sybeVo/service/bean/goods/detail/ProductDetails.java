/*
 * Serializable bean holding one product's detail record: identity codes, brand, texts, a set of
 * price figures, flags that opt the product out of discounts, points or free shipping, gallery
 * images, status, stock and a return-exchange code. It is the result of GoodsInfoResponse and the
 * bgProductInfo of ResultNewGoodInfo. No method computes anything; each accessor only reads or
 * writes its field, so the relations between the prices are kept only by whoever fills them.
 */
package com.sybeVo.service.bean.goods.detail;

import java.io.Serializable;
import java.util.List;

/**
 * 用于获取商品详情数据
 */
	
public class ProductDetails implements Serializable {

	private static final long serialVersionUID = -3430632004896256861L;

	private String productUrl;					//商品图片
	
	private String brandCode; 					//商品所属品牌的品牌编码

	private String channelCode;					//渠道编码
	
	private String keywords;					//关键词
	
	private int brandId;						//品牌id
	
	/**
	 * The int default of 0 is none of the listed modes 1, 2 or 3, so an unset sales mode shows up
	 * as 0.
	 */
	private int salesMode; 						//销售模式  1:自营代销商品 2:直供商品 3:O2O服务

	private String productCode; 				//商品编码

	private String productSysCode; 				//商品系统编码
	
	private String productName;					//商品名称

	private String productRemark; 				//商品描述

	/**
	 * Left unset it reads 0, which by the rule above means the product does take part in automatic
	 * discounting.
	 */
	private int abandonDiscounts;				//不参与自动打折;Flag=0，参与;Flag=1，不参与（当 production表的iswholesalediscount=1时，这个字段 才有用）
	
	/**
	 * An unset value reads 0, meaning points may be used; code 2 is the only listed value that
	 * restricts buying to points.
	 */
	private int abandonIntegral;				//不享受积分; 0-享受积分使用;1-不享受积分使用; 2-只能积分购买(不进行检查是否在wholesale表有记录)

	/**
	 * Default 0 means the product joins free shipping.
	 */
	private int abandonPackages;				//不参与包邮；0-参与;1-不参与

	private String brandName;					//品牌名称
	
	/**
	 * Every price here is a binary double, so a sum such as 0.1 + 0.2 gives 0.30000000000000004;
	 * round before showing or comparing amounts.
	 */
	private double costPrice;					//成本价, 仅用作与供应商或商家结算依据使用。
	
	/**
	 * The explicit = 0 matches the language default for a double field, so it does not change the
	 * starting value.
	 */
	private double marketPrice = 0;				//单品市场价格, 该值与是否启用套装价格无关
	
	private double maxDiscountPrice;			//套装批发价格
	
	private double minDiscountPrice;			//套装最低折后价，便于排序
	
	/**
	 * No code here keeps minSalesPrice <= salesPrice <= maxSalesPrice; a caller that sets one
	 * price must keep the others in line itself.
	 */
	private double maxSalesPrice = 0;				//最大销售价 
	
	private double minSalesPrice = 0;				//最小销售价
	
	private double svipSalePrice;					//SVIP 价格
	
	private double vipSalePrice;					//VIP 价格
	
	private double salesPrice;					//销售价 

	private String productBrief;				//商品简介

	/**
	 * The getter returns the held list, which is null when never set, so callers that iterate it
	 * need a null check.
	 */
	private List<ProductGallery> galleryList;	//相册列表

	// 商品是否参加活动
	private int activityType;
	
	/**
	 * status and stockNum are stored as given with no range check, and both default to 0.
	 */
	private int status;
	
	private int stockNum;
	
	// 商品购买时是否需要输入额外参数，套装一般在获取商品促销信息时处理参数情况
  	private boolean isRequired;

	/**
	 * The default 0 is neither listed value 1 nor 2.
	 */
	private int returnExchangeGoods;			//退换货标识(1:无退换货标识 2:支持退货，支持换货)

	public int getAbandonDiscounts() {
		return abandonDiscounts;
	}

	public void setAbandonDiscounts(int abandonDiscounts) {
		this.abandonDiscounts = abandonDiscounts;
	}

	public int getAbandonIntegral() {
		return abandonIntegral;
	}

	public void setAbandonIntegral(int abandonIntegral) {
		this.abandonIntegral = abandonIntegral;
	}

	public int getAbandonPackages() {
		return abandonPackages;
	}

	public void setAbandonPackages(int abandonPackages) {
		this.abandonPackages = abandonPackages;
	}

	public int getBrandId() {
		return brandId;
	}

	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}
	
	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}	
	
	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	public double getCostPrice() {
		return costPrice;
	}

	public void setCostPrice(double costPrice) {
		this.costPrice = costPrice;
	}

	public String getKeywords() {
		return keywords;
	}
	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}
	public double getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(double marketPrice) {
		this.marketPrice = marketPrice;
	}

	public double getMaxSalesPrice() {
		return maxSalesPrice;
	}

	public void setMaxSalesPrice(double maxSalesPrice) {
		this.maxSalesPrice = maxSalesPrice;
	}

	public double getMinSalesPrice() {
		return minSalesPrice;
	}

	public void setMinSalesPrice(double minSalesPrice) {
		this.minSalesPrice = minSalesPrice;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductSysCode() {
		return productSysCode;
	}

	public void setProductSysCode(String productSysCode) {
		this.productSysCode = productSysCode;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductRemark() {
		return productRemark;
	}

	public void setProductRemark(String productRemark) {
		this.productRemark = productRemark;
	}

	public String getProductUrl() {
		return productUrl;
	}

	public void setProductUrl(String productUrl) {
		this.productUrl = productUrl;
	}

	public int getSalesMode() {
		return salesMode;
	}

	public void setSalesMode(int salesMode) {
		this.salesMode = salesMode;
	}

	public double getSalesPrice() {
		return salesPrice;
	}

	public void setSalesPrice(double salesPrice) {
		this.salesPrice = salesPrice;
	}

	public String getProductBrief() {
		return productBrief;
	}
	public void setProductBrief(String productBrief) {
		this.productBrief = productBrief;
	}

	public List<ProductGallery> getGalleryList() {
		return galleryList;
	}

	public void setGalleryList(List<ProductGallery> galleryList) {
		this.galleryList = galleryList;
	}

	public int getStockNum() {
		return stockNum;
	}

	public void setStockNum(int stockNum) {
		this.stockNum = stockNum;
	}

	public double getSvipSalePrice() {
		return svipSalePrice;
	}

	public void setSvipSalePrice(double svipSalePrice) {
		this.svipSalePrice = svipSalePrice;
	}

	public double getVipSalePrice() {
		return vipSalePrice;
	}

	public void setVipSalePrice(double vipSalePrice) {
		this.vipSalePrice = vipSalePrice;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public double getMinDiscountPrice() {
		return minDiscountPrice;
	}

	public void setMinDiscountPrice(double minDiscountPrice) {
		this.minDiscountPrice = minDiscountPrice;
	}

	public double getMaxDiscountPrice() {
		return maxDiscountPrice;
	}

	public void setMaxDiscountPrice(double maxDiscountPrice) {
		this.maxDiscountPrice = maxDiscountPrice;
	}

	public int getActivityType() {
		return activityType;
	}

	public void setActivityType(int activityType) {
		this.activityType = activityType;
	}

	/**
	 * By JavaBeans naming, the pair isRequired/setRequired exposes this field as the property
	 * required, not isRequired, which matters for any name-based mapping.
	 */
	public boolean isRequired() {
		return isRequired;
	}

	public void setRequired(boolean isRequired) {
		this.isRequired = isRequired;
	}

	public int getReturnExchangeGoods() {
		return returnExchangeGoods;
	}

	public void setReturnExchangeGoods(int returnExchangeGoods) {
		this.returnExchangeGoods = returnExchangeGoods;
	}


}
