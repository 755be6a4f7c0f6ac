package com.brarotia.insite.domain.login;

import com.brarotia.insite.domain.user.UserInfoBean;

/**
 * 注册登录结果
 */
public class RegisterLoginBean extends UserInfoBean {

}
