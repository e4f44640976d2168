/*
 * Response wrapper whose result is one CategoryBrands page, giving callers the pager and the brand
 * list together; it is null until setResult is called.
 */
package com.sybeVo.service.bean.brands;

import com.qualero.core.BaseResponse;

public class CategoryBrandsResponse extends BaseResponse{

	private static final long serialVersionUID = -4279566759236452859L;
	
	private CategoryBrands result;

	public CategoryBrands getResult() {
		return result;
	}

	public void setResult(CategoryBrands result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "CategoryBrandsResponse [result=" + result + "]";
	}
	
}
