/*
 * Shows a project's engineering documents and check documents in two sections, each a LinearLayout
 * paired with an empty-state image. initView uses the presenter created in initPresent and links
 * this view to it. initData reads the project uid from the "params_data" extra and asks the
 * presenter for the documents. The result comes back through queryDocumentsFilesBack, which fills
 * both sections with tappable rows that open each document's download address, separated by thin
 * dividers.
 */
package com.brarotia.insite.ui.main.project.receipts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.receipts.ReceiptsBean;
import com.brarotia.insite.domain.main.project.receipts.ReceiptsRequest;
import com.brarotia.insite.mvp.control.main.project.receipts.ReceiptsControl;
import com.brarotia.insite.mvp.impl.main.project.receipts.ReceiptsPresentImpl;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.util.WebUtils;

import java.util.List;

public class ReceiptsActivity extends BrarotiaActivity<ReceiptsPresentImpl> implements ReceiptsControl.MyView {
    /**
     * Project uid taken from the launching intent; stays null if that extra is absent.
     */
    String uid;
    @BindView(R.id.check_layout)
    LinearLayout llCheckLayout;
    @BindView(R.id.check_empty)
    ImageView ivCheckEmpty;
    @BindView(R.id.engin_layout)
    LinearLayout llEnginLayout;
    @BindView(R.id.engin_empty)
    ImageView ivEnginEmpty;

    @Override
    public void initPresent() {
        mPresenter = new ReceiptsPresentImpl();
    }

    @Override
    public void initView() {
        mPresenter.initPresenter(this, null);
        setTitleText(R.string.engin_receipts);
    }

    @Override
    public void initData() {
        // getStringExtra returns null when the extra is missing, and the request then carries a
        // null projectUid.
        uid = getIntent().getStringExtra("params_data");
        ReceiptsRequest request = new ReceiptsRequest();
        request.projectUid = uid;
        mPresenter.queryDocumentsFiles(request);
    }

    @Override
    public void queryDocumentsFilesBack(ReceiptsBean receiptsBean) {
        // Rows are only appended here; neither layout is cleared before filling.
        showEnginInfo(receiptsBean.projectDocuments);
        showCheckInfo(receiptsBean.checkDocuments);
    }

    private void showEnginInfo(List<ReceiptsBean.DocumentsBean> list) {
        // A non-empty list hides the empty image and shows the layout; null or empty does the
        // reverse. Each visibility change is also passed to VdsAgent.
        if (list != null && list.size() > 0) {
            ivEnginEmpty.setVisibility(View.GONE);
            llEnginLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) llEnginLayout, View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                // isShow is false only for the last index, so three documents get dividers after
                // the first and second rows only.
                addItemView(llEnginLayout, list.get(i), i != list.size() - 1);
            }
        } else {
            ivEnginEmpty.setVisibility(View.VISIBLE);
            llEnginLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) llEnginLayout, View.GONE);
        }
    }

    /**
     * Same steps as showEnginInfo, applied to the check section.
     */
    private void showCheckInfo(List<ReceiptsBean.DocumentsBean> list) {
        if (list != null && list.size() > 0) {
            ivCheckEmpty.setVisibility(View.GONE);
            llCheckLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) llCheckLayout, View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                addItemView(llCheckLayout, list.get(i), i != list.size() - 1);
            }
        } else {
            ivCheckEmpty.setVisibility(View.VISIBLE);
            llCheckLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) llCheckLayout, View.GONE);
        }
    }

    /**
     * 添加文件条目的view
     *
     * @param isShow 是否显示文字下方的分割
     */
    public void addItemView(LinearLayout ll, ReceiptsBean.DocumentsBean documentsBean, boolean isShow) {
        // The row height is fixed below at dp_44, since inflating without a parent ignores the
        // layout's own size attributes.
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_file1, null);
        TextView textView = itemView.findViewById(R.id.file_name);
        textView.setText(documentsBean.name);
        itemView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            WebUtils.openNetFile(this, documentsBean.download);
        });
        itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dp_44)));
        ll.addView(itemView);

        // The last row of a section gets no divider.
        if (!isShow) {
            return;
        }
        // The divider is an empty TextView with a gray background, full width and dp_0_5 tall.
        TextView tvView = new TextView(this);
        tvView.setBackgroundColor(getResources().getColor(R.color.color_gray_d9));
        tvView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dp_0_5)));
        ll.addView(tvView);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_receipts;
    }
}
