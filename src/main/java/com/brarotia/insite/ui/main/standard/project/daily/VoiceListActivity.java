/*
 * Shows a list of voice recordings below the signed-in user's avatar and name, in a window sized
 * to full width and content height. The int extra "params_type" picks the source: 0 reads a
 * DailyVoiceBean list from "params_data" and shows it with VoiceListAdapter, which supports
 * removing rows and re-uploading them; 1 reads a PicturesBean list from "params_data1" and shows
 * it with VoiceUrlListAdapter. While the activity runs, main-thread type 3 TypedData events
 * replace matching recordings by key. Back, the close icon and the empty area all go through
 * closeFinish, which notifies the close listener and returns the current recording list as the
 * result.
 */
package com.brarotia.insite.ui.main.standard.project.daily;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.widget.recycler.SpacesBottomItemDecoration;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.daily.PicturesBean;
import com.brarotia.insite.domain.upload.UploadFileAttr;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.standard.project.daily.adapter.VoiceListAdapter;
import com.brarotia.insite.ui.main.standard.project.daily.adapter.VoiceUrlListAdapter;
import com.brarotia.insite.ui.main.standard.project.daily.bean.DailyVoiceBean;

import app.click.FastClickUtils;
import app.click.MultiClickListener;
import app.data.TypedData;
import app.media.image.loader.ImageLoader;
import app.util2.DialogUtils;
import app.util2.UserInfoUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 录音列表
 */
public class VoiceListActivity extends BrarotiaActivity {

