/*
 * Serializable bean holding the attributes of one brand as listed within a category: codes and
 * ids, names, text blurbs, image and package URLs, and sort and status numbers. It has no logic
 * beyond accessors and toString. It is the element type of the list in CategoryBrands and the
 * result carried by BrandsItemResponse.
 */
package com.sybeVo.service.bean.brands;

import java.io.Serializable;

/**
 * @包名: com.sybeVo.service.bean.brands
 */
public class CategoryBrandsItem implements Serializable {


	private static final long serialVersionUID = -3337583751033558747L;
	private String brandCode;
	/**
	 * The four int fields brandId, brandMark, sort and status start at 0 rather than null, so a
	 * value absent from the source arrives as 0 and looks the same as a real zero.
	 */
	private int brandId;
	private int brandMark;
	private String brandName;
	private String brief;
	private String cname;
	private String ename;
	private String firstLetter;
	/**
	 * Two image URL fields are kept side by side; this class never falls back from one to the
	 * other, so a null imageBigUrl stays null even when imageUrl is set.
	 */
	private String imageBigUrl;
	private String imageUrl;
	private String packageUrl;
	private String promotionPlan;
	private String remark;
	/**
	 * Nothing in this class orders items by this value; it is only stored and returned.
	 */
	private int sort;
	private int status;
	private String superiority;
	private String tagUrl;
	
	
	
	public String getBrandCode() {
		return brandCode;
	}
	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}
	public int getBrandId() {
		return brandId;
	}
	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}
	public int getBrandMark() {
		return brandMark;
	}
	public void setBrandMark(int brandMark) {
		this.brandMark = brandMark;
	}
	public String getBrandName() {
		return brandName;
	}
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	public String getBrief() {
		return brief;
	}
	public void setBrief(String brief) {
		this.brief = brief;
	}
	public String getCname() {
		return cname;
	}
	public void setCname(String cname) {
		this.cname = cname;
	}
	public String getEname() {
		return ename;
	}
	public void setEname(String ename) {
		this.ename = ename;
	}
	public String getFirstLetter() {
		return firstLetter;
	}
	public void setFirstLetter(String firstLetter) {
		this.firstLetter = firstLetter;
	}
	public String getImageBigUrl() {
		return imageBigUrl;
	}
	public void setImageBigUrl(String imageBigUrl) {
		this.imageBigUrl = imageBigUrl;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getPackageUrl() {
		return packageUrl;
	}
	public void setPackageUrl(String packageUrl) {
		this.packageUrl = packageUrl;
	}
	public String getPromotionPlan() {
		return promotionPlan;
	}
	public void setPromotionPlan(String promotionPlan) {
		this.promotionPlan = promotionPlan;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public int getSort() {
		return sort;
	}
	public void setSort(int sort) {
		this.sort = sort;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getSuperiority() {
		return superiority;
	}
	public void setSuperiority(String superiority) {
		this.superiority = superiority;
	}
	public String getTagUrl() {
		return tagUrl;
	}
	public void setTagUrl(String tagUrl) {
		this.tagUrl = tagUrl;
	}
	
	@Override
	public String toString() {
		// Each field is printed in declaration order, URLs and long texts included, so the output
		// for one brand can be long.
		return "BrandsItem [brandCode=" + brandCode + ", brandId=" + brandId + ", brandMark=" + brandMark
				+ ", brandName=" + brandName + ", brief=" + brief + ", cname=" + cname + ", ename=" + ename
				+ ", firstLetter=" + firstLetter + ", imageBigUrl=" + imageBigUrl + ", imageUrl=" + imageUrl
				+ ", packageUrl=" + packageUrl + ", promotionPlan=" + promotionPlan + ", remark=" + remark + ", sort="
				+ sort + ", status=" + status + ", superiority=" + superiority + ", tagUrl=" + tagUrl + "]";
	}
	
	

}
