/*
 * One suit offer on a product: the promotion it belongs to, the single goods that make it up and
 * the suit type code.
 */
package com.sybeVo.service.bean.goods.detail;

import java.io.Serializable;
import java.util.List;

/**
 * @包名: com.sybeVo.service.bean.goods.detail
 * @类名: GoodsSuit
 */
public class GoodsSuit implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private ParaPromoInfo promoInfo;
	/**
	 * suitType defaults to 0 when unset, which is neither code 1 nor code 2 from the note below,
	 * so a 0 means the type was never filled.
	 */
	private List<SingleGoodsSuit> singleGoodsList;
	// 1-指定商品组合；2-任选商品组合
	private int suitType;
	
	public ParaPromoInfo getPromoInfo() {
		return promoInfo;
	}
	public void setPromoInfo(ParaPromoInfo promoInfo) {
		this.promoInfo = promoInfo;
	}
	public List<SingleGoodsSuit> getSingleGoodsList() {
		return singleGoodsList;
	}
	public void setSingleGoodsList(List<SingleGoodsSuit> singleGoodsList) {
		this.singleGoodsList = singleGoodsList;
	}
	public int getSuitType() {
		return suitType;
	}
	public void setSuitType(int suitType) {
		this.suitType = suitType;
	}
	@Override
	public String toString() {
		return "GoodsSuit [promoInfo=" + promoInfo + ", singleGoodsList=" + singleGoodsList + ", suitType=" + suitType
				+ "]";
	}

}
