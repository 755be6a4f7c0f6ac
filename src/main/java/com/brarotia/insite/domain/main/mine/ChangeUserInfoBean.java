/*
 * Holds a user's uid and token and two int flags, with no behavior.
 */
package com.brarotia.insite.domain.main.mine;

public class ChangeUserInfoBean {


    // 用户uid
    public String uid;
    // 用户token
    public String token;
    // 信息是否完善
    public int isPerfect;
    // 权限
    public int isExperience;
}
