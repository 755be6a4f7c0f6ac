/*
 * Uploads a new avatar in three chained steps. fetchFilePolicy gets upload credentials. uploadFile
 * posts the image as a multipart form to the policy host. updateUser sends the returned address to
 * the edit-user endpoint and copies it into the stored user info. The most recently fetched policy
 * is kept in filePolicy. updateUser can also be called alone to change the sex field.
 */
package app.presenter.mine;

import com.brarotia.base.log.Logger;
import com.brarotia.insite.MyApplication;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.main.mine.EditUserBean;
import com.brarotia.insite.domain.main.mine.EditUserRequest;
import com.brarotia.insite.domain.main.mine.FilePolicyBean;
import com.brarotia.insite.domain.upload.UploadBean;
import com.brarotia.insite.domain.user.UserInfoBean;
import com.brarotia.insite.ui.main.standard.mine.UserInfoActivity;

import app.util.SpUtils;
import app.util.StringUtils;
import app.util.TimeUtils;
import base.dialog.LoadingDialog;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.mvp.BasePresenter;
import base.net.client.ApiClient;
import app.net.callback.ResponseCallback;
import base.upload.UploadManager;
import app.api.login.LoginApi;
import app.api.mine.MineApi;
import app.net.interceptor.DefaultUploadCallback;
import app.net.error.NetResponseObserver;
import contract.mine.FilePolicyContract;
import app.util2.UserInfoUtils;

import java.io.File;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @Description: 个人信息
 */
public class UserInfoPresenter extends BasePresenter<UserInfoActivity, BaseModel> implements FilePolicyContract.Presenter {

    public FilePolicyBean filePolicy;


    @Override
    public void fetchFilePolicy(final String filePath) {
        ApiClient.request(view, ApiClient.create(MineApi.class).getFilePolicy(new EmptyRequest()),
                new NetResponseObserver<FilePolicyBean>(view) {
                    @Override
                    public void onSuccess(FilePolicyBean mData) {
                        super.onSuccess(mData);
                        // The policy is kept on the presenter before the upload starts, so it
                        // remains available after this callback.
                        filePolicy = mData;
                        uploadFile(filePolicy, filePath);
                    }

                });
    }

    @Override
    public void uploadFile(FilePolicyBean filePolicy, String filePath) {
        File file = new File(filePath);
        final RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
        // The extension is always .jpg, whatever the source file's extension is.
        String type = ".jpg";
        String name = replaceChineseChars(file.getName());
        // Example: for "photo.png", with now() returning 123 and a random draw of 42, the name is
        // "photo.png12342.jpg". The 0–999 suffix separates uploads made within the same time
        // value.
        String fileName = name + TimeUtils.now() + new Random().nextInt(1000) + type;

        // Policy fields come first and the file part comes last. key joins the policy dir with the
        // generated file name.
        MultipartBody mBody = new MultipartBody.Builder().setType(MultipartBody.FORM)

                .addFormDataPart("OSSAccessKeyId", filePolicy.accessKeyId)
                .addFormDataPart("callback", filePolicy.callBack)
                .addFormDataPart("policy", filePolicy.policy)
                .addFormDataPart("signature", filePolicy.signature)
                .addFormDataPart("key", filePolicy.dir + fileName)
                .addFormDataPart("success_action_status", filePolicy.successActionStatus)
                .addFormDataPart("x:token", SpUtils.get(view).getString("brarotia_token"))
                .addFormDataPart("file", fileName, fileBody)
                .build();

        // The dialog is shown before the upload starts and is dismissed in onFinish.
        final LoadingDialog loadingDialog = new LoadingDialog(view);
        loadingDialog.showLoading();

        UploadManager.upload(filePolicy.host, mBody, new ResponseCallback<UploadBean>() {
            @Override
            public void onSuccess(final UploadBean uploadBean) {

                // The edit request is built and sent on the UI thread.
                view.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EditUserRequest request = new EditUserRequest();
                        Logger.d("===============>" + uploadBean.addr);
                        // Only userHeadImg is set, so updateUser takes its avatar branch.
                        request.userHeadImg = uploadBean.addr;
                        updateUser(request);
                    }
                });

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // super.onFinish runs first, then the dialog is closed.
                loadingDialog.dismiss();
            }
        }, UploadBean.class, new DefaultUploadCallback());
    }

    /**
     * 将字符串中自 0x4E00 起的字符（含中文）替换为随机数字
     */
    private String replaceChineseChars(String str) {
        // Each qualifying char is replaced by a digit from 0 to 8, because nextInt(9) returns 0–8
        // and 48 is '0' (a draw of 5 gives '5'). replace covers every occurrence, so repeated
        // chars all get the same digit.
        for (int i = 0; i < str.length(); i++) {
            char temp = str.charAt(i);
            if (temp >= 0x4E00 && temp <= 0x29FA5) {
                Random random = new Random();
                int rand = random.nextInt(9);

                char replaceItm = (char) (48 + rand);

                str = str.replace(temp, replaceItm);
            }
        }
        return str;
    }

    @Override
    public void updateUser(EditUserRequest request) {
        ApiClient.request(view, ApiClient.create(LoginApi.class).editUser(request),
                new NetResponseObserver<String>(view) {
                    @Override
                    public void onSuccess(String userInfoBean) {
                        super.onSuccess(userInfoBean);

                        //更新至用户信息中
                        UserInfoBean localBean = UserInfoUtils.getUserInfo(MyApplication.getInstance());
                        // Only one field is copied: an avatar address takes priority, and sex is
                        // copied only when no avatar is set. A request carrying both updates only
                        // the avatar locally.
                        if (!StringUtils.isEmpty(request.userHeadImg)) {
                            localBean.userHeadImg = request.userHeadImg;
                        } else if (!StringUtils.isEmpty(request.sex)) {
                            localBean.sex = request.sex;
                        }
                        // Saves with false, the same flag used when editing the email.
                        UserInfoUtils.saveUserInfo(MyApplication.getInstance(), localBean, false);
                        // finishUpload is called after both avatar and sex edits.
                        if (view != null)
                            view.finishUpload();
                    }
                }
        );
    }
}
