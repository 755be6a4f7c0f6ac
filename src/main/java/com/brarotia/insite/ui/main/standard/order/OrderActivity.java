/*
 * Hosts one OrderFragment in frame_layout: initView sets the title, replaces the container's
 * content with the fragment without adding a back stack entry, and then asks the fragment to load
 * its data via retryLoad(true) after a 600 ms delay.
 */
package com.brarotia.insite.ui.main.standard.order;

import android.os.Handler;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.BrarotiaFragment;

public class OrderActivity extends BrarotiaActivity {

    /**
     * Kept public and assigned in initView, so it stays null until then.
     */
    public FragmentManager fragmentManager = null;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_order;
    }

    @Override
    public void initView() {
        setTitleText("工单");

        final BrarotiaFragment fragment = new OrderFragment(this);

        fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        FragmentTransaction replaced = transaction.replace(R.id.frame_layout, fragment);
        // Hands the replace to VdsAgent with the transaction both before and after replace, ahead
        // of the commit.
        VdsAgent.onFragmentTransactionReplace(transaction, R.id.frame_layout, fragment, replaced);
        // No back stack entry is added, so the first Back press finishes the activity.
        replaced.commit();

        //延迟 600 毫秒后加载数据
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The no-argument Handler posts to the looper of the thread that ran initView, and
                // the captured final fragment is the same instance committed above.
                fragment.retryLoad(true);
            }
        },600);

    }

    @Override
    public void initData() {

    }
}
