/*
 * Shows project sites in a RecyclerView, one item_project_change row per ProjectDetailBean with
 * name, status, address and formatted distance. The constructor keeps the list by reference rather
 * than copying it. Row taps go to an optional ItemClickListener. setTextFront colors every
 * occurrence of the current keyword in a text.
 */
package com.brarotia.insite.ui.main.minimalism.switchsite.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.ProjectDetailBean;

import shared.format.text.unit.DistanceFormatter;
import app.ui.listener.ItemClickListener;
import app.util.StringUtils;
import app.click.MultiClickListener;

import java.util.List;

public class ProjectChangeAdapter extends RecyclerView.Adapter<ProjectChangeAdapter.ViewHolder> {

  public Context context;
  public List<ProjectDetailBean> projects;
  public ItemClickListener listener;
  public String keyword;

  public ProjectChangeAdapter(Context context, List<ProjectDetailBean> projects){
    this.context = context;
    this.projects = projects;
  }

  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty instead of failing.
    return null == projects ? 0 : projects.size();
  }

  public void setListener(ItemClickListener listener) {
    this.listener = listener;
  }

  /**
   * With no keyword the text is set unchanged. Otherwise each match gets its own new span, because
   * one span object can be attached to a Spannable only once.
   */
  public void setTextFront(String textValue, TextView tvContent) {
    if (StringUtils.isEmpty(keyword))  {
      tvContent.setText(textValue);
      return;
    }
    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_orange_fe6a30));
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(textValue);
    int index = textValue.indexOf(keyword);
    while (index != -1){
      spannableStringBuilder.setSpan(new ForegroundColorSpan(foregroundColorSpan.getForegroundColor()),index,index+keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      // Searching again from index + 1 also finds overlapping matches: keyword "aa" in "aaa" is
      // colored at 0 and at 1.
      index = textValue.indexOf(keyword,index + 1);
    }
    tvContent.setText(spannableStringBuilder);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    ProjectDetailBean project = projects.get(position);
    // Only the first row, and only when it has a distance, gets the recent label and the visible
    // tag. The else branch resets both because holders are reused for other rows.
    if (position == 0 && !StringUtils.isEmpty(project.distance)) {
      String result =
          String.format(
              " %s  %s", context.getString(R.string.recently), project.projectName);
      SpannableStringBuilder style = new SpannableStringBuilder(result);
      ForegroundColorSpan foregroundColorSpan =
          new ForegroundColorSpan(context.getResources().getColor(R.color.trans));
      AbsoluteSizeSpan absoluteSizeSpan =
          new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.size_12));
      // Both spans cover characters 0 to 4 of the formatted text, starting with its leading space.
      style.setSpan(foregroundColorSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      style.setSpan(absoluteSizeSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      holder.name.setText(style);
      holder.tagBg.setVisibility(View.VISIBLE);
      // Reports the visibility change to the GrowingIO agent as well.
      VdsAgent.onSetViewVisibility(holder.tagBg, View.VISIBLE);
    } else {
      holder.name.setText(project.projectName);
      holder.tagBg.setVisibility(View.GONE);
      VdsAgent.onSetViewVisibility(holder.tagBg, View.GONE);
    }
    holder.status.setText(project.statusName);
    holder.addr.setText(project.addr);
    if (!StringUtils.isEmpty(project.distance)) {
      holder.distance.setText(DistanceFormatter.format(project.distance));
    } else {
      // Cleared explicitly so a reused holder does not show the previous row's distance.
      holder.distance.setText("");
    }

    // position and project are captured at bind time, but the listener field is read on each tap,
    // so a listener set after binding still gets clicks.
    holder.itemView.setOnClickListener(new MultiClickListener() {
      @Override
      public void onMultiClick(View v) {
        if (null != listener) {
          listener.clickItem(position, project);
        }
      }
    });
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(
        LayoutInflater.from(context).inflate(R.layout.item_project_change, parent, false));
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tag_bg)
    public View tagBg;

    @BindView(R.id.name)
    public TextView name;

    @BindView(R.id.status)
    public TextView status;

    @BindView(R.id.addr)
    public TextView addr;

    @BindView(R.id.distance)
    public TextView distance;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);

      // ButterKnife.bind fills the annotated fields through
      // ProjectChangeAdapter$ViewHolder_ViewBinding.
      ButterKnife.bind(this, itemView);
    }
  }
}
