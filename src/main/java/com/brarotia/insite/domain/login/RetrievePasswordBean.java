package com.brarotia.insite.domain.login;

/**
 * 重置密码结果
 */
public class RetrievePasswordBean {

}
