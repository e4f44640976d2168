/*
 * Adds to BaseResponse a list of Level23Classify groups as its result, kept by reference; toString
 * shows only result and does not call super.toString.
 */
package com.sybeVo.service.bean.goods.search;

import com.qualero.core.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class Level23ClassifyResponse extends BaseResponse implements Serializable {

  private static final long serialVersionUID = 9176542763116523289L;

  private List<Level23Classify> result;

  public List<Level23Classify> getResult() {
    return result;
  }

  public void setResult(List<Level23Classify> result) {
    this.result = result;
  }

  @Override
  public String toString() {
    return "Level23ClassifyResponse [result=" + result + "]";
  }
   
}
