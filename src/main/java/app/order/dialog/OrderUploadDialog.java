/*
 * Shows a dialog with a five-column image grid and a remark field for completing an order, and
 * tracks the upload state of each picked file. Callers add files with addFiles and report each
 * result through onUploadSuccess or onUploadFailed. uploadMap and failedKeys are keyed by
 * UploadFileAttr.getKey(), and fileList holds the same beans in grid order. Each result goes to a
 * background HandlerThread, which finds the bean and posts a grid refresh to the UI thread.
 * Dismissing clears all state and quits that thread, and the next show restarts it.
 */
package app.order.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.widget.recycler.GridItemDecoration;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.base.log.Logger;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.order.OrderCompleteRequest;
import com.brarotia.insite.domain.upload.UploadBean;
import com.brarotia.insite.domain.upload.UploadFileAttr;
import com.brarotia.insite.domain.upload.UploadFileBean;
import com.brarotia.insite.ui.main.standard.order.adapter.GridImageAdapter;

import app.click.FastClickUtils;
import app.click.MultiClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.DialogPlus;
import app.permission.PermissionRequest;
import app.permission.model.Permission;
import app.permission.callback.PermissionCallback;
import app.toast.CustomerToast;
import app.ui.dialog.ConfirmDialog;
import app.ui.listener.ItemClickListener;
import app.util.KeyboardUtils;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class OrderUploadDialog {

    public Context context;
    public RecyclerView recyclerView;
    public GridImageAdapter adapter;
    public DialogPlus dialog;
    public List<UploadFileBean> fileList = new ArrayList<>();

    public FileActionListener deleteListener;
    public FileActionListener reuploadListener;
    public MaxCountListener maxCountListener;
    /**
     * Maps the key of each added, undeleted file to its bean. A result whose key is missing is
     * dropped, so a delete or a dismissal silences late callbacks.
     */
    public ConcurrentMap<String, UploadFileBean> uploadMap;
    /**
     * Holds the keys whose last result was a failure. A later success or a delete removes the key,
     * and a non-empty set sends submit through the confirm dialog.
     */
    public ConcurrentMap<String, Boolean> failedKeys;
    public Handler handler;
    /**
     * True after dismissal has quit the looper; it tells show to start a new thread before results
     * can be handled again.
     */
    private boolean threadQuit;
    /**
     * Starts true, so a dialog with no files can be submitted. addFiles clears it, and only
     * markAllUploaded sets it back.
     */
    public boolean allUploaded = true;
    public CompleteListener completeListener;

    /**
     * Forgets the key in both maps, so pending results for the file are ignored and it stops
     * counting as failed, then tells deleteListener. fileList itself is not changed here.
     */
    public ItemClickListener<UploadFileBean> deleteClickListener = new ItemClickListener<UploadFileBean>() {
        @Override
        public void clickItem(int position, UploadFileBean data) {
            if (null != data && null != data.fileAttr) {
                uploadMap.remove(data.fileAttr.getKey());
                failedKeys.remove(data.fileAttr.getKey());
                if (null != deleteListener)
                    deleteListener.onAction(data.fileAttr);
            }
        }
    };
    public ItemClickListener<UploadFileAttr> reuploadClickListener = new ItemClickListener<UploadFileAttr>() {
        @Override
        public void clickItem(int position, UploadFileAttr data) {
            if (null != reuploadListener)
                reuploadListener.onAction(data);
        }
    };

    /**
     * context always holds the Activity given to the constructor, so the cast holds. A denial ends
     * silently, while onAccepted reports the remaining slot count to maxCountListener.
     */
    public ItemClickListener addPicClickListener = new ItemClickListener() {
        @Override
        public void clickItem(int position, Object data) {
            // 权限
            PermissionRequest.getInstance().with((Activity) context)
                    .request(new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                            new PermissionCallback() {
                                @Override
                                public void onDenied(List<Permission> list) {

                                }

                                @Override
                                public void onAccepted(List<Permission> list) {
                                    notifyRemainingCount();
                                }
                            });
        }
    };

    /**
     * Counts the remaining slots against the limit of nine; with four files listed, the listener
     * gets 5.
     */
    public void notifyRemainingCount() {
        if (null != maxCountListener) {
            maxCountListener.callback(9 - fileList.size());
        }
    }

    public OrderUploadDialog(final Activity activity) {
        this.context = activity;
        this.uploadMap = new ConcurrentHashMap<>();
        this.failedKeys = new ConcurrentHashMap<>();

        // This thread belongs to this object: dismissal quits its looper, and show starts a
        // replacement.
        HandlerThread thread = new HandlerThread("Upload");
        thread.start();
        // Results are handled on the "Upload" thread. The grid lookup and adapter notification are
        // posted to the UI thread.
        this.handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                String key = (String) msg.obj;
                // The bean is read again from uploadMap here, so a file deleted after its result
                // was posted produces no refresh.
                final UploadFileBean fileBean = uploadMap.get(key);
                if (null == fileBean) return;
                Logger.d("upload result: " + fileBean.uploadStatus);

                // 更新对应位置的item
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The message carries only the key, so the position is found by scanning
                        // fileList for the very same object.
                        for (int i = 0; i < fileList.size(); i++) {
                            if (fileBean == fileList.get(i)) {
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                });
            }
        };
    }

    public void markAllUploaded() {
        this.allUploaded = true;
    }

    public void setCompleteListener(CompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    public void setReuploadListener(FileActionListener reuploadListener) {
        this.reuploadListener = reuploadListener;
    }

    public void setMaxCountListener(MaxCountListener maxCountListener) {
        this.maxCountListener = maxCountListener;
    }

    public void setDeleteListener(FileActionListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * 添加文件到列表
     */
    public void addFiles(List<UploadFileAttr> fileList) {
        // Call this only after show, because adapter is created there. Each file starts with
        // status 0 and no upload data, and allUploaded stays false until markAllUploaded. A
        // repeated key replaces the uploadMap entry, but both beans stay in fileList.
        allUploaded = false;
        int start = this.fileList.size();
        for (int i = 0; i < fileList.size(); i++) {
            UploadFileBean fileBean = new UploadFileBean();
            fileBean.fileAttr = fileList.get(i);
            fileBean.uploadBean = null;
            fileBean.uploadBeans = null;
            fileBean.uploadStatus = 0;
            uploadMap.put(fileList.get(i).getKey(), fileBean);
            this.fileList.add(fileBean);
        }
        // Example: with 7 files listed and 2 added, positions 7 and 8 are reported inserted. The
        // list then holds 9, which reaches selectMax, so position 9 is reported removed.
        adapter.notifyItemRangeInserted(start, fileList.size());
        // A grid filled up loses its add cell, which now sits after the files.
        if (this.fileList.size() >= adapter.selectMax) {
            adapter.notifyItemRemoved(this.fileList.size());
        }
    }

    /**
     * 上传成功回调
     */
    public void onUploadSuccess(UploadFileAttr fileAttr, UploadBean uploadBean, UploadBean... beans) {
        // A result for a key not in uploadMap, because it was deleted or cleared by dismissal,
        // returns here and changes nothing. Status 1 marks success, and the extra beans are kept
        // as uploadBeans.
        UploadFileBean fileBean = uploadMap.get(fileAttr.getKey());
        if (null == fileBean) return;
        fileBean.fileAttr = fileAttr;
        fileBean.uploadBean = uploadBean;
        fileBean.uploadBeans = beans;
        fileBean.uploadStatus = 1;
        failedKeys.remove(fileAttr.getKey());
        Message msg = new Message();
        msg.obj = fileAttr.getKey();
        handler.sendMessage(msg);
    }

    /**
     * 上传失败回调
     */
    public void onUploadFailed(UploadFileAttr fileAttr) {
        // Status 2 marks failure and clears any earlier upload data from the bean. The key enters
        // failedKeys, which later routes submit through the confirm dialog.
        UploadFileBean fileBean = uploadMap.get(fileAttr.getKey());
        if (null == fileBean) return;
        fileBean.fileAttr = fileAttr;
        fileBean.uploadBean = null;
        fileBean.uploadBeans = null;
        fileBean.uploadStatus = 2;
        failedKeys.put(fileAttr.getKey(), true);
        Message msg = new Message();
        msg.obj = fileAttr.getKey();
        handler.sendMessage(msg);
    }

    /**
     * 显示
     */
    public void show(int titleRes) {
        // After a dismissal the old looper has quit, so a new thread starts and wraps the old
        // handler. The old handler's handleMessage still does the lookup and refresh, now on the
        // new thread.
        if (threadQuit) {
            HandlerThread thread = new HandlerThread("Upload");
            thread.start();
            final Handler results = handler;
            handler = new Handler(thread.getLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    results.handleMessage(msg);
                }
            };
            threadQuit = false;
        }
        dialog = DialogPlus
                .newDialog(context)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        // Runs whenever the dialog closes, so the next show starts with an empty
                        // grid and a new thread.
                        uploadMap.clear();
                        failedKeys.clear();
                        fileList.clear();
                        // Quits the thread behind the current handler, which after a restart is
                        // the newest one. Messages that are already due are still handled before
                        // it stops.
                        handler.getLooper().quitSafely();
                        threadQuit = true;
                    }
                })
                .setContentHolder(new ViewHolder(R.layout.dialog_order_complete))
                .setCancelable(false)
                .setContentBackgroundResource(R.drawable.bg_white_top_20)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        if (FastClickUtils.isFastClick()) {
                            return;
                        }
                        if (view.getId() == R.id.close) {
                            dialog.dismiss();
                        } else if (view.getId() == R.id.submit) {
                            KeyboardUtils.hideSoftInput(dialog.getHolderView());

                            // The remark is checked before the upload state, so an empty remark is
                            // reported first.
                            final String remark = ((EditText) dialog.findViewById(R.id.remark)).getText().toString();
                            if (StringUtils.isEmpty(remark)) {
                                CustomerToast.showShortToast(context, context.getResources().getString(R.string.error_order_empty_describe));
                                return;
                            }

                            // Example: after addFiles with no later markAllUploaded call, submit
                            // stops here even if every file has reported success.
                            if (!allUploaded) {
                                CustomerToast.showShortToast(context, context.getString(R.string.uncomplete_upload_pic));
                                return;
                            }

                            // flatRes stays 0 when failedKeys is empty; otherwise flatRes and
                            // msgRes pick the confirm dialog's title and message.
                            int flatRes = 0;
                            int msgRes = 0;
                            if (!failedKeys.isEmpty()) {
                                flatRes = R.string.upload_fail_pic;
                                msgRes = R.string.continue_post_for_fail_upload_pic;
                            }

                            // 1、校验上传列表中是否有上传失败的
                            if (0 == flatRes) {
                                // With no failures, the whole fileList goes to the listener,
                                // whatever each bean's status.
                                OrderCompleteRequest request = new OrderCompleteRequest();
                                request.description = remark;
                                if (null != completeListener)
                                    completeListener.onComplete(request, fileList);
                            } else {
                                Dialog confirmDialog = new ConfirmDialog(context)
                                        .setTitle(context.getString(flatRes))
                                        .setMessage(context.getString(msgRes))
                                        .setOkListener(new MultiClickListener() {
                                            @Override
                                            public void onMultiClick(View view) {
                                                // Only beans with status 1 are copied, so failed
                                                // beans and any still at status 0 are left out. This
                                                // local list hides the field of the same name, and
                                                // the dialog stays open after onComplete.
                                                List<UploadFileBean> fileList = new ArrayList<>();
                                                for (int i = 0; i < OrderUploadDialog.this.fileList.size(); i++) {
                                                    if (OrderUploadDialog.this.fileList.get(i).uploadStatus == 1) {
                                                        fileList.add(OrderUploadDialog.this.fileList.get(i));
                                                    }
                                                }

                                                // 2、构建服务器需要的请求体
                                                OrderCompleteRequest request = new OrderCompleteRequest();
                                                request.description = remark;
                                                if (null != completeListener)
                                                    completeListener.onComplete(request, fileList);
                                            }
                                        });

                                confirmDialog.show();
                                VdsAgent.showDialog(confirmDialog);
                            }
                        }
                    }
                }).create();

        TextView title = (TextView) dialog.findViewById(R.id.title);
        title.setText(titleRes);

        recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler);
        // Five columns with a dp_15 gap. Each show builds a new adapter over the same fileList
        // object.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerView.addItemDecoration(new GridItemDecoration(5, (int) context.getResources().getDimension(R.dimen.dp_15), false));
        adapter = new GridImageAdapter(context);
        adapter.setmOnAddPicClickListener(addPicClickListener);
        adapter.setmDelClickListener(deleteClickListener);
        adapter.setmReUploadClickListener(reuploadClickListener);
        adapter.setDefaultImgRes(R.mipmap.ic_upload_small);
        adapter.setList(fileList);
        // Nine is the limit that addFiles checks for the add cell, and it matches the literal in
        // notifyRemainingCount.
        adapter.setSelectMax(9);
        recyclerView.setAdapter(adapter);

        dialog.show();
    }

    public void dismiss() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    /**
     * request.description carries the remark. The list holds every listed bean, or only the
     * succeeded ones when any key had failed.
     */
    public interface CompleteListener {
        /**
         * 完成回调
         *
         * @param request  请求体 含描述
         */
        void onComplete(OrderCompleteRequest request, List<UploadFileBean> fileList);
    }

    public interface FileActionListener {
        void onAction(UploadFileAttr fileAttr);
    }

    public interface MaxCountListener {
        void callback(int remainingCount);
    }
}
