/*
 * Binds the project-info form views of a screen with ButterKnife and moves data between them and a
 * NewProjectRequest. showRequest or fillFromDetail fill the form. buildRequest copies the fields
 * back into the request, together with the side state held here (statusCode, location, adInfo,
 * coverImage and the manager chips), and validateInput checks the required fields first. The cover
 * image moves through showCoverImage, showLoading, then hideLoading or onUploadSuccess. Only
 * onUploadSuccess stores the address in coverImage that buildRequest saves. Address and manager
 * picking start other activities with request codes 1003 and 1002, and public setters such as
 * setAdInfo, setLocation and addProjectManager take their results.
 */
package com.brarotia.insite.ui.main.standard.project.util;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.model.LatLng;
import com.brarotia.insite.widget.FilterTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.brarotia.base.log.Logger;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.communicate.UsersBean;
import com.brarotia.insite.domain.main.address.AdInfosBean;
import com.brarotia.insite.domain.main.project.NewProjectRequest;
import com.brarotia.insite.domain.main.project.ProjectDetailBean;
import com.brarotia.insite.domain.upload.UploadBean;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.communicate.CommunicateBookActivity;
import com.brarotia.insite.ui.main.minimalism.address.SelectAddrActivity;
import com.brarotia.insite.widget.ItemInput;
import com.brarotia.insite.widget.ItemSelect;

import app.click.FastClickUtils;
import app.click.MultiClickListener;
import app.base.filter.AreaInputFilter;
import app.util.KeyboardUtils;
import app.util.StringUtils;
import app.util.TimeUtils;
import app.feature.common.helper.view.dialog.common.date.picker.DatePickerDialogs;
import lib.app.core.toast.ToastUtils;
import app.config.ui.project.ProjectStatusDialog;
import app.media.image.loader.ImageLoader;

import java.util.ArrayList;

public class ProjectInfoManager {

    /**
     * Single-string callback. The refresh and delete listeners receive imageUrl, the local cover
     * path, and the cover-click listener always receives null.
     */
    public interface StringCallback {
        void onResult(String val);
    }

    /**
     * Host activity, used for toasts, dialogs, image loading and startActivityForResult, so picker
     * results are delivered to it rather than to this object.
     */
    public BrarotiaActivity activity;

    @BindView(R.id.site_cover_img)
    public ImageView ivSiteCover;
    @BindView(R.id.project_name)
    public ItemInput iiProjectName;
    @BindView(R.id.project_coding)
    public ItemInput iiProjectCoding;
    @BindView(R.id.project_status)
    public ItemSelect iiProjectStatus;
    @BindView(R.id.project_area)
    public ItemInput iiProjectArea;

    @BindView(R.id.date_start)
    public FilterTextView iiDateStart;

    @BindView(R.id.date_end)
    public FilterTextView iiDateEnd;

    @BindView(R.id.period_day)
    public ItemSelect iiPeriodDay;
    @BindView(R.id.addr_item_text)
    public EditText dtAddrText;
    @BindView(R.id.main_head_layout)
    public LinearLayout llMainHeadLayout;
    @BindView(R.id.add_main_head)
    public TextView tvAddMainHead;
    @BindView(R.id.site_cover_del)
    public View siteCoverDel;
    @BindView(R.id.layout_loading)
    public View layoutLoading;
    @BindView(R.id.layout_refresh)
    public View layoutRefresh;

    @BindView(R.id.ic_loading)
    public ImageView ivLoading;

    @BindView(R.id.general_remark)
    public ItemInput iiGeneralRemark;
    /**
     * Listeners set by the host; each is null-checked before use, so leaving one unset just makes
     * its action do nothing.
     */
    public StringCallback refreshListener;
    public StringCallback deleteListener;
    public StringCallback coverClickListener;

    /**
     * Selected area and coordinates. Both are reset to null when the address field loses focus
     * while empty, and buildRequest reads adInfo.adCode, so adInfo must be set before building.
     */
    public AdInfosBean adInfo;
    public LatLng location;


    /**
     * Created lazily on the first status click and reused afterwards.
     */
    public ProjectStatusDialog statusPicker;
    public NewProjectRequest request;
    /**
     * Code of the chosen status, kept apart from the displayed status text; showRequest,
     * fillFromDetail and the status dialog update it.
     */
    public String statusCode;
    /**
     * coverImage is the uploaded address written into the request, while imageUrl is the local
     * path being shown and passed to the refresh and delete listeners.
     */
    public String coverImage;
    public String imageUrl;

