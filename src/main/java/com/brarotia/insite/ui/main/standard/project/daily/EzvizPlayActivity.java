/*
 * Plays a live camera stream through the EZOpenSDK and lets the user steer the camera's pan/tilt
 * head, flip the picture and switch between portrait and landscape. initData reads the device
 * parameters from the intent and fetches device info on a single-thread executor, and every
 * onResume builds a fresh player through startPlay. The device lookup, the player and the PTZ
 * calls all report back through mHandler, which runs on the main thread and updates the views. The
 * blocking SDK calls (device info, flip, PTZ moves) share one executor, so they run one at a time
 * in the order they were queued.
 */
package com.brarotia.insite.ui.main.standard.project.daily;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.brarotia.insite.R;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZDeviceInfo;

import app.click.FastClickUtils;
import app.click.MultiClickListener;
import app.util.StringUtils;
import app.net.util.NetworkUtils;
import app.toast.CustomerToast;
import app.toast.NoInternetToast;
import app.util2.DialogUtils;
import lib.screen.core.ActivityNavigator;
import app.widget.util.DensityUtils;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 萤石云视频播放，支持云台控制、画面翻转和横竖屏切换。
 * 横竖屏切换时，播放器与控制区域的宽高和位置通过代码设置。
 */
public class EzvizPlayActivity extends BrarotiaActivity implements SurfaceHolder.Callback, View.OnTouchListener, View.OnClickListener {

    /**
     * This and the three direction buttons below get mOnTouchListener in initLister: pressing one
     * queues a START move for its direction and releasing it queues a STOP move.
     */
    @BindView(R.id.ptz_left_btn)
    public ImageButton ptzLeftBtn;

    @BindView(R.id.ptz_top_btn)
    public ImageButton ptzTopBtn;

    @BindView(R.id.ptz_right_btn)
    public ImageButton ptzRightBtn;

    @BindView(R.id.ptz_bottom_btn)
    public ImageButton ptzBottomBtn;

    /**
     * Holds the circular PTZ control; it is shown only when isSupportPTZ is true, and its layout
     * params are rebuilt on each orientation change.
     */
    @BindView(R.id.rl_circle)
    public RelativeLayout rl_circle;

    @BindView(R.id.fullscreen_button)
    public TextView mFullscreenButton;

    @BindView(R.id.ll_fullscreen_button)
    public LinearLayout ll_fullscreen_button;

    /**
     * Its background drawable shows which direction is pressed, with dark variants in landscape
     * and light variants in portrait, matching what onConfigurationChanged sets.
     */
    @BindView(R.id.ptz_control_ly)
    public FrameLayout ptz_control_ly;

    /**
     * Made visible only by the landscape branch of onConfigurationChanged and hidden again by the
     * portrait branch.
     */
    @BindView(R.id.tv_exit_full_screen)
    public TextView tv_exit_full_screen;

    /**
     * Its holder is handed to the player in startPlay, and it is made visible when the handler
     * receives message 102.
     */
    @BindView(R.id.remoteplayback_sv)
    public SurfaceView mRealPlaySv;

    /**
     * Shown while a player is starting or when the network is down; hidden by message 102 or by
     * the cancel button of the failure dialog.
     */
    @BindView(R.id.pb)
    public ProgressBar pb;

    //画面翻转
    @BindView(R.id.ll_ptz_flip)
    public LinearLayout ll_ptz_flip;

    //画面翻转
    @BindView(R.id.ptz_flip)
    public TextView ptz_flip;

    //全屏与翻转按钮栏
    @BindView(R.id.id_button_and_filp)
    public RelativeLayout id_button_and_filp;

    //手势操作
    @BindView(R.id.layout_gesture)
    public RelativeLayout layout_gesture;



