package com.brarotia.insite.domain.login;

/**
 * 三方登陆请求信息
 */
public class LoginThirdRequest {
    public String uid;// 三方Token
    public int type;// 三方类型 1：微信 2：QQ 3：支付宝 4:人脸
    /**
     * Unlike LoginRequest, which defaults to 2, a third-party request defaults to login (0).
     */
    public int source = 0;// 登录：0 注册：1 短信登录：2 刷新token：3 初始化：4
}
