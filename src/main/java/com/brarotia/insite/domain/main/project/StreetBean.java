/*
 * Models an area node with nested child areas for a wheel selector and makes the whole tree
 * parcelable. The LinkageFirst and LinkageSecond methods expose areaCode as the id, areaName as
 * the name and children as the next level. writeToParcel writes the node and then its children
 * list, which writes each child the same way, so one parcel holds the full subtree. The
 * constructor rebuilds that subtree recursively through CREATOR.
 */
package com.brarotia.insite.domain.main.project;

import android.os.Parcel;
import android.os.Parcelable;

import com.common.widget.wheel.entity.LinkageFirst;
import com.common.widget.wheel.entity.LinkageSecond;

import java.util.List;

/**
 * 二级滑动实体
 */
public class StreetBean implements LinkageFirst<StreetBean>, LinkageSecond<StreetBean>, Parcelable {

    public StreetBean(){};

    public String uid; //浅层编码
    public int zid; //id
    public String areaCode; //地址编码
    public String areaName; //地名名称
    public List<StreetBean> children;

    @Override
    public Object getId() {
        // The id is areaCode, not uid or zid.
        return areaCode;
    }

    @Override
    public String getName() {
        return areaName;
    }

    @Override
    public List getSeconds() {
        return children;
    }

    @Override
    public List getThirds() {
        return children;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.zid);
        dest.writeString(this.uid);
        dest.writeString(this.areaCode);
        dest.writeString(this.areaName);
        // Recursion stops at nodes whose children list is null or empty.
        dest.writeTypedList(this.children);
    }

    public StreetBean(Parcel in) {
        this.zid = in.readInt();
        this.uid = in.readString();
        this.areaCode = in.readString();
        this.areaName = in.readString();
        this.children = in.createTypedArrayList(StreetBean.CREATOR);
    }

    public static final Creator<StreetBean> CREATOR = new Creator<StreetBean>() {
        @Override
        public StreetBean createFromParcel(Parcel source) {
            return new StreetBean(source);
        }

        @Override
        public StreetBean[] newArray(int size) {
            return new StreetBean[size];
        }
    };
}
