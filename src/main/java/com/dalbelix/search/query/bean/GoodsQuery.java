/*
 * Holds the criteria for one goods search as a mutable bean: a query word, price and discount
 * ranges, category, brand, attribute and size filters, paging, sort order, client details and
 * highlight markup. Every field is reached through a plain getter and setter that does no
 * checking, so values pass through exactly as set. Object fields start null except the facet list
 * and the two highlight strings, and isTagSort starts false. Nothing here requires the setters to
 * be called in any order.
 */
package com.dalbelix.search.query.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 商品查询条件
 * 在建立商品搜索查询query时，不会对属性之间进行约束，使用时需要自行进行限制
 */
public class GoodsQuery {

    private String word; // 查询词

    /**
     * The discount and price bounds are boxed Float, so each can be left null. Code that unboxes
     * them into a float must check for null first, or it throws a NullPointerException.
     */
    private Float disMin; // 搜索最低折扣
    private Float disMax; // 搜索最大折扣
    private Float prmin; // 搜索最小价格
    private Float prmax; // 搜索最大价格
    /**
     * The Integer codes from here on default to null rather than 0, so an unset code stays
     * distinct from a real value. For example, ord left null differs from ord set to 0, which is
     * the full-text default order in its comment.
     */
    private Integer cp; // 客户端类型
    private Integer pp; // 读取商品个数
    private String pin; // 分页位置信息
    private String c; // 搜索商品的栏目编号
    private String cid; // 商品编号CID（G+数字）
    private Integer m; // 商品上架时间，7天、半个月、1个月等
    private Integer st; // 商品性质，名品、打折等
    private String pls; // 商品限定品牌
    private Integer odc; // 聚合接口 1:返回所有栏目返回;2:商城平台商品返回。
    private Integer so; // 是否搜索折扣金额 1:不搜索折扣金额 其他:搜索折扣金额(so不传，默认搜索折扣金额)
    private Integer ord; // 排序规则 0:全文索引默认排序 1:最近入库时间倒排 2:价格正排（默认）3:价格倒排4:折扣金额正排5:折扣金额倒排6:折扣帮手团单类排序排序
    private Integer avn; // 可搜索SKC最少数量
    private String bc; //商品所属聚类，格式clusterId:数量;
    private String sx; //商品所属三级分类，格式c3id:数量;
    private String attrs; // 属性、尺码查询串
    private String sc; //频道编号 搜索频道返回
    private String cc; // 泛品牌频道编号，格式：sizeCode:栏目编号;
    private String ac; // 品牌频道编号 搜索品牌频道返回
    private String sizeCode; // 尺码，格式code名称:值;
    private Integer ds; // 商品数据来源表示，人工单品库 1 人工团单库 2 爬虫单品库 3
    private Integer slvl; // 搜索专属商品，1:超特价专属  格式slvl:1
    /**
     * Starts as an empty ArrayList, so callers can add facet names through getFacetFields()
     * without a null check. The getter hands back the live list, so additions change this query,
     * and setFacetFields can still replace it with null.
     */
    private List<String> facetFields = new ArrayList<String>(); // 返回结果：分面属性 [返回的SKC最少数量，所有商品所属商品聚类、c3id等]
    private String tags; // 商品所属标签
    /**
     * A primitive boolean, so it is false until setTagSort(true) is called and, unlike the boxed
     * fields, it can never be left unset.
     */
    private boolean isTagSort; // 是否按标签排序
    private String srsc; // 查询入口
    private String pt; // 剪标标签 超划算

    /**
     * The two defaults form an opening strong tag with class red and its matching closing tag.
     * Replacing only one through setHlp or setHll can leave highlighted text with unbalanced
     * markup.
     */
    private String hlp = "<strong class='red'>"; // 词语高亮前缀
    private String hll = "</strong>"; // 词语高亮后缀
    /**
     * Starts null here, whereas GoodsSearchResult creates its own QueryWordBean up front, so code
     * that reads getQwb() from a query must allow for null.
     */
    private QueryWordBean qwb; // 查询条件的封装

    private String ip; // 终端用户的IP地址
    private Integer dyp; // 终端系统

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public Integer getCp() {
        return cp;
    }

