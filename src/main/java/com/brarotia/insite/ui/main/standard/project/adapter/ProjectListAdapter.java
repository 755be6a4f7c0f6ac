/*
 * Feeds a list of project beans into a RecyclerView, one item_project_list row per bean.
 * onBindViewHolder fills in the name, status badge, area, period and progress bar, and adds up to
 * two manager avatars with their names. The private status helpers turn a bean's status code into
 * text, colours and a badge background. The avatar overlap and border sizes are read once in the
 * constructor and reused for every row. A row tap goes to the optional ItemClickListener with the
 * row's position and bean.
 */
package com.brarotia.insite.ui.main.standard.project.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.widget.CircleImageView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.ProjectQueryBean;
import com.brarotia.insite.widget.ItemProgress;

import app.util.StringUtils;
import app.util.TimeUtils;
import app.media.image.loader.ImageLoader;
import app.ui.listener.ItemClickListener;

import java.util.List;

public class ProjectListAdapter extends RecyclerView.Adapter<ProjectListAdapter.ViewHolder> {

    public Context context;
    public Fragment fragment;
    /**
     * The list is held by reference, so a caller that changes it must notify the adapter;
     * getItemCount reads its size on each call.
     */
    public List<ProjectQueryBean.ListBean> projectList;
    /**
     * The number of pixels each avatar after the first is pulled left, so that neighbouring
     * avatars overlap.
     */
    public int overlap;
    public int borderWidth;
    public int borderColor;
    public ItemClickListener listener;

    public ProjectListAdapter(Context context, Fragment fragment, List<ProjectQueryBean.ListBean> projectList) {
        this.context = context;
        this.fragment = fragment;
        this.projectList = projectList;

        // getDimension returns pixels as a float, and the cast truncates the fraction.
        overlap = (int) this.context.getResources().getDimension(R.dimen.dp_5);
        borderWidth = (int) this.context.getResources().getDimension(R.dimen.dp_1);
        borderColor = this.context.getResources().getColor(R.color.white);
    }

    /**
     * The listener may stay unset, in which case row clicks are ignored.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ProjectListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets the RecyclerView add the row itself, while the parent
        // still supplies layout params.
        return new ProjectListAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_project_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProjectQueryBean.ListBean bean = projectList.get(position);
        holder.projectName.setText(bean.projectName);
        holder.project_status.setText(statusText(bean.status));
        holder.project_status.setTextColor(statusTextColor(bean.status));
        holder.project_status.setBackgroundResource(statusBackground(bean.status));
        // An empty area shows the no_data text with an empty unit; otherwise the ㎡ unit follows
        // the value.
        if (StringUtils.isEmpty(bean.buildArea)) {
            holder.projectArea.setText(context.getString(R.string.project_area_s_s, context.getString(R.string.no_data), ""));
        } else {
            holder.projectArea.setText(context.getString(R.string.project_area_s_s, bean.buildArea, "㎡"));
        }
        // If either date is empty, the period shows only the no_data text. Otherwise both dates
        // are reformatted from yyyy-MM-dd to yyyy.MM.dd and shown together with projectDay.
        if (StringUtils.isAnyEmpty(new String[]{bean.startTime, bean.endTime}))
            holder.projectPeriod.setText(context.getString(R.string.project_period_) + context.getString(R.string.no_data));
        else
            holder.projectPeriod.setText(context.getString(R.string.project_period_s, TimeUtils.formatDate(bean.startTime, "yyyy-MM-dd", "yyyy.MM.dd"), TimeUtils.formatDate(bean.endTime, "yyyy-MM-dd", "yyyy.MM.dd"), bean.projectDay));
        // The day label appears only when progressDay is non-zero and the status is PS002 or
        // PS003; every other case clears it, so a recycled row never keeps an old label.
        if (bean.progressDay == 0) {
            holder.projectProgress.setTextView(null);
        } else {
            if (StringUtils.equalsAny(bean.status, "PS002", "PS003"))
                holder.projectProgress.setTextView(context.getResources().getString(R.string.the_s_day, bean.progressDay));
            else
                holder.projectProgress.setTextView(null);
        }
        holder.projectProgress.setBgColor(progressBgColor(bean.status));
        holder.projectProgress.setColor(statusColor(bean.status));
        // The bar shows progressDay out of projectDay.
        holder.projectProgress.setProgress(bean.progressDay, bean.projectDay);
        // A recycled row may still hold the previous bean's avatars and names, so both are cleared
        // before they are rebuilt.
        holder.userImgLayout.removeAllViews();
        holder.userNames.setText(null);
        if (bean.projectManagers != null) {
            StringBuffer sb = new StringBuffer();
            // Only indexes 0 and 1 get an avatar and a name, and later managers are skipped; with
            // three managers, two avatars are shown.
            for (int i = 0; i < bean.projectManagers.size(); i++) {
                if (i > 1)
                    continue;
                CircleImageView avatar = new CircleImageView(context);
                avatar.setBorderWidth(borderWidth);
                avatar.setBorderColor(borderColor);
                // Each avatar is a fixed dp_30 by dp_30 square.
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.dp_30), (int) context.getResources().getDimension(R.dimen.dp_30));
                // Every avatar after the first gets a negative left margin equal to overlap, so
                // the second avatar covers dp_5 of the first.
                if (i != 0) p.leftMargin = -overlap;
                avatar.setLayoutParams(p);
                ImageLoader.load(fragment, bean.projectManagers.get(i).headImg, avatar);
                holder.userImgLayout.addView(avatar);
                // Each name is followed by two tabs, so the text ends with a trailing pair.
                sb.append(bean.projectManagers.get(i).realName).append("\t\t");
            }
            holder.userNames.setText(sb);
        }

        // The listener field is read at click time, so a listener set after binding still receives
        // clicks.
        holder.itemView.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            if (listener != null)
                listener.clickItem(position, bean);
        });
    }

    @Override
    public int getItemCount() {
        return projectList.size();
    }

    /**
     * The constructor calls ButterKnife.bind, which fills these fields through
     * ProjectListAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.project_name)
        public TextView projectName;
        @BindView(R.id.project_status)
        public TextView project_status;
        @BindView(R.id.project_progress)
        public ItemProgress projectProgress;
        @BindView(R.id.project_period)
        public TextView projectPeriod;
        @BindView(R.id.project_area)
        public TextView projectArea;
        @BindView(R.id.user_img_layout)
        public LinearLayout userImgLayout;
        @BindView(R.id.user_names)
        public TextView userNames;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            butterknife.ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns a colour resource id rather than a resolved colour; any status outside the five
     * codes falls back to R.color.trans, the same as PS001.
     */
    private int statusColor(String status) {
        if (StringUtils.isEqual(status, "PS001"))
            return R.color.trans;
        else if (StringUtils.isEqual(status, "PS002"))
            return R.color.color_orange_fe6a30;
        else if (StringUtils.isEqual(status, "PS003"))
            return R.color.color_red_fb443b;
        else if (StringUtils.isEqual(status, "PS004"))
            return R.color.color_gray_a6a19f;
        else if (StringUtils.isEqual(status, "PS005"))
            return R.color.color_gray_d9;

        return R.color.trans;
    }

