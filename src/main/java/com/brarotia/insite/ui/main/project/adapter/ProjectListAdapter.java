/*
 * Fills a RecyclerView with one row per project from a list the caller supplies. Each row shows
 * the name, a status badge, the area, the period, a day-based progress bar, and up to two manager
 * avatars with names. onBindViewHolder reads one bean and passes its status code through the
 * private lookup helpers to get a label, colours and a badge background, so a new status code
 * needs a branch in each helper. The adapter keeps the list it is given without copying it, so the
 * owner must call the adapter's notify methods after changing it. Row clicks go to the listener
 * set through setListener, if one is set.
 */
package com.brarotia.insite.ui.main.project.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.picasso.PicassoUtil;
import com.common.utils.StringUtils;
import com.common.utils.TimeUtil;
import com.common.widget.CircleImageView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.ProjectQueryBean;
import com.brarotia.insite.listener.RecyclerItemClickListener;
import com.brarotia.insite.widget.ItemProgress;

import java.util.List;

public class ProjectListAdapter extends RecyclerView.Adapter<ProjectListAdapter.ViewHolder> {

    Context mContext;
    /**
     * This is the caller's own list; getItemCount and binding read it directly, so it must not be
     * null.
     */
    List<ProjectQueryBean.ListBean> mList;
    RecyclerItemClickListener listener;

    /**
     * These are pixel sizes read once in the constructor: getDimension returns pixels as a float
     * and the cast drops any fraction. dp5 sets how much avatars overlap and dp1 sets the avatar
     * border width.
     */
    int dp5;
    int dp1;
    /**
     * Holds a resolved colour value for the avatar borders, not a resource id.
     */
    int circleBorder;

    public ProjectListAdapter(Context pContext, List<ProjectQueryBean.ListBean> pList) {
        mContext = pContext;
        mList = pList;
        dp5 = (int) mContext.getResources().getDimension(R.dimen.dp_5);
        dp1 = (int) mContext.getResources().getDimension(R.dimen.dp_1);
        circleBorder = mContext.getResources().getColor(R.color.white);
    }

