/*
 * Bundles a shared item's uid, project name, video description and picture list so they can be
 * passed as a Parcel. writeToParcel writes the three strings and then the typed list. The Parcel
 * constructor reads them back in the same order and rebuilds pictures with SharePicBean.CREATOR.
 */
package com.brarotia.insite.domain.main.project;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarotia.insite.domain.share.SharePicBean;

import java.util.ArrayList;

public class SharePictureBean implements Parcelable {

    public String itemUid; //项目id
    public String projectName; //项目的名称
    public String shareVideoDesc; //分享视频的描述
    public ArrayList<SharePicBean> pictures; //分享的相册list

    public SharePictureBean(){};

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemUid);
        dest.writeString(this.projectName);
        dest.writeString(this.shareVideoDesc);
        dest.writeTypedList(this.pictures);
    }

    public SharePictureBean(Parcel in) {
        this.itemUid = in.readString();
        this.projectName = in.readString();
        this.shareVideoDesc = in.readString();
        // createTypedArrayList yields an ArrayList, which matches the declared field type, or null
        // if a null list was written.
        this.pictures = in.createTypedArrayList(SharePicBean.CREATOR);
    }

    public static final Creator<SharePictureBean> CREATOR = new Creator<SharePictureBean>() {
        @Override
        public SharePictureBean createFromParcel(Parcel source) {
            return new SharePictureBean(source);
        }

        @Override
        public SharePictureBean[] newArray(int size) {
            return new SharePictureBean[size];
        }
    };
}
