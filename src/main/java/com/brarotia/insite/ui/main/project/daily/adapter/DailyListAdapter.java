/*
 * Renders a page of daily reports: creator, date and visibility, weather, the first task with its
 * pictures, up to five attachments and up to five comments. onBindViewHolder fills the fixed
 * views, then rebuilds the attachment and comment rows by inflating child views into two
 * LinearLayouts; initClick attaches the tap handlers last. Row, grid and see-all taps go to
 * itemClickListener, and share taps go to shareClickListener. The comment button and each comment
 * row build a CommentRequest for commentClickListener. Pixel sizes are read once in the
 * constructor and reused for every row's margins.
 */
package com.brarotia.insite.ui.main.project.daily.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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

public class DailyListAdapter extends RecyclerView.Adapter<DailyListAdapter.ViewHolder> {

    List<DailyPageBean.ListBean> mList;
    Context mContext;

    public DailyListAdapter(Context mContext, List<DailyPageBean.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;

        // Resource dimensions come back in pixels and are truncated to int; the values feed the
        // top margins of attachment and comment rows.
        dp10 = (int) mContext.getResources().getDimension(R.dimen.dp_10);
        dp8 = (int) mContext.getResources().getDimension(R.dimen.dp_8);
        dp4 = (int) mContext.getResources().getDimension(R.dimen.dp_4);
    }

    /**
     * Receives row taps, grid image taps and see-all taps, each time with the report bean.
     */
    RecyclerItemClickListener<DailyPageBean.ListBean> itemClickListener;

    public void setItemClickListener(RecyclerItemClickListener<DailyPageBean.ListBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    CommentItemClickListener commentClickListener;

    public void setCommentClickListener(CommentItemClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    RecyclerItemClickListener<DailyPageBean.ListBean> shareClickListener;

    public void setShareClickListener(RecyclerItemClickListener<DailyPageBean.ListBean> shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_daily_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DailyPageBean.ListBean bean = mList.get(position);
        PicassoUtil.loadBitmap(mContext, bean.creatorHeadImg, holder.img, R.mipmap.avatar_default);
        holder.name.setText(bean.creatorName);
        // dailyAppletsShow equal to 1 selects owner_visible; any other value, including 0, selects
        // owner_invisible. The label follows the date after a space.
        holder.info.setText(String.format("%s %s", bean.dailyDate, bean.dailyAppletsShow == 1 ? mContext.getString(R.string.owner_visible) : mContext.getString(R.string.owner_invisible)));
        // dailyWeather is read without a null check, so every bean must carry one.
        PicassoUtil.loadBitmap(mContext, bean.dailyWeather.weaPic, holder.imgWeather);
        // template_template receives the minimum temperature first and the maximum second.
        holder.temperature.setText(mContext.getString(R.string.template_template, bean.dailyWeather.temMin, bean.dailyWeather.temMax));

        setTemplate(bean, holder, position);


        // Holders are recycled, so the rows added for a previous report are removed before new
        // ones are added.
        holder.fileLayout.removeAllViews();
        if (bean.attachments == null || bean.attachments.size() == 0) {
            holder.fileLayout.setVisibility(View.GONE);
        } else {
            holder.fileLayout.setVisibility(View.VISIBLE);
            // At most five attachments get rows. The first row has no top margin and each later
            // one gets dp10, so seven attachments give five rows with four gaps.
            for (int i = 0; i < Math.min(bean.attachments.size(), 5); i++) {
                addFileView(holder.fileLayout, bean.attachments.get(i), i == 0 ? 0 : dp10);
            }
        }

        // The see-all link shows when there are five or more attachments, so with exactly five all
        // are listed and the link still appears.
        holder.seeAllFile.setVisibility(bean.attachments != null && bean.attachments.size() >= 5 ? View.VISIBLE : View.GONE);

        holder.commentLayout.removeAllViews();
        holder.project_info.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

            }
        });

        holder.comment.setText(mContext.getString(R.string.comment_d, bean.commentNum));
        holder.share.setText(mContext.getString(R.string.share_d, bean.shareNum));
        // The title and comment area are hidden when commentList, its inner list or that list's
        // content is missing or empty.
        if (bean.commentList == null || bean.commentList.list == null || bean.commentList.list.size() == 0) {
            holder.comentTitle.setVisibility(View.GONE);
            holder.commentLayout.setVisibility(View.GONE);
        } else {
            holder.comentTitle.setVisibility(View.VISIBLE);
            holder.commentLayout.setVisibility(View.VISIBLE);
            // As with attachments, at most five comments are drawn; i is passed so addComment can
            // leave out the margin on the first one.
            for (int i = 0; i < Math.min(bean.commentList.list.size(), 5); i++) {
                addComment(holder.commentLayout, bean, bean.commentList.list.get(i), null, position, i);
            }
        }


