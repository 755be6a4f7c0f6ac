/*
 * Presenter for the share-template screen. It fetches poster data from the network and passes it
 * to one of two view callbacks. It also shares a web link or a rendered poster image through the
 * Umeng share helpers, reports shared items to a counter endpoint, copies links, and saves posters
 * to the gallery. Network calls go through ApiClient.execute with a NetResponseObserver tied to
 * mView. Poster images are made by drawing a laid-out View onto a bitmap of the same size, and
 * only after storage permissions are granted. A successful count update is broadcast on the
 * default EventBus as TypedData with type 1.
 */
package app.share.picture;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.brarotia.insite.R;
import com.brarotia.insite.domain.share.ShareNumBack;
import com.brarotia.insite.domain.share.ShareNumRequest;
import com.brarotia.insite.domain.share.SharePosterInfoBean;
import com.brarotia.insite.domain.share.SharePosterInfoRequest;
import com.brarotia.insite.ui.main.standard.project.share.ShareTemplateActivity;
import com.umeng.UmShareResult;
import com.umeng.UmShareUtils;
import com.umeng.UmType;

import app.analytics.Analytics;
import app.api.project.ProjectApi;
import app.config2.AppConstants;
import app.data.TypedData;
import app.net.error.NetResponseObserver;
import app.permission.PermissionRequest;
import app.permission.callback.PermissionCallback;
import app.permission.callback.PermissionHelper;
import app.permission.model.Permission;
import app.toast.CustomerToast;
import app.toast.ShareToast;
import app.ui.share.PosterContract;
import app.util.BitmapUtils;
import app.util.DeviceUtils;
import app.util.StringUtils;
import app.util.TimeUtils;
import org.greenrobot.eventbus.EventBus;
import base.dialog.LoadingDialog;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * mView is the ShareTemplateActivity. It is the context for requests, toasts, sharing and
 * permission prompts, and it is also the target of result callbacks.
 */
public class SharePosterPresenter extends BasePresenter<ShareTemplateActivity, BaseModel> implements PosterContract.PosterPresenter {

    /**
     * Fetches poster info and hands it to showPosterInfo for display.
     */
    @Override
    public void requestPosterInfo(SharePosterInfoRequest request) {
        ApiClient.execute(mView, ApiClient.getInstance(ProjectApi.class).getSharePosterInfo(request), new NetResponseObserver<SharePosterInfoBean>(mView) {
            @Override
            public void onSuccess(SharePosterInfoBean data) {
                super.onSuccess(data);
                // mView is checked for null before use when the response arrives.
                if (null != mView) {
                    mView.showPosterInfo(data);
                }
            }
        });
    }

    /**
     * Uses the same endpoint and request as requestPosterInfo. Only the callback differs
     * (showPosterShare), so the caller picks display or share by choosing which method to call.
     */
    @Override
    public void sendPosterInfo(SharePosterInfoRequest request) {
        ApiClient.execute(mView, ApiClient.getInstance(ProjectApi.class).getSharePosterInfo(request), new NetResponseObserver<SharePosterInfoBean>(mView) {
            @Override
            public void onSuccess(SharePosterInfoBean data) {
                super.onSuccess(data);
                if (null != mView) {
                    mView.showPosterShare(data);
                }
            }
        });
    }

    @Override
    public void countShare(final String itemUid) {
        // Reports this single item to the share counter through shareNum.
        ShareNumRequest request = new ShareNumRequest();
        List<String> itemUids = new ArrayList<>();
        itemUids.add(itemUid);
        // The list holds exactly one uid, so each call counts a single item.
        request.itemUids = itemUids;
        shareNum(request);
    }

    /**
     * Starts a web share and, without waiting for its outcome, reports the item to the share
     * counter. The count is therefore sent whether the share later succeeds or fails.
     */
    @Override
    public void shareWithPlatform(final String itemUid, String imageUrl, String title, String desc, UmType type) {
        UmShareUtils.shareWeb(mView, imageUrl, title, desc, null, R.mipmap.share_icon, type, new UmShareResult(mView) {
            @Override
            public void shareFail(String msg) {
                if (null != mView) {
                    // A failed share shows a generic retry message. The platform's msg is not
                    // displayed on this path.
                    ShareToast.showShareToast(mView, R.mipmap.img_failed,
                            mView.getString(R.string.share_fail),
                            mView.getString(R.string.share_fail_retry));
                }
            }

            @Override
            public void shareSuccess() {
                if (null != mView) {
                    ShareToast.showShareToast(mView, R.mipmap.img_succeed,
                            mView.getString(R.string.share_success),
                            mView.getString(R.string.share_success_info));
                }

            }
        });
        {
            // This block builds the same one-element request that countShare sends.
            ShareNumRequest request = new ShareNumRequest();
            List<String> itemUids = new ArrayList<>();
            itemUids.add(itemUid);
            request.itemUids = itemUids;
            shareNum(request);
        }
    }

