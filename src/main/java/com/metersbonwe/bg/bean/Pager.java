/*
 * Serializable bean for a list reply's page count, with one field and its getter and setter.
 */
package com.metersbonwe.bg.bean;

import java.io.Serializable;

/**
 * Paging data of a list reply.
 */
public class Pager implements Serializable {

    private static final long serialVersionUID = 2816472313054791834L;

    /**
     * Number of pages in the whole list.
     */
    private int total_page;

    /**
     * 0 when the value was never set.
     */
    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }
}
