/*
 * Lets a screen check whether the cached current user holds a named permission. An implementer
 * overrides getPermissionName. hasPermission matches that name against the user's permission list,
 * calls setHasPermission or setNoPermission, and returns the same answer.
 */
package com.brarotia.insite.permisson;

import android.content.Context;

import app.util.StringUtils;
import com.brarotia.base.log.Logger;
import com.brarotia.insite.domain.main.CurrentUserBean;
import com.brarotia.insite.util.InsiteUtils;

public interface InsitePermisson {
    //没有权限时回调
    void setNoPermission();

    //有权限时回调
    void setHasPermission();

    default boolean hasPermission(Context mContext) {
        Logger.d("hasPermission");
        CurrentUserBean currentUserBean = InsiteUtils.getCurrentUserInfo(mContext);
        // Access is granted when no user is cached or no permission name is set, which is the
        // default.
        if (currentUserBean == null || StringUtils.isEmpty(getPermissionName())) {
            setHasPermission();
            return true;
        } else {
            // A null permission list skips the loop and ends in denial.
            for (int i = 0; currentUserBean.permission != null && i < currentUserBean.permission.size(); i++) {
                if (StringUtils.equals(getPermissionName(), currentUserBean.permission.get(i))) {
                    setHasPermission();
                    return true;
                }
            }
            setNoPermission();
            return false;
        }
    }

    default String getPermissionName() {
        return null;
    }
}
