/*
 * Shows one daily report: the creator, date and visibility, the weather, the first task's name,
 * text, pictures and attachments, and a paged list of comments with a box for new comments and
 * replies. initData reads the two uids from the Intent and asks the presenter for the detail. The
 * presenter then calls back dailyGetBack, commentPageList, commentPushBack, weatherBack and
 * getShareUrlBack to update the screen. mList and mPicList are created here and passed to their
 * adapters, so every change is followed by a notify call. commentUid holds the comment being
 * replied to, or null for a top-level comment.
 */
package com.brarotia.insite.ui.main.project.daily;

import android.content.Intent;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.click.OnMultiClickListener;
import com.common.picasso.PicassoUtil;
import com.common.utils.StringUtils;
import com.common.utils.WindowUtil;
import com.common.widget.CircleImageView;
import com.brarotia.insite.R;
import com.brarotia.insite.dialog.ZoomDialog;
import com.brarotia.insite.domain.main.project.daily.AttachmentsBean;
import com.brarotia.insite.domain.main.project.daily.CommentBean;
import com.brarotia.insite.domain.main.project.daily.CommentListBean;
import com.brarotia.insite.domain.main.project.daily.CommentPageRequest;
import com.brarotia.insite.domain.main.project.daily.CommentRequest;
import com.brarotia.insite.domain.main.project.daily.DailyDetailBean;
import com.brarotia.insite.domain.main.project.daily.DailyDetailRequest;
import com.brarotia.insite.domain.main.project.daily.DailyShareBean;
import com.brarotia.insite.domain.main.project.daily.DailyShareRequest;
import com.brarotia.insite.domain.main.project.daily.PicturesBean;
import com.brarotia.insite.domain.main.project.daily.TaskListBean;
import com.brarotia.insite.domain.main.project.daily.WeatherBean;
import com.brarotia.insite.listener.RecyclerItemClickListener;
import com.brarotia.insite.mvp.control.main.project.daily.DailyDetailControl;
import com.brarotia.insite.mvp.impl.main.project.daily.DailyDetailPresentImpl;
import com.brarotia.insite.toast.MyToast;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.project.daily.adapter.CommentAdapter;
import com.brarotia.insite.ui.main.project.daily.adapter.ImageAdapter;
import com.brarotia.insite.ui.main.project.daily.share.DailyShareActivity;
import com.brarotia.insite.util.WebUtils;
import com.brarotia.insite.widget.CollapsibleTextView;
import com.brarotia.insite.widget.TextViewDrawable;
import com.brarotia.insite.widget.editfilter.MyLengthFilter;
import com.brarotia.insite.widget.recycler.GridItemDecoration;
import com.brarotia.insite.widget.recycler.SpacesItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class DailyDetailActivity extends BrarotiaActivity<DailyDetailPresentImpl> implements DailyDetailControl.MyView {

    @BindView(R.id.img)
    CircleImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.temperature)
    TextView temperature;
    @BindView(R.id.project_name)
    TextView project_name;
    @BindView(R.id.project_info)
    CollapsibleTextView project_info;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.comment)
    TextView comment;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.edit)
    EditText etEdit;
    @BindView(R.id.project_img)
    RecyclerView rvImageView;
    @BindView(R.id.file_layout)
    LinearLayout fileLayout;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.project_img_show_all)
    TextView tvProjectImgShowAll;
    @BindView(R.id.img_weather)
    ImageView imgWeather;

    /**
     * Holds the latest detail from the presenter. It stays null until dailyGetBack runs, and
     * clickShare and commentPushBack both read it.
     */
    DailyDetailBean dailyDetailBean;

    List<CommentBean> mList;
    List<PicturesBean> mPicList;
    CommentAdapter mAdapter;
    ImageAdapter mImgAdapter;
    /**
     * Paging state for the comments. It is created in initData with pageNum 1, and each load-more
     * raises pageNum by one.
     */
    CommentPageRequest commentPageRequest;

    /**
     * Task uid from the params_data extra, sent as itemUid in the detail request.
     */
    String uid;
    /**
     * Daily uid from the params_data1 extra. It is used as businessUid for loading comments and
     * for posting them.
     */
    String dailyUid;
    /**
     * Uid of the comment being replied to; null means the next send is a top-level comment.
     */
    String commentUid;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_daily_detail;
    }

    @Override
    public void initPresent() {
        mPresenter = new DailyDetailPresentImpl();
    }

    @Override
    public void initView() {
        mPresenter.initPresenter(this, null);
        setTitleText(R.string.dynamic_detail);

        // Limits the comment input through MyLengthFilter with a limit of 300.
        etEdit.setFilters(new InputFilter[]{new MyLengthFilter(300, this)});
        etEdit.setHint(getString(R.string.comment_comment));

        mPicList = new ArrayList<>();
        // Pictures are laid out in three columns, with dp_10 gaps set by GridItemDecoration.
        rvImageView.setLayoutManager(new GridLayoutManager(this, 3));
        rvImageView.addItemDecoration(new GridItemDecoration(3, (int) getResources().getDimension(R.dimen.dp_10), false));
        rvImageView.setAdapter(mImgAdapter = new ImageAdapter(this, mPicList));
        mImgAdapter.setListener(new RecyclerItemClickListener() {
            @Override
            public void clickItem(int position, Object o) {
                // The zoom dialog gets every picture's full URL in list order, including those
                // beyond the ninth, so the tapped position points to the same picture.
                String[] pics = new String[mPicList.size()];
                for (int i = 0; i < mPicList.size(); i++) {
                    pics[i] = mPicList.get(i).fileFullUrl;
                }
                new ZoomDialog(DailyDetailActivity.this, pics).show(position);
            }
        });

        mList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.dp_0_5)));
        recyclerView.setAdapter(mAdapter = new CommentAdapter(this, mList));
        mAdapter.setListener(new RecyclerItemClickListener<CommentBean>() {
            @Override
            public void clickItem(int position, CommentBean commentBean) {
                // Tapping a comment makes the input a reply to it, with the author's name in the
                // hint.
                showComment(commentBean.commentUid, commentBean.userRealName);
            }
        });

        // Only load-more is on. pageNum 1 stands for the page that comes inside the detail
        // response, so the first load-more asks for page 2.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                commentPageRequest.pageNum++;
                mPresenter.commentPageList(commentPageRequest);
                // The loading spinner is closed after 500 ms, whenever the response arrives. A
                // short page later turns further loading off.
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    @Override
    public void initData() {
        uid = getIntent().getStringExtra("params_data");
        dailyUid = getIntent().getStringExtra("params_data1");
        DailyDetailRequest detailRequest = new DailyDetailRequest();
        detailRequest.itemUid = uid;
        detailRequest.dailyUid = dailyUid;
        mPresenter.dailyGet(detailRequest);

        commentPageRequest = new CommentPageRequest();
        commentPageRequest.businessUid = dailyUid;
        commentPageRequest.pageNum = 1;
    }

    @Override
    public void dailyGetBack(DailyDetailBean bean) {
        dailyDetailBean = bean;
        PicassoUtil.loadBitmap(this, bean.creatorHeadImg, img, R.mipmap.avatar_default);
        name.setText(bean.creatorName);
        // A dailyAppletsShow value of 1 picks the owner-visible label; any other value picks
        // owner-invisible.
        info.setText(String.format("%s %s", bean.dailyDate, getString(bean.dailyAppletsShow == 1 ? R.string.owner_visible : R.string.owner_invisible)));
        // These are the weather icon and min/max temperatures from the detail; weatherBack may
        // replace them later.
        PicassoUtil.loadBitmap(this, bean.dailyWeather.weaPic, imgWeather);
        temperature.setText(getString(R.string.template_template, bean.dailyWeather.temMin, bean.dailyWeather.temMax));

        setTemplate(bean);

        // The layout is cleared before it is filled, so a repeated detail callback does not add
        // the attachment rows twice.
        fileLayout.removeAllViews();
        if (bean.attachments != null && bean.attachments.size() != 0) {
            fileLayout.setVisibility(View.VISIBLE);
            int topMargin = (int) getResources().getDimension(R.dimen.dp_10);
            for (int i = 0; i < bean.attachments.size(); i++) {
                // Only the first attachment gets no top margin; the rest get dp_10.
                addFileView(fileLayout, bean.attachments.get(i), i == 0 ? 0 : topMargin);
            }
        } else {
            fileLayout.setVisibility(View.GONE);
        }

        project_info.setOnClickListener(new OnMultiClickListener(){
            @Override
            public void onMultiClick(View v) {

            }
        });
        comment.setText(getString(R.string.comment_d, bean.commentNum));
        share.setText(getString(R.string.share_d, bean.shareNum));
        // With no comment page in the detail, paging ends at once. A page of fewer than 10 entries
        // counts as the last one, so 7 comments stop load-more while exactly 10 leave it on.
        if (bean.commentList == null || bean.commentList.list == null) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mList.addAll(bean.commentList.list);
            if (bean.commentList.list.size() < 10) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void commentPushBack(CommentBean commentBean) {
        // A new comment goes to the top of the list, and the count shown is raised here rather
        // than by reloading the detail.
        mList.add(0, commentBean);
        dailyDetailBean.commentNum++;
        comment.setText(getString(R.string.comment_d, dailyDetailBean.commentNum));
        mAdapter.notifyItemInserted(0);

        // The reply state is reset, so the next send is a top-level comment again.
        commentUid = null;
        etEdit.setHint(getString(R.string.comment_comment));
        etEdit.setText("");
    }

    @Override
    public void weatherBack(WeatherBean bean) {
        // Replaces the weather from the detail, using low and high as the min and max values.
        PicassoUtil.loadBitmap(this, bean.pic_day, imgWeather);
        temperature.setText(getString(R.string.template_template, bean.low, bean.high));
    }

    @Override
    public void commentPageList(CommentListBean bean) {
        // Adds the next page to the end of the list; the same rule of fewer than 10 entries ends
        // paging.
        mList.addAll(bean.list);
        if (bean.list.size() < 10) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getShareUrlBack(DailyShareBean bean) {
        Intent intent = new Intent(this, DailyShareActivity.class);
        // The share result goes to DailyShareActivity under the params_data key.
        intent.putExtra("params_data", bean);
        startActivity(intent);
    }

    @OnClick(R.id.project_img_show_all)
    public void clickProjectImgShowAll(TextViewDrawable textView) {
        // Toggles whether the image adapter shows pictures beyond the first nine and tells the
        // RecyclerView about positions 9 and up. With 14 pictures, that is a range of 5 starting
        // at index 9. The button is shown only when there are more than 9 pictures, so the count
        // is positive.
        mImgAdapter.showAll = !mImgAdapter.showAll;
        if (mImgAdapter.showAll) {
            textView.setText(getString(R.string.click_fold));
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_blue_up, 0);
            mImgAdapter.notifyItemRangeInserted(9, mPicList.size() - 9);
            mImgAdapter.notifyItemRangeChanged(9, mPicList.size() - 9);
        } else {
            textView.setText(getString(R.string.on_the_picture));
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_blue_down, 0);
            mImgAdapter.notifyItemRangeRemoved(9, mPicList.size() - 9);
        }
    }

    @OnClick(R.id.share)
    public void clickShare(View view) {
        DailyShareRequest shareRequest = new DailyShareRequest();
        shareRequest.dailyUid = dailyDetailBean.dailyUid;
        // Shares by the first task's uid when there is one, so the detail must be loaded before
        // this is tapped.
        if (dailyDetailBean.itemList != null && dailyDetailBean.itemList.size() != 0) {
            shareRequest.itemUid = dailyDetailBean.itemList.get(0).itemUid;
        }
        mPresenter.getShareUrl(shareRequest);
    }

    @OnClick(R.id.comment)
    public void clickComment(View view) {
        CommentRequest commentRequest = new CommentRequest();
        commentRequest.businessUid = dailyUid;
        showComment(null, null);
    }

    @OnClick(R.id.send)
    public void clickSend(View view) {
        // The keyboard is hidden even when the empty-text check then stops the send.
        WindowUtil.hideKeyboard(etEdit);
        if (StringUtils.isEmpty(etEdit.getText().toString())) {
            MyToast.showCustomerToastShot(this, getResources().getString(R.string.empty_comment));
            return;
        }

        CommentRequest commentRequest = new CommentRequest();
        commentRequest.businessUid = dailyUid;
        // parentCommentUid is null for a top-level comment, or the uid picked through showComment
        // for a reply.
        commentRequest.parentCommentUid = commentUid;
        commentRequest.commentContent = etEdit.getText().toString();
        mPresenter.commentPush(commentRequest);
    }

    /**
     * Only the first task in itemList is shown. With no tasks, the task name, text and pictures
     * keep their layout defaults.
     */
    private void setTemplate(DailyDetailBean bean) {
        if (bean.itemList == null || bean.itemList.size() == 0) {
            return;
        }
        TaskListBean itemBean = bean.itemList.get(0);
        project_name.setText(itemBean.taskName);
        project_info.setText(itemBean.taskContent);

        // With no pictures the grid is hidden; this method never shows it again.
        if (itemBean.pictures == null || itemBean.pictures.size() == 0) {
            rvImageView.setVisibility(View.GONE);
        } else {
            mPicList.addAll(itemBean.pictures);
            mImgAdapter.notifyDataSetChanged();
        }
        // The show-all toggle appears only above 9 pictures, which matches the fold at index 9 in
        // clickProjectImgShowAll.
        if (itemBean.pictures != null && itemBean.pictures.size() > 9) {
            tvProjectImgShowAll.setVisibility(View.VISIBLE);
        } else {
            tvProjectImgShowAll.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the same file row as the contract list, but opens the attachment's filePreviewUrl
     * when tapped.
     */
    public void addFileView(LinearLayout linearLayout, AttachmentsBean filesBean, int topMargin) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_file1, null);
        TextView file_name = view.findViewById(R.id.file_name);
        file_name.setText(filesBean.fileName);

        view.setOnClickListener(view1 -> WebUtils.openNetFile(this, filesBean.filePreviewUrl));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = topMargin;
        view.setLayoutParams(layoutParams);
        linearLayout.addView(view);
    }

    /**
     * An empty or null name means a top-level comment with the default hint; otherwise the hint
     * names the user being replied to. Either way, focus and the keyboard move to the input.
     */
    private void showComment(String commentUid, String userName) {
        if (StringUtils.isEmpty(userName)) {
            etEdit.setHint(getString(R.string.comment_comment));
        } else {
            etEdit.setHint(getString(R.string.replay_s, userName));
        }
        this.commentUid = commentUid;
        etEdit.requestFocus();
        WindowUtil.showKeyboard(etEdit);
    }
}
