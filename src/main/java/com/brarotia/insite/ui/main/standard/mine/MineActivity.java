/*
 * Hosts the personal center. It puts a MineFragment into frame_layout of the home layout and calls
 * retryLoad(false) on it 600 ms later.
 */
package com.brarotia.insite.ui.main.standard.mine;

import android.os.Handler;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.BrarotiaFragment;

/**
 * 个人中心界面
 */
public class MineActivity extends BrarotiaActivity {
    public FragmentManager fragmentManager = null;

    @Override
    public void initView() {
        setTitleText(getString(R.string.personal_center));
        // The fragment replaces the contents of frame_layout and is not added to the back stack, so
        // Back closes the activity directly.
        final BrarotiaFragment fragment = new MineFragment(this);
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        FragmentTransaction replaced = transaction.replace(R.id.frame_layout, fragment);
        // The GrowingIO agent is told about the replace, with both the transaction and its result.
        VdsAgent.onFragmentTransactionReplace(transaction, R.id.frame_layout, fragment, replaced);
        replaced.commit();
        // commit() only schedules the transaction, so the fragment is not attached when initView
        // returns. The delayed retryLoad runs on this thread's looper after that.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.retryLoad(false);
            }
        }, 600);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_home;
    }

    @Override
    public void initData() {
    }
}
