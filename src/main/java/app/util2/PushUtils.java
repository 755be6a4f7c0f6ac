/*
 * Starts push registration and binds a user alias to the device. initPush passes
 * UmInitUtils.initUM a callback; when registration succeeds, that callback registers a vendor
 * channel chosen by device brand and then notifies the caller's callback. initWX runs right after
 * initUM without waiting for that success. bindAlias sets the alias at once when a device token
 * already exists; otherwise it waits until a fresh initPush reports success.
 */
package app.util2;

import com.brarotia.insite.MyApplication;
import com.umeng.UmInitUtils;
import com.umeng.UmRegisterCallback;

import app.util.StringUtils;
import app.util.DeviceUtils;

/**
 * 推送相关工具类
 */
public class PushUtils {

    public static void initPush(MyApplication application, UmRegisterCallback callback) {
        UmInitUtils.initUM(application, "YOUR_UMENG_APP_KEY", "YOUR_UMENG_MESSAGE_SECRET",
                new UmRegisterCallback() {
                    @Override
                    public void registerSuccess() {
                        String deviceBrand = DeviceUtils.getBrand();
                        // The brand is lower-cased before comparing, so any casing matches. Two
                        // brand strings share the first branch, and a brand that matches no branch
                        // registers no extra channel but still reaches callback.
                        if (StringUtils.equalsAny(deviceBrand.toLowerCase(), "xiaomi", "redmi")) {
                            UmInitUtils.registerChannelXm(application,
                                    "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
                        } else if ("huawei".equals(deviceBrand.toLowerCase())) {
                            UmInitUtils.registerChannelHw(application);
                        } else if ("oppo".equals(deviceBrand.toLowerCase())) {
                            UmInitUtils.registerChannelOppo(application, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
                        } else if ("vivo".equals(deviceBrand.toLowerCase())) {
                            UmInitUtils.registerChannelVivo(application);
                        }
                        if (callback != null) {
                            callback.registerSuccess();
                        }
                    }
                });
        UmInitUtils.initWX("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", "com.brarotia.insite.provider");
    }

    //绑定别名，未注册设备时先完成注册
    public static void bindAlias(MyApplication application, String alias) {
        if (StringUtils.isEmpty(alias)) {
            return;
        }
        if (!UmInitUtils.HasDeviceToken(application)) {
            initPush(application, new UmRegisterCallback() {
                @Override
                public void registerSuccess() {
                    UmInitUtils.setAlias(application, alias);
                }
            });
        } else {
            UmInitUtils.setAlias(application, alias);
        }
    }


}
