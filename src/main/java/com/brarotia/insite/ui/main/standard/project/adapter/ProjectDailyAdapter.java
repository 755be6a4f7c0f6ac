/*
 * Feeds a RecyclerView with project daily reports: an optional header view at adapter position 0,
 * then one row per DailyDetailBean. onCreateViewHolder and onBindViewHolder choose the header or a
 * normal row by view type. bindNormalHolder fills a row from its bean and hands off to
 * bindProjectContent for the task text and media grid, to addFileView for file rows, to
 * addCommentView for comment rows and to bindShareButton for click and share wiring. Clicks are
 * not handled here but forwarded, with the data index and bean, to the listeners the owner sets.
 * Rows are recycled, so each branch resets the visibility, text, child views and listeners it
 * touches.
 */
package com.brarotia.insite.ui.main.standard.project.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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

import com.common.widget.CircleImageView;
import com.example.widget.CollapsibleTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.daily.AttachmentsBean;
import com.brarotia.insite.domain.main.project.daily.CommentBean;
import com.brarotia.insite.domain.main.project.daily.CommentListBean;
import com.brarotia.insite.domain.main.project.daily.CommentRequest;
import com.brarotia.insite.domain.main.project.daily.DailyDetailBean;
import com.brarotia.insite.domain.main.project.daily.TaskListBean;
import com.brarotia.insite.ui.main.standard.project.ProjectDetailActivity;
import com.brarotia.insite.ui.main.standard.project.daily.VoiceListActivity;
import com.brarotia.insite.widget.AutoGridImageView;

import app.click.MultiClickListener;
import app.util.StringUtils;
import app.config2.AppConstants;
import app.ui.listener.ItemClickListener;
import app.util2.UserInfoUtils;
import app.util2.LinkUtils;
import app.media.image.loader.ImageLoader;

import java.util.List;

public class ProjectDailyAdapter extends RecyclerView.Adapter<ProjectDailyAdapter.DailyViewHolder> {


    /**
     * View types returned by getItemViewType. TYPE_HEADER is used only for position 0, and only
     * while headerView is set.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_HEADER = 1;


    /**
     * Optional header shown above the data rows. When non-null it takes adapter position 0 and
     * pushes every data row down by one.
     */
    public View headerView;

    public Context context;
    /**
     * Caller's list, held by reference and read on each count and bind. Changes made to it need a
     * notify call from the owner before they show.
     */
    public List<DailyDetailBean> dailyDetails;

    /**
     * Receives the data index and bean when a row, its task text, its media grid or its see-all
     * link is tapped.
     */
    public ItemClickListener<DailyDetailBean> itemClickListener;
    public ItemClickListener<DailyDetailBean> shareClickListener;
    public CommentClickListener commentClickListener;

    /**
     * Top margin in pixels between consecutive file rows, read once from the dp_10 dimension and
     * cut to an int.
     */
    public int itemSpacing;
    public int tinySpacing;
    /**
     * True when the signed-in user's permission list holds the share permission code. It is
     * computed once in the constructor, so a later permission change only takes effect in a new
     * adapter.
     */
    public boolean shareEnabled;


    public ProjectDailyAdapter(Context context, List<DailyDetailBean> dailyDetails) {
        this.context = context;
        this.dailyDetails = dailyDetails;
        itemSpacing = (int) context.getResources().getDimension(R.dimen.dp_10);
        tinySpacing = (int) context.getResources().getDimension(R.dimen.dp_4);
        // The null check stops a user with no permission list from throwing; such a user gets
        // shareEnabled false.
        shareEnabled = UserInfoUtils.getUserInfo(context).permissions != null && UserInfoUtils.getUserInfo(context).permissions.contains("BTN210521000002");
    }

