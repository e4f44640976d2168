/*
 * Serializable bean for one image URL, with a plain getter and setter; the URL is stored exactly
 * as given, with no check or encoding.
 */
package com.sybeVo.service.bean.goods.detail;

import java.io.Serializable;

/**
 * One gallery image of a product.
 */
public class ProductGallery implements Serializable {

	private static final long serialVersionUID = -3371550209866374561L;

	private String imageUrl;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

}
