/*
 * Uploads local files to a storage host using a signed form policy fetched from the server first.
 * uploadBatch and retryUpload pick one of three policy requests by a fileType code. When a policy
 * arrives, uploadAll queues a task on a single-thread executor, so batches upload one at a time in
 * the order their policies arrive. Each file is posted synchronously as multipart form data, and
 * results reach the UploadListener as onUploadStart, onUploadSuccess or onUploadFailed, then one
 * complete call per queued task. Keys recorded by markUploaded are skipped in later runs, and
 * release shuts the executor and drops the shared state.
 */
package app.upload.model;

import android.content.Context;
import android.graphics.Bitmap;

import com.brarotia.base.log.Logger;
import com.brarotia.insite.domain.empty.EmptyRequest;
import com.brarotia.insite.domain.main.mine.FilePolicyBean;
import com.brarotia.insite.domain.upload.UploadBean;
import com.brarotia.insite.domain.upload.UploadFileAttr;

import app.api.file.FileApi;
import app.net.error.NetResponseObserver;
import app.net.interceptor.DefaultUploadCallback;
import app.util.ImageFileUtils;
import app.util.SpUtils;
import app.util.StringUtils;
import app.util.TimeUtils;

import base.dialog.LoadingDialog;
import com.brarotia.base.mvp.BaseModel;
import base.net.client.ApiClient;
import base.upload.UploadManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FileUploader extends BaseModel {
    public Context context;
    /**
     * Single-threaded, so only one upload task runs at a time, in submission order; success,
     * failure and complete callbacks are invoked on this worker thread, not the UI thread.
     */
    public ExecutorService executor;
    /**
     * uploadAll skips any file whose key is present; only markUploaded adds entries and every
     * value is true, so only the presence of a key matters.
     */
    public Map<String, Boolean> completedKeys;
    public UploadListener listener;
    public LoadingDialog loadingDialog;
    /**
     * Raised at the start of each uploadCompressedBitmap call, before the bitmap loads, so failed
     * attempts count too: two type-5 files in one run add 2.
     */
    public int uploadAttempts = 0; // 记录位图上传次数
    public int pendingCount = 0; // 待上传的文件数量

    public interface UploadListener {
        void onUploadSuccess(UploadFileAttr file, UploadBean uploadBean, UploadBean... compressedUpload);

        void onUploadFailed(UploadFileAttr file, int index);

        void onUploadStart(List<UploadFileAttr> fileList);

        void complete(); // 上传完成回调
    }

    public FileUploader(Context context) {
        this.context = context;
        this.loadingDialog = new LoadingDialog(context);
        this.executor = Executors.newSingleThreadExecutor();
        this.completedKeys = new HashMap<>();
    }

    // 获取文件上传策略
    public void uploadFiles(List<UploadFileAttr> list, boolean isNotify) {
        // Uploading starts only inside onSuccess, so if the policy request does not succeed this
        // code uploads nothing and makes no listener call.
        ApiClient.subscribe(context,
                ApiClient.create(FileApi.class).getFilePolicy(
                        new EmptyRequest()),
                new NetResponseObserver<FilePolicyBean>(context) {
                    @Override
                    public void onSuccess(FilePolicyBean policyModel) {
                        super.onSuccess(policyModel);
                        // isNotify is false from uploadBatch and true from retryUpload, so only a
                        // fresh batch announces its list through onUploadStart.
                        if (!isNotify) {
                            // 是否需要更新文件列表
                            if (listener != null) {
                                listener.onUploadStart(list);
                            }
                        }
                        uploadAll(list, policyModel);
                    }
                },
                loadingDialog,
                false);
    }

    // 获取文件上传策略后上传
    public void uploadFilesForced(List<UploadFileAttr> list, boolean isNotify) {
        // Same flow as uploadFiles; the only difference is true instead of false as the last
        // argument to ApiClient.subscribe.
        ApiClient.subscribe(context,
                ApiClient.create(FileApi.class).getFilePolicy(new EmptyRequest()),
                new NetResponseObserver<FilePolicyBean>(context) {
                    @Override
                    public void onSuccess(FilePolicyBean policyModel) {
                        super.onSuccess(policyModel);
                        if (!isNotify) {
                            // 是否需要更新文件列表
                            if (listener != null) {
                                listener.onUploadStart(list);
                            }
                        }
                        uploadAll(list, policyModel);
                    }
                },
                loadingDialog,
                true);
    }

    // 副策略:上传文件
    public void uploadFilesWithSecondaryPolicy(List<UploadFileAttr> list, boolean isNotify) {
        // Fetches the policy from getMp4FilePolicy instead of getFilePolicy, with the same true
        // flag as uploadFilesForced.
        ApiClient.subscribe(context,
                ApiClient.create(FileApi.class).getMp4FilePolicy(new EmptyRequest()),
                new NetResponseObserver<FilePolicyBean>(context) {
                    @Override
                    public void onSuccess(FilePolicyBean policyModel) {
                        super.onSuccess(policyModel);
                        if (!isNotify) {
                            // 是否需要更新文件列表
                            if (listener != null) {
                                listener.onUploadStart(list);
                            }
                        }
                        uploadAll(list, policyModel);
                    }
                },
                loadingDialog,
                true);
    }

    // 上传所有文件
    private void uploadAll(List<UploadFileAttr> list, FilePolicyBean policyModel) {
        // The listener field is read at each callback, so setting or clearing it later affects a
        // task already running.
        executor.execute(() -> {
            for (int i = 0; i < list.size(); i++) {
                // If context has been set to null the task stops at once and complete is not
                // called.
                if (context == null) return;
                // Files with an empty path or an already recorded key are skipped without any
                // success or failure callback.
                if (!StringUtils.isEmpty(list.get(i).filePath) && !completedKeys.containsKey(list.get(i).getKey())) {
                    Logger.d("upload model:" + list.get(i).filePath);
                    // For type 5 the bitmap result, possibly null, is the single varargs element,
                    // so compressedUpload is {result}; for other types it is an empty array.
                    if (list.get(i).fileType == 5) {//类型5先上传位图
                        uploadFileAndNotify(list.get(i),
                                policyModel, i,
                                uploadCompressedBitmap(list.get(i),
                                        policyModel));
                    } else {
                        // i is the position in this list, so a retried file, sent in a one-element
                        // list, always reports index 0.
                        uploadFileAndNotify(list.get(i), policyModel, i);
                    }
                }
            }
            // 所有文件上传完成后回调
            if (listener != null) {
                // Called once per run after the loop whether files succeeded, failed or were
                // skipped, so a batch plus one retry produce two complete calls.
                listener.complete();
            }
        });
    }


    // 设置监听器
    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    /**
     * 释放内存
     */
    public void release() {
        // shutdown lets tasks already queued finish but refuses new ones; with executor and
        // completedKeys nulled, this instance cannot run further uploads.
        if (executor != null) {
            executor.shutdown();
        }
        executor = null; // 释放线程池引用
        loadingDialog = null; // 释放加载对话框
        completedKeys = null; // 释放已完成的上传键
        listener = null; // 清除监听器
    }

    // 重试上传单个文件
    public void retryUpload(UploadFileAttr file, int fileType) {
        // 将文件独立添加到一个新的列表中
        pendingCount++;
        // fileType 6 uses the normal policy, 4 the forced request, 5 the secondary policy. Any other
        // value uploads nothing but still raises pendingCount.
        List<UploadFileAttr> retryList = new ArrayList<>();
        // Wrapping the file in a one-element list sends it through the same policy-then-upload
        // path as a batch.
        retryList.add(file);
        // 根据类型选择上传策略
        if (fileType == 6) {
            uploadFiles(retryList, true);
        } else if (fileType == 4) {
            uploadFilesForced(retryList, true);
        } else if (fileType == 5) {
            uploadFilesWithSecondaryPolicy(retryList, true);
        }
    }

    // 标记文件已上传
    public void markUploaded(UploadFileAttr file) {
        // Marking the same key twice just overwrites the entry; it only affects runs whose loop
        // reaches that file after this call.
        completedKeys.put(file.getKey(), true);
    }

    // 批量上传文件
    public void uploadBatch(List<UploadFileAttr> list, int fileType) {
        // The same fileType codes apply as for retryUpload. Here isNotify is false, so onUploadStart
        // fires.
        pendingCount = pendingCount + list.size();
        // pendingCount grows by the list size before any request, from 0 to 3 for three files,
        // even when fileType matches none of 6, 4 or 5.
        if (fileType == 6) {
            uploadFiles(list, false);
        } else if (fileType == 4) {
            uploadFilesForced(list, false);
        } else if (fileType == 5) {
            uploadFilesWithSecondaryPolicy(list, false);
        }
    }

    // 上传位图
    private UploadBean uploadCompressedBitmap(UploadFileAttr upload, FilePolicyBean policyModel) {
        try {
            uploadAttempts++; // 上传尝试次数加1
            // Any exception from here on, including a failed load or upload, is caught and yields
            // null, and the main upload for that file still goes ahead.
            Bitmap compressedBitmap = ImageFileUtils.loadBitmap(upload.filePath);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so Bitmap.compress ignores the quality value of 100.
            compressedBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] byteArray = baos.toByteArray();

            // The object key is the policy dir followed by this time-based name, not the file's
            // fileTmpName.
            String fileName = TimeUtils.getCurrentTimeString() + "JPG.jpg";
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), byteArray);
            // Form fields copy the policy's access key id, callback, policy, signature and success
            // status, plus the stored token as x:token, with the file part added last.
            MultipartBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("OSSAccessKeyId", policyModel.accessKeyId)
                    .addFormDataPart("callback", policyModel.callBack)
                    .addFormDataPart("policy", policyModel.policy)
                    .addFormDataPart("signature", policyModel.signature)
                    .addFormDataPart("key", policyModel.dir + fileName)
                    .addFormDataPart("success_action_status", policyModel.successActionStatus)
                    .addFormDataPart("x:token", SpUtils.getInstance(context).getString("brarotia_token"))
                    .addFormDataPart("file", fileName, fileBody)
                    .build();
            return UploadManager.upload(policyModel.host, body, UploadBean.class, new DefaultUploadCallback());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // 上传文件并通知结果
    private void uploadFileAndNotify(UploadFileAttr upload, FilePolicyBean policyModel, int index, UploadBean... compressedUpload) {

        File file = new File(upload.filePath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("OSSAccessKeyId", policyModel.accessKeyId)
                .addFormDataPart("callback", policyModel.callBack)
                .addFormDataPart("policy", policyModel.policy)
                .addFormDataPart("signature", policyModel.signature)
                .addFormDataPart("key", policyModel.dir + upload.fileTmpName)
                .addFormDataPart("success_action_status", policyModel.successActionStatus)
                .addFormDataPart("x:token", SpUtils.getInstance(context).getString("brarotia_token"))
                .addFormDataPart("file", upload.fileTmpName, fileBody)
                .build();

        try {
            // The upload runs synchronously on the worker thread. A null result or an exception
            // reports failure.
            UploadBean uploadBean = UploadManager.upload(policyModel.host, body, UploadBean.class, new DefaultUploadCallback());

            if (uploadBean != null) {

                // The returned addr is only logged here; the bean goes to the listener together
                // with the bitmap result, if any.
                Logger.d("上传完成: " + upload.filePath + ";" + uploadBean.addr);
                if (listener != null) {
                    listener.onUploadSuccess(upload, uploadBean, compressedUpload);
                }

            } else {
                Logger.d("上传失败：" + upload.filePath);
                if (listener != null) {
                    listener.onUploadFailed(upload, index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            String errorMessage = "====up:" + e.getMessage();
            if (listener != null) {
                listener.onUploadFailed(upload, index);
            }
        }
    }
}
