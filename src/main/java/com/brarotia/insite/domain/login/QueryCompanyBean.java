/*
 * Company code and name pair that Android can carry between components as a Parcelable, with a
 * readable toString for logging.
 */
package com.brarotia.insite.domain.login;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 查询公司
 */
public class QueryCompanyBean implements Parcelable {


    /**
     * 公司编码 切换公司传入
     */
    public String companyCode;

    /**
     * 公司名
     */
    public String companyName;

    @Override
    public String toString() {
        return "QueryCompanyBean{" +
                "companyCode='" + companyCode + '\'' +
                ", companyName='" + companyName + '\'' +
                '}';
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the code first and then the name, and the Parcel constructor reads them back in that
     * order, so both must change together or the fields swap.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.companyCode);
        parcel.writeString(this.companyName);
    }

    public QueryCompanyBean() {
    }

    public QueryCompanyBean(Parcel in) {
        this.companyCode = in.readString();
        this.companyName = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances; it delegates to the Parcel constructor, and
     * newArray gives an array whose slots all start null.
     */
    public static final Parcelable.Creator<QueryCompanyBean> CREATOR = new Parcelable.Creator<QueryCompanyBean>() {
        @Override
        public QueryCompanyBean createFromParcel(Parcel source) {
            return new QueryCompanyBean(source);
        }

        @Override
        public QueryCompanyBean[] newArray(int size) {
            return new QueryCompanyBean[size];
        }
    };
}
