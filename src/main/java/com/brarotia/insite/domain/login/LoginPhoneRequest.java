/*
 * Adds a msgCode field beside the smsVerificationCode inherited from LoginInfoRequest.
 */
package com.brarotia.insite.domain.login;

/**
 * 登录请求信息
 */
public class LoginPhoneRequest extends LoginInfoRequest {
    public String msgCode;// 短信验证码
}
