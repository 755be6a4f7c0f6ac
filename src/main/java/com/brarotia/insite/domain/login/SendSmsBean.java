package com.brarotia.insite.domain.login;

/**
 * 发送短信结果
 */
public class SendSmsBean {
}
