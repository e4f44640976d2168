/*
 * Adds to BaseResponse a single SearchProductList result held by reference; toString reports only
 * that result, without calling super.toString, so inherited fields never appear in it.
 */
package com.sybeVo.service.bean.goods.search;

import com.qualero.core.BaseResponse;

import java.io.Serializable;

public class SearchProductResponse extends BaseResponse implements Serializable{

  private static final long serialVersionUID = -673142707274484388L;
  private SearchProductList result;
  public SearchProductList getResult() {
    return result;
  }
  public void setResult(SearchProductList result) {
    this.result = result;
  }
  @Override
  public String toString() {
    return "SearchProductResponse [result=" + result + "]";
  }
  
}
