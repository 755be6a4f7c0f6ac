/*
 * Shows a searchable list of engineering tasks in a dialog and returns the tapped task through
 * CallBack. show keeps the caller's full list in listBeans and copies it into listShow, which the
 * adapter displays. Typing in the edit field rebuilds listShow from listBeans by substring match
 * on taskName and refreshes the adapter. The search field is shared by the filter and the adapter,
 * which highlights every match of it. The dialog, watcher and adapter are built once and reused on
 * later show calls.
 */
package com.brarotia.insite.ui.main.standard.project.daily.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.widget.recycler.SpacesItemDecoration;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.daily.EngineeringTreeBean;

import app.click.MultiClickListener;
import app.util.StringUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DialogProjectList {
    public Context context;
    public DialogPlus dialog;
    public CallBack callback;
    public List<EngineeringTreeBean.TaskListBean> listShow;
    /**
     * Holds the caller's list itself, not a copy, so changes the caller makes later show up in the
     * next filter pass.
     */
    public List<EngineeringTreeBean.TaskListBean> listBeans;
    /**
     * Holds the last text typed in the edit field; only the text watcher sets it, and setTextFront
     * reads it for highlighting.
     */
    public String search;
    public MyAdapter mAdapter;

    public DialogProjectList(Context context, CallBack callback) {
        this.context = context;
        this.callback = callback;
        listShow = new ArrayList<>();
    }

    public void dismiss(){
        if (dialog!=null)
            dialog.dismiss();
    }

    /**
     * A null list is ignored and the dialog is not shown. The list is stored and fills listShow
     * afresh, and the dialog views are built only on the first call.
     */
    public void show(List<EngineeringTreeBean.TaskListBean> taskListBeans){
        if (taskListBeans==null)
            return;
        listBeans = taskListBeans;
        listShow.clear();
        listShow.addAll(listBeans);
        if (dialog==null){
            ViewHolder dialogNiftyBuilder = new ViewHolder(R.layout.dialog_project_list);
            dialog = DialogPlus.newDialog(context).setContentHolder(dialogNiftyBuilder).setContentBackgroundResource(R.color.trans)
                    .create();
            EditText editText = (EditText) dialog.findViewById(R.id.edit);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    listShow.clear();
                    search = s.toString();
                    for (int i = 0; i < listBeans.size(); i++) {
                        if (listBeans.get(i).taskName.indexOf(search)!=-1){
                            listShow.add(listBeans.get(i));
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
            RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new SpacesItemDecoration((int)context.getResources().getDimension(R.dimen.dp_0_5),true));
            mAdapter = new MyAdapter();
            recyclerView.setAdapter(mAdapter);
        }
        ((EditText) dialog.findViewById(R.id.edit)).setText("");
        dialog.show();
    }

    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder>{

        @NonNull
        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_engineering_project,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyAdapter.ViewHolder holder, int position) {
            // bean is captured per bind, so a click reports the task shown in that row at bind
            // time.
            EngineeringTreeBean.TaskListBean bean = listShow.get(position);
            setTextFront(bean.taskName,holder.textView1);
            holder.textView2.setText(bean.taskLevel);
            holder.itemView.setOnClickListener(new MultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (callback!=null)
                        callback.callback(bean);
                    dialog.dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return listShow.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.text1)
            public TextView textView1;
            @BindView(R.id.text2)
            public TextView textView2;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);

            }

        }

        public void setTextFront(String typeName,TextView textView){
            if (StringUtils.isEmpty(search)){
                textView.setText(typeName);
            }else {
                // Serves only as a holder for the colour; the spans actually set are new objects
                // that copy it.
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_orange_fe6a30)); // 前景色
                SpannableStringBuilder builder = new SpannableStringBuilder(typeName);
                // Each match gets its own span because setting the same span object again only
                // moves it. The search restarts one past the last match, so overlapping matches
                // count: typeName "aaa" with search "aa" colours 0 to 2, then 1 to 3, and then
                // indexOf from 2 returns -1.
                int num = typeName.indexOf(search);
                while (num!=-1){
                    builder.setSpan(new ForegroundColorSpan(foregroundColorSpan.getForegroundColor()), num, num+search.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    num = typeName.indexOf(search,++num);
                }
                textView.setText(builder);
            }
        }
    }

    public interface CallBack{
        public void callback(EngineeringTreeBean.TaskListBean taskListBean);
    }
}
