/*
 * Shows a list of contracts in a RecyclerView, one item_contract row per entry. Each row shows the
 * name, creation time, formatted amount and code, plus a file row for each file, which opens the
 * remote file when tapped. The caller supplies the context and list, and the list is read again on
 * every bind. A listener set through setListener gets the position and bean when a row is tapped.
 * Rows are recycled, so the file area is rebuilt on every bind.
 */
package com.brarotia.insite.ui.main.project.contract.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.utils.StringUtils;
import com.common.utils.TimeUtil;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.contract.ContractListBean;
import com.brarotia.insite.domain.main.project.file.FilesBean;
import com.brarotia.insite.listener.RecyclerItemClickListener;
import com.brarotia.insite.util.WebUtils;

import java.util.List;

public class ContractAdapter extends RecyclerView.Adapter<ContractAdapter.ViewHolder> {

    Context mContext;
    List<ContractListBean.ListBean> mList;
    RecyclerItemClickListener listener;
    /**
     * Gap in pixels placed above every file row after the first, read once from the dp_14
     * dimension.
     */
    int dp14;

    public ContractAdapter(Context context, List<ContractListBean.ListBean> list) {
        mContext = context;
        mList = list;
        dp14 = (int) context.getResources().getDimension(R.dimen.dp_14);
    }

    public void setListener(RecyclerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_contract, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ContractListBean.ListBean bean = mList.get(position);
        holder.contract_name.setText(bean.contractName);
        // createTime is parsed as yyyy-MM-dd HH:mm:ss and shown as yyyy.MM.dd HH:mm, so the
        // seconds are dropped and the dashes become dots.
        holder.time.setText(TimeUtil.formatStr(bean.createTime, "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd HH:mm"));
        holder.contract_money.setText(StringUtils.formatMicrometer(bean.contractMoney));
        holder.contract_code.setText(bean.contractCodeExt);

        // A recycled holder still holds the file views of the contract it showed before, so they
        // are removed before new ones are added.
        holder.file_layout.removeAllViews();
        // With no files, a single gray placeholder text stands in the file area.
        if (bean.files == null || bean.files.size() == 0) {
            addTextView(holder.file_layout);
        } else {
            for (int i = 0; i < bean.files.size(); i++) {
                // Only the first file row gets no top margin, so three files get margins of 0,
                // dp14 and dp14.
                addFileView(holder.file_layout, bean.files.get(i), i == 0 ? 0 : dp14);
            }
        }

        // The listener is read when the row is tapped, so one set after binding still works; with
        // no listener the tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.clickItem(position, bean);
            }
        });
    }

    public void addTextView(LinearLayout linearLayout) {
        TextView textView = new TextView(mContext);
        textView.setText(R.string.no_data);
        textView.setTextColor(mContext.getResources().getColor(R.color.color_gray_a6a19f));
        textView.setTextSize(12);
        linearLayout.addView(textView);
    }

    public void addFileView(LinearLayout linearLayout, FilesBean filesBean, int topMargin) {
        // The view is inflated with no parent, so the layout params built below replace its root's
        // own params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_file1, null);
        TextView file_name = view.findViewById(R.id.file_name);
        file_name.setText(filesBean.fileName);

        // Tapping a file row passes its openPath to WebUtils with this adapter's context.
        view.setOnClickListener(view1 -> WebUtils.openNetFile(mContext, filesBean.openPath));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = topMargin;
        view.setLayoutParams(layoutParams);
        linearLayout.addView(view);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the views of one row. ButterKnife fills the annotated fields from itemView when the
     * holder is built.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.contract_name)
        TextView contract_name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.contract_money)
        TextView contract_money;
        @BindView(R.id.contract_code)
        TextView contract_code;
        @BindView(R.id.file_layout)
        LinearLayout file_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