        // This test uses the server's commentNum, not the size of the loaded list. With commentNum
        // 12, the link shows look_all_s_comments filled with 12 and opens the report through
        // itemClickListener.
        if (bean.commentNum > 5) {
            holder.see_all.setText(mContext.getString(R.string.look_all_s_comments, bean.commentNum));
            holder.see_all.setVisibility(View.VISIBLE);
            holder.see_all.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.clickItem(position, bean);
                    }
                }
            });
        } else {
            holder.see_all.setVisibility(View.GONE);
            // The listener is cleared as well as hidden, so a recycled holder does not keep the
            // previous report's handler.
            holder.see_all.setOnClickListener(null);
        }

        initClick(holder, bean, position);
    }

    /**
     * Each handler checks its listener on tap, so listeners set after binding still receive
     * events.
     */
    private void initClick(@NonNull ViewHolder holder, DailyPageBean.ListBean bean, int position) {
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.clickItem(position, bean);
                }
            }
        });

        // Inside clickItem, the parameter named position hides the row position. The index passed
        // on is therefore the one the grid reports, and the data passed is the report bean rather
        // than the grid's own data.
        holder.gridImageView.setListener(new RecyclerItemClickListener() {
            @Override
            public void clickItem(int position, Object data) {
                if (itemClickListener != null) {
                    itemClickListener.clickItem(position, bean);
                }
            }
        });

        holder.comment.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (commentClickListener != null) {
                    // A request with only businessUid set, plus a null reply name, asks for a
                    // top-level comment on this report.
                    CommentRequest request = new CommentRequest();
                    request.businessUid = bean.dailyUid;
                    commentClickListener.clickItem(request, position, null);
                }
            }
        });
        holder.share.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (shareClickListener != null) {
                    shareClickListener.clickItem(position, bean);
                }
            }
        });
    }

    /**
     * Only the first entry of itemList is shown. With no entries, the texts are set to empty
     * strings and the grid is hidden, so a recycled holder shows nothing from an older report.
     */
    private void setTemplate(DailyPageBean.ListBean bean, @NonNull ViewHolder holder, int position) {
        if (bean.itemList != null && bean.itemList.size() != 0) {
            TaskListBean taskListBean = bean.itemList.get(0);

            holder.project_name.setText(taskListBean.taskName);
            holder.project_info.setText(taskListBean.taskContent);

            if (taskListBean.pictures != null && taskListBean.pictures.size() != 0) {
                // Only fileFullUrl is taken from each picture, in list order, to build the array
                // the grid displays.
                String[] urls = new String[taskListBean.pictures.size()];
                holder.gridImageView.setVisibility(View.VISIBLE);
                for (int i = 0; i < taskListBean.pictures.size(); i++) {
                    urls[i] = taskListBean.pictures.get(i).fileFullUrl;
                }
                holder.gridImageView.setData(urls);
            } else {
                holder.gridImageView.setVisibility(View.GONE);
            }

        } else {
            holder.project_name.setText("");
            holder.project_info.setText("");
            holder.gridImageView.setVisibility(View.GONE);
        }
    }

    public void addFileView(@NonNull LinearLayout fileLayout, AttachmentsBean bean, int topMargin) {
        // Inflating with a null root drops the layout's own root params, which is why params are
        // built and set below.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_file1, null);
        ((TextView) inflate.findViewById(R.id.file_name)).setText(bean.fileName);
        inflate.setOnClickListener(v -> {
            WebUtils.openNetFile(mContext, bean.filePreviewUrl);
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // This is 0 for the first attachment and dp10 for the rest, as chosen by the caller.
        params.topMargin = topMargin;
        inflate.setLayoutParams(params);
        fileLayout.addView(inflate);
    }


    /**
     * commentBean is the owning report and bean the comment to draw. parentPosition is the
     * report's row, and position is the comment's index, which only decides the top margin.
     */
    public void addComment(@NonNull LinearLayout commentLayout, DailyPageBean.ListBean commentBean, CommentBean bean, CommentListBean childBean, int parentPosition, int position) {
        TextView inflate = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_comment, null);
        if (StringUtils.isEmpty(bean.atUserRealName)) {
            // With no reply target, the s_s template joins author and text, and the author's name
            // at the start is colored; for author Ann the span is [0, 3).
            String content = mContext.getString(R.string.s_s, bean.userRealName, bean.commentContent);
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_black_131212));
            builder.setSpan(span, 0, bean.userRealName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            inflate.setText(builder);
        } else {
            String content = mContext.getString(R.string.s_replay_s_s, bean.userRealName, bean.atUserRealName, bean.commentContent);
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_black_131212));
            builder.setSpan(span, 0, bean.userRealName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The second span assumes s_replay_s_s puts three characters between the two names:
            // for author Ann and target Bob, the spans are [0, 3) and [6, 9).
            builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_black_131212)), bean.userRealName.length() + 3, bean.userRealName.length() + 3 + bean.atUserRealName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            inflate.setText(builder);
        }


        inflate.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (commentClickListener != null) {
                    CommentRequest request = new CommentRequest();
                    request.businessUid = commentBean.dailyUid;
                    request.parentCommentUid = bean.commentUid;
                    // Tapping a comment asks for a reply: the request names the report and this
                    // comment as parent, and the listener gets the report's row position and the
                    // comment author's name.
                    commentClickListener.clickItem(request, parentPosition, bean.userRealName);
                }
            }
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only rows after the first get a dp8 top margin; the first is added without explicit
        // params, so the layout supplies its defaults.
        if (position != 0) {
            params.topMargin = dp8;
            inflate.setLayoutParams(params);
        }
        commentLayout.addView(inflate);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    int dp10, dp8, dp4;

    /**
     * request carries the report uid and, for replies, the parent comment uid. position is the
     * report's adapter position. The last argument is the author being replied to, or null for a
     * new comment.
     */
    public interface CommentItemClickListener {
        public void clickItem(CommentRequest request, int position, String replayNaem);
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor from the ids in
     * item_daily_list.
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
        @BindView(R.id.coment_title)
        TextView comentTitle;
        @BindView(R.id.comment_layout)
        LinearLayout commentLayout;
        @BindView(R.id.see_all)
        TextView see_all;

        public ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }
}
