/*
 * Shows and edits the user's profile: avatar, nickname, sex, mobile and email, all read from
 * UserInfoUtils. Name, mobile and email are edited in child screens opened with request codes
 * 1001, 1002 and 1005; onActivityResult refreshes the matching row from stored user info when a
 * child returns RESULT_OK. A new avatar comes from the camera (1003) or the gallery (1004), is
 * cropped to a square by UCrop, and the cropped file path goes to the presenter's fetchFilePolicy;
 * finishUpload then redraws the avatar and sex from stored info. Leaving by finish or the back
 * button always sets RESULT_OK.
 */
package com.brarotia.insite.ui.main.standard.mine;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.mine.EditUserRequest;
import com.brarotia.insite.domain.user.UserInfoBean;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.pic.PicScanActivity;
import com.brarotia.insite.widget.ItemUserInfo;

import app.click.FastClickUtils;
import app.config2.AppConstants;
import app.presenter.mine.UserInfoPresenter;
import app.user.dialog.SexPickerDialog;
import app.util.StringUtils;
import app.util.TimeUtils;
import app.util2.UserInfoUtils;
import contract.mine.FilePolicyContract;
import app.analytics.Analytics;
import app.permission.PermissionRequest;
import app.permission.model.Permission;
import app.permission.callback.PermissionCallback;
import app.permission.callback.PermissionHelper;
import app.media.image.loader.ImageLoader;
import lib.app.common.file.FilePathResolver;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.List;

public class UserInfoActivity extends BrarotiaActivity<UserInfoPresenter> implements FilePolicyContract.View2 {

    @BindView(R.id.user_img)
    public ImageView ivImg;
    @BindView(R.id.user_select_photo)
    public View vSelectPhoto;
    @BindView(R.id.user_name)
    public ItemUserInfo iuName;
    @BindView(R.id.user_sex)
    public ItemUserInfo iuSex;
    @BindView(R.id.user_mobile)
    public ItemUserInfo iuMobile;
    @BindView(R.id.user_email)
    public ItemUserInfo iuEmail;

    /**
     * Where the camera writes its picture; set by takePhoto.
     */
    public Uri photoUri;
    /**
     * File path of the last UCrop result, the same value passed to fetchFilePolicy.
     */
    public String croppedPath;

    @Override
    public void initPresent() {
        mPresenter = new UserInfoPresenter();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_user_info;
    }

    @Override
    public boolean needWeakNetFrame() {
        return false;
    }

    @Override
    public void initView() {
        mPresenter.attachView(this,null);

        hideTitle();
    }

    @Override
    public void initData() {
        UserInfoBean userInfoBean = UserInfoUtils.getUserInfo(this);

        // Falls back to the default avatar image.
        ImageLoader.load(this, userInfoBean.userHeadImg, ivImg, R.mipmap.avatar_default);

        iuName.setTextView2(userInfoBean.nikeName);

        // "0" shows man and "1" shows woman; any other value leaves the row as it is.
        if (StringUtils.isEqual(userInfoBean.sex,"0")){
            iuSex.setTextView2(getString(R.string.man));
        }else if (StringUtils.isEqual(userInfoBean.sex,"1")){
            iuSex.setTextView2(getString(R.string.woman));
        }

        iuMobile.setTextView2(userInfoBean.mobile);

        // An empty email shows the input prompt in the lighter gray; a set email uses the darker
        // gray.
        if (StringUtils.isEmpty(userInfoBean.userEmail)){
            iuEmail.setTextView2Color(getResources().getColor(R.color.color_gray_d9));
            iuEmail.setTextView2(getString(R.string.input));
        }else {
            iuEmail.setTextView2Color(getResources().getColor(R.color.color_gray_a6a19f));
            iuEmail.setTextView2(userInfoBean.userEmail);
        }
    }

    @OnClick(R.id.user_name)
    public void clickUserName(View v) {
        if (FastClickUtils.isFastClick()) return;

        // Request code 1001; onActivityResult refreshes the nickname row from stored info.
        startActivityForResult(new Intent(this, UserNameModifyActivity.class), 1001);
    }

