/*
 * Serializable bean with no fields; a fixed serialVersionUID pins its stream form.
 */
package com.dalbelix.search.result.bean;

import java.io.Serializable;

/**
 * One goods entry of a search result. Nothing reads its content yet.
 */
public class Goods implements Serializable {

    private static final long serialVersionUID = 1650924783136500418L;

}
