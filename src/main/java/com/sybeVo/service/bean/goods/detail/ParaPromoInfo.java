/*
 * Serializable with no fields; the fixed serialVersionUID keeps serialised instances compatible if
 * fields are added.
 */
package com.sybeVo.service.bean.goods.detail;

import java.io.Serializable;

/**
 * Promotion data of a goods suit. Nothing reads its content yet.
 */
public class ParaPromoInfo implements Serializable {

	private static final long serialVersionUID = 2090613587427311876L;

}
