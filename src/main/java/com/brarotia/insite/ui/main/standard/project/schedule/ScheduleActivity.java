/*
 * Shows a project's work progress in a header and a content area. initView reads the project id,
 * name, progress values, status and content text from the launching intent. initData then asks
 * SchedulePresenter for the project's engineering record, using the projectUid that initView set.
 * The presenter answers through showEngineering, which fills the rnview FrameLayout with one of
 * three things: an empty-data layout when no record comes back, an embedded React Native screen
 * when engineeringType is 1, or a single file row that opens the record's link. The schedule
 * button opens RNScheduleActivity for the same project.
 */
package com.brarotia.insite.ui.main.standard.project.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.react.PackageList;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.soloader.SoLoader;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.EngineeringBean;
import com.brarotia.insite.domain.main.project.EngineeringRequest;
import com.brarotia.insite.rn.RNScheduleActivity;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.widget.ItemProgress;

import app.click.MultiClickListener;
import app.util.SpUtils;
import app.net.service.DefaultServiceCreator;
import app.ui.project.engineering.EngineeringContract;
import app.project.schedule.SchedulePresenter;
import app.util2.LinkUtils;

import java.util.ArrayList;

public class ScheduleActivity extends BrarotiaActivity<SchedulePresenter>  implements EngineeringContract.EngineeringView {
    @BindView(R.id.work_content)
    public TextView tvContent;
    @BindView(R.id.schedule_btn)
    public TextView tvScheduleBtn;
    @BindView(R.id.rnview)
    public FrameLayout frameLayout;
    @BindView(R.id.project_status)
    public TextView tvStatus;
    @BindView(R.id.time_progress)
    public ItemProgress ipProgress;
    //项目id
    public String projectUid;
    //项目名称
    public String projectName;
    //react容器
    public ReactRootView reactRootView;
    /**
     * Built in initReact along with reactRootView, so both stay null unless the record's
     * engineeringType is 1.
     */
    public ReactInstanceManager reactInstanceManager;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_schedule;
    }

    private void initReact(){
        // Native libraries have to be loaded before the React instance below is built and started.
        SoLoader.init(this, /* native exopackage */ false);
        //创建rootview对象
        reactRootView = new ReactRootView(this);
        // Collects the application's React packages so their native modules are available to the
        // JS bundle.
        ArrayList<ReactPackage> packages = new PackageList(getApplication()).getPackages();
        // The launching intent's extras become the initial props for ScheduleModule, with token,
        // projectUid and hostUrl added below.
        Bundle bundle = this.getIntent().getExtras();
        //初始化
        reactInstanceManager = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .setCurrentActivity(this)
                .setBundleAssetName("index.android.bundle")
                .setJSMainModulePath("index")
                .addPackages(packages)
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.RESUMED)
                .build();

        bundle.putString("token", SpUtils.getInstance(this).getString("brarotia_token"));
        bundle.putString("projectUid",projectUid);
        String hostUrlHolder = DefaultServiceCreator.getInstance().getBaseUrl();
        // Makes sure the URL ends in a slash: a base of host/api becomes host/api/, and one
        // already ending in / passes through unchanged.
        bundle.putString("hostUrl", hostUrlHolder.endsWith("/") ? hostUrlHolder : hostUrlHolder + "/");
        // Starts the JS component registered as ScheduleModule with the bundle as its props; it
        // only appears once the root view is attached to frameLayout on the next line.
        reactRootView.startReactApplication(reactInstanceManager, "ScheduleModule", bundle);
        frameLayout.addView(reactRootView);
    }

    @Override
    public void initPresent() {
        mPresenter = new SchedulePresenter();
    }

    @Override
    public void initView() {
        mPresenter.attachView(this, null);
        // Must be set here because initData and the schedule button both send this id.
        projectUid=getIntent().getStringExtra("params_data");
        setTitleText(R.string.work_progress);
        projectName=getIntent().getStringExtra("params_name");
        ipProgress.setBgColor(R.color.trans_fe6a30_10_1a);
        ipProgress.setColor(R.color.color_orange_fe6a30);
        ipProgress.setDrawCircle(false);
        // params_data1 and params_data2 go straight to ItemProgress.setProgress, and each defaults
        // to 0 when absent.
        ipProgress.setProgress(getIntent().getIntExtra("params_data1",0),getIntent().getIntExtra("params_data2",0));
        tvStatus.setText(getIntent().getStringExtra("params_data3"));
        tvContent.setText( getIntent().getStringExtra("params_data4"));
    }

    @Override
    public void initData() {
        EngineeringRequest engineeringRequest = new EngineeringRequest();
        engineeringRequest.projectUid=projectUid;
        mPresenter.requestEngineering(engineeringRequest);
    }




    @Override
    public void showEngineering(EngineeringBean engineeringBean) {
        // A null record hides the schedule button and shows the empty-data layout in the container
        // instead.
        if(engineeringBean==null) {
            tvScheduleBtn.setVisibility(View.GONE);
            // VdsAgent is told of each visibility change made in this method, paired with
            // setVisibility.
            VdsAgent.onSetViewVisibility(tvScheduleBtn, View.GONE);
            View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_data_layout, null);
            frameLayout.addView(emptyView);
        }else {
            // Only type 1 loads the React screen, and in that case the schedule button keeps its
            // layout visibility.
            if(engineeringBean.engineeringType==1){
                initReact();
            }else {
                tvScheduleBtn.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvScheduleBtn, View.GONE);
                View view = LayoutInflater.from(this).inflate(R.layout.item_file1, null);
                // The file row takes the full width and a fixed dp_44 height inside the
                // FrameLayout.
                view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)getResources().getDimension(R.dimen.dp_44)));
                ((TextView)view.findViewById(R.id.file_name)).setText(engineeringBean.fileName);
                view.setOnClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        // Opens the record's fileFullUrl through LinkUtils.
                        LinkUtils.openLink(ScheduleActivity.this,engineeringBean.fileFullUrl);
                    }
                });
                frameLayout.addView(view);
            }
        }
    }

    @OnClick(R.id.schedule_btn)
    public void clickGoSchedule(View view) {
        Intent intent = new Intent(ScheduleActivity.this, RNScheduleActivity.class);
        // Uses the params_data key, the same one initView here reads the project id from.
        intent.putExtra("params_data",projectUid);
        startActivity(intent);
    }
}
