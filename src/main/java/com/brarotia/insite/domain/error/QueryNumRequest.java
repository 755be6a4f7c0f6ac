package com.brarotia.insite.domain.error;

/**
 * 项目号 工单号查询请求
 */
public class QueryNumRequest {

    /**
     * 公司名称 模糊查询
     */
    public String companyName;

}
