/*
 * Groups one Level1Classify under the field named _two with a list of Level1Classify under the
 * field named _three, reusing the same bean type for both; the underscore field names are mirrored
 * in the accessor names.
 */
package com.sybeVo.service.bean.goods.search;

import java.io.Serializable;
import java.util.List;

public class Level23Classify implements Serializable {

  private static final long serialVersionUID = -4639652022321397006L;

  private List<Level1Classify> mall_extend_category_three;

  private Level1Classify mall_extend_category_two;

  public List<Level1Classify> getMall_extend_category_three() {
    return mall_extend_category_three;
  }

  public void setMall_extend_category_three(List<Level1Classify> mall_extend_category_three) {
    this.mall_extend_category_three = mall_extend_category_three;
  }

  public Level1Classify getMall_extend_category_two() {
    return mall_extend_category_two;
  }

  public void setMall_extend_category_two(Level1Classify mall_extend_category_two) {
    this.mall_extend_category_two = mall_extend_category_two;
  }

  /**
   * Prints the list through List.toString, which calls each element's own toString.
   */
  @Override
  public String toString() {
    return "Level23Classify [mall_extend_category_three=" + mall_extend_category_three + ", mall_extend_category_two="
        + mall_extend_category_two + "]";
  }


}
