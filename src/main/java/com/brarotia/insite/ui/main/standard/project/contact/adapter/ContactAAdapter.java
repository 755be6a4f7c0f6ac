/*
 * Shows a project's contacts in a RecyclerView, one row per ProjectUserBean. Each row has an
 * avatar or initial, the name with an optional position, the mobile number, a call button and a
 * button that copies the WeChat id. onCreateViewHolder inflates item_contact_a, and the ViewHolder
 * binds its views through ButterKnife. onBindViewHolder then fills every view from the user at
 * that position. Row taps go to the listener given to setListener. The list passed to the
 * constructor is kept by reference, so the caller's later changes show once the adapter is
 * notified.
 */
package com.brarotia.insite.ui.main.standard.project.contact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.widget.CircleImageView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.ContactABean;

import app.click.MultiClickListener;
import app.toast.CustomerToast;
import app.ui.listener.ItemClickListener;
import app.util.DeviceUtils;
import app.util.PhoneUtils;
import app.util.StringUtils;
import app.media.image.loader.ImageLoader;

import java.util.List;

public class ContactAAdapter extends RecyclerView.Adapter<ContactAAdapter.ViewHolder> {

    public Context context;
    /**
     * Backing list, read by position in onBindViewHolder and by size in getItemCount; it must not
     * be null.
     */
    public List<ContactABean.ProjectUserBean> projectUsers;

    /**
     * Optional; row taps do nothing while it is null.
     */
    public ItemClickListener listener;

    public ContactAAdapter(Context context, List<ContactABean.ProjectUserBean> projectUsers) {
        this.context = context;

        this.projectUsers = projectUsers;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ContactABean.ProjectUserBean user = projectUsers.get(position);

        // Without an avatar, the first letter of the name stands in for it
        if (StringUtils.isEmpty(user.headImg)) {
            // Both branches set img and letter visibility explicitly, because a recycled holder
            // still shows whatever its previous user needed.
            holder.img.setVisibility(View.GONE);
            holder.letter.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.letter, View.VISIBLE);

            if (!StringUtils.isEmpty(user.userName)) {
                // Takes only the first character; the empty check above keeps substring from
                // throwing on an empty name.
                holder.letter.setText(user.userName.substring(0, 1));
            } else {
                // Cleared so a recycled row does not keep the previous user's initial.
                holder.letter.setText("");
            }
        } else {
            holder.img.setVisibility(View.VISIBLE);
            holder.letter.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.letter, View.GONE);
            ImageLoader.load(context, user.headImg, holder.img);
        }

        if (StringUtils.isEmpty(user.position)) {
            holder.name.setText(user.userName);
        } else {
            // Name and position are passed as two format arguments to s_bracket_pair_s; for
            // example, name "Li" and position "Engineer" go in as ("Li", "Engineer").
            holder.name.setText(context.getString(
                    R.string.s_bracket_pair_s, user.userName, user.position));
        }

        holder.mobile.setText(user.mobile);

        // A new listener is set on every bind and captures this row's user, so a recycled row
        // always dials its current user's mobile.
        holder.img_phone.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                PhoneUtils.call(context, user.mobile);
            }
        });

        if (StringUtils.isEmpty(user.wechatId)) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            holder.img_wechat.setVisibility(View.INVISIBLE);
            // Listener removed so a recycled row cannot copy an earlier user's WeChat id.
            holder.img_wechat.setOnClickListener(null);
        } else {
            holder.img_wechat.setVisibility(View.VISIBLE);
            holder.img_wechat.setOnClickListener(new MultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    DeviceUtils.copyToClipboard(context, user.wechatId);
                    // The toast text is copy_ filled with the id that was just copied.
                    CustomerToast.showShortToast(context,
                            context.getString(R.string.copy_, user.wechatId));
                }
            });
        }

        holder.itemView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Passes the position captured at bind time and a null item, so a listener must work
            // from the position alone.
            if (listener != null) listener.clickItem(position, null);
        });
    }

    @Override
    public int getItemCount() {
        return projectUsers.size();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // layout params.
        return new ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_contact_a, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        public CircleImageView img;
        @BindView(R.id.letter)
        public TextView letter;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.mobile)
        public TextView mobile;
        @BindView(R.id.img_wechat)
        public ImageView img_wechat;
        @BindView(R.id.img_phone)
        public ImageView img_phone;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields below through ContactAAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
