/*
 * Shows a project's drawings in three thumbnail grids and two lists of file rows, filled from one
 * presenter response. initData sends the project uid from the launching intent to the presenter.
 * The presenter answers through designLoaded, which passes each list of the DesignBean to its own
 * show helper. initView builds the three grids and their adapters, so it must run before
 * designLoaded. The three grid lists are shared between the adapters, the click handlers that open
 * PicScanActivity, and the fold/unfold handlers.
 */
package com.brarotia.insite.ui.main.standard.project.design;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.widget.recycler.GridItemDecoration;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.design.DesignBean;
import com.brarotia.insite.domain.main.project.design.DesignRequest;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.standard.project.design.adapter.DesignAdapter;
import com.brarotia.insite.ui.pic.PicScanActivity;

import app.ui.listener.ItemClickListener;
import contract.project.design.DesignContracts;
import app.project.design.DesignPresenter;
import app.util2.LinkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * *     desc 设计图纸与施工图纸
 */
public class DesignActivity extends BrarotiaActivity<DesignPresenter> implements DesignContracts.View2 {

    @BindView(R.id.design_pic)
    public RecyclerView rvDesignPic;
    @BindView(R.id.pack_up_design)
    public TextView tvPackUpDesign;
    @BindView(R.id.design_empty)
    public ImageView ivDesignEmpty;
    @BindView(R.id.file_layout)
    public LinearLayout llFileLayout;
    @BindView(R.id.complete_files)
    public RecyclerView rvCompleteFiles;
    @BindView(R.id.pack_up_complete)
    public TextView tvPackUpComplete;
    @BindView(R.id.complete_empty)
    public ImageView ivCompleteEmpty;
    @BindView(R.id.work_plan_pic)
    public RecyclerView rvWorkPlanPic;
    @BindView(R.id.pack_up_work_plan)
    public TextView tvPackUpWorkPlan;
    @BindView(R.id.work_plan_empty)
    public ImageView ivWorkPlanEmpty;
    @BindView(R.id.work_plan_file_layout)
    public LinearLayout llWorkPlanFileLayout;
    /**
     * Top margin in pixels for every file row after the first, read from dp_14 in initData.
     */
    public int rowMargin;
    public String projectUid;

    /**
     * One DesignAdapter per grid, each built over the matching list in the next field, so changes
     * to a list reach the adapter only through the notify calls below.
     */
    public DesignAdapter designAdapter, completeAdapter, workPlanAdapter;
    public List<DesignBean.DesignFilesBean> designPics, completePics, workPlanPics;

    @Override
    public void initData() {
        // getDimension returns a float in pixels; the cast drops the fraction.
        rowMargin = (int) getResources().getDimension(R.dimen.dp_14);
        // The uid is taken from the "params_data" extra and may be null if the launching intent
        // did not set it.
        projectUid = getIntent().getStringExtra("params_data");
        DesignRequest request = new DesignRequest();
        request.projectUid = projectUid;
        // The result comes back asynchronously through designLoaded, which needs the grids built
        // in initView.
        mPresenter.loadDesign(request);
    }

    @Override
    public void initPresent() {
        // initView calls mPresenter.attachView, so this must have run before initView.
        mPresenter = new DesignPresenter();
    }

