/*
 * Shows offer records in a RecyclerView, one row per item, filling the row's text views from an
 * OfferListBean.ListBean and building a list of file rows inside the row's file_layout. The
 * constructor reads the user's info once and sets hasBtn14Permission. onBindViewHolder shows or
 * hides btn14 from that stored flag, so a later change to the user's permissions only takes effect
 * in a new adapter. Row clicks go to the listener given through setListener, and taps on a file
 * row open that file's openPath through LinkUtils.
 */
package com.brarotia.insite.ui.main.standard.project.offer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.file.FilesBean;
import com.brarotia.insite.domain.main.project.offer.OfferListBean;
import com.brarotia.insite.domain.user.UserInfoBean;

import app.util.StringUtils;
import app.util.TimeUtils;
import app.ui.listener.ItemClickListener;
import app.util2.UserInfoUtils;
import app.util2.LinkUtils;

import java.util.List;

public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.ViewHolder> {

    public Context context;
    public List<OfferListBean.ListBean> items;
    public ItemClickListener listener;
    public int itemTopMargin;
    public UserInfoBean userInfo;

    public boolean hasBtn14Permission = false; // set when the user holds permission "BTN210430000014"

    public OfferAdapter(Context context, List<OfferListBean.ListBean> items) {
        this.context = context;
        this.items = items;
        // Resolved to pixels once here and used as the gap above every file row except the first.
        itemTopMargin = (int) context.getResources().getDimension(R.dimen.dp_14);

        userInfo = UserInfoUtils.getUserInfo(this.context);

        List<String> permissions = UserInfoUtils.getUserInfo(this.context).permissions;
        hasBtn14Permission = false;
        // The null check runs before each size call, so a null or empty list leaves the flag
        // false. The scan stops at the first match.
        for (int i = 0; permissions != null && i < permissions.size(); i++) {
            if (StringUtils.isEqual("BTN210430000014" ,permissions.get(i))) {
                hasBtn14Permission = true;
                break;
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_offer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The click handler keeps this bound position and item, and passes them to the listener
        // when the row is tapped.
        final int index = position;

        final OfferListBean.ListBean item = items.get(index);
        holder.project_name.setText(item.quoteName);
        // createTime must match "yyyy-MM-dd HH:mm:ss". It is shown with dots as separators and
        // without seconds.
        holder.time.setText(TimeUtils.formatTime(item.createTime, "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd HH:mm"));
        holder.offer_unit_money.setText(StringUtils.formatMoney(item.quotePrice));
        holder.gross_profit_margin.setText(StringUtils.formatMoney(item.grossProfit));
        holder.gross_profit_rate.setText(StringUtils.formatPercent(item.grossProfitRate));

        // A recycled holder still holds file views from the item it showed before, so they are
        // removed first or the old rows would pile up.
        holder.file_layout.removeAllViews();
        if (item.files == null || item.files.size() == 0) {
            addEmptyView(holder.file_layout);
        } else {
            for (int i = 0; i < item.files.size(); i++) {
                // The first file gets no top margin and each later file gets itemTopMargin, so
                // three files get margins of 0, m and m.
                addFileView(holder.file_layout, item.files.get(i), i == 0 ? 0 : itemTopMargin);
            }
        }

        holder.btn14.setVisibility(hasBtn14Permission ? View.VISIBLE : View.GONE);
        // VdsAgent is told the same visibility that was just set on btn14.
        VdsAgent.onSetViewVisibility(holder.btn14, hasBtn14Permission ? View.VISIBLE : View.GONE);

        // listener is read at click time, so a listener set after binding still gets clicks, and a
        // click with no listener set does nothing.
        holder.itemView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (listener != null) listener.clickItem(index, item);
        });
    }

    @Override
    public int getItemCount() {
        // items must not be null, because its size is read directly.
        return items.size();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Adds a single placeholder line using the no_data string in 12sp gray text.
     */
    public void addEmptyView(LinearLayout file_layout) {
        TextView textView = new TextView(context);
        textView.setText(R.string.no_data);
        textView.setTextColor(context.getResources().getColor(R.color.color_gray_a6a19f));
        textView.setTextSize(12);

        file_layout.addView(textView);
    }

    public void addFileView(LinearLayout file_layout, final FilesBean item, int top) {
        // The row is inflated without a parent, so the LayoutParams set below decide its size.
        View view = LayoutInflater.from(context).inflate(R.layout.item_file1, null);
        TextView file_name = view.findViewById(R.id.file_name);
        file_name.setText(item.fileName);
        view.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            LinkUtils.openLink(context, item.openPath);
        });

        // Each file row spans the full width, wraps its height, and takes the top margin the
        // caller passes in.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = top;
        view.setLayoutParams(params);

        file_layout.addView(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.project_name)
        public TextView project_name;
        @BindView(R.id.time)
        public TextView time;
        @BindView(R.id.offer_unit_money)
        public TextView offer_unit_money;
        @BindView(R.id.gross_profit_margin)
        public TextView gross_profit_margin;
        @BindView(R.id.gross_profit_rate)
        public TextView gross_profit_rate;
        @BindView(R.id.btn14)
        public View btn14;
        @BindView(R.id.file_layout)
        public LinearLayout file_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through
            // OfferAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
