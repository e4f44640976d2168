/*
 * Serializable marker bean; the fixed serialVersionUID keeps serialized instances loadable after
 * the class is recompiled.
 */
package com.dalbelix.search.query.bean;

import java.io.Serializable;

/**
 * Query word split into brand, category, attribute and so on. Nothing reads its content yet.
 */
public class QueryWordBean implements Serializable {

    private static final long serialVersionUID = 5830127446091327761L;

}
