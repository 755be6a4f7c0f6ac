/*
 * Renders order rows from a list it shares with its caller. orderStatus, fixed at construction,
 * styles every row: it picks the background, chooses between initiator and conductor, and chooses
 * which time field is shown. A row click passes the bound position and item to a
 * RecyclerItemClickListener. The caller changes the list itself and then calls frest to redraw.
 */
package com.brarotia.insite.ui.main.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.utils.StringUtils;
import com.common.utils.TimeUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.order.QuerOrderListBean;
import com.brarotia.insite.listener.RecyclerItemClickListener;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    Context mContext;
    List<QuerOrderListBean.ListBean> mList;
    String orderStatus;
    /**
     * A raw type, so clickItem receives the item without a generic check.
     */
    RecyclerItemClickListener listener;

    public OrderListAdapter(Context context, String orderStatus, List<QuerOrderListBean.ListBean> list) {
        mContext = context;
        mList = list;
        this.orderStatus = orderStatus;
    }

    public void setListener(RecyclerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With the parent given, the row root's layout parameters from XML are applied.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        QuerOrderListBean.ListBean item = mList.get(position);
        // One status gets the black background and all other statuses get the orange one.
        if (StringUtils.equals(orderStatus, "WOS004")) {
            holder.itemView.setBackgroundResource(R.mipmap.order_list_item_black);
        } else {
            holder.itemView.setBackgroundResource(R.mipmap.order_list_item_orange);
        }
        // Both branches set visibility because recycled holders keep the state of their previous
        // row.
        if (item.isPriority) {
            holder.ivPriority.setVisibility(View.VISIBLE);
        } else {
            holder.ivPriority.setVisibility(View.GONE);
        }
        // The order code and project name are joined by two tab characters.
        holder.tvName.setText(String.format("%s\t\t%s", item.workOrderCode, item.projectName));
        // One status shows the creator's name; every other status shows the processor's name.
        if (StringUtils.equals(orderStatus, "WOS001")) {
            holder.tvInitiator.setText(mContext.getResources().getString(R.string.order_initiator, item.creatorName));
        } else {
            holder.tvInitiator.setText(mContext.getResources().getString(R.string.order_conductor, item.processorName));
        }
        // Completion and confirmation times are shown as received. The create time is reformatted
        // from "yyyy-MM-dd HH:mm:ss" to "yyyy.MM.dd HH:mm".
        if (StringUtils.equals(orderStatus, "WOS003")) {
            holder.tvStartTime.setText(mContext.getResources().getString(R.string.complete_time_s, item.completeTime));
        } else if (StringUtils.equals(orderStatus, "WOS004")) {
            holder.tvStartTime.setText(mContext.getResources().getString(R.string.confirm_time_s, item.confirmTime));
        } else {
            holder.tvStartTime.setText(
                    mContext.getResources().getString(R.string.order_start_time, TimeUtil.formatStr(item.createTime, "yyyy-MM-dd HH:mm:ss",
                            "yyyy.MM.dd HH:mm")));
        }

        // The handler captures the position and item from this bind. The listener is read at click
        // time, so a listener set after binding still receives clicks.
        holder.itemView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (listener != null) {
                listener.clickItem(position, item);
            }
        });
    }

    /**
     * Redraws every row; called after the shared list has been changed.
     */
    public void frest() {
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_priority)
        ImageView ivPriority;
        @BindView(R.id.order_name)
        public TextView tvName;
        @BindView(R.id.order_initiator)
        public TextView tvInitiator;
        @BindView(R.id.order_start_time)
        public TextView tvStartTime;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching binding class, which throws if a
            // required id is absent.
            ButterKnife.bind(this, itemView);
        }
    }
}
