/*
 * Carries what is needed to share a daily report (HTML, text, titles and two URLs) and is
 * Parcelable so it can be handed between Android components. The six strings are written and read
 * in the same order, so any new field must go at the same place in writeToParcel and in the Parcel
 * constructor, or every later field shifts.
 */
package com.brarotia.insite.domain.main.project.daily;

import android.os.Parcel;
import android.os.Parcelable;

public class DailyShareBean implements Parcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(html);
        dest.writeString(shareContent);
        dest.writeString(shareSubTitle);
        dest.writeString(shareTitle);
        dest.writeString(shareUrl);
        dest.writeString(url);
    }

    public static final Parcelable.Creator<DailyShareBean> CREATOR = new Parcelable.Creator<DailyShareBean>() {
        @Override
        public DailyShareBean createFromParcel(Parcel in) {
            return new DailyShareBean(in);
        }

        @Override
        public DailyShareBean[] newArray(int size) {
            return new DailyShareBean[size];
        }

    };

    public DailyShareBean(Parcel in) {//反序列化
        html = in.readString();
        shareContent = in.readString();
        shareSubTitle = in.readString();
        shareTitle = in.readString();
        shareUrl = in.readString();
        url = in.readString();
    }

    /**
     * html : rouykyeroyro
     * shareContent : 今日大吉，诸事顺利。
     * shareSubTitle :
     */
    public String html;
    public String shareContent;
    public String shareSubTitle;
    public String shareTitle;
    public String shareUrl;
    public String url;

    /**
     * An instance built this way starts with every field null.
     */
    public DailyShareBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
