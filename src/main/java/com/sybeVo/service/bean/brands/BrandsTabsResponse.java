/*
 * Response wrapper whose result is a list of BrandsTab entries; the getter returns the held list
 * itself, so a caller that changes it changes this response.
 */
package com.sybeVo.service.bean.brands;

import com.qualero.core.BaseResponse;

import java.util.List;

public class BrandsTabsResponse extends BaseResponse{

	private static final long serialVersionUID = 8536060726583255288L;

	private List<BrandsTab> result;

	public List<BrandsTab> getResult() {
		return result;
	}

	public void setResult(List<BrandsTab> result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "BrandsTabsResponse [result=" + result + "]";
	}
	
	
}
