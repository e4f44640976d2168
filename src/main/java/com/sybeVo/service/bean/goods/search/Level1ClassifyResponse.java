/*
 * Adds to BaseResponse a result list of Level1Classify entries, stored and returned by reference,
 * so a caller's later edits to the list show through.
 */
package com.sybeVo.service.bean.goods.search;

import com.qualero.core.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class Level1ClassifyResponse extends BaseResponse implements Serializable {

  private static final long serialVersionUID = -4996448116158944708L;

  private List<Level1Classify> result; 
  
  public List<Level1Classify> getResult() {
    return result;
  }

  public void setResult(List<Level1Classify> result) {
    this.result = result;
  }
  
}
