package com.brarotia.insite.domain.error;

/**
 * 项目号 工单号查询结果
 */
public class QueryNumBean {

    /**
     * 项目号
     */
    public String projectNum;

    /**
     * 工单号
     */
    public String workOrderNum;
}
