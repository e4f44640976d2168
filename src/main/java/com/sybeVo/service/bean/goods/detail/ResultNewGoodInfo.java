/*
 * Result of a goods detail lookup: ProductDetails plus a description page address, a limited-sale
 * stock count and the user's collect flag, with plain accessors only.
 */
package com.sybeVo.service.bean.goods.detail;

import java.io.Serializable;

public class ResultNewGoodInfo implements Serializable{

	private static final long serialVersionUID = -3858649505382238717L;
	
	private String productDesc;//商品描述的微网站地址

	private ProductDetails bgProductInfo;
	
	/**
	 * As an int it defaults to 0, so a value never set reads as unlimited stock.
	 */
	private int goodsNum;//限时销售库存，为零时表示不限

	private int collectStatus;// 用户是否收藏了该商品 0-未收藏   1-收藏

	public ProductDetails getBgProductInfo() {
		return bgProductInfo;
	}

	public void setBgProductInfo(ProductDetails bgProductInfo) {
		this.bgProductInfo = bgProductInfo;
	}

	public int getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(int goodsNum) {
		this.goodsNum = goodsNum;
	}

	public int getCollectStatus() {
		return collectStatus;
	}

	public void setCollectStatus(int collectStatus) {
		this.collectStatus = collectStatus;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

}
