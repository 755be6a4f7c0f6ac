/*
 * Sends share requests to WeChat chats, WeChat Moments and Douyin. The UmType-based methods build
 * a web page, video or image object and pick the SHARE_MEDIA for wechat or friend. They then pass
 * it into exeUmShare(ShareAction, UmShareResult), which attaches the result's listener and starts
 * the share, while other UmType values fall through their switches without sharing or calling
 * back. Douyin shares bypass ShareAction and hand file path lists to DouYinOpenApi, so the result
 * hears only about outcomes that happen before sending.
 */
package com.umeng;

import android.app.Activity;
import android.graphics.Bitmap;

import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;

import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class UmShareUtils {

    /**
     * 常规微信和朋友圈的分享
     *
     * @param activity
     * @param share_media
     * @param video
     */
    public static void exeUmShare(Activity activity, SHARE_MEDIA share_media, UMVideo video, UmShareResult result) {
        // Each media overload wraps one media object in a ShareAction bound to the activity, then
        // shares it through exeUmShare(ShareAction, UmShareResult).
        ShareAction shareAction = new ShareAction(activity);
        shareAction.withMedia(video).setPlatform(share_media);
        exeUmShare(shareAction, result);
    }

    /**
     * 常规微信和朋友圈的分享
     *
     * @param activity
     * @param share_media
     * @param image
     */
    public static void exeUmShare(Activity activity, SHARE_MEDIA share_media, UMImage image, UmShareResult result) {
        ShareAction shareAction = new ShareAction(activity);
        shareAction.withMedia(image).setPlatform(share_media);
        exeUmShare(shareAction, result);
    }

    /**
     * 常规微信和朋友圈的分享
     *
     * @param activity
     * @param share_media
     * @param web
     */
    public static void exeUmShare(Activity activity, SHARE_MEDIA share_media, UMWeb web, UmShareResult result) {
        ShareAction shareAction = new ShareAction(activity);
        shareAction.withMedia(web).setPlatform(share_media);
        exeUmShare(shareAction, result);
    }

    /**
     * 常规微信和朋友圈的分享
     *
     * @param shareAction
     */
    public static void exeUmShare(ShareAction shareAction, UmShareResult result) {
        // result is optional: without it the share still runs, but no outcome reaches the caller.
        if (result != null) {
            shareAction.setCallback(result.getUmShareListener());
        }
        shareAction.share();
    }

    /**
     * 分享链接
     *
     * @param context
     * @param shareUrl
     * @param shareTitle
     * @param shareText
     * @param logo
     * @param type
     */
    public static void shareWeb(final Activity context, String shareUrl, String shareTitle, String shareText, final String logo, final int logoRes, UmType type) {
        // Same as the eight-argument shareWeb, with no result listener.
        shareWeb(context, shareUrl, shareTitle, shareText, logo, logoRes, type, null);
    }

    /**
     * Only wechat and friend share anything. tiktok, wx and ding return without sharing and
     * without calling result, and the thumbnail always comes from the drawable logoRes.
     */
    public static void shareWeb(final Activity context, String shareUrl, String shareTitle, String shareText, final String logo, final int logoRes, UmType type, UmShareResult result) {
        SHARE_MEDIA share_media = null;
        UMImage umImage;
        switch (type) {
            case tiktok://分享到抖音
                break;
            case wechat://分享微信
                share_media = SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform;
                UMWeb web = new UMWeb(shareUrl, shareTitle, shareText, new UMImage(context, logoRes));
                exeUmShare(context, share_media, web, result);
                break;
            case friend://分享朋友圈
                // For Moments, the page image is quality-compressed and carries the title and its
                // own logoRes thumbnail. A chat share instead attaches a plain logoRes image.
                umImage = new UMImage(context, logoRes);
                umImage.compressStyle = UMImage.CompressStyle.QUALITY;
                umImage.setTitle(shareTitle);
                umImage.setThumb(new UMImage(context, logoRes));
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform;
                UMWeb web_fri = new UMWeb(shareUrl, shareTitle, shareText, umImage);
                exeUmShare(context, share_media, web_fri, result);
                break;
            case wx://微信
                break;
            case ding://钉钉
                break;
        }
    }

    /**
     * wechat and friend build the same UMVideo, with title, description and logoRes thumbnail, and
     * differ only in target. The other types do nothing and never call result.
     */
    public static void shareVideo(final Activity context, String shareTitle, String shareText, UmType type, final int logoRes, String videoUrl, UmShareResult result) {
        SHARE_MEDIA share_media = null;
        UMVideo umVideo;
        switch (type) {
            case tiktok://抖音
                break;
            case wechat://分享微信
                umVideo = new UMVideo(videoUrl);
                share_media = SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform;
                umVideo.setTitle(shareTitle);
                umVideo.setThumb(new UMImage(context, logoRes));
                umVideo.setDescription(shareText);
                exeUmShare(context, share_media, umVideo, result);
                break;
            case friend://分享朋友圈
                umVideo = new UMVideo(videoUrl);
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform;
                umVideo.setTitle(shareTitle);
                umVideo.setThumb(new UMImage(context, logoRes));
                umVideo.setDescription(shareText);
                exeUmShare(context, share_media, umVideo, result);
                break;
            case wx://微信
                break;
            case ding://钉钉
                break;
        }
    }

    public static void sharePics(final Activity context, String shareTitle, UmType type, final int logoRes, Bitmap bitmap, UmShareResult result) {
        SHARE_MEDIA share_media = null;
        UMImage umImage = null;
        switch (type) {
            case tiktok://抖音
                break;
            case wechat://分享微信
                umImage = new UMImage(context, bitmap);
                share_media = SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform;
                break;
            case friend://分享朋友圈
                umImage = new UMImage(context, bitmap);
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform;
                break;
            case wx://微信
                break;
            case ding://钉钉
                break;
        }
        // umImage and share_media are set together, so a non-null umImage means one of the two
        // WeChat cases matched. Every other type skips the share and never calls result.
        if (umImage != null) {
            umImage.compressStyle = UMImage.CompressStyle.QUALITY;
            umImage.setTitle(shareTitle);
            umImage.setThumb(new UMImage(context, logoRes));
            exeUmShare(context, share_media, umImage, result);
        }
    }

    /**
     * 抖音分享
     *
     * @param activity
     * @param mVideoPaths
     */
    public static void shareVideoToTiktok(Activity activity, UmShareResult result, ArrayList<String> mVideoPaths) {
        // Douyin missing, or unable to share, is reported as shareFail(null), so shareFail
        // implementations must accept a null message. Once the request is sent, this method passes
        // nothing further to result.
        DouYinOpenApi tiktokApi = DouYinOpenApiFactory.create(activity);
        if (!tiktokApi.isAppInstalled() || !tiktokApi.isAppSupportShare()) {
            if (result != null) {
                result.shareFail(null);
            }
            return;
        }
        Share.Request request = new Share.Request();
        VideoObject videoObject = new VideoObject();
        videoObject.mVideoPaths = mVideoPaths;
        MediaContent content = new MediaContent();
        content.mMediaObject = videoObject;
        request.mMediaContent = content;
        tiktokApi.share(request);
    }

    /**
     * 抖音分享
     *
     * @param activity
     * @param shareCallback
     */
    public static void shareUrlToTiktok(Activity activity, UmShareResult shareCallback, ArrayList<String> mImagePaths) {
        // Shares the images listed in mImagePaths to Douyin.
        DouYinOpenApi tiktokApi = DouYinOpenApiFactory.create(activity);
        if (!tiktokApi.isAppInstalled() || !tiktokApi.isAppSupportShare()) {
            if (shareCallback != null) {
                shareCallback.shareFail(null);
            }
            return;
        }
        // A null list is reported with a message, but an empty list is not checked and goes on to
        // the request.
        if (mImagePaths == null) {
            if (shareCallback != null) {
                shareCallback.shareFail("获取图片失败，请稍后再试");
            }
            return;
        }
        // shareSuccess runs before share is called and on the caller's thread. It therefore
        // reports that the request was built, not that Douyin published the post.
        if (shareCallback != null) {
            shareCallback.shareSuccess();
        }
        Share.Request request = new Share.Request();
        ImageObject image = new ImageObject();
        image.mImagePaths = mImagePaths;

        MediaContent content = new MediaContent();
        content.mMediaObject = image;
        request.mMediaContent = content;
        tiktokApi.share(request);
    }

    /**
     * 生成带时间戳的标识
     *
     * @param markType
     * @return
     */
    public static String buildTransaction(final String markType) {
        // Example: markType "img" at 1,000 ms gives "img1000", and null gives just "1000". Two
        // calls within the same millisecond return the same string.
        return (markType == null) ? String.valueOf(System.currentTimeMillis()) : markType + System.currentTimeMillis();
    }

    /**
     * @param bmp
     * @param needRecycle
     * @return
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored. The bytes are already in output
        // when bmp is recycled, but when needRecycle is true the caller must not use bmp
        // afterwards.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, and toByteArray has already copied
            // the data.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
