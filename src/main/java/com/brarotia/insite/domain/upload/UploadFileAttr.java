/*
 * Describes a local file waiting to be uploaded: its path, an int type and a temporary name. It
 * can be passed through an Android Parcel, and getKey joins the path and the temporary name into
 * one lookup string.
 */
package com.brarotia.insite.domain.upload;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadFileAttr implements Parcelable {
    public String filePath;
    public int fileType;//压缩或原图
    public String fileTmpName;//本次上传无url，本地保存.tmp，用来后面判断删除缓存

    /**
     * Reads path, type, then temporary name, the same order in which writeToParcel writes them.
     */
    public UploadFileAttr(Parcel in) {
        filePath = in.readString();
        fileType = in.readInt();
        fileTmpName = in.readString();
    }

    public UploadFileAttr() {
    }

    public static final Creator<UploadFileAttr> CREATOR = new Creator<UploadFileAttr>() {
        @Override
        public UploadFileAttr createFromParcel(Parcel in) {
            return new UploadFileAttr(in);
        }

        @Override
        public UploadFileAttr[] newArray(int size) {
            return new UploadFileAttr[size];
        }
    };

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    /**
     * Plain concatenation with no separator. For example, path /a/b.jpg and temporary name x.tmp
     * give /a/b.jpgx.tmp, and a null part appears as the text null.
     */
    public String getKey() {
        return filePath + fileTmpName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor above.
        dest.writeString(filePath);
        dest.writeInt(fileType);
        dest.writeString(fileTmpName);
    }

    public void setFileTmpName(String fileTmpName) {
        this.fileTmpName = fileTmpName;
    }

    public String getFileTmpName() {
        return fileTmpName;
    }
}
