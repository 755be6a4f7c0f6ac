/*
 * Three public string fields: mobile number, password and SMS verification code.
 */
package com.brarotia.insite.domain.login;

/**
 * 重置密码请求
 */
public class RetrievePasswordRequest {
    public String mobile;
    public String password;
    public String smsVerificationCode;

}
