/*
 * Serializable bean describing a product's promotion state for one app and channel. Three maps
 * keyed by the same promotion id string give each promotion's name, numeric type and URL. Three
 * long timestamps hold the current system time and the start and end of the single promotion
 * window, and a list carries the mixed-packing promotion details. It serves as the
 * bgProductPromoInfo part of ResultGoodsPromotions and holds no logic besides accessors.
 */
package com.sybeVo.service.bean.goods.detail;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * @包名: com.sybeVo.service.bean.goods.detail
 * @类名: GoodsPromoInfos
 */
public class GoodsPromoInfos implements Serializable {


	private static final long serialVersionUID = 6169662057464823536L;

	/**
	 * appId is an int and reads 0 when never set.
	 */
	private int appId;
	private String productSysCode;
	private String channelCode;
	// 存放当前获取到的商品活动信息，以活动Id作为key
	private Map<String, String> promoIdAndNameMap;
	/**
	 * Values are boxed Integer, so a lookup of a promotion id that is absent returns null, and
	 * assigning that result to an int throws NullPointerException.
	 */
	private Map<String, Integer> promoIdAndTypeMap;
	private Map<String, String> promoIdAndUrlMap;
	/**
	 * The three times are stored as given, with no check that the start precedes the end or that
	 * currentSystemTime lies between them; each defaults to 0.
	 */
	private long currentSystemTime;
	private long singlePromoEndTime;
	private long singPromoStartTime;
	// 商品混装的活动信息
	private List<SinglePromotionInfo> encapsulationPromoDtls;
	
	public int getAppId() {
		return appId;
	}
	public void setAppId(int appId) {
		this.appId = appId;
	}
	public String getProductSysCode() {
		return productSysCode;
	}
	public void setProductSysCode(String productSysCode) {
		this.productSysCode = productSysCode;
	}
	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	/**
	 * The getters return the held maps themselves, so a caller that adds or removes entries
	 * changes this object.
	 */
	public Map<String, String> getPromoIdAndNameMap() {
		return promoIdAndNameMap;
	}
	public void setPromoIdAndNameMap(Map<String, String> promoIdAndNameMap) {
		this.promoIdAndNameMap = promoIdAndNameMap;
	}
	public Map<String, Integer> getPromoIdAndTypeMap() {
		return promoIdAndTypeMap;
	}
	public void setPromoIdAndTypeMap(Map<String, Integer> promoIdAndTypeMap) {
		this.promoIdAndTypeMap = promoIdAndTypeMap;
	}
	public Map<String, String> getPromoIdAndUrlMap() {
		return promoIdAndUrlMap;
	}
	public void setPromoIdAndUrlMap(Map<String, String> promoIdAndUrlMap) {
		this.promoIdAndUrlMap = promoIdAndUrlMap;
	}
	public long getCurrentSystemTime() {
		return currentSystemTime;
	}
	public void setCurrentSystemTime(long currentSystemTime) {
		this.currentSystemTime = currentSystemTime;
	}
	public long getSinglePromoEndTime() {
		return singlePromoEndTime;
	}
	public void setSinglePromoEndTime(long singlePromoEndTime) {
		this.singlePromoEndTime = singlePromoEndTime;
	}
	public long getSingPromoStartTime() {
		return singPromoStartTime;
	}
	public void setSingPromoStartTime(long singPromoStartTime) {
		this.singPromoStartTime = singPromoStartTime;
	}
	public List<SinglePromotionInfo> getEncapsulationPromoDtls() {
		return encapsulationPromoDtls;
	}
	public void setEncapsulationPromoDtls(List<SinglePromotionInfo> encapsulationPromoDtls) {
		this.encapsulationPromoDtls = encapsulationPromoDtls;
	}
	@Override
	public String toString() {
		return "GoodsPromoInfos [appId=" + appId + ", productSysCode=" + productSysCode + ", channelCode="
				+ channelCode + ", currentSystemTime=" + currentSystemTime + ", promoIdAndNameMap=" + promoIdAndNameMap
				+ ", promoIdAndTypeMap=" + promoIdAndTypeMap + ", promoIdAndUrlMap=" + promoIdAndUrlMap
				+ ", singlePromoEndTime=" + singlePromoEndTime + ", singPromoStartTime=" + singPromoStartTime + "]";
	}
	
	

}
