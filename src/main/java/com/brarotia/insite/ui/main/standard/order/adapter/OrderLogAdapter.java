/*
 * Shows a work order's log entries as a RecyclerView list that starts collapsed to its first two
 * entries and can be expanded through a TextView the host supplies. setToggleView must be called
 * before setList, because setList writes to that view. setList decides whether the toggle is shown
 * and installs its click handler. That handler flips expanded and calls notifyDataSetChanged, so
 * getItemCount and the divider rule in onBindViewHolder are worked out again. Each row turns an
 * entry's type code into a localized sentence and, when the entry has pictures, offers a link that
 * opens PicScanActivity.
 */
package com.brarotia.insite.ui.main.standard.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.order.OrderDetailBean;
import com.brarotia.insite.ui.pic.PicScanActivity;

import app.util.StringUtils;
import app.ui.listener.ItemClickListener;

import java.util.List;

public class OrderLogAdapter extends RecyclerView.Adapter<OrderLogAdapter.ViewHolder> {

    /**
     * Used to inflate rows, to look up strings, and as the launcher for PicScanActivity.
     */
    public Context context;
    public ItemClickListener listener;
    public List<OrderDetailBean.WorkOrderLogsBean> logs;
    /**
     * Starts false and changes only through the toggle's click handler. setList does not reset it,
     * so a new list keeps the current state.
     */
    public boolean expanded;
    public TextView toggleView;

    public OrderLogAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (logs == null)
            return 0;
        // Collapsed mode caps the count at two. With 5 logs the list shows 2 rows, and 5 once
        // expanded; with 1 log it shows 1 either way. A null list shows nothing.
        return expanded ? logs.size() : Math.min(2, logs.size());
    }

    /**
     * list must be non-null and toggleView already set, or this throws NullPointerException. The
     * toggle appears only for three or more entries, since with two or fewer the collapsed view
     * already shows them all.
     */
    public void setList(List<OrderDetailBean.WorkOrderLogsBean> list) {
        logs = list;
        if (logs.size() > 2) {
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
                // A full refresh is needed because the item count changes and the row that counts
                // as last, and so has no divider, moves.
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
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_log, parent, false));
    }

    public void setToggleView(TextView toggleView) {
        this.toggleView = toggleView;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderDetailBean.WorkOrderLogsBean logBean = logs.get(position);
        // 日期
        holder.tvTime.setText(logBean.createTime);

        // 内容
        // 工单日志类型:0-创建；1-指派;2-工单完成；3-工单确认；4-工单驳回；5-工单评价,6-工单转移;
        if (logBean.type == 0) {
            holder.tvLog.setText(context.getString(R.string.create_order, logBean.sponsorName));
        } else if (logBean.type == 1) {
            // For an assignment, the remark is appended only when description is non-empty. The
            // result is the assign sentence, a space, the and_remark label, an ASCII colon and the
            // description.
            if (!StringUtils.isEmpty(logBean.description)) {
                holder.tvLog.setText(String.format("%s %s:%s",context.getString(R.string.allocate_order,
                        logBean.sponsorName, logBean.targetName), context.getString(R.string.and_remark),logBean.description));
            }  else{
                holder.tvLog.setText(context.getString(R.string.allocate_order,
                        logBean.sponsorName, logBean.targetName));
            }
        } else if (logBean.type == 2) {
            holder.tvLog.setText(context.getString(R.string.x_complete_order,
                    logBean.sponsorName));
        } else if (logBean.type == 3) {
            holder.tvLog.setText(context.getString(R.string.confirm_order,
                    logBean.sponsorName));
        } else if (logBean.type == 4) {
            // A rejection always passes description into the string, whether or not it is empty.
            holder.tvLog.setText(context.getString(R.string.reject_order,
                    logBean.sponsorName, logBean.description));

        } else if (logBean.type == 5) {
            holder.tvLog.setText(context.getString(R.string.evaluate_order,
                    logBean.sponsorName));
        } else if (logBean.type == 6) {
            if (!StringUtils.isEmpty(logBean.description)) {
                // The transfer branch has the same shape as the assignment branch, except that its
                // separator before the remark is a full-width colon.
                holder.tvLog.setText(String.format("%s %s：%s", context.getString(R.string.transfer_order_to,
                        logBean.sponsorName, logBean.targetName), context.getString(R.string.and_remark),logBean.description));
            }  else{
                holder.tvLog.setText(context.getString(R.string.transfer_order_to,
                        logBean.sponsorName, logBean.targetName));
            }
        }


        // Both a null and an empty picFiles hide the link. The listener is also cleared there, so
        // a recycled holder cannot open an earlier row's pictures.
        if (logBean.picFiles != null && logBean.picFiles.size() > 0) {
            holder.seeImage.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.seeImage, View.VISIBLE);
            holder.seeImage.setOnClickListener(view -> {
                VdsAgent.lambdaOnClick(view);
                // The arrays are built when the link is tapped, from the entry captured at bind
                // time. Index i in both arrays comes from the same picture.
                String[] pathsOnePixe = new String[logBean.picFiles.size()];
                String[] pathsFiftyPixel = new String[logBean.picFiles.size()];
                for (int i = 0; i < logBean.picFiles.size(); i++) {
                    pathsOnePixe[i] = logBean.picFiles.get(i).pathFiftyPixel;
                    pathsFiftyPixel[i] = logBean.picFiles.get(i).filePath;
                }
                Intent intent = new Intent(context, PicScanActivity.class);
                // params_data receives each picture's pathFiftyPixel, params_data1 its filePath,
                // and params_data2 the int 0.
                intent.putExtra("params_data", pathsOnePixe);
                intent.putExtra("params_data1", pathsFiftyPixel);
                intent.putExtra("params_data2", 0);
                context.startActivity(intent);
            });
        } else {
            holder.seeImage.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.seeImage, View.GONE);
            holder.seeImage.setOnClickListener(null);
        }

        // The divider is hidden only on the last row currently shown, which depends on expanded.
        // With 5 logs collapsed, position 1 has no divider; expanded, position 4 has none and
        // position 1 shows it again.
        if (position == getItemCount() - 1) {
            holder.line.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.line, View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.line, View.VISIBLE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time)
        public TextView tvTime;
        @BindView(R.id.log)
        public TextView tvLog;
        @BindView(R.id.see_image)
        public TextView seeImage;
        @BindView(R.id.line)
        public TextView line;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the four fields through OrderLogAdapter$ViewHolder_ViewBinding. Each field is
            // null until this call returns.
            ButterKnife.bind(this, itemView);
        }
    }
}
