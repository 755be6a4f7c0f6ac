/*
 * Lists cities as plain rows showing each AdInfosBean's adName, inflated from item_city_search. A
 * click on a row passes its position and item to the listener, if one is set when the click
 * happens.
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

import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.address.AdInfosBean;

import app.click.MultiClickListener;
import app.ui.listener.ItemClickListener;

import java.util.List;

public class CitySearchAdapter extends RecyclerView.Adapter<CitySearchAdapter.ViewHolder> {

    public Context context;
    public List<AdInfosBean> items;
    public String keyword;
    public ItemClickListener listener;

    public CitySearchAdapter(Context context, List<AdInfosBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before results exist.
        if (items == null)
            return 0;
        return items.size();
    }


    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final AdInfosBean o = items.get(position);

        holder.name.setText(o.adName);

        // The listener is read at click time, so setListener may be called after binding.
        holder.itemView.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (listener != null) {
                    listener.clickItem(position, o);
                }
            }
        });

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_city_search, parent, false));
    }


    /**
     * Holds the name text view, filled by ButterKnife.bind in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
