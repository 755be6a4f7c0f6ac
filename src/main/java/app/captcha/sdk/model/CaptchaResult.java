package app.captcha.sdk.model;

/**
 * What the captcha returns once solved; both values go to the server with the SMS request.
 */
public class CaptchaResult {

    public String ticket;
    public String randstr;
}
