/*
 * Builds a share-poster preview from up to four of the given pictures and shares it. initView
 * reads the pictures and the picked indexes, pads the selection to four for the grid, and hides
 * layout buttons that need more pictures than exist. A request then goes to SharePosterPresenter,
 * and showPosterInfo fills in the company, phone, project and QR fields. The first pickCount
 * entries of selectedPositions are the ones sent in requests. Layout buttons change pickCount, and
 * the picture-change screen replaces the selection through onActivityResult. Generating the poster
 * opens a share dialog; a Douyin share is counted through a broadcast receiver or an EventBus
 * message.
 */
package com.brarotia.insite.ui.main.standard.project.share;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarotia.base.log.Logger;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.SharePictureBean;
import com.brarotia.insite.domain.share.SharePicBean;
import com.brarotia.insite.domain.share.SharePosterInfoBean;
import com.brarotia.insite.domain.share.SharePosterInfoRequest;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.pic.PicScanActivity;
import com.brarotia.insite.widget.GridImageView;
import com.umeng.UmType;

import app.click.FastClickUtils;
import app.data.TypedData;
import app.util.BitmapUtils;
import app.util.PhoneUtils;
import app.util.StringUtils;
import app.core.base.manager.ActivityStack;
import app.config2.AppConstants;
import app.ui.share.PosterContract;
import app.share.picture.SharePosterPresenter;
import app.config.ui.share.ShareUrlDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ShareTemplateActivity extends BrarotiaActivity<SharePosterPresenter> implements PosterContract.PosterView {

    @BindView(R.id.hide_title)
    public TextView tvHideTitle;
    @BindView(R.id.content_layout)
    public View contentLayout;
    @BindView(R.id.company_name)
    public TextView tvCompanyName;
    @BindView(R.id.phone_call)
    public ImageView ivPhoneCall;
    @BindView(R.id.phone_num)
    public TextView tvPhoneNum;
    @BindView(R.id.project_name)
    public TextView tvProjectName;
    @BindView(R.id.qr_code)
    public ImageView ivQuCode;
    @BindView(R.id.project_info)
    public TextView tvProjectInfo;
    @BindView(R.id.grid_image_view)
    public GridImageView gvImageView;
    @BindView(R.id.project_content)
    public TextView tvProjectContent;

    @BindView(R.id.model_1)
    public View viewModel1;
    @BindView(R.id.model_2)
    public View viewModel2;
    @BindView(R.id.model_3)
    public View viewModel3;
    @BindView(R.id.model_4)
    public View viewModel4;


    public ArrayList<SharePicBean> pictures;
    /**
     * Holds the picks first, followed by any padding added by fillSelectedPositions for display.
     */
    public ArrayList<Integer> selectedPositions;
    public String companyName;
    public String phoneNumber;
    public String picType;
    /**
     * The number of leading entries in selectedPositions used for requests and previews. It starts
     * as the size of the passed list and is later set from the layout button's tag.
     */
    public int pickCount;
    public String projectUid;
    public String itemUid;
    /**
     * Created and registered on the first Douyin share, and unregistered in onDestroy.
     */
    public TiktokReceiver tiktokReceiver;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_share_template;
    }

    @Override
    public void initPresent() {
        mPresenter = new SharePosterPresenter();
    }

    @Override
    public void initView() {
        hideTitle();
        // The view is attached before initData sends the first poster request through the
        // presenter.
        mPresenter.attachView(this, null);
        pictures = getIntent().getParcelableArrayListExtra("params_data");
        picType = getIntent().getStringExtra("params_type");
        projectUid = getIntent().getStringExtra("params_data1");
        itemUid = getIntent().getStringExtra("params_data2");
        selectedPositions = getIntent().getIntegerArrayListExtra("params_list");
        // Counted before padding, so padded indexes are not treated as picks. For example, 2 picks
        // among 5 pictures gives pickCount 2 and a list of 4 indexes.
        pickCount = selectedPositions.size();
        fillSelectedPositions();
        gvImageView.setShowType(getImageTypes());
        gvImageView.setImageList(getImageUrls());

        // Hides layout buttons that need more pictures than exist. For example, with 2 pictures,
        // models 3 and 4 are hidden. With 4 or more pictures, nothing is hidden.
        switch (pictures.size()) {
            case 3:
                viewModel4.setVisibility(View.GONE);
                break;
            case 2:
                viewModel3.setVisibility(View.GONE);
                viewModel4.setVisibility(View.GONE);
                break;
            case 1:
                viewModel2.setVisibility(View.GONE);
                viewModel3.setVisibility(View.GONE);
                viewModel4.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        gvImageView.setListener(new GridImageView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The arrays are sized by pickCount, so the viewer only gets real picks. videoUrl
                // stays null for image entries.
                String[] thumbnail = new String[pickCount];
                String[] original = new String[pickCount];
                String[] videoUrl = new String[pickCount];
                for (int i = 0; i < pickCount; i++) {
                    SharePicBean sharePicBean = pictures.get(selectedPositions.get(i));
                    if (StringUtils.isSameText(sharePicBean.fileType, AppConstants.FileType.VIDEO_TYPE)) {//视频使用快照作为缩略图
                        thumbnail[i] = sharePicBean.fileSnapshotFiftyPixel;
                        videoUrl[i] = sharePicBean.fileFullUrl;
                    } else {
                        thumbnail[i] = sharePicBean.pathFiftyPixel;
                    }
                    original[i] = sharePicBean.fileDownloadUrl;
                }
                Intent intent = new Intent(ShareTemplateActivity.this, PicScanActivity.class);
                intent.putExtra("params_data", thumbnail);
                intent.putExtra("params_data1", original);
                intent.putExtra("params_data2", position);
                intent.putExtra("params_data3", videoUrl);
                startActivity(intent);
            }
        });
        tvHideTitle.setSelected(false);
    }

    @Override
    public void initData() {
        // The first poster request uses the picks passed in.
        SharePosterInfoRequest request = new SharePosterInfoRequest();
        request.projectUid = projectUid;
        request.itemUid = itemUid;
        request.fileUids = getFileUids();
        request.pictureUrls = getPictureUrls();
        mPresenter.requestPosterInfo(request);
    }

    @OnClick(R.id.back)
    public void clickBack(View v){
        if (FastClickUtils.isFastClick()) return;
        finish();
    }

    @OnClick({R.id.model_1, R.id.model_2, R.id.model_3, R.id.model_4})
    public void clickChangeModel(View v) {
        // Returns early so that tapping the active layout does not send another request.
        if (v.isSelected())
            return;
        viewModel1.setSelected(false);
        viewModel2.setSelected(false);
        viewModel3.setSelected(false);
        viewModel4.setSelected(false);
        v.setSelected(true);
        // The button tag is the count as text, so tag "3" gives pickCount 3. The padding lets the
        // first pickCount entries exist even when fewer pictures were picked.
        pickCount = Integer.valueOf((String) (v.getTag()));

        SharePosterInfoRequest request = new SharePosterInfoRequest();
        request.projectUid = projectUid;
        request.itemUid = itemUid;
        request.fileUids = getFileUids();
        request.pictureUrls = getPictureUrls();
        // The grid layout changes only when showPosterInfo answers, through updateModelSelection.
        mPresenter.requestPosterInfo(request);
    }

    @OnClick(R.id.change_pic)
    public void clickChangePic(View v) {
        if (FastClickUtils.isFastClick()) return;
        Intent intent = new Intent(this, SharePicListActivity.class);
        SharePictureBean selectPictureBean = new SharePictureBean();
        // The bean is posted sticky before the activity starts so the next screen can still
        // receive it. Only the first pickCount indexes go in the intent.
        selectPictureBean.pictures = this.pictures;
        selectPictureBean.itemUid = this.itemUid;
        intent.putExtra("params_type", picType);
        intent.putExtra("params_data1", projectUid);
        intent.putExtra("params_data3", true);
        intent.putExtra("params_list", getSelectedPositions());
        EventBus.getDefault().postSticky(selectPictureBean);
        startActivityForResult(intent, 1001);
    }

    @OnClick(R.id.generate_poster)
    public void clickGeneratePoster(View v){
        if (FastClickUtils.isFastClick()) return;
        SharePosterInfoRequest request = new SharePosterInfoRequest();
        request.projectUid = projectUid;
        request.itemUid = itemUid;
        request.fileUids = getFileUids();
        request.pictureUrls = getPictureUrls();
        // The hide-title toggle decides whether the poster is sent with the "hide" or "show" flag.
        if (tvHideTitle.isSelected())
            request.showHideTitleFlag = "hide";
        else
            request.showHideTitleFlag = "show";
        mPresenter.sendPosterInfo(request);

    }

    @OnClick(R.id.hide_title)
    public void clickHideTitle(View v) {
        if (FastClickUtils.isFastClick()) return;
        // Selected means the title is hidden. The button then offers "show title", and the project
        // name becomes INVISIBLE, so its space stays in the layout.
        v.setSelected(!v.isSelected());
        if (v.isSelected()) {
            tvHideTitle.setText(getString(R.string.show_title));
            tvProjectName.setVisibility(View.INVISIBLE);
        } else {
            tvHideTitle.setText(getString(R.string.hide_title));
            tvProjectName.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.phone_call)
    public void clickPhoneCall(View v){
        if (FastClickUtils.isFastClick()) return;
        if(!StringUtils.isEmpty(phoneNumber)) PhoneUtils.call(this, phoneNumber);
    }

    @Override
    public void showPosterInfo(SharePosterInfoBean info) {
        if (info == null) return;
        tvCompanyName.setText(info.company);
        tvPhoneNum.setText(getString(R.string.consulting_telephone_s, info.telephone));
        // The call button is hidden when the server's telephone value equals the no-data text.
        if (StringUtils.isEqual(getString(R.string.no_data), info.telephone))
            ivPhoneCall.setVisibility(View.GONE);
        tvProjectName.setText(info.projectName);
        tvProjectInfo.setText(getString(R.string.s_s_s, info.statusName, info.buildArea, info.projectDay));
        if (!StringUtils.isEmpty(info.taskContent))
            tvProjectContent.setText(info.taskContent);
        BitmapUtils.setBase64Image(info.qrCode, ivQuCode);
        companyName = info.company;
        // Company and phone are kept for the call button and for the share title.
        phoneNumber = info.telephone;
        // Re-applies the grid layout for the current count, which also marks that count's layout
        // button.
        updateModelSelection(pickCount);
        Logger.d(info.htmlUrl);
    }

    /**
     * Maps a count from 1 to 4 onto a grid layout and selects the matching button. Clearing the
     * other buttons is done in clickChangeModel.
     */
    private void updateModelSelection(int num) {
        int[] showType = null;
        switch (num) {
            case 4:
                showType = GridImageView.LAYOUT_TWO_TWO;
                viewModel4.setSelected(true);
                break;
            case 3:
                showType = GridImageView.LAYOUT_ONE_TWO;
                viewModel3.setSelected(true);
                break;
            case 2:
                showType = GridImageView.LAYOUT_ONE_ONE;
                viewModel2.setSelected(true);
                break;
            case 1:
                showType = GridImageView.LAYOUT_ONE;
                viewModel1.setSelected(true);
                break;
        }
        gvImageView.setViewType(showType);
    }

    /**
     * 分享的海报信息
     */
    @Override
    public void showPosterShare( SharePosterInfoBean  info) {
        if (info == null) return;
        // Dialog choices are 0 WeChat, 1 WeChat friends, 2 copy link, 3 save poster and 4 Douyin.
        // Shared titles use the company name when the title is hidden and the project name
        // otherwise, and the description is status, area and days joined by spaces.
        new ShareUrlDialog(this, new ShareUrlDialog.UrlPlatformCallback() {
            @Override
            public void callback(int platformNumber) {
                if (platformNumber == 0) {
                    mPresenter.shareWithPlatform(itemUid, info.htmlUrl, tvHideTitle.isSelected() ? companyName : info.projectName, String.format("%s %s %s", info.statusName, info.buildArea, info.projectDay), UmType.wechat);
                } else if (platformNumber == 1) {
                    mPresenter.shareWithPlatform(itemUid, info.htmlUrl, tvHideTitle.isSelected() ? companyName : info.projectName, String.format("%s %s %s", info.statusName, info.buildArea, info.projectDay), UmType.friend);
                } else if (platformNumber == 2) {
                    mPresenter.copyLink(info.htmlUrl);
                } else if (platformNumber == 3) {
                    mPresenter.savePoster(contentLayout, R.id.phone_call, R.id.hide_title, R.id.zoom_btn, R.id.ic_video);
                } else if (platformNumber == 4) {
                    // Registered at most once and unregistered in onDestroy. Both this receiver
                    // and onGetTiktokMessage count the share.
                    if(tiktokReceiver == null){
                        tiktokReceiver = new TiktokReceiver();
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction("com.aweme.opensdk.action.stay.in.dy");
                        registerReceiver(tiktokReceiver, intentFilter);
                    }
                    mPresenter.sharePosterToDouyin(itemUid, contentLayout, R.id.phone_call, R.id.hide_title, R.id.zoom_btn, R.id.ic_video);
                }
            }
        }).show();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onGetTiktokMessage(TypedData typedData){
        if(typedData.type == 4){
            if(ActivityStack.getInstance().getTopActivity() == this)
                mPresenter.countShare(itemUid);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Takes the returned picks and pads them again. pickCount is kept, so the chosen
            // layout stays in force.
            if (requestCode == 1001) {
                selectedPositions = data.getIntegerArrayListExtra("params_data");
                fillSelectedPositions();
                gvImageView.setShowType(getImageTypes());
                gvImageView.setImageList(getImageUrls());
                updateModelSelection(pickCount);
            }
        }
    }

    /**
     * A copy of only the real picks, for the picture-change screen.
     */
    private ArrayList<Integer> getSelectedPositions(){
        ArrayList<Integer> list = new ArrayList<>();
        for(int i = 0;i<pickCount;i++){
            list.add(selectedPositions.get(i));
        }
        return list;
    }

    /**
     * Always four slots, filled from the whole padded list. Videos show their snapshot, and
     * unfilled slots stay null.
     */
    public String[] getImageUrls() {
        String[] thumbnail = new String[4];
        for (int i = 0; i < selectedPositions.size(); i++) {
            if (StringUtils.isSameText(pictures.get(selectedPositions.get(i)).fileType, AppConstants.FileType.VIDEO_TYPE))
                thumbnail[i] = pictures.get(selectedPositions.get(i)).fileSnapshotFiftyPixel;
            else
                thumbnail[i] = pictures.get(selectedPositions.get(i)).pathFiftyPixel;
        }
        return thumbnail;
    }

    /**
     * Uses the same slot order as getImageUrls: 1 marks a video and 0 marks an image.
     */
    public int[] getImageTypes() {
        int[] fileTypes = new int[4];
        for (int i = 0; i < selectedPositions.size(); i++) {
            fileTypes[i] = StringUtils.isSameText(pictures.get(selectedPositions.get(i)).fileType, AppConstants.FileType.VIDEO_TYPE) ? 1 : 0;
        }
        return fileTypes;
    }

    /**
     * Uses the first pickCount entries only, in the same order as getFileUids, so each URL lines
     * up with its file id.
     */
    private List<String> getPictureUrls() {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < pickCount; i++) {
            urls.add(pictures.get(selectedPositions.get(i)).fileFullUrl);
        }
        return urls;
    }

    private List<String> getFileUids() {
        List<String> uids = new ArrayList<>();
        for (int i = 0; i < pickCount; i++) {
            uids.add(pictures.get(selectedPositions.get(i)).fileUid);
        }
        return uids;
    }

    //selected ArrayList仅需填充不足4张的部分，用于展示
    private void fillSelectedPositions(){
        // Adds unpicked indexes from 0 upward until the list holds four entries or every picture.
        // For example, [4] among 6 pictures becomes [4,0,1,2], and [1] among 2 pictures becomes
        // [1,0].
        if(selectedPositions.size() < 4 && selectedPositions.size() < pictures.size()){
            for(int i = 0; i<pictures.size() && selectedPositions.size() < 4 && selectedPositions.size() < pictures.size() ; i++){
                if(!selectedPositions.contains(i))
                    selectedPositions.add(i);
            }
        }
    }

    /**
     * Counts a share when Douyin broadcasts the stay-in-app action after a poster share.
     */
    public class TiktokReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(StringUtils.isEqual(action, "com.aweme.opensdk.action.stay.in.dy")){
                Logger.d("TiktokReceiver");
                mPresenter.countShare(itemUid);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The receiver exists only after a Douyin share, so it is unregistered only in that case.
        if(tiktokReceiver != null)
            unregisterReceiver(tiktokReceiver);
        super.onDestroy();
    }


}
