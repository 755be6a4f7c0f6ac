package com.brarotia.insite.domain.login;

/**
 * 登录返回信息
 */
public class LoginPhoneBean {
    public String uid;
    public String token;
    /**
     * Only 1 and 2 are documented; a value the server leaves unset stays 0.
     */
    public int isPerfect;// 1：已完善  2：未完善
    public int isExperience;// 是否体验版
}
