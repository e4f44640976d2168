/*
 * Field-less Serializable bean; its explicit serialVersionUID fixes the stream identity.
 */
package com.dalbelix.search.result.bean;

import java.io.Serializable;

/**
 * One category filter. Nothing reads its content yet.
 */
public class CategoryObj implements Serializable {

    private static final long serialVersionUID = 8914725307758220533L;

}
