/*
 * Base fields (uid, mobile, SMS code) inherited by LoginPasswordRequest and LoginPhoneRequest.
 */
package com.brarotia.insite.domain.login;

public class LoginInfoRequest {
    public String uid;
    public String mobile;// 手机号
    public String smsVerificationCode;// 短信验证码
}