    /**
     * Replaced on every startPlay and released in onDestroy and surfaceDestroyed; stays null if
     * createPlayer returns null.
     */
    public EZPlayer mEZPlayer = null;
    /**
     * Kept current by the surface callbacks so that a player created later in startPlay gets the
     * live holder; it is null after surfaceDestroyed.
     */
    public SurfaceHolder mRealPlaySh;
    /**
     * Written on the executor thread in initData and read on the main thread once
     * MSG_ON_DEVICE_RESPONSE arrives; it stays null if the lookup throws.
     */
    public EZDeviceInfo mDeviceInfo;
    /**
     * False until the device response is handled, so the PTZ circle stays hidden before that, both
     * in the handler and in onConfigurationChanged.
     */
    public boolean isSupportPTZ;
    public long up;
    public long down;
    /**
     * A single worker thread, so the device lookup, flips and PTZ commands never overlap and run
     * in submission order; it is created only when initData passes its network check.
     */
    public ExecutorService singleThreadExecutor;
    /**
     * The empty defaults are overwritten in initData by the intent extras, and getStringExtra
     * returns null when an extra is absent.
     */
    public String serialNo ="";
    public String validateCode = "";
    /**
     * Set from the intent in initData, where -1 is used if the extra is missing.
     */
    public int cameraNo = 0;

    /**
     * 更新界面
     */
    public static final int MSG_ON_DEVICE_RESPONSE = 1001;

    /**
     * PTZ错误信息
     */
    public static final int MSG_ON_DEVICE_PTZ = 1002;

    /**
     * 按下top
     */
    public static final int DOWN_TOP = 1;

    /**
     * 按下bottom
     */
    public static final int DOWN_BOTTOM = 2;

    /**
     * 按下left
     */
    public static final int DOWN_LEFT = 3;

    /**
     * 按下right
     */

    public static final int DOWN_RIGHT = 4;

    /**
     * 松开top
     */
    public static final int UP_TOP = 5;
    /**
     * 松开bottom
     */
    public static final int UP_BOTTOM = 6;
    /**
     * 松开left
     */

    public static final int UP_LEFT = 7;
    /**
     * 松开right
     */

    public static final int UP_RIGHT = 8;

    /**
     * 翻转
     */

    public static final int FLIP = 9;

    /**
     * Runs before the layout is inflated, so the window flags are set before any content is shown.
     */
    @Override
    public int getLayoutRes() {
        // FLAG_FULLSCREEN is set and then cleared straight away, so the window starts without it;
        // landscape fullscreen is applied later by goneSystemUi.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display awake for as long as this window is showing the stream.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        return R.layout.activity_ezviz_test;
    }

