/*
 * Shows and edits a user profile held in a CenterBean passed in under params_data: head image,
 * real name, position and mobile. Name, position and mobile edits are handled by other activities
 * started for a result, and their replies update both the bean and the matching row. A new head
 * image comes from the camera or the gallery and goes through a square uCrop crop. It is then
 * shown at once and handed to the presenter for upload, and uploadSuccess replaces the bean and
 * redraws every row. When the screen closes, the current bean is returned to the caller as an OK
 * result.
 */
package com.brarotia.insite.ui.main.mine;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.file.FileUtil;
import com.common.permission.PermissionHelper;
import com.common.permission.bean.Permission;
import com.common.permission.callback.IPermissionsCallback;
import com.common.picasso.PicassoUtil;
import com.common.utils.TimeUtil;
import com.common.widget.CircleImageView;
import com.brarotia.base.util.UriUtil;
import com.brarotia.insite.R;
import com.brarotia.insite.common.Constants;
import com.brarotia.insite.dialog.ZoomDialog;
import com.brarotia.insite.domain.main.mine.CenterBean;
import com.brarotia.insite.mvp.control.main.mine.UserInfoControl;
import com.brarotia.insite.mvp.impl.main.mine.UserInfoPresentImpl;
import com.brarotia.insite.toast.MyToast;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.widget.ItemUserInfo;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.List;

public class UserInfoActivity extends BrarotiaActivity<UserInfoPresentImpl> implements UserInfoControl.MyView {

    @BindView(R.id.user_img)
    CircleImageView ivImg;
    @BindView(R.id.user_name)
    ItemUserInfo iuName;
    @BindView(R.id.user_job)
    ItemUserInfo iuJob;
    @BindView(R.id.user_mobile)
    ItemUserInfo iuMobile;
    /**
     * Panel offering shoot, photo and cancel. clickCamera shows it, and each choice, or a tap on
     * the panel itself, hides it again.
     */
    @BindView(R.id.user_select_photo)
    View vSelectPhoto;

    /**
     * URI that openCamera gives the camera app as the output location.
     */
    Uri imageUri;
    /**
     * Path of the latest cropped image, the file that is handed to the presenter for upload.
     */
    String imagePath;
    /**
     * Working copy of the profile that every edit is written into. It is null if the starting
     * intent lacks params_data, and then initData and the click handlers throw.
     */
    CenterBean mCenterBean;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initPresent() {
        mPresenter = new UserInfoPresentImpl();
    }

    @Override
    public void initView() {
        mPresenter.initPresenter( this,null);
        hideTitle();
        mCenterBean= getIntent().getParcelableExtra("params_data");
    }

    @Override
    public void initData() {
        // Relies on mCenterBean having been read in initView. An editable name sits in the second
        // text slot with an arrow, and a fixed one sits in the first slot without an arrow.
        PicassoUtil.loadBitmap(this, mCenterBean.userHeadImg, ivImg);
        if (mCenterBean.canModifyRealName) {
            iuName.setTextView2( mCenterBean.realName);
            iuName.showArrow(true);
        } else {
            iuName.setTextView1( mCenterBean.realName);
            iuName.showArrow(false);
        }
        iuJob.setTextView2(mCenterBean.position);
        iuMobile.setTextView2(mCenterBean.mobile);
        iuJob.showArrow(true);
        iuMobile.showArrow(mCenterBean.canModifyMobile);
    }

    @Override
    protected boolean needWeakNetFrame() {
        return false;
    }

    @OnClick(R.id.user_img)
    public void clickUserImg(View view) {
        // ZoomDialog takes an array of URLs, so the single head image is wrapped in a one-element
        // array.
        String[] urls = {
                mCenterBean.userHeadImg
        };
        new ZoomDialog(this, urls).show(0,false);
    }

