/*
 * Result of an upgrade check: whether an upgrade is needed, an upgrade type, and a list of
 * UpgradeListBean entries, one per app store release. Both classes implement Parcelable by hand.
 * Each writeToParcel writes its fields in a fixed order, and the matching Parcel constructor reads
 * them back in that same order, so the two must always be changed together. The outer class writes
 * its list through writeTypedList, so each entry is stored by UpgradeListBean's own writeToParcel.
 */
package com.brarotia.insite.domain.update;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VersionInfoBean implements Parcelable {
    public boolean needUpgrade;
    public List<UpgradeListBean> upgradeList;

    public int upgradeType;


    public static class UpgradeListBean implements Parcelable {
        //new version                        新版本
        public int appOsType;               //0:安卓  1:ios
        public int appUpgradeType;          //0:有新版本更新升级 null:没有更新升级
        public int appUpgradeMode;          //0:提示更新  1:强制更新
        public String appStoreCode;         //唯一标识一个应用市场
        public String appStoreName;         //应用市场名字
        public String appUpgradeTime;       //上线时间
        public String appVersion;           //版本号
        public String appAddress;           //更新地址
        public String appUpgradeRemarks;    //升级内容描述

        public UpgradeListBean() {

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This is the wire order: address, os type, store code, store name, mode, remarks,
            // time, type, then version. The constructor below must read the fields identically.
            dest.writeString(this.appAddress);
            dest.writeInt(this.appOsType);
            dest.writeString(this.appStoreCode);
            dest.writeString(this.appStoreName);
            dest.writeInt(this.appUpgradeMode);
            dest.writeString(this.appUpgradeRemarks);
            dest.writeString(this.appUpgradeTime);
            dest.writeInt(this.appUpgradeType);
            dest.writeString(this.appVersion);
        }

        /**
         * Reads strings and ints in exactly the order written above; swapping two reads would push
         * each later value into the wrong field or misread an int as a string.
         */
        public UpgradeListBean(Parcel in) {
            this.appAddress = in.readString();
            this.appOsType = in.readInt();
            this.appStoreCode = in.readString();
            this.appStoreName = in.readString();
            this.appUpgradeMode = in.readInt();
            this.appUpgradeRemarks = in.readString();
            this.appUpgradeTime = in.readString();
            this.appUpgradeType = in.readInt();
            this.appVersion = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Creator that Android uses to rebuild entries. createTypedArrayList in VersionInfoBean
         * calls it once per list element.
         */
        public static final Creator<UpgradeListBean> CREATOR = new Creator<UpgradeListBean>() {
            @Override
            public UpgradeListBean createFromParcel(Parcel source) {
                return new UpgradeListBean(source);
            }

            @Override
            public UpgradeListBean[] newArray(int size) {
                return new UpgradeListBean[size];
            }
        };
    }

    public VersionInfoBean() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // needUpgrade is written as a single byte, 1 for true and 0 for false, and read back with
        // any nonzero byte as true.
        dest.writeByte(this.needUpgrade ? (byte) 1 : (byte) 0);
        dest.writeInt(this.upgradeType);
        // writeTypedList writes the list size and then each entry. A null list is written as a
        // marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.upgradeList);
    }

    public VersionInfoBean(Parcel in) {
        this.needUpgrade = in.readByte() != 0;
        this.upgradeType = in.readInt();
        // Pairs with writeTypedList above: it builds a new list and creates each entry through
        // UpgradeListBean.CREATOR.
        this.upgradeList = in.createTypedArrayList(UpgradeListBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creator that Android uses to rebuild a VersionInfoBean from a Parcel and to allocate typed
     * arrays of it.
     */
    public static final Creator<VersionInfoBean> CREATOR = new Creator<VersionInfoBean>() {
        @Override
        public VersionInfoBean createFromParcel(Parcel source) {
            return new VersionInfoBean(source);
        }

        @Override
        public VersionInfoBean[] newArray(int size) {
            return new VersionInfoBean[size];
        }
    };
}
