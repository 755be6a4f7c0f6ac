package com.brarotia.insite.domain.main.project;

public class ProjectStatusRequest {


    /**
     * uid : 0
     * status : 1
     */

    public String uid; //浅层次id
    /**
     * status is a String, so codes go out as text such as "1".
     */
    public String status; //1 准备中，2 施工关闭，3 施工中，4 施工暂停，5 竣工，此处0 启动项目进行中，1 项目竣工，‘3’项目暂停，‘4’项目关闭
}
