/*
 * Holds one page of work order results: the current page, the page and record totals, and the list
 * of rows. Only the row type ListBean is Parcelable, so single rows can move in a Parcel but the
 * page wrapper cannot. Each row writes its fields in writeToParcel and reads them back in the same
 * order in its Parcel constructor.
 */
package com.brarotia.insite.domain.main.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QuerOrderListBean {


    /**
     * curPage, pageTotal and recordTotal are stored as given, with nothing here tying them
     * together.
     */
    public int curPage;
    public int pageTotal;
    public int recordTotal;
    public List<ListBean> list;

    public static class ListBean implements Parcelable {

        // 完工时间
        public String completeTime;
        // 确认完工时间
        public String confirmTime;
        // 创建时间
        public String createTime;
        // 工单创建人姓名
        public String creatorName;
        // 故障描述
        public String faultDescription;
        // 是否已评
        public boolean isEvaluated;
        // 是否优先
        public boolean isPriority;
        // 处理人
        public String processorName;
        // 项目名
        public String projectName;
        // 状态
        public String statusExt;
        // 工单类型
        public String typeExt;
        // 工单uid
        public String uid;

        // 工单code
        public String workOrderCode;

        /**
         * Leaves every string null and both booleans false.
         */
        public ListBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(uid);
            parcel.writeString(workOrderCode);
            parcel.writeString(statusExt);
            parcel.writeString(projectName);
            parcel.writeString(creatorName);
            parcel.writeString(createTime);
            parcel.writeString(processorName);
            parcel.writeString(completeTime);
            parcel.writeString(confirmTime);
            // Each boolean is written as one byte, 1 or 0, and comes back as true for any nonzero
            // byte.
            parcel.writeByte((byte) (isEvaluated ? 1 : 0));
            parcel.writeByte((byte) (isPriority ? 1 : 0));
            parcel.writeString(typeExt);
            parcel.writeString(faultDescription);
        }

        public ListBean(Parcel in) {
            uid = in.readString();
            workOrderCode = in.readString();
            statusExt = in.readString();
            projectName = in.readString();
            creatorName = in.readString();
            createTime = in.readString();
            processorName = in.readString();
            completeTime = in.readString();
            confirmTime = in.readString();
            isEvaluated = in.readByte() != 0;
            isPriority = in.readByte() != 0;
            typeExt = in.readString();
            faultDescription = in.readString();
        }

        /**
         * Parcel helpers use this to rebuild rows one by one.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
