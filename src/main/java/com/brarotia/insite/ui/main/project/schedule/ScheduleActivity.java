/*
 * Shows one project's work progress: the header values come straight from the launching intent's
 * extras, and the area below is filled once the presenter returns the project's engineering
 * record. initView must run before initData, since it attaches the presenter to this view and
 * reads the project uid that the query sends. The answer arrives in queryBack, which fills the
 * frame with one of three things: an empty-data layout, an embedded React Native view, or a single
 * tappable file row.
 */
package com.brarotia.insite.ui.main.project.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.click.OnMultiClickListener;
import com.common.utils.SharedPreferencesUtil;
import com.facebook.react.PackageList;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.soloader.SoLoader;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.EngineeringBean;
import com.brarotia.insite.domain.main.project.EngineeringRequest;
import com.brarotia.insite.mvp.control.main.project.schedule.ScheduleControl;
import com.brarotia.insite.mvp.impl.main.project.schedule.SchedulePresentImpl;
import com.brarotia.insite.rn.RNScheduleActivity;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.util.WebUtils;
import com.brarotia.insite.widget.ItemProgress;

import java.util.ArrayList;

public class ScheduleActivity extends BrarotiaActivity<SchedulePresentImpl> implements ScheduleControl.MyView {

    /**
     * Project uid from the "params_data" extra. It is used in the query, in the React props and in
     * the extra passed on by the schedule button.
     */
    String uid;

    /**
     * Both React fields are created only in initGanttChart, so they stay null unless queryBack
     * received engineeringType 1.
     */
    private ReactInstanceManager mReactInstanceManager;
    private ReactRootView mReactRootView;

    @BindView(R.id.project_status)
    TextView tvStatus;
    @BindView(R.id.time_progress)
    ItemProgress ipProgress;
    @BindView(R.id.work_content)
    TextView tvContent;
    @BindView(R.id.schedule_btn)
    TextView tvScheduleBtn;
    /**
     * Container that receives whichever content queryBack chooses.
     */
    @BindView(R.id.rnview)
    FrameLayout frameLayout;

    String projectName;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_schedule;
    }

    @Override
    public void initPresent() {
        mPresenter = new SchedulePresentImpl();
    }

    @Override
    public void initView() {
        mPresenter.initPresenter(this, null);
        uid = getIntent().getStringExtra("params_data");
        setTitleText(R.string.work_progress);
        projectName = getIntent().getStringExtra("params_name");




        ipProgress.setBgColor(R.color.trans_fe6a30_10_1a);
        ipProgress.setColor(R.color.color_orange_fe6a30);
        ipProgress.setDrawCircle(false);
        // Both extras default to 0 when absent and go to ItemProgress as its two progress
        // arguments.
        ipProgress.setProgress(getIntent().getIntExtra("params_data1", 0), getIntent().getIntExtra("params_data2", 0));
        tvStatus.setText(getIntent().getStringExtra("params_data3"));
        tvContent.setText(getIntent().getStringExtra("params_data4"));
    }

    private void initGanttChart() {


        // Native libraries must be loaded through SoLoader before the React instance manager below
        // is built.
        SoLoader.init(this, /* native exopackage */ false);
        mReactRootView = new ReactRootView(this);
        ArrayList<ReactPackage> packages = new PackageList(getApplication()).getPackages();
        // 设置参数
        Bundle bundle = getIntent().getExtras();

        // Loads the JavaScript from the packaged asset "index.android.bundle" with developer
        // support off, so no development server is used, and starts the instance in the RESUMED
        // state.
        mReactInstanceManager = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .setCurrentActivity(ScheduleActivity.this)
                .setBundleAssetName("index.android.bundle")
                .setJSMainModulePath("index")
                .addPackages(packages)
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.RESUMED).build();

        // The intent's extras bundle doubles as the initial props, so every params_* extra reaches
        // "ScheduleModule" together with the stored token, the project uid and a fixed "release"
        // host type.
        bundle.putString("token", SharedPreferencesUtil.getInstance(ScheduleActivity.this).getString("brarotia_token"));
        bundle.putString("projectUid", uid);
        bundle.putString("hostType", "release");
        mReactRootView.startReactApplication(mReactInstanceManager, "ScheduleModule", bundle);

        // The root view goes into the frame only after startReactApplication has been called on
        // it.
        frameLayout.addView(mReactRootView);

    }

    @Override
    public void initData() {
        EngineeringRequest request = new EngineeringRequest();
        request.projectUid = uid;
        // The presenter reports the result back through queryBack.
        mPresenter.query(request);
    }

    @Override
    public void queryBack(EngineeringBean bean) {
        // A null record hides the schedule button and shows the empty-data layout instead.
        if(bean==null){
            tvScheduleBtn.setVisibility(View.GONE);
            View empty = LayoutInflater.from(this).inflate(R.layout.empty_data_layout,null);
            frameLayout.addView(empty);
        }else {
            // Type 1 keeps the schedule button visible and embeds the React view. Any other type
            // hides the button and shows the record's file as a single row.
            if (bean.engineeringType == 1) {
                initGanttChart();
            }else{
                tvScheduleBtn.setVisibility(View.GONE);
                View item = LayoutInflater.from(this).inflate(R.layout.item_file1,null);
                // Inflating with a null parent drops the layout's own root size, so the row is
                // given full width and a fixed dp_44 height here.
                item.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,(int) getResources().getDimension(R.dimen.dp_44)));
                TextView tv = item.findViewById(R.id.file_name);
                tv.setText(bean.fileName);
                item.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // WebUtils opens .jpg and .png links in WebActivity and hands other links
                        // to the system viewer.
                        WebUtils.openNetFile(ScheduleActivity.this , bean.fileFullUrl);
                    }
                });
                frameLayout.addView(item);
            }
        }
    }

    @OnClick(R.id.schedule_btn)
    public void clickGoSchedule(View v) {

        // Opens the React schedule screen and passes only the project uid, under "params_data".
        Intent intent = new Intent(this, RNScheduleActivity.class);
        intent.putExtra("params_data", uid);
        startActivity(intent);
    }
}
