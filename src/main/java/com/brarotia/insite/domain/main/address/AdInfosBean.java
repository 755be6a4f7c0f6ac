/*
 * One area entry (initial letter, code, name and spelling) that Android can pass between
 * components as a Parcelable; CityMatchBean and CityQueryBean hold lists of it.
 */
package com.brarotia.insite.domain.main.address;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 城市查询结果
 */
public class AdInfosBean implements Parcelable {

    /**
     * 首字母 G B D
     */
    public String adNameLetter;
    /**
     * 编码 1210 7110
     */
    public String adCode;
    /**
     * 城市名 广州市 北京市 东城区
     */
    public String adName;
    /**
     * 拼音 guangzhoushi beijingshi ， dongchengqu
     */
    public String adNameSpell;

    /**
     * Returns 0 because none of the four written strings is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the letter, then the code, name and spelling; the Parcel constructor must read in
     * exactly this order, or each value lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.adNameLetter);
        parcel.writeString(this.adCode);
        parcel.writeString(this.adName);
        parcel.writeString(this.adNameSpell);
    }

    public AdInfosBean() {
    }

    public AdInfosBean(Parcel in) {
        this.adNameLetter = in.readString();
        this.adCode = in.readString();
        this.adName = in.readString();
        this.adNameSpell = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild entries; it delegates to the Parcel constructor, and
     * newArray returns an array of the given size with every slot null.
     */
    public static final Parcelable.Creator<AdInfosBean> CREATOR = new Parcelable.Creator<AdInfosBean>() {
        @Override
        public AdInfosBean createFromParcel(Parcel source) {
            return new AdInfosBean(source);
        }

        @Override
        public AdInfosBean[] newArray(int size) {
            return new AdInfosBean[size];
        }
    };
}
