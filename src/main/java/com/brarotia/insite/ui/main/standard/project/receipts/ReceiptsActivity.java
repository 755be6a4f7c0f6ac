/*
 * Shows a project's documents in two sections, project documents and check documents, and each
 * section has its own empty-state image. initPresent creates the presenter, and initView attaches
 * this activity to it. initData reads projectUid from the "params_data" intent extra and asks the
 * presenter to load receipts, so mPresenter must exist before those two run. The presenter returns
 * the result through receiptsLoaded, which fills both sections the same way with one row per
 * document and thin dividers between rows.
 */
package com.brarotia.insite.ui.main.standard.project.receipts;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.receipts.ReceiptsBean;
import com.brarotia.insite.domain.main.project.receipts.ReceiptsRequest;
import com.brarotia.insite.ui.BrarotiaActivity;

import app.project.receipts.ReceiptsPresenter;
import contract.project.receipts.ReceiptsContracts;
import app.util2.LinkUtils;

import java.util.List;

public class ReceiptsActivity extends BrarotiaActivity<ReceiptsPresenter> implements ReceiptsContracts.View2 {

    public String projectUid;

    @BindView(R.id.engin_layout)
    public LinearLayout llEnginLayout;
    @BindView(R.id.engin_empty)
    public ImageView ivEnginEmpty;

    @BindView(R.id.check_layout)
    public LinearLayout llCheckLayout;
    @BindView(R.id.check_empty)
    public ImageView ivCheckEmpty;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_receipts;
    }

    @Override
    public void initData() {
        // A missing extra gives a null projectUid, which is passed on into the request unchanged.
        projectUid = getIntent().getStringExtra("params_data");
        ReceiptsRequest request = new ReceiptsRequest();
        request.projectUid = projectUid;
        mPresenter.loadReceipts(request);
    }

    @Override
    public void initPresent() {
        mPresenter = new ReceiptsPresenter();
    }

    @Override
    public void initView() {
        mPresenter.attachView(this, null);
        setTitleText(R.string.engin_receipts);
    }

    @Override
    public void receiptsLoaded(ReceiptsBean bean) {
        showEnginDocuments(bean.projectDocuments);
        showCheckDocuments(bean.checkDocuments);
    }

    private void showEnginDocuments(List<ReceiptsBean.DocumentsBean> projectDocuments) {
        // A null or empty list shows the empty image and hides the list layout, and VdsAgent is
        // told about that change.
        if (projectDocuments == null || projectDocuments.size() <= 0) {
            ivEnginEmpty.setVisibility(View.VISIBLE);
            llEnginLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llEnginLayout, View.GONE);
        } else {
            ivEnginEmpty.setVisibility(View.GONE);
            llEnginLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llEnginLayout, View.VISIBLE);

            for (int i = 0; i < projectDocuments.size(); i++) {
                // Every row except the last asks for a divider, so three documents give flags
                // true, true, false and two dividers.
                addDocumentRow(llEnginLayout, projectDocuments.get(i), i != projectDocuments.size() - 1);
            }
        }
    }

    private void showCheckDocuments(List<ReceiptsBean.DocumentsBean> checkDocuments) {
        if (checkDocuments == null || checkDocuments.size() <= 0) {
            ivCheckEmpty.setVisibility(View.VISIBLE);
            llCheckLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llCheckLayout, View.GONE);
        } else {
            ivCheckEmpty.setVisibility(View.GONE);
            llCheckLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llCheckLayout, View.VISIBLE);

            for (int i = 0; i < checkDocuments.size(); i++) {
                // Same rule as for the project documents: a divider follows each row except the
                // last.
                addDocumentRow(llCheckLayout, checkDocuments.get(i), i != checkDocuments.size() - 1);
            }
        }
    }

    public void addDocumentRow(LinearLayout layout, final ReceiptsBean.DocumentsBean bean, boolean showLine) {
        // The row is inflated without a parent, so the fixed LayoutParams set below size it.
        View view = LayoutInflater.from(this).inflate(R.layout.item_file1, null);
        TextView file_name = view.findViewById(R.id.file_name);
        file_name.setText(bean.name);
        view.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            LinkUtils.openLink(this, bean.path);
        });

        // Every document row is full width with a fixed height of dp_44.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dp_44));
        view.setLayoutParams(llp);

        layout.addView(view);

        if (showLine) {
            // The divider is an empty TextView with a gray background that spans the full width
            // and is dp_0_5 high.
            TextView textView = new TextView(this);
            textView.setBackgroundColor(getResources().getColor(R.color.color_gray_d9));
            LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dp_0_5));
            textView.setLayoutParams(llp2);

            layout.addView(textView);
        }
    }
}