    @BindView(R.id.img_head)
    public ImageView imgHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.img_close)
    public ImageView imgClose;
    @BindView(R.id.voice_play_list)
    public RecyclerView recyclerViewVoicePlayList;
    @BindView(R.id.ll_no_sounds)
    public LinearLayout ll_no_sounds;

    /**
     * Callback run first in closeFinish, before the result is set and the activity finishes.
     */
    public interface OnMyCloseListener {
        void onMyCloseClick();
    }

    /**
     * Callback that receives the row position after the user confirms a re-upload for that row.
     */
    public interface UpLoadVoiceStutesListener {
        void voiceStatus(int position);
    }

    public OnMyCloseListener onMyCloseListener;
    public UpLoadVoiceStutesListener upLoadVoiceStutesListener;
    public VoiceUrlListAdapter voiceUrlListAdapter;

    public void setOnMyCloseListener(OnMyCloseListener onMyCloseListener) {
        this.onMyCloseListener = onMyCloseListener;
    }

    public void setVoiceStatusListener(UpLoadVoiceStutesListener upLoadVoiceStutesListener) {
        this.upLoadVoiceStutesListener = upLoadVoiceStutesListener;
    }

    /**
     * Holds the type 0 rows. It stays an empty list when type is 1, yet closeFinish still returns
     * it.
     */
    public ArrayList<DailyVoiceBean> dailyVoiceBeanList = new ArrayList<>();
    /**
     * Holds the type 1 rows read from "params_data1"; nothing else here changes it.
     */
    public ArrayList<PicturesBean> audios = new ArrayList<>();

    /**
     * Kept as the raw BaseQuickAdapter type and assigned only for type 0; it stays null for type
     * 1, which onGetMessage checks before notifying.
     */
    public BaseQuickAdapter adapter;
    /**
     * Source selector read from "params_type": 0 or 1, and initData throws for any other value.
     */
    public int type;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_voice_list;

    }

    @Override
    public void initView() {
        hideTitle();
        // Changing the window's attributes, rather than the layout, makes the window span the
        // screen width and take only the height its content needs.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }


    @Override
    public void initData() {
        //加载当前登录用户头像
        ImageLoader.load(this, UserInfoUtils.getUserInfo(this).userHeadImg, imgHead, R.mipmap.avatar_default);
        tvName.setText(UserInfoUtils.getUserInfo(this).nikeName);

        recyclerViewVoicePlayList.setLayoutManager(new LinearLayoutManager(this));
        // getDimension returns pixels as a float, so the cast drops any fraction (for example 1.5
        // px becomes 1).
        recyclerViewVoicePlayList.addItemDecoration(new SpacesBottomItemDecoration((int) getResources().getDimension(R.dimen.dp_0_5)));
        // A missing extra defaults to 0, so the type 0 path runs.
        type = getIntent().getIntExtra("params_type", 0);
        switch (type) {
            case 0:
                dailyVoiceBeanList = getIntent().getParcelableArrayListExtra("params_data");
                adapter = new VoiceListAdapter(this, R.layout.item_voice_list, dailyVoiceBeanList);
                // The check always holds, since VoiceListAdapter was just assigned; it lets the
                // adapter-specific listeners be set through the raw field.
                if (adapter instanceof VoiceListAdapter) {
                    ((VoiceListAdapter) adapter).setOnMyItemClickListener(new VoiceListAdapter.OnMyItemClickListener() {
                        @Override
                        public void onMyItemClick(View view, int position) {
                            try {
                                // The emptiness check below reads dailyVoiceBeanList after this
                                // removal, so it matches the screen only when the adapter holds
                                // that same list.
                                adapter.remove(position);
                                if (dailyVoiceBeanList.size() == 0) {
                                    ll_no_sounds.setVisibility(View.VISIBLE);
                                    // Each setVisibility call is followed by the same change
                                    // reported to VdsAgent.
                                    VdsAgent.onSetViewVisibility(ll_no_sounds, View.VISIBLE);
                                    recyclerViewVoicePlayList.setVisibility(View.GONE);
                                    VdsAgent.onSetViewVisibility(recyclerViewVoicePlayList, View.GONE);
                                } else {
                                    ll_no_sounds.setVisibility(View.GONE);
                                    VdsAgent.onSetViewVisibility(ll_no_sounds, View.GONE);
                                    recyclerViewVoicePlayList.setVisibility(View.VISIBLE);
                                    VdsAgent.onSetViewVisibility(recyclerViewVoicePlayList, View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    ((VoiceListAdapter) adapter).setOnUpLoadClickListener(new VoiceListAdapter.OnUpLoadClickListener() {
                        @Override
                        public void onUpLoadItemClick(View view, int position, UploadFileAttr fileAttr) {
                            // Posting happens only when the user confirms; the dialog has no body
                            // text and no handler for its other button.
                            DialogUtils.showConfirmDialog(VoiceListActivity.this,
                                    getString(R.string.reupload_fail_audio_t),
                                    "", null, new MultiClickListener() {
                                        @Override
                                        public void onMultiClick(View v) {
                                            // Hands the file's upload attributes to any EventBus
                                            // subscriber of type 2 events, then gives the row
                                            // position to the status listener.
                                            EventBus.getDefault().post(new TypedData(2, fileAttr));
                                            upLoadVoiceStutesListener.voiceStatus(position);
                                        }
                                    });
                        }
                    });
                }
                recyclerViewVoicePlayList.setAdapter(adapter);
                break;
            case 1:
                audios = getIntent().getParcelableArrayListExtra("params_data1");
                voiceUrlListAdapter = new VoiceUrlListAdapter(this, audios);
                recyclerViewVoicePlayList.setAdapter(voiceUrlListAdapter);
                break;
            default:
                // Any type other than 0 or 1 is rejected at startup, so the screen never shows
                // without an adapter.
                throw new IllegalStateException("Unexpected value: " + type);
        }


    }

    /**
     * Runs on the main thread, so the list and adapter can be changed here directly. Only type 3
     * is handled and other types are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(TypedData data) {
        switch (data.type) {
            case 3:
                DailyVoiceBean newDailyVoiceBean = (DailyVoiceBean) data.data;
                // The loop does not stop at the first hit, so every row with an equal key is
                // replaced. For example, keys [a, b, a] with a new bean keyed a replace rows 0 and
                // 2.
                for (int i = 0; i < dailyVoiceBeanList.size(); i++) {
                    if (newDailyVoiceBean.getKey().equals(dailyVoiceBeanList.get(i).getKey())) {
                        dailyVoiceBeanList.set(i, newDailyVoiceBean);
                    }
                }
                // For type 1 the adapter is null, so only the list is touched.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the key-down action closes the screen, and returning true consumes it so the
        // default back handling does not also finish the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            closeFinish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.empty, R.id.img_close})
    public void finishActivity() {
        // Returns early when FastClickUtils.isFastClick() reports true, so a repeated tap does not
        // run closeFinish twice.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        closeFinish();
    }

    private void closeFinish() {
        try {
            // Everything is in one try block: if any step throws, the exception is printed, the
            // later steps are skipped and finish() is not reached.
            onMyCloseListener.onMyCloseClick();
            Intent intent = new Intent();
            // The result uses the same "params_data" key as the input extra, so the caller reads
            // back the list after removals and type 3 replacements.
            intent.putParcelableArrayListExtra("params_data", dailyVoiceBeanList);
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
