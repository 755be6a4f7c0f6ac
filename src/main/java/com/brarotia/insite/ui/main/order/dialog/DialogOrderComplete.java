/*
 * Shows a DialogPlus where the user types a required description and attaches up to nine images,
 * then passes both to a CallBack. show builds the dialog and a five-column image grid. Tapping the
 * grid's add tile calls selectImage, which opens PictureSelector through the hosting Activity with
 * the stored requestCode. The Activity must receive that result and hand each picked image back
 * through fresh. selectList is shared by the adapter, the picker limit and the callback, and it is
 * cleared whenever the dialog is dismissed.
 */
package com.brarotia.insite.ui.main.order.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.utils.StringUtils;
import com.common.utils.WindowUtil;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.order.OrderCompleteRequest;
import com.brarotia.insite.domain.upload.UploadImgBean;
import com.brarotia.insite.toast.MyToast;
import com.brarotia.insite.ui.communicate.CommunicateBookActivity;
import com.brarotia.insite.ui.main.order.adapter.GridImageAdapter;
import com.brarotia.insite.widget.recycler.GridItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DialogOrderComplete {

    /**
     * Cast to Activity both for the picker and for the conductor screen, so it must be an
     * Activity.
     */
    Context context;
    /**
     * The same code is used for the image picker and for CommunicateBookActivity, so the caller's
     * result handling has to tell the two apart by the data returned.
     */
    int requestCode;
    DialogPlus dialog;
    CallBack callback;
    private RecyclerView recyclerView;

    private GridImageAdapter adapter;
    /**
     * Backing list shared with the adapter through setList in show; its size also caps how many
     * more images selectImage allows.
     */
    private List<UploadImgBean> selectList = new ArrayList<>();

    public interface CallBack {
        void callback(OrderCompleteRequest request, List<UploadImgBean> beans);
    }

    public DialogOrderComplete(Context context, CallBack callback, int requestCode) {
        this.context = context;
        this.callback = callback;
        this.requestCode = requestCode;
    }

    /**
     * Requires show to have run first, because adapter is only created there; appends one picked
     * image and notifies the grid of an insertion.
     */
    public void fresh(UploadImgBean bean) {
        selectList.add(bean);
        adapter.notifyItemInserted(selectList.size());
    }

    /**
     * The limit is 9 minus the images already attached, so with 3 attached the picker allows up to
     * 6 more; picks are compressed to at most 2048 KB and come back to the Activity under
     * requestCode.
     */
    public void selectImage() {
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(9 - selectList.size())
                .minSelectNum(0)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .compressGrade(3)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .compress(true)
                .compressMode(1)
                .isGif(false)
                .openClickSound(false)
                .previewEggs(true)
                .compressMaxKB(2048)
                .videoQuality(0)
                .videoSecond(0)
                .recordVideoSecond(0)
                .forResult(requestCode);
    }

    /**
     * Given to the adapter so its add tile opens the picker.
     */
    private GridImageAdapter.onAddPicClickListener mOnAddPicClickListener = () -> selectImage();

    /**
     * title is a string resource id, set on the title view after the dialog is created.
     */
    public void show(int title) {

        dialog = DialogPlus.newDialog(context)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        // Clearing here makes each new show start with no images, and it also
                        // empties the list the callback was given.
                        selectList.clear();
                    }
                })
                .setContentHolder(new ViewHolder(R.layout.dialog_order_complete))
                .setExpanded(false)
                .setContentBackgroundResource(R.drawable.bg_white_top_20)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        if (view.getId() == R.id.close) {
                            dialog.dismiss();
                        } else if (view.getId() == R.id.select_conductor) {
                            ((Activity) context).startActivityForResult(new Intent(context, CommunicateBookActivity.class), requestCode);
                        } else if (view.getId() == R.id.submit) {
                            WindowUtil.hideKeyboard(dialog.getHolderView());
                            String content = ((EditText) dialog.findViewById(R.id.remark)).getText().toString();
                            // An empty description stops submission with a toast, while images are
                            // optional and never checked.
                            if (StringUtils.isEmpty(content)) {
                                MyToast.showCustomerToastShot(context, context.getResources().getString(R.string.error_order_empty_describe));
                                return;
                            }
                            OrderCompleteRequest request = new OrderCompleteRequest();
                            request.description = content;
                            // The callback receives selectList itself, not a copy, and the dialog
                            // stays open afterwards, so dismissing it is up to the caller.
                            if (callback != null) {
                                callback.callback(request, selectList);
                            }
                        }
                    }
                })
                .create();
        ((TextView) dialog.findViewById(R.id.title)).setText(title);
        recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler);
        // Five columns, matching the span count passed to GridItemDecoration with the dp_15
        // spacing.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        recyclerView.addItemDecoration(new GridItemDecoration(5, (int) context.getResources().getDimension(R.dimen.dp_15), false));
        adapter = new GridImageAdapter(context, mOnAddPicClickListener);
        adapter.setDefaultImgRes(R.mipmap.ic_upload_small);
        // The adapter holds the same list object, so fresh and the dismiss clear both change what
        // the grid shows.
        adapter.setList(selectList);
        // Same ceiling of 9 that selectImage uses to compute its remaining count.
        adapter.setSelectMax(9);
        recyclerView.setAdapter(adapter);
        dialog.show();
    }

    /**
     * Does nothing if show has never been called.
     */
    public void dismiss() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }
}
