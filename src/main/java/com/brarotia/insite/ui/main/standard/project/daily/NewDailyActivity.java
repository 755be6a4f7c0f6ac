/*
 * Builds the screen for writing a new site daily log. The user picks a date and an engineering
 * task node, types or dictates text into a rich edit field, attaches photos or videos to a
 * nine-slot grid, records voice clips and submits. initPresent creates NewDailyPresenter, initView
 * attaches it to this view and an upload helper, and initData issues its first requests through
 * it. The presenter answers through the View2 callbacks: weather, task tree, template, labels,
 * common words and per-file upload progress. Upload state is kept twice, in the ordered lists the
 * adapters show and in concurrent maps keyed by file key, plus failure maps that submit checks. A
 * background handler thread turns upload results into grid refreshes on the UI thread, or into
 * EventBus posts for voice clips.
 */
package com.brarotia.insite.ui.main.standard.project.daily;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.widget.TextViewDrawable;
import com.example.widget.recycler.GridItemDecoration;
import com.example.widget.recycler.SpacesBottomItemDecoration;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.iflytek.cloud.SpeechRecognizer;
import com.brarotia.base.log.Logger;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.CommonwordsQueryRequest;
import com.brarotia.insite.domain.main.project.daily.CommonTagTitle;
import com.brarotia.insite.domain.main.project.daily.CommonwordsQuery;
import com.brarotia.insite.domain.main.project.daily.DailyPageBean;
import com.brarotia.insite.domain.main.project.daily.DailyTemplate;
import com.brarotia.insite.domain.main.project.daily.EngineeringTreeBean;
import com.brarotia.insite.domain.main.project.daily.EngineeringTreeRequest;
import com.brarotia.insite.domain.main.project.daily.NewDailyRequest;
import com.brarotia.insite.domain.main.project.daily.TaskListBean;
import com.brarotia.insite.domain.main.project.daily.WeatherBean;
import com.brarotia.insite.domain.main.project.daily.WeatherInfoBean;
import com.brarotia.insite.domain.main.project.daily.WeatherRequest;
import com.brarotia.insite.domain.upload.UploadBean;
import com.brarotia.insite.domain.upload.UploadFileAttr;
import com.brarotia.insite.domain.upload.UploadFileBean;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.standard.project.ProjectDetailActivity;
import com.brarotia.insite.ui.main.standard.project.daily.adapter.CommonUseAdapter;
import com.brarotia.insite.ui.main.standard.project.daily.adapter.NewDailyImageAdapter;
import com.brarotia.insite.ui.main.standard.project.daily.bean.DailyVoiceBean;
import com.brarotia.insite.ui.main.standard.project.daily.dialog.DialogPhotoVideo;
import com.brarotia.insite.ui.main.standard.project.daily.dialog.DialogProjectList;
import com.brarotia.insite.ui.pic.PicScanActivity;
import com.brarotia.insite.widget.ItemSelect;
import com.brarotia.insite.widget.edittext.CopyOfREditText;
import com.luck.picture.lib.entity.LocalMedia;
import com.video.MyVideoActivity;

import app.analytics.Analytics;
import app.click.FastClickUtils;
import app.click.MultiClickListener;
import app.data.TypedData;
import app.permission.PermissionRequest;
import app.permission.callback.PermissionCallback;
import app.permission.callback.PermissionHelper;
import app.permission.model.Permission;
import app.common.widget.picker.date.DatePicker;
import app.util.SpUtils;
import app.util.StringUtils;
import app.util.TimeUtils;
import com.luck.picture.lib.PictureSelector;
import app.config2.AppConstants;
import app.util2.DialogUtils;
import app.ui.listener.ItemClickListener;
import app.toast.CustomerToast;
import contract.project.daily.DailyEditContracts;
import app.picker.PickerDialogs;
import app.daily.newdaily.presenter.NewDailyPresenter;
import app.upload.model.FileUploader;
import app.edit.model.EditObject;
import app.media.image.loader.ImageLoader;
import app.keyboard.callback.KeyBoardListener;
import app.keyboard.monitor.KeyboardWatcher;
import app.audio.speech.SpeechService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 新增施工日志
 */
public class NewDailyActivity extends BrarotiaActivity<NewDailyPresenter> implements DailyEditContracts.View2 {

    /**
     * Bound from the layout. No shown method reads it.
     */
    @BindView(R.id.ll_to_record)
    public LinearLayout ll_to_record;

    /**
     * Holds the log date as year-month-day text. clickDailyDate splits it on "-", and
     * createNewDailyRequest sends it as dailyDate.
     */
    @BindView(R.id.daily_date)
    public ItemSelect isDailyDate;
    /**
     * Shows the chosen task name. engineeringTreeBack hides it when the project has no task nodes,
     * and that visibility decides whether submitting needs a task and how itemList is built.
     */
    @BindView(R.id.engineering_project_select)
    public ItemSelect tvProjectSelect;

    /**
     * Not bound by ButterKnife. initInflateLayoutVoice looks it up in the voice panel, so it stays
     * null until the label list has arrived. It is hidden while a recording runs.
     */
    public ImageView ic_record;

    /**
     * Three-column grid of photo and video attachments, backed by adapter and selectList.
     */
    @BindView(R.id.recycler)
    public RecyclerView rvRecycler;

    /**
     * Free-text input block, shown instead of the task selector when the project has no task
     * nodes.
     */
    @BindView(R.id.item_project_input)
    public View itemProjectInput;

    /**
     * Rich text field for the log body. It receives the template text, non-editable date objects
     * (insertFixed), task-name objects (insertPending), common words (setObject) and speech output
     * through SpeechService. Its limit events arrive in onGetMessage.
     */
    @BindView(R.id.project_info)
    public CopyOfREditText etProjectInfo;
    /**
     * Character counter, formatted with the current text length. afterTextChanged refreshes it.
     */
    @BindView(R.id.project_info_length)
    public TextView tvInfoLength;
    @BindView(R.id.img_weather)
    public ImageView ivWeather;
    @BindView(R.id.temperature)
    public TextView tvTemperature;
    @BindView(R.id.date)
    public TextView tvDate;
    /**
     * Its selected state becomes dailyAppletsShow, 1 when selected and 0 otherwise. initView
     * starts it selected.
     */
    @BindView(R.id.is_let_owner_see)
    public TextViewDrawable tvOwnerVisible;


    /**
     * Horizontal list of common-word labels inside the voice panel. It is found there, not bound.
     */
    public RecyclerView recycle;
    public TextView tv_record;
    /**
     * Anchor in the voice panel under which the loading popup and the common-words popup drop
     * down.
     */
    public LinearLayout ll_common_tip;
    /**
     * Its background switches between two drawables to hint that the form is ready. The view is
     * never disabled, so clickSubmit still runs every check.
     */
    @BindView(R.id.submit)
    public TextView tv_submit;
    /**
     * Root layout. initInflateLayoutVoice adds the voice panel to it, aligned to the bottom.
     */
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;

    /**
     * Engine type passed both to the SpeechService constructor and to every startListening call.
     */
    public String mEngineType = "cloud";

    /**
     * Event type posted on EventBus after a successful submit in view mode 0, alongside opening
     * the project detail screen.
     */
    public static final int JUMP_TYPE_OR_FINISH = 9001;
    /**
     * Voice recordings in the order they were made. Both recording paths refuse new clips once it
     * holds 10. Result 1002 replaces the whole list, and its beans are sent to VoiceListActivity.
     */
    public ArrayList<DailyVoiceBean> dailyVoiceBeanList = new ArrayList<>();
    /**
     * Counter of automatic voice re-uploads, shared by all voice files. In uploadFail, failures
     * while it is 0, 1 or 2 each trigger a retry and raise it. The next failure, at 3, shows the
     * error icon instead and resets it to 0. So up to three automatic retries run before the icon
     * appears.
     */
    public int reUpLoad = 0;
    //语音识别
    public boolean isPressVoice = false;
    //是否超时
    public boolean isTimeOut = true;
    /**
     * Scratch holder for the recording in progress. Only its path is used: startListening sets it,
     * it is uploaded from there, and startUpload copies it into each new voice bean.
     */
    public DailyVoiceBean dailyVoiceBean = new DailyVoiceBean();

