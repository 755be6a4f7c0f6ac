/*
 * Shows a flat list of comments in a RecyclerView, with one inflated row per CommentBean in the
 * list it was given. Each bind loads the avatar and writes the name, time and text. A row tap goes
 * to the optional listener with the row position and bean. The list is held by reference, so
 * caller changes appear after the usual notify calls.
 */
package com.brarotia.insite.ui.main.project.daily.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.click.OnMultiClickListener;
import com.common.picasso.PicassoUtil;
import com.common.utils.StringUtils;
import com.common.widget.CircleImageView;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.daily.CommentBean;
import com.brarotia.insite.listener.RecyclerItemClickListener;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

    List<CommentBean> mList;
    Context mContext;

    public CommentAdapter(Context mContext, List<CommentBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    RecyclerItemClickListener listener;

    public void setListener(RecyclerItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the row gets the parent's layout params
        // while RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_daily_detail_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommentBean bean = mList.get(position);
        PicassoUtil.loadBitmap(mContext, bean.userHeadImg, holder.img);
        holder.name.setText(bean.userRealName);
        holder.time.setText(bean.createTime);

        // A comment with no reply target shows its text unchanged; otherwise the replay_s_s
        // template combines the target's name with the text.
        if (StringUtils.isEmpty(bean.atUserRealName)) {
            holder.content.setText(bean.commentContent);
        } else {
            String content = mContext.getString(R.string.replay_s_s, bean.atUserRealName, bean.commentContent);
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_black_131212));
            // The highlight starts at index 2, so it covers exactly the name only when replay_s_s
            // puts two characters before it; for a four-character name the span is [2, 6).
            builder.setSpan(span, 2, 2 + bean.atUserRealName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.content.setText(builder);
        }

        // The listener field is read on tap, not on bind, so a listener set after binding still
        // gets the event; position and bean are the values from this bind.
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (listener != null) {
                    listener.clickItem(position, bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.img)
        CircleImageView img;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        TextView content;

        public ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }
}