    /**
     * Asks for storage read and write permissions. On acceptance it renders view into a bitmap at
     * its current size, tracks a share event, saves the bitmap under posterImageDir, and passes
     * the saved result from BitmapUtils.saveBitmaps to shareUrlToTiktok. uiIds is forwarded to
     * drawViewToCanvas unchanged.
     */
    @Override
    public void sharePosterToDouyin(final String fileName, final View view, final int... uiIds) {
        PermissionRequest.getInstance()
                .from(mView)
                .request(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new PermissionCallback() {
                            @Override
                            public void onAccepted(List<Permission> permissions) {
                                //show loading
                                LoadingDialog loadingDialog = new LoadingDialog(mView);
                                loadingDialog.showLoading();
                                //draw bitmap
                                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(bitmap);
                                BitmapUtils.drawViewToCanvas(true, view, canvas, 0, 0, uiIds);
                                // event
                                Analytics.trackEvent(AppConstants.AppSecrets.shareEventName);
                                // share

                                UmShareUtils.shareUrlToTiktok(mView, new UmShareResult(mView) {
                                    @Override
                                    public void shareFail(final String msg) {
                                        if (null == mView) {
                                            return;
                                        }
                                        // The toast is posted to the UI thread. mView is checked
                                        // again inside the Runnable because it runs later than the
                                        // outer check.
                                        mView.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (null == mView) {
                                                    return;
                                                }
                                                // The not-installed case gets its own message. Any
                                                // other failure shows the raw msg from the share
                                                // result.
                                                if (StringUtils.isTiktokNotInstalled(msg)) {
                                                    ShareToast.showShareToast(mView, R.mipmap.img_failed,
                                                            mView.getString(R.string.share_fail),
                                                            mView.getString(R.string.not_install_tiktok));
                                                } else {
                                                    ShareToast.showShareToast(mView, R.mipmap.img_failed,
                                                            mView.getString(R.string.share_fail),
                                                            msg);
                                                }
                                            }
                                        });
                                    }

                                    // A successful share on this path shows nothing, unlike
                                    // shareWithPlatform.
                                    @Override
                                    public void shareSuccess() {
                                    }
                                }, BitmapUtils.saveBitmaps(AppConstants.AppSecrets.posterImageDir, bitmap));
                                //close loading
                                loadingDialog.dismissLoading();
                            }

                            @Override
                            public void onRationaleRequired(List<Permission> permissions, List<Permission> grantedPermissions) {
                                // The rationale is delegated to PermissionHelper, along with this
                                // callback and the permissions already granted.
                                PermissionHelper.handleRationale(this, permissions, grantedPermissions);
                            }

                            // Denial is silent: nothing is drawn, saved or shared.
                            @Override
                            public void onDenied(List<Permission> deniedPermissions) {
                            }
                        });

    }

    /**
     * Sends the item uids to updateShareNum. On success it posts the returned list on the default
     * EventBus, wrapped as TypedData with type 1. Failures are handled only by
     * NetResponseObserver, and nothing is posted for them.
     */
    @Override
    public void shareNum(ShareNumRequest request) {
        ApiClient.execute(mView, ApiClient.getInstance(ProjectApi.class).updateShareNum(request), new NetResponseObserver<List<ShareNumBack>>(mView) {
            @Override
            public void onSuccess(List<ShareNumBack> data) {
                super.onSuccess(data);
                // The post does not use mView, so no null check is needed here.
                EventBus.getDefault().post(new TypedData(1, data));
            }
        });
    }

    @Override
    public void copyLink(String url) {
        // Copies the url to the clipboard and then shows a short confirmation toast.
        DeviceUtils.copyToClipboard(mView, url);
        CustomerToast.showShortToast(mView, mView.getString(R.string.copy_link_to_clipboard));
    }


    @Override
    public void savePoster(View view, int... uiIds) {
        PermissionRequest.getInstance()
                .from(mView)
                .request(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new PermissionCallback() {
                            // Unlike sharePosterToDouyin, this has no loading dialog and no share step. The
                            // drawn bitmap goes straight to the gallery under a timestamp-based
                            // name.
                            @Override
                            public void onAccepted(List<Permission> permissions) {
                                //draw bitmap
                                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                                // The drawing call is the same as in sharePosterToDouyin, so uiIds
                                // are treated identically in both.
                                Canvas canvas = new Canvas(bitmap);
                                BitmapUtils.drawViewToCanvas(true, view, canvas, 0, 0, uiIds);
                                //save
                                BitmapUtils.saveImageToGallery(mView, TimeUtils.getTimestamp() + ".jpg", bitmap);
                                // The confirmation toast is shown right after saveImageToGallery
                                // returns.
                                CustomerToast.showShortToast(mView, mView.getString(R.string.save_image_to_photo_album));
                            }

                            @Override
                            public void onRationaleRequired(List<Permission> permissions, List<Permission> grantedPermissions) {
                                PermissionHelper.handleRationale(this, permissions, grantedPermissions);
                            }

                            // As with the share path, a denial does nothing and shows no message.
                            @Override
                            public void onDenied(List<Permission> deniedPermissions) {

                            }
                        });
    }

}
