/*
 * Checks an e-mail address against Android's EMAIL_ADDRESS pattern; null is never valid.
 */
package lib.base.util;

import android.util.Patterns;

/**
 * E-mail address check.
 */
public class EmailValidator {

    public static boolean isValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
