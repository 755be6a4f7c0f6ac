/*
 * Holds the detail of one project, including location, schedule counters, status, permission code,
 * attachments and three people lists, and makes it parcelable for passing between Android
 * components. writeToParcel writes the scalar fields in its own fixed order, which differs from
 * declaration order, and then the four lists. The Parcel constructor reads them back in the same
 * order, and CREATOR exposes that constructor. ProjectQueryLatlngBean reuses this class as its
 * list element type.
 */
package com.brarotia.insite.domain.main.project;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarotia.insite.domain.communicate.UsersBean;

import java.util.List;

public class ProjectDetailBean implements Parcelable {


    /**
     * lng : 0.0
     * lat : 0.0
     * uid : string
     * projectName : string
     * addr : string
     * cityCode : string
     * progressDay : 0
     * projectDay : 0
     * startTime : string
     * endTime : string
     * remark : string
     * status : string
     * statusName : string
     * distance : string
     * projectCodeExt : string
     * permissionCode : 0
     * areaCode : string
     * areaCodes : string
     * areaName : string
     * buildArea : string
     * isNameModitifyed : true
     * files : [{"fileType":"string","name":"string","path":"string","remark":"string","uid":"string"}]
     * defaultImage : 默认图片
     */

    public double lng; //经度
    /**
     * lng and lat are doubles here, unlike the string coordinates in NewProjectRequest and
     * ProjectQueryRequest.
     */
    public double lat; //纬度
    public String uid; //唯一标识（浅表 ）
    public String projectName; //项目名称
    public String addr; //详细地址位置
    public String cityCode; //详细地址
    public int progressDay; //距离多少天
    public int projectDay; //距离多少天
    public String startTime; //开工日期
    public String endTime; //预计完成日期
    public String remark; //项目描述
    /**
     * status keeps the raw string code, and statusName carries its name alongside it.
     */
    public String status; //'项目状态：0 准备中，45 施工关闭，46 施工中，47 施工暂停，48 竣工，95 项目删除'
    public String statusName; //项目状态名称
    public String distance; //距离
    public String projectCodeExt; //项目编号
    public int permissionCode; //权限码
    public String areaCode; //地区编码
    public String areaCodes; //地区编码
    public String areaName; //地区名称
    public String buildArea; //项目施工面积
    /**
     * Parcelled as one byte, 1 for true and 0 for false.
     */
    public boolean isNameModitifyed; //是否可以修改了项目名称
    public String defaultImage; //默认图片

    public List<FilesBean> files;
    /**
     * auser uses PartAUserBean while the other two people lists use UsersBean. Each list must be
     * rebuilt with its own element CREATOR.
     */
    public List<PartAUserBean> auser;
    public List<UsersBean> projectManger;
    public List<UsersBean> projectUsers;

    public ProjectDetailBean(){};


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * An attachment entry for the detail view that has fileType and remark besides name, path and
     * uid. It is separate from NewProjectRequest.FilesBean, so the two have different parcel
     * layouts and CREATORs.
     */
    public static class FilesBean implements Parcelable {

        /**
         * fileType : string
         * name : string
         * path : string
         * remark : string
         * uid : string
         */

        public String fileType;
        public String name;
        public String path;
        public String remark;
        public String uid;

        public FilesBean(){};


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the five strings in declaration order, and the Parcel constructor below reads
         * them in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.fileType);
            dest.writeString(this.name);
            dest.writeString(this.path);
            dest.writeString(this.remark);
            dest.writeString(this.uid);
        }

        public FilesBean(Parcel in) {
            this.fileType = in.readString();
            this.name = in.readString();
            this.path = in.readString();
            this.remark = in.readString();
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

    /**
     * Order matters here, because the constructor below reads the same fields in the same
     * sequence. Moving or inserting a write without the matching read shifts every value after it.
     * For example, lat is written before lng, and swapping only one side would put the latitude
     * into lng.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addr);
        dest.writeString(this.areaCode);
        dest.writeString(this.areaCodes);
        dest.writeString(this.areaName);
        dest.writeString(this.buildArea);
        dest.writeString(this.cityCode);
        dest.writeString(this.endTime);
        // The boolean is stored as a byte, 1 or 0, and the reader maps any nonzero byte back to
        // true.
        dest.writeByte(this.isNameModitifyed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.permissionCode);
        dest.writeString(this.projectCodeExt);
        dest.writeInt(this.progressDay);
        dest.writeInt(this.projectDay);
        dest.writeString(this.projectName);
        dest.writeString(this.remark);
        dest.writeString(this.startTime);
        dest.writeString(this.status);
        dest.writeString(this.statusName);
        dest.writeString(this.uid);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeString(this.distance);
        dest.writeString(this.defaultImage);
        // A null list survives the round trip as null, because writeTypedList marks it and
        // createTypedArrayList returns null for that mark.
        dest.writeTypedList(this.auser);
        dest.writeTypedList(this.files);
        dest.writeTypedList(this.projectManger);
        dest.writeTypedList(this.projectUsers);
    }

    public ProjectDetailBean(Parcel in) {
        this.addr = in.readString();
        this.areaCode = in.readString();
        this.areaCodes = in.readString();
        this.areaName = in.readString();
        this.buildArea = in.readString();
        this.cityCode = in.readString();
        this.endTime = in.readString();
        this.isNameModitifyed = in.readByte() != 0;
        this.permissionCode = in.readInt();
        this.projectCodeExt = in.readString();
        this.progressDay = in.readInt();
        this.projectDay = in.readInt();
        this.projectName = in.readString();
        this.remark = in.readString();
        this.startTime = in.readString();
        this.status = in.readString();
        this.statusName = in.readString();
        this.uid = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.distance = in.readString();
        this.defaultImage = in.readString();
        // auser is read first among the lists, matching its write position ahead of files.
        this.auser = in.createTypedArrayList(PartAUserBean.CREATOR);
        this.files = in.createTypedArrayList(FilesBean.CREATOR);
        this.projectManger = in.createTypedArrayList(UsersBean.CREATOR);
        this.projectUsers = in.createTypedArrayList(UsersBean.CREATOR);
    }

    /**
     * The platform uses this static CREATOR to rebuild single objects and arrays of this class.
     */
    public static final Creator<ProjectDetailBean> CREATOR = new Creator<ProjectDetailBean>() {
        @Override
        public ProjectDetailBean createFromParcel(Parcel source) {
            return new ProjectDetailBean(source);
        }

        @Override
        public ProjectDetailBean[] newArray(int size) {
            return new ProjectDetailBean[size];
        }
    };
}
