package com.brarotia.insite.domain.login;

import com.brarotia.insite.domain.user.UserInfoBean;

/**
 * 注册结果
 */
public class RegisterBean extends UserInfoBean {

}
