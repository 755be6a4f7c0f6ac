/*
 * Shows two contact lists for the id in the params_data intent extra, each in its own RecyclerView
 * under a title: managers first, then other users. initView gives each list its own
 * ContactAAdapter, and initData asks the presenter for the detail. contactDetailLoaded appends
 * both returned lists and decides which sections stay visible. If both lists are empty, the scroll
 * view is replaced by the empty layout; otherwise only the empty section is hidden.
 */
package com.brarotia.insite.ui.main.standard.project.contact;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.widget.recycler.SpacesBottomItemDecoration;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.ContactABean;
import com.brarotia.insite.domain.main.project.ContactARequest;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.standard.project.contact.adapter.ContactAAdapter;

import app.project.presenter.contact.ContactInsidePresenter;
import contract.project.contact.ContactDetailContracts;

import java.util.ArrayList;
import java.util.List;

public class ContactInsideActivity extends BrarotiaActivity<ContactInsidePresenter> implements ContactDetailContracts.View2 {
    @BindView(R.id.title_1)
    public TextView tvTitle1;
    @BindView(R.id.recycler1)
    public RecyclerView recyclerView1;
    @BindView(R.id.title_2)
    public TextView tvTitle2;
    @BindView(R.id.recycler2)
    public RecyclerView recyclerView2;
    @BindView(R.id.scroll_view)
    public View scrollView;
    @BindView(R.id.empty_layout)
    public View emptyLayout;
    /**
     * Each list belongs to this activity and is shared with its adapter by reference.
     */
    public List<ContactABean.ProjectUserBean> managers = new ArrayList<>();
    public List<ContactABean.ProjectUserBean> users = new ArrayList<>();
    public ContactAAdapter managerAdapter, userAdapter;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_contact_inside;
    }

    @Override
    public void contactDetailLoaded(ContactABean bean) {
        // Each list is notified right after it grows, so its adapter sees the new size.
        managers.addAll(bean.projectManager);
        managerAdapter.notifyDataSetChanged();
        users.addAll(bean.projectUser);
        userAdapter.notifyDataSetChanged();
        // Visibility is judged from the accumulated lists after appending.
        if (managers.isEmpty() && users.isEmpty()) {
            scrollView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(scrollView, View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(emptyLayout, View.VISIBLE);
        } else {
            // The else-if is enough here: this branch runs only when at least one list has rows,
            // so if managers is empty, users is not.
            if (managers.isEmpty()) {
                tvTitle1.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvTitle1, View.GONE);
                recyclerView1.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(recyclerView1, View.GONE);
            } else if (users.isEmpty()) {
                tvTitle2.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvTitle2, View.GONE);
                recyclerView2.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(recyclerView2, View.GONE);
            }
        }
    }

    @Override
    public void initData() {
        ContactARequest request = new ContactARequest();
        request.uid = getIntent().getStringExtra("params_data");
        mPresenter.loadContactDetail(request);
    }

    @Override
    public void initPresent() {
        mPresenter = new ContactInsidePresenter();
    }

    @Override
    public void initView() {
        // The view is attached before any load, so the presenter's callback reaches this activity.
        mPresenter.attachView(this, null);
        setTitleText(R.string.contact_inside);
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        // Both lists use the same thin dp_0_5 bottom spacing between rows.
        recyclerView1.addItemDecoration(new SpacesBottomItemDecoration((int) getResources().getDimension(R.dimen.dp_0_5)));
        recyclerView1.setAdapter(managerAdapter = new ContactAAdapter(this, managers));
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        recyclerView2.addItemDecoration(new SpacesBottomItemDecoration((int) getResources().getDimension(R.dimen.dp_0_5)));
        recyclerView2.setAdapter(userAdapter = new ContactAAdapter(this, users));
    }
}
