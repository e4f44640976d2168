/*
 * Carries one content item of a page template as a mutable serializable bean. It holds text fields
 * such as word, content, tags and name, image URLs and size text, recommended brand, goods and key
 * values, plate type, sort, status and three long date values. Field declarations are split into
 * three groups between the accessors; Java resolves fields wherever they are declared, so the
 * getters above the last group still compile and work. Every accessor only stores or returns, and
 * toString prints all 21 fields.
 */
package com.sybeVo.service.bean.index;

import java.io.Serializable;

public class TemplateContent implements Serializable {

  /**
   * Serialization matches fields by name, so with this id fixed, regrouping or reordering the
   * declarations leaves serialized data compatible; editing this value breaks reading older
   * streams.
   */
  private static final long serialVersionUID = 8131605776298005465L;
  private String bc;
  private String cid;
  private String tags;
  private String word;

  public String getWord() {
    return word;
  }

  public void setWord(String word) {
    this.word = word;
  }

  private String content;
  /**
   * contentId is an int while cid above is a String, so the two are not interchangeable without
   * conversion.
   */
  private int contentId;

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public int getContentId() {
    return contentId;
  }

  public String getBc() {
    return bc;
  }

  public void setBc(String bc) {
    this.bc = bc;
  }

  public String getCid() {
    return cid;
  }

  public void setCid(String cid) {
    this.cid = cid;
  }

  public String getTags() {
    return tags;
  }

  public void setTags(String tags) {
    this.tags = tags;
  }

  /**
   * Pairs with getContentId further up; search by name rather than position when editing either.
   */
  public void setContentId(int contentId) {
    this.contentId = contentId;
  }

  private String contentName;
  /**
   * The three dates are raw long values; nothing here converts them or checks that endDate follows
   * createDate.
   */
  private long createDate;
  private long endDate;

  public String getContentName() {
    return contentName;
  }

  public void setContentName(String contentName) {
    this.contentName = contentName;
  }

  public long getCreateDate() {
    return createDate;
  }

  public void setCreateDate(long createDate) {
    this.createDate = createDate;
  }

  public long getEndDate() {
    return endDate;
  }

  public void setEndDate(long endDate) {
    this.endDate = endDate;
  }

  public long getLastUpdateDate() {
    return lastUpdateDate;
  }

  public void setLastUpdateDate(long lastUpdateDate) {
    this.lastUpdateDate = lastUpdateDate;
  }

  public String getExName() {
    return exName;
  }

  public void setExName(String exName) {
    this.exName = exName;
  }

  public String getImagePx() {
    return imagePx;
  }

  public void setImagePx(String imagePx) {
    this.imagePx = imagePx;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public String getIpadUrl() {
    return ipadUrl;
  }

  public void setIpadUrl(String ipadUrl) {
    this.ipadUrl = ipadUrl;
  }

  public int getPlateType() {
    return plateType;
  }

  public void setPlateType(int plateType) {
    this.plateType = plateType;
  }

  public String getRecomBrand() {
    return recomBrand;
  }

  public void setRecomBrand(String recomBrand) {
    this.recomBrand = recomBrand;
  }

  public String getRecomGoods() {
    return recomGoods;
  }

  public void setRecomGoods(String recomGoods) {
    this.recomGoods = recomGoods;
  }

  public String getRecomKey() {
    return recomKey;
  }

  public void setRecomKey(String recomKey) {
    this.recomKey = recomKey;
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

  public String getUrlWebsite() {
    return urlWebsite;
  }

  public void setUrlWebsite(String urlWebsite) {
    this.urlWebsite = urlWebsite;
  }

  /**
   * These fields are read by accessors declared above. Moving them needs no other change, since
   * none has an initializer that depends on order.
   */
  private long lastUpdateDate;
  private String exName;
  private String imagePx;
  private String imageUrl;
  private String ipadUrl;
  /**
   * plateType, sort and status default to zero when never set, and no code here assigns meaning to
   * their values.
   */
  private int plateType;
  private String recomBrand;
  private String recomGoods;
  private String recomKey;
  private int sort;
  private int status;
  private String urlWebsite;

  @Override
  public String toString() {
    return "TemplateContent [bc=" + bc + ", cid=" + cid + ", tags=" + tags + ", word="
        + word + ", content=" + content + ", contentId=" + contentId + ", contentName=" + contentName + ", createDate="
        + createDate + ", endDate=" + endDate + ", lastUpdateDate=" + lastUpdateDate + ", exName=" + exName
        + ", imagePx=" + imagePx + ", imageUrl=" + imageUrl + ", ipadUrl=" + ipadUrl + ", plateType=" + plateType
        + ", recomBrand=" + recomBrand + ", recomGoods=" + recomGoods + ", recomKey=" + recomKey + ", sort=" + sort
        + ", status=" + status + ", urlWebsite=" + urlWebsite + "]";
  }

}
