/*
 * Mutable holder of search filters, each with a getter and setter, and nothing else. Every field
 * is an object type (Integer, not int) because only null is left out of the request; an int would
 * default to 0 and always be sent. Setting a field back to null removes it from the next request.
 * Renaming a field also renames the parameter the server receives.
 */
package com.sybeVo.service.bean.goods.search;

/**
 * Search conditions. BaseApiService.toParamMap sends every declared field that is not null as a
 * parameter named after the field, so declare no other fields here (not even static ones).
 */
public class QueryBuilder {

  /**
   * pageNo and pageSize stay null unless they are set; this class applies no default page or size
   * and checks no range, so 0 or a negative value is sent as it stands.
   */
  private Integer pageNo;
  private Integer pageSize;
  private String word;
  private String cid;
  private String brand;
  private String color;
  /**
   * priceRange and discountRange are free strings; nothing here checks their format before they
   * become parameters.
   */
  private String priceRange;
  private String sizeCode;
  /**
   * sortType and sortField are sent as their Integer values with no validation, so their meaning
   * is left to the server.
   */
  private Integer sortType;
  private Integer sortField;
  private String discountRange;
  private String tags;
  private String attr;
  private String promotionId;

  public Integer getPageNo() {
    return pageNo;
  }

  public void setPageNo(Integer pageNo) {
    this.pageNo = pageNo;
  }

  public Integer getPageSize() {
    return pageSize;
  }

  public void setPageSize(Integer pageSize) {
    this.pageSize = pageSize;
  }

  public String getWord() {
    return word;
  }

  public void setWord(String word) {
    this.word = word;
  }

  public String getCid() {
    return cid;
  }

  public void setCid(String cid) {
    this.cid = cid;
  }

  public String getBrand() {
    return brand;
  }

  public void setBrand(String brand) {
    this.brand = brand;
  }

  public String getColor() {
    return color;
  }

  public void setColor(String color) {
    this.color = color;
  }

  public String getPriceRange() {
    return priceRange;
  }

  public void setPriceRange(String priceRange) {
    this.priceRange = priceRange;
  }

  public String getSizeCode() {
    return sizeCode;
  }

  public void setSizeCode(String sizeCode) {
    this.sizeCode = sizeCode;
  }

  public Integer getSortType() {
    return sortType;
  }

  public void setSortType(Integer sortType) {
    this.sortType = sortType;
  }

  public Integer getSortField() {
    return sortField;
  }

  public void setSortField(Integer sortField) {
    this.sortField = sortField;
  }

  public String getDiscountRange() {
    return discountRange;
  }

  public void setDiscountRange(String discountRange) {
    this.discountRange = discountRange;
  }

  public String getTags() {
    return tags;
  }

  public void setTags(String tags) {
    this.tags = tags;
  }

  public String getAttr() {
    return attr;
  }

  public void setAttr(String attr) {
    this.attr = attr;
  }

  public String getPromotionId() {
    return promotionId;
  }

  public void setPromotionId(String promotionId) {
    this.promotionId = promotionId;
  }

}
