/*
 * Response wrapper carrying a single CategoryBrandsItem as its result; the setter stores the
 * reference it is given and the getter hands back that same object, which is null until set.
 */
package com.sybeVo.service.bean.brands;

import com.qualero.core.BaseResponse;

import java.io.Serializable;

public class BrandsItemResponse extends BaseResponse implements Serializable{

	private static final long serialVersionUID = 8173295199997798801L;

	private CategoryBrandsItem result;

	public CategoryBrandsItem getResult() {
		return result;
	}

	public void setResult(CategoryBrandsItem result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "BrandsItemResponse [result=" + result + "]";
	}
	
	
	
}
