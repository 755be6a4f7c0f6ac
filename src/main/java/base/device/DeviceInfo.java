package base.device;

import app.util.DeviceUtils;

/**
 * Device facts, as DeviceUtils gives them.
 */
public class DeviceInfo {

    /**
     * The maker's brand, e.g. "Xiaomi".
     */
    public static String getBrand() {
        return DeviceUtils.getBrand();
    }
}
