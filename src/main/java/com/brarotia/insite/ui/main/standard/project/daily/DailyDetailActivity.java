/*
 * Shows one daily report: initData reads two intent extras and asks the presenter for the detail,
 * and dailyGetBack fills the header, weather, the first task item's text, media and audio, the
 * attachment rows, the counters and the first page of comments. Later comment pages are appended
 * on load-more through the shared commentPageRequest, whose page number only grows. Sending a
 * comment or reply goes through the presenter and returns in commentPushBack. Sharing runs from a
 * type dialog to the presenter to getShareUrlBack, which hands the result to the next screen as a
 * sticky EventBus event. The lists, adapters and dailyDetailBean are shared state that the
 * callbacks read and mutate in place.
 */
package com.brarotia.insite.ui.main.standard.project.daily;

import android.content.Intent;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.widget.CircleImageView;
import com.example.widget.CollapsibleTextView;
import com.example.widget.TextViewDrawable;
import com.example.widget.recycler.GridItemDecoration;
import com.example.widget.recycler.SpacesItemDecoration;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.SharePictureBean;
import com.brarotia.insite.domain.main.project.SharePictureRequest;
import com.brarotia.insite.domain.main.project.daily.AttachmentsBean;
import com.brarotia.insite.domain.main.project.daily.CommentBean;
import com.brarotia.insite.domain.main.project.daily.CommentListBean;
import com.brarotia.insite.domain.main.project.daily.CommentPageRequest;
import com.brarotia.insite.domain.main.project.daily.CommentRequest;
import com.brarotia.insite.domain.main.project.daily.DailyDetailBean;
import com.brarotia.insite.domain.main.project.daily.DailyDetailRequest;
import com.brarotia.insite.domain.main.project.daily.PicturesBean;
import com.brarotia.insite.domain.main.project.daily.TaskListBean;
import com.brarotia.insite.domain.main.project.daily.WeatherBean;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.standard.project.daily.adapter.CommentAdapter;
import com.brarotia.insite.ui.main.standard.project.daily.adapter.DailyDetailImageAdapter;
import com.brarotia.insite.ui.main.standard.project.share.SharePicListActivity;
import com.brarotia.insite.ui.pic.PicScanActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.util.KeyboardUtils;
import app.util.StringUtils;
import app.config2.AppConstants;
import app.click.FastClickUtils;
import app.click.MultiClickListener;
import app.data.TypedData;
import contract.project.daily.DailyContracts;
import app.daily.newdaily.presenter.DailyDetailPresenter;
import app.media.image.loader.ImageLoader;
import app.config.ui.share.ShareTypeDialog;
import app.toast.CustomerToast;
import app.ui.listener.ItemClickListener;
import app.util2.LinkUtils;
import app.util2.UserInfoUtils;
import app.util2.ViewTagUtils;
import app.widget.filter.MaxLengthFilter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 日报详情
 */
public class DailyDetailActivity extends BrarotiaActivity<DailyDetailPresenter> implements DailyContracts.View2 {