    public ProjectInfoManager(BrarotiaActivity activity, View contentView) {
        this.activity = activity;
        // Binding must come before initListeners, because the listeners are attached to the bound
        // views.
        ButterKnife.bind(this, contentView);

        initListeners();
    }

    /**
     * Clears the period when either date is empty or the end is before the start; otherwise it
     * shows TimeUtils.daysBetween of the two texts. Equal dates pass the strict less-than check.
     */
    private void updatePeriodDay() {
        if (StringUtils.isEmpty(iiDateStart.getText().toString())) {
            iiPeriodDay.setText("");
            return;
        }
        if (StringUtils.isEmpty(iiDateEnd.getText().toString())) {
            iiPeriodDay.setText("");
            return;
        }

        if (TimeUtils.toMillis(iiDateEnd.getText().toString(), "yyyy-MM-dd") < TimeUtils.toMillis(iiDateStart.getText().toString(), "yyyy-MM-dd")) {
            iiPeriodDay.setText("");
            return;
        }

        iiPeriodDay.setText(String.valueOf(TimeUtils.daysBetween(iiDateStart.getText().toString(), iiDateEnd.getText().toString())));

    }

    private void initListeners() {

        //项目面积
        iiProjectArea.setListener(new TextWatcher() {
            // Snapshot of the text before each edit, so an out-of-range value can be reverted to
            // it.
            public String text;

            @Override
            public void afterTextChanged(Editable s) {
                // An empty string or a lone "." is skipped because Double.valueOf would throw on
                // either.
                if (StringUtils.isEmpty(s.toString()) || ".".equals(s.toString())) {
                    return;
                }
                double val = Double.valueOf(s.toString());
                // For example, typing "100000000" parses to a value above 99999999.00, so a toast
                // is shown and the previous text is restored.
                if (val < 0 || val > 99999999.00) {
                    ToastUtils.showShort(activity, activity.getString(R.string.error_project_area));
                    iiProjectArea.setValue(text);
                } else {
                    // A leading 0 followed by another digit is dropped, so "05" becomes "5";
                    // a lone "0" and "0.5" are kept.
                    if (s.length() > 1 && s.charAt(0) == '0' && Character.isDigit(s.charAt(1))) {
                        iiProjectArea.setValue(s.toString().substring(1));
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                text = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // The address field starts disabled. It becomes enabled once text arrives, for example
        // through showAddrName, showRequest or fillFromDetail.
        dtAddrText.setEnabled(false);
        dtAddrText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtils.isEmpty(s.toString())) {
                    Logger.d("afterTextChanged: true");
                    dtAddrText.setEnabled(true);
                }
            }
        });
        dtAddrText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            @Instrumented
            public void onFocusChange(View v, boolean hasFocus) {
                // Forwards the focus event to the GrowingIO SDK before the app's own handling.
                VdsAgent.onFocusChange(this, v, hasFocus);
                Logger.d("setOnFocusChangeListener: " + hasFocus);
                // Leaving the field empty drops the selected area and location as well, so a stale
                // area code is not paired with an empty address.
                if (!hasFocus && StringUtils.isEmpty(dtAddrText.getText().toString())) {
                    dtAddrText.setEnabled(false);
                    adInfo = null;
                    location = null;
                }
            }
        });

