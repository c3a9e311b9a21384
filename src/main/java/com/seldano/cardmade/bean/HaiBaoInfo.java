package com.seldano.cardmade.bean;

import cn.bmob.v3.datatype.BmobFile;

/**
 * A greeting card of the recommend page (banner, hot and featured sections): the featured list's
 * card with a small image for its slot.
 */
public class HaiBaoInfo extends HekaInfo {
    /**
     * This class has no setter, so the value comes only from the stored row. Tests set it by
     * reflection.
     */
    private BmobFile smallUrl;

    public BmobFile getSmallUrl() {
        return smallUrl;
    }
}
