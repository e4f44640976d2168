/*
 * Serializable bean describing one brand tab, made of a numeric category id, its display name and
 * a linked mall site category id, each a plain field with accessors.
 */
package com.sybeVo.service.bean.brands;

import java.io.Serializable;

/**
 * @包名: com.sybeVo.service.bean.brands
 * @类名: BrandsTab
 */
public class BrandsTab implements Serializable {


	private static final long serialVersionUID = -1822342583687308786L;
	
	/**
	 * Both int ids default to 0 when never set, so a zero id cannot be told apart from a missing
	 * one.
	 */
	private int brandCatId;
	private String brandCatName;
	private int mallSiteCategoryId;
	
	public int getBrandCatId() {
		return brandCatId;
	}
	public void setBrandCatId(int brandCatId) {
		this.brandCatId = brandCatId;
	}
	public String getBrandCatName() {
		return brandCatName;
	}
	public void setBrandCatName(String brandCatName) {
		this.brandCatName = brandCatName;
	}
	public int getMallSiteCategoryId() {
		return mallSiteCategoryId;
	}
	public void setMallSiteCategoryId(int mallSiteCategoryId) {
		this.mallSiteCategoryId = mallSiteCategoryId;
	}
	@Override
	public String toString() {
		// Each field is printed in declaration order, and a null name prints as the text null.
		return "BrandsTab [brandCatId=" + brandCatId + ", brandCatName=" + brandCatName + ", mallSiteCategoryId="
				+ mallSiteCategoryId + "]";
	}
	
	

	
}
