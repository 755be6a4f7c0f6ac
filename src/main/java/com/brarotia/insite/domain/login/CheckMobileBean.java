package com.brarotia.insite.domain.login;

/**
 * 验证手机号结果
 */
public class CheckMobileBean {

    // 返回1：手机号存在并且有密码，返回2：手机号不存在
    public int isExist;
}
