/*
 * Field-less Serializable bean whose fixed serialVersionUID keeps its stream form stable.
 */
package com.dalbelix.search.result.bean;

import java.io.Serializable;

/**
 * One attribute filter. Nothing reads its content yet.
 */
public class AttrObj implements Serializable {

    private static final long serialVersionUID = -2746609126381573109L;

}
