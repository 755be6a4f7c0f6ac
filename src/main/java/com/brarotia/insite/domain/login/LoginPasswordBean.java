package com.brarotia.insite.domain.login;

/**
 * 登录返回信息
 */
public class LoginPasswordBean {
    public String uid;
    public String token;
    /**
     * isPerfect uses 1 and 2, not 1 and 0 like isExperience, so don't read it as a boolean.
     */
    public int isPerfect;// 1：已完善  2：未完善
    public int isExperience;//体验版：1：是 0：否

}
