/*
 * Serializable bean without fields; the explicit serialVersionUID keeps old serialized data
 * readable.
 */
package com.dalbelix.search.result.bean;

import java.io.Serializable;

/**
 * Parameters taken from the query word. Nothing reads its content yet.
 */
public class ParamFromWord implements Serializable {

    private static final long serialVersionUID = -6329908417752301924L;

}