    /**
     * Used in landscape (onResume and onConfigurationChanged) to hide the status bar and, on API
     * 19 and above, the navigation bar.
     */
    public void goneSystemUi()
    {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // API 12 to 18 use the older call, and API 11 and below get only the window flag set
        // above.
        if (Build.VERSION.SDK_INT > 11 &&
                Build.VERSION.SDK_INT < 19) { // lower api
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            // IMMERSIVE_STICKY lets a swipe from the edge bring the bars back for a moment without
            // clearing these flags.
            int uiFlags =
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    ;
            getWindow().getDecorView()
                    .setSystemUiVisibility(uiFlags); //hide navigation bar
        }
    }
    /**
     * The portrait counterpart of goneSystemUi; View.VISIBLE is 0, so both branches clear any hide
     * flags that goneSystemUi set on the decor view.
     */
    public void visibleSystemUi()
    {
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT > 11 &&
                Build.VERSION.SDK_INT < 19) { // lower api
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.VISIBLE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.VISIBLE); //show navigation bar
        }

    }

    /**
     * Created on the main thread, so every message, including ones posted from the executor, the
     * Timer threads and the player, is handled on the UI thread.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // While offline, every message is dropped after the toast, including UP_* stop
            // commands and player results, and the progress bar is shown.
            if(!NetworkUtils.isNetworkConnected(EzvizPlayActivity.this)) {
                pb.setVisibility(View.VISIBLE);
                NoInternetToast.showNoInternetToast(EzvizPlayActivity.this, R.mipmap.close_circle_white, getString(R.string.toast_no_internet));
                return;
            }
            switch (msg.what) {
                case MSG_ON_DEVICE_RESPONSE:
                    // Sent by the initData worker once getDeviceInfo returns.
                    if (null != mDeviceInfo) {
                        isSupportPTZ = mDeviceInfo.isSupportPTZ();
                    }
                    // A status of 2 only adds a toast; whether the PTZ circle shows still depends
                    // only on isSupportPTZ.
                    if (mDeviceInfo.getStatus() == 2) {
                        CustomerToast.showShortToast(EzvizPlayActivity.this, getResources().getString(R.string.insite_device_diver_tip));
                    }
                    if (isSupportPTZ) {
                        rl_circle.setVisibility(View.VISIBLE);
                    } else {
                        rl_circle.setVisibility(View.GONE);
                    }
                    break;
                case MSG_ON_DEVICE_PTZ:
                    // The text is the BaseException message forwarded by ptzOption; the two
                    // rate-limit phrases are checked first, then the four response codes through
                    // StringUtils.matches, and anything else is shown as raw text.
                    String message = (String) msg.obj;
                    if (message.contains("频繁") || message.contains("调用频率超过限制")) {
                        CustomerToast.showShortToast(EzvizPlayActivity.this, getResources().getString(R.string.insite_device_more_operate_tip) + "，" + getResources().getString(R.string.insite_device_long_press_tip));
                    }else if(StringUtils.matches(message,"Resp Error:60002")){
                        CustomerToast.showShortToast(EzvizPlayActivity.this, getString(R.string.ezviz_player_err_code60002));
                    }else if(StringUtils.matches(message,"Resp Error:60003")){
                        CustomerToast.showShortToast(EzvizPlayActivity.this,getString(R.string.ezviz_player_err_code60003));
                    }else if(StringUtils.matches(message,"Resp Error:60004")){
                        CustomerToast.showShortToast(EzvizPlayActivity.this,getString(R.string.ezviz_player_err_code60004));
                    }else if(StringUtils.matches(message,"Resp Error:60005")){
                        CustomerToast.showShortToast(EzvizPlayActivity.this,getString(R.string.ezviz_player_err_code60005));
                    } else {
                        CustomerToast.showShortToast(EzvizPlayActivity.this, message);
                    }
                    break;
                // The handler was given to the player in startPlay, and sound is opened only after
                // this message, never at player creation.
                case 102: //设备播放成功
                    pb.setVisibility(View.GONE);
                    mRealPlaySv.setVisibility(View.VISIBLE);
                    mEZPlayer.openSound();
                    break;
                // Nothing is done unless the device info has loaded and its status is 1; the
                // return inside try leaves handleMessage at once.
                case 103: //设备播放失败
                    try {
                        if (mDeviceInfo==null){
                            return;
                        }
                        if (mDeviceInfo.getStatus()==1){
                            mEZPlayer.stopRealPlay();
                            // The first button has empty text; its listener only hides the
                            // progress bar, while the "重试" listener calls startPlay, which
                            // releases the stopped player and builds a new one.
                            DialogUtils.showDialogWithButtons(EzvizPlayActivity.this,
                                    getResources().getString(R.string.picture_prompt),
                                    getResources().getString(R.string.insite_device_net_no),
                                    "",
                                    "重试",
                                    new MultiClickListener() {
                                @Override
                                public void onMultiClick(View v) {
                                    pb.setVisibility(View.GONE);
                                }
                            },new MultiClickListener() {
                                @Override
                                public void onMultiClick(View v) {
                                    startPlay();
                                }
                            });

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case FLIP: //画面翻转
                    // A blocking call, so it runs on the executor, as the PTZ moves do.
                    singleThreadExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                EZOpenSDK.getInstance().controlVideoFlip(serialNo, cameraNo, EZConstants.EZPTZDisplayCommand.EZPTZDisplayCommandFlip);
                            } catch (BaseException e) {
                                // A failed flip is only printed and, unlike a failed PTZ move, is
                                // never shown to the user.
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
                // These four cases only pick the command; ptzOption adds the one-second delay and
                // the executor hop.
                case DOWN_TOP: //长按top
                    ptzOption(EZConstants.EZPTZCommand.EZPTZCommandUp, EZConstants.EZPTZAction.EZPTZActionSTART);
                    break;
                case DOWN_BOTTOM: //长按bottom
                    ptzOption(EZConstants.EZPTZCommand.EZPTZCommandDown, EZConstants.EZPTZAction.EZPTZActionSTART);
                    break;
                case DOWN_LEFT: //长按left
                    ptzOption(EZConstants.EZPTZCommand.EZPTZCommandLeft, EZConstants.EZPTZAction.EZPTZActionSTART);
                    break;
                case DOWN_RIGHT: //长按right
                    ptzOption(EZConstants.EZPTZCommand.EZPTZCommandRight, EZConstants.EZPTZAction.EZPTZActionSTART);
                    break;
                // Each release sends STOP for the same direction its press started, so the camera
                // stops moving once both have run.
                case UP_TOP: //松手top
                    ptzOption(EZConstants.EZPTZCommand.EZPTZCommandUp, EZConstants.EZPTZAction.EZPTZActionSTOP);
                    break;
                case UP_BOTTOM: //松手bottom
                    ptzOption(EZConstants.EZPTZCommand.EZPTZCommandDown, EZConstants.EZPTZAction.EZPTZActionSTOP);
                    break;
                case UP_LEFT: //松手left
                    ptzOption(EZConstants.EZPTZCommand.EZPTZCommandLeft, EZConstants.EZPTZAction.EZPTZActionSTOP);
                    break;
                case UP_RIGHT: //松手right
                    ptzOption(EZConstants.EZPTZCommand.EZPTZCommandRight, EZConstants.EZPTZAction.EZPTZActionSTOP);
                    break;
            }
        }
    };

    @Override
    public void initPresent() {

    }

    /**
     * Only styles the shared title bar; listeners and data are set up in initData.
     */
    @Override
    public void initView() {
        titleBar.setLeftImage(R.mipmap.arrow_black_left);
        setCenterTextColor(getResources().getColor(R.color.color_black_4d4948));
        titleBar.setTitleBackground(R.color.white);
    }

    @Override
    public void initData() {
        // When offline, nothing below runs: the executor stays null, and neither the surface
        // callback nor any button listener is registered.
        if(!NetworkUtils.isNetworkConnected(this)) {
            NoInternetToast.showNoInternetToast(this, R.mipmap.close_circle_white, getString(R.string.toast_no_internet));
            return;
        }
        singleThreadExecutor = Executors.newSingleThreadExecutor();
        // Registering the callback before the surface exists means surfaceCreated will store the
        // real holder.
        mRealPlaySh = mRealPlaySv.getHolder();
        mRealPlaySh.addCallback(this);

        // The title, camera number, serial and verify code come from intent extras written by the
        // screen that opens this one.
        setTitleText(getIntent().getStringExtra("params_data"));

        cameraNo = getIntent().getIntExtra("params_data1",-1);
        serialNo = getIntent().getStringExtra("params_data2");
        validateCode = getIntent().getStringExtra("params_data3");

        try {
            // getDeviceInfo is a blocking network call, so it runs on the executor and hands its
            // result back through mHandler.
            singleThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        mDeviceInfo
                                = EZOpenSDK.getInstance().getDeviceInfo(serialNo);
                        mHandler.sendEmptyMessage(MSG_ON_DEVICE_RESPONSE);

                    } catch (BaseException e) {
                        // On failure no response message is sent, so isSupportPTZ stays false and
                        // mDeviceInfo stays null.
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        initLister();
    }
    /**
     * The direction buttons use the mOnTouchListener field, while flip, fullscreen and exit go
     * through this activity's onClick.
     */
    private void initLister() {
        // PTZ 云台控制---top,bottom,left,right
        ptzTopBtn.setOnTouchListener(mOnTouchListener);
        ptzBottomBtn.setOnTouchListener(mOnTouchListener);
        ptzLeftBtn.setOnTouchListener(mOnTouchListener);
        ptzRightBtn.setOnTouchListener(mOnTouchListener);
        ptz_flip.setOnClickListener(this);
        mFullscreenButton.setOnClickListener(this);
        ll_ptz_flip.setOnClickListener(this);
        ll_fullscreen_button.setOnClickListener(this);
        tv_exit_full_screen.setOnClickListener(this);
    }

    /**
     * Maps a press or release on a direction button to a background change and a handler message;
     * other actions, such as moves, are ignored.
     */
    public View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    switch (v.getId()) {
                        case R.id.ptz_top_btn:
                            // A landscape press shows the dark arrow drawable and a portrait press
                            // shows the light one, so the highlight matches the circle style set
                            // for that orientation.
                            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                ptz_control_ly.setBackgroundResource(R.drawable.svg_btn_default_circle_up_dark);
                            } else {
                                ptz_control_ly.setBackgroundResource(R.drawable.svg_btn_default_cirile_up_light);
                            }
                            mHandler.sendEmptyMessage(DOWN_TOP);
                            break;
                        case R.id.ptz_bottom_btn:
                            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                ptz_control_ly.setBackgroundResource(R.drawable.svg_btn_default_circle_down_dark);
                            } else {
                                ptz_control_ly.setBackgroundResource(R.drawable.svg_btn_default_cirile_down_light);
                            }
                            mHandler.sendEmptyMessage(DOWN_BOTTOM);
                            break;
                        case R.id.ptz_left_btn:
                            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                ptz_control_ly.setBackgroundResource(R.drawable.svg_btn_default_circle_left_dark);
                            } else {
                                ptz_control_ly.setBackgroundResource(R.drawable.svg_btn_default_cirile_left_light);
                            }
                            mHandler.sendEmptyMessage(DOWN_LEFT);
                            break;
                        case R.id.ptz_right_btn:
                            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                ptz_control_ly.setBackgroundResource(R.drawable.svg_btn_default_circle_right_dark);
                            } else {
                                ptz_control_ly.setBackgroundResource(R.drawable.svg_btn_default_cirile_right_light);
                            }
                            mHandler.sendEmptyMessage(DOWN_RIGHT);
                            break;
                    }
                    break;
                // A release on any direction resets the circle to the plain drawable for the
                // current orientation before sending its stop message.
                case MotionEvent.ACTION_UP:
                    switch (v.getId()) {
                        case R.id.ptz_top_btn:
                            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                ptz_control_ly.setBackgroundResource(R.drawable.svg_btn_default_circle_dark);
                            } else {
                                ptz_control_ly.setBackgroundResource(R.drawable.svg_btn_default_cirile_light);
                            }
                            mHandler.sendEmptyMessage(UP_TOP);
                            break;
                        case R.id.ptz_bottom_btn:
                            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                ptz_control_ly.setBackgroundResource(R.drawable.svg_btn_default_circle_dark);
                            } else {
                                ptz_control_ly.setBackgroundResource(R.drawable.svg_btn_default_cirile_light);
                            }
                            mHandler.sendEmptyMessage(UP_BOTTOM);
                            break;
                        case R.id.ptz_left_btn:
                            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                ptz_control_ly.setBackgroundResource(R.drawable.svg_btn_default_circle_dark);
                            } else {
                                ptz_control_ly.setBackgroundResource(R.drawable.svg_btn_default_cirile_light);
                            }
                            mHandler.sendEmptyMessage(UP_LEFT);
                            break;
                        case R.id.ptz_right_btn:
                            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                ptz_control_ly.setBackgroundResource(R.drawable.svg_btn_default_circle_dark);
                            } else {
                                ptz_control_ly.setBackgroundResource(R.drawable.svg_btn_default_cirile_light);
                            }
                            mHandler.sendEmptyMessage(UP_RIGHT);
                            break;
                    }
                    break;
                default:
                    break;
            }
            // Returning false leaves the event unconsumed, so the button's own pressed state and
            // click handling still run.
            return false;
        }
    };
    /**
     * The suppress annotation covers the fixed orientation requests made here.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fullscreen_button:
            case R.id.ll_fullscreen_button:
                // Toggles between portrait and landscape; onConfigurationChanged sets the layout
                // for each orientation.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            case R.id.ptz_flip:
            case R.id.ll_ptz_flip:
                //画面翻转
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                mHandler.sendEmptyMessage(FLIP);
                break;
            case R.id.tv_exit_full_screen: //退出全屏
                // The exit button goes through ActivityNavigator instead of calling
                // setRequestedOrientation directly.
                ActivityNavigator.setOrientation(this,1);
                break;
        }
    }

    /**
     * Starts live playback on a new player; it is called on every resume and from the retry button
     * of the failure dialog.
     */
    private void startPlay() {

        // When offline, the current player is left as it is and only the progress bar and toast
        // are shown.
        if(!NetworkUtils.isNetworkConnected(this)) {
            pb.setVisibility(View.VISIBLE);
            NoInternetToast.showNoInternetToast(this, R.mipmap.close_circle_white, getString(R.string.toast_no_internet));
            return;
        }
        pb.setVisibility(View.VISIBLE);
        // The player of an earlier resume or of a failed try is released before a new one is made.
        if (mEZPlayer != null) {
            mEZPlayer.release();
        }
        /**创建播放器*/
        mEZPlayer = EZOpenSDK.getInstance().createPlayer(serialNo, cameraNo);
        // If the SDK cannot create a player, the progress bar stays visible and nothing else
        // happens.
        if(mEZPlayer == null) {
            return;
        }
        // The player reports its start result to mHandler, where 102 shows the video and 103 may
        // open the retry dialog.
        mEZPlayer.setHandler(mHandler);
        // The holder may still be null if the surface does not exist yet; surfaceCreated passes
        // the real one to the player later.
        mEZPlayer.setSurfaceHold(mRealPlaySh);
        mEZPlayer.setPlayVerifyCode(validateCode); //设备验证码
        mEZPlayer.startRealPlay(); //开始播放

    }


    /**
     * The player is released and the executor is shut down after the superclass teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mEZPlayer != null) {
            mEZPlayer.release(); //释放播放器资源回收
        }
        if (singleThreadExecutor != null) {
            // shutdown lets queued tasks finish but rejects new ones; a ptzOption timer that fires
            // later sees the nulled field and drops its command.
            singleThreadExecutor.shutdown();
        }
        singleThreadExecutor = null;
    }

    /**
     * The system bars are set to match the current orientation before playback restarts.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            goneSystemUi();
        }else{
            visibleSystemUi();
        }
        // Each resume builds a new player, so playback resumes after returning from the background
        // or after the surface was destroyed.
        startPlay();

    }


    /**
     * 云台控制
     */
    private void ptzOption(final EZConstants.EZPTZCommand command, final EZConstants.EZPTZAction action) {
        // Every command waits one second on its own Timer and then moves to the shared executor,
        // so a quick press and release still queue START before STOP, each one second late.
        try {
            final TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // The screen may have closed within the second: onDestroy then nulled the
                    // executor, and the command is dropped.
                    ExecutorService executor = singleThreadExecutor;
                    if (executor == null || executor.isShutdown()) {
                        return;
                    }
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // A blocking SDK call run on the executor thread; serialNo and
                                // cameraNo are the values read from the intent.
                                EZOpenSDK.getInstance().controlPTZ(serialNo, cameraNo, command, action, 1);
                            } catch (BaseException e) {
                                e.printStackTrace();
                                // Only the exception text is passed on, and MSG_ON_DEVICE_PTZ maps
                                // known texts to localized toasts.
                                Message message = new Message();
                                message.what = MSG_ON_DEVICE_PTZ;
                                message.obj = e.getMessage();
                                mHandler.sendMessage(message);
                            }
                        }
                    });
                }
            };
            // A new Timer, with its own thread, is created for each press and each release, and
            // none of them is cancelled in onDestroy.
            Timer timer = new Timer();
            timer.schedule(task, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The holder is stored as well as passed on, so a player created later by startPlay draws on
     * the current surface.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(holder);
        }
        mRealPlaySh = holder;
    }

    /**
     * The same handling as surfaceCreated: the player and the stored field are pointed at the
     * holder again.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(holder);
        }
        mRealPlaySh = holder;
    }

    /**
     * Once the surface is gone the player is released and detached from it, and the next startPlay
     * builds a new one.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mEZPlayer != null) {
            mEZPlayer.release();
            mEZPlayer.setSurfaceHold(null);
        }
        mRealPlaySh = null;
    }

    /**
     * The direction buttons are wired to mOnTouchListener instead, so this activity-level method
     * does nothing and consumes nothing.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
    /**
     * Rebuilds the layout params of the video, the PTZ circle, the button bar and the exit button
     * so one layout serves both orientations.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        String textisSupportPTZ ="onConisSupportPTZ:"+isSupportPTZ;

        // The orientation is read from the activity's resources, not from newConfig; anything
        // other than landscape or portrait changes nothing.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            textisSupportPTZ=String.valueOf(Configuration.ORIENTATION_LANDSCAPE);
            goneSystemUi();
            hideTitle();
            RelativeLayout.LayoutParams playParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

            // In landscape the control is 160 by 160 dp, pinned bottom-right with 22 dp top and
            // bottom margins and a 31 dp right margin, over the full-screen video.
            RelativeLayout.LayoutParams controlParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(EzvizPlayActivity.this, 160), DensityUtils.dip2px(EzvizPlayActivity.this, 160));
            RelativeLayout.LayoutParams tvExitParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mRealPlaySv.setLayoutParams(playParams);
            controlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            controlParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            controlParams.setMargins(0, DensityUtils.dip2px(EzvizPlayActivity.this, 22),
                    DensityUtils.dip2px(EzvizPlayActivity.this, 31), DensityUtils.dip2px(EzvizPlayActivity.this, 22));
            ptz_control_ly.setBackgroundResource(R.drawable.svg_btn_default_circle_dark);
            ptz_control_ly.setLayoutParams(controlParams);
            // rl_circle reuses the full-size params so it covers the video, and isSupportPTZ
            // decides again whether it shows.
            rl_circle.setLayoutParams(playParams);
            if (isSupportPTZ){
                rl_circle.setVisibility(View.VISIBLE);
            } else {
                rl_circle.setVisibility(View.GONE);
            }
            // The exit button sits top-right with the same 22 dp top and 31 dp right margins as
            // the control, and gets 18 by 7 dp padding.
            tvExitParams.addRule(RelativeLayout.ALIGN_TOP);
            tvExitParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tvExitParams.setMargins(0, DensityUtils.dip2px(EzvizPlayActivity.this, 22),
                    DensityUtils.dip2px(EzvizPlayActivity.this, 31), 0);
            tv_exit_full_screen.setLayoutParams(tvExitParams);
            tv_exit_full_screen.setPadding(DensityUtils.dip2px(EzvizPlayActivity.this, 18), DensityUtils.dip2px(EzvizPlayActivity.this, 7), DensityUtils.dip2px(EzvizPlayActivity.this, 18), DensityUtils.dip2px(EzvizPlayActivity.this, 7));
            tv_exit_full_screen.setVisibility(View.VISIBLE);
            // The fullscreen and flip bar is hidden in landscape; leaving fullscreen uses
            // tv_exit_full_screen instead.
            id_button_and_filp.setVisibility(View.GONE);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            textisSupportPTZ=String.valueOf(Configuration.ORIENTATION_PORTRAIT);
            visibleSystemUi();
            showTitle();
            // In portrait the video is 210 dp tall and fills the width, with the title bar and
            // system bars shown again.
            RelativeLayout.LayoutParams rlpPlay = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(EzvizPlayActivity.this, 210));
            mRealPlaySv.setLayoutParams(rlpPlay);
            //在竖屏下，处理设备不支持 云台控制 界面
            RelativeLayout.LayoutParams rlpDevice = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            // Placing rl_circle below the button bar keeps the PTZ area under the video and bar,
            // not on top of them.
            rlpDevice.addRule(RelativeLayout.BELOW, R.id.id_button_and_filp);
            rl_circle.setLayoutParams(rlpDevice);
            if (isSupportPTZ){
                rl_circle.setVisibility(View.VISIBLE);
            } else {
                rl_circle.setVisibility(View.GONE);
            }

            //竖屏下圆形控制区域大小为 200*200
            RelativeLayout.LayoutParams controlRlp = new RelativeLayout.LayoutParams(
                    DensityUtils.dip2px(EzvizPlayActivity.this, 200),
                    DensityUtils.dip2px(EzvizPlayActivity.this, 200));
            // The 200 dp circle is centred in its parent with a 100 dp top margin, and its
            // background returns to the light drawable.
            controlRlp.addRule(RelativeLayout.BELOW, R.id.id_button_and_filp);
            controlRlp.addRule(RelativeLayout.CENTER_IN_PARENT);
            controlRlp.setMargins(0, DensityUtils.dip2px(EzvizPlayActivity.this, 100), 0, 0);
            ptz_control_ly.setBackgroundResource(R.drawable.svg_btn_default_cirile_light);
            ptz_control_ly.setLayoutParams(controlRlp);

            // The 52 dp fullscreen and flip bar sits directly below the video and is visible
            // again, while the exit button is hidden.
            RelativeLayout.LayoutParams rlpLayout = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(EzvizPlayActivity.this, 52));
            rlpLayout.addRule(RelativeLayout.BELOW, R.id.remoteplayback_sv);
            id_button_and_filp.setLayoutParams(rlpLayout);
            tv_exit_full_screen.setVisibility(View.GONE);
            id_button_and_filp.setVisibility(View.VISIBLE);
        }

        // The superclass is called only after both layouts are applied, so the views are already
        // resized when it runs.
        super.onConfigurationChanged(newConfig);

    }

}
