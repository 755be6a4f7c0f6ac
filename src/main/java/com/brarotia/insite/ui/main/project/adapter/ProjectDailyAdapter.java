/*
 * Adapts a list of daily reports to RecyclerView rows inflated from item_project_daily_list.
 * onBindViewHolder fills a recycled ViewHolder with the author, date, visibility note and weather.
 * It then calls setTemplate for the first task entry, rebuilds the attachment and comment rows as
 * freshly inflated child views, and finally wires click handlers through initClick. Taps on the
 * row, the picture grid, the task text and the "see all" link go to itemClickListener; comment
 * taps build a CommentRequest for commentClickListener; share taps go to shareClickListener. Each
 * listener is checked for null at click time, so it may be set after binding.
 */
package com.brarotia.insite.ui.main.project.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

import com.common.click.OnMultiClickListener;
import com.common.picasso.PicassoUtil;
import com.common.picasso.ScrollPicasso;
import com.common.utils.StringUtils;
import com.common.widget.CircleImageView;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.daily.AttachmentsBean;
import com.brarotia.insite.domain.main.project.daily.CommentBean;
import com.brarotia.insite.domain.main.project.daily.CommentListBean;
import com.brarotia.insite.domain.main.project.daily.CommentRequest;
import com.brarotia.insite.domain.main.project.daily.DailyPageBean;
import com.brarotia.insite.domain.main.project.daily.TaskListBean;
import com.brarotia.insite.listener.RecyclerItemClickListener;
import com.brarotia.insite.util.WebUtils;
import com.brarotia.insite.widget.AutoGridImageView;
import com.brarotia.insite.widget.CollapsibleTextView;

import java.util.List;

public class ProjectDailyAdapter extends RecyclerView.Adapter<ProjectDailyAdapter.ViewHolder> {

    /**
     * mList is kept by reference, not copied. getItemCount and binding read it directly, so the
     * caller's changes to that list show up after a notify call.
     */
    Context mContext;
    List<DailyPageBean.ListBean> mList;
    RecyclerItemClickListener<DailyPageBean.ListBean> itemClickListener;
    CommentItemClickListener commentClickListener;
    RecyclerItemClickListener<DailyPageBean.ListBean> shareClickListener;

    /**
     * Pixel size read once from a dimension resource. It is the gap above every attachment row
     * after the first.
     */
    int dp10;
    int dp4;

    public ProjectDailyAdapter(Context context, List<DailyPageBean.ListBean> mList) {
        this.mContext = context;
        this.mList = mList;
        // getDimension returns a float in pixels, and the cast truncates it.
        dp10 = (int) this.mContext.getResources().getDimension(R.dimen.dp_10);
        dp4 = (int) this.mContext.getResources().getDimension(R.dimen.dp_4);
    }

