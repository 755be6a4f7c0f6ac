// Stand-in for PictureSelector 2.1 (com.luck.picture.lib): the kinds of media the picker offers,
// and a test on a media type string such as "video/mp4".
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /**
     * Images and videos.
     */
    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static boolean isVideo(String pictureType) {
        return pictureType != null && pictureType.startsWith("video");
    }
}
