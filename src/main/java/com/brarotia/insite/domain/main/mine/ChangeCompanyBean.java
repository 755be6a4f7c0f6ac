/*
 * Adds no members to UserInfoBean; it is that same type under a separate name.
 */
package com.brarotia.insite.domain.main.mine;

import com.brarotia.insite.domain.user.UserInfoBean;

public class ChangeCompanyBean extends UserInfoBean {
}
