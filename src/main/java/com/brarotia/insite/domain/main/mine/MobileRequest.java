/*
 * Carries a phone number and a source code for a phone-related request.
 */
package com.brarotia.insite.domain.main.mine;

public class MobileRequest {
    //手机号码
    public String mobile;
    //来源
    public int source;
}