    @OnClick(R.id.camera)
    public void clickCamera(View view) {
        vSelectPhoto.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.user_name)
    public void clickUserName(View view) {
        // Taps on a name that can no longer be changed do nothing. The new name comes back under
        // request code 1001, and the new position in clickUserJob comes back under 1005.
        if (mCenterBean.canModifyRealName) {
            Intent intent =new Intent(this,UserNameModifyActivity.class);
            intent.putExtra("params_data", mCenterBean.realName);
            startActivityForResult(intent, 1001);
        }
    }


    @OnClick(R.id.user_job)
    public void clickUserJob(View view) {
        Intent intent =new Intent(this,UserPositionModifyActivity.class);
        intent.putExtra("params_data", mCenterBean.position);
        startActivityForResult(intent, 1005);
    }

    @OnClick(R.id.user_mobile)
    public void clickUserMobile(View view) {
        // Passes the whole bean because UserMobileActivity returns an updated bean, which replaces
        // this one under request code 1002.
        if (mCenterBean.canModifyMobile) {
            Intent intent =new Intent(this,UserMobileActivity.class);
            intent.putExtra("params_data", mCenterBean);
            startActivityForResult(intent, 1002);
        }
    }

    @OnClick(R.id.shoot)
    public void clickShoot(View view) {
        // The panel is hidden whether the camera permission is accepted or refused, but the camera
        // opens only on acceptance.
        PermissionHelper.getInstance()
                .with(this)
                .requestPermissions(new String[]{Manifest.permission.CAMERA}, new IPermissionsCallback() {
                    @Override
                    public void onAccepted(List<Permission> deniedPermissionsNeverAskAgain) {
                        openCamera();
                        vSelectPhoto.setVisibility(View.GONE);
                    }

                    @Override
                    public void onDenied(List<Permission> deniedPermissionAndShowRationale) {
                        vSelectPhoto.setVisibility(View.GONE);
                    }
                });
    }

    public void openCamera() {
        //需要打开照相馆的时候
        File outputImage = new File(getExternalCacheDir(), "output_image.jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //Android7.0添加临时文件形式访问照相馆
            imageUri = FileProvider.getUriForFile(UserInfoActivity.this, "com.brarotia.insite.provider", outputImage);
        } else {
            //Android7.0之前添加临时文件形式访问照相馆
            imageUri = Uri.fromFile(outputImage);
        }
        //启动照相馆
        Intent intentOpenCamera = new Intent ("android.media.action.IMAGE_CAPTURE");
        //照片保存路径
        intentOpenCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        //开始
        startActivityForResult(intentOpenCamera, 1003);
    }

