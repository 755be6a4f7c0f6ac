/*
 * Holds a uid, token and experience-version flag as public fields.
 */
package com.brarotia.insite.domain.login;

/**
 * 完善用户资料返回信息
 */
public class PerfectPhoneInfoBean {
    public String uid;
    public String token;
    public int isExperience;// 是否体验版

}
