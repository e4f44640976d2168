/*
 * Container for a product's promotion data: the product-level GoodsPromoInfos and the list of
 * GoodsSuit offers it can be bought in. Either field is null until set, and with no toString
 * override, printing it shows only the class name and hash.
 */
package com.sybeVo.service.bean.goods.detail;

import java.io.Serializable;
import java.util.List;

/**
 * @包名: com.sybeVo.service.bean.goods.detail
 * @类名: ResultGoodsPromotions
 */
public class ResultGoodsPromotions implements Serializable {


	private static final long serialVersionUID = -7377214627490859802L;

	private GoodsPromoInfos bgProductPromoInfo;

	private List<GoodsSuit> bgSuitGoodsList;
	
	public GoodsPromoInfos getBgProductPromoInfo() {
		return bgProductPromoInfo;
	}
	public void setBgProductPromoInfo(GoodsPromoInfos bgProductPromoInfo) {
		this.bgProductPromoInfo = bgProductPromoInfo;
	}
	public List<GoodsSuit> getBgSuitGoodsList() {
		return bgSuitGoodsList;
	}
	public void setBgSuitGoodsList(List<GoodsSuit> bgSuitGoodsList) {
		this.bgSuitGoodsList = bgSuitGoodsList;
	}
	

}
