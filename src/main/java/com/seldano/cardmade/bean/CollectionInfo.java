package com.seldano.cardmade.bean;

/**
 * A collected card: its id and the image URL stored with it.
 */
public class CollectionInfo {
    /**
     * A plain holder with no checks. Either field stays null until its setter is called.
     */
    private String id;
    private String imageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
