/*
 * Shows one of four screens inside a titled frame, chosen by the int extra params_data, with the
 * title text taken from params_title. initView builds the fragment and finishes the activity when
 * the number matches no screen. Otherwise it places the fragment in R.id.frame_fragment and
 * schedules the fragment's data load 600 ms later. fragmentManager is assigned only on that
 * successful path.
 */
package com.brarotia.insite.ui.main.minimalism;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.BrarotiaFragment;
import com.brarotia.insite.ui.main.standard.home.board.DataBoardFragment;
import com.brarotia.insite.ui.main.standard.home.message.MessageTypeFragment;
import com.brarotia.insite.ui.main.standard.mine.MineFragment;
import com.brarotia.insite.ui.main.standard.order.OrderFragment;
import com.brarotia.insite.widget.BaseTitleBar;

import app.activity.ActivityStackManager;
import app.click.MultiClickListener;

/**
 * 主要承载 消息 我的 订单 数据面板
 *
 */
public class MinimalismActivity extends BrarotiaActivity {

    @BindView(R.id.frame_title)
    public BaseTitleBar titleBar;

    /**
     * Stays null until initView reaches the transaction, and remains null when the activity
     * finishes early for an unknown type.
     */
    public FragmentManager fragmentManager = null;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_frame_title;
    }

    @Override
    public void initData() {

    }


    /**
     * Maps the screen number to a new fragment that receives this activity: 1 message types, 2
     * mine, 3 orders, 4 data board; any other value, including the -1 default for a missing extra,
     * yields null.
     */
    private BrarotiaFragment createFragment(int type) {
        switch (type) {
            case 1:
                return new MessageTypeFragment(this);
            case 2:
                return new MineFragment(this);
            case 3:
                return new OrderFragment(this);
            case 4:
                return new DataBoardFragment(this);
            default:
                return null;
        }
    }

    @Override
    public void initView() {
        titleBar.setCenterText(getIntent().getStringExtra("params_title"));
        // The left title button closes this activity through ActivityStackManager.
        titleBar.setOnleftClickListenr(new MultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                ActivityStackManager.getInstance().finishActivity(MinimalismActivity.this);
            }
        });
        hideTitle();

        final BrarotiaFragment fragment = createFragment(getIntent().getIntExtra("params_data", -1));
        // With no matching screen the activity finishes at once, and the return skips the
        // transaction and the delayed load, both of which would use the null fragment.
        if (fragment == null) {
            finish();
            return;
        }

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        FragmentTransaction replaceTransaction = fragmentTransaction.replace(R.id.frame_fragment, fragment);
        // VdsAgent is handed the same transaction, container id, fragment and replace result
        // before the commit.
        VdsAgent.onFragmentTransactionReplace(fragmentTransaction, R.id.frame_fragment, fragment, replaceTransaction);
        // commit schedules the replace rather than running it immediately, so the fragment is not
        // yet attached when initView returns.
        replaceTransaction.commit();

        /**
         * fragment 跟活动不是同时显示，延迟刷新数据
         *
         */
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the looper of the thread that called initView, 600 ms later; fragment is
                // final so this runnable can capture it.
                fragment.retryLoad(true);
            }
        }, 600);
    }
}
