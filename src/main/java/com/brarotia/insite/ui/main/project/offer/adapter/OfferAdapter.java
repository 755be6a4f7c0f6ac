/*
 * Binds a list of offer entries to RecyclerView rows. Each row shows a name, the creation time in
 * a shorter pattern, two money figures, a percentage, and a hand-built column of file entries
 * inside file_layout. The constructor keeps the given list and reads it on every bind and count,
 * so any change to it must be followed by a RecyclerView notify call. A row tap reports its
 * position and entry to the listener when one is set, and a file tap opens that file's path
 * through WebUtils.
 */
package com.brarotia.insite.ui.main.project.offer.adapter;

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
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.file.FilesBean;
import com.brarotia.insite.domain.main.project.offer.OfferListBean;
import com.brarotia.insite.listener.RecyclerItemClickListener;
import com.brarotia.insite.util.WebUtils;

import java.util.List;

public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.ViewHolder> {
    Context mContext;
    List<OfferListBean.ListBean> mList;
    RecyclerItemClickListener listener;
    /**
     * Pixel size of R.dimen.dp_14, used as the top margin between file rows.
     */
    int dp14;

    public OfferAdapter(Context context, List<OfferListBean.ListBean> list) {
        mContext = context;
        mList = list;
        // getDimension gives float pixels and the cast truncates, so a value of 36.75 becomes 36.
        dp14 = (int) context.getResources().getDimension(R.dimen.dp_14);
    }

    /**
     * May stay null; row taps then do nothing beyond the VdsAgent call.
     */
    public void setListener(RecyclerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_offer, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OfferListBean.ListBean listBean = mList.get(position);
        holder.project_name.setText(listBean.quoteName);
        // createTime must match "yyyy-MM-dd HH:mm:ss"; it is shown with dots between the date
        // parts and without seconds.
        holder.time.setText(TimeUtil.formatStr(listBean.createTime, "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd HH:mm"));
        holder.offer_unit_money.setText(StringUtils.formatMicrometer(listBean.quotePrice));
        holder.gross_profit_margin.setText(StringUtils.formatMicrometer(listBean.grossProfit));
        holder.gross_profit_rate.setText(StringUtils.formatPercent(listBean.grossProfitRate));
        // Rows are recycled, so views added for an earlier entry must be removed first or its
        // files would pile up under this one.
        holder.file_layout.removeAllViews();

        // A null or empty file list shows a single gray "no data" text instead.
        if (listBean.files == null || listBean.files.size() == 0) {
            addTextView(holder.file_layout);
        } else {
            for (int i = 0; i < listBean.files.size(); i++) {
                // Only the first file gets no top margin; three files get margins 0, dp14, dp14.
                addFileView(holder.file_layout, listBean.files.get(i), i == 0 ? 0 : dp14);
            }
        }

        // A new click handler replaces the old one on every bind, and it captures the position and
        // entry of this bind.
        holder.itemView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (listener != null) {
                listener.clickItem(position, listBean);
            }
        });
    }

    /**
     * setTextSize with a bare float uses scaled pixels, so this is 12sp.
     */
    public void addTextView(LinearLayout file_layout) {
        TextView tvContent = new TextView(mContext);
        tvContent.setText(R.string.no_data);
        tvContent.setTextColor(mContext.getResources().getColor(R.color.color_gray_a6a19f));
        tvContent.setTextSize(12f);
        file_layout.addView(tvContent);
    }

    public void addFileView(LinearLayout file_layout, FilesBean filesBean, int margintop) {
        // With no parent given, the layout root's own size attributes are not applied; the params
        // set below decide width and height.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_file1, null);
        TextView file_name = itemView.findViewById(R.id.file_name);
        file_name.setText(filesBean.fileName);
        itemView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            WebUtils.openNetFile(mContext, filesBean.openPath);
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = margintop;
        itemView.setLayoutParams(layoutParams);
        file_layout.addView(itemView);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The annotated fields are filled through OfferAdapter$ViewHolder_ViewBinding when
     * ButterKnife.bind runs in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.project_name)
        TextView project_name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.offer_unit_money)
        TextView offer_unit_money;
        @BindView(R.id.gross_profit_margin)
        TextView gross_profit_margin;
        @BindView(R.id.gross_profit_rate)
        TextView gross_profit_rate;
        @BindView(R.id.file_layout)
        LinearLayout file_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
