/*
 * Picture entry for sharing. It extends PicturesBean with watermark addresses, an open path, a
 * video flag and an item uid, and travels through an Android Parcel after the parent's own fields.
 */
package com.brarotia.insite.domain.share;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarotia.insite.domain.main.project.daily.PicturesBean;

public class SharePicBean extends PicturesBean implements Parcelable {
    public String fileWatermarkUrl;//string 水印地址
    public String fileWatermarkQrUrl;//string 水印加二维码的地址
    public String openPath;
    public boolean video;
    public String itemUid;

    public SharePicBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first so super(in) in the Parcel constructor reads the parent's fields back
        // before this class's fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.fileWatermarkQrUrl);
        dest.writeString(this.fileWatermarkUrl);
        dest.writeString(this.openPath);
        dest.writeString(this.itemUid);
        // The boolean is written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.video ? (byte) 1 : (byte) 0);
    }

    public SharePicBean(Parcel in) {
        super(in);
        // Reads in the exact order writeToParcel wrote: QR url, watermark url, openPath, itemUid,
        // then the video byte. Changing one side without the other shifts every later field.
        this.fileWatermarkQrUrl = in.readString();
        this.fileWatermarkUrl = in.readString();
        this.openPath = in.readString();
        this.itemUid = in.readString();
        // Any nonzero byte is read back as true.
        this.video = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SharePicBean> CREATOR = new Creator<SharePicBean>() {
        @Override
        public SharePicBean createFromParcel(Parcel source) {
            return new SharePicBean(source);
        }

        @Override
        public SharePicBean[] newArray(int size) {
            return new SharePicBean[size];
        }
    };
}
