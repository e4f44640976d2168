/*
 * Adds to BaseResponse one Template result held by reference.
 */
package com.sybeVo.service.bean.index;

import com.qualero.core.BaseResponse;

import java.io.Serializable;

public class BannerTemplateResponse extends BaseResponse  implements Serializable {

  private static final long serialVersionUID = 5275847271488937924L;
  
  private Template result;

  public Template getResult() {
    return result;
  }

  public void setResult(Template result) {
    this.result = result;
  }

  /**
   * Output begins with the label BannerResponse rather than the class name, and shows only result.
   */
  @Override
  public String toString() {
    return "BannerResponse [result=" + result + "]";
  }
 
}
