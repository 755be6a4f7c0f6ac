package com.brarotia.insite.domain.main;

import com.brarotia.insite.domain.user.UserInfoBean;

/**
 * 完善用户姓名
 */
public class PerfectBean extends UserInfoBean {
}
