/*
 * Shows the detail of one offer. initData reads the offer uid from the intent and asks the
 * presenter for the detail. offerDetailLoaded fills in the amounts, creator and time, then builds
 * one tappable row per attached file in file_layout, or a no-data text if there are none. initView
 * attaches the presenter and passes the user's permissions, with one button layout, to
 * ViewTagUtils.
 */
package com.brarotia.insite.ui.main.standard.project.offer;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.file.FilesBean;
import com.brarotia.insite.domain.main.project.offer.OfferDetailBean;
import com.brarotia.insite.domain.main.project.offer.OfferDetailRequest;
import com.brarotia.insite.ui.BrarotiaActivity;

import app.util.StringUtils;
import contract.project.offer.OfferDetailContracts;
import app.project.offer.OfferDetailPresenter;
import app.util2.UserInfoUtils;
import app.util2.ViewTagUtils;
import app.util2.LinkUtils;

public class OfferDetailActivity extends BrarotiaActivity<OfferDetailPresenter> implements OfferDetailContracts.View2{

    @BindView(R.id.project_name)
    public TextView tvProjectName;
    @BindView(R.id.offer_unit_money)
    public TextView tvUnitMoney;
    @BindView(R.id.offer_unit_cost)
    public TextView tvUnitCost;
    @BindView(R.id.offer_gross_profit_margin)
    public TextView tvProfitMargin;
    @BindView(R.id.offer_gross_profit_rate)
    public TextView tvProfitRatey;
    @BindView(R.id.file_layout)
    public LinearLayout layout;
    @BindView(R.id.offer_creator)
    public TextView tvCreator;
    @BindView(R.id.offer_create_time)
    public TextView tvCreateTime;
    @BindView(R.id.layout_btn210430000014)
    public View layout_btn210430000014;


    /**
     * Height in pixels of each file row, used by addFileView. It is set before the detail request
     * goes out.
     */
    public int fileRowHeight;

    @Override
    public void initData() {

        fileRowHeight=(int)getResources().getDimension(R.dimen.dp_35);

        OfferDetailRequest request=new OfferDetailRequest();
        // The uid arrives under params_data, the key OfferActivity fills from the tapped row.
        request.uid=getIntent().getStringExtra("params_data");
        mPresenter.loadOfferDetail(request);

        tvProjectName.setText(getIntent().getStringExtra("params_name"));
    }

    @Override
    public void initPresent() {
        mPresenter = new OfferDetailPresenter();
    }

    @Override
    public void initView() {
        mPresenter.attachView(this,null);

        setTitleText(R.string.offer_detail);
        ViewTagUtils.showListedHideRest(UserInfoUtils.getUserInfo(this).permissions,layout_btn210430000014);
    }

    @Override
    public void offerDetailLoaded(OfferDetailBean response) {
        tvUnitMoney.setText(StringUtils.formatMoney(response.quotePrice));
        tvUnitCost.setText(StringUtils.formatMoney(response.quoteCost));
        tvProfitMargin.setText(StringUtils.formatMoney(response.grossProfit));
        // The three amounts go through formatMoney, but the rate goes through formatRate.
        tvProfitRatey.setText(StringUtils.formatRate(response.grossProfitRate));

        tvCreator.setText(response.creatorRealName);
        tvCreateTime.setText(response.createTime);

        // Only the first file row gets this margin. With three files, the margins are 10dp, 0 and
        // 0.
        int topMargin= (int) getResources().getDimension(R.dimen.dp_10);
        // A null or empty file list shows the no-data text instead of rows.
        if(response.files==null||response.files.size()==0){
            showEmptyView(layout);
        }else{
            for(int i=0;i<response.files.size();i++){
                addFileView(layout, response.files.get(i),i==0? topMargin:0);
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_offer_detail;
    }

    /**
     * 没文件时，显示暂无数据的文本
     * */
    public void showEmptyView(LinearLayout layout){
        TextView tvEmpty=new TextView(OfferDetailActivity.this);
        tvEmpty.setGravity(Gravity.CENTER);
        tvEmpty.setText(R.string.no_data);
        tvEmpty.setTextColor(getResources().getColor(R.color.color_gray_a6a19f));
        // setTextSize with a bare number uses sp units.
        tvEmpty.setTextSize(12);
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity= Gravity.LEFT|Gravity.CENTER;
        tvEmpty.setLayoutParams(lp);
        // The same params object is also set on the container, which gives file_layout
        // wrap-content width and match-parent height.
        layout.setLayoutParams(lp);
        layout.addView(tvEmpty);
    }

    public void addFileView(LinearLayout layout, FilesBean info, int topMargin){
        // Inflated with no parent, so the row's size comes from farlp below rather than from the
        // XML root.
        View infoView= LayoutInflater.from(OfferDetailActivity.this).inflate(R.layout.item_file1,null);
        TextView tvName=infoView.findViewById(R.id.file_name);
        tvName.setText(info.fileName);
        tvName.setTextColor(getResources().getColor(R.color.color_black_4d4948));
        // VdsAgent is told of the click first, then the file's openPath is opened through
        // LinkUtils.
        infoView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            LinkUtils.openLink(OfferDetailActivity.this,info.openPath);
        });

        // Each row fills the width and takes the fixed height read in initData.
        LinearLayout.LayoutParams farlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,fileRowHeight);
        farlp.topMargin =topMargin;
        infoView.setLayoutParams(farlp);
        layout.addView(infoView);
    }
}
