/*
 * Holds what a query word becomes after conversion: a new word, category ids, a cluster id, a
 * category string, a cluster word and a colour word. Values are stored and returned as given.
 */
package com.dalbelix.search.result.bean;

import java.io.Serializable;

/**
 * @desc 搜索词转换结果类
 */
public class QueryWordConvertResult implements Serializable {

    private static final long serialVersionUID = -6702121007037839322L;

    /**
     * The only field without a default, so getNewWord() can return null while every other getter
     * starts by returning an empty string.
     */
    private String newWord;// 新词
    // 新词经过分类树等进行分类转换的cids
    // 表示解析出来的分类
    private String cids = "";
    private String bc = ""; // 新词经过商品聚类的bcid

    // 新词经过分类树等进行分类转换的c，比如c = 30|31，是String类型的集合
    private String c = "";

    private String bcWord = "";

    // 颜色词
    private String colorWord = "";

    public String getNewWord() {
        return newWord;
    }

    public void setNewWord(String newWord) {
        this.newWord = newWord;
    }

    public String getCids() {
        return cids;
    }

    public void setCids(String cids) {
        this.cids = cids;
    }

    public String getBc() {
        return bc;
    }

    public void setBc(String bc) {
        this.bc = bc;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getBcWord() {
        return bcWord;
    }

    public void setBcWord(String bcWord) {
        this.bcWord = bcWord;
    }

    public String getColorWord() {
        return colorWord;
    }

    public void setColorWord(String colorWord) {
        this.colorWord = colorWord;
    }

}
