/*
 * Carries a company member between screens as a Parcelable. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, ending with the department list. CREATOR
 * rebuilds single members and arrays of them. DeptBean follows the same pattern for its one name
 * field, and the member's dept list is written as a typed list and read back through
 * DeptBean.CREATOR.
 */
package com.brarotia.insite.domain.communicate;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A company member as the address book lists them, and as a picked person is passed back between
 * screens. letter is set on the client: the group letter, and for a group header row the only
 * field set.
 */
public class UsersBean implements Parcelable {

    public String uid;
    public String userName;
    public String realName;
    public String mobile;
    public String position;
    public String headImg;
    public String handImg;
    public String letter;
    public List<DeptBean> dept;

    public UsersBean() {
    }

    protected UsersBean(Parcel in) {
        // Reads must match writeToParcel field for field. Adding, removing or reordering a field
        // on only one side shifts every later value.
        uid = in.readString();
        userName = in.readString();
        realName = in.readString();
        mobile = in.readString();
        position = in.readString();
        headImg = in.readString();
        handImg = in.readString();
        letter = in.readString();
        // createTypedArrayList returns null when a null list was written, so a member without
        // departments keeps dept null.
        dept = in.createTypedArrayList(DeptBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(userName);
        dest.writeString(realName);
        dest.writeString(mobile);
        dest.writeString(position);
        dest.writeString(headImg);
        dest.writeString(handImg);
        dest.writeString(letter);
        // writeTypedList accepts a null list and records it as null.
        dest.writeTypedList(dept);
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields holds a file descriptor.
        return 0;
    }

    public static final Creator<UsersBean> CREATOR = new Creator<UsersBean>() {
        @Override
        public UsersBean createFromParcel(Parcel in) {
            return new UsersBean(in);
        }

        @Override
        public UsersBean[] newArray(int size) {
            // Array form used by Parcel's typed-array reads; every entry starts as null.
            return new UsersBean[size];
        }
    };

    /**
     * A department the member belongs to.
     */
    public static class DeptBean implements Parcelable {
        public String name;

        public DeptBean() {
        }

        protected DeptBean(Parcel in) {
            // The only field, read in the same place writeToParcel below writes it.
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DeptBean> CREATOR = new Creator<DeptBean>() {
            @Override
            public DeptBean createFromParcel(Parcel in) {
                return new DeptBean(in);
            }

            @Override
            public DeptBean[] newArray(int size) {
                return new DeptBean[size];
            }
        };
    }
}
