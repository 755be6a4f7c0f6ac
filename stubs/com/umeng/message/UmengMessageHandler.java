// Stand-in for the Umeng push SDK's message handler (com.umeng.message): a message handed to it
// is a notification message; subclasses build and show it. The message's expand image is
// fetched from its URL.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.umeng.message.entity.UMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class UmengMessageHandler {

    public void handleMessage(Context context, UMessage msg) {
        dealWithNotificationMessage(context, msg);
    }

    public void dealWithNotificationMessage(Context context, UMessage msg) {
    }

    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }

    public Bitmap getExpandImage(Context context, UMessage msg) {
        try (InputStream in = new URL(msg.expand_image).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
