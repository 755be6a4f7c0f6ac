// Stand-in for the Umeng share SDK (com.umeng.socialize): what a shared item carries.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    public String url;

    public String title;

    public String description;

    public UMImage thumb;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
