package app.ui.share;

/**
 * Share targets.
 */
public class SharePlatform {

    /**
     * Hears which target of the share-link dialog was tapped: 0 WeChat friends, 1 WeChat moments,
     * 2 copy link, 3 save to phone, 4 Douyin.
     */
    public interface UrlPlatformCallback {
        void callback(int platform);
    }
}
