/*
 * Shows a single list of one project's contacts, fetched through ContactAPresentImpl. initData
 * builds a request whose uid comes from the params_data intent extra. The presenter answers
 * through queryBack, which appends the returned auser entries to the list shared with the adapter.
 * If the list is still empty afterwards, the empty view replaces the list.
 */
package com.brarotia.insite.ui.main.project.contact;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.ContactABean;
import com.brarotia.insite.domain.main.project.ContactARequest;
import com.brarotia.insite.mvp.control.main.project.contact.ContactAControl;
import com.brarotia.insite.mvp.impl.main.project.contact.ContactAPresentImpl;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.project.contact.adapter.ContactAAdapter;
import com.brarotia.insite.widget.recycler.SpacesBottomItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 甲方联系人列表
 */
public class ContactAActivity extends BrarotiaActivity<ContactAPresentImpl> implements ContactAControl.MyView {

    @BindView(R.id.empty_layout)
    View emptyLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    List<ContactABean.ProjectUserBean> mList = new ArrayList<>();
    ContactAAdapter mAdapter;

    @Override
    public void initPresent() {
        mPresenter = new ContactAPresentImpl();
    }

    @Override
    public void initView() {
        // Uses mPresenter, so initPresent must already have run; the list and adapter are
        // connected here so that later results have somewhere to go.
        mPresenter.initPresenter(this, null);
        setTitleText(R.string.contact_part_a);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesBottomItemDecoration((int) getResources().getDimension(R.dimen.dp_0_5)));
        recyclerView.setAdapter(mAdapter = new ContactAAdapter(this, mList));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_contact_a;
    }

    @Override
    public void initData() {
        ContactARequest request = new ContactARequest();
        // The uid is null when the launching intent has no params_data extra.
        request.uid = getIntent().getStringExtra("params_data");
        mPresenter.query(request);
    }

    @Override
    public void queryBack(ContactABean bean) {
        // mList is the same object the adapter holds, so appending and then notifying is enough to
        // redraw; each further call adds to the entries already there.
        mList.addAll(bean.auser);
        mAdapter.notifyDataSetChanged();
        if (mList.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            // Each visibility change is also passed to VdsAgent.
            VdsAgent.onSetViewVisibility(emptyLayout, View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(recyclerView, View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(emptyLayout, View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(recyclerView, View.VISIBLE);
        }
    }
}
