package com.brarotia.insite.domain.login;

import com.brarotia.insite.domain.user.UserInfoBean;

/**
 * 登录结果
 */
public class LoginBean extends UserInfoBean {

}
