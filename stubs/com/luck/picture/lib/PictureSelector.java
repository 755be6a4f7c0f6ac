// Stand-in for PictureSelector 2.1 (com.luck.picture.lib): its gallery screens are not here, so
// the picker is the system one (ACTION_GET_CONTENT), started from the caller's activity with the
// caller's request code. obtainMultipleResult turns the Uris it returns into LocalMedia with file
// paths, copying content Uris into the app's cache.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /**
     * Context and selection limit of the last picker started, read when its result comes back.
     */
    static Context sContext;

    static int sMaxSelectNum = Integer.MAX_VALUE;

    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        sContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    /**
     * @param chooseMode PictureMimeType.ofImage() or ofAll()
     */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode);
    }

    /**
     * The picked files, at most maxSelectNum of them. Empty when nothing was picked.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        List<LocalMedia> result = new ArrayList<>();
        for (int i = 0; i < uris.size() && result.size() < sMaxSelectNum; i++) {
            try {
                result.add(toLocalMedia(uris.get(i), i));
            } catch (IOException e) {
                // An unreadable item is left out.
                e.printStackTrace();
            }
        }
        return result;
    }

    private static LocalMedia toLocalMedia(Uri uri, int index) throws IOException {
        LocalMedia media = new LocalMedia();
        MimeTypeMap mimeTypes = MimeTypeMap.getSingleton();
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            String path = uri.getPath();
            media.setPath(path);
            media.setPictureType(mimeTypes.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path)));
            return media;
        }
        ContentResolver resolver = sContext.getContentResolver();
        String type = resolver.getType(uri);
        String ext = type == null ? null : mimeTypes.getExtensionFromMimeType(type);
        File dir = new File(sContext.getCacheDir(), "picture_selector");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + index + (ext == null ? "" : "." + ext));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            in.transferTo(out);
        }
        media.setPath(file.getAbsolutePath());
        media.setPictureType(type);
        return media;
    }
}
