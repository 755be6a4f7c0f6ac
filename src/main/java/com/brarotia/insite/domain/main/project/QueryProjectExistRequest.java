package com.brarotia.insite.domain.main.project;

/**
 * Existence query keyed by projectCode, projectName and uid.
 */
public class QueryProjectExistRequest {


    /**
     * projectCode : 23版本
     * projectName : 234版本
     * uid : 988991164918595584
     */

    public String projectCode; //项目编码
    public String projectName; //项目名称
    public String uid;
}
