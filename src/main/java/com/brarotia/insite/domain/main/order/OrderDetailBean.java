/*
 * Holds one work order's full details: its project, creator, status, evaluation and fault text,
 * plus four lists. Work order logs, fault feedbacks and reject descriptions each hold a sponsor
 * and target, a description, a creation time and their own pictures. All pictures use
 * FaultPicFilesBean. A log's type is an int, while the other two use a String.
 */
package com.brarotia.insite.domain.main.order;

import java.util.List;

public class OrderDetailBean {


    public String completeTime;
    /**
     * When the order was reported, the time its problem shows.
     */
    public String createTime;
    public String creatorMobile;

    public String creatorName;

    public String evaluateContent;
    public int evaluateLevel;

    public String faultDescription;

    public List<WorkOrderLogsBean> workOrderLogs;

    public List<FaultFeedbacksBean> faultFeedbacks;

    public List<FaultPicFilesBean> faultPicFiles;

    /**
     * Has the same shape as FaultFeedbacksBean, field for field.
     */
    public List<FaultRejectDescBean> faultRejectDesc;

    public boolean isEvaluated;

    public String projectAddr;

    public String projectAreaCode;

    public String projectAreaName;

    public String projectName;

    public String workOrderCode;

    public String workOrderType;

    /**
     * The two status strings are kept side by side, and this class does not derive one from the
     * other.
     */
    public String workOrderStatus;
    public String workOrderStatusExt;

    public String workOrderUid;
    public String processorName;

    public static class WorkOrderLogsBean {


        public String createTime;

        public String description;

        public String sponsorName;

        public String targetName;

        public int type;

        public List<FaultPicFilesBean> picFiles;
    }

    public static class FaultRejectDescBean {


        public String createTime;

        public String description;

        public String sponsorName;

        public String targetName;

        public String type;

        public List<FaultPicFilesBean> picFiles;
    }

    public static class FaultPicFilesBean {


        public String fileName;

        public String filePath;

        /**
         * These are two extra path strings kept next to filePath for the same file.
         */
        public String pathFiftyPixel;

        public String pathOnePixel;
    }

    public static class FaultFeedbacksBean {


        public String createTime;
        public String description;

        public String sponsorName;
        public String targetName;
        public String type;

        public List<FaultPicFilesBean> picFiles;
    }
}
