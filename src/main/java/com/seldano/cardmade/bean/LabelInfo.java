package com.seldano.cardmade.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

/**
 * A label image that can be put on a card, grouped by category.
 */
public class LabelInfo extends BmobObject {
    private String title;
    private String category;
    /**
     * category has no getter here. Only title and labelUrl are read from this class.
     */
    private BmobFile labelUrl;

    public String getTitle() {
        return title;
    }

    public BmobFile getLabelUrl() {
        return labelUrl;
    }
}
