/*
 * Shows a flat list of two row kinds, letter headers and user entries, chosen per row by whether
 * realName is empty. getItemViewType yields 0 or 1, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it from the same items list. setItems triggers no redraw, so
 * the caller must follow it with a notify call. Only user rows forward clicks to the listener.
 */
package com.brarotia.insite.ui.communicate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.widget.CircleImageView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.communicate.UsersBean;

import app.util.StringUtils;
import app.media.image.loader.ImageLoader;
import app.ui.listener.ItemClickListener;

import java.util.List;

public class CommunicateAdapter extends RecyclerView.Adapter<CommunicateAdapter.RowViewHolder> {

    public Context context;
    public List<UsersBean> items;
    public ItemClickListener<UsersBean> listener;

    public CommunicateAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<UsersBean> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks for view types or bindings and
        // the unchecked items.get calls below are not reached.
        return items == null ? 0 : items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Rows without a name are letter headers
        if (StringUtils.isEmpty(items.get(position).realName)) return 0;
        else return 1;
    }

    public void setListener(ItemClickListener<UsersBean> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RowViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Type 1 gets the user layout; every other value, in practice 0, gets the header layout.
        if (i == 1) {
            return new UserViewHolder(LayoutInflater.from(context).inflate(R.layout.item_communicate, viewGroup, false));
        } else {
            return new LetterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_communicate_letter, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RowViewHolder holder, int position) {
        UsersBean data = items.get(position);
        if (holder instanceof UserViewHolder) {

            // position and data are captured at bind time, so the click reports the row as it was
            // when bound.
            holder.itemView.setOnClickListener(view -> {
                VdsAgent.lambdaOnClick(view);
                // With no listener set, the tap is still passed to the analytics agent but does
                // nothing else.
                if (listener != null) listener.clickItem(position, data);
            });

            ImageLoader.load(context, data.headImg, ((UserViewHolder) holder).imageView);
            ((UserViewHolder) holder).name.setText(data.realName);
            ((UserViewHolder) holder).position.setText(data.position);

            // Department names are joined in list order with slashes, e.g. Sales and East give
            // Sales/East; a null or empty list clears the text so a recycled view keeps no earlier
            // user's departments.
            if (data.dept != null && data.dept.size() != 0) {
                StringBuilder sb = new StringBuilder(data.dept.get(0).name);

                for (int i = 1; i < data.dept.size(); i++) {
                    sb.append("/");
                    sb.append(data.dept.get(i).name);
                }

                ((UserViewHolder) holder).dept.setText(sb.toString());
            } else
                ((UserViewHolder) holder).dept.setText("");
        } else {
            // Header taps are only reported to the analytics agent and never reach the listener.
            holder.itemView.setOnClickListener(view -> {
                VdsAgent.lambdaOnClick(view);
            });
            ((LetterViewHolder) holder).letter.setText(data.letter);
        }
    }


    public class RowViewHolder extends RecyclerView.ViewHolder {

        public RowViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding runs here in the base constructor; ButterKnife picks the binding for the
            // runtime class, so subclass fields such as letter or name are set before the subclass
            // constructor body runs.
            ButterKnife.bind(this, itemView);
        }
    }


    public class LetterViewHolder extends RowViewHolder {

        @BindView(R.id.letter)
        public TextView letter;

        public LetterViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }

    public class UserViewHolder extends RowViewHolder {
        @BindView(R.id.img)
        public CircleImageView imageView;

        @BindView(R.id.name)
        public TextView name;

        @BindView(R.id.position)
        public TextView position;

        @BindView(R.id.dept)
        public TextView dept;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


}
