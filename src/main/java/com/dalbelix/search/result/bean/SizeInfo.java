/*
 * Field-less Serializable bean with a fixed serialVersionUID for stable serialization.
 */
package com.dalbelix.search.result.bean;

import java.io.Serializable;

/**
 * One size of a goods colour. Nothing reads its content yet.
 */
public class SizeInfo implements Serializable {

    private static final long serialVersionUID = 3307516274490218765L;

}
