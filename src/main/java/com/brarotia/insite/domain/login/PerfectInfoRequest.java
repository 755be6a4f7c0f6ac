/*
 * Carries the user name, company name, uuid and source, which defaults to 0, for profile
 * completion.
 */
package com.brarotia.insite.domain.login;

public class PerfectInfoRequest {
    //用户名称
    public String userName;
    //公司名称
    public String companyName;
    public String uuid;
    //来源
    public int source=0;
}
