/*
 * Holds everything one goods search returns: the source, display and excluded words, a stop
 * signal, a goods count, the goods list, filter data, a suggestion string, the parsed and
 * converted query words, parameters derived from the word, and a promotion channel name. The goods
 * list and the three helper objects are created eagerly, so their getters return non-null values
 * until a setter replaces them. The other object fields start null.
 */
package com.dalbelix.search.result.bean;

import com.dalbelix.search.query.bean.QueryWordBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索结果
 */
public class GoodsSearchResult implements Serializable {

    private static final long serialVersionUID = -974580500536012462L;
    // 查询词
    private String srcWord;
    private String displayWord;

    private String notWord;
    // 搜索心跳参数，通知货商搜索状态，+-1表示继续搜索，
    // 99表示当前会话结束，所有搜索翻页或修改条件等请求可以直接返回空
    private int isStop;

    // 查询的商品数量
    private int count;
    // 搜索结果商品详情列表
    private List<Goods> goodss = new ArrayList<Goods>();
    // 根据分类、品牌、搜索结果产生的扩展过滤数据
    private FilterData filterData;
    private String tryAnother;

    /**
     * qb用户查询的原始词 <br>
     * qw商品系统处理后的查询词(小写) <br>
     * qwb，对qw处理后，识别为：品牌，分类，属性，等组合的商品查询词
     */
    private QueryWordBean qwb = new QueryWordBean();
    // 通过分类树等进行分类转换的，进一步转换查询条件，商品查询词，同qwb
    private QueryWordConvertResult qwcr = new QueryWordConvertResult();
    private ParamFromWord fromWord = new ParamFromWord();

    /**
     * 标记是否是活动频道搜索 <br>
     * 如果有，则标记活动频道名字（活动，或父活动的名字），如果没有，则是null或者空值 <br>
     * 控制过滤条件区域不展示
     */
    private String promotionName = "";

    public int getIsStop() {
        return isStop;
    }

    public void setIsStop(int isStop) {
        this.isStop = isStop;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Goods> getGoodss() {
        return goodss;
    }

    public void setGoodss(List<Goods> goodss) {
        this.goodss = goodss;
    }

    public FilterData getFilterData() {
        return filterData;
    }

    public void setFilterData(FilterData filterData) {
        this.filterData = filterData;
    }

    public String getTryAnother() {
        return tryAnother;
    }

    public void setTryAnother(String tryAnother) {
        this.tryAnother = tryAnother;
    }

    public String getSrcWord() {
        return srcWord;
    }

    public void setSrcWord(String srcWord) {
        this.srcWord = srcWord;
    }

    public String getDisplayWord() {
        return displayWord;
    }

    public void setDisplayWord(String displayWord) {
        this.displayWord = displayWord;
    }

    public String getNotWord() {
        return notWord;
    }

    public void setNotWord(String notWord) {
        this.notWord = notWord;
    }

    public QueryWordBean getQwb() {
        return qwb;
    }

    public void setQwb(QueryWordBean qwb) {
        this.qwb = qwb;
    }

    public QueryWordConvertResult getQwcr() {
        return qwcr;
    }

    public void setQwcr(QueryWordConvertResult qwcr) {
        this.qwcr = qwcr;
    }

    public ParamFromWord getFromWord() {
        return fromWord;
    }

    public void setFromWord(ParamFromWord fromWord) {
        this.fromWord = fromWord;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

}
