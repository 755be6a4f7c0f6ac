/*
 * Base for the three screens; prepare receives the file each one shows.
 */
package com.video.view;

import androidx.fragment.app.Fragment;

public abstract class VideoFragment extends Fragment {
    public abstract void prepare(String path);
}
