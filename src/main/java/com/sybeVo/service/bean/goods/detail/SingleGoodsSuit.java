/*
 * Holds one goods line of a purchase as a mutable serializable bean: product identity, promotion
 * link, a required flag, quantity, points, a coupon flag and several price figures, plus a
 * per-instance random identifier. Every accessor only stores or returns its field. Nothing here
 * derives a total from unit price and quantity, so callers must keep the price fields consistent
 * themselves.
 */
package com.sybeVo.service.bean.goods.detail;

import java.io.Serializable;
import java.util.UUID;

public class SingleGoodsSuit implements Serializable {

  /**
   * A fixed id keeps serialized copies readable after the class is recompiled; changing it makes
   * older serialized instances fail to deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = 7139668738820804713L;
  
  private int brandId;
  private int categoryId;
  private String productUrl;
  private String channelCode;
  /**
   * Public, like productName and uidStr, so it can be read or changed directly without going
   * through its accessors.
   */
  public String productSysCode;
  /**
   * Only filled through setErroMsg; no method here derives it from the other fields.
   */
  private String erroMsg;
  public String productName;
  private String promotionId;//活动ID
  private boolean required;//是否必须商品 true必须   false 不是必须的
  public String getProductName() {
    return productName;
  }

  public void setProductName(String productName) {
    this.productName = productName;
  }

  private String shopNumber;
  /**
   * All five price figures start at zero and are independent doubles, so sums built from them
   * carry binary floating-point rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
   */
  private double shoppingPrice = 0.00;
  private double unitPrice = 0.00; 
  private double totalPrice = 0.00;
  private double totalDiscountPrice = 0.00;
  private double totalShoppingPrice = 0.00;
  private int number = 0;//购买数量 
  private int integral  = 0; 
  private boolean useCoupon = false; //是否使用优惠券
  /**
   * Each new instance gets a fresh random UUID string at construction. Deserialization keeps the
   * stored value instead, since field initializers of a Serializable class are not rerun, and
   * setUidStr can replace it.
   */
  public String uidStr = UUID.randomUUID().toString();

  public String getErroMsg() {
    return erroMsg;
  }

  public void setErroMsg(String erroMsg) {
    this.erroMsg = erroMsg;
  }

  public String getPromotionId() {
    return promotionId;
  }

  public void setPromotionId(String promotionId) {
    this.promotionId = promotionId;
  }

  public boolean isRequired() {
    return required;
  }

  public void setRequired(boolean required) {
    this.required = required;
  }

  public String getProductUrl() {
    return productUrl;
  }

  public void setProductUrl(String productUrl) {
    this.productUrl = productUrl;
  }

  public String getProductSysCode() {
    return productSysCode;
  }

  public void setProductSysCode(String productSysCode) {
    this.productSysCode = productSysCode;
  }

  public String getChannelCode() {
    return channelCode;
  }

  public void setChannelCode(String channelCode) {
    this.channelCode = channelCode;
  }

  public int getCategoryId() {
    return categoryId;
  }

  public void setCategoryId(int categoryId) {
    this.categoryId = categoryId;
  }

  public int getBrandId() {
    return brandId;
  }

  public void setBrandId(int brandId) {
    this.brandId = brandId;
  }

  public String getShopNumber() {
    return shopNumber;
  }

  public void setShopNumber(String shopNumber) {
    this.shopNumber = shopNumber;
  }

  public double getShoppingPrice() {
    return shoppingPrice;
  }

  public void setShoppingPrice(double shoppingPrice) {
    this.shoppingPrice = shoppingPrice;
  }

  public double getUnitPrice() {
    return unitPrice;
  }

  public void setUnitPrice(double unitPrice) {
    this.unitPrice = unitPrice;
  }

  public double getTotalPrice() {
    return totalPrice;
  }

  public void setTotalPrice(double totalPrice) {
    this.totalPrice = totalPrice;
  }

  public double getTotalDiscountPrice() {
    return totalDiscountPrice;
  }

  public void setTotalDiscountPrice(double totalDiscountPrice) {
    this.totalDiscountPrice = totalDiscountPrice;
  }

  public double getTotalShoppingPrice() {
    return totalShoppingPrice;
  }

  public void setTotalShoppingPrice(double totalShoppingPrice) {
    this.totalShoppingPrice = totalShoppingPrice;
  }

  public int getNumber() {
    return number;
  }

  public void setNumber(int number) {
    this.number = number;
  }

  public int getIntegral() {
    return integral;
  }

  public void setIntegral(int integral) {
    this.integral = integral;
  }

  public boolean isUseCoupon() {
    return useCoupon;
  }

  public void setUseCoupon(boolean useCoupon) {
    this.useCoupon = useCoupon;
  }

  public String getUidStr() {
    return uidStr;
  }

  public void setUidStr(String uidStr) {
    this.uidStr = uidStr;
  }

  


}
