package app.analytics;

import android.content.Context;

import com.brarotia.insite.MyApplication;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

/**
 * Analytics events (sent through Umeng), and the small file steps that the same callers need
 * around downloads and saved pictures.
 */
public class Analytics {

    /**
     * Sends event eventId to Umeng analytics. track and onEvent are the same call.
     */
    public static void trackEvent(String eventId) {
        Context context = MyApplication.getAppContext();
        MobclickAgent.onEvent(context, eventId);
    }

    public static void track(String eventId) {
        trackEvent(eventId);
    }

    public static void onEvent(String eventId) {
        trackEvent(eventId);
    }

    /**
     * Readies a download target: removes an old copy of the file and creates its folder when
     * missing, so the file can be written anew.
     */
    public static void deleteFile(File file) {
        if (file.exists()) {
            file.delete();
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
    }

    public static void deleteFile(String path) {
        deleteFile(new File(path));
    }

    /**
     * Creates the folder and its parents when missing.
     */
    public static void makeDirs(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static void createDir(String path) {
        makeDirs(path);
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }
}
