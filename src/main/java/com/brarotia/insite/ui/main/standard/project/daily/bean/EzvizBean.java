/*
 * Holds one camera device record (its channel, names, serial, live-stream addresses, flags, owning
 * project and timestamps) and carries it through a Parcel. writeToParcel and the Parcel
 * constructor walk the same 21 fields in the same order, 15 strings and 6 ints. CREATOR turns a
 * Parcel back into an instance through that constructor. The no-argument constructor leaves every
 * string null and every int 0.
 */
package com.brarotia.insite.ui.main.standard.project.daily.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EzvizBean implements Parcelable {
    public String channelName;
    public int channelNo; //设备channelNo号
    public String createTime;
    public String creator;
    public String deviceName; //设备名称(别名)
    public String deviceSerial; //设备序列号
    public String ezopenHdLive; //高清地址
    public String ezopenLive; //标清地址
    public int isDelete;
    public int isEncrypt; //是否加密
    public String isShared;
    public String operator;
    public int permission;
    public String picUrl;
    public String projectDeviceUid;
    public String projectUid;
    public String sellerCode;
    public int status; //设备在线状态
    public String updateTime;
    public int videoLevel; //视频清晰度
    public String validateCode;


    /**
     * Reads fields in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so a field added or moved on only one side makes every later value land in the wrong
     * field.
     */
    public EzvizBean(Parcel in) {
        channelName=in.readString();
        channelNo = in.readInt();
        createTime=in.readString();
        creator=in.readString();
        deviceName=in.readString();
        deviceSerial=in.readString();
        ezopenHdLive=in.readString();
        ezopenLive=in.readString();
        isDelete = in.readInt();
        isEncrypt = in.readInt();
        isShared=in.readString();
        operator=in.readString();
        permission = in.readInt();
        picUrl=in.readString();
        projectDeviceUid=in.readString();
        projectUid=in.readString();
        sellerCode=in.readString();
        status = in.readInt();
        updateTime=in.readString();
        videoLevel = in.readInt();
        validateCode=in.readString();
        
    }

    public EzvizBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(channelName);
        parcel.writeInt(channelNo);
        parcel.writeString(createTime);
        parcel.writeString(creator);
        parcel.writeString(deviceName);
        parcel.writeString(deviceSerial);
        parcel.writeString(ezopenHdLive);
        parcel.writeString(ezopenLive);
        parcel.writeInt(isDelete);
        parcel.writeInt(isEncrypt);
        parcel.writeString(isShared);
        parcel.writeString(operator);
        parcel.writeInt(permission);
        parcel.writeString(picUrl);
        parcel.writeString(projectDeviceUid);
        parcel.writeString(projectUid);
        parcel.writeString(sellerCode);
        parcel.writeInt(status);
        parcel.writeString(updateTime);
        parcel.writeInt(videoLevel);
        parcel.writeString(validateCode);
    }

    public static final Creator<EzvizBean> CREATOR = new Creator<EzvizBean>() {
        @Override
        public EzvizBean createFromParcel(Parcel in) {
            return new EzvizBean(in);
        }

        @Override
        public EzvizBean[] newArray(int size) {
            return new EzvizBean[size];
        }
    };

}
