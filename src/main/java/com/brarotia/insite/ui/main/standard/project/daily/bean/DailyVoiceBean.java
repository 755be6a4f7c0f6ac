/*
 * Describes one daily-report voice file by its paths, type, temporary name and upload status, and
 * lets it be passed as a Parcelable. The public constructor yields an empty instance filled
 * through the setters or public fields. The Parcel constructor and CREATOR rebuild an instance
 * from what writeToParcel wrote. getKey joins the file path and temporary name into one string.
 */
package com.brarotia.insite.ui.main.standard.project.daily.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 描述：日报语音数据
 */
public class DailyVoiceBean extends ArrayList<DailyVoiceBean> implements Parcelable {

    public String path;
    public String urlPath;
    public String filePath;
    public int fileType;
    public String fileTmpName;
    public int uploadStatus; //是否上传过了


    public DailyVoiceBean() {
        super();
    }

    public DailyVoiceBean(Parcel in) {
        super();
        readFromParcel(in);
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileTmpName() {
        return fileTmpName;
    }

    public int getFileType() {
        return fileType;
    }

    /**
     * Plain concatenation with no separator: filePath "/voice/" and fileTmpName "a1.amr" give
     * "/voice/a1.amr", and a null part appears as the text "null".
     */
    public String getKey() {
        return filePath + fileTmpName;
    }

    public String getPath() {
        return path;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileTmpName(String fileTmpName) {
        this.fileTmpName = fileTmpName;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeString(this.urlPath);
        dest.writeString(this.filePath);
        dest.writeInt(this.fileType);
        dest.writeString(this.fileTmpName);
        dest.writeInt(this.uploadStatus);
    }

    private void readFromParcel(Parcel source) {
        this.path = source.readString();
        this.urlPath = source.readString();
        this.filePath = source.readString();
        this.fileType = source.readInt();
        this.fileTmpName = source.readString();
        this.uploadStatus = source.readInt();
    }

    public static final Creator<DailyVoiceBean> CREATOR = new Creator<DailyVoiceBean>() {
        @Override
        public DailyVoiceBean createFromParcel(Parcel source) {
            return new DailyVoiceBean(source);
        }

        @Override
        public DailyVoiceBean[] newArray(int size) {
            return new DailyVoiceBean[size];
        }
    };
}