        // The filter acts on each typed change before the text watcher above sees the result.
        iiProjectArea.getEditText().setFilters(new InputFilter[]{new AreaInputFilter()});

    }

    /**
     * Rebuilds request.projectManger from the chips in their display order. It needs request to be
     * non-null.
     */
    private void collectProjectManagers() {
        if (request.projectManger == null || request.projectManger != null) {
            request.projectManger = new ArrayList<>();
        }
        request.projectManger.clear();
        for (int i = 0; i < llMainHeadLayout.getChildCount(); i++) {
            View child = llMainHeadLayout.getChildAt(i);
            // The key view's tag holds the UsersBean stored by addProjectManager, so this cast
            // depends on every child having been inflated there.
            UsersBean data = (UsersBean) child.findViewById(R.id.key).getTag();
            request.projectManger.add(data);
        }
    }

    /**
     * Lifecycle hooks with empty bodies.
     */
    public void onAttach() {

    }

    public void onDetach() {

    }

    /**
     * Shows either the chip row or the add prompt, never both: zero chips shows the prompt.
     */
    private void updateMainHeadVisibility() {
        if (llMainHeadLayout.getChildCount() == 0) {
            llMainHeadLayout.setVisibility(View.GONE);
            // Each visibility change is paired with a VdsAgent notification so the analytics SDK
            // sees it.
            VdsAgent.onSetViewVisibility(llMainHeadLayout, View.GONE);
            tvAddMainHead.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvAddMainHead, View.VISIBLE);
        } else {
            llMainHeadLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(llMainHeadLayout, View.VISIBLE);
            tvAddMainHead.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvAddMainHead, View.GONE);
        }

    }

    public void setRefreshListener(StringCallback refreshListener) {
        this.refreshListener = refreshListener;
    }

    @OnClick(R.id.addr_arrow)
    public void clickAddrArrow(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        // The activity must handle request code 1003 and pass the chosen area and location back
        // through setAdInfo and setLocation.
        activity.startActivityForResult(new Intent(activity, SelectAddrActivity.class), 1003);
    }

    @OnClick({R.id.date_start, R.id.date_end})
    public void clickDate(FilterTextView view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        // Text that splits on "-" into three parts opens the picker on that date; any other text,
        // including empty, opens it on today.
        String s = view.getText().toString();
        String[] values = s.split("-");
        if (values.length == 3) {
            DatePickerDialogs.showDatePicker(activity, Integer.valueOf(values[0]), Integer.valueOf(values[1]), Integer.valueOf(values[2]), (year, month, day) -> {
                // The picked date is written back as year-month-day, and the period is recomputed
                // at once.
                view.setText(String.format("%s-%s-%s", year, month, day));
                updatePeriodDay();
            });
        } else {
            DatePickerDialogs.showDatePicker(activity, TimeUtils.currentYear(), TimeUtils.currentMonth(), TimeUtils.currentDay(), (year, month, day) -> {
                view.setText(String.format("%s-%s-%s", year, month, day));
                updatePeriodDay();
            });
        }
    }

    @OnClick({R.id.layout_loading, R.id.layout_refresh})
    public void clickLayoutLoading() {
        // Retry only fires when a local image path is shown and a listener is set.
        if (!StringUtils.isEmpty(imageUrl) && refreshListener != null) {
            refreshListener.onResult(imageUrl);
        }
    }

    @OnClick(R.id.site_cover_del)
    public void clickLlDel(View view) {
        siteCoverDel.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(siteCoverDel, View.GONE);

        layoutLoading.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(layoutLoading, View.GONE);
        layoutRefresh.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(layoutRefresh, View.GONE);
        // Puts the placeholder back in place of the cover.
        ImageLoader.load(activity, R.mipmap.ic_upload_img, ivSiteCover);
        if (deleteListener != null) {
            // The listener receives the path before both fields are cleared on the next line.
            deleteListener.onResult(imageUrl);
        }

        coverImage = imageUrl = null;
    }

    @OnClick({R.id.main_head_layout, R.id.add_main_head})
    public void clickMainHead(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        // The activity must handle request code 1002 and pass each chosen user to
        // addProjectManager.
        activity.startActivityForResult(new Intent(activity, CommunicateBookActivity.class), 1002);
    }


    @OnClick(R.id.project_status)
    public void clickProjectStatus(View view) {
        if (FastClickUtils.isFastClick()) {
            return;
        }
        if (statusPicker == null) {
            // The dialog callback sets the shown status text and statusCode together.
            statusPicker = new ProjectStatusDialog(activity, (status, code) -> {
                iiProjectStatus.setText(status);
                statusCode = code;
            });
        }
        // Hides the soft keyboard before the dialog appears.
        KeyboardUtils.hideKeyboard(view);
        // Passes the current code into the dialog each time it is opened.
        statusPicker.show(statusCode);
    }

    public void setCoverClickListener(StringCallback listener) {
        this.coverClickListener = listener;
    }

    @OnClick(R.id.site_cover_img)
    public void clickSiteCover(View view) {
        if (coverClickListener != null) {
            coverClickListener.onResult(null);
        }
    }

    public AdInfosBean getAdInfo() {
        return adInfo;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getProjectName() {
        return iiProjectName.getValue();
    }

    public NewProjectRequest getRequest() {
        return request;
    }

    public void setRequest(NewProjectRequest request) {
        this.request = request;
        // Fills the form at once, so the request passed in must not be null.
        showRequest();
    }

    public void showAddrName() {
        dtAddrText.setText(adInfo.adName);
    }

    public void showRequest() {
        iiProjectName.setValue(request.projectName);
        iiProjectCoding.setValue(request.projectCodeExt);
        iiProjectStatus.setText(request.statusValue);
        statusCode = request.status;
        iiProjectArea.setValue(request.buildArea);
        iiDateStart.setText(request.startTime);
        iiDateEnd.setText(request.endTime);
        iiPeriodDay.setText(request.projectDay);
        dtAddrText.setText(request.addr);
        iiGeneralRemark.setValue(request.remark);
        // An empty defaultImage shows the upload placeholder instead.
        if (!StringUtils.isEmpty(request.defaultImage)) {
            ImageLoader.load(activity, request.defaultImage, ivSiteCover);
        } else {
            ImageLoader.load(activity, R.mipmap.ic_upload_img, ivSiteCover);
        }
        // Chips are cleared and re-added one by one through addProjectManager, so its duplicate
        // checks also apply here.
        llMainHeadLayout.removeAllViews();
        if (request.projectManger == null) {
            return;
        }
        for (int i = 0; i < request.projectManger.size(); i++) {
            addProjectManager(request.projectManger.get(i));
        }
    }

    /**
     * Spinner for an upload in progress; the delete button is shown so the upload can be dropped.
     */
    public void showLoading() {
        layoutLoading.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(layoutLoading, View.VISIBLE);
        ivLoading.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.clockwise_rotation_anim));
        layoutRefresh.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(layoutRefresh, View.GONE);
        siteCoverDel.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(siteCoverDel, View.VISIBLE);
    }

    /**
     * Swaps the spinner for the refresh overlay, whose click runs clickLayoutLoading.
     */
    public void hideLoading() {
        layoutLoading.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(layoutLoading, View.GONE);
        ivLoading.clearAnimation();
        layoutRefresh.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(layoutRefresh, View.VISIBLE);
    }

    public void setDeleteListener(StringCallback deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Creates the request if none was set, then overwrites each form field.
     */
    public void buildRequest() {
        if (request == null) {
            request = new NewProjectRequest();
        }
        request.projectName = iiProjectName.getValue();
        request.projectCodeExt = iiProjectCoding.getValue();
        request.statusValue = iiProjectStatus.getValue();
        request.status = statusCode;
        request.buildArea = iiProjectArea.getValue();
        request.startTime = iiDateStart.getText().toString();
        request.endTime = iiDateEnd.getText().toString();
        request.projectDay = iiPeriodDay.getValue();
        request.addr = dtAddrText.getText().toString();
        // lng and lat are written only when a location exists; otherwise the request keeps its
        // earlier values.
        if (location != null) {
            request.lng = String.valueOf(location.longitude);
            request.lat = String.valueOf(location.latitude);
        }
        request.areaCode = adInfo.adCode;
        request.remark = iiGeneralRemark.getValue();
        // Only an uploaded address from onUploadSuccess or fillFromDetail lands here; a cover that
        // is shown but not yet uploaded leaves coverImage unchanged.
        request.defaultImage = coverImage;
        //项目主责人
        collectProjectManagers();
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns false.
     * Coding, area, remark and cover are not checked. An end date equal to the start passes.
     */
    public boolean validateInput() {
        if (StringUtils.isEmpty(iiProjectName.getValue())) {
            ToastUtils.showShort(activity, activity.getResources().getString(R.string.error_empty_project_name));
            return false;
        }
        if (StringUtils.isEmpty(iiProjectStatus.getValue())) {
            ToastUtils.showShort(activity, activity.getResources().getString(R.string.error_empty_project_status));
            return false;
        }
        if (StringUtils.isEmpty(iiDateStart.getText().toString())) {
            ToastUtils.showShort(activity, activity.getResources().getString(R.string.error_empty_time));
            return false;
        }
        if (StringUtils.isEmpty(iiDateEnd.getText().toString())) {
            ToastUtils.showShort(activity, activity.getResources().getString(R.string.error_empty_time));
            return false;
        }
        if (StringUtils.isEmpty(dtAddrText.getText().toString())) {
            ToastUtils.showShort(activity, activity.getResources().getString(R.string.error_empty_project_addr));
            return false;
        }

        if (TimeUtils.toMillis(iiDateEnd.getText().toString(), "yyyy-MM-dd") < TimeUtils.toMillis(iiDateStart.getText().toString(), "yyyy-MM-dd")) {
            ToastUtils.showShort(activity, activity.getResources().getString(R.string.error_submit_start_time_above_end_time));
            return false;
        }
        if (llMainHeadLayout.getChildCount() == 0) {
            ToastUtils.showShort(activity, activity.getResources().getString(R.string.error_empty_main_head));
            return false;
        }
        return true;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    public void fillFromDetail(ProjectDetailBean data) {
        iiProjectName.setValue(data.projectName);
        iiProjectCoding.setValue(data.projectCodeExt);
        iiProjectStatus.setText(data.statusName);
        iiProjectArea.setValue(data.buildArea);
        iiDateStart.setText(data.startTime);
        iiDateEnd.setText(data.endTime);
        // Appending "" turns projectDay into text whatever its type.
        iiPeriodDay.setText(data.projectDay + "");
        dtAddrText.setText(data.addr);
        iiGeneralRemark.setValue(data.remark);
        llMainHeadLayout.removeAllViews();
        if (data.projectManger != null) {
            for (int i = 0; i < data.projectManger.size(); i++) {
                addProjectManager(data.projectManger.get(i));
            }
        }

        statusCode = data.status;
        // A new adInfo is built from the detail's area code and address, so buildRequest can read
        // adCode without a fresh address pick.
        adInfo = new AdInfosBean();
        adInfo.adCode = data.areaCode;
        adInfo.adName = data.addr;
        // location is always replaced from the detail's lat and lng, so buildRequest will write
        // them back.
        location = new LatLng(data.lat, data.lng);
        // imageUrl is left as it was, so retry and delete use the previous local path or null
        // until showCoverImage runs.
        coverImage = data.defaultImage;
        if (!StringUtils.isEmpty(data.defaultImage)) {
            ImageLoader.load(activity, data.defaultImage, ivSiteCover);
            siteCoverDel.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(siteCoverDel, View.VISIBLE);
        } else {
            ImageLoader.load(activity, R.mipmap.ic_upload_img, ivSiteCover);
            siteCoverDel.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(siteCoverDel, View.GONE);
        }


    }

    public void addProjectManager(UsersBean data) {
        // Chips are tagged with the user's uid, so a user already in the row is rejected with a
        // toast.
        if (llMainHeadLayout.findViewWithTag(data.uid) != null) {
            ToastUtils.showShort(activity, activity.getString(R.string.error_user_repetitive));
            return;
        }
        // Users already in request.projectUsers are rejected in the same way.
        if (request != null && request.projectUsers != null) {
            for (int i = 0; i < request.projectUsers.size(); i++) {
                if (StringUtils.isEqual(data.uid, request.projectUsers.get(i).uid)) {
                    ToastUtils.showShort(activity, activity.getString(R.string.error_user_repetitive));
                    return;
                }
            }
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.sign_main_head, null);
        view.setTag(data.uid);
        // The root view holds the uid for duplicate lookup, and the key view holds the whole bean
        // for collectProjectManagers.
        view.findViewById(R.id.key).setTag(data);
        ((TextView) view.findViewById(R.id.name)).setText(data.realName);
        // Tapping a chip removes it and updates which of the chip row and the add prompt is
        // visible.
        view.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                llMainHeadLayout.removeView(view);
                updateMainHeadVisibility();
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) activity.getResources().getDimension(R.dimen.dp_27_5));
        view.setLayoutParams(params);
        // Only chips after the first get a left margin, spacing them apart.
        if (llMainHeadLayout.getChildCount() != 0) {
            params.leftMargin = (int) activity.getResources().getDimension(R.dimen.dp_15);
        }
        llMainHeadLayout.addView(view);
        updateMainHeadVisibility();
    }


    /**
     * Hides both overlays and keeps the delete button visible. The server address is stored for
     * buildRequest only when data is non-null; otherwise coverImage keeps its previous value.
     */
    public void onUploadSuccess(UploadBean data) {
        layoutLoading.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(layoutLoading, View.GONE);
        ivLoading.clearAnimation();
        layoutRefresh.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(layoutRefresh, View.GONE);
        siteCoverDel.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(siteCoverDel, View.VISIBLE);
        if (data != null)
            coverImage = data.addr;
    }


    public void setAdInfo(AdInfosBean adInfo) {
        this.adInfo = adInfo;
    }

    public void showCoverImage(String filepath) {
        // Records the local path used by retry and delete; coverImage stays unchanged until
        // onUploadSuccess.
        imageUrl = filepath;
        ImageLoader.load(activity, filepath, ivSiteCover);
    }

}
