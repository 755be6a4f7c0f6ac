/*
 * Holds a login check result: profile-completion flag, user id and company names.
 */
package com.brarotia.insite.domain.login;

import java.util.ArrayList;

public class CheckBean {
    public int isPerfect;             //0 未完善信息,1 已完善信息
    public String uid; //用户唯一标识
    public ArrayList<String> companyName;          // 公司名称
}
