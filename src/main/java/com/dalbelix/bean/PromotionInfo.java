/*
 * Serializable promotion record whose display name comes from its type codes. setPromotionType
 * fills in a name for codes 1 to 6, and getPromotionName substitutes another name for type 5 with
 * suit type 2. The other fields are plain values with no checks.
 */
package com.dalbelix.bean;

import com.sybeVo.service.bean.goods.detail.SingleGoodsSuit;

import java.io.Serializable;
import java.util.List;

public class PromotionInfo implements Serializable {

	private static final long serialVersionUID = -1294161466003338682L;

	private String promotionId;
	private int promotionType;
	private int promotionSuitType;
	private String promotionName;
	private String promotionContent;
	private long currentSystemTime;
	private long singlePromoEndTime;
	private long singPromoStartTime;
    
	private List<SingleGoodsSuit> goodsSuitList;
	
	public String getPromotionId() {
		return promotionId;
	}

	public void setPromotionId(String promotionId) {
		this.promotionId = promotionId;
	}

	public int getPromotionType() {
		return promotionType;
	}
	
	/**
	 * Codes 1 to 6 overwrite any name set before; any other code leaves promotionName as it was. A
	 * custom name therefore survives only if setPromotionName runs after this setter.
	 */
	public void setPromotionType(int promotionType) {
		this.promotionType = promotionType;
		
		if(promotionType == 1) {
			setPromotionName("单品促销");
		}else if(promotionType == 2) {
			setPromotionName("满减促销");
		}else if(promotionType == 3) {
			setPromotionName("赠品促销");
		}else if(promotionType == 4) {
			setPromotionName("满赠促销");
		}else if(promotionType == 5) {
			setPromotionName("套装促销");
		}else if(promotionType == 6) {
			setPromotionName("多买优惠促销");
		}
	}

	/**
	 * Both codes are read at call time, so suit type 2 set after type 5 still counts; in that case
	 * the substitute name is also stored back into the field.
	 */
	public String getPromotionName() {
		if(promotionType==5 && promotionSuitType == 2)
			promotionName = "多件优惠促销";
		return promotionName;
	}

	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}

	public String getPromotionContent() {
		return promotionContent;
	}

	public void setPromotionContent(String promotionContent) {
		this.promotionContent = promotionContent;
	}

	public List<SingleGoodsSuit> getGoodsSuitList() {
		return goodsSuitList;
	}

	public void setGoodsSuitList(List<SingleGoodsSuit> goodsSuitList) {
		this.goodsSuitList = goodsSuitList;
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

	public int getPromotionSuitType() {
		return promotionSuitType;
	}

	public void setPromotionSuitType(int promotionSuitType) {
		this.promotionSuitType = promotionSuitType;
	}

	/**
	 * Reads promotionName directly, so the type-5, suit-type-2 substitute shows here only after
	 * getPromotionName has run once; promotionSuitType is not printed.
	 */
	@Override
	public String toString() {
		return "PromotionInfo [promotionId=" + promotionId + ", promotionType=" + promotionType + ", promotionName=" + promotionName + ", promotionContent=" + promotionContent + ", goodsSuitList=" + goodsSuitList
				+ ", currentSystemTime=" + currentSystemTime + ", singlePromoEndTime=" + singlePromoEndTime + ", singPromoStartTime=" + singPromoStartTime + "]";
	}
}
