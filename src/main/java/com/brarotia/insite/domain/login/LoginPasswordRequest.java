/*
 * Adds a uuid, verification code and password to the uid, mobile and SMS code inherited from
 * LoginInfoRequest.
 */
package com.brarotia.insite.domain.login;

/**
 * 登录请求信息
 */
public class LoginPasswordRequest extends LoginInfoRequest {
    public String uuid;// 发送短信的接口返回
    public String verificationCode;// 验证码
    public String password;// 密码
}
