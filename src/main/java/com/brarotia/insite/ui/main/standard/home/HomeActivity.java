/*
 * Shows the home screen as a single HomeFragment placed in frame_layout, titled from the int extra
 * "position"; the fragment reads the same public position field on attach to pick its starting
 * tab.
 */
package com.brarotia.insite.ui.main.standard.home;

import android.os.Handler;

import androidx.fragment.app.FragmentManager;

import com.brarotia.insite.R;
import com.brarotia.insite.ui.main.MainActivity;

public class HomeActivity extends MainActivity {
    public FragmentManager fragmentManager2 = null;
    public int position;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_home;
    }

    public int registerUpdateReceiver() {
        return this.position;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        position = getIntent().getIntExtra("position", 0);
        if (position == 0) {
            setTitleText(getString(R.string.message));
        } else if (position == 1) {
            setTitleText(getString(R.string.data_board));
        }
        final HomeFragment fragment = new HomeFragment(this);
        fragmentManager2 = getSupportFragmentManager();
        fragmentManager2.beginTransaction().replace(R.id.frame_layout, fragment).commit();
        // commit() runs the transaction later, so the first retryLoad(true) is posted with a 600
        // ms delay to reach the fragment after it has been added.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.retryLoad(true);
            }
        }, 600);
    }
}
