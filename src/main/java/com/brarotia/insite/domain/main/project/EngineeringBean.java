package com.brarotia.insite.domain.main.project;

import java.util.List;

/**
 * 工程返回
 */
public class EngineeringBean {


    /**
     * projectUid : 项目uid
     * engineeringType : 0.gantt模式；1.gantt闭环模式
     * maxDate : 最大时间
     * minDate : 最小时间
     * filePath : 文件url
     * fileName : 文件名称
     * durationUnit : 工时单位（天,时）
     * fileCode : 文件编号
     * duration : 工时总量
     * links : [{"id":"2","source":"!!!dssdsd","target":"!mssa!","type":"0"}]
     * tasks : [{"uniqueId":"1","wbs":"1","text":"听风小筑1","start_date":"2018-10-10","finish_date":"2013-12-24","duration":"10","timing_start_plan_t":"0","timing_end_plan_t":"182","id":"1","isMilestone":0,"color":"#c3d4f2","type":"0","parent":"0","taskUid":"!mssa!","taskStatus":"1","predecessors":"2"}]
     */
    public int engineeringType;
    public String engineeringUid;
    public String projectUid;
    public String maxDate;
    public String minDate;
    public String filePath;
    public String fileName;
    public String durationUnit;
    public String fileCode;
    public int duration;
    /**
     * In the sample, target carries the same value as a task's taskUid, so links point at taskUid
     * rather than id.
     */
    public List<LinksBean> links;
    public List<TasksBean> tasks;
    public String fileDownloadUrl;
    public String fileFullUrl;

    public static class LinksBean {
        /**
         * id : 2
         * source : !!!dssdsd
         * target : !mssa!
         * type : 0
         */

        public String id;
        public String source;
        public String target;
        public String type;
    }

    /**
     * One plan row. parent holds the id of the enclosing task, with "0" marking a root, so the
     * tree is rebuilt by matching parent against id.
     */
    public static class TasksBean {

        /**
         * uniqueId : 1
         * wbs : 1
         * text : 听风小筑1  计划的名称
         * start_date : 2018-10-10
         * finish_date : 2013-12-24
         * duration : 10
         * dailyEndDate : 2018-11-05
         * dailyStartDate : 2018-10-12
         * timing_start_plan_t : 0
         * timing_end_plan_t : 182
         * id : 1
         * isMilestone : 0
         * color : #c3d4f2
         * type : 0
         * parent : 0
         * taskUid : !mssa!
         * taskStatus : 1
         * predecessors : 2 前置任务
         */
        public String dailyStartDate;
        public String dailyEndDate;
        public String uniqueId; //唯一表识
        public String wbs; //结构表
        public String text; //计划的名称
        /**
         * The snake_case names follow the keys of the sample payload above, so renaming them
         * breaks the match.
         */
        public String start_date; //计划的开始时间
        public String finish_date; //计划的结束时间
        public int duration; //持续时间
        /**
         * These are the offsets of the plan bar; with the sample values 0 and 182, the bar spans
         * 182 units.
         */
        public int timing_start_plan_t; //计划时间的开始位置
        public int timing_end_plan_t; //计划时间的结束位置
        public String id;
        public int isMilestone; //是否是里程碑
        public String color; //颜色
        public int type; //类型
        public String parent; //父级id,0就是根节点
        public String taskUid;
        public String taskStatus; //任务状态
        public String predecessors; //前置任务
        public String duration_unit;

        /**
         * Per-day status entries for this task; the list can be null when no days are reported.
         */
        public List<DailyStatusListBean> dailyStatusList;

        public static class DailyStatusListBean {

            /**
             * dailyDate : 2018-12-13
             * dailyStatusCode : 0
             * dailyStatusDescription : 进度慢
             */

            public String dailyDate;
            public int dailyStatusCode;
            public String dailyStatusDescription;
        }
    }
}
