/*
 * Lists an order's fault feedback entries, each with a time, a collapsible description and a
 * picture grid. The list shows two rows until a TextView supplied by the host expands it.
 * setToggleView must be called before setList. setList shows that toggle only for more than two
 * entries, and its click handler flips expanded and rebinds every row through
 * notifyDataSetChanged. Each holder is bound with ButterKnife and then gives its collapse
 * indicator to the grid.
 */
package com.brarotia.insite.ui.main.standard.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.widget.CollapsibleTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.order.OrderDetailBean;
import com.brarotia.insite.widget.AutoGridImageView;

import app.ui.listener.ItemClickListener;

import java.util.List;

/**
 * 问题反馈
 */
public class ProblemFeedbackAdapter extends RecyclerView.Adapter<ProblemFeedbackAdapter.ViewHolder> {

    public Context context;
    public ItemClickListener listener;
    public List<OrderDetailBean.FaultFeedbacksBean> items;
    /**
     * setList does not reset this, so a newly set list opens in whatever state the toggle last
     * left.
     */
    public boolean expanded;
    public TextView toggleView;

    public ProblemFeedbackAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        // With 4 feedbacks the list shows 2 rows collapsed and 4 expanded. A null list gives 0.
        return expanded ? items.size() : Math.min(2, items.size());
    }

    /**
     * Throws NullPointerException if list is null or setToggleView has not yet been called.
     */
    public void setList(List<OrderDetailBean.FaultFeedbacksBean> list) {
        items = list;
        if (items.size() > 2) {
            toggleView.setOnClickListener(view -> {
                VdsAgent.lambdaOnClick(view);
                expanded = !expanded;
                if (expanded) {
                    toggleView.setText(context.getResources().getString(R.string.pack_up));
                    toggleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_blue_up, 0);
                } else {
                    toggleView.setText(context.getResources().getString(R.string.see_more));
                    toggleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_blue_down, 0);
                }
                // The row count changes with expanded, so the whole list is rebound.
                notifyDataSetChanged();
            });
            toggleView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(toggleView, View.VISIBLE);
        } else {
            toggleView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(toggleView, View.GONE);
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_problem_feedback, parent, false));
    }

    public void setToggleView(TextView toggleView) {
        this.toggleView = toggleView;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderDetailBean.FaultFeedbacksBean feedback = items.get(position);
        holder.tvTime.setText(feedback.createTime);
        holder.tvFullText.setFullString(feedback.description);
        // The three arrays are aligned by index: entry i of each holds pathOnePixel,
        // pathFiftyPixel and filePath of the same picture.
        if (feedback.picFiles != null) {
            String[] pathsOnePixe = new String[feedback.picFiles.size()];
            String[] pathsFiftyPixel = new String[feedback.picFiles.size()];
            String[] pathsSourcePixel = new String[feedback.picFiles.size()];
            for (int i = 0; i < feedback.picFiles.size(); i++) {
                pathsOnePixe[i] = feedback.picFiles.get(i).pathOnePixel;
                pathsFiftyPixel[i] = feedback.picFiles.get(i).pathFiftyPixel;
                pathsSourcePixel[i] = feedback.picFiles.get(i).filePath;
            }
            holder.ivAutoGrid.setData(pathsOnePixe, pathsFiftyPixel, pathsSourcePixel);
        } else {
            // A null picFiles still calls setData, with empty arrays, so a recycled holder does
            // not keep the previous row's pictures. The grid stays visible either way.
            holder.ivAutoGrid.setData(new String[0], new String[0], new String[0]);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time)
        public TextView tvTime;
        @BindView(R.id.text)
        public CollapsibleTextView tvFullText;
        @BindView(R.id.pack_up_img)
        public View view;
        @BindView(R.id.img)
        public AutoGridImageView ivAutoGrid;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This must come after ButterKnife.bind, because view and ivAutoGrid are null until
            // binding fills them.
            ivAutoGrid.setPickUpView(view);
        }
    }

}
