/*
 * Declares no fields, so a serialised instance carries only its type; the fixed serialVersionUID
 * keeps stored copies readable.
 */
package com.sybeVo.service.bean.brands;

import java.io.Serializable;

/**
 * Payload of BrandsActivitesResponse. Nothing reads its content yet.
 */
public class BrandsActivites implements Serializable {

	private static final long serialVersionUID = -1873054016352291722L;

}
