package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Phone number checks and the dialer. call, dial and callPhone all open the dialer with the number
 * filled in; the user places the call.
 */
public class PhoneUtils {

    /**
     * Mainland mobile numbers: 11 digits starting with 13 to 19.
     */
    private static final String MOBILE_REGEX = "^1[3-9]\\d{9}$";

    /**
     * Digits with optional "+", "-" or spaces, as landline and service numbers are written.
     */
    private static final String PHONE_REGEX = "^\\+?[0-9][0-9\\- ]{2,19}$";

    private static boolean isMobileNumber(String phone) {
        return phone != null && phone.trim().matches(MOBILE_REGEX);
    }

    public static boolean isInvalidPhone(String phone) {
        return !isMobileNumber(phone);
    }

    public static boolean isNotMobileNumber(String phone) {
        return !isMobileNumber(phone);
    }

    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.trim().matches(PHONE_REGEX);
    }

    public static void dial(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    public static void call(Context context, String phone) {
        dial(context, phone);
    }

    public static void callPhone(Context context, String phone) {
        dial(context, phone);
    }
}
