package app.config2;

import android.os.Environment;

import com.brarotia.insite.common.Constants;

/**
 * Paths, analytics event ids and file type codes shared across screens.
 */
public class AppConstants {

    public static class AppSecrets {
        /**
         * Root of the shared storage, without a trailing separator.
         */
        public static final String externalStorageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        /**
         * The app's working folder, with a trailing separator, as saveBitmaps and the camera screen
         * need.
         */
        private static final String baseDir = externalStorageRoot + "/brarotia/";
        /**
         * Where an update is downloaded to and installed from ("<root>/brarotia/tmp/brarotia.apk"),
         * the file MainActivity's downloader writes too.
         */
        public static final String apkFilePath = Constants.Path.APK_PATH;
        /**
         * Download target of the update started on the welcome screen.
         */
        public static final String DOWNLOAD_KEY = apkFilePath;
        /**
         * Download target of the update started from About.
         */
        public static final String downloadChannel = apkFilePath;
        /**
         * Camera output folder for the picture picker, relative to the shared storage root.
         */
        public static final String PICTURE_PATH = "/brarotia/picture";
        public static final String outputPath = PICTURE_PATH;
        /**
         * Folders for cropped and scaled cover images.
         */
        public static final String compressDirName = baseDir + "compress/";
        public static final String imageDirName = compressDirName;
        /**
         * Folder for downloaded and generated share files.
         */
        public static final String saveDirPath = baseDir + "share/";
        public static final String posterImageDir = baseDir + "poster/";
        /**
         * Folder the in-app camera writes photos and videos to.
         */
        public static final String videoPath = baseDir + "video/";

        /**
         * Analytics event ids.
         */
        public static final String PERMISSION_EVENT = "storage_permission";
        public static final String EVENT_UPDATE = "app_update";
        public static final String shareEvent = "share_pictures";
        public static final String shareEventName = "share_poster";
    }

    /**
     * fileType values of pictures and videos as the server sends them.
     */
    public static class FileType {
        public static final String IMAGE = "image";
        public static final String VIDEO = "video";
        public static final String VIDEO_TYPE = VIDEO;
    }

    public static class TrackEvent {
        public static final String REDOWNLOAD_CLICK = "redownload_click";
    }
}
