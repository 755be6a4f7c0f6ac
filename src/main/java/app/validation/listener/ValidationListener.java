package app.validation.listener;

import app.captcha.sdk.model.CaptchaResult;

/**
 * Hears the captcha view when the user has solved it.
 */
public interface ValidationListener {

    void onValidated(CaptchaResult result);
}
