/*
 * Serializable bean for one search hit: two ids, an image URL, two names and a price. Every field
 * is a string with a plain accessor. Nothing is parsed or checked, so any field the reply lacks
 * simply stays null.
 */
package com.sybeVo.service.bean.goods.search;

import java.io.Serializable;

/**
 * One product in a search result page.
 */
public class SearchProduct implements Serializable {

  private static final long serialVersionUID = 6217840573169402245L;

  /**
   * The ids are strings, so leading zeros and non-numeric codes are kept exactly as received.
   */
  private String productId;
  private String storeId;
  private String imgUrl;
  private String productName;
  private String brandName;
  /**
   * Shown as is after the currency sign.
   */
  private String salesPrice;

  public String getProductId() {
    return productId;
  }

  public void setProductId(String productId) {
    this.productId = productId;
  }

  public String getStoreId() {
    return storeId;
  }

  public void setStoreId(String storeId) {
    this.storeId = storeId;
  }

  public String getImgUrl() {
    return imgUrl;
  }

  public void setImgUrl(String imgUrl) {
    this.imgUrl = imgUrl;
  }

  public String getProductName() {
    return productName;
  }

  public void setProductName(String productName) {
    this.productName = productName;
  }

  public String getBrandName() {
    return brandName;
  }

  public void setBrandName(String brandName) {
    this.brandName = brandName;
  }

  public String getSalesPrice() {
    return salesPrice;
  }

  public void setSalesPrice(String salesPrice) {
    this.salesPrice = salesPrice;
  }

}
