// Stand-in for PictureSelector 2.1 (com.luck.picture.lib): one picked file, with its media type
// ("image/jpeg", "video/mp4", ...) and, once compressed, the compressed copy.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;

    private String compressPath;

    private boolean compressed;

    private String pictureType;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }
}
