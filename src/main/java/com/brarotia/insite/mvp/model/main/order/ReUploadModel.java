/*
 * Uploads a list of picked images one after another to a storage host using a signed multipart
 * form, and reports each result to a listener. uploadFile copies the list into mList. On the first
 * call it fetches the upload policy through the API before starting; later calls reuse the cached
 * filePolicyBean. A fresh single-thread executor then compresses each item and uploads it
 * synchronously, in order. It reports each success with its server reply, each failure by list
 * index, and a final complete().
 */
package com.brarotia.insite.mvp.model.main.order;

import android.content.Context;
import android.os.Environment;

import com.common.utils.BitmapUtil;
import com.common.utils.SharedPreferencesUtil;
import com.common.utils.StringUtils;
import com.common.utils.TimeUtil;
import com.brarotia.base.dialog.MyDialog;
import com.brarotia.base.io.api.ApiUtils;
import com.brarotia.base.log.Logger;
import com.brarotia.base.mvp.BaseModel;
import com.brarotia.base.upload.OkhttpUpload;
import com.brarotia.insite.api.main.mine.UserCenterService;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.main.mine.FilePolicyBean;
import com.brarotia.insite.domain.upload.UploadBean;
import com.brarotia.insite.http.callback.BrarotiaCallBack;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ReUploadModel extends BaseModel {
    /**
     * Snapshot of the items to upload, read by index on the worker thread, so the index passed to
     * uploadFail refers to this list.
     */
    List<LocalMedia> mList;
    UploadCompleteListener listener;
    MyDialog myDialog;
    Context context;
    /**
     * Stays null until the first policy request succeeds and is then kept for the life of this
     * model; upload reads its fields directly, so it must be set before startUploadThread runs.
     */
    FilePolicyBean filePolicyBean;

    public ReUploadModel(Context context) {
        this.context = context;
        mList = new ArrayList<>();
        myDialog = new MyDialog(context);
    }

    /**
     * Every callback here is invoked from the executor's worker thread, not from the thread that
     * called uploadFile.
     */
    public interface UploadCompleteListener {

        void complete(LocalMedia key, UploadBean value);

        void complete();

        void uploadFail(int position);
    }

    public void setListener(UploadCompleteListener listener) {
        this.listener = listener;
    }

    public void uploadFile(List<LocalMedia> list) {
        mList.clear();
        mList.addAll(list);
        // startUploadThread runs only from callBackResult, so nothing is uploaded until that
        // callback delivers a policy.
        if (filePolicyBean == null) {
            //先获得OSS临时凭证，然后再上传文件
            ApiUtils.doApi(context, ApiUtils.initRetrofit(UserCenterService.class).getUploadUrl(new EmptyRequest()),
                new BrarotiaCallBack<FilePolicyBean>(context) {
                    @Override
                    public void callBackResult(FilePolicyBean filePolicyBean) {
                        super.callBackResult(filePolicyBean);
                        ReUploadModel.this.filePolicyBean = filePolicyBean;

                        startUploadThread();
                    }

                }, myDialog, true);
        } else {
            startUploadThread();
        }

    }

    private void startUploadThread() {
        // Each call gets its own executor; calling shutdown right after execute lets the queued
        // task finish and then ends the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            for (int i = 0; i < mList.size(); i++) {
                // A null context ends the task early and skips the final complete().
                if (context == null) {
                    return;
                }
                Logger.d("线程运行了");
                if (!StringUtils.isEmpty(mList.get(i).getPath())) {
                    // The compressed copy goes to a tmp folder under external storage, named by
                    // the current time plus a random number below 1,000,000, so two compressions
                    // of one image rarely share a file.
                    String url = BitmapUtil.compressImage(mList.get(i).getPath(), Environment.getExternalStorageDirectory().getAbsolutePath() + "/brarotia/tmp/" + TimeUtil.getCurrent() + new Random().nextInt(1000000));
                    upload(mList.get(i), url, i);
                }
            }
            // Fires after every item has been tried, whether or not some failed; items with an
            // empty path were skipped without any callback.
            if (listener != null) {
                listener.complete();
            }
        });
        executor.shutdown();

    }


    private void upload(LocalMedia localMedia, String compressPath, int i) {
        // An empty compression result falls back to uploading the original file unchanged.
        if (StringUtils.isEmpty(compressPath)) {
            compressPath = localMedia.getPath();
        }
        File file = new File(compressPath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
        // The storage key is the policy dir plus the local file name. The form part's file name
        // differs: its high characters are turned into digits, and a timestamp, random suffix and
        // .jpg are appended. The x:token field carries the token stored under brarotia_token.
        MultipartBody requestBody = new MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("OSSAccessKeyId", filePolicyBean.accessKeyId)
            .addFormDataPart("callback", filePolicyBean.callBack)
            .addFormDataPart("policy", filePolicyBean.policy)
            .addFormDataPart("signature", filePolicyBean.signature)
            .addFormDataPart("key", filePolicyBean.dir + file.getName())
            .addFormDataPart("success_action_status", filePolicyBean.successActionStatus)
            .addFormDataPart("x:token", SharedPreferencesUtil.getInstance(context).getString("brarotia_token"))
            .addFormDataPart("file", replaseCH(file.getName()) + TimeUtil.getCurrent() + new Random().nextInt(1000000) + ".jpg", fileBody)
            .build();
        // postSyncFile blocks this worker thread until the server answers; a null result counts as
        // a failure.
        UploadBean uploadBean = OkhttpUpload.postSyncFile(filePolicyBean.host, requestBody, UploadBean.class);
        if (uploadBean != null) {
            Logger.d("上传完成: " + compressPath);
            if (listener != null) {
                listener.complete(localMedia, uploadBean);
            }
        } else {
            Logger.d("上传失败：" + localMedia.getPath());
            if (listener != null) {
                listener.uploadFail(i);
            }
        }
    }

    //只针对中文进行替换
    private String replaseCH(String filename) {
        // A char never exceeds 65535, so every char at or above 19968 is replaced by a random
        // digit 0 to 8 (nextInt(9)+48). String.replace swaps all copies of that char at once, so
        // two identical such chars get the same digit.
        for (int i = 0; i < filename.length(); i++) {
            char c = filename.charAt(i);
            if (c >= 19968 && c <= 171941)
                filename = filename.replace(c, (char) (new Random().nextInt(9) + 48));
        }
        return filename;
    }
}
