package com.brarotia.insite.domain.main.mine;

/**
 * sex is sent as a String, not as an int flag.
 */
public class UserInfoRequest {
    public String realName;      //真实名称
    public String position;//职位
    public String email;//邮箱
    public String wechatId;//微信id
    //短信验证码
    public String smsVerifyCode;
    //手机号
    public String mobile;
    //头像
    public String userHeadImg;
    //性别
    public String sex;
}
