/*
 * Lets the user pick pictures and videos from a project's set, either to share them or to return
 * the choice to a caller. The picture set arrives as a sticky SharePictureBean event, which builds
 * the grid adapter and restores the selected indexes passed in the intent. Each selection adds a
 * thumbnail to the strip in llPicLayout and updates the chosen/maxSelectCount counter. Tapping a
 * grid item opens SharePicSelectActivity with request 1001, and its result replaces the selection.
 * The share button then returns the indexes, opens ShareTemplateActivity for T001, or shows
 * SharePicDialog, whose choices go to SharePicPresenter. A later broadcast or type 4 event reports
 * the share through countShare.
 */
package com.brarotia.insite.ui.main.standard.project.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.widget.recycler.GridItemDecoration;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.base.log.Logger;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.SharePictureBean;
import com.brarotia.insite.domain.main.project.daily.PicturesBean;
import com.brarotia.insite.domain.share.SharePicBean;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.standard.project.share.adapter.PicListAdapter;
import com.umeng.UmType;

import app.click.FastClickUtils;
import app.click.MultiClickListener;
import app.data.TypedData;
import app.util.StringUtils;
import app.media.image.loader.ImageLoader;
import app.core.base.manager.ActivityStack;
import app.insite.module.config.Constant;
import app.ui.listener.ItemClickListener;
import app.ui.share.ShareContract;
import app.share.picture.SharePicPresenter;
import app.toast.CustomerToast;
import app.config.ui.share.SharePicDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SharePicListActivity extends BrarotiaActivity<SharePicPresenter> implements ShareContract.ShareView {

  @BindView(R.id.recyclerView) public RecyclerView recyclerView;
  @BindView(R.id.select_pic) public TextView tvSelectPic;
  @BindView(R.id.select_pic_count) public TextView tvSelectPicCount;
  @BindView(R.id.share_photo) public TextView ivSharePhoto;
  @BindView(R.id.select_pic_layout) public LinearLayout llPicLayout;

  /**
   * Created in setupPictureList, which receiveSharePictureBean calls before restoreSelectedPics
   * uses it.
   */
  public PicListAdapter picAdapter;
  public SharePictureBean sharePictureBean;
  public String shareType;
  public boolean pickForResult = false;
  public TiktokReceiver tiktokReceiver;

  /**
   * Positions into sharePictureBean.pictures, kept in selection order; when it is non-empty at
   * setup, its size fixes maxSelectCount.
   */
  public ArrayList<Integer> selectedIndexes;

  public String extraData1;
  public String itemUid;

  public int maxSelectCount;

  @Override public int getLayoutRes() {
    return R.layout.activity_share_pic_list;
  }

  @Override public void initPresent() {
    mPresenter = new SharePicPresenter();
  }

  @Override public void initView() {
    mPresenter.attachView(this, null);
    setTitleText(R.string.action_shot);
    setTitleBackground(R.color.white);
    setCenterTextColor(getResources().getColor(R.color.color_black_4d4948));
    titleBar.setLeftImage(R.mipmap.arrow_black_left);

    sharePictureBean = getIntent().getParcelableExtra("params_data");
    shareType = getIntent().getStringExtra("params_type");
    extraData1 = getIntent().getStringExtra("params_data1");
    // When true, the share button hands the selected indexes back as a result instead of sharing
    // them.
    pickForResult = getIntent().getBooleanExtra("params_data3", false);
    selectedIndexes = getIntent().getIntegerArrayListExtra("params_list");
  }

  @Override public void initData() {

  }

  @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request 1001 is the one started from a grid item tap, and its params_data list replaces the
    // current selection.
    if (resultCode == RESULT_OK && requestCode == 1001) {
      restoreSelectedPics(data.getIntegerArrayListExtra("params_data"));
    }
  }

  @Override public void onDestroy() {
    // The receiver is registered only after dialog choice 4, so it may still be null here.
    if (tiktokReceiver != null) {
      unregisterReceiver(tiktokReceiver);
    }
    super.onDestroy();
  }

  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onGetTiktokMessage(TypedData event) {
    // The event is ignored unless this activity is the current one on ActivityStack.
    if (event.type == 4
        && ActivityStack.getInstance().currentActivity() == this) {
      mPresenter.countShare(collectSelectedBeans());
    }
  }

  /**
   * Sticky delivery hands over a SharePictureBean even when it was posted before this subscriber
   * registered, and the handler runs on the main thread because it builds views.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void receiveSharePictureBean(SharePictureBean sharePictureBean) {
    Logger.d("receiveSharePictureBean");
    this.sharePictureBean = sharePictureBean;
    itemUid = sharePictureBean.itemUid;
    setupPictureList();
    // Restores the selection from the intent's params_list now that the adapter exists.
    restoreSelectedPics(selectedIndexes);
  }

  private void restoreSelectedPics(ArrayList<Integer> selectedIndexes) {
    // Syncs the adapter first, then rebuilds the thumbnail strip from scratch in the order of the
    // index list.
    this.selectedIndexes = selectedIndexes;
    picAdapter.setSelectedPositions(selectedIndexes);
    clearPicViews();
    for (int i = 0; i < selectedIndexes.size(); ++i) {
      Integer selectedIndex = selectedIndexes.get(i);
      PicturesBean selectedPicture = sharePictureBean.pictures.get(selectedIndex);
      addPicView(selectedPicture);
    }
  }

  private void setupPictureList() {
    // A preset selection's size becomes the limit; otherwise T002 allows up to 9 and any other
    // type up to 4, each capped by the picture count. For example, T002 with 5 pictures gives 5,
    // and T001 with 10 pictures gives 4.
    maxSelectCount = selectedIndexes.size();
    if (maxSelectCount == 0) {
      if (StringUtils.isEqual(shareType, "T001")) {
        maxSelectCount = Math.min(sharePictureBean.pictures.size(), 4);
      } else if (StringUtils.isEqual(shareType, "T002")) {
        maxSelectCount = Math.min(sharePictureBean.pictures.size(), 9);
      } else {
        maxSelectCount = Math.min(sharePictureBean.pictures.size(), 4);
      }
    }

    // Picker mode asks for exactly maxSelectCount and share mode for 1 up to it, which matches the
    // checks in clickSharePhoto.
    if (pickForResult) {
      tvSelectPic.setText(getString(R.string.select_d_pics, maxSelectCount));
    } else {
      tvSelectPic.setText(getString(R.string.select_1_to_d_pics, maxSelectCount));
    }

    if (StringUtils.isEqual(shareType, "T001")) {
      ivSharePhoto.setText(getString(R.string.generate_poster));
    } else {
      ivSharePhoto.setText(getString(R.string.share_pic_video));
    }
    ivSharePhoto.setBackgroundResource(R.drawable.selector_d9_fe6a30_90);

    recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    recyclerView.addItemDecoration(
        new GridItemDecoration(3, (int) getResources().getDimension(R.dimen.dp_4), true));
    picAdapter = new PicListAdapter(this, maxSelectCount, sharePictureBean.pictures);
    recyclerView.setAdapter(picAdapter);

    ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

    picAdapter.setSelectedPositions(selectedIndexes);
    picAdapter.setPicClickListener(new ItemClickListener<PicturesBean>() {
      @Override public void clickItem(int position, PicturesBean bean) {
        Intent intent = new Intent(SharePicListActivity.this, SharePicSelectActivity.class);
        // The current selection, the tapped position, the limit and the type go as extras, and the
        // full picture list is posted as a sticky event for the viewer.
        intent.putIntegerArrayListExtra("params_list", selectedIndexes);
        intent.putExtra("params_data2", position);
        intent.putExtra("params_data3", maxSelectCount);
        intent.putExtra("params_type", shareType);
        EventBus.getDefault().postSticky(sharePictureBean.pictures);
        startActivityForResult(intent, 1001);
      }
    });

    // Adapter toggles are mirrored in the strip: a selection appends that picture's thumbnail, and
    // a deselection removes the strip child at the position passed back.
    picAdapter.setSelectListener(new ItemClickListener<Boolean>() {
      @Override public void clickItem(int position, Boolean data) {
        if (data) {
          addPicView(sharePictureBean.pictures.get(position));

        } else {
          removePicAt(position);
        }
      }
    });
    // The adapter's mixed-types flag is on only for T001.
    picAdapter.setAllowMixedTypes(StringUtils.isEqual(shareType, "T001"));
  }

  /**
   * Empties the strip, resets the counter to 0 over the limit and unselects the share button.
   */
  public void clearPicViews() {
    llPicLayout.removeAllViews();
    tvSelectPicCount.setText(
        getString(R.string.d_divisional_d, llPicLayout.getChildCount(), maxSelectCount));
    ivSharePhoto.setSelected(llPicLayout.getChildCount() != 0);
  }

  public void removePicAt(int position) {
    llPicLayout.removeViewAt(position);
    tvSelectPicCount.setText(
        getString(R.string.d_divisional_d, llPicLayout.getChildCount(), maxSelectCount));
    ivSharePhoto.setSelected(llPicLayout.getChildCount() != 0);
  }

  /**
   * For a video it shows the snapshot and the video icon, otherwise the picture's own image, in a
   * 69dp square with an 8dp right margin.
   */
  public void addPicView(final PicturesBean picture) {
    View itemView = LayoutInflater.from(this).inflate(R.layout.item_pic_select, null);
    if (StringUtils.isMatch(picture.fileType, Constant.MediaType.VIDEO)) {
      ImageLoader.load(this, picture.fileSnapshotOnePixel, (ImageView) itemView.findViewById(R.id.img));
      View videoIcon = itemView.findViewById(R.id.ic_video);
      videoIcon.setVisibility(View.VISIBLE);
      VdsAgent.onSetViewVisibility(videoIcon, View.VISIBLE);
    } else {
      ImageLoader.load(this, picture.pathOnePixel, (ImageView) itemView.findViewById(R.id.img));
      View videoIcon = itemView.findViewById(R.id.ic_video);
      videoIcon.setVisibility(View.GONE);
      VdsAgent.onSetViewVisibility(videoIcon, View.GONE);
    }
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        (int) getResources().getDimension(R.dimen.dp_69),
        (int) getResources().getDimension(R.dimen.dp_69));
    layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.dp_8);
    itemView.setLayoutParams(layoutParams);
    llPicLayout.addView(itemView);
    // The close button later uses this pathOnePixel tag to find the thumbnail's current place in
    // the strip.
    itemView.setTag(picture.pathOnePixel);
    itemView.findViewById(R.id.close).setOnClickListener(new MultiClickListener() {
      @Override public void onMultiClick(View v) {
        // Searches by tag because positions shift as earlier thumbnails are removed; if no tag
        // matches, position stays 0.
        int position = 0;
        for (int i = 0; i < llPicLayout.getChildCount(); ++i) {
          View childAt = llPicLayout.getChildAt(i);
          String tag = (String) childAt.getTag();
          if (StringUtils.isEqual(tag, picture.pathOnePixel)) {
            position = i;
            break;
          }
        }
        picAdapter.removeFromSelection(position);
        removePicAt(position);
      }
    });
    tvSelectPicCount.setText(
        getString(R.string.d_divisional_d, llPicLayout.getChildCount(), maxSelectCount));
    ivSharePhoto.setSelected(true);
  }

  @OnClick(R.id.share_photo) public void clickSharePhoto(View v) {
    // Repeated fast taps and an empty strip do nothing.
    if (FastClickUtils.isFastClick()) return;
    if (llPicLayout.getChildCount() == 0) return;
    if (pickForResult) {
      // In picker mode, fewer picks than the limit shows a toast instead; with a limit of 3 and 2
      // chosen, nothing is returned.
      if (selectedIndexes.size() < maxSelectCount) {
        CustomerToast.showShortToast(this, getString(R.string.less_img_s, maxSelectCount));
        return;
      }
      Intent intent = new Intent();
      intent.putExtra("params_data", selectedIndexes);
      setResult(RESULT_OK, intent);
      finish();
    } else {
      // T001 goes to the template screen with the full list, the indexes and both extras, and this
      // activity finishes.
      if (StringUtils.isEqual(shareType, "T001")) {
        Intent intent = new Intent(this, ShareTemplateActivity.class);
        intent.putExtra("params_data", sharePictureBean.pictures);
        intent.putExtra("params_type", shareType);//分享模版
        intent.putExtra("params_data1", extraData1);
        intent.putExtra("params_data2", itemUid);
        intent.putExtra("params_list", selectedIndexes);
        startActivity(intent);
        finish();
        return;
      }

      // Dialog positions 0 and 1 share to two platforms through shareToPlatform, 3 saves the
      // pictures, and 4 registers the receiver once and then shares. Any other position does
      // nothing.
      new SharePicDialog(this, new SharePicDialog.PlatformCallback() {
        @Override public void callback(int position) {
          if (position == 0) {
            mPresenter.shareToPlatform(sharePictureBean.projectName,
                sharePictureBean.shareVideoDesc, UmType.wechat, getSelectedBeans(SharePicListActivity.this));
          } else if (position == 1) {
            mPresenter.shareToPlatform(sharePictureBean.projectName,
                sharePictureBean.shareVideoDesc, UmType.friend, getSelectedBeans(SharePicListActivity.this));
          } else if (position == 3) {
            mPresenter.savePics(getSelectedBeans(SharePicListActivity.this));
          } else if (position == 4) {
            if (tiktokReceiver == null) {
              tiktokReceiver = new TiktokReceiver();
              IntentFilter intentFilter = new IntentFilter();
              intentFilter.addAction("com.aweme.opensdk.action.stay.in.dy");
              registerReceiver(tiktokReceiver, intentFilter);
            }
            mPresenter.sharePics(getSelectedBeans(SharePicListActivity.this));
          }
        }
      }).show();
    }
  }

  /**
   * Static entry used by the dialog callback and the receiver to reach collectSelectedBeans.
   */
  public static SharePicBean[] getSelectedBeans(SharePicListActivity holder) {
    return holder.collectSelectedBeans();
  }

  /**
   * Maps the selected indexes to their pictures in selection order; an empty selection yields null
   * rather than an empty array.
   */
  private SharePicBean[] collectSelectedBeans() {
    if (selectedIndexes.size() > 0) {
      final SharePicBean[] selectBeans = new SharePicBean[selectedIndexes.size()];
      for (int i = 0; i < selectedIndexes.size(); ++i) {
        selectBeans[i] = sharePictureBean.pictures.get(selectedIndexes.get(i));
      }
      return selectBeans;
    }
    return null;
  }

  /**
   * On its single action it counts the share of the selected pictures, just as a type 4 event does.
   */
  public class TiktokReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) {
      VdsAgent.onBroadcastReceiver(this, context, intent);
      // Only the one action registered in clickSharePhoto triggers the count.
      if (StringUtils.isEqual(intent.getAction(), "com.aweme.opensdk.action.stay.in.dy")) {
        Logger.d("TiktokReceiver");
        mPresenter.countShare(getSelectedBeans(SharePicListActivity.this));
      }
    }
  }
}
