/*
 * Describes one converted form of a file and lets it pass between Android components as a
 * Parcelable; PicturesBean carries a list of these. writeToParcel and the Parcel constructor must
 * handle the five fields in the same order and with the same read and write types, because Parcel
 * data has no field names.
 */
package com.brarotia.insite.domain.main.project.daily;

import android.os.Parcel;
import android.os.Parcelable;

public  class ConvertFileListBean implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(businessPurpose);
        dest.writeString(convertFileFullUrl);
        dest.writeString(convertFileName);
        dest.writeString(convertFileType);
        dest.writeString(convertFileUid);
    }

    /**
     * Parcelable requires this static CREATOR; PicturesBean passes it to createTypedArrayList to
     * rebuild its convertFileList.
     */
    public static final Parcelable.Creator<ConvertFileListBean> CREATOR = new Parcelable.Creator<ConvertFileListBean>() {
        @Override
        public ConvertFileListBean createFromParcel(Parcel in) {
            return new ConvertFileListBean(in);
        }

        @Override
        public ConvertFileListBean[] newArray(int size) {
            return new ConvertFileListBean[size];
        }

    };

    public ConvertFileListBean(Parcel in) {//反序列化
        businessPurpose = in.readInt();
        convertFileFullUrl = in.readString();
        convertFileName = in.readString();
        convertFileType = in.readString();
        convertFileUid = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }
    /**
     * 业务用途，数据字典【文件业务用途】，用于区分工程日报、工程日志、值班等模块
     */
    public int businessPurpose;
    /**
     * convertFileName : 1KnB0mGoMWqABRJn
     * convertFileType : swf
     * convertFileUid : 0e13c917de8ba470a3623e3c4cf9m233
     */
    public String convertFileFullUrl;
    public String convertFileName;
    public String convertFileType;
    public String convertFileUid;
}
