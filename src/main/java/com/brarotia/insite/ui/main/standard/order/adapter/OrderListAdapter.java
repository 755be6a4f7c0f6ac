/*
 * Draws one status's orders as rows and reports taps to a single listener. The adapter holds the
 * caller's list itself, so after the caller changes it, refreshData redraws every row. The status
 * fixed at construction decides which person and which time each row shows.
 */
package com.brarotia.insite.ui.main.standard.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.widget.CollapsibleTextView;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.order.QuerOrderListBean;

import app.ui.listener.ItemClickListener;
import app.util.StringUtils;
import app.util.TimeUtils;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    public Context context;
    public List<QuerOrderListBean.ListBean> items;
    public String status;
    public ItemClickListener listener;

    public OrderListAdapter(Context context, String status, List<QuerOrderListBean.ListBean> items) {
        this.context = context;
        this.items = items;
        this.status = status;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        QuerOrderListBean.ListBean bean = items.get(position);
        if (bean.isPriority) {
            holder.ivPriority.setVisibility(View.VISIBLE);
        } else {
            holder.ivPriority.setVisibility(View.GONE);
        }
        // setFullString is wrapped so a failure while setting the description is only printed and
        // the rest of the row still binds.
        try {
            holder.tv_content.setFullString(bean.faultDescription);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.tvName.setText(bean.projectName);

        // WOS001 shows the creator; any other status shows the processor.
        if (StringUtils.isEqual(status, "WOS001")) {
            holder.tvInitiator.setText(context.getResources().getString(R.string.order_initiator, bean.creatorName));
        } else {
            holder.tvInitiator.setText(context.getResources().getString(R.string.order_conductor, bean.processorName));
        }
        // WOS003 shows the completion time and WOS004 the confirmation time, both as received.
        // Other statuses show createTime converted from yyyy-MM-dd HH:mm:ss to yyyy.MM.dd HH:mm.
        if (StringUtils.isEqual(status, "WOS003")) {
            holder.tvStartTime.setText(context.getResources().getString(R.string.complete_time_s, bean.completeTime));
        } else if (StringUtils.isEqual(status, "WOS004")) {
            holder.tvStartTime.setText(context.getResources().getString(R.string.confirm_time_s, bean.confirmTime));

        } else {
            holder.tvStartTime.setText(context.getResources().getString(R.string.order_start_time, TimeUtils.convert(bean.createTime, "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd HH:mm")));
        }
        // The description gets its own listener too, so taps on it also open the order. Both
        // listeners report the position captured when the row was bound.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.clickItem(position, bean);
            }
        });


        holder.tv_content.setOnClickListener(v -> {
            if (listener != null) {
                listener.clickItem(position, bean);
            }
        });

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_list, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_priority)
        public ImageView ivPriority;
        @BindView(R.id.order_name)
        public TextView tvName;
        @BindView(R.id.order_initiator)
        public TextView tvInitiator;
        @BindView(R.id.order_start_time)
        public TextView tvStartTime;
        @BindView(R.id.tv_content)
        public CollapsibleTextView tv_content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Redraws every row. Callers change items in place beforehand, since they share the list.
     */
    public void refreshData(){
        super.notifyDataSetChanged();
    }
}
