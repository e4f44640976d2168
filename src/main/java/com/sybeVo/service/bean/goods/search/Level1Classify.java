/*
 * Describes one category entry as a mutable serializable bean. It holds identifiers (its own id
 * and parent id, with brand and product category ids kept as strings), display data such as name,
 * icon, image size text, site URL and ad markers, plus sort order, status and create/update times.
 * Four extra counters record where an entry sits within a level-2/3 listing, and a title flag
 * marks entries shown as headings there. Accessors only store and return, and toString prints
 * every field except the four position counters.
 */
package com.sybeVo.service.bean.goods.search;

import java.io.Serializable;

public class Level1Classify implements Serializable {

  /**
   * An explicit id keeps serialized instances compatible across recompiles; changing it breaks
   * reading older streams.
   */
  private static final long serialVersionUID = -2441864863884460079L;
  
  private String bdAdMark;
  /**
   * A String here, while parentId and id are ints, so comparisons with integer ids need a
   * conversion first.
   */
  private String brandId;
  private int categoryMarkRed;
  private int channelType;
  /**
   * Both times are kept as raw long values with no conversion in this class.
   */
  private long createTime;
  private String crumb;
  private String icon;
  private int id;
  private String imgAdMark;
  private int parentId;
  private String imgPx;
  private String productCategoryId;
  private String siteCateName;
  private String siteSex;
  private String siteUrl;
  private int sort;
  /**
   * Sort and status are stored as given; no code here interprets their values.
   */
  private int status;
  private long updateTime;
  private String wordAdMark;
  private boolean isTitle;//主要用于二级三级分类显示标题
  /**
   * The four counters below are plain ints defaulting to zero; nothing here checks that a position
   * stays below its total.
   */
  private int level23Position;//当前位置
  private int level23Total;//所有level23大小
  private int level1InLevel23Total;
  private int levelInLevel23Position;//当前level1在 Level23中的位置
  public int getLevel23Position() {
    return level23Position;
  }
  /**
   * The parameter differs from the field only in case, so the bare assignment still targets the
   * field without this.
   */
  public void setLevel23Position(int level23position) {
    level23Position = level23position;
  }
  public int getLevel23Total() {
    return level23Total;
  }
  public void setLevel23Total(int level23total) {
    level23Total = level23total;
  }
  public int getLevel1InLevel23Total() {
    return level1InLevel23Total;
  }
  public void setLevel1InLevel23Total(int level1InLevel23Total) {
    this.level1InLevel23Total = level1InLevel23Total;
  }
  public int getLevelInLevel23Position() {
    return levelInLevel23Position;
  }
  public void setLevelInLevel23Position(int levelInLevel23Position) {
    this.levelInLevel23Position = levelInLevel23Position;
  }
  public String getBdAdMark() {
    return bdAdMark;
  }
  public void setBdAdMark(String bdAdMark) {
    this.bdAdMark = bdAdMark;
  }
  public String getImgPx() {
    return imgPx;
  }
  public void setImgPx(String imgPx) {
    this.imgPx = imgPx;
  }
  public String getBrandId() {
    return brandId;
  }
  public void setBrandId(String brandId) {
    this.brandId = brandId;
  }
  public int getCategoryMarkRed() {
    return categoryMarkRed;
  }
  public void setCategoryMarkRed(int categoryMarkRed) {
    this.categoryMarkRed = categoryMarkRed;
  }
  public int getChannelType() {
    return channelType;
  }
  public void setChannelType(int channelType) {
    this.channelType = channelType;
  }
  public long getCreateTime() {
    return createTime;
  }
  public void setCreateTime(long createTime) {
    this.createTime = createTime;
  }
  public String getCrumb() {
    return crumb;
  }
  public void setCrumb(String crumb) {
    this.crumb = crumb;
  }
  public String getIcon() {
    return icon;
  }
  public void setIcon(String icon) {
    this.icon = icon;
  }
  public int getId() {
    return id;
  }
  public void setId(int id) {
    this.id = id;
  }
  public String getImgAdMark() {
    return imgAdMark;
  }
  public void setImgAdMark(String imgAdMark) {
    this.imgAdMark = imgAdMark;
  }
  public int getParentId() {
    return parentId;
  }
  public void setParentId(int parentId) {
    this.parentId = parentId;
  }
  public String getProductCategoryId() {
    return productCategoryId;
  }
  public void setProductCategoryId(String productCategoryId) {
    this.productCategoryId = productCategoryId;
  }
  public String getSiteCateName() {
    return siteCateName;
  }
  public void setSiteCateName(String siteCateName) {
    this.siteCateName = siteCateName;
  }
  public String getSiteSex() {
    return siteSex;
  }
  public void setSiteSex(String siteSex) {
    this.siteSex = siteSex;
  }
  public String getSiteUrl() {
    return siteUrl;
  }
  public void setSiteUrl(String siteUrl) {
    this.siteUrl = siteUrl;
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
  public long getUpdateTime() {
    return updateTime;
  }
  public void setUpdateTime(long updateTime) {
    this.updateTime = updateTime;
  }
  public String getWordAdMark() {
    return wordAdMark;
  }
  public void setWordAdMark(String wordAdMark) {
    this.wordAdMark = wordAdMark;
  }
  
  /**
   * Under JavaBeans naming, this getter and setTitle expose a boolean property called title, not
   * isTitle, which is the name bean-based tools will see.
   */
  public boolean isTitle() {
    return isTitle;
  }
  public void setTitle(boolean isTitle) {
    this.isTitle = isTitle;
  }
  /**
   * Omits level23Position, level23Total, level1InLevel23Total and levelInLevel23Position, so
   * logged output does not show an entry's place in a level-2/3 list.
   */
  @Override
  public String toString() {
    return "Level1Classify [bdAdMark=" + bdAdMark
        + ", brandId=" + brandId + ", categoryMarkRed=" + categoryMarkRed
        + ", channelType=" + channelType + ", createTime=" + createTime
        + ", crumb=" + crumb + ", icon=" + icon + ", id=" + id
        + ", imgAdMark=" + imgAdMark + ", parentId=" + parentId + ", imgPx="
        + imgPx + ", productCategoryId=" + productCategoryId
        + ", siteCateName=" + siteCateName + ", siteSex=" + siteSex
        + ", siteUrl=" + siteUrl + ", sort=" + sort + ", status=" + status
        + ", updateTime=" + updateTime + ", wordAdMark=" + wordAdMark
        + ", isTitle=" + isTitle + "]";
  }
  
  
  
}
