/*
 * Profile of the logged-in user: token, identity, contact data, company details, a company list
 * and permissions. It is passed between Android components as a Parcel. writeToParcel and the
 * Parcel constructor handle all 29 fields in the same order, so a new field must be added to both
 * at the same position. The field after email in that order is userEmail, not the declaration
 * order.
 */
package com.brarotia.insite.domain.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarotia.insite.domain.login.QueryCompanyBean;

import java.util.List;

public class UserInfoBean implements Parcelable {

    public String token;
    public String uid;
    public String userCode;
    public String mobile;
    public String sex;
    public String nikeName;
    public int type;
    public int appTheme;
    /**
     * Written with writeTypedList and read with QueryCompanyBean.CREATOR, so QueryCompanyBean must
     * stay Parcelable.
     */
    public List<QueryCompanyBean> companyVos;

    /**
     * String list written with writeStringList and rebuilt with createStringArrayList.
     */
    public List<String> permissions;
    public int dataPermissions;
    public int isExperience;
    public int isPerfect;
    public String userHeadImg;
    public String userEmail;
    public String startToWorkDate;
    public String customerService;
    public String alias;
    public String position;
    public String companyName;
    public String companyCode;
    public String uniformSocialCreditCode;
    public String abbreviateName;
    public String companySize;
    public String companyLogoBig;
    public String companyLogoSmall;
    public String systemInterfacePerson;
    public String interfacePersonPhone;
    public String email;

    public UserInfoBean() {
    }

    /**
     * Builds a brace-wrapped text of all 29 fields, in roughly the same order as the Parcel. Lists
     * print through their own toString, and a null field prints as null.
     */
    @Override
    public String toString() {
        return "{" +
                "abbreviateName='" + abbreviateName + '\'' +
                ", companyCode='" + companyCode + '\'' +
                ", companyLogoBig='" + companyLogoBig + '\'' +
                ", companyLogoSmall='" + companyLogoSmall + '\'' +
                ", companyName='" + companyName + '\'' +
                ", companySize='" + companySize + '\'' +
                ", customerService='" + customerService + '\'' +
                ", dataPermissions=" + dataPermissions +
                ", email='" + email + '\'' +
                ", userEmail='" + userEmail + '\'' +
                ", interfacePersonPhone='" + interfacePersonPhone + '\'' +
                ", isExperience=" + isExperience +
                ", isPerfect=" + isPerfect +
                ", mobile='" + mobile + '\'' +
                ", nikeName='" + nikeName + '\'' +
                ", position='" + position + '\'' +
                ", sex=" + sex +
                ", startToWorkDate='" + startToWorkDate + '\'' +
                ", systemInterfacePerson='" + systemInterfacePerson + '\'' +
                ", token='" + token + '\'' +
                ", type=" + type +
                ", uid='" + uid + '\'' +
                ", uniformSocialCreditCode='" + uniformSocialCreditCode + '\'' +
                ", userCode='" + userCode + '\'' +
                ", userHeadImg='" + userHeadImg + '\'' +
                ", companyVos=" + companyVos +
                ", permissions=" + permissions +
                ", appTheme=" + appTheme +
                ", alias=" + alias +
                '}';
    }

    /**
     * Returns 0 because nothing written to the Parcel needs special handling, such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing starts here. Each write must sit at the same position as its read in the Parcel
        // constructor, or every later field is read from the wrong offset.
        dest.writeString(this.abbreviateName);
        dest.writeString(this.companyCode);
        dest.writeString(this.companyLogoBig);
        dest.writeString(this.companyLogoSmall);
        dest.writeString(this.companyName);
        dest.writeString(this.companySize);
        dest.writeString(this.customerService);
        dest.writeInt(this.dataPermissions);
        dest.writeString(this.email);
        dest.writeString(this.userEmail);
        dest.writeString(this.interfacePersonPhone);
        dest.writeInt(this.isExperience);
        dest.writeInt(this.isPerfect);
        dest.writeString(this.mobile);
        dest.writeString(this.nikeName);
        dest.writeString(this.position);
        dest.writeString(this.sex);
        dest.writeString(this.startToWorkDate);
        dest.writeString(this.systemInterfacePerson);
        dest.writeString(this.token);
        dest.writeInt(this.type);
        dest.writeString(this.uid);
        dest.writeString(this.uniformSocialCreditCode);
        dest.writeString(this.userCode);
        dest.writeString(this.userHeadImg);
        // Writes the list size and then each company through QueryCompanyBean's own writeToParcel;
        // a null list is written as a marker that reads back as null.
        dest.writeTypedList(this.companyVos);
        // writeStringList also records null lists, so createStringArrayList returns null for them.
        dest.writeStringList(this.permissions);
        dest.writeInt(this.appTheme);
        dest.writeString(this.alias);
    }

    /**
     * Reads back in the exact order writeToParcel used, int and string slots included. For
     * example, dataPermissions is the eighth value read and must stay an int read.
     */
    public UserInfoBean(Parcel in) {
        this.abbreviateName = in.readString();
        this.companyCode = in.readString();
        this.companyLogoBig = in.readString();
        this.companyLogoSmall = in.readString();
        this.companyName = in.readString();
        this.companySize = in.readString();
        this.customerService = in.readString();
        this.dataPermissions = in.readInt();
        this.email = in.readString();
        this.userEmail = in.readString();
        this.interfacePersonPhone = in.readString();
        this.isExperience = in.readInt();
        this.isPerfect = in.readInt();
        this.mobile = in.readString();
        this.nikeName = in.readString();
        this.position = in.readString();
        this.sex = in.readString();
        this.startToWorkDate = in.readString();
        this.systemInterfacePerson = in.readString();
        this.token = in.readString();
        this.type = in.readInt();
        this.uid = in.readString();
        this.uniformSocialCreditCode = in.readString();
        this.userCode = in.readString();
        this.userHeadImg = in.readString();
        // Pairs with writeTypedList, creating each company through QueryCompanyBean.CREATOR into a
        // new list.
        this.companyVos = in.createTypedArrayList(QueryCompanyBean.CREATOR);
        this.permissions = in.createStringArrayList();
        this.appTheme = in.readInt();
        this.alias = in.readString();
    }

    /**
     * Creator that Android uses to rebuild a UserInfoBean from a Parcel and to allocate typed
     * arrays of it.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };
}
