/*
 * Shows a list of map points of interest, one row per PoiItem, with the title, an address line
 * built from its region parts and the distance from the current position. The owner passes the
 * list in, then may set keyword, location and listener. Each of these is read again at bind or
 * click time, so a change appears once rows are rebound. setTextFront colours the keyword inside
 * the title. A click on a row hands its position and item to the listener.
 */
package com.brarotia.insite.ui.main.minimalism.address.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.brarotia.insite.R;

import app.click.MultiClickListener;
import app.util.StringUtils;
import app.ui.listener.ItemClickListener;
import app.map.core.util.DistanceUtils;
import app.text.core.util.FormatUtils;

import java.util.List;

public class AddrAdapter extends RecyclerView.Adapter<AddrAdapter.ViewHolder> {


    public Context context;
    public List<PoiItem> items;
    public ItemClickListener listener;
    public String keyword;
    /**
     * Stays null until setLocation is called; while it is null, rows show no distance.
     */
    public LatLng location;//当前定位的位置

    public AddrAdapter(Context context, List<PoiItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any results are set.
        if (items == null)
            return 0;
        return items.size();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }


    /**
     * Sets title on titleTv, colouring each place where keyword occurs; String.indexOf makes the
     * match case-sensitive.
     */
    public void setTextFront(String title, TextView titleTv) {
        if (StringUtils.isEmpty(keyword)) {
            titleTv.setText(title);
        } else {
            ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_orange_fe6a30));
            SpannableStringBuilder builder = new SpannableStringBuilder(title);

            int index = title.indexOf(keyword);
            // Each match is marked, overlapping ones too, because the next search starts one
            // character after the last match: title "aaa" with keyword "aa" gets spans at 0–2 and
            // 1–3. CharacterStyle.wrap gives each range its own span object; setting the same
            // redSpan again would move it instead of adding another.
            while (index != -1) {
                builder.setSpan(CharacterStyle.wrap(redSpan), index, index + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //从这个索引往后开始第一个出现的位置
                index = title.indexOf(keyword, index + 1);
            }
            titleTv.setText(builder);
        }
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_addr, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PoiItem o = items.get(position);
        setTextFront(o.getTitle(), holder.name);

        // Parts are joined with no separator, and each is dropped when it equals the part it is
        // compared with. For example, province "Beijing", city "Beijing", district "Chaoyang",
        // snippet "Road 1" and title "Park" give "BeijingChaoyangRoad 1Park".
        StringBuilder addr = new StringBuilder();
        addr.append(o.getProvinceName());
        if (!StringUtils.isEquals(o.getProvinceName(), o.getCityName())) {
            addr.append(o.getCityName());
        }
        if (!StringUtils.isEquals(o.getCityName(), o.getAdName())) {
            addr.append(o.getAdName());
        }
        if (!StringUtils.isEquals(o.getSnippet(), o.getAdName())) {
            addr.append(o.getSnippet());
        }
        if (!StringUtils.isEquals(o.getTitle(), o.getAdName())) {
            addr.append(o.getTitle());
        }
        holder.addr.setText(addr.toString());

        //自己计算距离
        if(location!=null) {
            // The distance is computed here from location to the item's coordinates, then
            // formatted. Clearing the text otherwise keeps a recycled row from showing an old
            // distance.
            holder.distance.setText(String.valueOf(FormatUtils.formatDistance(DistanceUtils.calculateDistance(location,  new LatLng(o.getLatLonPoint().getLatitude(), o.getLatLonPoint().getLongitude())))));
        }else {
            holder.distance.setText("");
        }


        // The listener is read at click time, so it may be set after rows are bound.
        holder.itemView.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (listener != null) {
                    listener.clickItem(position, o);
                }
            }
        });


    }


    /**
     * Holds the three text views of item_addr, filled by ButterKnife.bind in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.addr)
        public TextView addr;
        @BindView(R.id.distance)
        public TextView distance;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