    /**
     * Header fields filled in dailyGetBack: creator name, creation time and the owner-visibility
     * text.
     */
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.info)
    public TextView info;
    @BindView(R.id.can_view)
    public TextView can_view;
    @BindView(R.id.img_weather)
    public ImageView imgWeather;
    @BindView(R.id.project_name)
    public TextView project_name;
    /**
     * Shows the content of the first task item only, as set in setTemplate.
     */
    @BindView(R.id.project_info)
    public CollapsibleTextView project_info;
    /**
     * Cleared and rebuilt on each detail load, with one inflated row per attachment.
     */
    @BindView(R.id.file_layout)
    public LinearLayout fileLayout;
    /**
     * Acts as both the comment counter label and the button that opens the input for a top-level
     * comment.
     */
    @BindView(R.id.comment)
    public TextView comment;
    /**
     * Shows the share count; dailyGetBack hides it when the first task item has no media.
     */
    @BindView(R.id.share)
    public TextView share;

    @BindView(R.id.recycler)
    public RecyclerView recyclerView;

    /**
     * Input for comments and replies, capped at 300 characters by the filter set in initView.
     */
    @BindView(R.id.edit)
    public EditText etEdit;

    /**
     * Three-column grid of the first task item's pictures and videos; clickProjectImgShowAll folds
     * or unfolds everything past position 9.
     */
    @BindView(R.id.project_img)
    public RecyclerView rvImageView;
    @BindView(R.id.project_img_show_all)
    public TextView tvProjectImgShowAll;

    @BindView(R.id.img)
    public CircleImageView img;
    @BindView(R.id.temperature)
    public TextView temperature;

    /**
     * Used only for load-more of comments; pull-to-refresh is disabled in initView.
     */
    @BindView(R.id.smart_refresh)
    public SmartRefreshLayout refreshLayout;

    /**
     * Both adapters hold the same list objects as mPicList and mList, so the lists are mutated in
     * place and then the adapter is notified.
     */
    public DailyDetailImageAdapter mImgAdapter;
    public CommentAdapter mAdapter;

    /**
     * Comments in display order: pages are appended at the end, and a freshly pushed comment is
     * inserted at index 0.
     */
    public List<CommentBean> mList;

    /**
     * Filled only from the first task item in setTemplate; its emptiness also decides whether the
     * share view is shown.
     */
    public List<PicturesBean> mPicList;


    /**
     * From the params_data extra; sent as itemUid in the detail request, and as projectUid in the
     * share request and the share screen's params_data1.
     */
    public String uid;
    /**
     * From the params_data1 extra; the business id for the detail, the comment pages and every
     * pushed comment.
     */
    public String dailyUid;
    /**
     * Parent comment of a reply; null means a top-level comment. It is set by showComment and
     * cleared after a successful push.
     */
    public String commentUid;

    /**
     * Created in initData with pageNum 1. Load-more increments pageNum before each request, so the
     * first load-more asks for page 2.
     */
    public CommentPageRequest commentPageRequest;

    /**
     * Null until dailyGetBack runs; clickShare returns early while it is null.
     */
    public DailyDetailBean dailyDetailBean;

    /**
     * Shown only when the first task item has audio files.
     */
    @BindView(R.id.ll_listen_voice) public LinearLayout ll_listen_voice;

    @BindView(R.id.comment_title)
    public TextView tvCommentTitle;

    // 仅展示一种模板
    private void setTemplate(DailyDetailBean data) {
        // Only itemList[0] is rendered. For a null or empty list the method returns before
        // touching the media grid or the voice entry.
        List<TaskListBean> itemList = data.itemList;
        if (itemList == null || itemList.size() == 0) {
            return;
        }
        final TaskListBean itemListBean = data.itemList.get(0);

        project_name.setText(itemListBean.taskName);
        project_info.setText(itemListBean.taskContent);

        if (itemListBean.picturesAndVideos == null || itemListBean.picturesAndVideos.size() == 0) {
            rvImageView.setVisibility(View.GONE);
        } else {
            mPicList.addAll(itemListBean.picturesAndVideos);
            mImgAdapter.notifyDataSetChanged();
        }

        // The fold button appears only above nine items, matching the offset 9 used in
        // clickProjectImgShowAll: with 12 items it is visible, with exactly 9 it is gone.
        if (itemListBean.picturesAndVideos == null || itemListBean.picturesAndVideos.size() <= 9) {
            tvProjectImgShowAll.setVisibility(View.GONE);
        } else {
            tvProjectImgShowAll.setVisibility(View.VISIBLE);
        }

        if (itemList == null || itemList.size() == 0) {
            return;
        }

        if (itemListBean.audios == null || itemListBean.audios.size() == 0) {
            ll_listen_voice.setVisibility(View.GONE);
        } else {
            ll_listen_voice.setVisibility(View.VISIBLE);
        }
        // The listener is attached even when the entry is hidden. It captures the final
        // itemListBean, so the voice list always shows the first item's audios.
        ll_listen_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(DailyDetailActivity.this, VoiceListActivity.class);
                intent.putExtra("params_type", 1);
                intent.putParcelableArrayListExtra("params_data1", itemListBean.audios);
                startActivityForResult(intent, 1002);

            }
        });

    }

    /**
     * Sets the reply target and the hint, then focuses the input and raises the keyboard. A null
     * or empty name gives the generic comment hint, and a null parent uid turns the next send into
     * a top-level comment.
     */
    private void showComment(String parentCommentUid, String userRealName) {
        if (StringUtils.isEmpty(userRealName)) {
            etEdit.setHint(getString(com.brarotia.insite.R.string.comment_comment));
        } else {
            etEdit.setHint(getString(R.string.replay_s, userRealName));
        }
        commentUid = parentCommentUid;
        etEdit.requestFocus();
        KeyboardUtils.showSoftInput(etEdit);
    }

    /**
     * Inflates with a null root, so the row gets no parent params; MATCH_PARENT width and the
     * given top margin are applied explicitly before adding. A tap opens the attachment's
     * fileFullUrl.
     */
    public void addFileView(LinearLayout container,AttachmentsBean bean, int topMargin) {
        View fileView = LayoutInflater.from(this).inflate(R.layout.item_file1, null);
        TextView tv = fileView.findViewById(R.id.file_name);
        tv.setText(bean.fileName);

        fileView.setOnClickListener(v -> {
            LinkUtils.openLink(DailyDetailActivity.this, bean.fileFullUrl);

        });

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = topMargin;
        fileView.setLayoutParams(lp);

        container.addView(fileView);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_daily_detail;
    }

    @Override
    public void initPresent() {
        mPresenter = new DailyDetailPresenter();
    }

    @Override
    public void initView() {
        // Attaches the view first so the presenter callbacks have a target before any load is
        // started.
        mPresenter.attachView(this, null);

        setTitleText(R.string.dynamic_detail);

        // 查看有没有分享权限
        ViewTagUtils.showListedHideRest(UserInfoUtils.getUserInfo(this).permissions, share);

        etEdit.setFilters(new InputFilter[]{new MaxLengthFilter(300, this)});
        etEdit.setHint(getString(com.brarotia.insite.R.string.comment_comment));

        mPicList = new ArrayList<>();
        // Three columns with dp_10 spacing between cells.
        rvImageView.setLayoutManager(new GridLayoutManager(this, 3));
        rvImageView.addItemDecoration(new GridItemDecoration(3, (int) getResources().getDimension(R.dimen.dp_10), false));
        mImgAdapter = new DailyDetailImageAdapter(this, mPicList);
        rvImageView.setAdapter(mImgAdapter);
        mImgAdapter.setListener(new ItemClickListener() {
            @Override
            public void clickItem(int position, Object o) {
                // The arrays span the whole list so each index matches the adapter position passed
                // on as the start index. For non-video entries fullUrls stays null and the
                // thumbnail comes from pathFiftyPixel.
                String[] urls = new String[mPicList.size()];
                String[] downloadUrls = new String[mPicList.size()];
                String[] fullUrls = new String[mPicList.size()];
                for (int i = 0; i < mPicList.size(); i++) {
                    PicturesBean picVid = mPicList.get(i);
                    // Videos use their snapshot as the thumbnail and also pass a full URL for
                    // playback; other entries use pathFiftyPixel.
                    if (StringUtils.equals(picVid.fileType, AppConstants.FileType.VIDEO)) {
                        urls[i] = picVid.fileSnapshotFiftyPixel;
                        fullUrls[i] = picVid.fileFullUrl;
                    } else {
                        urls[i] = picVid.pathFiftyPixel;
                    }
                    downloadUrls[i] = picVid.fileDownloadUrl;
                }
                Intent intent = new Intent(DailyDetailActivity.this, PicScanActivity.class);
                intent.putExtra("params_data", urls);
                intent.putExtra("params_data1", downloadUrls);
                // The tapped adapter position becomes the start index in the viewer.
                intent.putExtra("params_data2", position);
                intent.putExtra("params_data3", fullUrls);
                startActivity(intent);
            }
        });

        // comment
        mList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.dp_0_5)));
        mAdapter = new CommentAdapter(this, mList);
        recyclerView.setAdapter(mAdapter);
        // Tapping a comment makes the next send a reply to it, with the commenter's name in the
        // hint.
        mAdapter.setListener(new ItemClickListener<CommentBean>() {
            @Override
            public void clickItem(int position, CommentBean bean) {
                showComment(bean.commentUid, bean.userRealName);
            }
        });

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is advanced before the request. finishLoadMore(500) stops the spinner
                // after 500 ms without waiting for the response.
                commentPageRequest.pageNum++;
                mPresenter.loadCommentPage(commentPageRequest);
                refreshLayout.finishLoadMore(500);
            }
        });

    }


    @Override
    public void initData() {
        // params_data is the item uid and params_data1 the daily uid; both go into the detail
        // request.
        uid = getIntent().getStringExtra("params_data");
        dailyUid = getIntent().getStringExtra("params_data1");
        DailyDetailRequest request = new DailyDetailRequest();
        request.itemUid = uid;
        request.dailyUid = dailyUid;
        mPresenter.loadDailyDetail(request);

        commentPageRequest = new CommentPageRequest();
        commentPageRequest.businessUid = dailyUid;
        // Page 1 is the comment page delivered inside the detail response, so load-more continues
        // from there.
        commentPageRequest.pageNum = 1;

    }

    //----------------------------------------------------------

    @OnClick(R.id.comment)
    public void clickComment(View view) {
        // Fast repeated taps are dropped; every click handler here starts with the same guard.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        CommentRequest request = new CommentRequest();
        request.businessUid = dailyUid;
        // Passing nulls resets any pending reply target and hint to a plain top-level comment.
        showComment(null, null);

    }

    @OnClick(R.id.share)
    public void clickShare(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        // Sharing needs the loaded detail, because the request uses the first task item's itemUid.
        if (dailyDetailBean == null) {
            return;
        }
        new ShareTypeDialog(this, new ShareTypeDialog.TypeCallback() {
            @Override
            public void callback(String shareType) {
                if (dailyDetailBean == null && (dailyDetailBean.itemList == null || dailyDetailBean.itemList.size() <= 0)) {
                    return;
                }
                SharePictureRequest request = new SharePictureRequest();
                request.projectUid = uid;
                // The share request pairs this screen's uid as projectUid with the first task
                // item's itemUid; the chosen type is also passed on so getShareUrlBack receives it
                // back.
                request.itemUid = dailyDetailBean.itemList.get(0).itemUid;
                request.shareType = shareType;
                mPresenter.loadShareUrl(request, shareType);
            }
        }).show();
    }

    @OnClick(R.id.project_img_show_all)
    public void clickProjectImgShowAll(TextViewDrawable tvDrawable) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        // The adapter flag is flipped first, then only the tail from position 9 is notified.
        // Example: with 14 items, unfolding inserts and refreshes positions 9 to 13, and folding
        // removes those 5.
        mImgAdapter.showAll = !mImgAdapter.showAll;
        if (mImgAdapter.showAll) {
            tvDrawable.setText(getString(R.string.click_fold));
            tvDrawable.setText(getString(R.string.click_fold));
            tvDrawable.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_blue_up, 0);
            mImgAdapter.notifyItemRangeInserted(9, mPicList.size() - 9);
            mImgAdapter.notifyItemRangeChanged(9, mPicList.size() - 9);
        } else {
            tvDrawable.setText(getString(R.string.on_the_picture));
            tvDrawable.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_blue_down, 0);
            mImgAdapter.notifyItemRangeRemoved(9, mPicList.size() - 9);
        }
    }

    @OnClick(R.id.send)
    public void clickSend(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        // The keyboard is hidden before validation, so even an empty send closes it.
        KeyboardUtils.hideSoftInput(etEdit);

        if (StringUtils.isEmpty(etEdit.getText().toString())) {
            CustomerToast.showShortToast(this, getResources().getString(com.brarotia.insite.R.string.empty_comment));
            return;
        }

        CommentRequest request = new CommentRequest();
        request.businessUid = dailyUid;
        // A null commentUid makes this a top-level comment. The text stays in the box until
        // commentPushBack clears it.
        request.parentCommentUid = commentUid;
        request.commentContent = etEdit.getText().toString();
        mPresenter.pushComment(request);

    }

    //----------------------------------------------------------

    @Override
    public void weatherBack(WeatherBean data) {
        // Writes the same icon and temperature views as dailyGetBack, so whichever callback
        // arrives last sets what is shown.
        ImageLoader.load(this, data.pic_day, imgWeather);
        temperature.setText(getString(R.string.template_template, data.low, data.high));
    }

    @Override
    public void dailyGetBack(DailyDetailBean data) {
        dailyDetailBean = data;

        ImageLoader.load(this, data.creatorHeadImg, img, R.mipmap.avatar_default);
        name.setText(data.creatorName);

        info.setText(data.createTime);

        // Only the value 1 gives the owner-visible text; any other value shows owner-invisible.
        int textId = data.dailyAppletsShow == 1 ? R.string.owner_visible : R.string.owner_invisible;
        can_view.setText(getString(textId));

        // The icon and the min/max range overwrite the current views only when the detail carries
        // them; otherwise the earlier values remain.
        if (!StringUtils.isEmpty(data.dailyWeather.weaPic)) {
            ImageLoader.load(this, data.dailyWeather.weaPic, imgWeather);
        }

        if (!StringUtils.isAnyEmpty(data.dailyWeather.temMin, data.dailyWeather.temMax)) {
            temperature.setText(getString(R.string.template_template, data.dailyWeather.temMin, data.dailyWeather.temMax));
        }

        // Must run before the mPicList.isEmpty check below, because it is what fills mPicList.
        setTemplate(data);

        // Clearing first keeps a repeated detail load from duplicating attachment rows.
        fileLayout.removeAllViews();

        if(data.attachments == null || data.attachments.size() == 0) {
            fileLayout.setVisibility(View.GONE);
        } else {
            fileLayout.setVisibility(View.VISIBLE);
            int topMargin = (int)getResources().getDimension(R.dimen.dp_10);
            for(int i = 0;i < data.attachments.size();i++){
                // The first row gets no top margin and each later row gets dp_10, so spacing only
                // appears between rows.
                int topM = i == 0 ? 0 : topMargin;
                addFileView(fileLayout, data.attachments.get(i), topM);
            }
        }


        project_info.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {

            }
        });

        comment.setText(getString(R.string.comment_d, data.commentNum));
        // With no media the share view is hidden; otherwise its text shows the share count.
        if (mPicList.isEmpty()) {
            share.setVisibility(View.GONE);
        } else {
            share.setText(getString(R.string.share_d, data.shareNum));
        }

        // No comments hides the title and stops load-more. Otherwise a page shorter than 10 is
        // taken as the last one, e.g. 7 comments disables load-more and 10 keeps it on.
        if (data.commentList == null || data.commentList.list == null || data.commentList.list.size() == 0) {
            tvCommentTitle.setVisibility(View.GONE);
            refreshLayout.setNoMoreData(true);
        } else {
            tvCommentTitle.setVisibility(View.VISIBLE);
            mList.addAll(data.commentList.list);
            refreshLayout.setNoMoreData(data.commentList.list.size() < 10);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void commentPageList(CommentListBean data) {
        // Appends the next page; as in dailyGetBack, fewer than 10 entries marks the end.
        mList.addAll(data.list);
        refreshLayout.setNoMoreData(data.list.size() < 10);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void commentPushBack(CommentBean data) {
        // The new comment goes to the top and the counter is bumped locally, without reloading the
        // detail.
        mList.add(0, data);
        dailyDetailBean.commentNum++;
        comment.setText(getString(R.string.comment_d, dailyDetailBean.commentNum));
        mAdapter.notifyItemInserted(0);

        // Resets the reply state and clears the input so the next send is a top-level comment.
        commentUid = null;
        etEdit.setHint(getString(R.string.comment_comment));
        etEdit.setText("");

        // The list is non-empty now, so the title is shown even if the detail had no comments.
        tvCommentTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void getShareUrlBack(SharePictureBean data, String shareType) {

        // The share screen opens only when the response carries at least one picture; otherwise a
        // toast asks for photos in the daily first.
        if(data != null && data.pictures != null && !data.pictures.isEmpty()) {
            Intent intent = new Intent(this, SharePicListActivity.class);
            intent.putExtra("params_type", shareType);
            intent.putExtra("params_data1", uid);
            intent.putExtra("params_list", new ArrayList());
            // The share data is posted as a sticky event rather than put in the intent, and
            // params_list carries an empty list.
            EventBus.getDefault().postSticky(data);
            startActivity(intent);
        } else {
            CustomerToast.showShortToast(this, getString(R.string.photo_insite_daily_first));
            return;
        }
    }

    /**
     * ASYNC mode delivers this on a background thread. Only type 1 is handled, and its payload is
     * passed to the presenter as an untyped List together with the current detail.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void getItemShareNum(TypedData t) {
        if (t.type == 1) {
            List list = (List) t.data;
            mPresenter.updateShareCount(dailyDetailBean, list);
        }
    }

    /**
     * Posts to the UI thread because it may be called off the main thread, for example after the
     * ASYNC subscriber above, and views can only be touched on the main thread.
     */
    @Override
    public void updateDailyItemData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                share.setText(getString(R.string.share_d, dailyDetailBean.shareNum));
            }
        });
    }
}
