/*
 * Carries the filter data that accompanies a search result: attribute entries, the current
 * category, a second category for the odc case, the selected category id and a count. All values
 * are stored and returned as given.
 */
package com.dalbelix.search.result.bean;

import java.io.Serializable;
import java.util.List;

public class FilterData implements Serializable {

    /**
     * Kept fixed so that serialized instances stay readable. Changing it makes previously
     * serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = -116174472582057580L;

    private List<AttrObj> attrs;
    private CategoryObj currentCate;
    private CategoryObj cateForOdc; // odc,d的交集部分
    private int curtId; // 当前选择的分类Id
    private int count;

    public List<AttrObj> getAttrs() {
        return attrs;
    }

    public void setAttrs(List<AttrObj> attrs) {
        this.attrs = attrs;
    }

    public CategoryObj getCurrentCate() {
        return currentCate;
    }

    public void setCurrentCate(CategoryObj currentCate) {
        this.currentCate = currentCate;
    }

    /**
     * Setting curtId to 0 matches the int default, so a new instance reports 0. All object fields,
     * including attrs, stay null until they are set.
     */
    public FilterData() {
        this.curtId = 0;
    }

    public CategoryObj getCateForOdc() {
        return cateForOdc;
    }

    public void setCateForOdc(CategoryObj cateForOdc) {
        this.cateForOdc = cateForOdc;
    }

    public int getCurtId() {
        return curtId;
    }

    public void setCurtId(int curtId) {
        this.curtId = curtId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
