package com.brarotia.insite.domain.main;

/**
 * 完善用户姓名
 */
public class PerfectRequest {
    /**
     * 真实姓名 真实姓名
     */
    public String realName;
    /**
     * 公司名称
     */
    public String companyName;
}
