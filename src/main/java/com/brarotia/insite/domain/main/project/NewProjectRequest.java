/*
 * Carries the fields of a project being created or edited, plus its attachments and three people
 * lists, and lets the whole object pass between Android components as a Parcel. writeToParcel
 * writes the scalar fields first and then the four lists. The Parcel constructor reads them back
 * in exactly that sequence, and CREATOR hands that constructor to the platform. Attachment entries
 * use the nested FilesBean, party-A people use PartAUserBean, and both the manager and member
 * lists use UsersBean, each rebuilt through its own CREATOR.
 */
package com.brarotia.insite.domain.main.project;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarotia.insite.domain.communicate.UsersBean;

import java.util.List;

public class NewProjectRequest implements Parcelable {


    /**
     * addr : string
     * areaCode : string
     * areaCodes : string
     * areaName : string
     * buildArea : string
     * createTime : string
     * creator : string
     * endTime : string
     * isDelete : 0
     * operator : string
     * projectCodeExt : string
     * projectDay : 0
     * projectName : string
     * remark : string
     * sellerCode : string
     * startTime : string
     * status : string
     * statusValue : string
     * uid : string
     * updateTime : string
     * zid : 0
     */
    public String addr; //项目地址
    public String areaCode; //区域编码
    public String areaCodes;
    public String areaName;
    public String buildArea; //项目工地面积
    public String createTime;
    public String creator;
    public String endTime; //项目结束时间
    public int isDelete;
    /**
     * lng and lat are kept as strings. In the parcel they come after updateTime, not at their
     * position in this declaration list.
     */
    public String lng; //经度
    public String lat; //纬度
    public String operator;
    public String projectCodeExt; //项目编号
    public String projectDay; //首次工作日
    public String projectName; //项目名称
    public String remark; //地址备注
    public String sellerCode; //app端来源编码
    public String startTime; //项目开始时间
    public String status; //项目状态码
    public String statusValue;
    public String uid; //项目的全球唯一id
    public String updateTime;
    public String defaultImage; //默认图片
    public int zid;

    public List<FilesBean> files; //项目附件
    /**
     * The manager and member lists share the UsersBean type, so only their slot in the parcel
     * tells them apart.
     */
    public List<UsersBean> projectManger; //项目经理
    public List<PartAUserBean> partyA; //甲方
    public List<UsersBean> projectUsers; //项目其他成员

    /**
     * The no-argument constructor leaves every field at its Java default, with null lists and zero
     * ints, for code that sets fields directly.
     */
    public NewProjectRequest() {
    }

    /**
     * An attachment entry. Its three strings are parcelled as name, path, uid and read back in
     * that same order.
     */
    public static class FilesBean implements Parcelable {

        /**
         * name : string 名称
         * path : string 附件地址
         * uid : string 浅层次id
         */

        public String name;
        public String path;
        public String uid;

        public FilesBean() {
        }

        /**
         * Returning zero tells the platform that the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.path);
            dest.writeString(this.uid);
        }

        public FilesBean(Parcel in) {
            this.name = in.readString();
            this.path = in.readString();
            this.uid = in.readString();
        }

        public static final Creator<FilesBean> CREATOR = new Creator<FilesBean>() {
            @Override
            public FilesBean createFromParcel(Parcel source) {
                return new FilesBean(source);
            }

            @Override
            public FilesBean[] newArray(int size) {
                return new FilesBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the parcel format. The Parcel constructor must read field for field in
     * the same order, using the matching read method, or every later value is taken from the wrong
     * position. A new field needs matching positions in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addr);
        dest.writeString(this.areaCode);
        dest.writeString(this.areaCodes);
        dest.writeString(this.areaName);
        dest.writeString(this.buildArea);
        dest.writeString(this.createTime);
        dest.writeString(this.creator);
        dest.writeString(this.endTime);
        // isDelete and zid are ints, so they are written with writeInt and must be read with
        // readInt.
        dest.writeInt(this.isDelete);
        dest.writeString(this.operator);
        dest.writeString(this.projectCodeExt);
        dest.writeString(this.projectDay);
        dest.writeString(this.projectName);
        dest.writeString(this.remark);
        dest.writeString(this.sellerCode);
        dest.writeString(this.startTime);
        dest.writeString(this.status);
        dest.writeString(this.statusValue);
        dest.writeString(this.uid);
        dest.writeString(this.updateTime);
        dest.writeString(this.lng);
        dest.writeString(this.lat);
        dest.writeString(this.defaultImage);
        dest.writeInt(this.zid);
        // writeTypedList marks a null list, so createTypedArrayList returns null again on the
        // reading side rather than an empty list.
        dest.writeTypedList(this.files);
        // partyA is written before projectManger, the reverse of their declaration order, and the
        // reader follows this write order.
        dest.writeTypedList(this.partyA);
        dest.writeTypedList(this.projectManger);
        dest.writeTypedList(this.projectUsers);
    }

    public NewProjectRequest(Parcel in) {
        this.addr = in.readString();
        this.areaCode = in.readString();
        this.areaCodes = in.readString();
        this.areaName = in.readString();
        this.buildArea = in.readString();
        this.createTime = in.readString();
        this.creator = in.readString();
        this.endTime = in.readString();
        this.isDelete = in.readInt();
        this.operator = in.readString();
        this.projectCodeExt = in.readString();
        this.projectDay = in.readString();
        this.projectName = in.readString();
        this.remark = in.readString();
        this.sellerCode = in.readString();
        this.startTime = in.readString();
        this.status = in.readString();
        this.statusValue = in.readString();
        this.uid = in.readString();
        this.updateTime = in.readString();
        this.lng = in.readString();
        this.lat = in.readString();
        this.defaultImage = in.readString();
        this.zid = in.readInt();
        // Each list is rebuilt with the CREATOR of its own element type. Using another type's
        // CREATOR would misread the element fields.
        this.files = in.createTypedArrayList(FilesBean.CREATOR);
        this.partyA = in.createTypedArrayList(PartAUserBean.CREATOR);
        this.projectManger = in.createTypedArrayList(UsersBean.CREATOR);
        this.projectUsers = in.createTypedArrayList(UsersBean.CREATOR);
    }

    /**
     * The platform looks up this static CREATOR to rebuild NewProjectRequest objects and arrays
     * from a parcel.
     */
    public static final Creator<NewProjectRequest> CREATOR = new Creator<NewProjectRequest>() {
        @Override
        public NewProjectRequest createFromParcel(Parcel source) {
            return new NewProjectRequest(source);
        }

        @Override
        public NewProjectRequest[] newArray(int size) {
            return new NewProjectRequest[size];
        }
    };
}