    @Override
    public void initView() {
        // The second argument is passed as null.
        mPresenter.attachView(this, null);
        setTitleText(R.string.design);
        //设计图纸
        designPics = new ArrayList<>();
        //完工文件
        completePics = new ArrayList<>();
        //施工方案
        workPlanPics = new ArrayList<>();

        rvDesignPic.setLayoutManager(new GridLayoutManager(this, 3));
        // Three columns with a 10dp gap matching the span count of the GridLayoutManager above;
        // the false flag is passed through to GridItemDecoration.
        rvDesignPic.addItemDecoration(new GridItemDecoration(3,
                (int) getResources().getDimension(R.dimen.dp_10), false));
        rvDesignPic.setAdapter(designAdapter = new DesignAdapter(this, designPics));
        // Tapping a thumbnail opens PicScanActivity on the whole list, not just the tapped item,
        // so the viewer can page through all of them.
        designAdapter.setListener(new ItemClickListener() {
            @Override
            public void clickItem(int position, Object model) {
                // Two arrays are built in parallel, so index i holds the thumbnail path and the
                // full path of the same item.
                String[] datas = new String[designPics.size()];
                String[] orginalDatas = new String[designPics.size()];
                for (int i = 0; i < designPics.size(); i++) {
                    datas[i] = designPics.get(i).pathFiftyPixel;
                    // This grid sends openPath as the full image, while the other two grids send
                    // path.
                    orginalDatas[i] = designPics.get(i).openPath;
                }
                Intent intent = new Intent(DesignActivity.this, PicScanActivity.class);
                intent.putExtra("params_data", datas);
                intent.putExtra("params_data1", orginalDatas);
                // The tapped adapter position tells the viewer which image to show first, for
                // example 4 for the fifth thumbnail.
                intent.putExtra("params_data2", position);
                startActivity(intent);
            }
        });
        rvCompleteFiles.setLayoutManager(new GridLayoutManager(this, 3));
        rvCompleteFiles.addItemDecoration(new GridItemDecoration(3,
                (int) getResources().getDimension(R.dimen.dp_10), false));
        rvCompleteFiles.setAdapter(completeAdapter = new DesignAdapter(this, completePics));
        completeAdapter.setListener(new ItemClickListener() {
            @Override
            public void clickItem(int position, Object model) {
                String[] datas = new String[completePics.size()];
                String[] orginalDatas = new String[completePics.size()];
                for (int i = 0; i < completePics.size(); i++) {
                    datas[i] = completePics.get(i).pathFiftyPixel;
                    // Completion files send path, not openPath, as the full image.
                    orginalDatas[i] = completePics.get(i).path;
                }
                Intent intent = new Intent(DesignActivity.this, PicScanActivity.class);
                intent.putExtra("params_data", datas);
                intent.putExtra("params_data1", orginalDatas);
                intent.putExtra("params_data2", position);
                startActivity(intent);
            }
        });
        rvWorkPlanPic.setLayoutManager(new GridLayoutManager(this, 3));
        rvWorkPlanPic.addItemDecoration(new GridItemDecoration(3,
                (int) getResources().getDimension(R.dimen.dp_10), false));
        rvWorkPlanPic.setAdapter(workPlanAdapter = new DesignAdapter(this, workPlanPics));
        workPlanAdapter.setListener(new ItemClickListener() {
            @Override
            public void clickItem(int position, Object model) {
                String[] datas = new String[workPlanPics.size()];
                String[] orginalDatas = new String[workPlanPics.size()];
                for (int i = 0; i < workPlanPics.size(); i++) {
                    datas[i] = workPlanPics.get(i).pathFiftyPixel;
                    orginalDatas[i] = workPlanPics.get(i).path;
                }
                Intent intent = new Intent(DesignActivity.this, PicScanActivity.class);
                intent.putExtra("params_data", datas);
                intent.putExtra("params_data1", orginalDatas);
                intent.putExtra("params_data2", position);
                startActivity(intent);
            }
        });
    }

    /**
     * design must not be null; each list inside it is null-checked by its helper. Lists are
     * appended rather than replaced, so a second call adds the rows and thumbnails again.
     */
    @Override
    public void designLoaded(DesignBean design) {
        showDesignPics(design.designPicFiles);
        showDesignFileRows(design.designFiles);
        showCompletePics(design.completeFiles);
        showWorkPlanPics(design.constructionPicFiles);
        showWorkPlanFileRows(design.constructionFiles);
    }

