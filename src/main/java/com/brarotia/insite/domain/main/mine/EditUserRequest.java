/*
 * Holds the user fields sent for an edit, all as strings, including a mobile number paired with
 * its SMS code; any field left unset stays null.
 */
package com.brarotia.insite.domain.main.mine;

public class EditUserRequest {
    /**
     * 联系邮箱
     */
    public String email;
    /**
     * 钉钉id
     */
    public String dingId;
    /**
     * 手机号码
     */
    public String mobile;
    /**
     * 短信验证码
     */
    public String smsVerificationCode;
    /**
     * 性别
     */
    public String sex;
    /**
     * 真实姓名
     */
    public String realName;
    /**
     * 微信号
     */
    public String wechatId;
    /**
     * 头像
     */
    public String userHeadImg;

    public String remark;

}