    /**
     * Can be called before or after rows are bound, because each click handler reads the field at
     * click time; while it is null, clicks are ignored.
     */
    public void setListener(RecyclerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot set to false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_project_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ProjectQueryBean.ListBean bean = mList.get(position);
        holder.projectName.setText(bean.projectName);
        // The label, text colour and badge background all come from the same status code; an
        // unknown or null code gets the preparation label, white text and the trans background.
        holder.project_status.setText(getText(bean.status));
        holder.project_status.setTextColor(getTextColor(bean.status));
        holder.project_status.setBackgroundResource(getTextBg(bean.status));

        // With no build area, the string gets the no-data text and an empty unit; otherwise it
        // gets the area value and a square-metre unit.
        if (StringUtils.isEmpty(bean.buildArea)) {
            holder.projectArea.setText(mContext.getString(R.string.project_area_s_s, mContext.getString(R.string.no_data), ""));
        } else {
            holder.projectArea.setText(mContext.getString(R.string.project_area_s_s, bean.buildArea, "㎡"));
        }
        if (StringUtils.isEmpty(bean.startTime, bean.endTime)) {
            holder.projectPeriod.setText(mContext.getString(R.string.project_period_) + mContext.getString(R.string.no_data));
        } else {
            // Both dates are reformatted from the yyyy-MM-dd pattern to yyyy.MM.dd, so dashes
            // become dots, and projectDay follows as the total length.
            holder.projectPeriod.setText(mContext.getString(R.string.project_period_s, TimeUtil.formatStr(bean.startTime, "yyyy-MM-dd", "yyyy.MM.dd"), TimeUtil.formatStr(bean.endTime, "yyyy-MM-dd", "yyyy.MM.dd"), bean.projectDay));
        }
        //当没有到达施工时间时，不显示天数
        if (bean.progressDay == 0) {
            holder.projectProgress.setTextView(null);
        } else {
            // Even after the start, the day number appears only for PS002 and PS003; every other
            // status shows the bar without text.
            if (StringUtils.equals(bean.status, "PS002", "PS003")) {
                holder.projectProgress.setTextView(mContext.getResources().getString(R.string.the_s_day, bean.progressDay));
            } else {
                holder.projectProgress.setTextView(null);
            }
        }
        holder.projectProgress.setBgColor(getColor1(bean.status));
        holder.projectProgress.setColor(getColor2(bean.status));
        // The bar gets progressDay measured against projectDay, after both of its colours have
        // been chosen for the status.
        holder.projectProgress.setProgress(bean.progressDay, bean.projectDay);

        // Rows are recycled, so the previous project's avatars and names are cleared first;
        // without this, avatars would pile up in the layout on every rebind.
        holder.userImgLayout.removeAllViews();
        holder.userNames.setText("");
        if (bean.projectManagers != null) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < bean.projectManagers.size(); i++) {
                // Shows only the first two managers: the loop stops when i reaches 2, so a project
                // with three managers shows avatars and names for indices 0 and 1.
                if (i > 1) {
                    break;
                }
                CircleImageView imageView = new CircleImageView(mContext);
                imageView.setBorderWidth(dp1);
                imageView.setBorderColor(circleBorder);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (mContext.getResources().getDimension(R.dimen.dp_30)), (int) (mContext.getResources().getDimension(R.dimen.dp_30)));
                if (i != 0) {
                    // Each avatar after the first gets a negative left margin of dp5, so it slides
                    // under the edge of the one before.
                    params.leftMargin = dp5 * -1;
                }
                imageView.setLayoutParams(params);
                PicassoUtil.loadBitmap(mContext, bean.projectManagers.get(i).headImg, imageView);
                holder.userImgLayout.addView(imageView);
                // Names are separated by two tabs, and one pair of tabs is also left after the
                // last name.
                buffer.append(bean.projectManagers.get(i).realName).append("\t\t");
            }
            holder.userNames.setText(buffer);
        }
        // The lambda keeps the position and bean from this bind, and the listener receives those
        // values when the row is tapped.
        holder.itemView.setOnClickListener(v -> {
            // Reports the click to VdsAgent before the listener is called.
            VdsAgent.lambdaOnClick(v);
            if (listener != null) {
                listener.clickItem(position, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 进度条背景色
     */
    private int getColor1(String code) {
        //准备中-背景色
        if (StringUtils.equals(code, "PS001")) {
            return R.color.trans_fe6a30_10_1a;
        }
        //施工中-背景色
        if (StringUtils.equals(code, "PS002")) {
            return R.color.trans_fe6a30_10_1a;
        }
        //停工中-背景色
        if (StringUtils.equals(code, "PS003")) {
            return R.color.trans_fb443b_10_1a;
        }
        //已结束-背景色
        if (StringUtils.equals(code, "PS004")) {
            return R.color.trans;
        }
        //已终止-背景色
        if (StringUtils.equals(code, "PS005")) {
        }
        // Any code not matched above, including PS005 and null, falls through to the trans
        // background.
        return R.color.trans;
    }

    /**
     * 进度数字
     */
    private int getColor2(String code) {
        //准备中-进度数字色
        if (StringUtils.equals(code, "PS001")) {
            return R.color.trans;
        }
        //施工中-进度数字色
        if (StringUtils.equals(code, "PS002")) {
            return R.color.color_orange_fe6a30;
        }
        //停工中-进度数字色
        if (StringUtils.equals(code, "PS003")) {
            return R.color.color_red_fb443b;
        }
        //已结束-进度数字色
        if (StringUtils.equals(code, "PS004")) {
            return R.color.color_gray_a6a19f;
        }
        //已终止-进度数字色
        if (StringUtils.equals(code, "PS005")) {
            return R.color.color_gray_d9;
        }
        // An unmatched or null code leaves the progress colour at trans, the same as PS001.
        return R.color.trans;
    }

    private int getText(String code) {
        //准备中
        if (StringUtils.equals(code, "PS001")) {
            return R.string.preparation;
        }
        //施工中
        else if (StringUtils.equals(code, "PS002")) {
            return R.string.in_construction;
        }
        //停工中
        else if (StringUtils.equals(code, "PS003")) {
            return R.string.shut_down;
        }
        //已结束
        else if (StringUtils.equals(code, "PS004")) {
            return R.string.project_be_completed;
        }
        //已终止
        else if (StringUtils.equals(code, "PS005")) {
            return R.string.termination;
        }
        // An unknown or null code is labelled as preparation, the same as PS001.
        return R.string.preparation;
    }

    private int getTextColor(String code) {
        // Only PS001 gets orange text; every other code, known or not, gets white.
        if (StringUtils.equals(code, "PS001")) {
            return mContext.getResources().getColor(R.color.color_orange_fe6a30);
        }
        return mContext.getResources().getColor(R.color.white);
    }

    private int getTextBg(String code) {
        //准备中-状态背景
        if (StringUtils.equals(code, "PS001")) {
            return R.drawable.drawable_1afe6a30_frame_fe4a30_90;
        }
        //施工中-状态背景
        else if (StringUtils.equals(code, "PS002")) {
            return R.drawable.drawable_fe6a30_90;
        }
        //停工中-状态背景
        else if (StringUtils.equals(code, "PS003")) {
            return R.drawable.drawable_fb443b_90;
        }
        //已结束-状态背景
        else if (StringUtils.equals(code, "PS004")) {
            return R.drawable.drawable_a6a19f_24;
        }
        //已终止-状态背景
        else if (StringUtils.equals(code, "PS005")) {
            return R.drawable.drawable_d9_90;
        }
        // An unknown code falls back to the trans colour resource, which setBackgroundResource
        // also accepts.
        return R.color.trans;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.project_name)
        TextView projectName;
        @BindView(R.id.project_status)
        TextView project_status;
        @BindView(R.id.project_progress)
        ItemProgress projectProgress;
        @BindView(R.id.project_period)
        TextView projectPeriod;
        @BindView(R.id.project_area)
        TextView projectArea;
        @BindView(R.id.user_img_layout)
        LinearLayout userImgLayout;
        @BindView(R.id.user_names)
        TextView userNames;

        public ViewHolder(View itemView) {
            super(itemView);
            // Assigns the annotated fields from the row view; the binding class does the lookups
            // and throws if any id is missing.
            ButterKnife.bind(this, itemView);
        }

    }
}