    @OnClick(R.id.user_sex)
    public void clickUserSex(View v) {
        if (FastClickUtils.isFastClick()) return;

        SexPickerDialog dialog = new SexPickerDialog(this);
        dialog.show(new SexPickerDialog.SexCallback() {
            @Override
            public void callback(String sex) {
                // Only sex is set on the request; the sex row itself is redrawn later by
                // finishUpload.
                EditUserRequest request = new EditUserRequest();
                request.sex = sex;

                mPresenter.updateUser(request);
            }
        });
    }

    @OnClick(R.id.user_mobile)
    public void clickUserMobile(View v) {
        if (FastClickUtils.isFastClick()) return;

        startActivityForResult(new Intent(this, UserMobileActivity.class), 1002);
    }

    @OnClick(R.id.user_email)
    public void clickUserEmail(View v) {
        if (FastClickUtils.isFastClick()) return;

        startActivityForResult(new Intent(this, UserEmailModifyActivity.class), 1005);
    }

    @OnClick(R.id.user_img)
    public void clickUserImg(View v) {
        if (FastClickUtils.isFastClick()) return;

        // The viewer gets a one-element array with the current avatar URL and start index 0.
        String strings[] = {UserInfoUtils.getUserInfo(this).userHeadImg};
        Intent intent = new Intent(this, PicScanActivity.class);
        intent.putExtra("params_data", strings);
        intent.putExtra("params_data2", 0);

        startActivity(intent);
    }

    @OnClick(R.id.user_camera)
    public void clickCamera(View v) {
        // Opens the photo-source panel; unlike the other handlers, this one has no fast-click
        // check.
        vSelectPhoto.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(vSelectPhoto, View.VISIBLE);
    }

    /**
     * Tapping either the panel itself or its cancel button hides the panel.
     */
    @OnClick({R.id.user_select_photo, R.id.cancel})
    public void clickcancel(View v) {
        if (FastClickUtils.isFastClick()) return;

        vSelectPhoto.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(vSelectPhoto, View.GONE);
    }

    @OnClick(R.id.photo)
    public void clickPhoto(View v) {
        if (FastClickUtils.isFastClick()) return;

        // The gallery opens only when storage write permission is already granted; otherwise this
        // tap only asks for it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        } else {
            Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
            getAlbum.setType("image/*");
            // Request code 1004; the chosen image goes on to cropping in onActivityResult.
            startActivityForResult(getAlbum, 1004);
        }

