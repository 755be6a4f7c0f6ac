/*
 * Shows the cameras linked to one project, lets the user filter them by status, pull to refresh,
 * link a new camera and remove a link. initData reads the project uid from the "params_data" extra
 * and asks the presenter for an access token and for the unfiltered list. The presenter answers
 * through the View2 callbacks: getAccessToken hands the token to EZOpenSDK, and getListBack or
 * noCamerListData switch between the list, a no-device placeholder and an add-camera panel. The
 * shared status field remembers the last filter, so refresh, delete and the return from the add
 * screen reload with the same filter. Adding opens ProjectInSiteCamerActivity with request code
 * 1001, and an OK result from it triggers a reload.
 */
package com.brarotia.insite.ui.main.standard.project.daily;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.widget.recycler.SpacesBottomItemDecoration;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.EngineeringRequest;
import com.brarotia.insite.domain.main.project.EzvizListRequest;
import com.brarotia.insite.domain.main.project.daily.EzivzAccessToken;
import com.brarotia.insite.domain.main.project.daily.EzvizDeleteAndAddCamer;
import com.brarotia.insite.domain.main.project.daily.EzvizDeleteCamerRequest;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.standard.project.daily.adapter.EzvizAdapter;
import com.brarotia.insite.ui.main.standard.project.daily.bean.EzvizBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.videogo.openapi.EZOpenSDK;

import app.click.MultiClickListener;
import app.daily.newdaily.presenter.EzvizAudioListPresenter;
import app.util2.UserInfoUtils;
import app.util2.DialogUtils;
import app.util2.ViewTagUtils;
import contract.project.daily.EzvizCameraListContracts;

import java.util.ArrayList;
import java.util.List;

public class EzvizAudioListActivity extends BrarotiaActivity<EzvizAudioListPresenter> implements EzvizCameraListContracts.View2 {

    public static final String TAG = "EzvizAudioListActivity";

    @BindView(R.id.recycleView)
    public RecyclerView recycleView;

    @BindView(R.id.radio_group)
    public RadioGroup radio_group;

    @BindView(R.id.radio1)
    public RadioButton radio1;

    @BindView(R.id.radio2)
    public RadioButton radio2;

    @BindView(R.id.radio3)
    public RadioButton radio3;

    @BindView(R.id.ll_add_camer)
    public LinearLayout ll_add_camer;

    @BindView(R.id.tv_add_camer)
    public TextView tv_add_camer;

    @BindView(R.id.ll_no_device)
    public LinearLayout ll_no_device;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Backing list handed to the adapter in initData. Results replace its contents in place with
     * clear then addAll, so the adapter keeps seeing the same list object.
     */
    public List<EzvizBean> mList = new ArrayList<>();

    public EzvizAdapter adapter;

    /**
     * Project uid read from the "params_data" extra in initData. It is forwarded under the same
     * key to ProjectInSiteCamerActivity and set as projectUid on the list requests.
     */
    public String uid;

    //2 表示不按状态筛选，0/1 为请求中的状态筛选值
    public Integer status = 2;

    @Override
    public int getLayoutRes() {
        return R.layout.layout_ezviz_audio;
    }