    @OnClick(R.id.pack_up_design)
    public void clickPackUpDesign() {
        //展开/收起设计图纸
        designAdapter.showAll = !designAdapter.showAll;
        // showAll has already been flipped, so true here means the grid is now unfolding and the
        // button turns into a fold control with an up arrow.
        if (designAdapter.showAll) {
            tvPackUpDesign.setText(getString(R.string.click_fold));
            tvPackUpDesign.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_blue_up, 0);
            // The change covers positions 9 to the end. This button is only made visible when
            // there are more than nine items, so the count is at least 1; with 12 items it inserts
            // 3 rows at position 9.
            designAdapter.notifyItemRangeInserted(9, designPics.size() - 9);
        } else {
            tvPackUpDesign.setText(getString(R.string.on_the_picture));
            tvPackUpDesign.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_blue_down, 0);
            // Folding removes the same range, back to the first nine items.
            designAdapter.notifyItemRangeRemoved(9, designPics.size() - 9);
        }
    }

    @OnClick(R.id.pack_up_complete)
    public void clickPackUpComplete() {
        //展开/收起完工文件
        completeAdapter.showAll = !completeAdapter.showAll;
        if (completeAdapter.showAll) {
            tvPackUpComplete.setText(getString(R.string.click_fold));
            tvPackUpComplete.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_blue_up, 0);
            // Same range rule as the design grid: with 15 completion files, 6 items at position 9
            // are inserted.
            completeAdapter.notifyItemRangeInserted(9, completePics.size() - 9);
        } else {
            tvPackUpComplete.setText(getString(R.string.on_the_picture));
            tvPackUpComplete.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_blue_down, 0);
            completeAdapter.notifyItemRangeRemoved(9, completePics.size() - 9);
        }
    }

    @OnClick(R.id.pack_up_work_plan)
    public void clickPackUpWorkPlan() {
        //展开/收起施工方案
        workPlanAdapter.showAll = !workPlanAdapter.showAll;
        if (workPlanAdapter.showAll) {
            tvPackUpWorkPlan.setText(getString(R.string.click_fold));
            tvPackUpWorkPlan.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_blue_up, 0);
            // With 10 work plan images, a single item at position 9 is inserted or removed.
            workPlanAdapter.notifyItemRangeInserted(9, workPlanPics.size() - 9);
        } else {
            tvPackUpWorkPlan.setText(getString(R.string.on_the_picture));
            tvPackUpWorkPlan.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_blue_down, 0);
            workPlanAdapter.notifyItemRangeRemoved(9, workPlanPics.size() - 9);
        }
    }

    /**
     * 显示设计图
     */
    private void showDesignPics(List<DesignBean.DesignFilesBean> designPicFiles) {
        // A null or empty list shows the empty image and hides the grid. The toggle button is left
        // as it is in that case.
        if (designPicFiles != null && designPicFiles.size() > 0) {
            ivDesignEmpty.setVisibility(View.GONE);
            rvDesignPic.setVisibility(View.VISIBLE);
            // Each visibility change on a view is also passed to VdsAgent with the same value.
            VdsAgent.onSetViewVisibility(rvDesignPic, View.VISIBLE);
            // Items are added to the list the adapter already holds, so notifyDataSetChanged
            // redraws from the same list.
            designPics.addAll(designPicFiles);
            designAdapter.notifyDataSetChanged();
            // The toggle appears only above nine items: 9 items shows none, 10 shows it.
            if (designPicFiles != null && designPicFiles.size() > 9) {//只有数据大于9显示收起展开按钮
                tvPackUpDesign.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvPackUpDesign, View.VISIBLE);
            } else {
                tvPackUpDesign.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvPackUpDesign, View.GONE);
            }
        } else {
            ivDesignEmpty.setVisibility(View.VISIBLE);
            rvDesignPic.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rvDesignPic, View.GONE);
        }
    }

    /**
     * 显示 设计文件行
     */
    private void showDesignFileRows(List<DesignBean.DesignFilesBean> designFiles) {
        // Each file becomes one inflated row added to llFileLayout. With no files, one "no data"
        // text row is added instead.
        if (designFiles != null && designFiles.size() != 0) {
            for (int i = 0; i < designFiles.size(); i++) {
                // The first row gets no top margin and every later row gets rowMargin, so spacing
                // appears only between rows.
                addFileItem(llFileLayout, designFiles.get(i), i == 0 ? 0 : rowMargin);
            }
        } else {
            addNoDataView(llFileLayout);
        }
    }

    /**
     * 显示完工图
     */
    private void showCompletePics(List<DesignBean.DesignFilesBean> completeFiles) {
        if (completeFiles != null && completeFiles.size() > 0) {
            ivCompleteEmpty.setVisibility(View.GONE);
            rvCompleteFiles.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rvCompleteFiles, View.VISIBLE);
            completePics.addAll(completeFiles);
            completeAdapter.notifyDataSetChanged();
            // The null check repeats the outer one, so only the size test matters here.
            if (completeFiles != null && completeFiles.size() > 9) {//只有数据大于9显示收起展开按钮
                tvPackUpComplete.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvPackUpComplete, View.VISIBLE);
            } else {
                tvPackUpComplete.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvPackUpComplete, View.GONE);
            }
        } else {
            ivCompleteEmpty.setVisibility(View.VISIBLE);
            rvCompleteFiles.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rvCompleteFiles, View.GONE);
        }
    }

    /**
     * Same pattern as showDesignPics, applied to the work plan grid and its toggle button.
     */
    private void showWorkPlanPics(List<DesignBean.DesignFilesBean> workPlanFiles) {
        if (workPlanFiles != null && workPlanFiles.size() > 0) {
            ivWorkPlanEmpty.setVisibility(View.GONE);
            rvWorkPlanPic.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rvWorkPlanPic, View.VISIBLE);
            workPlanPics.addAll(workPlanFiles);
            workPlanAdapter.notifyDataSetChanged();
            if (workPlanFiles != null && workPlanFiles.size() > 9) {//只有数据大于9显示收起展开按钮
                tvPackUpWorkPlan.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvPackUpWorkPlan, View.VISIBLE);
            } else {
                tvPackUpWorkPlan.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvPackUpWorkPlan, View.GONE);
            }
        } else {
            ivWorkPlanEmpty.setVisibility(View.VISIBLE);
            rvWorkPlanPic.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rvWorkPlanPic, View.GONE);
        }
    }

    /**
     * 显示 施工文件行
     */
    private void showWorkPlanFileRows(List<DesignBean.DesignFilesBean> workPlanFiles) {
        // Same as showDesignFileRows, applied to the work plan file layout.
        if (workPlanFiles != null && workPlanFiles.size() != 0) {
            for (int i = 0; i < workPlanFiles.size(); i++) {
                addFileItem(llWorkPlanFileLayout, workPlanFiles.get(i), i == 0 ? 0 : rowMargin);
            }
        } else {
            addNoDataView(llWorkPlanFileLayout);
        }
    }

    /**
     * A plain 12sp gray TextView appended at the end of the given layout, with no layout params
     * set.
     */
    public void addNoDataView(LinearLayout llLayout) {
        TextView tvNoData = new TextView(this);
        tvNoData.setText(R.string.no_data);
        tvNoData.setTextColor(getResources().getColor(R.color.color_gray_a6a19f));
        tvNoData.setTextSize(12);
        llLayout.addView(tvNoData);
    }

    /**
     * Inflated with a null parent, so the row's own root layout params are not used; the code
     * below sets full width and wrap-content height instead.
     */
    public void addFileItem(LinearLayout llLayout, final DesignBean.DesignFilesBean designFilesBean, int pddingTop) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_file1, null);
        ((TextView) view.findViewById(R.id.file_name)).setText(designFilesBean.name);
        // Paths ending in .dwg or .skp are checked case-sensitively. These rows hide the scans
        // view and get no click listener, so tapping them does nothing. A null path also falls to
        // the else branch.
        if (designFilesBean.path != null && (designFilesBean.path.endsWith(".dwg") || designFilesBean.path.endsWith(".skp"))) {//如果是DWG或SKP格式，列表中无扫描字样
            View scans = view.findViewById(R.id.scans);
            scans.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(scans, View.GONE);
        } else {
            // Any other row opens its path through LinkUtils when tapped. The lambda captures
            // designFilesBean, so each row opens its own file.
            view.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                LinkUtils.openLink(this, designFilesBean.path);
            });
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // pddingTop is applied as a top margin, not padding.
        params.topMargin = pddingTop;
        view.setLayoutParams(params);
        llLayout.addView(view);
    }

    @Override
    public int getLayoutRes() {
        // Layout inflated for this screen; every id bound in DesignActivity_ViewBinding must exist
        // in it.
        return R.layout.activity_design;
    }
}
