/*
 * One page of brand results: a Pager for the paging state plus the list of CategoryBrandsItem
 * entries on that page, joined only through accessors.
 */
package com.sybeVo.service.bean.brands;

import com.metersbonwe.bg.bean.Pager;

import java.io.Serializable;
import java.util.List;

/**
 * @包名: com.sybeVo.service.bean.brands
 * @类名: CategoryBrands
 */
public class CategoryBrands implements Serializable {

	private static final long serialVersionUID = -8300235133950980654L;
	private Pager pages;
	/**
	 * The snake-case accessors make the JavaBeans property name product_lib_brand_list, so any
	 * name-based mapping must use that exact spelling.
	 */
	private List<CategoryBrandsItem> product_lib_brand_list;
	public void setPages(Pager pages) {
		this.pages = pages;
	}
	public Pager getPages() {
		return pages;
	}
	public List<CategoryBrandsItem> getProduct_lib_brand_list() {
		return product_lib_brand_list;
	}
	public void setProduct_lib_brand_list(List<CategoryBrandsItem> product_lib_brand_list) {
		this.product_lib_brand_list = product_lib_brand_list;
	}
	@Override
	public String toString() {
		return "CategoryBrands [pages=" + pages + ", product_lib_brand_list=" + product_lib_brand_list + "]";
	}
	

	
}