    public void setItemClickListener(RecyclerItemClickListener<DailyPageBean.ListBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setCommentClickListener(CommentItemClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    public void setShareClickListener(RecyclerItemClickListener<DailyPageBean.ListBean> shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is passed so layout params are resolved, but attachToRoot is false because
        // RecyclerView attaches the view itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_project_daily_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        DailyPageBean.ListBean bean = mList.get(position);
        // Two loaders are pointed at the same avatar view, and only this first call is given the
        // avatar_default resource.
        PicassoUtil.loadBitmap(mContext, bean.creatorHeadImg, viewHolder.img, R.mipmap.avatar_default);
        ScrollPicasso.getInstance().loadUrl(mContext, bean.creatorHeadImg, viewHolder.img);
        viewHolder.name.setText(bean.creatorName);
        viewHolder.info.setText(bean.dailyDate);
        // A dailyAppletsShow of 1 selects owner_visible; any other value, including 0, selects
        // owner_invisible.
        viewHolder.can_view.setText(mContext.getString(bean.dailyAppletsShow == 1 ? R.string.owner_visible : R.string.owner_invisible));
        // Precondition: dailyWeather must be non-null for every bound item, because it is
        // dereferenced here without a check.
        ScrollPicasso.getInstance().loadUrl(mContext, bean.dailyWeather.weaPic, viewHolder.imgWeather);
        // The template receives temMin and then temMax as its two format arguments.
        viewHolder.temperature.setText(mContext.getString(R.string.template_template, bean.dailyWeather.temMin, bean.dailyWeather.temMax));
        setTemplate(bean, viewHolder, position);


        // Rows are recycled, so child views added for a previously bound item must be removed
        // before this item's attachments are added.
        viewHolder.fileLayout.removeAllViews();
        if (bean.attachments != null && bean.attachments.size() != 0) {
            viewHolder.fileLayout.setVisibility(View.VISIBLE);
            // At most five attachments are shown. The first gets a top margin of 0 and each later
            // one gets dp10. For example, seven attachments yield five rows with margins 0, dp10,
            // dp10, dp10, dp10.
            for (int i = 0; i < Math.min(bean.attachments.size(), 5); i++) {
                addFileView(viewHolder.fileLayout, bean.attachments.get(i), i == 0 ? 0 : dp10);
            }
        } else {
            viewHolder.fileLayout.setVisibility(View.GONE);
        }

        // The "see all files" label appears at five or more attachments, so it also shows when
        // exactly five are listed.
        if (bean.attachments != null && bean.attachments.size() >= 5) {
            viewHolder.seeAllFile.setVisibility(View.VISIBLE);
        } else {
            viewHolder.seeAllFile.setVisibility(View.GONE);
        }


        // Cleared for the same recycling reason as fileLayout; comment rows are re-added below.
        viewHolder.commentLayout.removeAllViews();

        // A tap on the collapsible task text opens the report, just like a row tap.
        viewHolder.project_info.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.clickItem(position, bean);
                }
            }
        });

        viewHolder.comment.setText(mContext.getString(R.string.comment_d, bean.commentNum));
        viewHolder.share.setText(mContext.getString(R.string.share_d, bean.shareNum));

        // The section is hidden when commentList, its list, or the list's contents are missing.
        // Each null check guards the dereference after it.
        if (bean.commentList == null || bean.commentList.list == null || bean.commentList.list.size() == 0) {
            viewHolder.comentTitle.setVisibility(View.GONE);
            viewHolder.commentLayout.setVisibility(View.GONE);
        } else {
            viewHolder.comentTitle.setVisibility(View.VISIBLE);
            viewHolder.commentLayout.setVisibility(View.VISIBLE);
            // At most five comments are drawn, each passed a null childComment.
            for (int i = 0; i < Math.min(bean.commentList.list.size(), 5); i++) {
                addComment(viewHolder.commentLayout, bean, bean.commentList.list.get(i), null, position);

            }
        }

        // The link depends on commentNum, the reported total, rather than on how many comments
        // were loaded. For example, a commentNum of 8 shows the link while at most five rows are
        // drawn.
        if (bean.commentNum > 5) {
            viewHolder.see_all.setText(mContext.getString(R.string.look_all_s_comments, bean.commentNum));
            viewHolder.see_all.setVisibility(View.VISIBLE);
            viewHolder.see_all.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.clickItem(position, bean);
                    }
                }
            });
        } else {
            viewHolder.see_all.setVisibility(View.GONE);
            // The listener is also removed, so a recycled row that once showed the link keeps no
            // stale click target.
            viewHolder.see_all.setOnClickListener(null);
        }

        initClick(viewHolder, bean, position);
    }

    /**
     * Resets all four click targets on every bind. Each listener closes over this bind's position
     * and bean.
     */
    private void initClick(ViewHolder viewHolder, DailyPageBean.ListBean bean, int position) {
        viewHolder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.clickItem(position, bean);
                }
            }
        });

        // The grid's own index and item arguments are ignored, so any picture tap opens the whole
        // report through itemClickListener.
        viewHolder.gridImageView.setListener(new RecyclerItemClickListener() {
            @Override
            public void clickItem(int po, Object item) {
                if (itemClickListener != null) {
                    itemClickListener.clickItem(position, bean);
                }
            }
        });

        // A tap on the comment counter starts a top-level comment. Only businessUid is set and the
        // name argument is null, unlike comment rows, which also set parentCommentUid.
        viewHolder.comment.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (commentClickListener != null) {
                    CommentRequest commentRequest = new CommentRequest();
                    commentRequest.businessUid = bean.dailyUid;
                    commentClickListener.clickItem(commentRequest, position, null);
                }
            }
        });

        viewHolder.share.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (shareClickListener != null) {
                    shareClickListener.clickItem(position, bean);
                }
            }
        });
    }

    /**
     * Shows only the first entry of itemList as the task name, text and picture grid. With no
     * items, it clears those views and returns.
     */
    private void setTemplate(DailyPageBean.ListBean bean, ViewHolder viewHolder, int position) {

        if (bean.itemList == null || bean.itemList.size() == 0) {
            viewHolder.project_name.setText("");
            viewHolder.project_info.setFullString("");
            viewHolder.gridImageView.setVisibility(View.GONE);
            return;
        }

        TaskListBean taskListBean = bean.itemList.get(0);
        viewHolder.project_name.setText(taskListBean.taskName);

        viewHolder.project_info.setFullString(taskListBean.taskContent);

        if (taskListBean.pictures == null || taskListBean.pictures.size() == 0) {
            viewHolder.gridImageView.setVisibility(View.GONE);
        } else {
            viewHolder.gridImageView.setVisibility(View.VISIBLE);

            // Collects the fileFullUrl of every picture in order. For example, three pictures give
            // a three-element array for the grid.
            String[] imgUrl = new String[taskListBean.pictures.size()];
            for (int j = 0; j < taskListBean.pictures.size(); j++) {
                imgUrl[j] = taskListBean.pictures.get(j).fileFullUrl;
            }
            viewHolder.gridImageView.setData(imgUrl);
        }

    }

    /**
     * Appends one attachment row to fileLayout; onBindViewHolder passes a margin of 0 for the
     * first row.
     */
    public void addFileView(LinearLayout fileLayout, AttachmentsBean attachment, int topMargin) {
        // Inflated without a parent, so the row gets no layout params from XML; they are set
        // explicitly below.
        View fileView = LayoutInflater.from(mContext).inflate(R.layout.item_file1, null);
        ((TextView) fileView.findViewById(R.id.file_name)).setText(attachment.fileName);

        // Tapping the row opens filePreviewUrl through WebUtils.
        fileView.setOnClickListener(v -> WebUtils.openNetFile(mContext, attachment.filePreviewUrl));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;

        fileView.setLayoutParams(params);
        fileLayout.addView(fileView);

    }

    /**
     * Builds one TextView for a comment and appends it to commentLayout. childComment is not read
     * here; pisition is only passed on to the listener.
     */
    public void addComment(LinearLayout commentLayout, DailyPageBean.ListBean listBean, CommentBean comment, CommentListBean childComment, int pisition) {
        TextView commentView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_comment, null);
        // The spans assume the formatted s_s string starts with the author's name, so they cover
        // the first userRealName.length() characters. userRealName must be non-null because its
        // length is read.
        if (StringUtils.isEmpty(comment.atUserRealName)) {
            String str = mContext.getString(R.string.s_s, comment.userRealName, comment.commentContent);
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_black_131212)), 0, comment.userRealName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, comment.userRealName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            commentView.setText(builder);
        } else {
            // Two name ranges are styled, the author and the reply target. For example, with
            // author "Ann" (3 characters) and target "Bo" (2 characters), the spans cover 0–3 and
            // 6–8.
            String str = mContext.getString(R.string.s_replay_s_s, comment.userRealName, comment.atUserRealName, comment.commentContent);
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_black_131212)), 0, comment.userRealName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, comment.userRealName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // the replied-to name starts three characters after the author's name
            builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_black_131212)), comment.userRealName.length() + 3, comment.userRealName.length() + 3 + comment.atUserRealName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), comment.userRealName.length() + 3, comment.userRealName.length() + 3 + comment.atUserRealName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            commentView.setText(builder);
        }


        // Tapping a comment starts a reply to it. parentCommentUid is set to this comment, and the
        // author's name is passed as the third argument.
        commentView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (commentClickListener != null) {
                    CommentRequest commentRequest = new CommentRequest();
                    commentRequest.businessUid = listBean.dailyUid;
                    commentRequest.parentCommentUid = comment.commentUid;
                    commentClickListener.clickItem(commentRequest, pisition, comment.userRealName);
                }
            }
        });
        commentLayout.addView(commentView);
    }

    /**
     * Counts the whole backing list, with no extra header or footer rows.
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Receives a prepared CommentRequest and the adapter position. The name is the comment
     * author's when replying to a comment, or null for a new top-level comment.
     */
    public interface CommentItemClickListener {
        void clickItem(CommentRequest request, int position, String name);
    }


    /**
     * The field names must match ProjectDailyAdapter$ViewHolder_ViewBinding, which assigns them
     * directly from the same package, so they cannot be private.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        CircleImageView img;
        @BindView(R.id.img_weather)
        ImageView imgWeather;
        @BindView(R.id.temperature)
        TextView temperature;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.info)
        TextView info;
        @BindView(R.id.can_view)
        TextView can_view;

        @BindView(R.id.project_name)
        TextView project_name;
        @BindView(R.id.project_info)
        CollapsibleTextView project_info;
        @BindView(R.id.project_img)
        AutoGridImageView gridImageView;

        @BindView(R.id.file_layout)
        LinearLayout fileLayout;
        @BindView(R.id.see_all_file)
        TextView seeAllFile;

        @BindView(R.id.comment)
        TextView comment;
        @BindView(R.id.share)
        TextView share;

        @BindView(R.id.comment_title)
        View comentTitle;
        @BindView(R.id.comment_layout)
        LinearLayout commentLayout;
        @BindView(R.id.see_all)
        TextView see_all;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds all annotated fields from itemView. A missing id fails here, when the holder
            // is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
