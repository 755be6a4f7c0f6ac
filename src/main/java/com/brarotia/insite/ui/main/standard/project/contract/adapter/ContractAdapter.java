/*
 * Shows contracts in a RecyclerView: each row gets name, reformatted creation time, formatted
 * money and code, plus a vertical list of file rows built by hand in the row's LinearLayout.
 * Tapping a row reports position and item to an optional listener, and tapping a file row opens
 * its path through LinkUtils. The adapter keeps the caller's list itself, so item count and
 * binding read it directly.
 */
package com.brarotia.insite.ui.main.standard.project.contract.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.contract.ContractListBean;
import com.brarotia.insite.domain.main.project.file.FilesBean;

import app.util.StringUtils;
import app.util.TimeUtils;
import app.ui.listener.ItemClickListener;
import app.util2.LinkUtils;

import java.util.List;

public class ContractAdapter extends RecyclerView.Adapter<ContractAdapter.ViewHolder> {

    public ItemClickListener listener;
    public Context context;
    public List<ContractListBean.ListBean> listBeans;

    // top margin between consecutive file rows
    public int fileMargin;

    public ContractAdapter(Context context, List<ContractListBean.ListBean> listBeans) {
        this.context=context;
        this.listBeans=listBeans;
        // Converted to pixels once here and reused as the gap above every file row except the
        // first.
        this.fileMargin = (int) context.getResources().getDimension(R.dimen.dp_14);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view itself.
        View view= LayoutInflater.from(context).inflate(R.layout.item_contract,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        ContractListBean.ListBean bean=listBeans.get(position);

        viewHolder.contract_name.setText(bean.contractName);
        // The stored time must match the first pattern; the shown form drops seconds and uses dots
        // between date parts.
        viewHolder.time.setText(TimeUtils.convertFormat(bean.createTime,"yyyy-MM-dd HH:mm:ss","yyyy.MM.dd HH:mm"));
        viewHolder.contract_money.setText(StringUtils.formatMoney(bean.contractMoney));
        viewHolder.contract_code.setText(bean.contractCodeExt);

        // Recycled holders still contain file rows from their previous item, so without clearing,
        // rows would pile up across binds.
        viewHolder.file_layout.removeAllViews();
        if(bean.files!=null&&bean.files.size()!=0){

            for (int i = 0; i < bean.files.size(); i++) {
                // The first file gets no top margin and each later one gets fileMargin, so three
                // files get margins 0, fileMargin, fileMargin.
                addFileView(viewHolder.file_layout,bean.files.get(i),i==0?0:fileMargin);
            }

        }else {

            // A null or empty file list shows one gray no-data label instead.
            addNoDataView(viewHolder.file_layout);
        }

        // A new click listener is set on every bind, capturing the position and bean of this bind.
        viewHolder.itemView.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            // listener stays null until setListener is called, so clicks are ignored before that.
            if(listener!=null) listener.clickItem(position,bean);
        });

    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.contract_name)
        public TextView contract_name;

        @BindView(R.id.time)
        public TextView time;

        @BindView(R.id.contract_money)
        public TextView contract_money;

        @BindView(R.id.contract_code)
        public TextView contract_code;

        @BindView(R.id.file_layout)
        public LinearLayout file_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    public void addNoDataView(LinearLayout parent){
        TextView textView=new TextView(context);
        textView.setText(R.string.no_data);
        int colorText=context.getResources().getColor(R.color.color_gray_a6a19f);
        textView.setTextColor(colorText);
        // Twelve is read in sp, the default unit of this setter.
        textView.setTextSize(12);

        parent.addView(textView);
    }

    public void addFileView(LinearLayout parent,FilesBean bean,int marginTop){

        // Inflated without a parent, so the explicit params below supply full width and the top
        // margin.
        View view=LayoutInflater.from(context).inflate(R.layout.item_file1,null);

        TextView file_name=view.findViewById(R.id.file_name);
        file_name.setText(bean.fileName);

        view.setOnClickListener(v->{
            VdsAgent.lambdaOnClick(v);
            LinkUtils.openLink(context,bean.openPath);
        });

        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin=marginTop;
        view.setLayoutParams(layoutParams);

        parent.addView(view);
    }
}
