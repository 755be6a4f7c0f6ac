package lib.base.file;

import java.io.File;

/**
 * Folder preparation before a download.
 */
public class FileUtils {

    /**
     * Creates the folder and its parents when missing.
     */
    public static void prepareDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
