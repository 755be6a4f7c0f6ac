package com.brarotia.insite.domain.login;

import com.brarotia.insite.domain.user.UserInfoBean;

/**
 * 三方登录返回信息
 */
public class LoginThirdBean extends UserInfoBean {


}
