/*
 * Lists the offers of one project, with a summary on top and a paged list below. initData reads
 * the project uid and name from the intent and sends two requests: the summary, which offerLoaded
 * shows as count and total money, and page 1 of the list, which offerListLoaded appends.
 * offerListLoaded uses the list and adapter that initView creates, and initView also attaches this
 * activity to the presenter that initPresent creates. Pull-to-refresh is off. Each load-more
 * raises the page number on the shared request and asks again. Tapping a row opens
 * OfferDetailActivity.
 */
package com.brarotia.insite.ui.main.standard.project.offer;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.widget.recycler.SpacesBottomItemDecoration;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.offer.OfferBean;
import com.brarotia.insite.domain.main.project.offer.OfferListBean;
import com.brarotia.insite.domain.main.project.offer.OfferListRequest;
import com.brarotia.insite.domain.main.project.offer.OfferRequest;
import com.brarotia.insite.ui.BrarotiaActivity;
import com.brarotia.insite.ui.main.standard.project.offer.adapter.OfferAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.StringUtils;
import contract.project.offer.OfferContracts;
import app.project.offer.OfferPresenter;
import app.ui.listener.ItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class OfferActivity extends BrarotiaActivity<OfferPresenter> implements OfferContracts.View2{
@BindView(R.id.project_name)
public TextView tvProjectName;
@BindView(R.id.offer_count)
public TextView tvOfferCount;
@BindView(R.id.offer_money)
public TextView tvOfferMoney;
@BindView(R.id.refreshLayout)
public SmartRefreshLayout refreshLayout;
@BindView(R.id.recycler)
public RecyclerView recyclerView;
@BindView(R.id.empty_layout)
public View emptyLayout;

/**
 * Both values come from the params_data and params_name extras. projectName is also passed on to
 * the detail screen.
 */
public String projectUid,projectName;
public List<OfferListBean.ListBean> list;
public OfferAdapter adapter;
/**
 * One request object is reused for every page, and paging works by changing pageNum on it in
 * place.
 */
public OfferListRequest listRequest;

    @Override
    public void initData() {
        projectUid=getIntent().getStringExtra("params_data");
        projectName=getIntent().getStringExtra("params_name");

        //汇总
        OfferRequest request=new OfferRequest();
        request.projectUid=projectUid;
        mPresenter.loadOffer(request);

        //分页列表
        listRequest=new OfferListRequest();
        // Paging starts at 1, and load-more counts up from here.
        listRequest.pageNum=1;
        listRequest.projectUid=projectUid;
        mPresenter.loadOfferList(listRequest);

        tvProjectName.setText(projectName);
    }

    @Override
    public void initPresent() {
        mPresenter = new OfferPresenter();
    }

    @Override
    public void initView() {
        mPresenter.attachView(this,null);

        setTitleText(R.string.offer);

        list=new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds a gap below each row, its size taken from the dp_0_5 dimension.
        recyclerView.addItemDecoration(new SpacesBottomItemDecoration((int) getResources().getDimension(R.dimen.dp_0_5)));
        adapter=new OfferAdapter(this,list);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new ItemClickListener<OfferListBean.ListBean>() {
            @Override
            public void clickItem(int postion, OfferListBean.ListBean data) {
                Intent intent=new Intent(OfferActivity.this, OfferDetailActivity.class);
                intent.putExtra("params_data",data.uid);
                intent.putExtra("params_name",projectName);
                startActivity(intent);
            }
        });

        //上拉加载
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request is sent. After the first page, the
                // first load-more asks for page 2.
                listRequest.pageNum++;
                mPresenter.loadOfferList(listRequest);
            }
        });
    }

    @Override
    public void offerLoaded(OfferBean response) {
        tvOfferCount.setText(response.num);
        // The count is shown as the response gives it, and only the total goes through
        // formatMoney.
        tvOfferMoney.setText(StringUtils.formatMoney(response.sumMoney));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_offer;
    }

    @Override
    public void offerListLoaded(OfferListBean response) {
        // This branch runs only when a page came back with at least one row. Those rows are
        // appended to the rows already shown.
        if(response!=null&&response.list!=null&&response.list.size()>0){
            list.addAll(response.list);
            if(list.isEmpty()){
                recyclerView.setVisibility(View.GONE);
                // Each setVisibility call is followed by the matching VdsAgent call with the same
                // view and value.
                VdsAgent.onSetViewVisibility(recyclerView, View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(emptyLayout, View.VISIBLE);
            }else{
                emptyLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(emptyLayout, View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(recyclerView, View.VISIBLE);
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
                // A page of fewer than 10 rows is taken as the last one. For example, 7 rows turns
                // load-more off, while exactly 10 rows still allows one more request.
                refreshLayout.setNoMoreData(response.list.size() < 10);
            }
        }else{
            // A null or empty page shows the empty layout if nothing has been loaded yet.
            // Otherwise it keeps the loaded rows and ends paging with no more data.
            if(list.isEmpty()){
                recyclerView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(recyclerView, View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(emptyLayout, View.VISIBLE);
            }else{
                emptyLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(emptyLayout, View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(recyclerView, View.VISIBLE);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

    }
}
