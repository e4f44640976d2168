/*
 * Serializable holder of one result page. total counts matches over all pages, while list holds
 * only this page, so total can exceed list.size(). total is 0 and list is null until they are set.
 */
package com.sybeVo.service.bean.goods.search;

import java.io.Serializable;
import java.util.List;

/**
 * One page of search results plus the total number of matching products.
 */
public class SearchProductList implements Serializable {

  private static final long serialVersionUID = -8064912237480416520L;

  private int total;
  private List<SearchProduct> list;

  public int getTotal() {
    return total;
  }

  public void setTotal(int total) {
    this.total = total;
  }

  public List<SearchProduct> getList() {
    return list;
  }

  public void setList(List<SearchProduct> list) {
    this.list = list;
  }

}
