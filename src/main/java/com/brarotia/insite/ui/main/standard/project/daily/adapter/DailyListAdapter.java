/*
 * Binds a list of daily report beans to RecyclerView rows. Each row shows a header with the
 * creator's avatar, name, date, visibility and weather, then the first task item's name, text and
 * media grid, up to five attachment rows, up to five inline comments and the comment and share
 * counts. Rows are recycled, so onBindViewHolder resets every visibility, text and container it
 * touches before filling it. Item, share and comment callbacks are set through setters, may stay
 * null, and are checked only at click time. The voice entry casts the context to
 * DailyListActivity, so the adapter must be created with that activity.
 */
package com.brarotia.insite.ui.main.standard.project.daily.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.widget.CircleImageView;
import com.example.widget.CollapsibleTextView;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.daily.AttachmentsBean;
import com.brarotia.insite.domain.main.project.daily.CommentBean;
import com.brarotia.insite.domain.main.project.daily.CommentListBean;
import com.brarotia.insite.domain.main.project.daily.CommentRequest;
import com.brarotia.insite.domain.main.project.daily.DailyDetailBean;
import com.brarotia.insite.domain.main.project.daily.PicturesBean;
import com.brarotia.insite.domain.main.project.daily.TaskListBean;
import com.brarotia.insite.ui.main.standard.project.daily.DailyListActivity;
import com.brarotia.insite.ui.main.standard.project.daily.VoiceListActivity;
import com.brarotia.insite.widget.AutoGridImageView;

import app.click.MultiClickListener;
import app.util.StringUtils;
import app.media.image.loader.ImageLoader;
import app.config2.AppConstants.FileType;
import app.ui.listener.ItemClickListener;
import app.util2.LinkUtils;

import java.util.List;

public class DailyListAdapter extends RecyclerView.Adapter<DailyListAdapter.ViewHolder> {

    public Context mContext;
    /**
     * Kept by reference from the constructor, so the caller's changes to this list show up on the
     * next notify or rebind.
     */
    public List<DailyDetailBean> mList;
    /**
     * itemClickListener serves row, text, media grid and "see all comments" taps.
     * shareClickListener serves only the share button.
     */
    public ItemClickListener<DailyDetailBean> itemClickListener, shareClickListener;
    public CommentItemClickListener commentClickListener;

    /**
     * Pixel sizes read once from dimension resources. getDimension returns a float, which the cast
     * truncates.
     */
    public int dp10, dp8, dp4;

