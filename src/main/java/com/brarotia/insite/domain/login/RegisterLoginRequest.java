/*
 * Registration-login fields: a system code preset to S001, source preset to 2, mobile, SMS code
 * and company code.
 */
package com.brarotia.insite.domain.login;

/**
 * 注册-登录请求
 */
public class RegisterLoginRequest {
    public String systemCode = "S001";
//    0:注册,1:登录，2：校验

    public int source = 2;
    public String mobile;
    public String smsVerificationCode;

    // 企业码
    public String companyCode;
}
