/*
 * Collects a camera's serial number, verification code and title for a project and hands them to
 * the presenter as an add request. initData reads the project uid from the launching intent, and
 * three text watchers restyle the submit button as the fields fill. onClick validates the fields
 * before building the request. getAddMessage returns the uid to the caller, while
 * getErrorBindAlreadyCamer shows a dialog for a device bound elsewhere; for a project binding,
 * confirming it requests deletion there, and getDelateCamer then re-sends the add. initPresent
 * must create the presenter before initView attaches to it.
 */
package com.brarotia.insite.ui.main.standard.project.daily;

import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.daily.EzvizAddCamerBean;
import com.brarotia.insite.domain.main.project.daily.EzvizDeleteAndAddCamer;
import com.brarotia.insite.domain.main.project.daily.EzvizDeleteCamerRequest;
import com.brarotia.insite.ui.BrarotiaActivity;

import app.click.MultiClickListener;
import app.toast.CustomerToast;
import app.util.StringUtils;
import app.util2.DialogUtils;
import app.daily.newdaily.presenter.ProjectInSiteCamerPresenter;
import contract.project.daily.EzvizAddCameraContracts;

/**
 * 添加摄像头 萤石摄像头
 */
public class ProjectInSiteCamerActivity extends BrarotiaActivity<ProjectInSiteCamerPresenter>
        implements EzvizAddCameraContracts.View2, View.OnClickListener {
    /**
     * Project uid from the launching intent; getStringExtra returns null when the extra is absent,
     * and that null is then sent as projectUid.
     */
    public String uid;
    @BindView(R.id.tv_device_num)
    public TextView tv_device_num;
    @BindView(R.id.et_ser_num)
    public EditText et_ser_num;
    @BindView(R.id.et_vertify_num)
    public EditText et_vertify_num;
    @BindView(R.id.et_camer_title)
    public EditText et_camer_title;
    @BindView(R.id.submit)
    public TextView submit;


    @Override
    public void initData() {
        // The click listener is registered here, so the bound views must already be set when
        // initData runs.
        uid = getIntent().getStringExtra("params_data");
        submit.setOnClickListener(this);

        // Each of the three watchers tests all three fields, not just its own, so editing any
        // field yields bg_d9_top_90 while any field is empty and video_bg_fe6a30_90 once all have
        // text.
        et_ser_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the background changes; submit stays clickable, and it is checkRequest that
                // blocks an incomplete form.
                if(TextUtils.isEmpty(et_vertify_num.getText())||TextUtils.isEmpty(et_ser_num.getText())||TextUtils.isEmpty(et_camer_title.getText()))
                {
                    submit.setBackgroundResource(R.drawable.bg_d9_top_90);
                }else {
                    submit.setBackgroundResource(R.drawable.video_bg_fe6a30_90);
                }
            }
        });
        // Same rule as the serial watcher, triggered by edits to the verification code field.
        et_vertify_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(et_vertify_num.getText())||TextUtils.isEmpty(et_ser_num.getText())||TextUtils.isEmpty(et_camer_title.getText()))
                {
                    submit.setBackgroundResource(R.drawable.bg_d9_top_90);
                }else {
                    submit.setBackgroundResource(R.drawable.video_bg_fe6a30_90);
                }
            }
        });
        // Same rule again, triggered by edits to the title field.
        et_camer_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(et_vertify_num.getText())||TextUtils.isEmpty(et_ser_num.getText())||TextUtils.isEmpty(et_camer_title.getText()))
                {
                    submit.setBackgroundResource(R.drawable.bg_d9_top_90);
                }else {
                    submit.setBackgroundResource(R.drawable.video_bg_fe6a30_90);
                }
            }
        });
    }

    @Override
    public void initPresent() {
        // initView dereferences mPresenter, so this must run before it.
        mPresenter = new ProjectInSiteCamerPresenter();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_project_in_site_camer;
    }

    @Override
    public void initView() {
        setTitleText(R.string.add_camers);
        titleBar.setLeftImage(R.mipmap.arrow_black_left);
        setCenterTextColor(getResources().getColor(R.color.color_black_4d4948));
        titleBar.setTitleBackground(R.color.white);
        // Attaches this activity to the presenter, passing null as the second argument.
        mPresenter.attachView(this, null);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to the analytics agent before it is handled.
        VdsAgent.onClick(this, v);
        switch (v.getId())
        {
            case R.id.submit:
                // Any empty field stops here without a request; checkRequest has already shown its
                // toast.
                if(!checkRequest()){
                    return;
                }
                // Values are sent as typed, with no trimming; for example, serial A1, code B2 and
                // title Gate give deviceSerial A1, validateCode B2, deviceName Gate, and
                // projectUid set to uid.
                EzvizAddCamerBean addCamerBean = new EzvizAddCamerBean();
                addCamerBean.deviceName = et_camer_title.getText().toString();
                addCamerBean.deviceSerial = et_ser_num.getText().toString();
                addCamerBean.projectUid = uid;
                addCamerBean.validateCode = et_vertify_num.getText().toString();
                mPresenter.addCamera(addCamerBean);
                break;
        }

    }

    /**
     * Checks the serial, then the code, then the title, and at the first one StringUtils.isEmpty
     * rejects it shows the shared toast and returns false, so each call shows at most one toast.
     */
    private boolean checkRequest() {
        String serialNo = et_ser_num.getText().toString();
        if(StringUtils.isEmpty(serialNo)){
            CustomerToast.showShortToast(this, getString(R.string.error_must_info_submit));
            return false;
        }
        String code = et_vertify_num.getText().toString();
        if(StringUtils.isEmpty(code)){
            CustomerToast.showShortToast(this, getString(R.string.error_must_info_submit));
            return false;
        }

        String name = et_camer_title.getText().toString();
        if(StringUtils.isEmpty(name)){
            CustomerToast.showShortToast(this, getString(R.string.error_must_info_submit));
            return false;
        }
        return  true;
    }


    @Override
    public void getAddMessage(EzvizDeleteAndAddCamer addCamerModel) {
        // Shows the add tip, returns the project uid under params_data1 with RESULT_OK, and closes
        // the screen.
        CustomerToast.showShortToast(this,getResources().getString(R.string.insite_device_add_tip));
        Intent intent = new Intent();
        intent.putExtra("params_data1",uid);
        setResult(RESULT_OK,intent);
        finish();

    }

    @Override
    public void getDelateCamer(EzvizDeleteAndAddCamer deleteCamerModel) {
        // Re-reads the fields instead of reusing the earlier request, so the retried add uses
        // whatever they hold now; if one has become empty, no add is sent and checkRequest shows
        // its toast.
        if(checkRequest()){
            EzvizAddCamerBean addCamerBean = new EzvizAddCamerBean();
            addCamerBean.deviceName = et_camer_title.getText().toString();
            addCamerBean.deviceSerial = et_ser_num.getText().toString();
            addCamerBean.projectUid = uid;
            addCamerBean.validateCode = et_vertify_num.getText().toString();
            mPresenter.addCamera(addCamerBean);
        }
    }

    @Override
    public void getErrorBindAlreadyCamer(EzvizDeleteAndAddCamer addCamerModel) {
        // An exception from building or showing either dialog is printed and not rethrown.
        try {
            // A company binding is checked first, and its dialog only informs, because its
            // listener does nothing. In the message the name starts at index 7, after six
            // characters and a space, so a four-character name gives the numbers 6 and 11.
            if(addCamerModel!=null&& !TextUtils.isEmpty(addCamerModel.bindCompanyName))
            {
                DialogUtils.showStyledDialog(this,getResources().getString(R.string.picture_prompt),"当前设备已被 " + addCamerModel.bindCompanyName + " 使用，不可添加", null, new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {

                    }
                }, 6, 6 + 1 + addCamerModel.bindCompanyName.length());
            }else  if(addCamerModel!=null&& !TextUtils.isEmpty(addCamerModel.bindProjectName)
                    && !TextUtils.isEmpty(addCamerModel.bindProjectUid)) {
                // This branch needs both the project name and the project uid, because the delete
                // request targets that uid. In this message the name starts at index 6, after five
                // characters and a space, so a four-character name gives 6 and 10.
                SpannableStringBuilder builder = new SpannableStringBuilder(addCamerModel.bindProjectName);
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_black_131212)), 0, addCamerModel.bindProjectName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                DialogUtils.showHighlightedDialog(this, getResources().getString(R.string.insite_device_continue_add)
                        , "该设备已在 " + addCamerModel.bindProjectName + " 中使用，确认后将自动与原工地解绑",
                        new MultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                            }
                        }, new MultiClickListener() {
                            @Override
                            public void onMultiClick(View v) {
                                // Confirming sends a delete for the typed serial against the
                                // project the device is bound to now, not against this activity's
                                // uid.
                                EzvizDeleteCamerRequest request = new EzvizDeleteCamerRequest();
                                request.deviceSerial = et_ser_num.getText().toString();
                                request.projectUid = addCamerModel.bindProjectUid;
                                mPresenter.deleteCamera(request);
                            }
                        }, 6, 6 + addCamerModel.bindProjectName.length());
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
