/*
 * Holds the filters and paging for a work order list query and can travel in a Parcel. A new
 * request asks for page 1 with 10 rows and has every filter null. writeToParcel writes the fields
 * in alphabetical order, and QueryOrderListRequest(Parcel) reads them back in that same order.
 */
package com.brarotia.insite.domain.main.order;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryOrderListRequest implements Parcelable {

    public String creatorName;

    public String projectName;

    public String status;

    /**
     * These defaults ask for the first page of ten rows. Only the empty constructor keeps them,
     * because the Parcel constructor overwrites both values.
     */
    public int pageSize = 10;
    // 是否已评价
    public String isEvaluated;
    public int pageNum = 1;

    // 工单编号
    public String workOrderCode;

    // 类型
    public String type;


    //完工时间 起始
    public String completeTimeStart;

    //完工时间 结束
    public String completeTimeEnd;

    // 确认时间
    public String confirmTimeStart;
    //确认时间结束
    public String confirmTimeEnd;

    //创建时间
    public String createTimeStart;
    //创建结束时间
    public String createTimeEnd;

    //处理人
    public String processorName;
    public String processorUid;

    public QueryOrderListRequest() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.completeTimeEnd);
        dest.writeString(this.completeTimeStart);
        dest.writeString(this.confirmTimeEnd);
        dest.writeString(this.confirmTimeStart);
        dest.writeString(this.createTimeEnd);
        dest.writeString(this.createTimeStart);
        dest.writeString(this.creatorName);
        dest.writeString(this.isEvaluated);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.processorName);
        dest.writeString(this.processorUid);
        dest.writeString(this.projectName);
        dest.writeString(this.status);
        dest.writeString(this.type);
        dest.writeString(this.workOrderCode);
    }

    public QueryOrderListRequest(Parcel in) {
        this.completeTimeEnd = in.readString();
        this.completeTimeStart = in.readString();
        this.confirmTimeEnd = in.readString();
        this.confirmTimeStart = in.readString();
        this.createTimeEnd = in.readString();
        this.createTimeStart = in.readString();
        this.creatorName = in.readString();
        this.isEvaluated = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.processorName = in.readString();
        this.processorUid = in.readString();
        this.projectName = in.readString();
        this.status = in.readString();
        this.type = in.readString();
        this.workOrderCode = in.readString();
    }

    public static final Creator<QueryOrderListRequest> CREATOR = new Creator<QueryOrderListRequest>() {
        @Override
        public QueryOrderListRequest createFromParcel(Parcel source) {
            return new QueryOrderListRequest(source);
        }

        @Override
        public QueryOrderListRequest[] newArray(int size) {
            return new QueryOrderListRequest[size];
        }
    };
}
