/*
 * Screen for writing a new daily log for a project. On start it reads the project uid and area
 * code from the intent and asks the presenter for the weather, which fills the header. The first
 * tap on the project selector loads the task tree, flattens it to leaf tasks labelled with their
 * parent path and offers them in a dialog; if there are no tasks, it switches to a typed project
 * name. Picked photos upload through the presenter while uploadComplete is false. Submit
 * validates, then pushes the request with the uploaded images, and pageListBack closes the screen
 * with RESULT_OK.
 */
package com.brarotia.insite.ui.main.project.daily;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.picasso.PicassoUtil;
import com.common.utils.StringUtils;
import com.common.utils.TimeUtil;
import com.common.utils.WindowUtil;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.daily.DailyPageBean;
import com.brarotia.insite.domain.main.project.daily.EngineeringTreeBean;
import com.brarotia.insite.domain.main.project.daily.EngineeringTreeRequest;
import com.brarotia.insite.domain.main.project.daily.NewDailyRequest;
import com.brarotia.insite.domain.main.project.daily.TaskListBean;
import com.brarotia.insite.domain.main.project.daily.WeatherBean;
import com.brarotia.insite.domain.main.project.daily.WeatherInfoBean;
import com.brarotia.insite.domain.main.project.daily.WeatherRequest;
import com.brarotia.insite.domain.upload.UploadBean;
import com.brarotia.insite.domain.upload.UploadImgBean;
import com.brarotia.insite.mvp.control.main.project.daily.NewDailyControl;
import com.brarotia.insite.mvp.impl.main.project.daily.NewDailyPresentImpl;
import com.brarotia.insite.mvp.model.main.order.ReUploadModel;
import com.brarotia.insite.toast.MyToast;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.order.adapter.GridImageAdapter;
import com.brarotia.insite.ui.main.project.daily.dialog.DialogProjectList;
import com.brarotia.insite.widget.recycler.GridItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增日志
 *
 */
public class NewDailyActivity extends BrarotiaActivity<NewDailyPresentImpl> implements NewDailyControl.MyView {
    @BindView(R.id.date)
    TextView tvDate;
    @BindView(R.id.img_weather)
    ImageView ivWeather;
    @BindView(R.id.temperature)
    TextView tvTemperature;
    @BindView(R.id.engineering_project_select)
    TextView tvProjectSelect;
    @BindView(R.id.engineering_project_input)
    EditText etProjectInput;
    @BindView(R.id.project_info_length)
    TextView tvInfoLength;
    @BindView(R.id.project_info)
    EditText etProjectInfo;
    @BindView(R.id.recycler)
    RecyclerView rvRecycler;
    @BindView(R.id.the_other_work)
    EditText etOtherWork;
    @BindView(R.id.check_box)
    CheckBox cbOwnerVisible;

    /**
     * Grid adapter over selectList, limited to nine images in initView.
     */
    private GridImageAdapter adapter;
    /**
     * Images whose upload finished, each pairing local media with its upload result;
     * uploadComplety grows it and submit sends it with the log.
     */
    private List<UploadImgBean> selectList = new ArrayList<>();

    DialogProjectList dialogProjectList;


    /**
     * Leaf tasks flattened from the project tree; while null, a selector click fetches the tree
     * from the presenter.
     */
    List<EngineeringTreeBean.TaskListBean> taskListBeans;
    /**
     * Task picked in the dialog; checkRequest requires it while the selector is the visible
     * project field.
     */
    EngineeringTreeBean.TaskListBean taskListBean;

    String uid, areaCode;
    /**
     * Last weather reply; if it is still null at submit, the log carries an empty weather object.
     */
    WeatherBean weatherBean;
    //标记当前是否全部上传完成
    boolean uploadComplete = true;