    @OnClick(R.id.photo)
    public void clickPhoto(View view) {
        // 相册权限
        int checkPermission = ContextCompat.checkSelfPermission(
                UserInfoActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        );

        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            //申请WRITE_EXTERNAL_STORAGE权限。
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},101);

        } else {
            //打开相册
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            startActivityForResult(intent, 1004);
        }
        vSelectPhoto.setVisibility(View.GONE);
    }

    @OnClick({R.id.cancel, R.id.user_select_photo})
    public void clickcancel(View view) {
        vSelectPhoto.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK (-1) is handled, so a cancelled child screen leaves the bean and rows
        // unchanged.
        if (resultCode == -1) {
            if (requestCode == 1001) {
                // A successful rename locks the name: the flag is cleared, the name moves to the
                // first slot and the arrow is hidden, so clickUserName ignores later taps.
                mCenterBean.realName = data.getStringExtra("params_data");
                mCenterBean.canModifyRealName=false;
                iuName.setTextView1(mCenterBean.realName);
                iuName.setTextView2("");
                iuName.showArrow(false);
            } else if (requestCode == 1002) {
                // The returned bean already carries the new mobile with canModifyMobile set to
                // false.
                mCenterBean = data.getParcelableExtra("params_data");
                iuMobile.setTextView2(mCenterBean.mobile);
                iuMobile.showArrow(false);
            } else if (requestCode == 1003) {
                // The photo is read back from the fixed cache file, not from data, because the
                // camera wrote it to EXTRA_OUTPUT.
                takeCamera();
            } else if (requestCode == 1004) {
                // Both branches crop the content URI that the picker returned.
                if (Build.VERSION.SDK_INT >= 19) {
                    //android4.4版本处理图片
                    handleImageOnKitKat(data);
                } else {
                    //android4.4以下版本处理图片
                    handleImageBeforeKitKat(data);
                }
            } else if (requestCode == 1005) {
                mCenterBean.position = data.getStringExtra("params_data");
                iuJob.setTextView2(mCenterBean.position);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // The crop is decoded and shown before the upload finishes, and the server's copy
                // arrives later through uploadSuccess.
                Uri resultUri = UCrop.getOutput(data);
                imagePath = new UriUtil(this).getFilePathByUri(resultUri);
                //根据这个uri来显示剪切过的图片
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                ivImg.setImageBitmap(bitmap);
                //上传图片
                mPresenter.getUploadUrl(imagePath);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // finish sets the same result too, so the caller receives mCenterBean however the screen
        // closes.
        Intent intent =new Intent();
        intent.putExtra("params_data", mCenterBean);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void finish() {
        Intent intent =new Intent();
        intent.putExtra("params_data", mCenterBean);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    /**
     * Rebuilds the same file path and URI that openCamera used instead of reading imageUri, so the
     * two must agree on file name and authority.
     */
    private void takeCamera() {
        Uri uri;
        File outputImage = new File(getExternalCacheDir(), "output_image.jpg");
        // 安卓7.0以上，需要适配
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(UserInfoActivity.this, "com.brarotia.insite.provider", outputImage);
        } else {
            uri = Uri.fromFile(outputImage);
        }
        startUcrop(uri);
    }

    @TargetApi(19)
    public void handleImageOnKitKat(Intent data) {
        startUcrop(data.getData());
    }

    public void handleImageBeforeKitKat(Intent data) {
        startUcrop(data.getData());
    }

    /**
     * Returns the DATA column of the first matching row, or null when there is no cursor or no
     * row. The cursor is closed either way.
     */
    private String getImagePath(Uri externalContentUri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(externalContentUri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    private void displayImage(String imagePath) {
        if (imagePath != null) {
            this.imagePath = imagePath;
            //根据图片路径显示图片
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            ivImg.setImageBitmap(bitmap);
            mPresenter.getUploadUrl(this.imagePath);
        } else {
            MyToast.showCustomerToastShot(this, "获取图片失败");
        }
    }


    /**
     * Crops to a 1:1 aspect with output capped at 400 by 400, so a 1200 by 1200 selection is saved
     * at 400 by 400. The tmp folder under ROOT_PATH is created if needed and emptied first, so it
     * holds only the newest crop, which is named from TimeUtil.getCurrent(). The result returns
     * under UCrop.REQUEST_CROP.
     */
    private void startUcrop(Uri sourceUri) {
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setHideBottomControls(true);
        options.setCircleDimmedLayer(true);
        options.setShowCropFrame(false);
        options.setCropGridColumnCount(0);
        options.setCropGridRowCount(0);
        // 裁剪后图片保存在文件夹indeco/tmp
        FileUtil.createOrExistsDir(Constants.Config.ROOT_PATH + File.separator + "brarotia/tmp/");
        FileUtil.deleteFilesInDir(Constants.Config.ROOT_PATH + File.separator + "brarotia/tmp/");

        final File file = new File(Constants.Config.ROOT_PATH + File.separator + "brarotia/tmp/" + TimeUtil.getCurrent());
        UCrop.of(sourceUri, Uri.fromFile(file)).withAspectRatio(1, 1).withMaxResultSize(400, 400)
                .withOptions(options).start(UserInfoActivity.this);
    }

    /**
     * Takes the server's copy of the profile and reruns initData so every row reflects it.
     */
    @Override
    public void uploadSuccess(CenterBean bean) {
        this.mCenterBean = bean;
        initData();
    }

    @Override
    public void modifyBack() {

    }
}
