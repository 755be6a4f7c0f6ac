/*
 * Mobile number and integer source, plus the ticket and randstr pair from the verification SDK.
 */
package com.brarotia.insite.domain.login;

/**
 * 发送短信请求
 */
public class SendSmsRequest {
    public String mobile;
//    0:注册,1:登录，2：校验
    public int source;
    // 以下sdk 验证身份参数
    public String ticket;
    public String randstr;
}
