/*
 * Shows an order's log entries as RecyclerView rows, each with a time, a sentence chosen by the
 * entry's type code, an optional link that opens its pictures in a ZoomDialog, and a divider. The
 * host passes a shared expand/collapse TextView through setSeeMore and then the data through
 * setList. Until that view is clicked, only the first two entries count as items. Clicking it
 * flips showAll, swaps its label and arrow, and rebinds every row so the item count and the
 * divider rule use the new size.
 */
package com.brarotia.insite.ui.main.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.utils.StringUtils;
import com.brarotia.insite.R;
import com.brarotia.insite.dialog.ZoomDialog;
import com.brarotia.insite.domain.main.order.OrderDetailBean;
import com.brarotia.insite.listener.RecyclerItemClickListener;

import java.util.List;

public class OrderLogAdapter extends RecyclerView.Adapter<OrderLogAdapter.ViewHolder> {

    Context mContext;
    List<OrderDetailBean.WorkOrderLogsBean> mList;
    RecyclerItemClickListener listener;
    /**
     * Toggle view owned by the host layout; set by setSeeMore and used only inside setList.
     */
    TextView tvSeeMore;
    /**
     * False until the toggle is clicked, and getItemCount caps the rows at two while it stays
     * false. setList does not reset it.
     */
    boolean showAll;
    public OrderLogAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Needs setSeeMore first and a non-null list, since both are dereferenced here. With three or
     * more entries the toggle is shown and given a click handler that replaces any earlier one.
     * With two or fewer it is hidden, since nothing would be cut.
     */
    public void setList(List<OrderDetailBean.WorkOrderLogsBean> list) {
        this.mList=list;
        if(mList.size()>2){
            tvSeeMore.setOnClickListener(v->{
                showAll=!showAll;
                if(showAll){
                    tvSeeMore.setText(mContext.getResources().getString(R.string.pack_up));
                    tvSeeMore.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.arrow_blue_up,0);
                }else{
                    tvSeeMore.setText(mContext.getResources().getString(R.string.see_more));
                    tvSeeMore.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.arrow_blue_down,0);
                }
                // The item count switches between 2 and the full size, so every row is rebound,
                // which also moves the hidden divider.
                notifyDataSetChanged();
            });
            tvSeeMore.setVisibility(View.VISIBLE);
        }else{
            tvSeeMore.setVisibility(View.GONE);
        }
    }

    public void setListener(RecyclerItemClickListener listener) {
        this.listener=listener;
    }

    public void setSeeMore(TextView tvSeeMore) {
        this.tvSeeMore=tvSeeMore;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_log, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderDetailBean.WorkOrderLogsBean bean = mList.get(position);
        holder.tvTime.setText(bean.createTime);
        // Type codes 0 to 6 each pick a string resource; any other code leaves tvLog unchanged
        // from its last binding.
        if(bean.type==0){//创建订单
            holder.tvLog.setText(mContext.getString(R.string.create_order,bean.sponsorName));
        }else if(bean.type==1){//派单
            // Types 1 and 6 add the remark label and the description only when a description
            // exists. For example, text T with description d becomes "T <remark label>:d".
            if(!StringUtils.isEmpty(bean.description)){
                holder.tvLog.setText(String.format("%s %s:%s",mContext.getString(R.string.allocate_order,bean.sponsorName,bean.targetName),mContext.getString(R.string.and_remark),bean.description));
            }else{
                holder.tvLog.setText(mContext.getString(R.string.allocate_order,bean.sponsorName,bean.targetName));
            }
        }else if(bean.type==2){//完成工单
            holder.tvLog.setText(mContext.getString(R.string.x_complete_order,bean.sponsorName));
        }else if(bean.type==3){//确认工单
            holder.tvLog.setText(mContext.getString(R.string.confirm_order,bean.sponsorName));
        }else if(bean.type==4){//驳回工单
            holder.tvLog.setText(mContext.getString(R.string.reject_order,bean.sponsorName,bean.description));
        }else if(bean.type==5){//评价工单
            holder.tvLog.setText(mContext.getString(R.string.evaluate_order,bean.sponsorName));
        }else if(bean.type==6){//转单
            if(!StringUtils.isEmpty(bean.description)){
                holder.tvLog.setText(String.format("%s %s：%s",mContext.getString(R.string.transfer_order_to,bean.sponsorName,bean.targetName),mContext.getString(R.string.and_remark),bean.description));
            }else{
                holder.tvLog.setText(mContext.getString(R.string.transfer_order_to,bean.sponsorName,bean.targetName));
            }
        }
        if(bean.picFiles!=null&&bean.picFiles.size()>0){
            holder.seeImage.setVisibility(View.VISIBLE);
            // The path array is built at click time from the bean captured for this row.
            holder.seeImage.setOnClickListener(v->{
                String[] imgPathArry= new String[bean.picFiles.size()];
                for (int i=0;i<bean.picFiles.size();i++){
                    imgPathArry[i]=bean.picFiles.get(i).filePath;
                }
                new ZoomDialog(mContext,imgPathArry).show();
            });
        }else{
            holder.seeImage.setVisibility(View.GONE);
            // Cleared so that a recycled row without pictures does not keep the previous entry's
            // handler.
            holder.seeImage.setOnClickListener(null);
        }
        // The divider is hidden under the last counted row. With five logs that is position 1
        // while collapsed and position 4 once expanded.
        if(position==getItemCount()-1){
            holder.line.setVisibility(View.GONE);
        }else{
            holder.line.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives 0. Collapsed gives min(2, size), so one log gives 1 and five give 2.
        // Expanded gives the full size.
        if(mList==null){
            return 0;
        }else {
            if(!showAll){
                return Math.min(2,mList.size());
            }
        }
        return mList.size();
    }

    /**
     * Holds one row's views, which ButterKnife fills in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.see_image)
        public TextView seeImage;
        @BindView(R.id.time)
        public TextView tvTime;
        @BindView(R.id.log)
        public TextView tvLog;
        @BindView(R.id.line)
        public TextView line;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
