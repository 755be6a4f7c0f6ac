/*
 * Shows an order's fault feedback entries as rows with a time, collapsible description text and an
 * image grid. Only the first two entries count as items until the user expands the list. The host
 * calls setSeeMore with an expand/collapse TextView before setList. Clicking that view flips
 * showAll, relabels it and rebinds every row.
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

import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.order.OrderDetailBean;
import com.brarotia.insite.listener.RecyclerItemClickListener;
import com.brarotia.insite.widget.AutoGridImageView;
import com.brarotia.insite.widget.CollapsibleTextView;

import java.util.List;

public class ProblemFeedbackAdapter extends RecyclerView.Adapter<ProblemFeedbackAdapter.ViewHolder> {
    Context mContext;
    List<OrderDetailBean.FaultFeedbacksBean> mList;
    RecyclerItemClickListener listener;
    TextView tvSeeMore;
    /**
     * Starts false, so only two rows show until the toggle is clicked; setList leaves it as it is.
     */
    boolean showAll;

    public ProblemFeedbackAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Requires setSeeMore to have run and a non-null list. More than two entries show the toggle
     * and attach a handler that replaces any earlier one; two or fewer hide it.
     */
    public void setList(List<OrderDetailBean.FaultFeedbacksBean> list) {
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
                // The count switches between 2 and the full size, so the whole list is rebound.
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
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_problem_feedback, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderDetailBean.FaultFeedbacksBean bean = mList.get(position);
        holder.tvTime.setText(bean.createTime);
        holder.tvFullText.setFullString(bean.description);
        // A null or empty picFiles passes an empty array to the grid.
        if(bean.picFiles!=null){
            // File paths are copied in list order into a new array for the grid.
            String[] imgsUrl=new String[bean.picFiles.size()];
            for (int i=0;i<bean.picFiles.size();i++){
                imgsUrl[i]=bean.picFiles.get(i).filePath;
            }
            holder.ivAutoGrid.setData(imgsUrl);
        }else{
            holder.ivAutoGrid.setData(new String[0]);
        }
    }

    @Override
    public int getItemCount() {
        // For example, four entries give 2 while collapsed and 4 once expanded; a null list gives
        // 0.
        if(mList==null){
            return 0;
        }else if(!showAll){
            return Math.min(2,mList.size());
        }
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text)
        public CollapsibleTextView tvFullText;
        @BindView(R.id.time)
        public TextView tvTime;
        @BindView(R.id.img)
        public AutoGridImageView ivAutoGrid;
        @BindView(R.id.pack_up_img)
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Hands the grid its pack-up view once bind has filled both fields.
            ivAutoGrid.setPickUpView(view);
        }
    }
}
