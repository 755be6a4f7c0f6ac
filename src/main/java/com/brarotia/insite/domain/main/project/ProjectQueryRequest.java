/*
 * Collects project search filters and paging for a query, and is parcelable so a filled-in filter
 * can move between Android components. Some fields start with defaults. writeToParcel writes every
 * field in declaration order, and the Parcel constructor reads them back the same way. The
 * defaults therefore only matter for objects built with the no-argument constructor.
 */
package com.brarotia.insite.domain.main.project;

import android.os.Parcel;
import android.os.Parcelable;

public class ProjectQueryRequest implements Parcelable {


    /**
     * lng : 0
     * lat : 0
     * createTimeEnd : 2018-10-10 00:00:00
     * createTimeStart : 2018-10-10 00:00:00
     * areaCode : 445165
     * pageNum : 1
     * pageSize :
     * projectCodeExt : 项目编码
     * projectFinalEnd : 项目负责人
     * projectFinalStart : 项目负责人
     * projectName : 项目名称
     * status : string
     * projectUserUid : 项目成员
     * projectUserName : 项目成员
     * filterProjectUid : 项目的唯一标识(bottom)
     */

    public String lng = "0"; //经度
    public String lat = "0"; //纬度
    public String createTimeEnd; //创建时间（结束）
    public String createTimeStart; //创建时间（开始）
    public String areaCode; //地区编码
    /**
     * Paging starts at page 1 with 10 rows per page. A parcel round trip replaces both with the
     * parcelled values.
     */
    public int pageNum = 1; //页码
    public int pageSize = 10; //分页条数
    public String projectCodeExt; //项目编码
    /**
     * projectFinalEnd is written before projectFinalStart, just as createTimeEnd comes before
     * createTimeStart, and the reader keeps that order.
     */
    public String projectFinalEnd; //项目负责人
    public String projectFinalStart; //项目负责人
    public String projectName; //项目名称
    public String status; //项目状态
    public String projectUserUid; //项目成员id
    public String projectUserName; //项目成员名称 模糊搜索
    public String filterProjectUid; //项目id

    public ProjectQueryRequest(){};

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lng);
        dest.writeString(this.lat);
        dest.writeString(this.createTimeEnd);
        dest.writeString(this.createTimeStart);
        dest.writeString(this.areaCode);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.projectCodeExt);
        dest.writeString(this.projectFinalEnd);
        dest.writeString(this.projectFinalStart);
        dest.writeString(this.projectName);
        dest.writeString(this.status);
        dest.writeString(this.projectUserUid);
        dest.writeString(this.projectUserName);
        dest.writeString(this.filterProjectUid);
    }

    /**
     * Reading assigns every field, so the initialisers above are overwritten, with null too if
     * null was written.
     */
    public ProjectQueryRequest(Parcel in) {
        this.lng = in.readString();
        this.lat = in.readString();
        this.createTimeEnd = in.readString();
        this.createTimeStart = in.readString();
        this.areaCode = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.projectCodeExt = in.readString();
        this.projectFinalEnd = in.readString();
        this.projectFinalStart = in.readString();
        this.projectName = in.readString();
        this.status = in.readString();
        this.projectUserUid = in.readString();
        this.projectUserName = in.readString();
        this.filterProjectUid = in.readString();
    }

    public static final Creator<ProjectQueryRequest> CREATOR = new Creator<ProjectQueryRequest>() {
        @Override
        public ProjectQueryRequest createFromParcel(Parcel source) {
            return new ProjectQueryRequest(source);
        }

        @Override
        public ProjectQueryRequest[] newArray(int size) {
            return new ProjectQueryRequest[size];
        }
    };
}
