// Stand-in for the Umeng push SDK's message (com.umeng.message.entity): what a push carries.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {

    public String title;
    public String text;
    public String ticker;
    public String expand_image;
    public Map<String, String> extra;
}
