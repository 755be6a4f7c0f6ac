/*
 * Carries a user's profile, the companies the user can switch to, share entries and version info,
 * and moves all of it through an Android Parcel. Each of the three Parcelable classes writes its
 * fields in a fixed order in writeToParcel and reads them back in that same order in its Parcel
 * constructor. Each CREATOR hands its constructor to the framework. The outer class nests the
 * other two through typed lists, so one parcel carries the whole tree.
 */
package com.brarotia.insite.domain.main.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarotia.insite.domain.update.VersionInfoBean;

import java.util.ArrayList;

public class CenterBean implements Parcelable {


    /**
     * Parcel has no boolean slot in use here, so writeToParcel stores each flag as one byte: 1 for
     * true and 0 for false.
     */
    public boolean canModifyMobile;

    public boolean canModifyRealName;

    public String companyName;

    public String contactPhone;

    public String email;

    public String mobile;

    public String position;

    public String realName;

    public String sellerUid;

    public String sex;

    public int type;

    public String userHeadImg;

    public String userName;

    public String userUid;

    public String wechatId;

    /**
     * A nested Parcelable that is written together with its class name, so readParcelable can
     * rebuild it through the VersionInfoBean class loader.
     */
    public VersionInfoBean versionInfo;


    public static class ChangeCompanyListBean implements Parcelable {


        /**
         * Lets createTypedArrayList in CenterBean(Parcel) rebuild each element of
         * changeCompanyList.
         */
        public static final Creator<ChangeCompanyListBean> CREATOR = new Creator<ChangeCompanyListBean>() {
            @Override
            public ChangeCompanyListBean createFromParcel(Parcel source) {
                return new ChangeCompanyListBean(source);
            }

            @Override
            public ChangeCompanyListBean[] newArray(int size) {
                return new ChangeCompanyListBean[size];
            }
        };
        public String companyLogo;

        public String companyName;

        public String sellerUid;

        /**
         * Leaves all three strings null so that callers can fill the fields directly.
         */
        public ChangeCompanyListBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(companyLogo);
            parcel.writeString(companyName);
            parcel.writeString(sellerUid);
        }

        public ChangeCompanyListBean(Parcel in) {
            companyLogo = in.readString();
            companyName = in.readString();
            sellerUid = in.readString();
        }
    }

    public ArrayList<ChangeCompanyListBean> changeCompanyList;


    public static class ShareListBean implements Parcelable {


        public static final Creator<ShareListBean> CREATOR = new Creator<ShareListBean>() {
            @Override
            public ShareListBean createFromParcel(Parcel source) {
                return new ShareListBean(source);
            }

            @Override
            public ShareListBean[] newArray(int size) {
                return new ShareListBean[size];
            }
        };
        /**
         * ShareListBean has the same thirteen fields as ShareAppBean, but only this type can
         * travel in a Parcel.
         */
        public String createTime;

        public String creator;

        public int isDelete;

        public String operator;

        public String sellerCode;

        public String shareContent;

        public int shareContentType;

        public String shareSubTitle;

        public String shareTitle;

        public int shareType;

        public String shareUid;

        public String shareUrl;

        public String updateTime;

        public ShareListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(createTime);
            parcel.writeString(creator);
            parcel.writeInt(isDelete);
            parcel.writeString(operator);
            parcel.writeString(sellerCode);
            parcel.writeString(shareContent);
            parcel.writeInt(shareContentType);
            parcel.writeString(shareSubTitle);
            parcel.writeString(shareTitle);
            parcel.writeInt(shareType);
            parcel.writeString(shareUid);
            parcel.writeString(shareUrl);
            parcel.writeString(updateTime);
        }

        public ShareListBean(Parcel in) {
            createTime = in.readString();
            creator = in.readString();
            isDelete = in.readInt();
            operator = in.readString();
            sellerCode = in.readString();
            shareContent = in.readString();
            shareContentType = in.readInt();
            shareSubTitle = in.readString();
            shareTitle = in.readString();
            shareType = in.readInt();
            shareUid = in.readString();
            shareUrl = in.readString();
            updateTime = in.readString();
        }
    }

    public ArrayList<ShareListBean> shareList;

    public CenterBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.canModifyMobile ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canModifyRealName ? (byte) 1 : (byte) 0);
        dest.writeString(this.companyName);
        dest.writeString(this.contactPhone);
        dest.writeString(this.email);
        dest.writeString(this.mobile);
        dest.writeString(this.position);
        dest.writeString(this.realName);
        dest.writeString(this.sellerUid);
        dest.writeString(this.sex);
        dest.writeInt(this.type);
        dest.writeString(this.userHeadImg);
        dest.writeString(this.userName);
        dest.writeString(this.userUid);
        dest.writeParcelable(this.versionInfo, flags);
        dest.writeString(this.wechatId);
        // A null list is written as a count of -1, so createTypedArrayList returns null rather
        // than an empty list.
        dest.writeTypedList(this.changeCompanyList);
        dest.writeTypedList(this.shareList);
    }

    public CenterBean(Parcel in) {
        // Any nonzero byte reads as true, so the 1 or 0 written above comes back unchanged.
        this.canModifyMobile = in.readByte() != 0;
        this.canModifyRealName = in.readByte() != 0;
        this.companyName = in.readString();
        this.contactPhone = in.readString();
        this.email = in.readString();
        this.mobile = in.readString();
        this.position = in.readString();
        this.realName = in.readString();
        this.sellerUid = in.readString();
        this.sex = in.readString();
        this.type = in.readInt();
        this.userHeadImg = in.readString();
        this.userName = in.readString();
        this.userUid = in.readString();
        // readParcelable needs a class loader that can resolve the class name stored by
        // writeParcelable, and VersionInfoBean's loader supplies it.
        this.versionInfo = in.readParcelable(VersionInfoBean.class.getClassLoader());
        this.wechatId = in.readString();
        // Each element is built by the nested CREATOR, so the element type must match what
        // writeTypedList wrote.
        this.changeCompanyList = in.createTypedArrayList(ChangeCompanyListBean.CREATOR);
        this.shareList = in.createTypedArrayList(ShareListBean.CREATOR);
    }

    /**
     * createFromParcel delegates to CenterBean(Parcel), and newArray supplies typed arrays.
     */
    public static final Creator<CenterBean> CREATOR = new Creator<CenterBean>() {
        @Override
        public CenterBean createFromParcel(Parcel source) {
            return new CenterBean(source);
        }

        @Override
        public CenterBean[] newArray(int size) {
            return new CenterBean[size];
        }
    };
}
