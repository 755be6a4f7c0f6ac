/*
 * Shows the contacts returned for the id passed in the params_data intent extra. initView attaches
 * the presenter, which initPresent must already have created, and sets up the RecyclerView with a
 * ContactAAdapter over the users list. initData sends the request, and the presenter answers
 * through contactLoaded. contactLoaded appends the returned users, notifies the adapter and
 * switches between the list and the empty layout.
 */
package com.brarotia.insite.ui.main.standard.project.contact;

import android.view.View;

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

import app.project.presenter.contact.ContactPresenter;
import contract.project.contact.ContactContracts;

import java.util.ArrayList;
import java.util.List;

public class ContactAActivity extends BrarotiaActivity<ContactPresenter> implements ContactContracts.View2 {
    @BindView(R.id.empty_layout)
    public View emptyLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * The list is shared with the adapter by reference; contactLoaded adds to it and then notifies
     * the adapter.
     */
    public List<ContactABean.ProjectUserBean> users = new ArrayList<>();
    public ContactAAdapter adapter;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_contact_a;
    }

    @Override
    public void contactLoaded(ContactABean bean) {
        // Each call appends, so a second load adds to the earlier rows instead of replacing them.
        users.addAll(bean.auser);
        adapter.notifyDataSetChanged();
        // Emptiness is checked after appending, so the empty layout shows only when no users have
        // arrived at all.
        if (users.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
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

    @Override
    public void initData() {
        ContactARequest request = new ContactARequest();
        // The request's uid comes from the params_data string extra.
        request.uid = getIntent().getStringExtra("params_data");
        mPresenter.loadContact(request);
    }

    @Override
    public void initPresent() {
        mPresenter = new ContactPresenter();
    }

    @Override
    public void initView() {
        // The view is attached before initData's load, so the presenter has a view to call back.
        mPresenter.attachView(this, null);
        setTitleText(R.string.contact_part_a);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesBottomItemDecoration((int) getResources().getDimension(R.dimen.dp_0_5)));
        recyclerView.setAdapter(adapter = new ContactAAdapter(this, users));
    }
}
