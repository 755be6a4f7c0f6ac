/*
 * Carries the phone, source, uuid, verification code and password sent for a login check.
 */
package com.brarotia.insite.domain.login;

public class CheckRequest {
    //手机号码
    public String mobile;
    //来源
    public int source;
    public String uuid;
    //验证码
    public String verificationCode;

    //密码
    public String password;
}