    public void setCommentClickListener(CommentClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    /**
     * Inflates one file row showing the attachment name and appends it to fileLayout; a tap opens
     * the attachment's full URL through LinkUtils. spacing becomes the row's top margin, so
     * callers pass 0 for the first row and itemSpacing for the rest.
     */
    public void addFileView(LinearLayout fileLayout, final AttachmentsBean attachmentsBean, int spacing) {
        // Inflated with no parent, so the layout's root params are dropped and replaced by the
        // MATCH_PARENT by WRAP_CONTENT params set below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_project_file, null);

        TextView fileName = view.findViewById(R.id.file_name);
        fileName.setText(attachmentsBean.fileName);
        view.setOnClickListener(v -> {
            // Each VdsAgent call passes the click or visibility change beside it to the
            // com.growingio SDK; the row's behaviour comes from the other statement.
            VdsAgent.lambdaOnClick(v);
            LinkUtils.openLink(context, attachmentsBean.fileFullUrl);
        });

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = spacing;
        view.setLayoutParams(layoutParams);
        fileLayout.addView(view);
    }

    @Override
    public int getItemCount() {
        // Example: with a header and 3 beans the count is 4; without a header it is 3.
        return (headerView != null ? 1 : 0) + dailyDetails.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header only while headerView is set; otherwise every position is a
        // normal row.
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Reports an insertion at position 0, so the RecyclerView shifts the existing rows down by
        // one instead of rebinding them all.
        notifyItemInserted(0);
    }

    public void setItemClickListener(ItemClickListener<DailyDetailBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setShareClickListener(ItemClickListener<DailyDetailBean> shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull DailyViewHolder holder, int position) {
        // The header row has no bean, so only its click listener is cleared and nothing else is
        // bound.
        if (getItemViewType(position) == TYPE_HEADER) {
            holder.itemView.setOnClickListener(null);
            return;
        }
        // Subtracts one to turn the adapter position into an index into dailyDetails, with the
        // header taking position 0. For example, adapter position 3 binds dailyDetails.get(2).
        bindNormalHolder((ViewNormalHolder) holder, position - 1);
    }

    @NonNull
    @Override
    public DailyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (headerView != null && viewType == TYPE_HEADER) {
            // The header holder wraps the single headerView instance rather than inflating a
            // layout.
            return new HeaderViewHolder(headerView);
        }

        // Inflated against parent with attachToRoot false, so the row gets RecyclerView layout
        // params while the RecyclerView does the attaching.
        return new ViewNormalHolder(LayoutInflater.from(context).inflate(R.layout.item_project_daily_list, parent, false));
    }

    /**
     * position is the index into dailyDetails, not the adapter position, and it is the value
     * passed to the click listeners. The method fills the author line, the weather, the task
     * content, the voice entry, up to five attachments and up to five comments, then the counts
     * and the divider, and finally wires the clicks through bindShareButton.
     */
    public void bindNormalHolder(@NonNull ViewNormalHolder holder, int position) {
        DailyDetailBean bean = dailyDetails.get(position);
        //人物部分
        ImageLoader.loadImage(context, bean.creatorHeadImg, holder.img, R.mipmap.avatar_default);
        holder.name.setText(bean.creatorName);
        holder.info.setText(bean.dailyDate);
        // A dailyAppletsShow of 1 shows the owner-visible label; any other value, 0 included,
        // shows owner-invisible.
        holder.can_view.setText(bean.dailyAppletsShow == 1 ? context.getString(R.string.owner_visible) : context.getString(R.string.owner_invisible));

        //天气
        if (bean.dailyWeather != null && !StringUtils.isEmpty(bean.dailyWeather.weaPic)) {
            ImageLoader.loadImage(context, bean.dailyWeather.weaPic, holder.imgWeather);
        } else {
            // With no weather icon URL the drawable is cleared, so a recycled row does not keep
            // the previous report's icon.
            holder.imgWeather.setImageDrawable(null);
        }
        // The temperature text needs both bounds; if either min or max is empty, the field is
        // blanked.
        if (bean.dailyWeather != null && !StringUtils.isAnyEmpty(new String[]{bean.dailyWeather.temMin, bean.dailyWeather.temMax})) {
            holder.temperature.setText(context.getString(R.string.template_template, bean.dailyWeather.temMin, bean.dailyWeather.temMax));
        } else {
            holder.temperature.setText("");
        }

        //项目部分
        bindProjectContent(bean, holder, position);

        //语音取一个
        if (bean.itemList != null && bean.itemList.size() != 0) {
            // Only the first task in itemList feeds the voice entry, just as it does the task text
            // and the media grid.
            TaskListBean task = bean.itemList.get(0);

            if (task.audios == null || task.audios.size() == 0) {
                holder.ll_listen_voice.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.ll_listen_voice, View.GONE);
            } else {
                holder.ll_listen_voice.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.ll_listen_voice, View.VISIBLE);
            }
            // A tap opens VoiceListActivity with that task's audios, started for result with
            // request code 1002. The cast throws ClassCastException unless the adapter's context
            // is a ProjectDetailActivity.
            holder.ll_listen_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(context, VoiceListActivity.class);
                    intent.putExtra("params_type", 1);
                    intent.putParcelableArrayListExtra("params_data1", task.audios);
                    ((ProjectDetailActivity) context).startActivityForResult(intent, 1002);
                }
            });
        } else {
            holder.ll_listen_voice.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.ll_listen_voice, View.GONE);
            // Cleared so a recycled row with no tasks cannot launch the previous bean's audios.
            holder.ll_listen_voice.setOnClickListener(null);
        }


            //附件
            holder.fileLayout.removeAllViews();//一定要写到new之前 不然会重复引用

            if (bean.attachments == null || bean.attachments.size() == 0) {
                holder.fileLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.fileLayout, View.GONE);
            } else {
                holder.fileLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.fileLayout, View.VISIBLE);

                // At most five attachments are inflated. For example, 7 attachments give 5 rows:
                // the first with no top margin, the rest spaced by itemSpacing.
                for (int i = 0; i < Math.min(bean.attachments.size(), 5); i++) {
                    addFileView(holder.fileLayout, bean.attachments.get(i), i == 0 ? 0 : itemSpacing);
                }
            }

            // The see-all-files link appears once the list reaches five, so exactly five
            // attachments also show it.
            if (bean.attachments != null && bean.attachments.size() >= 5) {
                holder.seeAllFile.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.seeAllFile, View.VISIBLE);
            } else {
                holder.seeAllFile.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.seeAllFile, View.GONE);
            }

            //评论
            holder.commentLayout.removeAllViews();

            // A tap on the task text goes to itemClickListener with the data index and bean, the
            // same target as a tap on the row.
            holder.project_info.setOnClickListener(new MultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.clickItem(position, bean);
                    }
                }
            });
            holder.comment.setText(context.getString(R.string.comment_d, bean.commentNum));
            holder.share.setText(context.getString(R.string.share_d, bean.shareNum));

            // The title and the comment container are hidden together when the bean has no comment
            // list or an empty one.
            if (bean.commentList == null || bean.commentList.list == null || bean.commentList.list.size() == 0) {
                holder.comentTitle.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.comentTitle, View.GONE);
                holder.commentLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.commentLayout, View.GONE);
            } else {
                holder.comentTitle.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.comentTitle, View.VISIBLE);
                holder.commentLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.commentLayout, View.VISIBLE);
                // Shows at most the first five loaded comments, passing null for the commentList
                // argument.
                for (int i = 0; i < Math.min(bean.commentList.list.size(), 5); i++) {
                    addCommentView(holder.commentLayout, bean, bean.commentList.list.get(i), null, position);
                }
            }

            // The see-all link depends on commentNum, the total count, not on the size of the
            // loaded list. For example, commentNum 8 with five comments loaded shows the link with
            // 8 in its text.
            if (bean.commentNum > 5) {
                holder.see_all.setText(context.getString(R.string.look_all_s_comments, bean.commentNum));
                holder.see_all.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.see_all, View.VISIBLE);
                holder.see_all.setOnClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.clickItem(position, bean);
                        }
                    }
                });
            } else {
                holder.see_all.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.see_all, View.GONE);
                holder.see_all.setOnClickListener(null);
            }

            //最后一个分割线隐藏
            if (position == getItemCount() - 2) {
                holder.line.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.line, View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.line, View.VISIBLE);
            }

            bindShareButton(holder, bean, position);
    }

    /**
     * Sets the click listeners for the whole row, the media grid and the comment button, then
     * settles the share button. The share button shows only if shareEnabled is true and the first
     * task has at least one picture or video; its taps then go to shareClickListener.
     */
    private void bindShareButton(ViewNormalHolder holder, DailyDetailBean bean, int position) {
        holder.itemView.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.clickItem(position, bean);
                }
            }
        });

        // A tap on any grid cell ignores the cell index and opens the item, the same as a row tap.
        holder.gridImageView.setListener(new ItemClickListener() {
            @Override
            public void clickItem(int index, Object data) {
                if (itemClickListener != null) {
                    itemClickListener.clickItem(position, bean);
                }
            }
        });

        holder.comment.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (commentClickListener != null) {
                    // The request carries only the daily's uid, with no parent comment and a null
                    // hint, which marks it as a top-level comment rather than a reply from
                    // addCommentView.
                    CommentRequest request = new CommentRequest();
                    request.businessUid = bean.dailyUid;
                    commentClickListener.clickItem(request, position, null);
                }
            }
        });

        //当前用户可以分享
        if (shareEnabled) {

            holder.share.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.share, View.VISIBLE);
            // The listener is set first, and the media check below then decides visibility, so
            // taps reach shareClickListener only when the first task has media.
            holder.share.setOnClickListener(new MultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (shareClickListener != null) {
                        shareClickListener.clickItem(position, bean);
                    }
                }
            });

            //图片视频不为空时 可分享
            if (bean.itemList != null && bean.itemList.size() != 0 && bean.itemList.get(0).picturesAndVideos != null && bean.itemList.get(0).picturesAndVideos.size() != 0) {
                holder.share.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.share, View.VISIBLE);
            } else {
                holder.share.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.share, View.GONE);
            }

        } else {
            holder.share.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.share, View.GONE);
        }
    }

    /**
     * Shows the first task's name, its content collapsed to three lines, and its pictures and
     * videos in the grid. With no tasks the texts are blanked and the grid is hidden. For the grid
     * it builds parallel arrays indexed the same way as picturesAndVideos.
     */
    private void bindProjectContent(DailyDetailBean bean, ViewNormalHolder holder, int position) {
        if (bean.itemList == null || bean.itemList.size() == 0) {
            holder.project_name.setText("");
            holder.project_info.setFullString("");
            holder.gridImageView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.gridImageView, View.GONE);
            return;
        } else {
            TaskListBean itemListBean = bean.itemList.get(0);

            holder.project_name.setText(itemListBean.taskName);
            // Exceptions from the collapsible text view are printed and swallowed, so bad content
            // does not stop the grid from being filled.
            try {
                holder.project_info.setFullString(itemListBean.taskContent);
                // The collapsed state is reset on each bind, so a row expanded earlier does not
                // come back expanded when recycled.
                holder.project_info.setCollapsedLines(3);
                holder.project_info.setExpanded(false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (itemListBean.picturesAndVideos == null || itemListBean.picturesAndVideos.size() == 0) {
                holder.gridImageView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.gridImageView, View.GONE);
                return;
            }

            holder.gridImageView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.gridImageView, View.VISIBLE);

            String[] onePixelUrls = new String[itemListBean.picturesAndVideos.size()];
            String[] fiftyPixelUrls = new String[itemListBean.picturesAndVideos.size()];
            String[] downloadUrls = new String[itemListBean.picturesAndVideos.size()];
            String[] fullUrl = new String[itemListBean.picturesAndVideos.size()];
            // Videos take their preview URLs from the snapshot fields and also fill fullUrl; other
            // types use the path fields and leave fullUrl null at that index. For example, [image,
            // video] gives fullUrl [null, videoUrl].
            for (int i = 0; i < itemListBean.picturesAndVideos.size(); i++) {
                if (StringUtils.isEquals(itemListBean.picturesAndVideos.get(i).fileType, AppConstants.FileType.VIDEO)) {
                    onePixelUrls[i] = itemListBean.picturesAndVideos.get(i).fileSnapshotOnePixel;
                    fiftyPixelUrls[i] = itemListBean.picturesAndVideos.get(i).fileSnapshotFiftyPixel;
                    fullUrl[i] = itemListBean.picturesAndVideos.get(i).fileFullUrl;
                } else {
                    onePixelUrls[i] = itemListBean.picturesAndVideos.get(i).pathOnePixel;
                    fiftyPixelUrls[i] = itemListBean.picturesAndVideos.get(i).pathFiftyPixel;
                }
                downloadUrls[i] = itemListBean.picturesAndVideos.get(i).fileDownloadUrl;
            }
            holder.gridImageView.setVideoUrls(fullUrl);
            holder.gridImageView.setData(onePixelUrls, fiftyPixelUrls, downloadUrls);
        }
    }


    /**
     * Appends one comment line to commentLayout, with the user names in bold and coloured. Without
     * atUserUid it is a direct comment formatted by s_s; otherwise it is a reply formatted by
     * s_replay_s_s that names both users. An empty name is replaced by the unknown_user string,
     * and that replacement is written back into the CommentBean.
     */
    public void addCommentView(LinearLayout commentLayout, DailyDetailBean bean, CommentBean comment, CommentListBean commentList, int position) {
        TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.item_project_comment, null);

        if (StringUtils.isEmpty(comment.atUserUid)) {//直接评论
            if (StringUtils.isEmpty(comment.userRealName)) {
                comment.userRealName = context.getString(R.string.unknown_user);
            }

            String content = context.getString(R.string.s_s, comment.userRealName, comment.commentContent);

            SpannableStringBuilder spannableString = new SpannableStringBuilder(content);

            // The span covers the first userRealName.length() characters, so it relies on the s_s
            // template starting with the name.
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_black_131212)), 0, comment.userRealName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, comment.userRealName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            view.setText(spannableString);

        } else {//回复评论
            if (StringUtils.isEmpty(comment.userRealName)) {
                comment.userRealName = context.getString(R.string.unknown_user);
            }

            if (StringUtils.isEmpty(comment.atUserRealName)) {
                comment.atUserRealName = context.getString(R.string.unknown_user);
            }

            String content = context.getString(R.string.s_replay_s_s, comment.userRealName, comment.atUserRealName, comment.commentContent);
            SpannableStringBuilder spannableString = new SpannableStringBuilder(content);

            //不能注册多个相同的span  所以都要分别设置
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_black_131212)), 0, comment.userRealName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, comment.userRealName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The second name's span starts userRealName.length() + 3 characters in, which assumes
            // three characters of template text between the names. For example, the names Ann and
            // Bob give spans 0 to 3 and 6 to 9.
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_black_131212)), comment.userRealName.length() + 3, comment.userRealName.length() + 3 + comment.atUserRealName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), comment.userRealName.length() + 3, comment.userRealName.length() + 3 + comment.atUserRealName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(spannableString);
        }

        // A tap on a comment asks for a reply: parentCommentUid is the tapped comment, and the
        // hint passed to the listener is its author's name.
        view.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (commentClickListener != null) {
                    CommentRequest request = new CommentRequest();
                    request.businessUid = bean.dailyUid;
                    request.parentCommentUid = comment.commentUid;
                    commentClickListener.clickItem(request, position, comment.userRealName);
                }
            }
        });
        commentLayout.addView(view);
    }

    /**
     * Base holder for both row kinds. ButterKnife.bind runs for every holder, header holders
     * included.
     */
    public class DailyViewHolder extends RecyclerView.ViewHolder {
        public DailyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of a normal row, bound by id from item_project_daily_list through the generated
     * ViewBinding class.
     */
    public class ViewNormalHolder extends DailyViewHolder {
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
        @BindView(R.id.can_view)
        public TextView can_view;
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
        @BindView(R.id.comment_title)
        public View comentTitle;
        @BindView(R.id.comment_layout)
        public LinearLayout commentLayout;
        @BindView(R.id.see_all)
        public TextView see_all;
        @BindView(R.id.ll_listen_voice)
        public LinearLayout ll_listen_voice;
        @BindView(R.id.item_line)
        public View line;

        public ViewNormalHolder(@NonNull View itemView) {
            super(itemView);

        }
    }

    /**
     * Holder for the header row; it has no fields of its own.
     */
    public class HeaderViewHolder extends DailyViewHolder {

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * clickItem receives the prepared request, the row's data index, and a hint that is null for a
     * new comment and the replied-to author's name for a reply.
     */
    public interface CommentClickListener {
        void clickItem(CommentRequest request, int firstIndex, String hint);
    }

}
