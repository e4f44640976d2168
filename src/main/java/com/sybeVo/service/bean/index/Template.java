/*
 * Serializable bean pairing a list of TemplateContent with a Pager; each has a plain getter and
 * setter that store the given object as it is, with no copy.
 */
package com.sybeVo.service.bean.index;

import com.metersbonwe.bg.bean.Pager;

import java.io.Serializable;
import java.util.List;

/**
 * A page of plate contents plus its paging data. Both stay null until set.
 */
public class Template implements Serializable {

  private static final long serialVersionUID = -5160254787306449130L;

  /**
   * Java serialisation of a Template also writes each entry and the Pager, so it fails with
   * NotSerializableException unless those classes are Serializable too.
   */
  private List<TemplateContent> plateContentList;
  private Pager pagesBean;

  public List<TemplateContent> getPlateContentList() {
    return plateContentList;
  }

  public void setPlateContentList(List<TemplateContent> plateContentList) {
    this.plateContentList = plateContentList;
  }

  public Pager getPagesBean() {
    return pagesBean;
  }

  public void setPagesBean(Pager pagesBean) {
    this.pagesBean = pagesBean;
  }

}
