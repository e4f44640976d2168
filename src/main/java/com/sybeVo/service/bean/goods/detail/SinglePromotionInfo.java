/*
 * Serializable bean for one promotion: an id, a display name and two int codes, each with a plain
 * getter and setter. The two ints default to 0 when never set, so a value of 0 cannot be told
 * apart from a missing one.
 */
package com.sybeVo.service.bean.goods.detail;

import java.io.Serializable;

/**
 * One promotion entry of a product.
 */
public class SinglePromotionInfo implements Serializable {

	private static final long serialVersionUID = 7745010838232920358L;

	private String promotionId;
	private String promotionName;
	private int promotionType;
	private int suitType;

	public String getPromotionId() {
		return promotionId;
	}

	public void setPromotionId(String promotionId) {
		this.promotionId = promotionId;
	}

	public String getPromotionName() {
		return promotionName;
	}

	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}

	public int getPromotionType() {
		return promotionType;
	}

	public void setPromotionType(int promotionType) {
		this.promotionType = promotionType;
	}

	public int getSuitType() {
		return suitType;
	}

	public void setSuitType(int suitType) {
		this.suitType = suitType;
	}

}
