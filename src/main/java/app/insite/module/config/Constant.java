package app.insite.module.config;

import app.config2.AppConstants;

/**
 * Shared constant values.
 */
public class Constant {

    public static class MediaType {
        /**
         * fileType of a video, as AppConstants.FileType.VIDEO.
         */
        public static final String VIDEO = AppConstants.FileType.VIDEO;
    }
}
