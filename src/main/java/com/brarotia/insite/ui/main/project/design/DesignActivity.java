/*
 * Shows a project's design material in three sections: a grid of design pictures, a vertical list
 * of design files and a grid of completion files. initData reads the project uid from the intent
 * and asks the presenter for the files. The presenter answers through queryDesignFilesBack, which
 * fills each section or shows its empty state. Both grids use one adapter class, each over its own
 * list, and a tap on a cell opens a ZoomDialog over every path in that list. Lists longer than
 * nine show a toggle that flips the adapter's showAll flag and notifies the rows past the ninth.
 */
package com.brarotia.insite.ui.main.project.design;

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

import com.brarotia.insite.R;
import com.brarotia.insite.dialog.ZoomDialog;
import com.brarotia.insite.domain.main.project.design.DesignBean;
import com.brarotia.insite.domain.main.project.design.DesignRequest;
import com.brarotia.insite.listener.RecyclerItemClickListener;
import com.brarotia.insite.mvp.control.main.project.design.DesignControl;
import com.brarotia.insite.mvp.impl.main.project.design.DesignPresentImpl;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.project.design.adapter.DesignAdapter;
import com.brarotia.insite.util.WebUtils;
import com.brarotia.insite.widget.recycler.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DesignActivity extends BrarotiaActivity<DesignPresentImpl> implements DesignControl.MyView {

    @BindView(R.id.design_pic)
    RecyclerView rvDesignPic;
    @BindView(R.id.pack_up_design)
    TextView tvPackUpDesign;
    @BindView(R.id.design_empty)
    ImageView ivDesignEmpty;
    @BindView(R.id.file_layout)
    LinearLayout llFileLayout;
    @BindView(R.id.complete_files)
    RecyclerView rvCompleteFiles;
    @BindView(R.id.pack_up_complete)
    TextView tvPackUpComplete;
    @BindView(R.id.complete_empty)
    ImageView ivCompleteEmpty;

    /**
     * Two instances of one adapter class: mDesignAdapter drives the picture grid and
     * mCompleteAdapter drives the completion grid.
     */
    DesignAdapter mDesignAdapter;
    DesignAdapter mCompleteAdapter;
    /**
     * Created once in initView and passed to the adapters; later results are appended with addAll
     * rather than assigned.
     */
    List<DesignBean.DesignFilesBean> mDesignList;
    List<DesignBean.DesignFilesBean> mCompleteList;
    /**
     * Top margin in pixels for every design-file row after the first.
     */
    int dp14;
    /**
     * Taken from the intent extra params_data; it is null when the extra is absent and is sent in
     * the request as it stands.
     */
    String projecrUid;

    @Override
    public void initPresent() {
        mPresenter = new DesignPresentImpl();
    }

    @Override
    public void initView() {
        // Relies on initPresent having already created mPresenter.
        mPresenter.initPresenter(this, null);
        setTitleText(R.string.design);

        mDesignList = new ArrayList<>();
        mCompleteList = new ArrayList<>();
        // Three columns spaced by dp_10 through GridItemDecoration; the completion grid below
        // repeats the same setup.
        rvDesignPic.setLayoutManager(new GridLayoutManager(this, 3));
        rvDesignPic.addItemDecoration(new GridItemDecoration(3, (int) getResources().getDimension(R.dimen.dp_10), false));
        mDesignAdapter = new DesignAdapter(this, mDesignList);
        rvDesignPic.setAdapter(mDesignAdapter);
        mDesignAdapter.setListener(new RecyclerItemClickListener() {
            @Override
            public void clickItem(int position, Object item) {
                // Builds the path array from the whole list on every tap, so position indexes it
                // directly: tapping the fourth of 12 pictures opens the viewer at index 3 over all
                // 12 paths.
                String[] images = new String[mDesignList.size()];
                for (int i = 0; i < mDesignList.size(); i++) {
                    images[i] = mDesignList.get(i).path;
                }
                new ZoomDialog(DesignActivity.this, images).show(position);
            }
        });

        rvCompleteFiles.setLayoutManager(new GridLayoutManager(this, 3));
        rvCompleteFiles.addItemDecoration(new GridItemDecoration(3, (int) getResources().getDimension(R.dimen.dp_10), false));
        mCompleteAdapter = new DesignAdapter(this, mCompleteList);
        rvCompleteFiles.setAdapter(mCompleteAdapter);
        mCompleteAdapter.setListener(new RecyclerItemClickListener() {
            @Override
            public void clickItem(int position, Object item) {
                String[] images = new String[mCompleteList.size()];
                for (int i = 0; i < mCompleteList.size(); i++) {
                    images[i] = mCompleteList.get(i).path;
                }
                new ZoomDialog(DesignActivity.this, images).show(position);
            }
        });
    }

    @Override
    public void initData() {
        // getDimension returns pixels for the current density, and the int cast truncates any
        // fraction.
        dp14 = (int) getResources().getDimension(R.dimen.dp_14);

        projecrUid = getIntent().getStringExtra("params_data");
        DesignRequest request = new DesignRequest();
        request.projectUid = projecrUid;
        // The reply arrives later through queryDesignFilesBack.
        mPresenter.queryDesignFiles(request);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_design;
    }

    @Override
    public void queryDesignFilesBack(DesignBean designBean) {
        // designBean is read without a null check, so the presenter must pass a non-null bean.
        setDesignPicFiles(designBean.designPicFiles);
        setDesignFiles(designBean.designFiles);
        setCompleteFiles(designBean.completeFiles);
    }

    private void setDesignPicFiles(List<DesignBean.DesignFilesBean> designPicFiles) {
        // Null and empty lists both take the else branch, which shows the placeholder image and
        // hides the grid.
        if (designPicFiles != null && designPicFiles.size() > 0) {
            ivDesignEmpty.setVisibility(View.GONE);
            rvDesignPic.setVisibility(View.VISIBLE);
            // Appends to the existing list, so a second reply would add its files after the first
            // set.
            mDesignList.addAll(designPicFiles);
            mDesignAdapter.notifyDataSetChanged();
            // The toggle appears only above nine items, which keeps the count used by
            // clickPackUpDesign, size minus nine, positive.
            if (designPicFiles != null && designPicFiles.size() > 9) {
                tvPackUpDesign.setVisibility(View.VISIBLE);
            } else {
                tvPackUpDesign.setVisibility(View.GONE);
            }
        } else {
            ivDesignEmpty.setVisibility(View.VISIBLE);
            rvDesignPic.setVisibility(View.GONE);
        }
    }

    private void setDesignFiles(List<DesignBean.DesignFilesBean> designFiles) {
        if (designFiles != null && designFiles.size() != 0) {
            // The first row gets no top margin and later rows get dp14, so space falls only
            // between rows: three files get margins 0, dp14 and dp14.
            for (int i = 0; i < designFiles.size(); i++) {
                addFileView(llFileLayout, designFiles.get(i), i == 0 ? 0 : dp14);
            }
        } else {
            // With no files, the layout gets a single gray no_data text instead.
            addTextView(llFileLayout);
        }
    }

    private void setCompleteFiles(List<DesignBean.DesignFilesBean> completeFiles) {
        if (completeFiles != null && completeFiles.size() > 0) {
            ivCompleteEmpty.setVisibility(View.GONE);
            rvCompleteFiles.setVisibility(View.VISIBLE);
            mCompleteList.addAll(completeFiles);
            mCompleteAdapter.notifyDataSetChanged();
            if (completeFiles != null && completeFiles.size() > 9) {
                tvPackUpComplete.setVisibility(View.VISIBLE);
            } else {
                tvPackUpComplete.setVisibility(View.GONE);
            }
        } else {
            ivCompleteEmpty.setVisibility(View.VISIBLE);
            rvCompleteFiles.setVisibility(View.GONE);
        }
    }

    /**
     * The single-argument setTextSize reads 12 as scaled pixels.
     */
    public void addTextView(LinearLayout layout) {
        TextView textView = new TextView(this);
        textView.setText(R.string.no_data);
        textView.setTextColor(getResources().getColor(R.color.color_gray_a6a19f));
        textView.setTextSize(12);
        layout.addView(textView);
    }

    //添加文件的view
    public void addFileView(LinearLayout layout, DesignBean.DesignFilesBean filesBean, int defaultMargin) {
        // Inflated with a null parent, so the row uses the layout params set below rather than any
        // from its XML root.
        View view = LayoutInflater.from(this).inflate(R.layout.item_file1, null);
        TextView tvFileName = view.findViewById(R.id.file_name);
        tvFileName.setText(filesBean.name);
        // Tapping the row hands the file's path to WebUtils.openNetFile.
        view.setOnClickListener(v -> WebUtils.openNetFile(this, filesBean.path));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = defaultMargin;
        view.setLayoutParams(params);
        layout.addView(view);
    }

    @OnClick(R.id.pack_up_design)
    public void clickPackUpDesign() {
        // Flips showAll before notifying the adapter. Turning it on announces the rows from index
        // 9 onward as inserted, and turning it off announces them as removed: with 14 pictures,
        // that is 5 rows starting at index 9.
        mDesignAdapter.showAll = !mDesignAdapter.showAll;
        if (mDesignAdapter.showAll) {
            tvPackUpDesign.setText(getString(R.string.click_fold));
            tvPackUpDesign.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_blue_up, 0);
            // The count of size minus nine assumes the toggle is only reachable when the list has
            // more than nine items.
            mDesignAdapter.notifyItemRangeInserted(9, mDesignList.size() - 9);
        } else {
            tvPackUpDesign.setText(getString(R.string.on_the_picture));
            tvPackUpDesign.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_blue_down, 0);
            mDesignAdapter.notifyItemRangeRemoved(9, mDesignList.size() - 9);
        }
    }

    @OnClick(R.id.pack_up_complete)
    public void clickPackUpComplete() {
        // Same fold logic as clickPackUpDesign, applied to the completion grid and its list.
        mCompleteAdapter.showAll = !mCompleteAdapter.showAll;
        if (mCompleteAdapter.showAll) {
            tvPackUpComplete.setText(getString(R.string.click_fold));
            tvPackUpComplete.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_blue_up, 0);
            mCompleteAdapter.notifyItemRangeInserted(9, mCompleteList.size() - 9);
        } else {
            tvPackUpComplete.setText(getString(R.string.on_the_picture));
            tvPackUpComplete.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_blue_down, 0);
            mCompleteAdapter.notifyItemRangeRemoved(9, mCompleteList.size() - 9);
        }
    }
}