    public NewDailyImageAdapter adapter;
    public List<UploadFileBean> selectList = new ArrayList<>();
    /**
     * CommonUseAdapter over dataListCommonLabel. It is typed as BaseQuickAdapter and cast back
     * when the selection callback is set.
     */
    public BaseQuickAdapter adapterKeyBorad;
    /**
     * Left and right recording animations in the voice panel, shown and played only while a
     * recording runs.
     */
    public LottieAnimationView lottieAnimationViewLeft;
    public LottieAnimationView lottieAnimationViewRight;

    /**
     * Entry to the voice list screen, visible whenever at least one recording exists.
     */
    @BindView(R.id.ll_listen_voice)
    public LinearLayout llListenVoice;
    /**
     * Voice-failure marker, shown while mMapVoiceFail is non-empty, except while automatic retries
     * are still running in uploadFail.
     */
    @BindView(R.id.ic_error_upload)
    public ImageView ic_error_upload;

    /**
     * Last template received. Its content is rewritten in place with the current date and task
     * before it goes into the text field.
     */
    public DailyTemplate dailyTemplate;
    /**
     * Photo/video chooser, created on the first accepted permission request and reused afterwards.
     */
    public DialogPhotoVideo dialogPhotoVideo;

    /**
     * False from the moment new media is picked (results 1001 and 1003) until uploadCompletyAll.
     * While it is false, checkRequest blocks submitting.
     */
    public boolean uploadComplete = true;

    /**
     * Project uid from the "params_data" extra. It goes into the task-tree requests, the submit
     * request and the project-detail intent.
     */
    public String uid;
    /**
     * Area code from the intent. It is the district of the weather request and is also sent with
     * the daily request.
     */
    public String areaCode;
    /**
     * Handler on its own "Upload" looper, created in initData and quit in onDestroy. Upload
     * callbacks send it messages so that grid refreshes are queued off the caller's thread.
     */
    public Handler uploadHandler;

