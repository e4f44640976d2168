/*
 * Describes one colour variant of a goods item: its number, names, image, colour code and series,
 * price, flags for deletion, sale state and searchability, a search level, stock and sales counts,
 * and its list of sizes. Every value is stored and returned as given, and no field is checked
 * against another.
 */
package com.dalbelix.search.result.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc 商品颜色
 */
public class GoodsColor implements Serializable {

    private static final long serialVersionUID = -1254617721781518741L;

    private String goodsColorSn;// 商品颜色的编号 也就是商品编号
    private String goodsColorName;// 商品颜色的名称
    private String goodsImg;// 该颜色映射的图片名称
    private String colorName;// 颜色名称
    private String colorCode;// 颜色Code
    private String colorSeries;// 颜色系列
    /**
     * Held as a binary float, so a price such as 0.1 is stored only approximately, and sums of
     * many prices can drift by small fractions.
     */
    private float salePrice; // 售价
    /**
     * These two flags have accessors isDelete/setDelete and isOnSell/setOnSell, so bean tools see
     * properties named delete and onSell rather than the field names.
     */
    private boolean isDelete;// 颜色商品是否被删除
    private boolean isOnSell;// 颜色商品是否不在售 true ：不在售 ; false：在售
    private boolean allowSearch;// 颜色商品是否允许被搜索到
    private int searchLevel;// 搜索等级
    /**
     * Set on its own rather than counted from sizes, so nothing here keeps it equal to the number
     * of sizes that are still in stock.
     */
    private int avblNum; // 商品颜色中没有售罄的尺码个数
    private int saleCount; // 商品销售量
    /**
     * Starts as an empty list, so a colour with no size data returns an empty list rather than
     * null unless setSizes(null) is called. The getter returns the live list, so callers can
     * append to it in place.
     */
    private List<SizeInfo> sizes = new ArrayList<SizeInfo>(); // 商品尺码列表

    public String getGoodsColorSn() {
        return goodsColorSn;
    }

    public void setGoodsColorSn(String goodsColorSn) {
        this.goodsColorSn = goodsColorSn;
    }

    public String getGoodsColorName() {
        return goodsColorName;
    }

    public void setGoodsColorName(String goodsColorName) {
        this.goodsColorName = goodsColorName;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getColorSeries() {
        return colorSeries;
    }

    public void setColorSeries(String colorSeries) {
        this.colorSeries = colorSeries;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public boolean isOnSell() {
        return isOnSell;
    }

    public void setOnSell(boolean isOnSell) {
        this.isOnSell = isOnSell;
    }

    public boolean isAllowSearch() {
        return allowSearch;
    }

    public void setAllowSearch(boolean allowSearch) {
        this.allowSearch = allowSearch;
    }

    public int getSearchLevel() {
        return searchLevel;
    }

    public void setSearchLevel(int searchLevel) {
        this.searchLevel = searchLevel;
    }

    public int getAvblNum() {
        return avblNum;
    }

    public void setAvblNum(int avblNum) {
        this.avblNum = avblNum;
    }

    public int getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(int saleCount) {
        this.saleCount = saleCount;
    }

    public List<SizeInfo> getSizes() {
        return sizes;
    }

    public void setSizes(List<SizeInfo> sizes) {
        this.sizes = sizes;
    }

}