    public DailyListAdapter(Context context, List<DailyDetailBean> list) {
        mContext = context;
        mList = list;
        dp10 = (int) mContext.getResources().getDimension(R.dimen.dp_10);
        dp8 = (int) mContext.getResources().getDimension(R.dimen.dp_8);
        dp4 = (int) mContext.getResources().getDimension(R.dimen.dp_4);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setCommentClickListener(CommentItemClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    public void setItemClickListener(ItemClickListener<DailyDetailBean> clickListener) {
        itemClickListener = clickListener;
    }

    public void setShareClickListener(ItemClickListener<DailyDetailBean> clickListener) {
        shareClickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int p) {
        // The handlers set during this bind capture the position p as it was at bind time, not the
        // holder's later adapter position.
        DailyDetailBean bean = mList.get(p);

        ImageLoader.load(mContext, bean.creatorHeadImg, holder.img, R.mipmap.avatar_default);
        holder.name.setText(bean.creatorName);
        // A dailyAppletsShow of 1 selects the owner-visible label. Any other value, 0 included,
        // selects the owner-invisible label.
        holder.info.setText(String.format("%s %s", bean.dailyDate, bean.dailyAppletsShow == 1 ? mContext.getString(R.string.owner_visible) : mContext.getString(R.string.owner_invisible)));

        // dailyWeather is dereferenced without a check, so every bean must carry a non-null
        // weather object.
        if (!StringUtils.isEmpty(bean.dailyWeather.weaPic)) {
            ImageLoader.load(mContext, bean.dailyWeather.weaPic, holder.imgWeather);
        } else {
            // Clears the icon so a recycled row does not keep the previous item's weather picture.
            holder.imgWeather.setImageDrawable(null);
        }
        if (!StringUtils.isAllEmpty(bean.dailyWeather.temMin, bean.dailyWeather.temMax)) {
            holder.temperature.setText(mContext.getString(R.string.template_template, bean.dailyWeather.temMin, bean.dailyWeather.temMax));
        } else {
            holder.temperature.setText("");
        }

        // The voice entry shows only when the first task item exists and has at least one audio.
        if (bean.itemList != null && bean.itemList.size() != 0
                && bean.itemList.get(0).audios != null && bean.itemList.get(0).audios.size() != 0) {
            holder.ll_listen_voice.setVisibility(View.VISIBLE);
        } else {
            holder.ll_listen_voice.setVisibility(View.GONE);
        }

        //听语音
        holder.ll_listen_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VoiceListActivity.class);
                intent.putExtra("params_type", 1);
                intent.putParcelableArrayListExtra("params_data1", bean.itemList.get(0).audios);
                ((DailyListActivity) mContext).startActivityForResult(intent, 1003);
            }
        });

        // 项目名称 图片 说明
        setTemplate(bean, holder, p);

        // Attachment rows are added by hand, so the old ones must be removed first or a recycled
        // row would pile up rows from earlier items.
        holder.fileLayout.removeAllViews();
        if (bean.attachments != null && bean.attachments.size() != 0) {
            holder.fileLayout.setVisibility(View.VISIBLE);
            // Shows at most five attachments. The first row gets no top margin and later rows get
            // dp10.
            for (int i = 0; i < Math.min(bean.attachments.size(), 5); i++) {
                addFileView(holder.fileLayout, bean.attachments.get(i), i == 0 ? 0 : dp10);
            }
        } else {
            holder.fileLayout.setVisibility(View.GONE);
        }
        // Counts all attachments, not just the shown ones. With exactly 5, all five rows show plus
        // this link. With 4, four rows show and the link stays hidden.
        if (bean.attachments != null && bean.attachments.size() >= 5) {
            holder.seeAllFile.setVisibility(View.VISIBLE);
        } else {
            holder.seeAllFile.setVisibility(View.GONE);
        }

        holder.commentLayout.removeAllViews();
        // Placeholder handler. initClick, called at the end of this method, replaces it.
        holder.project_info.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
            }
        });

        holder.comment.setText(mContext.getString(R.string.comment_d, bean.commentNum));
        holder.share.setText(mContext.getString(R.string.share_d, bean.shareNum));
        // Hides the comment title and container when the comment list object, its inner list, or
        // the list contents are missing or empty.
        if (bean.commentList == null || bean.commentList.list == null || bean.commentList.list.size() == 0) {
            holder.comentTitle.setVisibility(View.GONE);
            holder.commentLayout.setVisibility(View.GONE);
        } else {
            holder.comentTitle.setVisibility(View.VISIBLE);
            holder.commentLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < Math.min(bean.commentList.list.size(), 5); i++) {
                // The index i controls spacing in addComment: only the first comment gets no top
                // margin.
                addComment(holder.commentLayout, bean, bean.commentList.list.get(i), null, p, i);
            }
        }
        // Uses the bean's commentNum rather than the loaded list size. For example, commentNum 7
        // shows the link with 7, while 5 hides it.
        if (bean.commentNum > 5) {
            holder.see_all.setText(mContext.getString(R.string.look_all_s_comments, bean.commentNum));
            holder.see_all.setVisibility(View.VISIBLE);
            holder.see_all.setOnClickListener(new MultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.clickItem(p, bean);
                    }
                }
            });
        } else {
            holder.see_all.setVisibility(View.GONE);
            // Removes the handler from rows that hide the link, so a recycled row cannot fire a
            // handler bound for another item.
            holder.see_all.setOnClickListener(null);
        }

        // Runs last so its handlers replace any set above on the same views, such as project_info.
        initClick(holder, bean, p);
    }

    /**
     * Fills the task block from only the first element of itemList. The share button is shown only
     * when that item has pictures or videos.
     */
    private void setTemplate(DailyDetailBean bean, ViewHolder holder, int p) {
        if (bean.itemList == null || bean.itemList.size() == 0) {
            holder.project_name.setText("");
            holder.project_info.setText("");
            holder.gridImageView.setVisibility(View.GONE);
            holder.share.setVisibility(View.GONE);
            return;
        }
        TaskListBean taskBean = bean.itemList.get(0);
        holder.project_name.setText(taskBean.taskName);
        holder.project_info.setText(taskBean.taskContent);

        if (taskBean.picturesAndVideos == null || taskBean.picturesAndVideos.size() == 0) {
            holder.gridImageView.setVisibility(View.GONE);
            holder.share.setVisibility(View.GONE);
        } else {
            holder.gridImageView.setVisibility(View.VISIBLE);
            holder.share.setVisibility(View.VISIBLE);
            // Four parallel arrays, one slot per media entry. Video URLs fill only the video
            // slots, so for [picture, video] videoPixels is {null, url}.
            String[] onePixels = new String[taskBean.picturesAndVideos.size()];
            String[] fiftyPixels = new String[taskBean.picturesAndVideos.size()];
            String[] downloadPixels = new String[taskBean.picturesAndVideos.size()];
            String[] videoPixels = new String[taskBean.picturesAndVideos.size()];
            for (int i = 0; i < taskBean.picturesAndVideos.size(); i++) {
                PicturesBean imgProcess = taskBean.picturesAndVideos.get(i);
                // Videos take their thumbnails from the snapshot fields and pictures from their
                // path fields. The download URL comes from the same field for both.
                if (StringUtils.equals(imgProcess.fileType, FileType.VIDEO)) {
                    onePixels[i] = imgProcess.fileSnapshotOnePixel;
                    fiftyPixels[i] = imgProcess.fileSnapshotFiftyPixel;
                    videoPixels[i] = imgProcess.fileFullUrl;
                } else {
                    onePixels[i] = imgProcess.pathOnePixel;
                    fiftyPixels[i] = imgProcess.pathFiftyPixel;
                }
                downloadPixels[i] = imgProcess.fileDownloadUrl;
            }
            holder.gridImageView.setVideoUrls(videoPixels);
            holder.gridImageView.setData(onePixels, fiftyPixels, downloadPixels);
        }
    }

    /**
     * 添加评论
     */
    public void addComment(LinearLayout layout, DailyDetailBean bean, CommentBean b, CommentListBean spList, int p, int index) {
        // The position is copied into a local so the click handler below can capture it.
        int i = p;

        TextView commentTv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_comment, null);
        // An empty atUserUid means a plain comment. Otherwise the comment is shown as a reply
        // naming the user it answers.
        if (StringUtils.isEmpty(b.atUserUid)) {
            if (StringUtils.isEmpty(b.userRealName)) {
                // Writes the fallback name back into the bean, so later clicks pass the fallback
                // as the reply target name.
                b.userRealName = mContext.getString(R.string.unknown_user);
            }
            String content = mContext.getString(R.string.s_s, b.userRealName, b.commentContent);
            SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_black_131212));
            // The bold colour span covers the first userRealName.length() characters, so the s_s
            // format must begin with the author's name.
            spannableString.setSpan(foregroundColorSpan, 0, b.userRealName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, b.userRealName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            commentTv.setText(spannableString);
        } else {
            if (StringUtils.isEmpty(b.userRealName)) {
                b.userRealName = mContext.getString(R.string.unknown_user);
            }
            if (StringUtils.isEmpty(b.atUserRealName)) {
                b.atUserRealName = mContext.getString(R.string.unknown_user);
            }
            String content = mContext.getString(R.string.s_replay_s_s, b.userRealName, b.atUserRealName, b.commentContent);
            SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_black_131212));
            spannableString.setSpan(foregroundColorSpan, 0, b.userRealName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, b.userRealName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The second span starts three characters past the author's name. For author "Li"
            // (length 2) it covers the reply name from index 5, so s_replay_s_s must put exactly
            // three characters between the two names.
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_black_131212)), b.userRealName.length() + 3, b.userRealName.length() + 3 + b.atUserRealName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), b.userRealName.length() + 3, b.userRealName.length() + 3 + b.atUserRealName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            commentTv.setText(spannableString);
        }


        // Tapping a comment starts a reply: the request carries the daily's uid and this comment's
        // uid as parent, plus the row position and the author's name.
        commentTv.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (commentClickListener != null) {
                    CommentRequest request = new CommentRequest();
                    request.businessUid = bean.dailyUid;
                    request.parentCommentUid = b.commentUid;
                    commentClickListener.clickItem(request, i, b.userRealName);
                }
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The first comment gets no explicit params, so the layout supplies its own defaults when
        // the view is added.
        if (index != 0) {
            params.topMargin = dp8;
            commentTv.setLayoutParams(params);
        }
        layout.addView(commentTv);
    }

    /**
     * 添加文件布局
     */
    public void addFileView(LinearLayout layout, AttachmentsBean attach, int topMargin) {
        // Inflated without a parent, so the layout params are set explicitly below before adding.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_file1, null);
        TextView title = view.findViewById(R.id.file_name);
        title.setText(attach.fileName);
        // Tapping a row opens the attachment's full URL through LinkUtils.
        view.setOnClickListener(v -> {
            LinkUtils.openLink(mContext, attach.fileFullUrl);
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        view.setLayoutParams(params);
        layout.addView(view);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passes the parent with attach set to false, so the root's layout params are read against
        // the RecyclerView while the RecyclerView itself attaches the row.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_daily_list, viewGroup, false));
    }

    /**
     * ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        public CircleImageView img;
        @BindView(R.id.img_weather)
        public ImageView imgWeather;
        @BindView(R.id.temperature)
        public TextView temperature;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.info)
        public TextView info;
        @BindView(R.id.project_name)
        public TextView project_name;
        @BindView(R.id.project_info)
        public CollapsibleTextView project_info;
        @BindView(R.id.project_img)
        public AutoGridImageView gridImageView;

        @BindView(R.id.file_layout)
        public LinearLayout fileLayout;
        @BindView(R.id.see_all_file)
        public TextView seeAllFile;

        @BindView(R.id.comment)
        public TextView comment;
        @BindView(R.id.share)
        public TextView share;

        @BindView(R.id.coment_title)
        public TextView comentTitle;
        @BindView(R.id.comment_layout)
        public LinearLayout commentLayout;

        @BindView(R.id.see_all)
        public TextView see_all;

        @BindView(R.id.ll_listen_voice)
        public LinearLayout ll_listen_voice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields above. It must finish before onBindViewHolder touches any
            // of them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Attaches the click handlers for the row, its text, its media grid, the comment button and
     * the share button, all tied to this bean and bind-time position.
     */
    private void initClick(ViewHolder holder, DailyDetailBean bean, int itemPosition) {
        int p = itemPosition;
        holder.itemView.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.clickItem(p, bean);
                }
            }
        });
        holder.project_info.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.clickItem(p, bean);
                }
            }
        });

        // Unlike the other item clicks, this passes the grid's own tapped position rather than the
        // row position, together with the row's bean.
        holder.gridImageView.setListener(new ItemClickListener() {
            @Override
            public void clickItem(int position, Object data) {
                if (itemClickListener != null) {
                    itemClickListener.clickItem(position, bean);
                }
            }
        });

        // Starts a top-level comment: there is no parent comment uid, and the name argument is
        // null.
        holder.comment.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (commentClickListener != null) {
                    CommentRequest request = new CommentRequest();
                    request.businessUid = bean.dailyUid;
                    commentClickListener.clickItem(request, p, null);
                }
            }
        });

        holder.share.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (shareClickListener != null) {
                    shareClickListener.clickItem(p, bean);
                }
            }
        });
    }

    /**
     * Receives the request to send, the row position, and the name being replied to, which is null
     * for a new top-level comment.
     */
    public interface CommentItemClickListener {
        void clickItem(CommentRequest request, int p, String atName);
    }
}
