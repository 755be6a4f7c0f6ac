/*
 * Shows a city directory where each row is either a letter header or a city name, all from one
 * list of AdInfosBean. getItemViewType picks the kind, onCreateViewHolder inflates the matching
 * layout and onBindViewHolder fills it. Header rows show adNameLetter. City rows show adName and
 * pass their position and item to the listener when clicked.
 */
package com.brarotia.insite.ui.main.minimalism.address.adapter;

import android.content.Context;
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
import com.brarotia.insite.domain.main.address.AdInfosBean;

import app.util.StringUtils;
import app.ui.listener.ItemClickListener;

import java.util.List;

public class CityAllAdapter extends RecyclerView.Adapter<CityAllAdapter.BaseCityViewHolder> {
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder.
     */
    public static final int TYPE_LETTER = 1;
    public static final int TYPE_CITY = 2;

    public Context context;
    public List<AdInfosBean> items;
    public String keyword;
    public ItemClickListener listener;

    public CityAllAdapter(Context context, List<AdInfosBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty; getItemViewType and onBindViewHolder are then never asked
        // for a position.
        if (items == null)
            return 0;
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only adCode decides the kind: any item with a non-empty adCode is a city row, and one
        // with a null or empty adCode is a header.
        if (!StringUtils.isEmpty(items.get(position).adCode)) {
            return TYPE_CITY;
        } else {
            return TYPE_LETTER;
        }

    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseCityViewHolder holder, final int position) {
        final AdInfosBean o = items.get(position);
        // The holder class follows the view type from getItemViewType, so the casts here hold only
        // while onCreateViewHolder keeps the same mapping.
        if (holder instanceof ViewHolderLetter) {
            ((ViewHolderLetter) holder).letter.setText(o.adNameLetter);
            // letter headers only consume the click
            holder.itemView.setOnClickListener(v -> VdsAgent.lambdaOnClick(v));
        } else {
            // VdsAgent.lambdaOnClick runs first on each click. Then, if a listener is set at that
            // moment, it gets the position and item.
            holder.itemView.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                if (listener != null) {
                    listener.clickItem(position, o);
                }
            });
            ((ViewHolderCity) holder).name.setText(o.adName);
        }
    }

    @NonNull
    @Override
    public BaseCityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_CITY gets a letter-header row.
        if (viewType == TYPE_CITY) {
            return new ViewHolderCity(LayoutInflater.from(context).inflate(R.layout.item_city_name, parent, false));
        } else {
            return new ViewHolderLetter(LayoutInflater.from(context).inflate(R.layout.item_city_letter, parent, false));
        }
    }


    /**
     * Common parent, so one adapter can hold both row kinds.
     */
    public class BaseCityViewHolder extends RecyclerView.ViewHolder {

        public BaseCityViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    public class ViewHolderLetter extends BaseCityViewHolder {
        @BindView(R.id.letter)
        public TextView letter;

        public ViewHolderLetter(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ViewHolderCity extends BaseCityViewHolder {
        @BindView(R.id.name)
        public TextView name;

        public ViewHolderCity(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
