/*
 * Describes one party-A person on a project and makes that person parcelable. This lets
 * NewProjectRequest.partyA and ProjectDetailBean.auser carry such entries in their typed lists.
 * writeToParcel and the Parcel constructor walk the nine fields in the same order, and CREATOR
 * lets those outer classes rebuild each entry.
 */
package com.brarotia.insite.domain.main.project;

import android.os.Parcel;
import android.os.Parcelable;

public class PartAUserBean implements Parcelable {

    public PartAUserBean(){};

    public String mobile;
    public String position;
    public int projectPositionType;
    public String projectUserUid;
    public String realName;
    public String remark;
    public String uid;
    public String userName;
    public String wechatId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mobile);
        dest.writeString(this.position);
        // projectPositionType is the only int among the strings. Its writeInt must line up with
        // the readInt at the same position in the constructor.
        dest.writeInt(this.projectPositionType);
        dest.writeString(this.projectUserUid);
        dest.writeString(this.realName);
        dest.writeString(this.remark);
        dest.writeString(this.uid);
        dest.writeString(this.userName);
        dest.writeString(this.wechatId);
    }

    public PartAUserBean(Parcel in) {
        this.mobile = in.readString();
        this.position = in.readString();
        this.projectPositionType = in.readInt();
        this.projectUserUid = in.readString();
        this.realName = in.readString();
        this.remark = in.readString();
        this.uid = in.readString();
        this.userName = in.readString();
        this.wechatId = in.readString();
    }

    /**
     * createTypedArrayList calls this CREATOR once for each list entry.
     */
    public static final Creator<PartAUserBean> CREATOR = new Creator<PartAUserBean>() {
        @Override
        public PartAUserBean createFromParcel(Parcel source) {
            return new PartAUserBean(source);
        }

        @Override
        public PartAUserBean[] newArray(int size) {
            return new PartAUserBean[size];
        }
    };
}
