/*
 * Binds recorded voice clips into list rows, giving each row its own MP3 player, a play button
 * whose width tracks the clip length, an upload-status icon, a retry button and a delete button.
 * Every player made in convert goes into mp3PlayerToolList. The play click walks that list to stop
 * the other clips, and the host activity's close callback walks it to release them all. Loading
 * and error icons are also stored by position, so the activity can switch a row back to uploading
 * through voiceStatus. Retry and delete taps are handed to listeners that the owner must set
 * first.
 */
package com.brarotia.insite.ui.main.standard.project.daily.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.upload.UploadFileAttr;
import com.brarotia.insite.ui.main.standard.project.daily.VoiceListActivity;
import com.brarotia.insite.ui.main.standard.project.daily.bean.DailyVoiceBean;

import app.media.audio.speech.player.Mp3PlayerListener;
import app.media.audio.speech.player.Mp3PlayerTool;
import app.util.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VoiceListAdapter extends BaseQuickAdapter<DailyVoiceBean, BaseViewHolder> {
    /**
     * Holds the players of the rows that are bound now; an entry leaves only when a recycled row
     * view swaps its old player for a new one.
     */
    public List<Mp3PlayerTool> mp3PlayerToolList = new ArrayList<>();
    /**
     * Filled by adapter position together with iv_error. voiceStatus reads both lists by adapter
     * position, so they must keep the same length and order.
     */
    public List<ImageView> iv_loadings = new ArrayList<>();
    public List<ImageView> iv_error = new ArrayList<>();
    /**
     * Used to post player callbacks to the UI thread before they touch any view.
     */
    public Activity activity;

    public VoiceListAdapter(Activity activity, int layoutResId, @Nullable List<DailyVoiceBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    private void deletePcm(String filePath) {
        File file = new File(filePath);
        file.mkdirs();
        //删除文件
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Pads the list with null slots until position is a valid index, then stores the view there.
     * For example, size 2 and position 4 adds three nulls and then sets index 4. Slots for rows
     * that were never bound stay null.
     */
    private void putAtPosition(List<ImageView> list, int position, ImageView view) {
        while (list.size() <= position) {
            list.add(null);
        }
        list.set(position, view);
    }

    /**
     * Must be set before a delete tap, which calls it without a null check.
     */
    public VoiceListAdapter.OnMyItemClickListener onMyItemClickListener;

    public interface OnMyItemClickListener {
        void onMyItemClick(View view, int position);
    }

    public void setOnMyItemClickListener(VoiceListAdapter.OnMyItemClickListener onItemClickListener) {
        this.onMyItemClickListener = onItemClickListener;
    }

    @Override
    public void convert(final BaseViewHolder helper, final DailyVoiceBean item) {
        final ImageView iv_loading = helper.getView(R.id.ic_loading);//上传中
        final ImageView iv_error_on = helper.getView(R.id.ic_error);//失败
        // Stored by layout position so voiceStatus can reach this row's icons later; a recycled
        // holder overwrites the slot of its new position.
        putAtPosition(iv_loadings, helper.getLayoutPosition(), iv_loading);
        putAtPosition(iv_error, helper.getLayoutPosition(), iv_error_on);

        final LottieAnimationView playAnimationView = helper.getView(R.id.lottieAnimationView_play);
        final RelativeLayout ll_play = helper.getView(R.id.ll_play);
        final TextView textView = helper.getView(R.id.tv_length);

        // A new player is made on every bind, and the block below releases the one this row view
        // held before.
        Mp3PlayerTool mp3PlayerTool = new Mp3PlayerTool(item.getPath(), new Mp3PlayerListener() {
            @Override
            public void onPlaybackCompleted() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        playAnimationView.cancelAnimation();
                        playAnimationView.setProgress(0.0f);
                    }
                });
            }

            @Override
            public void onPositionChanged(int current, final int total, boolean userAction) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Nudges the formatted total so that 59 shows as 60 and 0 shows as 1,
                        // which keeps the label from ever reading zero seconds.
                        String s = TimeUtils.formatSeconds(total);
                        if (s.equals("59")) {
                            s = "60";
                        }else if(s.equals("0")){
                            s = "1";
                        }
                        textView.setText(s + "\"");
                        ViewGroup.LayoutParams layoutParams = ll_play.getLayoutParams();
                        // parseInt needs the formatted text to be plain digits. The width is
                        // lengthSize plus 150, so 5 seconds gives 100 + 150 = 250 and 12 seconds
                        // gives 160 + 150 = 310.
                        layoutParams.width = lengthSize(Integer.parseInt(s)) + 150;
                        ll_play.setLayoutParams(layoutParams);
                    }
                });
            }

            @Override
            public void onStateChanged(int state) {
                if (state == 1) {
                    playAnimationView.cancelAnimation();
                    playAnimationView.setProgress(0.0f);
                }
            }
        });
        // The previous player is kept in this view's tag under R.id.ll_play. Releasing it and
        // dropping it keeps the shared list from holding players for rows this view no longer
        // shows.
        Object oldPlayer = ll_play.getTag(R.id.ll_play);
        if (oldPlayer instanceof Mp3PlayerTool) {
            ((Mp3PlayerTool) oldPlayer).release();
            mp3PlayerToolList.remove(oldPlayer);
        }
        ll_play.setTag(R.id.ll_play, mp3PlayerTool);
        mp3PlayerToolList.add(mp3PlayerTool);


        //上传状态：0-正在上传；1-上传成功；2-上传失败
        switch (item.uploadStatus) {
            case 0://正在上传
                iv_loading.setVisibility(View.VISIBLE);
                Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.clockwise_rotation_anim);
                iv_loading.startAnimation(operatingAnim);
                iv_error_on.setVisibility(View.GONE);
                break;
            case 1://上传成功
                iv_loading.setVisibility(View.GONE);
                // The other two cases clear the rotation started in case 0, so a recycled view
                // does not keep spinning.
                iv_loading.clearAnimation();
                iv_error_on.setVisibility(View.GONE);
                break;
            case 2://上传失败
                iv_loading.setVisibility(View.GONE);
                iv_loading.clearAnimation();
                iv_error_on.setVisibility(View.VISIBLE);
                break;
        }
        iv_error_on.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {//重新上传
                VdsAgent.onClick(this, view);
                UploadFileAttr attr = new UploadFileAttr();
                if (item != null) {
                    attr.setFilePath(item.getFilePath());
                    attr.setFileTmpName(item.fileTmpName);  //临时文件名
                    attr.setFileType(item.fileType);
                    // The position is read at tap time, so it follows any moves made since
                    // binding; onUpLoadClickListener must already be set.
                    onUpLoadClickListener.onUpLoadItemClick(view, helper.getLayoutPosition(), attr);
                }
            }
        });
        // Each bind registers both activity listeners again and replaces the earlier ones. The
        // close handler still reaches every row because it walks the whole shared list.
        if (mContext instanceof VoiceListActivity) {
            ((VoiceListActivity) mContext).setOnMyCloseListener(new VoiceListActivity.OnMyCloseListener() {
                @Override
                public void onMyCloseClick() {
                    for (int i = 0; i < mp3PlayerToolList.size(); i++) {
                        mp3PlayerToolList.get(i).release();
                    }
                }
            });
            ((VoiceListActivity) mContext).setVoiceStatusListener(new VoiceListActivity.UpLoadVoiceStutesListener() {
                @Override
                public void voiceStatus(int position) {
                    // position indexes both lists by adapter position and must be below their size.
                    iv_loadings.get(position).setVisibility(View.VISIBLE);
                    Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.clockwise_rotation_anim);
                    iv_loadings.get(position).startAnimation(operatingAnim);
                    iv_error.get(position).setVisibility(View.GONE);
                }
            });
        }

        ll_play.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Pauses and rewinds every other clip that is playing, so starting this clip stops
                // the others.
                for (int i = 0; i < mp3PlayerToolList.size(); i++) {
                    if (mp3PlayerToolList.get(i).isPlaying() && mp3PlayerTool != mp3PlayerToolList.get(i)) {
                        mp3PlayerToolList.get(i).pause();
                        mp3PlayerToolList.get(i).seekTo(0);
                    }
                }
                // The animation starts on every tap, pausing included; only the player's
                // completion or state callbacks stop it.
                playAnimationView.setAnimation(mContext.getResources().getString(R.string.play_record_anima));
                playAnimationView.playAnimation();

                // Toggles the clip: a playing clip is paused and rewound to the start, otherwise
                // it plays.
                if (mp3PlayerTool.isPlaying()) {
                    mp3PlayerTool.pause();
                    mp3PlayerTool.seekTo(0);
                } else {
                    mp3PlayerTool.play();
                }
            }
        });

        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The listener is told first, then the audio file at item.getPath() is deleted;
                // the list entry itself is not removed here.
                onMyItemClickListener.onMyItemClick(view, helper.getLayoutPosition());
                deletePcm(item.getPath());
            }
        });
    }

    /**
     * Maps seconds to a width. Above 11 it is 100 plus 5 per second; otherwise it is 150 plus 10
     * per second over 10. For example, 12 gives 160, 11 gives 160, 10 gives 150 and 5 gives 100.
     */
    public int lengthSize(int length) {
        int size = 0;
        if (length > 11) {
            size = (int) (100 + length * 0.05 * 100);
        } else {
            size = (int) (100 + 100 * 0.5 + (length - 10) * 0.1 * 100);
        }
        return size;
    }

    /**
     * Must be set before a retry tap on the error icon.
     */
    public OnUpLoadClickListener onUpLoadClickListener;//点击上传的点击事件

    public void setOnUpLoadClickListener(OnUpLoadClickListener onUpLoadClickListener) {
        this.onUpLoadClickListener = onUpLoadClickListener;
    }

    public interface OnUpLoadClickListener {
        void onUpLoadItemClick(View view, int position, UploadFileAttr attr);
    }
}
