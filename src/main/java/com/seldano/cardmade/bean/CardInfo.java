/*
 * Carries a filled-in card between screens as a Parcelable: writeToParcel flattens the nine text
 * fields and postion, and the Parcel constructor, called by CREATOR, reads them back. The two
 * methods must keep the same field order, since a Parcel holds no field names, and moving one
 * field in either method shifts every later value.
 */
package com.seldano.cardmade.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A business card filled in by the user; postion picks the card layout (1 to 7).
 */
public class CardInfo implements Parcelable {
    private String name;
    private String job;
    private String companyName;
    private String phone;
    private String email;
    private String address;
    private String webSite;
    private String solagon;
    private String imagePath;
    private int postion;

    /**
     * Empty constructor for building a card through the setters.
     */
    public CardInfo() {
    }

    protected CardInfo(Parcel in) {
        // The read order must match writeToParcel exactly: nine strings, then the int.
        name = in.readString();
        job = in.readString();
        companyName = in.readString();
        phone = in.readString();
        email = in.readString();
        address = in.readString();
        webSite = in.readString();
        solagon = in.readString();
        imagePath = in.readString();
        postion = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild cards, and arrays of cards, from a Parcel.
     */
    public static final Creator<CardInfo> CREATOR = new Creator<CardInfo>() {
        @Override
        public CardInfo createFromParcel(Parcel in) {
            return new CardInfo(in);
        }

        @Override
        public CardInfo[] newArray(int size) {
            return new CardInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so unfilled fields come back as null after the round trip.
        dest.writeString(name);
        dest.writeString(job);
        dest.writeString(companyName);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(address);
        dest.writeString(webSite);
        dest.writeString(solagon);
        dest.writeString(imagePath);
        dest.writeInt(postion);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public String getSolagon() {
        return solagon;
    }

    public void setSolagon(String solagon) {
        this.solagon = solagon;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * The value is kept exactly as set, with no range check here, so callers must keep it from 1
     * to 7.
     */
    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
