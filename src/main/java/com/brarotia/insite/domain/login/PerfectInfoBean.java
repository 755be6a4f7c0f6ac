/*
 * Holds the token, user id and experience-role flag returned after profile information is
 * submitted.
 */
package com.brarotia.insite.domain.login;

public class PerfectInfoBean {
    public String token;
    public String uid; //用户唯一标识
    public int isExperience;          //是否是体验角色，0：不是，1：是
}
