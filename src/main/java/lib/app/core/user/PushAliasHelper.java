package lib.app.core.user;

import com.brarotia.insite.MyApplication;

import app.util2.PushUtils;

/**
 * Binds the signed-in user's push alias.
 */
public class PushAliasHelper {

    /**
     * See PushUtils.bindAlias: an empty alias is ignored, and push registration runs first when the
     * device has no token yet.
     */
    public static void updateAlias(MyApplication application, String alias) {
        PushUtils.bindAlias(application, alias);
    }
}
