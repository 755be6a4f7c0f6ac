package com.brarotia.insite.domain.main.project;

/**
 * Project record returned by the existence check.
 */
public class QueryProjectExistBean {

    /**
     * uid : 933001474935988224
     * addr : 西林路
     * createTime : 2018-11-23 14:57:52
     * remark : 东南角
     * status : 2
     * buildArea : 44444
     * endTime : 2018-11-30 00:00
     * startTime : 2018-11-30 00:00
     * areaCode : 441500
     * projectManager : null
     * projectManagers : null
     * projectFinal : null
     * projectDay : null
     * progressDay : 1
     * statusName : null
     * projectName : 45454545454
     */

    public String uid;
    public String addr; //项目地址
    public String createTime; //创建时间
    public String creator; //创建人
    public String remark; //地址备注
    public String status; //项目状态码
    public String buildArea; //项目施工面积
    public String endTime; //项目结束时间
    public String startTime; //项目开始时间
    public String areaCode; //地区编码
    /**
     * These fields are Object because the sample payload gives them as null. Check the runtime
     * type before casting a value that does arrive.
     */
    public Object projectManager; //项目经理
    public Object projectManagers; //项目经理
    public Object projectFinal; //项目负责人
    public Object projectDay; //距离多少天
    /**
     * progressDay is an int, so an absent value reads as 0.
     */
    public int progressDay; //项目进展开始
    public Object statusName; //项目状态名称
    public String projectCodeExt; //项目编码
    public String projectName; //项目名称

}
