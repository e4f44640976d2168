/*
 * Response wrapper whose result is a list of ProductGallery entries, the same element type that
 * ProductDetails holds in its galleryList field.
 */
package com.sybeVo.service.bean.goods.detail;

import com.qualero.core.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class GoodsGalleryResponse extends BaseResponse implements Serializable{

	private static final long serialVersionUID = -7751790794492748780L;
	
	private List<ProductGallery> result;

	public List<ProductGallery> getResult() {
		return result;
	}

	public void setResult(List<ProductGallery> result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "GoodsGalleryResponse [result=" + result + "]";
	}
	
	

}
