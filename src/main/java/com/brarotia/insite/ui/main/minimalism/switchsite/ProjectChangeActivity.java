/*
 * Lists projects the user can switch to and returns the chosen one to the caller. After initView
 * attaches the presenter and sets up the title bar, search box and list, initData asks the
 * presenter whether location is enabled. The presenter then calls onLocationEnabled, which asks
 * for location permission and queries with the device coordinates, or onLocationDisabled, which
 * queries with 0.0 coordinates. Every query uses the shared queryRequest, and results arrive in
 * showProjectLatlng, which drops stale responses, resets or appends the list, and picks an empty
 * view. Tapping an item, or finishing the new-project flow, ends the activity with RESULT_OK.
 */
package com.brarotia.insite.ui.main.minimalism.switchsite;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.example.widget.recycler.SpacesBottomItemDecoration;
import com.brarotia.insite.MyApplication;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.ProjectDetailBean;
import com.brarotia.insite.domain.main.project.ProjectQueryLatlngBean;
import com.brarotia.insite.domain.main.project.ProjectQueryRequest;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.minimalism.switchsite.adapter.ProjectChangeAdapter;
import com.brarotia.insite.ui.main.standard.project.NewProjectStep1Activity;
import com.brarotia.insite.ui.main.standard.project.ProjectFilterActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.click.MultiClickListener;
import app.contract.main.project.ProjectContract;
import app.download.FileDownloader;
import app.filter.InputTextFilter;
import app.location.LocationHelper;
import app.permission.PermissionRequest;
import app.permission.callback.PermissionCallback;
import app.permission.model.Permission;
import app.project.change.ProjectChangePresenter;
import app.ui.listener.ItemClickListener;
import app.util.KeyboardUtils;
import app.util.StringUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：切换项目
 */
