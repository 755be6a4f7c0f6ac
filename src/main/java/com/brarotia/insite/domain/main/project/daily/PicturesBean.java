/*
 * Describes one uploaded media file (its paths, URLs, snapshot variants, business purpose and any
 * converted versions) and is Parcelable so lists of them can pass between Android components.
 * writeToParcel and the Parcel constructor handle seventeen values in one fixed order, which
 * differs from the order the fields are declared in, so the two sequences must stay in step.
 * convertFileList travels as a typed list of ConvertFileListBean, so that class's own parcel order
 * is part of this one.
 */
package com.brarotia.insite.domain.main.project.daily;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PicturesBean implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileDownloadUrl);
        dest.writeString(fileFullUrl);
        dest.writeString(fileName);
        dest.writeString(filePath);
        dest.writeString(filePreviewUrl);
        dest.writeString(fileType);
        dest.writeString(fileUid);
        dest.writeString(pathFiftyPixel);
        dest.writeString(pathOnePixel);
        dest.writeString(remarks);
        // businessPurpose is the eleventh value on both sides and the only int; changing its type
        // on one side alone would misalign every later value.
        dest.writeInt(businessPurpose);
        dest.writeString(fileSourceUrl);
        dest.writeString(fileSnapshot);
        dest.writeString(fileSnapshotOnePixel);
        dest.writeString(fileSnapshotFiftyPixel);
        // Parcel writes -1 for a null list, and createTypedArrayList then returns null, so a null
        // list stays null after a restore.
        dest.writeTypedList(convertFileList);
        dest.writeString(videoPlayUrl);
    }

    public static final Creator<PicturesBean> CREATOR = new Creator<PicturesBean>() {
        @Override
        public PicturesBean createFromParcel(Parcel in) {
            return new PicturesBean(in);
        }

        @Override
        public PicturesBean[] newArray(int size) {
            return new PicturesBean[size];
        }

    };

    public PicturesBean(Parcel in) {//反序列化
        fileDownloadUrl = in.readString();
        fileFullUrl = in.readString();
        fileName = in.readString();
        filePath = in.readString();
        filePreviewUrl = in.readString();
        fileType = in.readString();
        fileUid = in.readString();
        pathFiftyPixel = in.readString();
        pathOnePixel = in.readString();
        remarks = in.readString();
        businessPurpose = in.readInt();
        fileSourceUrl = in.readString();
        fileSnapshot = in.readString();
        fileSnapshotOnePixel = in.readString();
        fileSnapshotFiftyPixel = in.readString();
        convertFileList = in.createTypedArrayList(ConvertFileListBean.CREATOR);
        videoPlayUrl = in.readString();
    }
    /**
     * No-arg constructor for building an instance by hand; every field starts as null or 0.
     */
    public PicturesBean() {}

    /**
     * fileName : CrXpE2JP7dyAG6w5AAAbu0qoK10626.jpg
     * filePath : /M00/00/F6/CrXpE2JP7dyAG6w5AAAbu0qoK10626.jpg
     */

    /**
     * fileName : 文件名称
     * fileType : 文件类型
     * remarks : 备注
     */
    //文件访问全路径
    public String fileFullUrl;

    //文件名
    public String fileName;

    //源文件的路径
    public String fileSourceUrl;

    //文件的专属id识别码
    public String fileUid;

    //文件类型
    public String fileType;

    /**
     * 业务用途，数据字典【文件业务用途】，用于区分工程日报、工程日志、值班等模块
     */
    public int businessPurpose;

    //OSS服务器存储块数据文件路径
    public String filePath;

    //预览路径
    public String filePreviewUrl;
    //下载路径
    public String fileDownloadUrl;

    //快照图地址(一倍、两倍)
    public String pathOnePixel;
    //转码快照快照
    public String fileSnapshot;
    //转码快照500快照
    public String fileSnapshotOnePixel;
    //转码快照50快照
    public String fileSnapshotFiftyPixel;

    //快照图地址(50*50)
    public String pathFiftyPixel;

    //视频播放地址
    public String videoPlayUrl;

    //文件扩展
    public String remarks;

    public List<ConvertFileListBean> convertFileList;

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }
}
