/*
 * Holds the filters and paging for a daily report list query, and is Parcelable so it can be
 * passed between Android components and restored intact. writeToParcel writes eight fields and the
 * Parcel constructor reads them back in one fixed order, so a new field has to go at the same
 * position in both. The no-arg constructor starts pageSize at 10, while a Parcel restore takes
 * whatever pageSize was written.
 */
package com.brarotia.insite.domain.main.project.daily;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe : 工程日报分页查询参数
 */
public class DailyPageRequest implements Parcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(creatorName);
        // dailyAppletsShow goes through writeString, so it must stay a String, or both sides must
        // change together.
        dest.writeString(dailyAppletsShow);
        dest.writeString(endDate);
        dest.writeInt(pageNum);
        dest.writeInt(pageSize);
        dest.writeString(phoneNumber);
        dest.writeString(projectUid);
        dest.writeString(startDate);
    }

    public static final Parcelable.Creator<DailyPageRequest> CREATOR = new Parcelable.Creator<DailyPageRequest>() {
        @Override
        public DailyPageRequest createFromParcel(Parcel in) {
            return new DailyPageRequest(in);
        }

        @Override
        public DailyPageRequest[] newArray(int size) {
            return new DailyPageRequest[size];
        }

    };

    public DailyPageRequest(Parcel in) {//反序列化
        creatorName = in.readString();
        dailyAppletsShow = in.readString();
        endDate = in.readString();
        pageNum = in.readInt();
        pageSize = in.readInt();
        phoneNumber = in.readString();
        projectUid = in.readString();
        startDate = in.readString();
    }



    /**
     * projectUid : ef5ea4fe7ab245aaa7222d58de3ade6e
     * endDate :
     * creatorName : 天气
     * dailyAppletsShow : 1
     * startDate : 2021-10-02
     * phoneNumber :
     * pageNum : 1
     */

    public String creatorName;

    public String dailyAppletsShow;

    public String endDate;

    /**
     * 查询当前页
     */
    public int pageNum;



    public String phoneNumber;

    public String projectUid;

    public String startDate;

    /**
     * 查询每页条数
     */
    public int pageSize = 10;

    public DailyPageRequest(){}

    @Override
    public int describeContents() {
        return 0;
    }
}
