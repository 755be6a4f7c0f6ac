/*
 * Second screen of creating a project, which fills in members for the request passed from step 1.
 * A ProjectMemberManager loads that request into the views and later collects edits back into the
 * same object. "Previous" returns the request together with step 1's untouched address and
 * location extras, so step 1 can restore its state. Submit validates the form, collects the edits
 * and asks the presenter to create the project. On success it opens the project detail screen, and
 * whatever that screen returns ends this one with result 2001.
 */
package com.brarotia.insite.ui.main.standard.project;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.brarotia.insite.R;
import com.brarotia.insite.domain.communicate.UsersBean;
import com.brarotia.insite.domain.main.project.NewProjectBean;
import com.brarotia.insite.domain.main.project.NewProjectRequest;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.standard.project.util.ProjectMemberManager;

import contract.project.NewProjectContract;
import app.project.presenter.NewProjectStep2Presenter;
import app.click.FastClickUtils;

public class NewProjectStep2Activity extends BrarotiaActivity<NewProjectStep2Presenter> implements NewProjectContract.View2 {

    public ProjectMemberManager memberManager;
    /**
     * The one request object is both loaded into the views and collected back from them, then sent
     * back or submitted.
     */
    public NewProjectRequest request;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_new_project_step2;
    }

    @Override
    public void initData() {
        setTitleText(R.string.build_new_project);
        request = getIntent().getParcelableExtra("params_data");
        memberManager = new ProjectMemberManager(this, getContentView());
        // Builds the member views from the incoming request before initView attaches the
        // presenter.
        memberManager.loadRequest(request);
    }

    @Override
    public void initPresent() {
        mPresenter = new NewProjectStep2Presenter();
    }

    @Override
    public void initView() {
        mPresenter.attachView(this, null);
    }

    @OnClick(R.id.previous_step)
    public void clickPrevious(View view) {
        if (FastClickUtils.isFastClick()) return;
        memberManager.collectRequest(request);
        Intent intent = new Intent();
        intent.putExtra("params_data", request);
        // The cast picks the Parcelable overload of putExtra, passing step 1's extras through
        // unchanged.
        intent.putExtra("params_data1", (Parcelable) getIntent().getParcelableExtra("params_data1"));
        intent.putExtra("params_data2", (Parcelable) getIntent().getParcelableExtra("params_data2"));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.submit)
    public void clickSubmit(View view) {
        // If validation fails, nothing is collected or sent.
        if (!memberManager.validatePartA()) return;
        memberManager.collectRequest(request);
        mPresenter.createProject(request);
    }

    @Override
    public void showNewProject(NewProjectBean newProjectBean) {
        Intent intent = new Intent(this, ProjectDetailActivity.class);
        intent.putExtra("params_data", newProjectBean.uid);
        startActivityForResult(intent, 2002);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 returns a picked member. The empty state is refreshed even when no user came back.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            UsersBean userBean = data.getParcelableExtra("params_data");
            if (userBean != null) {
                memberManager.addProjectMember(userBean, request);
            }
            memberManager.refreshMemberEmptyState();
        }
        // Any result from the detail screen, including a cancel, finishes this screen with 2001,
        // which step 1 forwards.
        if (requestCode == 2002) {
            setResult(2001, data);
            finish();
        }
    }

}
