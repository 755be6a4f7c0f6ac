/*
 * Binds each EzvizBean into a list row that shows the device name, an online or offline state, a
 * cover image and an optional delete link. Rows whose status is 1 load a cover from picUrl, and
 * both the play button and the cover open EzvizPlayActivity with the device's name, channel,
 * serial and validation code. Any other status shows offline artwork and disables the play
 * controls. The showDelRealtive flag is read on every bind to decide whether the delete view
 * appears, and taps on that view go to the registered Onclickitem callback.
 */
package com.brarotia.insite.ui.main.standard.project.daily.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.media.image.loader.ImageLoader;
import com.brarotia.insite.R;
import com.brarotia.insite.ui.main.standard.project.daily.EzvizPlayActivity;
import com.brarotia.insite.ui.main.standard.project.daily.bean.EzvizBean;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

public class EzvizAdapter extends BaseQuickAdapter<EzvizBean, BaseViewHolder> {


    /**
     * Defaults to true, so the delete view shows unless this is cleared; it is read inside
     * convert, so changing it only affects rows bound afterwards.
     */
    public boolean showDelRealtive = true;

    public EzvizAdapter(int layoutResId, @Nullable List<EzvizBean> data) {
        super(layoutResId, data);
    }

    public void setOnclickitem(Onclickitem onclickitem) {
        this.onclickitem = onclickitem;
    }

    public void setShowDelRealtive(boolean showDelRealtive) {
        this.showDelRealtive = showDelRealtive;
    }
    
    /**
     * Called without a null check when the delete view is tapped, so set it before binding rows
     * while showDelRealtive is true.
     */
    public Onclickitem onclickitem;

    @Override
    public void convert(BaseViewHolder helper, EzvizBean item) {
        helper.setText(R.id.tv_device_name, item.deviceName);
        ImageView imageView = helper.getView(R.id.player_ui);
        ImageView btnPlay = helper.getView(R.id.btn_play);
        ImageView statusIcon = helper.getView(R.id.ic_dot_status);
        TextView tvDeviceStatus = helper.getView(R.id.tv_device_status);
        TextView tvOffLineTip = helper.getView(R.id.tv_offline_tip);
        TextView tv_device__cover_tip = helper.getView(R.id.tv_device__cover_tip);

        // Only status 1 counts as online; 0, negative or any other value takes the offline branch.
        if (item.status != 1) {
            // Disabling the cover and play button, rather than clearing their listeners, keeps a
            // recycled online row's old listeners from firing, because disabled views deliver no
            // clicks.
            btnPlay.setEnabled(false);
            imageView.setEnabled(false);
            btnPlay.setVisibility(View.GONE);
            tvOffLineTip.setVisibility(View.VISIBLE);
            tvDeviceStatus.setText(mContext.getResources().getText(R.string.device_offline));
            // The cover tip only reports a failed cover load, so it is hidden for offline rows,
            // which never load one.
            tv_device__cover_tip.setVisibility(View.GONE);
            ImageLoader.load(mContext, R.mipmap.bg_ezviz_list_offline, imageView);
            ImageLoader.load(mContext, R.mipmap.ic_offline, statusIcon);
        } else {
            // Every visibility and enabled state is set again here because a recycled row may
            // still carry the offline settings.
            btnPlay.setVisibility(View.VISIBLE);
            btnPlay.setEnabled(true);
            imageView.setEnabled(true);
            tvOffLineTip.setVisibility(View.GONE);
            // Glide shows bg_no_cover while loading, when picUrl is null (fallback) and on
            // failure, then center-crops the image and rounds it with an 8-pixel radius.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.bg_no_cover)
                    .fallback(R.mipmap.bg_no_cover)
                    .error(R.mipmap.bg_no_cover).transform(new MultiTransformation(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(8)));
            // The listener only toggles the cover tip: hidden on success, shown on failure;
            // returning false lets Glide still put the image or the error drawable into imageView.
            ImageLoader.load(mContext, item.picUrl, new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    tv_device__cover_tip.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    tv_device__cover_tip.setVisibility(View.VISIBLE);
                    return false;
                }
            }, options, imageView);
            ImageLoader.load(mContext, R.mipmap.ic_online, statusIcon);
            tvDeviceStatus.setText(mContext.getResources().getText(R.string.device_online));

            // The play button and the cover build the same intent, so the play screen gets the
            // four values under the same extra keys from either tap.
            btnPlay.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, EzvizPlayActivity.class);
                intent.putExtra("params_data", item.deviceName);
                intent.putExtra("params_data1", item.channelNo);
                intent.putExtra("params_data2", item.deviceSerial);
                intent.putExtra("params_data3", item.validateCode);
                mContext.startActivity(intent);
            });

            imageView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, EzvizPlayActivity.class);
                intent.putExtra("params_data", item.deviceName);
                intent.putExtra("params_data1", item.channelNo);
                intent.putExtra("params_data2", item.deviceSerial);
                intent.putExtra("params_data3", item.validateCode);
                mContext.startActivity(intent);
            });
        }
        
        // The tap passes the bound item itself, not its position, to the callback.
        if (showDelRealtive) {
            helper.getView(R.id.tv_relative_del).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_relative_del).setOnClickListener(v -> onclickitem.onlick(item));
        } else {
            helper.getView(R.id.tv_relative_del).setVisibility(View.GONE);
        }
    }

    /**
     * Receives the row's EzvizBean when its delete view is tapped.
     */
    public interface Onclickitem {
        void onlick(EzvizBean item);
    }
}
