package com.brarotia.insite.domain.login;

/**
 * 完善用户资料请求信息
 */
public class PerfectPhoneInfoRequest {
    public String uuid;// uid
    public String msgCode;// 短信验证码
    public String mobile;//手机号
    public String userName;//用户姓名
    public String companyName;//公司名称
    /**
     * Defaults to 0 (login) and uses the same 0–4 codes as LoginRequest.source.
     */
    public int source = 0;//登录方式,登录：0 注册：1 短信登录：2 刷新token：3 初始化：4
}
