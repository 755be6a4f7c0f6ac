/*
 * Shows a searchable list of TaskListBean items in a DialogPlus and returns the tapped item
 * through CallBack. The dialog, its search watcher and its RecyclerView are built on the first
 * show and reused later. listBeans holds the full list from the latest show, and listShow is the
 * filtered copy the adapter reads. Typing refilters listShow by substring of taskName and stores
 * the query in search, which setTextFront uses to colour the matches.
 */
package com.brarotia.insite.ui.main.project.daily.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

import com.common.click.OnMultiClickListener;
import com.common.utils.StringUtils;
import com.brarotia.base.log.Logger;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.daily.EngineeringTreeBean;
import com.brarotia.insite.widget.recycler.SpacesItemDecoration;
import com.orhanobut.dialogplus.DialogPlus;

import java.util.ArrayList;
import java.util.List;

public class DialogProjectList {

    Context context;
    CallBack callback;
    DialogPlus dialog;
    /**
     * Always the same list instance: it is cleared and refilled, never replaced, so the adapter
     * keeps pointing at it.
     */
    List<EngineeringTreeBean.TaskListBean> listShow;
    /**
     * The watcher reads this through the outer instance, so a later show with a new list is
     * filtered correctly.
     */
    List<EngineeringTreeBean.TaskListBean> listBeans;
    MyAdapter mAdapter;

    public DialogProjectList(Context context, CallBack callback){
        this.context = context;
        this.callback = callback;
        listShow = new ArrayList<>();
    }

    public void show(List<EngineeringTreeBean.TaskListBean> listBeans){
        // A null list returns without showing anything.
        if (listBeans == null) return;

        this.listBeans = listBeans;
        listShow.clear();
        listShow.addAll(listBeans);
        // Building only once keeps a single watcher and adapter on the reused views.
        if (dialog == null) {
            com.orhanobut.dialogplus.ViewHolder holder = new com.orhanobut.dialogplus.ViewHolder(R.layout.dialog_project_list);

            dialog = DialogPlus.newDialog(context)
                    .setContentHolder(holder)
                    .setContentBackgroundResource(R.color.trans)
                    .create();

            ((EditText)dialog.findViewById(R.id.edit)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    listShow.clear();
                    // indexOf with an empty query returns 0, so clearing the box keeps every item.
                    // With taskName "Wall A" and query "al", indexOf gives 1 and the item is kept.
                    search = editable.toString();
                    for (int a = 0; a < DialogProjectList.this.listBeans.size(); a++){
                        if (DialogProjectList.this.listBeans.get(a).taskName.indexOf(search) != -1) listShow.add(DialogProjectList.this.listBeans.get(a));
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });

            RecyclerView view = (RecyclerView) dialog.findViewById(R.id.recycler);
            view.setLayoutManager(new LinearLayoutManager(context));
            view.addItemDecoration(new SpacesItemDecoration((int) context.getResources().getDimension(R.dimen.dp_0_5), true));
            // mAdapter is assigned here, before the setText("") below fires the watcher that calls
            // notifyDataSetChanged on it.
            view.setAdapter(mAdapter = new MyAdapter());
        }

        ((EditText)dialog.findViewById(R.id.edit)).setText("");
        // The setText("") before this line goes through the watcher, so search and listShow are
        // reset before the dialog appears.
        dialog.show();
    }

    public void dismiss(){
        if (dialog != null) dialog.dismiss();
    }

    String search;

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @NonNull
        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_engineering_project, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyAdapter.ViewHolder holder, int position) {
            // bean is captured by the click listener for this binding.
            EngineeringTreeBean.TaskListBean bean = listShow.get(position);
            setTextFront(bean.taskName, holder.textView1);
            holder.textView2.setText(bean.taskLevel);
            holder.itemView.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // The callback runs before the dialog is dismissed.
                    if (callback != null) callback.callback(bean);
                    dialog.dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return listShow.size();
        }

        // Highlights every occurrence of the search text in the content.
        public void setTextFront(String content, TextView view) {
            // A null or empty query shows the name unstyled.
            if (StringUtils.isEmpty(search)){
                view.setText(content);
            } else {
                ForegroundColorSpan red_span = new ForegroundColorSpan(context.getResources().getColor(R.color.color_orange_fe6a30));
                SpannableStringBuilder builder = new SpannableStringBuilder(content);
                // After a span is set, a moves on by one, so overlapping matches are found. With
                // "aaa" and query "aa", spans cover 0–2 and 1–3, then indexOf returns -1. Each
                // match gets a fresh span, and red_span only supplies the colour.
                for (int a = content.indexOf(search); a != -1; a = content.indexOf(search, a)){
                    Logger.d("a: "+a);
                    builder.setSpan(new ForegroundColorSpan(red_span.getForegroundColor()), a, a + search.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    a++;
                }
                view.setText(builder);
            }
        }

        /**
         * Its fields are filled by DialogProjectList$MyAdapter$ViewHolder_ViewBinding through
         * ButterKnife.bind.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.text1)
            TextView textView1;
            @BindView(R.id.text2)
            TextView textView2;


            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    public interface CallBack {
        void callback(EngineeringTreeBean.TaskListBean bean);
    }
}
