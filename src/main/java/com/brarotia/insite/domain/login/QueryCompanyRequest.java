package com.brarotia.insite.domain.login;

/**
 * 查询公司请求
 */
public class QueryCompanyRequest {
    /**
     * 手机号
     */
    public String mobile;
}
