/*
 * Serializable holder that pairs a TemplateContent with a FocusImageView and an int index through
 * plain getters and setters. Nothing is validated, so each field stays null or 0 until it is set.
 */
package com.dalbelix.bean;

import com.dalbelix.view.FocusImageView;
import com.sybeVo.service.bean.index.TemplateContent;

import java.io.Serializable;

public class BannerContent implements Serializable {

	private static final long serialVersionUID = 7957355532613923024L;

	private TemplateContent content;
	private FocusImageView image; 
	private int index;

	
	public TemplateContent getContent() {
		return content;
	}
	public void setContent(TemplateContent content) {
		this.content = content;
	}
	public FocusImageView getImage() {
		return image;
	}
	public void setImage(FocusImageView image) {
		this.image = image;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	
	
}