    public void setCp(Integer cp) {
        this.cp = cp;
    }

    public Integer getPp() {
        return pp;
    }

    public void setPp(Integer pp) {
        this.pp = pp;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public Integer getSo() {
        return so;
    }

    public void setSo(Integer so) {
        this.so = so;
    }

    public Integer getOrd() {
        return ord;
    }

    public void setOrd(Integer ord) {
        this.ord = ord;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getBc() {
        return bc;
    }

    public void setBc(String bc) {
        this.bc = bc;
    }

    public String getSx() {
        return sx;
    }

    public void setSx(String sx) {
        this.sx = sx;
    }

    public String getSc() {
        return sc;
    }

    public void setSc(String sc) {
        this.sc = sc;
    }

    public String getSrsc() {
        return srsc;
    }

    public void setSrsc(String srsc) {
        this.srsc = srsc;
    }

    public String getPt() {
        return pt;
    }

    public void setPt(String pt) {
        this.pt = pt;
    }

    public String getSizeCode() {
        return sizeCode;
    }

    public void setSizeCode(String sizeCode) {
        this.sizeCode = sizeCode;
    }

    public String getAttrs() {
        return attrs;
    }

    public void setAttrs(String attrs) {
        this.attrs = attrs;
    }

    public List<String> getFacetFields() {
        return facetFields;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes the caller makes to that
     * list show up in this query.
     */
    public void setFacetFields(List<String> facetFields) {
        this.facetFields = facetFields;
    }

    public Float getPrmin() {
        return prmin;
    }

    public void setPrmin(Float prmin) {
        this.prmin = prmin;
    }

    public Float getPrmax() {
        return prmax;
    }

    public void setPrmax(Float prmax) {
        this.prmax = prmax;
    }

    public Float getDisMin() {
        return disMin;
    }

    public void setDisMin(Float disMin) {
        this.disMin = disMin;
    }

    public Float getDisMax() {
        return disMax;
    }

    public void setDisMax(Float disMax) {
        this.disMax = disMax;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public Integer getM() {
        return m;
    }

    public void setM(Integer m) {
        this.m = m;
    }

    public Integer getSt() {
        return st;
    }

    public void setSt(Integer st) {
        this.st = st;
    }

    public String getPls() {
        return pls;
    }

    public void setPls(String pls) {
        this.pls = pls;
    }

    public Integer getOdc() {
        return odc;
    }

    public void setOdc(Integer odc) {
        this.odc = odc;
    }

    public Integer getAvn() {
        return avn;
    }

    public void setAvn(Integer avn) {
        this.avn = avn;
    }

    public QueryWordBean getQwb() {
        return qwb;
    }

    public void setQwb(QueryWordBean qwb) {
        this.qwb = qwb;
    }

    public Integer getDs() {
        return ds;
    }

    public void setDs(Integer ds) {
        this.ds = ds;
    }

    public String getHlp() {
        return hlp;
    }

    public void setHlp(String hlp) {
        this.hlp = hlp;
    }

    public String getHll() {
        return hll;
    }

    public void setHll(String hll) {
        this.hll = hll;
    }

    public String getPrId() {
        return prId;
    }

    public void setPrId(String prId) {
        this.prId = prId;
    }

    /**
     * Declared after its accessors, but like every instance field it is initialised before any
     * method runs, starting as null.
     */
    private String prId;

    public String getAc() {
        return ac;
    }

    public void setAc(String ac) {
        this.ac = ac;
    }

    public String getCc() {
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Integer getDyp() {
        return dyp;
    }

    public void setDyp(Integer dyp) {
        this.dyp = dyp;
    }

    public Integer getSlvl() {
        return slvl;
    }

    public void setSlvl(Integer slvl) {
        this.slvl = slvl;
    }

    /**
     * Under JavaBeans naming this pair exposes a property named tagSort, not isTagSort. This
     * matters to any tool that maps properties by name.
     */
    public boolean isTagSort() {
        return isTagSort;
    }

    public void setTagSort(boolean isTagSort) {
        this.isTagSort = isTagSort;
    }
}
