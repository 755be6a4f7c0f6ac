/*
 * Shows a project's internal contacts as two titled lists, filled from the projectManager and
 * projectUser fields of one presenter answer. Each list has its own backing ArrayList and its own
 * ContactAAdapter, the same adapter class the client contact screen uses. initData sends a request
 * carrying the params_data extra as the uid. queryBack then fills both lists and hides whatever
 * has nothing to show.
 */
package com.brarotia.insite.ui.main.project.contact;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.ContactABean;
import com.brarotia.insite.domain.main.project.ContactARequest;
import com.brarotia.insite.mvp.control.main.project.contact.ContactInsideControl;
import com.brarotia.insite.mvp.impl.main.project.contact.ContactInsidePresentImpl;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.project.contact.adapter.ContactAAdapter;
import com.brarotia.insite.widget.recycler.SpacesBottomItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 内部团队联系人列表
 */
public class ContactInsideActivity extends BrarotiaActivity<ContactInsidePresentImpl> implements ContactInsideControl.MyView {

    @BindView(R.id.title_1)
    TextView tvTitle1;
    @BindView(R.id.recycler1)
    RecyclerView recyclerView1;

    @BindView(R.id.title_2)
    TextView tvTitle2;
    @BindView(R.id.recycler2)
    RecyclerView recyclerView2;

    @BindView(R.id.scroll_view)
    View scrollView;
    @BindView(R.id.empty_layout)
    View emptyLayout;

    List<ContactABean.ProjectUserBean> mList1 = new ArrayList<>();
    List<ContactABean.ProjectUserBean> mList2 = new ArrayList<>();
    /**
     * Each adapter holds a reference to its own list, so appending to mList1 or mList2 and then
     * notifying is enough to update it.
     */
    ContactAAdapter mAdapter1;
    ContactAAdapter mAdapter2;

    @Override
    public void initPresent() {
        mPresenter = new ContactInsidePresentImpl();
    }

    @Override
    public void initView() {
        // Relies on initPresent having already created mPresenter.
        mPresenter.initPresenter(this, null);
        setTitleText(R.string.contact_inside);
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        recyclerView1.addItemDecoration(new SpacesBottomItemDecoration((int) getResources().getDimension(R.dimen.dp_0_5)));
        recyclerView1.setAdapter(mAdapter1 = new ContactAAdapter(this, mList1));

        // The second list is set up the same way as the first, with a vertical layout and half-dp
        // bottom spacing, but it reads mList2.
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        recyclerView2.addItemDecoration(new SpacesBottomItemDecoration((int) getResources().getDimension(R.dimen.dp_0_5)));
        recyclerView2.setAdapter(mAdapter2 = new ContactAAdapter(this, mList2));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_contact_inside;
    }

    @Override
    public void initData() {
        ContactARequest request = new ContactARequest();
        request.uid = getIntent().getStringExtra("params_data");
        mPresenter.query(request);
    }

    @Override
    public void queryBack(ContactABean bean) {
        // Both lists are filled and notified before any visibility decision, because the decision
        // needs both sizes.
        mList1.addAll(bean.projectManager);
        mAdapter1.notifyDataSetChanged();

        mList2.addAll(bean.projectUser);
        mAdapter2.notifyDataSetChanged();
        // Visibility depends on both lists together: if both are empty, the whole scroll view is
        // swapped for the empty view; if only one is empty, just that section's title and list are
        // hidden. For example, with managers present and no users, section one stays and title_2
        // and recycler2 are hidden.
        if (mList1.isEmpty() && mList2.isEmpty()) {
            scrollView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(scrollView, View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(emptyLayout, View.VISIBLE);
        } else if (mList1.isEmpty()) {
            tvTitle1.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvTitle1, View.GONE);
            recyclerView1.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(recyclerView1, View.GONE);
        } else if (mList2.isEmpty()) {
            tvTitle2.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvTitle2, View.GONE);
            recyclerView2.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(recyclerView2, View.GONE);
        }
    }
}
