// Stand-in for the Umeng share SDK (com.umeng.socialize): a web link.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    public UMWeb(String url, String title, String description, UMImage thumb) {
        this.url = url;
        this.title = title;
    }
}
