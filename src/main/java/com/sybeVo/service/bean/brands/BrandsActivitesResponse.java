/*
 * Response wrapper whose only added state is one BrandsActivites result, reachable through a plain
 * getter and setter and printed by toString.
 */
package com.sybeVo.service.bean.brands;

import com.qualero.core.BaseResponse;

public class BrandsActivitesResponse extends BaseResponse {

	private static final long serialVersionUID = -6532629478058243622L;

	private BrandsActivites result;

	public BrandsActivites getResult() {
		return result;
	}

	public void setResult(BrandsActivites result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "BrandsActivitesResponse [result=" + result + "]";
	}

}