    /**
     * Weather from weatherBack. It stays null until then, and createNewDailyRequest sends an empty
     * weather object in that case.
     */
    public WeatherBean weatherBean;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_new_daily;
    }

    /**
     * The presenter made here is only attached to this view and an upload helper in initView.
     */
    @Override
    public void initPresent() {
        mPresenter = new NewDailyPresenter();
    }

    /**
     * Sets up the attachment grid, the text counter and submit hint, the default date and the
     * owner-visible flag. No network request is made here.
     */
    @Override
    public void initView() {
        // 始终显示输入法
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        //界面绑定上传对象
        mPresenter.attachView(this, new FileUploader(this));
        setTitleText(R.string.photo_site);
        // Grid setup failures are only printed, so the counter, date and flag below are still
        // initialised.
        try {
            rvRecycler.setLayoutManager(new GridLayoutManager(this, 3));
            rvRecycler.addItemDecoration(new GridItemDecoration(3, (int) getResources().getDimension(R.dimen.dp_15), false));
            adapter = new NewDailyImageAdapter(this);
            adapter.setmOnAddPicClickListener(mOnAddPicClickListener);
            adapter.setmDelClickListener(mDelClickListener);
            adapter.setmReUploadClickListener(mReUploadClickListener);
            adapter.setList(selectList);
            // At most nine attachments. startUpload compares selectList against adapter.selectMax
            // to drop the add cell once the grid is full.
            adapter.setSelectMax(9);
            adapter.setDefaultImgRes(R.mipmap.ic_upload_pic_video);
            // Opens the viewer with two arrays of equal length. paths has every file. videoPaths
            // is filled only at positions of type 5, the others left null, so the viewer can tell
            // videos by index. Example: an image then a video give paths [a, b] and videoPaths
            // [null, b], with the tapped position alongside.
            adapter.setOnItemClickListener(new ItemClickListener<UploadFileAttr>() {
                @Override
                public void clickItem(int position, UploadFileAttr data) {
                    Intent intent2 = new Intent(NewDailyActivity.this, PicScanActivity.class);
                    String[] paths = new String[selectList.size()];
                    String[] videoPaths = new String[selectList.size()];
                    for (int i = 0; i < selectList.size(); i++) {
                        UploadFileAttr fileAttr = selectList.get(i).fileAttr;
                        if (fileAttr.fileType == 5) {
                            videoPaths[i] = fileAttr.filePath;
                        }
                        paths[i] = fileAttr.filePath;
                    }
                    intent2.putExtra("params_data", paths);
                    intent2.putExtra("params_data2", position);
                    intent2.putExtra("params_data3", videoPaths);
                    startActivity(intent2);
                }
            });
            rvRecycler.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Starts the counter at the field's current length, which is 0 for an empty field.
        tvInfoLength.setText(getString(R.string.d_300, etProjectInfo.getText().toString().length()));
        etProjectInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 更新提交按钮状态和文本长度
                if (editable.length() > 1 && tvProjectSelect.getTextLength() > 0) {
                    tv_submit.setBackgroundResource(R.drawable.drawable_fe6a30_90);
                } else {
                    tv_submit.setBackgroundResource(R.drawable.bg_d9_top_90);
                }
                tvInfoLength.setText(getString(R.string.d_300, editable.toString().length()));
            }
        });

        // Fills the date selector before any template arrives, because getDailyTemplateBack
        // substitutes this value.
        initDate();

        // Defaults to letting the owner see the log, so dailyAppletsShow is 1 unless the user
        // toggles it.
        tvOwnerVisible.setSelected(true);
    }

    /**
     * Reads the intent extras, requests weather, labels and the task tree, creates the upload maps
     * and starts the upload thread. The maps must exist before any upload or delete callback
     * fires, since those read them without null checks.
     */
    @Override
    public void initData() {
        uid = getIntent().getStringExtra("params_data");
        areaCode = getIntent().getStringExtra("params_area1");
        WeatherRequest request = new WeatherRequest();
        request.districtId = areaCode;
        // The answer arrives in weatherBack and fills the icon, temperature and the weather sent
        // on submit.
        mPresenter.loadWeatherForEdit(request);

        // The label answer arrives in getLabelQueryBack, which is also what builds the voice panel
        // and speech recognizer.
        mPresenter.loadLabels();
        // The header date uses dots, while the date selector and request use dashes.
        tvDate.setText(TimeUtils.formatNow("yyyy.MM.dd"));
        // Maps keyed by UploadFileAttr.getKey(): mMapAll and mMapAllVoice locate beans, and the
        // two failure maps act as sets of failed keys.
        mMapAll = new ConcurrentHashMap<>();
        mMapAllVoice = new ConcurrentHashMap<>();

        mMapPicFail = new ConcurrentHashMap<>();
        mMapVoiceFail = new ConcurrentHashMap<>();


        HandlerThread thread = new HandlerThread("Upload");
        thread.start();
        // Two message kinds, told apart by arg1. With 1, obj is a voice bean, reposted on EventBus
        // as type 3 from this background thread. Otherwise (a new Message defaults arg1 to 0) obj
        // is a key string, and the grid cell for that bean is refreshed on the UI thread.
        uploadHandler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.arg1 == 1) {
                    DailyVoiceBean uploadVoice = (DailyVoiceBean) msg.obj;
                    if (uploadVoice == null) {
                        return;
                    }
                    Logger.d("upload result: " + uploadVoice.uploadStatus);
                    Logger.d("uploadVoice.getKey(): " + uploadVoice.getKey());

                    // Type 3 is not handled by onGetMessage in this class, so only other
                    // subscribers see these voice results.
                    EventBus.getDefault().post(new TypedData(3, uploadVoice));

                } else {
                    String key = (String) msg.obj;
                    // The key may already be gone if the user deleted the file while it was
                    // uploading. The message is then dropped.
                    UploadFileBean bean = mMapAll.get(key);
                    if (bean == null) {
                        return;
                    }
                    Logger.d("upload result: " + bean.uploadStatus);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < selectList.size(); i++) {
                                // Compares by identity and scans the list, because deletions shift
                                // positions and the index at upload start may no longer hold.
                                if (bean == selectList.get(i)) {
                                    adapter.notifyItemChanged(i);
                                }
                            }
                        }
                    });
                }
            }
        };

        EngineeringTreeRequest request1 = new EngineeringTreeRequest();
        request1.projectUid = uid;
        // Task tree loaded at startup with false as the second argument. clickEngineeringProject
        // passes true when it has to load the tree on demand.
        mPresenter.loadEngineeringTree(request1, false, true, true);

    }

    /**
     * Pads month and day to two digits, so month 3 and day 7 become "03" and "07". clickDailyDate
     * can then split the value into exactly three numeric parts.
     */
    private void initDate() {
        isDailyDate.setText(String.format("%s-%s-%s", TimeUtils.getYear(),
                TimeUtils.getMonth() < 10 ? "0" + TimeUtils.getMonth() : String.valueOf(TimeUtils.getMonth()),
                TimeUtils.getDay() < 10 ? "0" + TimeUtils.getDay() : String.valueOf(TimeUtils.getDay())));
    }

    public SpeechService speechService;
    public SpeechRecognizer sRecognizer;

    /**
     * Creates the recognizer bound to etProjectInfo, so recognised text goes straight into the
     * field. It also installs the listener for recordings that end by timeout. It is called only
     * from initInflateLayoutVoice.
     */
    private void initIflytek() {
        //创建语音识别对象
        speechService = new SpeechService(this, mEngineType, etProjectInfo);
        sRecognizer = speechService.create();
        SpeechService.TimeoutVoiceListener endTimeoutVoiceListener = new SpeechService.TimeoutVoiceListener() {
            @Override
            public void endTimeOutVoice(long totalTime) {
                // Marks this recording as handled, so the endVoice callback set on release does
                // not upload it again.
                isTimeOut = false;
                // Clips under 2 s get no toast. Clips from 2 s up to 59 s and clips of 59 s or
                // more each get their own message. Only clips of at least 2 s reach uploadVoice,
                // and only while fewer than 10 recordings exist.
                if (totalTime > 2 * 1000L && totalTime < 59 * 1000L) {
                    CustomerToast.showShortToast(NewDailyActivity.this, getString(R.string.video_end_ten_second));
                } else if (totalTime >= 59 * 1000L) {
                    CustomerToast.showShortToast(NewDailyActivity.this, getString(R.string.sounds_second_sixty_up));
                }
                // A timeout ends listening and resets the panel the same way a release does,
                // except that the record icon is not shown again here.
                sRecognizer.stopListening();
                String totalTimeText = "===========totaltimeonEnd:" + totalTime;
                lottieAnimationViewLeft.setVisibility(View.GONE);
                lottieAnimationViewRight.setVisibility(View.GONE);
                tv_record.setText(getText(R.string.no_press_voice));
                lottieAnimationViewRight.cancelAnimation();
                lottieAnimationViewLeft.cancelAnimation();
                // The cap is checked again here, because the list can have grown while this clip
                // was recording. Only clips of at least 2 s are uploaded on this path.
                if (dailyVoiceBeanList.size() >= 10) {
                    CustomerToast.showShortToast(NewDailyActivity.this,
                            getResources().getString(R.string.last_more_voice));
                } else {
                    if (totalTime >= 2 * 1000L) {
                        mPresenter.uploadVoice(dailyVoiceBean.getPath());
                    }
                }
            }
        };
        speechService.setTimeoutListener(endTimeoutVoiceListener);
    }

    /**
     * Builds the push-to-talk panel under the keyboard, with its label strip, and hooks keyboard
     * visibility and touch handling. It runs each time getLabelQueryBack delivers labels.
     */
    @SuppressLint("WrongConstant")
    private void initInflateLayoutVoice() {
        initIflytek();
        softInflateView = View.inflate(this, R.layout.activity_voice_softkeyboard, null);
        lottieAnimationViewLeft = softInflateView.findViewById(R.id.lottieAnimationView_left);
        lottieAnimationViewRight = softInflateView.findViewById(R.id.lottieAnimationView_right);
        recycle = softInflateView.findViewById(R.id.recycle);
        LinearLayoutManager manager = new LinearLayoutManager(NewDailyActivity.this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle.setLayoutManager(manager);
        SpacesBottomItemDecoration decoration = new SpacesBottomItemDecoration(
                (int) getResources().getDimension(R.dimen.dp_0_5));
        recycle.addItemDecoration(decoration);
        // Uses the label list assigned just before this call in getLabelQueryBack.
        adapterKeyBorad = new CommonUseAdapter(R.layout.list_item, dataListCommonLabel);
        recycle.setAdapter(adapterKeyBorad);
        // A tap closes any open word list, records the chosen label and rebinds all rows. The
        // selected row's convert callback below then issues the request.
        adapterKeyBorad.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                closePopWindow();
                currentPosition = position;
                adapterKeyBorad.notifyDataSetChanged();
            }
        });
        ((CommonUseAdapter) adapterKeyBorad).setItemSelectedCallBack(new CommonUseAdapter.ItemSelectedCallBack() {
            @Override
            public void convert(BaseViewHolder holder, int position, CommonTagTitle item) {
                TextView view = holder.getView(R.id.tvCity);
                // currentPosition starts at -1, so no label is highlighted or queried until one is
                // tapped. The query and loading popup fire whenever the selected row is bound, not
                // only on the tap itself.
                if (position == currentPosition) {
                    view.setBackgroundResource(R.drawable.bg_fe6a30_inflate_frame_90);
                    view.setTextColor(getResources().getColor(R.color.color_orange_fe6a30));
                    CommonwordsQueryRequest requestCommon = new CommonwordsQueryRequest();
                    requestCommon.labelUid = item.uid;
                    mPresenter.loadCommonWords(requestCommon);
                    showPopWindowLoading(ll_common_tip);
                } else {
                    view.setBackgroundResource(R.drawable.bg_a6a19f_frame_90);
                    view.setTextColor(getResources().getColor(R.color.color_black_4d4948));
                }
            }
        });
        ll_voice_turn_text = softInflateView.findViewById(R.id.ll_voice_turn_text);
        ll_common_tip = softInflateView.findViewById(R.id.ll_common_tip);
        tv_record = softInflateView.findViewById(R.id.tv_record);
        ic_record = softInflateView.findViewById(R.id.ic_record);
        // Full width, content height, pinned to the bottom of the root so it sits just above the
        // keyboard.
        RelativeLayout.LayoutParams inflateViewparams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        inflateViewparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlRoot.addView(softInflateView, inflateViewparams);
        // Hidden until the keyboard listener sees the keyboard appear.
        softInflateView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(softInflateView, View.GONE);
        lottieAnimationViewLeft.setVisibility(View.GONE);
        lottieAnimationViewRight.setVisibility(View.GONE);
        SoftKeyBoardListener();
        // The panel surface is a hold-to-record button. Returning true for every event keeps the
        // gesture, so ACTION_UP is delivered after ACTION_DOWN.
        softInflateView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //  点击录音
                        isPressVoice = true;
                        isTimeOut = true;
                        // With 10 clips already kept, a press only shows a toast and does not
                        // start recording, but the release still stops the recognizer and
                        // registers endVoice.
                        if (dailyVoiceBeanList.size() >= 10) {
                            CustomerToast.showShortToast(NewDailyActivity.this,
                                    getResources().getString(R.string.last_more_voice));
                        } else {
                            // Keeps the file path that startListening returns, so the later upload
                            // and startUpload know which file belongs to this recording.
                            dailyVoiceBean.setPath(speechService.startListening(mEngineType));
                            lottieAnimationViewLeft.setVisibility(View.VISIBLE);
                            lottieAnimationViewRight.setVisibility(View.VISIBLE);
                            tv_record.setText(getText(R.string.press_voice));
                            ic_record.setVisibility(View.GONE);
                            lottieAnimationViewLeft.setAnimation(getResources().getString(R.string.record_anima));
                            lottieAnimationViewLeft.playAnimation();
                            lottieAnimationViewRight.setAnimation(getResources().getString(R.string.record_anima));
                            lottieAnimationViewRight.playAnimation();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        //  松开结束
                        sRecognizer.stopListening();
                        Logger.d("systemCurrentNewDaily:" + System.currentTimeMillis());
                        lottieAnimationViewLeft.setVisibility(View.GONE);
                        lottieAnimationViewRight.setVisibility(View.GONE);
                        tv_record.setText(getText(R.string.no_press_voice));
                        ic_record.setVisibility(View.VISIBLE);
                        lottieAnimationViewRight.cancelAnimation();
                        lottieAnimationViewLeft.cancelAnimation();
                        speechService.setVoiceEndListener(new SpeechService.VoiceEndListener() {
                            @Override
                            public void endVoice(long totalTime) {
                                //结束录音
                                try {
                                    if (isTimeOut) {
                                        isTimeOut = true;
                                        if (dailyVoiceBeanList.size() >= 10) {
                                            return;
                                        } else {
                                            if (totalTime >= 1000L) {
                                                mPresenter.uploadVoice(dailyVoiceBean.getPath());
                                            } else {
                                                CustomerToast.showShortToast(NewDailyActivity.this,
                                                        getString(R.string.sounds_second_one_up));
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        break;

                }
                return true;
            }
        });
    }

    /**
     * Key-to-bean index for grid files, used by the upload callbacks to find the bean to update
     * without searching selectList.
     */
    public ConcurrentMap<String, UploadFileBean> mMapAll;
    /**
     * Key-to-bean index for voice clips. Result 1002 rebuilds it from the returned list.
     */
    public ConcurrentMap<String, DailyVoiceBean> mMapAllVoice;

    /**
     * Keys of grid files whose last upload failed. uploadFail adds them, and uploadComplety and
     * deletion remove them. clickSubmit checks only whether it is empty.
     */
    public ConcurrentMap<String, Boolean> mMapPicFail;
    /**
     * Keys of voice clips whose last upload failed. Result 1002 replaces it with a map rebuilt
     * from the returned statuses.
     */
    public ConcurrentMap<String, Boolean> mMapVoiceFail;
    /**
     * Called when a grid item is deleted. It drops the key from both maps and cancels its upload,
     * so late callbacks for that key find no bean and return early.
     */
    public ItemClickListener<UploadFileBean> mDelClickListener =
            new ItemClickListener<UploadFileBean>() {
                @Override
                public void clickItem(int position, UploadFileBean data) {
                    if (data != null && data.fileAttr != null) {
                        mMapAll.remove(data.fileAttr.getKey());
                        mMapPicFail.remove(data.fileAttr.getKey());
                        mPresenter.cancelUpload(data.fileAttr);
                    }
                }
            };
    /**
     * 重新提交上传点击事件
     */
    public ItemClickListener<UploadFileAttr> mReUploadClickListener =
            new ItemClickListener<UploadFileAttr>() {
                @Override
                public void clickItem(int position, UploadFileAttr data) {
                    mPresenter.retryUpload(data);
                }
            };

    /**
     * Hides the keyboard and voice panel, then asks for microphone, camera and storage permissions
     * before showing the chooser. Option 0 opens the video recorder for result 1003. Option 1 asks
     * the presenter to open the gallery with the current selection, and onActivityResult handles
     * gallery results in its 1001 branch.
     */
    public ItemClickListener mOnAddPicClickListener = new ItemClickListener() {
        @Override
        public void clickItem(int position, Object data) {
            hideInput();
            PermissionRequest.getInstance()
                    .with(NewDailyActivity.this)
                    .request(
                            new String[] {
                                    "android.permission.RECORD_AUDIO",
                                    "android.permission.CAMERA",
                                    "android.permission.WRITE_EXTERNAL_STORAGE",
                                    "android.permission.READ_EXTERNAL_STORAGE", },
                            new PermissionCallback() {
                                @Override
                                public void onAccepted(List<Permission> permissions) {
                                    if (dialogPhotoVideo == null) {
                                        dialogPhotoVideo = new DialogPhotoVideo(NewDailyActivity.this,
                                                new DialogPhotoVideo.CallBack() {
                                                    @Override
                                                    public void callback(int form) {
                                                        try {
                                                            if (form == 0) {
                                                                Intent mediaIntent =
                                                                        new Intent(NewDailyActivity.this,
                                                                                MyVideoActivity.class);
                                                                mediaIntent.putExtra(
                                                                        "video_path",
                                                                        AppConstants.AppSecrets.videoPath);
                                                                startActivityForResult(mediaIntent, 1003);
                                                                overridePendingTransition(R.anim.slide_in_bottom,
                                                                        R.anim.slide_out_top);
                                                            } else if (form == 1) {
                                                                mPresenter.openGallery(selectList);
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                });
                                    }
                                    dialogPhotoVideo.show();
                                }

                                @Override
                                public void onRefusedForever(List<Permission> refused, List<Permission> forever) {
                                    PermissionHelper.handleRefused(this, refused, forever);
                                }

                                // A plain denial gives no feedback and shows no chooser. Only a
                                // permanent refusal is passed to PermissionHelper.
                                @Override
                                public void onDenied(List<Permission> permissions) {
                                }
                            });
        }
    };

    /**
     * Ties the voice panel to the keyboard. It shows when the keyboard shows. When the keyboard
     * hides, the panel hides too and both popups close, so they are not left floating without
     * their anchor.
     */
    private void SoftKeyBoardListener() {
        KeyboardWatcher.attach(this, new KeyBoardListener() {
            @Override
            public void keyBoardHide(int height) {
                Logger.d("====================keyBoardHide");
                try {
                    if (softInflateView != null) {
                        softInflateView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(softInflateView, View.GONE);
                    }
                    closePopWindow();
                    closePopWindowLoadindClose();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void keyBoardShow(int height) {
                try {
                    if (softInflateView != null) {
                        softInflateView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(softInflateView, View.VISIBLE);
                    }
                    if (ll_voice_turn_text != null) {
                        ll_voice_turn_text.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(ll_voice_turn_text, View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //隐藏软键盘
    public void hideInput() {
        InputMethodManager inputManager = (InputMethodManager) NewDailyActivity.this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window has a decor view. In that case nothing is
        // hidden and the panel keeps its state.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            if (softInflateView != null) {
                softInflateView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(softInflateView, View.GONE);
            }
        }
    }

    /**
     * Uses hideSoftInputFromWindow's return value as the test. If the keyboard was showing, the
     * hide succeeds and it is shown again at once, so the call reports true and leaves the
     * keyboard visible. Otherwise it returns false and changes nothing.
     */
    public boolean isSHowKeyboard(Context context, View v) {
        InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // 隐藏软键盘，隐藏成功，打开软键盘
        if (inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0)) {
            inputManager.showSoftInput(v, 0);
            return true;
        } else
            return false;
    }

    /**
     * Checks run in a fixed order and stop at the first failure with its own toast: a task must be
     * chosen when the selector is visible, the text must not be empty, and no upload may still be
     * running.
     */
    private boolean checkRequest() {
        if (tvProjectSelect.getVisibility() == View.VISIBLE && taskListBean == null) {  //工程节点为空
            CustomerToast.showShortToast(this, getString(R.string.empty_engineering_project));
            return false;
        }
        if (StringUtils.isEmpty(etProjectInfo.getText().toString())) { //工程信息为空
            CustomerToast.showShortToast(this, getString(R.string.empty_project_info));
            return false;
        }
        if (!uploadComplete) {  //文件正在上传
            CustomerToast.showShortToast(this, getString(R.string.uncomplete_upload_pic_video_audio));
            return false;
        }
        return true;
    }

    /**
     * Every field of dailyWeather is read from weatherBean, set by weatherBack; they stay empty
     * until it has arrived.
     */
    private NewDailyRequest createNewDailyRequest() {
        NewDailyRequest request = new NewDailyRequest();
        request.areaCode = areaCode;
        request.dailyDate = isDailyDate.getValue();
        request.dailyAppletsShow = tvOwnerVisible.isSelected() ? 1 : 0;
        request.itemList = new ArrayList<>();
        // itemList has one of two shapes. With the selector visible it holds one item with the
        // chosen task's uid, name and text, or stays empty if no task is set. With the selector
        // hidden it holds one item with only the text, and any last task kept from the tree is not
        // sent.
        if (tvProjectSelect.getVisibility() == View.VISIBLE) {
            if (taskListBean != null) {
                TaskListBean TaskListBean = new TaskListBean();
                TaskListBean.taskUid = taskListBean.taskUid;
                TaskListBean.taskName = taskListBean.taskName;
                TaskListBean.taskContent = etProjectInfo.getText().toString();
                request.itemList.add(TaskListBean);
            }
        } else {
            TaskListBean TaskListBean = new TaskListBean();
            TaskListBean.taskContent = etProjectInfo.getText().toString();
            request.itemList.add(TaskListBean);
        }
        // The same text is sent both as the daily content and inside the item.
        request.dailyContent = etProjectInfo.getText().toString();
        // 天气
        WeatherInfoBean weatherInfoBean = new WeatherInfoBean();
        if (weatherBean != null) {
            weatherInfoBean.cityName = weatherBean.city;
            weatherInfoBean.temMax = weatherBean.high;
            weatherInfoBean.temMin = weatherBean.low;
            weatherInfoBean.weaDesc = weatherBean.text_day;
        }
        request.dailyWeather = weatherInfoBean;
        //固定内容
        request.dailyTemplate = "EGDT2";
        request.projectUid = uid;
        return request;
    }

    /**
     * Opens a date picker seeded from the current selector value when it splits into three parts,
     * each of which must parse as an integer. Otherwise the picker starts at today. The fast-click
     * guard drops repeated taps.
     */
    @OnClick(R.id.daily_date)
    public void clickDailyDate(ItemSelect select) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        String value = select.getValue();
        String[] values = value.split("-");
        if (values.length == 3) {
            PickerDialogs.showDatePicker(this, Integer.valueOf(values[0]), Integer.valueOf(values[1]),
                    Integer.valueOf(values[2]), new DatePicker.OnDatePickedListener() {
                        @Override
                        public void onDatePicked(String year, String month, String day) {
                            // The date is built from the picker's strings as given. It replaces
                            // the selector value and is also inserted into the text as a
                            // non-editable object.
                            String date = String.format("%s-%s-%s", year, month, day);
                            isDailyDate.setText(date);
                            EditObject editObject = new EditObject();
                            editObject.editable = false;
                            editObject.setContent(date);
                            etProjectInfo.insertFixed(editObject, true);
                        }
                    });
        } else {
            PickerDialogs.showDatePicker(this, TimeUtils.getYear(), TimeUtils.getMonth(), TimeUtils.getDay(),
                    new DatePicker.OnDatePickedListener() {
                        @Override
                        public void onDatePicked(String year, String month, String day) {
                            String date = String.format("%s-%s-%s", year, month, day);
                            isDailyDate.setText(date);
                            EditObject editObject = new EditObject();
                            editObject.editable = false;
                            editObject.setContent(date);
                            etProjectInfo.insertFixed(editObject, true);
                        }
                    });
        }
    }

    /**
     * The first tap with no cached tree loads it, passing true as the second argument. Later taps
     * reopen the dialog from the cache with no bean and keepDraftList false, so the template is
     * not loaded again.
     */
    @OnClick(R.id.engineering_project_select)
    public void clickEngineeringProject(View engineering_project_select) {
        if (FastClickUtils.isFastClick()) {
            return;
        }

        if (taskListBeans == null) {
            EngineeringTreeRequest request = new EngineeringTreeRequest();
            request.projectUid = uid;
            mPresenter.loadEngineeringTree(request, true, true, true);
        } else {
            engineeringTreeBack(null, true, false);
        }
    }

    /**
     * Toggles the owner-visible flag read by createNewDailyRequest, behind the fast-click guard.
     */
    @OnClick(R.id.is_let_owner_see)
    public void clickIsLetOwnerSee() {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        tvOwnerVisible.setSelected(!tvOwnerVisible.isSelected());
    }

    /**
     * Opens the voice list with the current recordings. The edited list comes back as result 1002
     * and replaces dailyVoiceBeanList.
     */
    @OnClick(R.id.ll_listen_voice)
    public void clickToListenVoice() {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(this, VoiceListActivity.class);
        intent.putExtra("params_type", 0);
        intent.putParcelableArrayListExtra("params_data", dailyVoiceBeanList);
        startActivityForResult(intent, 1002);
    }

    public EngineeringTreeBean.TaskListBean taskListBean;
    public DialogProjectList dialogProjectList;
    public List<EngineeringTreeBean.TaskListBean> taskListBeans;

    /**
     * Flattens the task tree depth-first into its leaves, in order, and sets each leaf's taskLevel
     * to the path of parent names joined by " / ". Example: root A with child B holding leaf C
     * gives C the level "A / B", a leaf directly under A gets "A", and a top-level leaf gets null.
     * The beans are changed in place.
     */
    public void analysisTree(List<EngineeringTreeBean.TaskListBean> taskListBeans,
                             List<EngineeringTreeBean.TaskListBean> taskListBeanList, String taskLevel) {
        if (taskListBeans == null || taskListBeans.isEmpty()) {
            return;
        }

        for (int i = 0; i < taskListBeans.size(); i++) {
            EngineeringTreeBean.TaskListBean bean = taskListBeans.get(i);
            if (bean.childList == null || bean.childList.isEmpty()) {
                bean.taskLevel = taskLevel;
                taskListBeanList.add(bean);
            } else {
                if (StringUtils.isEmpty(taskLevel)) {
                    analysisTree(bean.childList, taskListBeanList, bean.taskName);
                } else {
                    analysisTree(bean.childList, taskListBeanList,
                            String.format("%s / %s", taskLevel, bean.taskName));
                }
            }
        }
    }

    /**
     * @param bIsPopup 是否弹出选择工程节点层级 true：弹出；false：仅仅刷新数据
     */
    @Override
    public void engineeringTreeBack(EngineeringTreeBean bean, boolean bIsPopup, boolean keepDraftList) {

        // When keepDraftList is true, the daily template is loaded. Reopening the dialog from the
        // cache passes false, so the template is not loaded again.
        if (keepDraftList) {
            mPresenter.loadDailyTemplate();
        }  //加载日报模板

        //无工程节点项时
        if ((taskListBeans == null || taskListBeans.isEmpty()) && ((bean == null || null == bean.taskList || bean.taskList.isEmpty()))) {
            tvProjectSelect.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvProjectSelect, View.GONE);
            itemProjectInput.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(itemProjectInput, View.VISIBLE);
            if (bean != null) {
                taskListBean = new EngineeringTreeBean.TaskListBean();
                taskListBean.taskUid = bean.lastTaskUid;
                taskListBean.taskName = bean.lastTaskName;
            }
            return;
        }

        // Reaching here with no cache means the branch above did not return, so bean is non-null
        // with tasks. The cache is built once and preselects the last-used task, and later beans
        // do not rebuild it.
        if (taskListBeans == null) {
            taskListBeans = new ArrayList<>();
            tvProjectSelect.setText(bean.lastTaskName);
            taskListBean = new EngineeringTreeBean.TaskListBean();
            taskListBean.taskUid = bean.lastTaskUid;
            taskListBean.taskName = bean.lastTaskName;

            analysisTree(bean.taskList, taskListBeans, null);
        }

        // The dialog is created once. Its callback saves the selector's previous text in
        // tvProjectSelectText before overwriting it, so an insert-limit event can restore it. It
        // then adds the task name to the text as a pending object and refreshes the submit hint.
        if (dialogProjectList == null) {
            dialogProjectList = new DialogProjectList(this, new DialogProjectList.CallBack() {
                @Override
                public void callback(EngineeringTreeBean.TaskListBean item) {
                    taskListBean = item;
                    //保存选择项
                    tvProjectSelectText = tvProjectSelect.getValue();
                    tvProjectSelect.setText(item.taskName);
                    EditObject editObject = new EditObject();

                    editObject.setContent(item.taskName);

                    editObject.editable = false;
                    etProjectInfo.insertPending(editObject, true);
                    // 更新提交按钮状态
                    if (etProjectInfo.length() > 1 && tvProjectSelect.getTextLength() > 0) {
                        tv_submit.setBackgroundResource(R.drawable.drawable_fe6a30_90);
                    } else {
                        tv_submit.setBackgroundResource(R.drawable.bg_d9_top_90);
                    }
                }
            });
        }

        // Hides the keyboard first so the dialog is not covered by the voice panel.
        if (bIsPopup) {
            hideInput();
            dialogProjectList.show(taskListBeans);
        }
    }

    /**
     * Selector text from before the last dialog pick, restored by onGetMessage when the text field
     * rejects the inserted task name.
     */
    public String tvProjectSelectText;
    /**
     * Label list shown in the voice panel, replaced by getLabelQueryBack.
     */
    public List<CommonTagTitle> dataListCommonLabel = new ArrayList<>();
    public List<CommonwordsQuery> dataListCommonwordsQuery = new ArrayList<>();

    /**
     * Submits in stages: a task must be chosen when the selector is visible, checkRequest must
     * pass, and failed uploads lead to a confirmation. Without failures the whole selectList is
     * sent. Voice clips are always sent only if their status is 1 and they have a URL.
     */
    @OnClick(R.id.submit)
    public void clickSubmit(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }

        //未选择工程节点则提示
        if (tvProjectSelect.getVisibility() == View.VISIBLE && tvProjectSelect.getTextLength() <= 0) {
            CustomerToast.showShortToast(this, getString(R.string.create_schedule_or_add_project_phase));
            return;
        }

        if (checkRequest()) {
            //判断是否有上传失败的文件
            int message = 0;
            // 0 means no failure. Android resource ids are never 0, so any chosen string id is
            // non-zero. Failed photos or videos and failed voice clips together choose the
            // combined wording, and either kind alone chooses its own.
            int title = 0;
            if (!mMapPicFail.isEmpty() && !mMapVoiceFail.isEmpty()) {
                title = R.string.upload_fail_pic_video_audio;
                message = R.string.continue_post_for_fail_upload_pic_video_audio;
            } else if (!mMapPicFail.isEmpty()) {
                title = R.string.upload_fail_pic_video;
                message = R.string.continue_post_for_fail_upload_pic_video;
            } else if (!mMapVoiceFail.isEmpty()) {
                title = R.string.upload_fail_audio;
                message = R.string.continue_post_for_fail_upload_audio;
            }
            //筛选上传成功的语音
            List<DailyVoiceBean> listVoice = new ArrayList<>();
            for (int i = 0; i < dailyVoiceBeanList.size(); i++) {
                if (dailyVoiceBeanList.get(i).uploadStatus == 1
                        && !TextUtils.isEmpty(dailyVoiceBeanList.get(i).getUrlPath())) {
                    listVoice.add(dailyVoiceBeanList.get(i));
                }
            }

            if (title == 0) {
                mPresenter.submitNewDaily(createNewDailyRequest(), selectList, listVoice);
                return;
            }

            // On confirm, only grid files with status 1 are sent, so failed ones are left out.
            // Pending ones cannot occur here because checkRequest requires uploads to be complete.
            DialogUtils.showConfirmDialog(this, getString(title), getString(message), null,
                    new MultiClickListener() {
                        @Override
                        public void onMultiClick(View v) {
                            //过滤掉失败的文件
                            List<UploadFileBean> listPicSuccess = new ArrayList<>();
                            for (int i = 0; i < selectList.size(); i++) {
                                if (selectList.get(i).uploadStatus == 1) {
                                    listPicSuccess.add(selectList.get(i));
                                }
                            }
                            mPresenter.submitNewDaily(createNewDailyRequest(), listPicSuccess, listVoice);
                        }
                    });
        }
    }

    /**
     * Marks the result OK and always finishes. When the stored view-mode int is 0, it first opens
     * the project detail for uid and posts the finish event.
     */
    @Override
    public void pageListBack(DailyPageBean bean) {
        setResult(RESULT_OK);
        if (SpUtils.getInstance(this).getInt("brarotia_view_model") == 0) {
            Intent intent = new Intent(this, ProjectDetailActivity.class);
            intent.putExtra("params_data", uid);
            startActivity(intent);
            EventBus.getDefault().post(new TypedData(JUMP_TYPE_OR_FINISH));
        }
        finish();
    }

    // 记录开始上传的文件
    @Override
    public void startUpload(List<UploadFileAttr> uploadFileAttrs) {
        Logger.d("startUpload: " + uploadFileAttrs.size());
        if (uploadFileAttrs == null || uploadFileAttrs.isEmpty()) {
            return;
        }
        switch (uploadFileAttrs.get(0).fileType) {
            case 4:
                //类型为图片
            case 5:
                for (int i = 0; i < uploadFileAttrs.size(); i++) {
                    UploadFileBean bean = new UploadFileBean();
                    bean.fileAttr = uploadFileAttrs.get(i);
                    bean.uploadBean = null;
                    bean.uploadBeans = null;
                    bean.uploadStatus = 0; //上传中
                    //存储到Map
                    mMapAll.put(uploadFileAttrs.get(i).getKey(), bean);
                    selectList.add(bean);
                }
                // Notifies only the appended range. Example: 2 existing plus 3 new give size 5, so
                // the range is inserted at 2 with count 3. With 6 existing plus 3 new, the size
                // reaches 9 and the add cell at position 9 is removed.
                adapter.notifyItemRangeInserted(selectList.size() - uploadFileAttrs.size(), uploadFileAttrs.size());
                // A grid filled up loses its add cell, which now sits after the files.
                if (selectList.size() >= adapter.selectMax) {
                    adapter.notifyItemRemoved(selectList.size());
                }
                break;
            case 6:
                //类型为音频

                for (int i = 0; i < uploadFileAttrs.size(); i++) {
                    // Voice beans take the path of the recording just made from dailyVoiceBean, so
                    // the list can play it before the upload finishes.
                    DailyVoiceBean bean = new DailyVoiceBean();
                    bean.setFileType(uploadFileAttrs.get(i).getFileType());
                    bean.setFilePath(uploadFileAttrs.get(i).getFilePath());
                    bean.setFileTmpName(uploadFileAttrs.get(i).getFileTmpName());
                    bean.setPath(dailyVoiceBean.getPath());
                    bean.uploadStatus = 0;
                    //存储到Map
                    mMapAllVoice.put(uploadFileAttrs.get(i).getKey(), bean);
                    dailyVoiceBeanList.add(bean);
                }
                Logger.d("dailyVoiceBeanList.size:" + dailyVoiceBeanList.size());

                // The error marker reflects failures left from earlier clips, since a new batch
                // adds none.
                if (dailyVoiceBeanList != null && dailyVoiceBeanList.size() > 0) {

                    llListenVoice.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(llListenVoice, View.VISIBLE);
                    if (!mMapVoiceFail.isEmpty()) {
                        ic_error_upload.setVisibility(View.VISIBLE);
                    } else {
                        ic_error_upload.setVisibility(View.GONE);
                    }
                } else {
                    llListenVoice.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(llListenVoice, View.GONE);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Marks a failed file with status 2 and records its key as failed. The key or bean is then
     * handed to the upload thread so the grid cell or voice subscribers refresh. Unknown keys,
     * such as deleted files, are ignored.
     */
    @Override
    public void uploadFail(UploadFileAttr uploadFileAttr) {
        switch (uploadFileAttr.fileType) {
            case 4:
                //类型为图片
            case 5:
                UploadFileBean bean = mMapAll.get(uploadFileAttr.getKey());
                if (bean == null) {
                    return;
                }
                bean.fileAttr = uploadFileAttr;
                bean.uploadBean = null;
                bean.uploadBeans = null;
                bean.uploadStatus = 2;
                //上传失败的文件
                mMapPicFail.put(uploadFileAttr.getKey(), true);
                //刷新界面
                Message message = new Message();
                message.obj = uploadFileAttr.getKey();
                uploadHandler.sendMessage(message);
                break;
            case 6:
                //类型为音频
                DailyVoiceBean bean1 = mMapAllVoice.get(uploadFileAttr.getKey());
                if (bean1 == null) {
                    return;
                }

                bean1.setFilePath(uploadFileAttr.getFilePath());
                bean1.setFileType(uploadFileAttr.getFileType());
                bean1.setFileTmpName(uploadFileAttr.getFileTmpName());
                // After a failure the local path is reset to the uploaded file's path and the URL
                // cleared. The empty URL keeps this clip out of the submit list.
                bean1.setPath(uploadFileAttr.getFilePath());
                bean1.setUrlPath("");
                bean1.uploadStatus = 2;
                //上传失败的文件
                mMapVoiceFail.put(uploadFileAttr.getKey(), true);
                //刷新界面
                Message messageVoice = new Message();
                messageVoice.obj = bean1;
                messageVoice.arg1 = 1;
                uploadHandler.sendMessage(messageVoice);
                try {
                    if (dailyVoiceBeanList != null && dailyVoiceBeanList.size() > 0) {
                        llListenVoice.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(llListenVoice, View.VISIBLE);
                        // Up to three automatic retries run before the error marker is shown,
                        // using the shared reUpLoad counter described at its field.
                        if (reUpLoad > 2) {
                            if (!mMapVoiceFail.isEmpty()) {
                                ic_error_upload.setVisibility(View.VISIBLE);
                            } else {
                                ic_error_upload.setVisibility(View.GONE);
                            }
                            reUpLoad = 0;
                        } else {
                            //失败后重新上传
                            mPresenter.retryUpload(uploadFileAttr);
                            reUpLoad++;
                        }

                    } else {
                        llListenVoice.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(llListenVoice, View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            default:
                break;
        }
    }

    /**
     * Marks a finished file with status 1, stores the server's upload results on its bean and
     * clears its failure mark. Grid files are then refreshed through the upload thread. Voice
     * clips get their URL from uploadBean.addr, which submit needs to include them.
     */
    @Override
    public void uploadComplety(UploadFileAttr uploadFileAttr, UploadBean uploadBean,
                               UploadBean... uploadBeans) {
        switch (uploadFileAttr.fileType) {
            case 4:
                //类型为图片
            case 5:
                UploadFileBean bean = mMapAll.get(uploadFileAttr.getKey());
                if (bean == null) {
                    return;
                }
                bean.fileAttr = uploadFileAttr;
                bean.uploadBean = uploadBean;
                bean.uploadBeans = uploadBeans;
                bean.uploadStatus = 1;
                //上传成功的文件移除
                mMapPicFail.remove(uploadFileAttr.getKey());
                Message message = new Message();
                message.obj = uploadFileAttr.getKey();
                uploadHandler.sendMessage(message);
                break;
            case 6:
                //类型为音频
                DailyVoiceBean bean1 = mMapAllVoice.get(uploadFileAttr.getKey());
                if (bean1 == null) {
                    return;
                }

                bean1.setFilePath(uploadFileAttr.getFilePath());
                bean1.setFileTmpName(uploadFileAttr.getFileTmpName());
                bean1.setFileType(uploadFileAttr.getFileType());
                bean1.setPath(uploadFileAttr.getFilePath());
                bean1.setUrlPath(uploadBean.addr);
                bean1.uploadStatus = 1;
                //上传成功的文件移除
                mMapVoiceFail.remove(uploadFileAttr.getKey());
                Message messageVoice = new Message();
                messageVoice.obj = bean1;
                messageVoice.arg1 = 1;
                uploadHandler.sendMessage(messageVoice);

                if (dailyVoiceBeanList != null && dailyVoiceBeanList.size() > 0) {
                    llListenVoice.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(llListenVoice, View.VISIBLE);
                    //当音频错误数量为0时，不显示错误图标
                    if (!mMapVoiceFail.isEmpty()) {
                        ic_error_upload.setVisibility(View.VISIBLE);
                    } else {
                        ic_error_upload.setVisibility(View.GONE);
                    }
                } else {
                    llListenVoice.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(llListenVoice, View.GONE);
                }

                break;
            default:
                break;
        }
    }

    /**
     * The only place uploadComplete becomes true again after new media was picked.
     */
    @Override
    public void uploadCompletyAll() {
        uploadComplete = true;
    }

    public LinearLayout ll_voice_turn_text;
    public View softInflateView;

    /**
     * Keeps the weather for the submit request and shows the day icon and the low and high
     * temperatures.
     */
    @Override
    public void weatherBack(WeatherBean bean) {
        this.weatherBean = bean;
        ImageLoader.load(this, weatherBean.pic_day, ivWeather);
        tvTemperature.setText(getString(R.string.template_template, weatherBean.low, weatherBean.high));
    }

    /**
     * Puts the template into the text field with the current date and task marked. The
     * placeholders are replaced by the selector values, every occurrence of each value is found,
     * and ranges are registered for them: dates as fixed objects, tasks as pending ones. Only then
     * is the text set. Example: a 10-character date found at 3 and 20 gives ranges 3 to 13 and 20
     * to 30.
     */
    @Override
    public void getDailyTemplateBack(DailyTemplate dailyTemplate) {
        this.dailyTemplate = dailyTemplate;
        dailyTemplate.content =
                dailyTemplate.content.replace("{施工日期}", isDailyDate.getValue());
        dailyTemplate.content =
                dailyTemplate.content.replace("{工程节点}", tvProjectSelect.getValue());
        // Empty values are skipped, because indexOf of an empty string matches at every index and
        // readWord would record a position for each character.
        if (isDailyDate.getValue() != null && !TextUtils.isEmpty(isDailyDate.getValue())) {
            readWord(dailyTemplate.content, isDailyDate.getValue(), 0, 0);
        }
        if (tvProjectSelect.getValue() != null && !TextUtils.isEmpty(tvProjectSelect.getValue())) {
            readWord2(dailyTemplate.content, tvProjectSelect.getValue(), 0, 0);
        }

        //标记模板中的日期
        for (int i = 0; i < startPostions.size(); i++) {
            EditObject editObject = new EditObject();
            editObject.setContent(isDailyDate.getValue());
            String title = editObject.getContent();
            editObject.startIndex = startPostions.get(i);
            editObject.endIndex = startPostions.get(i) + title.length();
            etProjectInfo.insertFixed(editObject, false);
        }
        //标记模板中的工程节点
        for (int i = 0; i < startPostionsTask.size(); i++) {
            EditObject editObject = new EditObject();
            editObject.setContent(tvProjectSelect.getValue());
            String title = editObject.getContent();
            editObject.startIndex = startPostionsTask.get(i);
            editObject.endIndex = startPostionsTask.get(i) + title.length();
            etProjectInfo.insertPending(editObject, false);
        }

        etProjectInfo.setText(dailyTemplate.content);
    }

    /**
     * Index of the highlighted label, -1 until the first tap.
     */
    public int currentPosition = -1;

    /**
     * Labels arriving is what builds the voice panel and recognizer, so push-to-talk exists only
     * after this callback.
     */
    @Override
    public void getLabelQueryBack(List<CommonTagTitle> datas) {
        this.dataListCommonLabel = datas;
        initInflateLayoutVoice();
    }

    /**
     * Closes the loading popup opened when the label was selected, then lists the words under the
     * same anchor.
     */
    @Override
    public void getCommonwordsQueryRequestBack(List<CommonwordsQuery> datas) {
        this.dataListCommonwordsQuery = datas;
        closePopWindowLoadindClose();
        showPopWindow(ll_common_tip, dataListCommonwordsQuery);
    }

    /**
     * Only successful results are handled. 1001 brings picked media, 1002 the edited voice list
     * and 1003 a recorded video. Both media branches clear uploadComplete before handing files to
     * the presenter, which blocks submitting until uploads finish.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001: {
                    uploadComplete = false;
                    ic_record.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    mPresenter.addLocalMedia(result);
                    break;
                }
                case 1002: {
                    // The returned list replaces the old one outright. The key map and the failure
                    // map are rebuilt from it, failures being the beans with status 2.
                    dailyVoiceBeanList = data.getParcelableArrayListExtra("params_data");
                    mMapAllVoice.clear();
                    for (int i = 0; i < dailyVoiceBeanList.size(); i++) {
                        mMapAllVoice.put(dailyVoiceBeanList.get(i).getKey(), dailyVoiceBeanList.get(i));
                    }
                    if (dailyVoiceBeanList.size() > 0) {
                        llListenVoice.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(llListenVoice, View.VISIBLE);
                        mMapVoiceFail = null;
                        mMapVoiceFail = new ConcurrentHashMap<>();
                        for (int i = 0; i < dailyVoiceBeanList.size(); i++) {
                            if (dailyVoiceBeanList.get(i).uploadStatus == 2) {
                                mMapVoiceFail.put(dailyVoiceBeanList.get(i).getKey(), true);
                            }
                        }
                        if (!mMapVoiceFail.isEmpty()) {
                            ic_error_upload.setVisibility(View.VISIBLE);
                        } else {
                            ic_error_upload.setVisibility(View.GONE);
                        }
                    } else {
                        mMapVoiceFail = null;
                        mMapVoiceFail = new ConcurrentHashMap<>();
                        llListenVoice.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(llListenVoice, View.GONE);
                        ic_error_upload.setVisibility(View.GONE);
                    }
                    break;
                }
                case 1003: {
                    String videoPath = data.getStringExtra("video_path");
                    String videoType = data.getStringExtra("video_type");
                    // The video is used only if the returned path is non-empty and
                    // Analytics.exists reports it present. Otherwise nothing changes and
                    // uploadComplete keeps its value.
                    if (!StringUtils.isEmpty(videoPath) && Analytics.exists(videoPath)) {
                        uploadComplete = false;
                        adapter.notifyDataSetChanged();
                        List<LocalMedia> localMedias = new ArrayList<>();
                        LocalMedia result = new LocalMedia();
                        result.setPath(videoPath);
                        result.setPictureType(videoType);
                        localMedias.add(result);
                        mPresenter.addLocalMedia(localMedias);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Clears the reference after dismissing, so the next showPopWindow starts fresh and repeated
     * closes do nothing.
     */
    private void closePopWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    private void closePopWindowLoadindClose() {
        if (popupWindowLoading != null) {
            popupWindowLoading.dismiss();
            popupWindowLoading = null;
        }
    }

    public PopupWindow popupWindow = null;
    public PopupWindow popupWindowLoading = null;

    /**
     * Inflates a list of common words and shows it full width under the anchor. With a null list
     * the list view has no adapter. Touches outside can dismiss it.
     */
    private void showPopWindow(View view, List<CommonwordsQuery> stringArray) {
        View contentView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dropdownlist_popupwindow, null, false);
        ListView listView = contentView.findViewById(R.id.listView);

        if (stringArray != null) {
            listView.setAdapter(new XCDropDownListAdapter(this, stringArray));
        }
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.white));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view);
        VdsAgent.showAsDropDown(popupWindow, view);
    }

    /**
     * The ImageView's background must be an AnimationDrawable for the cast and frame animation to
     * work. Any earlier loading popup is dismissed first, so only one is shown.
     */
    private void showPopWindowLoading(View view) {
        View contentView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.customprogressdialog, null, false);
        ImageView loadingImageView = contentView.findViewById(R.id.loadingImageView);


        //通过ImageView拿到背景显示给帧动画
        AnimationDrawable background = (AnimationDrawable) loadingImageView.getBackground();
        //启动帧动画
        background.start();
        closePopWindowLoadindClose();
        popupWindowLoading = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowLoading.setOutsideTouchable(true);
        popupWindowLoading.showAsDropDown(view);
        VdsAgent.showAsDropDown(popupWindowLoading, view);
    }

    /**
     * Stops any recording and its animations, then clears and quits the upload looper before the
     * base cleanup. Removing callbacks first means queued refreshes do not run against a finishing
     * screen.
     */
    @Override
    public void onDestroy() {
        //停止正在录音
        try {
            if (sRecognizer != null) {
                sRecognizer.cancel();
                sRecognizer.destroy();
            }
            if (lottieAnimationViewRight != null && lottieAnimationViewLeft != null) {
                lottieAnimationViewRight.cancelAnimation();
                lottieAnimationViewLeft.cancelAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        uploadHandler.removeCallbacksAndMessages(null);
        uploadHandler.getLooper().quitSafely();
        super.onDestroy();
    }

    /**
     * EventBus delivers these on the main thread. Type 2 carries a file attribute to upload again,
     * and the two limit events come from the text field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onGetMessage(TypedData data) {
        switch (data.type) {
            case 2: {
                UploadFileAttr uploadFileAttr = (UploadFileAttr) data.data;
                Logger.d("uploadVoice.getKey():uploadFileAttr.getKey() " + uploadFileAttr.getKey());
                mPresenter.retryUpload(uploadFileAttr);
                break;
            }
            case CopyOfREditText.EVENT_LIMIT_REACHED: {
                // 输入达到字数上限
                if (!isPressVoice) {
                    CustomerToast.showShortToast(this, "最多只能输入300个字");
                } else {
                    CustomerToast.showShortToast(this, "文字录入已达上限，已暂停文字转译");
                    isPressVoice = false;
                }
                break;
            }
            case CopyOfREditText.EVENT_INSERT_LIMIT_REACHED: {
                // The text field refused the task name, so the selector goes back to the text
                // saved before the pick.
                tvProjectSelect.setText(tvProjectSelectText);
                break;
            }
        }
    }

    /**
     * Start offsets of the date and task values in the template, filled by readWord and readWord2
     * and read by getDailyTemplateBack. They are not cleared between templates.
     */
    public List<Integer> startPostions = new ArrayList<>();
    public List<Integer> startPostionsTask = new ArrayList<>();

    /**
     * Records each occurrence recursively. Each search restarts one character after the last
     * match, so overlapping matches are found too. Example: "a-b a-b" searched for "a-b" records 0
     * and then 4, and the recursion depth equals the match count plus one.
     */
    private void readWord(String content, String date, int fromIndex, int count) {
        int start = content.indexOf(date, fromIndex);
        if (start != -1) {
            startPostions.add(start);
            readWord(content, date, start + 1, count + 1);
        }
    }

    /**
     * Same search as readWord, writing task positions into startPostionsTask.
     */
    private void readWord2(String content, String task, int fromIndex, int count) {
        int start = content.indexOf(task, fromIndex);
        if (start != -1) {
            startPostionsTask.add(start);
            readWord2(content, task, start + 1, count + 1);
        }
    }

    //=================================================弹出框内容======================================================


    public class XCDropDownListAdapter extends BaseAdapter {

        public Context mContext;
        public LayoutInflater inflater;
        public List<CommonwordsQuery> mData;

        /**
         * Adapter for the common-words popup. It keeps the list it is given and reads it directly
         * in getCount and getView.
         */
        public XCDropDownListAdapter(Context context, List<CommonwordsQuery> stringArray) {
            super();
            this.mContext = context;
            this.mData = stringArray;
            inflater = LayoutInflater.from(this.mContext);
        }

        /**
         * Closes the outer class's common-words popup and clears its reference, like the outer
         * closePopWindow.
         */
        private void closePopWindow() {
            if (NewDailyActivity.this.popupWindow != null) {
                NewDailyActivity.this.popupWindow.dismiss();
                NewDailyActivity.this.popupWindow = null;
            }
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int arg0) {
            // Returns null for every position. getView reads mData directly.
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        /**
         * Reuses rows through the ListItemView holder stored as the view tag. Tapping a row puts
         * that word into the text field as an object and closes the popup.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ListItemView listItemView = null;
            if (convertView == null) {
                // 获取list_item布局文件的视图
                convertView = inflater.inflate(R.layout.dropdown_list_item, null);

                listItemView = new ListItemView();
                // 获取控件对象
                listItemView.tv = convertView.findViewById(R.id.tv);
                listItemView.layout = convertView.findViewById(R.id.layout_container);
                // 设置控件集到convertView
                convertView.setTag(listItemView);
            } else {
                listItemView = (ListItemView) convertView.getTag();
            }

            // 设置文字
            listItemView.tv.setText(mData.get(position).content);
            final String text = mData.get(position).content;
            listItemView.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    EditObject editObject = new EditObject();
                    editObject.setContent(text);
                    etProjectInfo.setObject(editObject);
                    closePopWindow();
                }
            });
            return convertView;
        }


    }

    /**
     * Row holder for the common-words popup. The private constructor still lets the enclosing
     * class create it, since Java gives outer classes access to private members of nested ones.
     */
    public static class ListItemView {
        // 自定义控件集合
        public LinearLayout layout;
        public TextView tv;

        private ListItemView() {
        }
    }
}