    /**
     * Each radio button highlights itself orange, greys the other two and reloads. radio1 leaves
     * the request status unset and sets the field to 2, radio2 sends 1 and radio3 sends 0.
     */
    private void initListener() {
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                if (checkedId == radio1.getId()) {
                    radio1.setTextColor(getResources().getColor(R.color.color_orange_fe6a30));
                    radio2.setTextColor(getResources().getColor(R.color.color_gray_a6a19f));
                    radio3.setTextColor(getResources().getColor(R.color.color_gray_a6a19f));
                    EzvizListRequest detalRequest = new EzvizListRequest();
                    detalRequest.projectUid = uid;
                    // The field must be written before the request goes out, because getListBack
                    // and noCamerListData read it when the answer arrives to pick which views to
                    // show.
                    status = 2;
                    mPresenter.loadCameraList(detalRequest);
                } else if (checkedId == radio2.getId()) {
                    radio2.setTextColor(getResources().getColor(R.color.color_orange_fe6a30));
                    radio1.setTextColor(getResources().getColor(R.color.color_gray_a6a19f));
                    radio3.setTextColor(getResources().getColor(R.color.color_gray_a6a19f));
                    EzvizListRequest detalRequest = new EzvizListRequest();
                    detalRequest.projectUid = uid;
                    detalRequest.status = 1;
                    status = 1;
                    mPresenter.loadCameraList(detalRequest);
                } else if (checkedId == radio3.getId()) {
                    radio3.setTextColor(getResources().getColor(R.color.color_orange_fe6a30));
                    radio2.setTextColor(getResources().getColor(R.color.color_gray_a6a19f));
                    radio1.setTextColor(getResources().getColor(R.color.color_gray_a6a19f));
                    EzvizListRequest detalRequest = new EzvizListRequest();
                    detalRequest.projectUid = uid;
                    detalRequest.status = 0;
                    status = 0;
                    mPresenter.loadCameraList(detalRequest);
                }
            }
        });
    }

    private void setTitleBar() {
        // Gives the title bar's add icon and add text the same tag string. initView then passes
        // both, with tv_add_camer, to ViewTagUtils.showListedHideRest along with the user's
        // permissions.
        titleBar.getRightimage2().setTag("BTN210525000002");
        titleBar.getRightTextView().setTag("BTN210525000002");
    }

    @Override
    public void initView() {
        setTitleText(R.string.insite_camer);
        setTitleBar();
        titleBar.setLeftImage(R.mipmap.arrow_black_left);
        setCenterTextColor(getResources().getColor(R.color.color_black_4d4948));
        titleBar.setTitleBackground(R.color.white);
        titleBar.setRight2Image(R.mipmap.ic_add_camera);
        titleBar.setRightText(getResources().getString(R.string.add_ezivz));
        titleBar.setRightTextColor(getResources().getColor(R.color.color_black_4d4948));
        // The right text and the right-2 image start the same intent with request code 1001. The
        // result comes back in onActivityResult, which reloads the list.
        titleBar.setOnRighttextClickListenr(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(EzvizAudioListActivity.this, ProjectInSiteCamerActivity.class);
                intent.putExtra("params_data", uid);
                startActivityForResult(intent, 1001);
            }
        });
        // mPresenter is only created in initPresent, so initPresent must have run before this
        // call.
        mPresenter.attachView(this, null);
        titleBar.setOnRight2ClickListenr(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(EzvizAudioListActivity.this, ProjectInSiteCamerActivity.class);
                intent.putExtra("params_data", uid);
                startActivityForResult(intent, 1001);
            }
        });
        // The three add-camera controls are handed over together with the user's permission list.
        ViewTagUtils.showListedHideRest(UserInfoUtils.getUserInfo(this).permissions, tv_add_camer, titleBar.getRightimage2(), titleBar.getRightTextView());
    }

    @Override
    public void initData() {
        // Read first because every request built below carries this uid.
        uid = getIntent().getStringExtra("params_data");
        initListener();
        EngineeringRequest engineeringRequest = new EngineeringRequest();
        engineeringRequest.projectUid = uid;

        // The token request goes out before the list request. getAccessToken stores the answer in
        // the EZOpenSDK singleton.
        mPresenter.loadAccessToken(engineeringRequest);

        EzvizListRequest detalRequest = new EzvizListRequest();
        detalRequest.projectUid = uid;

        // Status 2 makes the first response be handled as unfiltered, so an empty project shows
        // only the add-camera panel.
        status = 2;
        mPresenter.loadCameraList(detalRequest);

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addItemDecoration(new SpacesBottomItemDecoration((int) getResources().getDimension(R.dimen.dp_10)));

        // The adapter wraps mList directly, so the later clear, addAll and notifyDataSetChanged
        // calls are enough to redraw it.
        adapter = new EzvizAdapter(R.layout.activity_play, mList);
        recycleView.setAdapter(adapter);

        //根据权限判断是否显示删除关联按钮
        adapter.setShowDelRealtive(UserInfoUtils.getUserInfo(this).permissions != null && UserInfoUtils.getUserInfo(this).permissions.contains("BTN210525000003"));
        // Tapping an item's delete action opens a confirm dialog. The first listener, cancel, does
        // nothing. The second builds the delete request from the item's own deviceSerial and
        // projectUid rather than from uid. The presenter's reply arrives in getDelateCamer, which
        // reloads the list.
        adapter.setOnclickitem(new EzvizAdapter.Onclickitem() {
            @Override
            public void onlick(EzvizBean ezvizBean) {
                //弹框提示
                DialogUtils.showConfirmDialog(EzvizAudioListActivity.this, getResources().getString(R.string.del_realtive)
                        , getResources().getString(R.string.del_realtive_content), new MultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {

                            }
                        }, new MultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                EzvizDeleteCamerRequest request = new EzvizDeleteCamerRequest();
                                request.deviceSerial = ezvizBean.deviceSerial;
                                request.projectUid = ezvizBean.projectUid;
                                mPresenter.deleteCamera(request);
                            }
                        }
                );
            }
        });
        // Refresh resends the current filter: for 0 or 1 the value is copied into the request, and
        // for 2 no status is sent. finishRefresh(500) ends the spinner after 500 ms without
        // waiting for the list response.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (status == 0 || status == 1) {
                    EzvizListRequest detalRequest = new EzvizListRequest();
                    detalRequest.projectUid = uid;
                    detalRequest.status = status;
                    mPresenter.loadCameraList(detalRequest);
                    refreshLayout.finishRefresh(500);
                } else if (status == 2) {
                    EzvizListRequest listRequest2 = new EzvizListRequest();
                    listRequest2.projectUid = uid;
                    mPresenter.loadCameraList(listRequest2);
                    refreshLayout.finishRefresh(500);
                }
            }
        });

    }

    @Override
    public void initPresent() {
        mPresenter = new EzvizAudioListPresenter();
    }

    @Override
    public void getAccessToken(EzivzAccessToken accessToken) {
        // A null response leaves whatever token the SDK already holds.
        if (accessToken != null) {
            EZOpenSDK.getInstance().setAccessToken(accessToken.accessToken);
        }
    }

    @Override
    public void getDelateCamer(EzvizDeleteAndAddCamer accessToken) {
        // The delete result is not inspected; the list is simply reloaded with the current filter.
        // For example, with status 1 the request carries status 1, and with status 2 it carries
        // none.
        EzvizListRequest detalRequest = new EzvizListRequest();
        detalRequest.projectUid = uid;
        if (status == 0 || status == 1) detalRequest.status = status;

        mPresenter.loadCameraList(detalRequest);
    }

    @Override
    public void noCamerListData() {

        // With no filter (status 2), everything is hidden except the add-camera panel. Under
        // filter 0 or 1, the tabs and the refresh layout stay visible with the no-device
        // placeholder, so the user can switch filters or retry.
        if (status == 2) {
            recycleView.setVisibility(View.GONE);
            // Every visibility change in this class is paired with a VdsAgent.onSetViewVisibility
            // call for the same view and value; new visibility changes should follow the same
            // pairing.
            VdsAgent.onSetViewVisibility(recycleView, View.GONE);
            radio_group.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(radio_group, View.GONE);
            ll_no_device.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_no_device, View.GONE);
            refreshLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(refreshLayout, View.GONE);
            ll_add_camer.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_add_camer, View.VISIBLE);
        } else {
            recycleView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(recycleView, View.GONE);
            radio_group.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(radio_group, View.VISIBLE);
            ll_no_device.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_no_device, View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(refreshLayout, View.VISIBLE);
            ll_add_camer.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_add_camer, View.GONE);
        }
    }

    /**
     * The outcome depends on status and the list. Under status 2, a null or empty list shows only
     * the add panel, and a non-empty list shows the tabs and the list with its contents replaced.
     * Under 0 or 1, the refresh layout is always shown, a null or empty list shows the tabs plus
     * the no-device placeholder, and a non-empty list shows the list. On null or empty results
     * mList keeps its previous items; only the RecyclerView is hidden. Any exception is printed
     * and swallowed.
     */
    @Override
    public void getListBack(List<EzvizBean> ezvizBeanList) {
        try {
            // A status other than 0, 1 or 2 matches no branch and changes nothing.
            if (status == 2) {
                if (ezvizBeanList == null) {
                    ll_add_camer.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(ll_add_camer, View.VISIBLE);
                    recycleView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(recycleView, View.GONE);
                    radio_group.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(radio_group, View.GONE);
                    ll_no_device.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ll_no_device, View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(refreshLayout, View.GONE);
                } else if (ezvizBeanList != null && ezvizBeanList.size() == 0) {
                    recycleView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(recycleView, View.GONE);
                    radio_group.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(radio_group, View.GONE);
                    ll_no_device.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ll_no_device, View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(refreshLayout, View.GONE);
                    ll_add_camer.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(ll_add_camer, View.VISIBLE);
                } else {
                    ll_add_camer.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ll_add_camer, View.GONE);
                    ll_no_device.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ll_no_device, View.GONE);
                    recycleView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(recycleView, View.VISIBLE);
                    radio_group.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(radio_group, View.VISIBLE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(refreshLayout, View.VISIBLE);
                    mList.clear();
                    mList.addAll(ezvizBeanList);
                    adapter.notifyDataSetChanged();
                }
            } else if (status == 0 || status == 1) {
                // Made visible before the branch so that pull-to-refresh stays available even when
                // the filtered result is empty.
                refreshLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(refreshLayout, View.VISIBLE);

                if (ezvizBeanList == null) {
                    ll_add_camer.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ll_add_camer, View.GONE);
                    recycleView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(recycleView, View.GONE);
                    radio_group.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(radio_group, View.VISIBLE);
                    ll_no_device.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(ll_no_device, View.VISIBLE);
                } else if (ezvizBeanList != null && ezvizBeanList.size() == 0) {
                    ll_add_camer.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ll_add_camer, View.GONE);
                    recycleView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(recycleView, View.GONE);
                    radio_group.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(radio_group, View.VISIBLE);
                    ll_no_device.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(ll_no_device, View.VISIBLE);
                } else {
                    ll_add_camer.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ll_add_camer, View.GONE);
                    ll_no_device.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ll_no_device, View.GONE);
                    radio_group.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(radio_group, View.VISIBLE);
                    recycleView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(recycleView, View.VISIBLE);
                    mList.clear();
                    mList.addAll(ezvizBeanList);
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1001 with RESULT_OK reload. The project uid comes from the
        // returned "params_data1" extra, and the request repeats the current status filter.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            EzvizListRequest detalRequest = new EzvizListRequest();
            detalRequest.projectUid = data.getStringExtra("params_data1");
            if (status == 0 || status == 1) detalRequest.status = status;
            mPresenter.loadCameraList(detalRequest);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Bound to tv_add_camer by the generated binding class. It starts the same intent and request
     * code as the two title bar buttons.
     */
    @OnClick(R.id.tv_add_camer)
    public void onClickAddCamer() {
        Intent intent = new Intent(EzvizAudioListActivity.this, ProjectInSiteCamerActivity.class);
        intent.putExtra("params_data", uid);
        startActivityForResult(intent, 1001);
    }
}