    /**
     * 添加照片(选择)
     */
    private GridImageAdapter.onAddPicClickListener mOnAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Delegates picking to the presenter, passing the images already uploaded.
            mPresenter.selectImage(selectList);

        }


    };

    @Override
    public int getLayoutRes() {
        return R.layout.activity_new_daily;
    }

    @Override
    public void initPresent() {
        this.mPresenter = new NewDailyPresentImpl();
    }

    @Override
    public void initView() {
        // Relies on initPresent having created mPresenter; the presenter receives this view and an
        // upload model.
        mPresenter.initPresenter(this, new ReUploadModel(this));
        setTitleText(R.string.photo_site);

        // Three columns, matching the span count given to the spacing decoration below.
        rvRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        rvRecycler.addItemDecoration(new GridItemDecoration(3, (int) getResources().getDimension(R.dimen.dp_12), false));
        adapter = new GridImageAdapter(this, mOnAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(9);
        rvRecycler.setAdapter(adapter);

        // Shows the description's character count through the d_300 string before any typing; the
        // watcher below refreshes it after each edit.
        tvInfoLength.setText(getString(R.string.d_300, etProjectInfo.getText().toString().length()));
        etProjectInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvInfoLength.setText(getString(R.string.d_300, s.toString().length()));
            }
        });
    }

    @Override
    public void initData() {
        // The project uid is used for the task tree request and for the submitted log; the area
        // code drives the weather lookup and is also stored on the log.
        uid = getIntent().getStringExtra("params_data");
        areaCode = getIntent().getStringExtra("params_area1");

        WeatherRequest request = new WeatherRequest();
        request.districtId = areaCode;
        mPresenter.weather(request);

        // Header shows today's device date in year.month.day form.
        tvDate.setText(TimeUtil.getCurrentTime("yyyy.MM.dd"));
    }

    @Override
    public void pageListBack(DailyPageBean dailyPageBean) {
        // The push succeeded, so the caller gets RESULT_OK and this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void weatherBack(WeatherBean weatherBean) {
        this.weatherBean = weatherBean;
        // Loads the daytime weather icon and fills the temperature line with the low first, then
        // the high.
        PicassoUtil.loadBitmap(this, weatherBean.pic_day, ivWeather);
        tvTemperature.setText(getString(R.string.template_template, weatherBean.low, weatherBean.high));
    }

    @Override
    public void engineeringTreeBack(EngineeringTreeBean engineeringTreeBean) {
        // Called with a fresh reply and also with null on repeat clicks, so the cached list is
        // checked first. Only when neither the cache nor the reply holds tasks does the screen
        // fall back to a typed project name. The selector is then hidden, so it cannot be clicked
        // again.
        if ((taskListBeans == null || taskListBeans.isEmpty()) && (engineeringTreeBean == null || engineeringTreeBean.taskList == null || engineeringTreeBean.taskList.isEmpty())) {
            tvProjectSelect.setVisibility(View.GONE);
            etProjectInput.setVisibility(View.VISIBLE);
            WindowUtil.showKeyboard(etProjectInput);
        } else {
            // Flattens only once; later calls with null reuse the cached leaves.
            if (taskListBeans == null) {
                taskListBeans = new ArrayList<>();
                //解析树结构
                analysisTree(engineeringTreeBean.taskList, taskListBeans, null);
            }

            // The dialog is created on first use and reused; its callback records the chosen task
            // and shows its name in the selector.
            if (dialogProjectList == null) {
                dialogProjectList = new DialogProjectList(this, new DialogProjectList.CallBack() {
                    @Override
                    public void callback(EngineeringTreeBean.TaskListBean taskListBean) {
                        NewDailyActivity.this.taskListBean = taskListBean;
                        tvProjectSelect.setText(taskListBean.taskName);
                    }
                });
            }
            dialogProjectList.show(taskListBeans);
        }
    }

    @OnClick(R.id.engineering_project_select)
    public void clickEngineeringProject(View v) {
        // The first click fetches the tree, and the reply arrives in engineeringTreeBack; later
        // clicks call that method with null to reopen the dialog from the cache.
        if (taskListBeans == null) {
            EngineeringTreeRequest request = new EngineeringTreeRequest();
            request.projectUid = uid;
            mPresenter.engineeringTree(request);
        } else {
            engineeringTreeBack(null);
        }
    }

    @OnClick(R.id.submit)
    public void clickSubmit(View v) {
        // Nothing is sent when validation fails; checkRequest has already shown the toast.
        if (checkRequest()) {
            //触发上传操作
            mPresenter.dailyPush(createNewDailyRequest(), selectList);
        }
    }

    @Override
    public void uploadComplety(LocalMedia localMedia, UploadBean uploadBean) {
        // Called for each finished upload; the new entry joins selectList, which is sent with the
        // request on submit.
        UploadImgBean uploadImgBean = new UploadImgBean();
        uploadImgBean.localMedia = localMedia;
        uploadImgBean.uploadBean = uploadBean;
        selectList.add(uploadImgBean);
        //触发刷新
        adapter.notifyItemInserted(selectList.size());
    }

    @Override
    public void uploadCompletyAll() {
        // Clears the pending flag set in onActivityResult so checkRequest lets submit through.
        uploadComplete = true;
    }

    /**
     * Depth-first walk that adds only leaf tasks to resultList. It writes into each leaf's
     * taskLevel its ancestors' names joined by " / ", or null for a top-level leaf. Example: roots
     * D (a leaf) and A, where A holds B and B holds leaf C, give [D with null, C with "A / B"].
     */
    public void analysisTree(List<EngineeringTreeBean.TaskListBean> taskList,
                             List<EngineeringTreeBean.TaskListBean> resultList,
                             String taskLevel) {
        if (taskList == null || taskList.isEmpty()) return;
        for (int i = 0; i < taskList.size(); i++) {
            EngineeringTreeBean.TaskListBean bean = taskList.get(i);
            if (bean.childList == null || bean.childList.isEmpty()) {
                bean.taskLevel = taskLevel;
                resultList.add(bean);
            } else {
                // At the top level the path is still empty, so the first ancestor's name becomes
                // the path with no separator.
                if (StringUtils.isEmpty(taskLevel)) {
                    analysisTree(bean.childList, resultList, bean.taskName);
                } else {
                    analysisTree(bean.childList, resultList, String.format("%s / %s", taskLevel, bean.taskName));
                }

            }
        }
    }

    /**
     * The visible project field must be filled: typed text for the input, a dialog choice for the
     * selector. Submitting is also refused while picked images are still uploading.
     */
    private boolean checkRequest() {
        if (etProjectInput.getVisibility() == View.VISIBLE) {
            if (StringUtils.isEmpty(etProjectInput.getText().toString())) {
                MyToast.showCustomerToastShot(this, getString(R.string.empty_engineering_project));
                return false;
            }
        }else if (tvProjectSelect.getVisibility() == View.VISIBLE) {
            if (taskListBean == null) {
                MyToast.showCustomerToastShot(this, getString(R.string.empty_engineering_project));
                return false;
            }
        }

        if (!uploadComplete) {
            MyToast.showCustomerToastShot(this, getString(R.string.uncomplete_upload));
            return false;
        }
        return true;
    }

    /**
     * 请求对象创建
     */
    private NewDailyRequest createNewDailyRequest() {
        NewDailyRequest request = new NewDailyRequest();
        request.areaCode = areaCode;
        // The owner-visibility checkbox is sent as 1 or 0.
        request.dailyAppletsShow = cbOwnerVisible.isChecked() ? 1 : 0;
        request.itemList = new ArrayList<>();
        // Adds one task item once checkRequest has passed: the selected task with its uid, or in
        // typed mode the typed name with no uid. In both cases the description becomes the item's
        // content.
        if (tvProjectSelect.getVisibility() == View.VISIBLE) {
            if (taskListBean != null) {
                TaskListBean bean = new TaskListBean();
                bean.taskUid = taskListBean.taskUid;
                bean.taskName = taskListBean.taskName;
                bean.taskContent = etProjectInfo.getText().toString();
                request.itemList.add(bean);
            }
        }else {
            TaskListBean bean = new TaskListBean();
            bean.taskName = etProjectInput.getText().toString();
            bean.taskContent = etProjectInfo.getText().toString();
            request.itemList.add(bean);
        }
        // The description is also sent as the log's own content.
        request.dailyContent = etProjectInfo.getText().toString();
        // Remarks are set only when something was typed; otherwise the request keeps its default.
        if (!StringUtils.isEmpty(etOtherWork.getText().toString())) {
            request.dailyRemarks = etOtherWork.getText().toString();
        }
        // The weather object is always attached, but its fields stay unset if no weather reply has
        // arrived.
        WeatherInfoBean weatherInfoBean = new WeatherInfoBean();
        if (weatherBean != null) {
            weatherInfoBean.cityName = weatherBean.city;
            weatherInfoBean.temMax = weatherBean.high;
            weatherInfoBean.temMin = weatherBean.low;
            weatherInfoBean.weaDesc = weatherBean.text_day;
        }
        request.dailyWeather = weatherInfoBean;
        // Fixed template code sent with every new log.
        request.dailyTemplate = "EGDT2";
        request.projectUid = uid;
        return request;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 1001 is handled; any other result is ignored.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // Marks uploads as pending before they start, so submit is refused until
                    // uploadCompletyAll; the picked media then go to the presenter.
                    case 1001: {
                        //图片选择页面回调
                        uploadComplete = false;
                        adapter.notifyDataSetChanged();

                        //触发上传流程
                        mPresenter.upload(PictureSelector.obtainMultipleResult(data));
                    }
                    break;
                }
                break;
        }
    }

}
