/*
 * Registration fields: a system code preset to S001, plus mobile and SMS code.
 */
package com.brarotia.insite.domain.login;

/**
 * 注册请求
 */
public class RegisterRequest {
    public String systemCode = "S001";

    public String mobile;
    public String smsVerificationCode;
}
