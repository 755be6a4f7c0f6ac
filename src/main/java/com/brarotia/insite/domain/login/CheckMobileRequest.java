/*
 * Carries a mobile number, password and SMS verification code as public fields.
 */
package com.brarotia.insite.domain.login;

/**
 * 验证手机号请求
 */
public class CheckMobileRequest {
    public String mobile;
    public String password;
    public String smsVerificationCode;
}