    /**
     * Returns the colour resource for the progress bar's background. PS001 and PS002 share the
     * same tint, while PS004, PS005 and any other code give trans.
     */
    private int progressBgColor(String status) {
        if (StringUtils.isEqual(status, "PS001"))
            return R.color.trans_fe6a30_10_1a;
        else if (StringUtils.isEqual(status, "PS002"))
            return R.color.trans_fe6a30_10_1a;
        else if (StringUtils.isEqual(status, "PS003"))
            return R.color.trans_fb443b_10_1a;
        else if (StringUtils.isEqual(status, "PS004"))
            return R.color.trans;
        else if (StringUtils.isEqual(status, "PS005"))
            return R.color.trans;
        return R.color.trans;
    }

    /**
     * Any status outside the five codes falls back to the PS001 text.
     */
    private int statusText(String status) {
        if (StringUtils.isEqual(status, "PS001"))
            return R.string.preparation;
        else if (StringUtils.isEqual(status, "PS002"))
            return R.string.in_construction;
        else if (StringUtils.isEqual(status, "PS003"))
            return R.string.shut_down;
        else if (StringUtils.isEqual(status, "PS004"))
            return R.string.project_be_completed;
        else if (StringUtils.isEqual(status, "PS005"))
            return R.string.termination;
        return R.string.preparation;
    }

    /**
     * Unlike the other helpers, this one resolves the colour value itself: PS001 gets orange text,
     * and every other status gets white.
     */
    private int statusTextColor(String status) {
        if (StringUtils.isEqual(status, "PS001"))
            return context.getResources().getColor(R.color.color_orange_fe6a30);

        return context.getResources().getColor(R.color.white);
    }

    /**
     * Any other status yields a colour resource, which setBackgroundResource also accepts.
     */
    private int statusBackground(String status) {
        if (StringUtils.isEqual(status, "PS001"))
            return R.drawable.drawable_1afe6a30_frame_fe4a30_90;
        else if (StringUtils.isEqual(status, "PS002"))
            return R.drawable.drawable_fe6a30_90;
        else if (StringUtils.isEqual(status, "PS003"))
            return R.drawable.drawable_fb443b_90;
        else if (StringUtils.isEqual(status, "PS004"))
            return R.drawable.drawable_a6a19f_24;
        else if (StringUtils.isEqual(status, "PS005"))
            return R.drawable.drawable_d9_90;
        return R.color.trans;
    }
}
