package app.gallery.picture.result;

import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Reads the picker's result. obtain and obtainMediaList are the same call.
 */
public class PictureResults {

    /**
     * The media the user picked, from the picker's result data.
     */
    public static List<LocalMedia> obtainMediaList(Intent data) {
        return PictureSelector.obtainMultipleResult(data);
    }

    public static List<LocalMedia> obtain(Intent data) {
        return obtainMediaList(data);
    }
}
