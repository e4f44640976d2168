/*
 * Extends BaseResponse with a list of keyword strings, so a reply's result can be read as
 * List<String>; the setter keeps the caller's own list rather than a copy.
 */
package com.sybeVo.service.bean.goods.search;

import com.qualero.core.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Hot search keywords. result stays null until it is set.
 */
public class HotKeyResponse extends BaseResponse implements Serializable {

  private static final long serialVersionUID = 3920431765018233617L;

  private List<String> result;

  public List<String> getResult() {
    return result;
  }

  public void setResult(List<String> result) {
    this.result = result;
  }

}