        // The panel is hidden in both branches.
        vSelectPhoto.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(vSelectPhoto, View.GONE);
    }

    @OnClick(R.id.shoot)
    public void clickShoot(View v) {
        if (FastClickUtils.isFastClick()) return;

        String mPermissionList[]={Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // Camera and storage permissions are requested together; the panel is hidden whether they
        // are accepted or denied.
        PermissionRequest.getInstance()
            .with(this)
            .request(mPermissionList, new PermissionCallback() {
                @Override
                public void onAccepted(List<Permission> list) {
                    takePhoto();
                    vSelectPhoto.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(vSelectPhoto, View.GONE);
                }

                @Override
                public void onDenied(List<Permission> list) {
                    vSelectPhoto.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(vSelectPhoto, View.GONE);
                }

                @Override
                public void onResult(List<Permission> list, List<Permission> list1) {
                    PermissionHelper.dispatch(this, list, list1);
                }
            });
    }

    @Override
    public void finish() {
        // Every exit through finish reports RESULT_OK, whatever was or was not changed.
        setResult(RESULT_OK);
        super.finish();
    }

    /**
     * Returns the DATA column of the first row the query returns for the uri, or null when the
     * cursor is null or empty.
     */
    private String getDataColumn(Uri uri, String selection) {
        String path = null;
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }

        return path;
    }

    public void takePhoto() {
        // The file name must match the one cropCapturedPhoto rebuilds, because the captured
        // picture is found again only by that path.
        File outputImage = new File(getExternalCacheDir(), "output_image.jpg");
        try {
            // Deleting an old copy means the camera writes a fresh file.
            if (outputImage.exists()) {
                outputImage.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= 24) {
            photoUri = FileProvider.getUriForFile(this, "com.brarotia.insite.provider", outputImage);
        } else {
            photoUri = Uri.fromFile(outputImage);
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Request code 1003; onActivityResult then crops the captured file.
        startActivityForResult(intent, 1003);
    }

    private void cropCapturedPhoto() {
        File outputImage = new File(getExternalCacheDir(), "output_image.jpg");
        // A local URI is rebuilt from the fixed file rather than taken from the photoUri field.
        Uri photoUri;
        if (Build.VERSION.SDK_INT >= 24) {
            photoUri = FileProvider.getUriForFile(this, "com.brarotia.insite.provider", outputImage);
        } else {
            photoUri = Uri.fromFile(outputImage);
        }

        startCrop(photoUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled child screen or picker, are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                iuName.setTextView2(UserInfoUtils.getUserInfo(this).nikeName);
            } else if (requestCode == 1002) {
                iuMobile.setTextView2(UserInfoUtils.getUserInfo(this).mobile);
            } else if (requestCode == 1003) {
                // The capture has been written to the fixed cache file, so cropping reads it from
                // there.
                cropCapturedPhoto();
            } else if (requestCode == 1004) {
                // Both paths take the picked image's URI from the result intent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    cropImageFromKitKatIntent(data);
                } else {
                    cropImageFromIntent(data);
                }
            }else if (requestCode == 1005){

                // An email is now set, so the row switches from the prompt color to the filled
                // color.
                iuEmail.setTextView2Color(getResources().getColor(R.color.color_gray_a6a19f));
                iuEmail.setTextView2(UserInfoUtils.getUserInfo(this).userEmail);
            }else if (requestCode == UCrop.REQUEST_CROP) {
                // 裁剪结果
                Uri uri = UCrop.getOutput(data);

                // UCrop.REQUEST_CROP carries the crop output. Its resolved file path is kept in croppedPath
                // and passed to fetchFilePolicy.
                FilePathResolver pathResolver = new FilePathResolver(this);
                croppedPath = pathResolver.getPath(uri);

                // The presenter continues the upload from this file path.
                mPresenter.fetchFilePolicy(croppedPath);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void cropImageFromKitKatIntent(Intent data) {
        Uri photoUri = data.getData();

        startCrop(photoUri);
    }

    public void cropImageFromIntent(Intent data) {
        Uri photoUri = data.getData();

        startCrop(photoUri);
    }

    private void startCrop(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        // Scale, rotate and all gestures are allowed in the crop screen.
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setCircleDimmedLayer(true);//圆
        options.setHideBottomControls(true);//隐藏底部背景
        options.setActiveWidgetColor(0);//控件的颜色
        options.setToolbarWidgetColor(0);//标题的颜色
        // The directory is prepared before the crop destination inside it is named.
        Analytics.createDir(AppConstants.AppSecrets.externalStorageRoot + File.separator + "brarotia/tmp/");//缓存路径

        // Each crop is written under brarotia/tmp/ with a name from the current time, at a 1:1
        // ratio and at most 400 by 400 pixels.
        UCrop.of(uri, Uri.fromFile(new File(AppConstants.AppSecrets.externalStorageRoot + File.separator + "brarotia/tmp/" + TimeUtils.currentTimeString())))
                .withAspectRatio(1.0f, 1.0f)
                .withMaxResultSize(400, 400)
                .withOptions(options)
                .start(this);
    }

    @Override
    public void finishUpload() {
        // Reloads stored user info and redraws the avatar and the sex row, since both can change
        // through the presenter.
        UserInfoBean userInfoBean = UserInfoUtils.getUserInfo(this);

        ImageLoader.load(this, userInfoBean.userHeadImg, ivImg, R.mipmap.avatar_default);

        if (StringUtils.isEqual(userInfoBean.sex,"0")){
            iuSex.setTextView2(getString(R.string.man));
        }else if (StringUtils.isEqual(userInfoBean.sex,"1")){
            iuSex.setTextView2(getString(R.string.woman));
        }
    }

    @Override
    public void onBackPressed() {
        // The back button also reports RESULT_OK, just as finish does.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