public class ProjectChangeActivity extends BrarotiaActivity<ProjectChangePresenter> implements
        ProjectContract.ProjectView {
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.layout_recycler)
    public View layoutRecycler;
    @BindView(R.id.layout_empty_site)
    public View layoutEmptySite;
    @BindView(R.id.layout_empty_site2)
    public View layoutEmptySite2;
    @BindView(R.id.empty_icon)
    public ImageView ivEmpty;
    @BindView(R.id.empty_text)
    public TextView tvEmpty;

    @BindView(R.id.search_edit)
    public EditText etSearch;
    @BindView(R.id.search_clear)
    public View vClear;
    @BindView(R.id.search_cancel)
    public View vCancel;

    /**
     * The adapter is built on this same list, so it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    public List<ProjectDetailBean> projects;
    public ProjectChangeAdapter adapter;
    /**
     * Created in initView and replaced entirely by the filter screen's result. Every query and the
     * empty-view check read it.
     */
    public ProjectQueryRequest queryRequest;

    /**
     * A project created there is passed straight back to this activity's caller (see
     * onActivityResult, request code 1002).
     */
    @OnClick(R.id.to_create)
    public void clickToMark() {
        startActivityForResult(new Intent(this, NewProjectStep1Activity.class), 1002);
    }
    /**
     * Clearing the text fires the text watcher, so this also runs a fresh page-1 query with an
     * empty keyword.
     */
    @OnClick(R.id.search_cancel)
    public void clickSearchCancel(View view) {
        KeyboardUtils.hideSoftInput(etSearch);
        etSearch.setText("");
        etSearch.clearFocus();
    }

    @OnClick(R.id.search_clear)
    public void clickSearchClear(View view) {
        etSearch.setText("");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_project_change;
    }

    @Override
    public void initPresent() {
        mPresenter = new ProjectChangePresenter();
    }

    @Override
    public void initView() {
        mPresenter.attach(this, new FileDownloader(MyApplication.getAppContext()));

        setupTitleBar();
        showTitleLine();
        setupSearchFocus();
        setupRecyclerView();

        ivEmpty.setImageResource(R.mipmap.img_nocity);
        tvEmpty.setText(getString(R.string.site_not_found));

        queryRequest = new ProjectQueryRequest();
        // Each edit shows or hides the clear button, passes the keyword to the adapter, and
        // restarts the query at page 1 with isInitial true.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(etSearch.getText().
                        toString())) {
                    vClear.setVisibility(View.GONE);
                } else {
                    vClear.setVisibility(View.VISIBLE);
                }

                adapter.setKeyword(etSearch.getText().toString());

                queryRequest.projectName = etSearch.getText().toString();
                queryRequest.pageNum = 1;
                mPresenter.queryProjects(queryRequest, etSearch.getText().toString(), true, false);
            }
        });
        etSearch.setFilters(new InputFilter[]{new InputTextFilter()});
    }

    @Override
    public void initData() {
        // The project uid must be stored before checkLocationEnabled, because that call leads to
        // the first query.
        queryRequest.filterProjectUid = getIntent().getStringExtra("params_data");
        mPresenter.checkLocationEnabled();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The filter screen returns a whole new request. The current search text is copied
            // into it, while its page number and coordinates are kept as returned.
            if (requestCode == 1001) {
                // 筛选返回
                queryRequest = data.getParcelableExtra("params_data");
                queryRequest.projectName = etSearch.getText().toString();
                mPresenter.queryProjects(queryRequest, etSearch.getText().toString(), true, true);
            } else if (requestCode == 1002) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }
    /**
     * Description: 项目列表数据请求
    **/
    @Override
    public void onLocationDisabled() {
        queryProjects();
    }

    @Override
    public void onLocationEnabled() {
        requestLocationPermission();
    }

    /**
     * Description: 项目列表数据回调
    **/
    @Override
    public void showProjectLatlng(ProjectQueryLatlngBean data, String keyWord,
                                  boolean isInitial) {
        if (!StringUtils.isEqual(etSearch.getText().toString(), keyWord)) {
            return;
        }

        if (isInitial) {
            refreshLayout.setNoMoreData(false);
            projects.clear();
        }

        if (data != null && data.list != null && data.list.size() > 0 ) {
            projects.addAll(data.list);
            // Pages are taken as 10 items. A short or empty page sets refreshLayout.setNoMoreData(true), and
            // only a full page sets it to false.
            if (data.list.size() < 10) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
        } else {
            refreshLayout.setNoMoreData(true);
        }

        if (projects.size() > 0) {
            layoutRecycler.setVisibility(View.VISIBLE);
            layoutEmptySite.setVisibility(View.GONE);
            layoutEmptySite2.setVisibility(View.GONE);
        } else {
            layoutRecycler.setVisibility(View.GONE);
            // With no projects, layoutEmptySite2 is shown only when no name, date, status or user
            // filter is set and the page is 1. Any other case shows layoutEmptySite.
            if (StringUtils.isEmpty(queryRequest.projectName)
                    && StringUtils.isEmpty(queryRequest.createTimeStart)
                    && StringUtils.isEmpty(queryRequest.createTimeEnd)
                    && StringUtils.isEmpty(queryRequest.status)
                    && queryRequest.pageNum == 1
                    && StringUtils.isEmpty(queryRequest.projectUserName)
                    && StringUtils.isEmpty(queryRequest.projectUserUid)) {
                layoutEmptySite.setVisibility(View.GONE);
                layoutEmptySite2.setVisibility(View.VISIBLE);
            } else {
                layoutEmptySite.setVisibility(View.VISIBLE);
                layoutEmptySite2.setVisibility(View.GONE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Asks for both coarse and fine location. If permission is denied, the list is still loaded,
     * with 0.0 coordinates.
     */
    private void requestLocationPermission() {
        PermissionRequest.getInstance().with(this).request(new String[]{
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, new PermissionCallback() {
            @Override
            public void onAccepted(List<Permission> permissions) {
                startLocationQuery();
            }

            @Override
            public void onDenied(List<Permission> permissions) {
                refreshList();
            }
        });
    }

    public void refreshList() {
        queryProjects();
    }

    /**
     * String.valueOf sends the coordinates as the text "0.0". The page is reset to 1 so the list
     * is rebuilt from the start.
     */
    private void queryProjects() {
        queryRequest.lat = String.valueOf(0.0);
        queryRequest.lng = String.valueOf(0.0);
        queryRequest.pageNum = 1;
        mPresenter.queryProjects(queryRequest, etSearch.getText().toString(), true, true);
    }

    /**
     * Queries page 1 with the fixed coordinates as decimal strings, replacing the list.
     */
    private void startLocationQuery() {
        LocationHelper.getInstance(MyApplication.getInstance()).startLocation(new LocationHelper.LocationCallback(true) {
            @Override
            public void onLocationResult(AMapLocation aMapLocation) {
                queryRequest.lat = String.valueOf(aMapLocation.getLatitude());
                queryRequest.lng = String.valueOf(aMapLocation.getLongitude());
                queryRequest.pageNum = 1;
                mPresenter.queryProjects(queryRequest, etSearch.getText().toString(), true, true);
            }
        });
    }

    /**
     * The cancel button is visible only while the search box has focus.
     */
    private void setupSearchFocus() {
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    vCancel.setVisibility(View.VISIBLE);
                } else {
                    vCancel.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Pull-to-refresh is off, so paging is the only gesture. Each load-more increments pageNum and
     * queries with isInitial false so results append. finishLoadMore(500) is called right away and
     * does not wait for the response.
     */
    private void setupRecyclerView() {
        projects = new ArrayList<>();
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                queryRequest.pageNum++;
                mPresenter.queryProjects(queryRequest, etSearch.getText().toString(), false, true);
                refreshLayout.finishLoadMore(500);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Separates rows with a gap of dp_0_5 height.
        recyclerView.addItemDecoration(new SpacesBottomItemDecoration(
                (int) getResources().getDimension(R.dimen.dp_0_5),  false));
        adapter = new ProjectChangeAdapter(this, projects);
        recyclerView.setAdapter(adapter);

        // Returns the tapped project under "params_data" and closes.
        adapter.setListener(new ItemClickListener<ProjectDetailBean>() {
            @Override
            public void clickItem(int position, ProjectDetailBean bean) {
                Intent intent = new Intent();
                intent.putExtra("params_data", bean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void setupTitleBar() {
        setTitleBackground(R.color.white);
        setCenterTextColor(getResources().getColor(R.color.color_black_4d4948));
        titleBar.setLeftImage(R.mipmap.arrow_black_left);

        setTitleText(R.string.change_insite);

        // The filter icon opens ProjectFilterActivity with the current request and params_type 0.
        // Its result comes back as request code 1001.
        titleBar.setRight2Image(R.mipmap.ic_filter);
        titleBar.setOnRight2ClickListenr(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(ProjectChangeActivity.this, ProjectFilterActivity.class);
                intent.putExtra("params_data", queryRequest);
                intent.putExtra("params_type", 0);
                startActivityForResult(intent, 1001);
            }
        });
    }
}
