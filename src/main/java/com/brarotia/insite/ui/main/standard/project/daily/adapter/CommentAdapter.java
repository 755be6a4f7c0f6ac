/*
 * Shows a list of CommentBean entries as rows with avatar, display name, creation time and comment
 * text. onCreateViewHolder inflates the comment row layout and the holder binds its views.
 * onBindViewHolder fills them and, for replies, builds a styled "reply to" text. A row click hands
 * the position and bean to the optional ItemClickListener.
 */
package com.brarotia.insite.ui.main.standard.project.daily.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.widget.CircleImageView;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.daily.CommentBean;

import app.click.MultiClickListener;
import app.util.StringUtils;
import app.media.image.loader.ImageLoader;
import app.ui.listener.ItemClickListener;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {

    public Context mContext;
    /**
     * Used directly, so changes made to this list elsewhere show after the adapter is notified.
     */
    public List<CommentBean> mList;

    /**
     * Optional; rows ignore clicks while it is null.
     */
    public ItemClickListener listener;

    public CommentAdapter(Context mContext, List<CommentBean> mList) {
        this.mContext = mContext;
        this.mList = mList;

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommentBean item = mList.get(position);
        ImageLoader.load(mContext, item.userHeadImg, holder.img, R.mipmap.avatar_default);

        if (StringUtils.isEmpty(item.userRealName)) {
            // Writes the placeholder back into the bean itself, so it stays there for later binds
            // and for click handlers that receive the bean.
            item.userRealName = mContext.getString(R.string.unknown_user);
        }
        holder.name.setText(item.userRealName);
        holder.time.setText(item.createTime);
        // An empty atUserUid means a plain comment; otherwise the text is formatted as a reply to
        // atUserRealName.
        if (StringUtils.isEmpty(item.atUserUid)) {
            holder.content.setText(item.commentContent);
        } else {
            if (StringUtils.isEmpty(item.atUserRealName)) {
                item.atUserRealName = mContext.getString(R.string.unknown_user);
            }
            // The bold, dark span below covers characters 2 up to 2 plus the name length, so the
            // offsets assume the formatted resource places the name right after its first two
            // characters. For example, a four-character name is styled over [2, 6).
            String str = mContext.getString(R.string.replay_s_s, item.atUserRealName, item.commentContent);
            SpannableStringBuilder ssb = new SpannableStringBuilder(str);

            // Resources.getColor without a theme is used to resolve the name's text color.
            ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_black_131212));
            ssb.setSpan(foregroundSpan, 2, item.atUserRealName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new StyleSpan(Typeface.BOLD), 2, item.atUserRealName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.content.setText(ssb);
        }

        // The listener captures the position and bean from this bind, and a new listener replaces
        // the old one on each rebind of a recycled row.
        holder.itemView.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (listener != null) {
                    listener.clickItem(position, item);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false uses the parent's layout params without attaching the view,
        // which RecyclerView does itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_daily_detail_comment, parent, false));
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        public CircleImageView img;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.time)
        public TextView time;
        @BindView(R.id.content)
        public TextView content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
