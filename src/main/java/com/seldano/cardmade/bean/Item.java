package com.seldano.cardmade.bean;

/**
 * A row of the wish list: a section header (type 0) or a phrase (type 1).
 */
public class Item {
    /**
     * This is the only named type. Compare type against it to tell a header row from a phrase row.
     */
    public static final int SECTION = 0;

    public int type;
    public String text;
}
