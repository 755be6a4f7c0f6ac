// Stand-in for the Umeng share SDK (com.umeng.socialize): what a shared item carries. No platform
// receives it, so only its link and title are kept.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {

    public String url;

    public String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
