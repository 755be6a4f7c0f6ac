package com.brarotia.insite.domain.login;

/**
 * 登录请求
 */
public class LoginRequest {
    // 以下sdk 验证身份参数
    public String ticket;
    public String randstr;

    // keyCloak 校验用 S001
    public String systemCode = "S001";
    // 登录：0 注册：1 短信登录：2 刷新token：3 初始化：4
    public int source = 2;

    /**
     * Default source is 2 (SMS login), so mobile pairs with smsVerificationCode unless source is
     * changed.
     */
    public String mobile;
    //     source == 2 显示
    public String smsVerificationCode;

    // 密码
    public String password;

    /**
     * 查询选中的公司
     */
    public String companyCode;
}
