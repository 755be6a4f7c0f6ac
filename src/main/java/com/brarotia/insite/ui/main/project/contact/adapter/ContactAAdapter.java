/*
 * Shows a project's contacts in a RecyclerView, one row per ProjectUserBean in the list given to
 * the constructor. For each row, onBindViewHolder picks either an avatar image or a first-letter
 * badge, builds the name line, and attaches tap handlers that dial the mobile number or copy the
 * WeChat id. Row taps go to the listener set through setListener, if there is one.
 */
package com.brarotia.insite.ui.main.project.contact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.click.OnMultiClickListener;
import com.common.picasso.PicassoUtil;
import com.common.utils.CommonUtils;
import com.common.utils.PhoneUtils;
import com.common.utils.StringUtils;
import com.common.widget.CircleImageView;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.ContactABean;
import com.brarotia.insite.listener.RecyclerItemClickListener;
import com.brarotia.insite.toast.MyToast;

import java.util.List;

public class ContactAAdapter extends RecyclerView.Adapter<ContactAAdapter.ViewHolder> {
  Context mContext;
  List<ContactABean.ProjectUserBean> mList;
  RecyclerItemClickListener listener;

  public ContactAAdapter(Context context, List<ContactABean.ProjectUserBean> list) {
    this.mContext = context;
    // Keeps the caller's list object itself, so the row count follows later changes to it; the
    // caller must notify the adapter after changing it.
    this.mList = list;
  }

  public void setListener(RecyclerItemClickListener listener) {
    this.listener = listener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_contact_a, parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, final int position) {
    final ContactABean.ProjectUserBean bean = mList.get(position);
    // Both visibilities are set in each branch because a recycled holder keeps the state of the
    // row it showed before.
    if (StringUtils.isEmpty(bean.headImg)) {
      holder.img.setVisibility(View.GONE);
      holder.letter.setVisibility(View.VISIBLE);
      if (!StringUtils.isEmpty(bean.userName)) {
        // The badge is the first char of the name, e.g. "Ann" gives "A".
        holder.letter.setText(bean.userName.substring(0, 1));
      } else {
        holder.letter.setText("");
      }
    } else {
      holder.img.setVisibility(View.VISIBLE);
      holder.letter.setVisibility(View.GONE);
      PicassoUtil.loadBitmap(mContext, bean.headImg, holder.img);
    }
    if (StringUtils.isEmpty(bean.position)) {
      holder.name.setText(bean.userName);
    } else {
      holder.name.setText(mContext.getString(R.string.s_bracket_pair_s, bean.userName, bean.position));
    }
    holder.mobile.setText(bean.mobile);
    holder.img_phone.setOnClickListener(new OnMultiClickListener() {
      @Override
      public void onMultiClick(View v) {
        PhoneUtils.callPhone(mContext, bean.mobile);
      }
    });
    if (StringUtils.isEmpty(bean.wechatId)) {
      // INVISIBLE keeps the icon's space so rows line up; the listener is cleared so a recycled
      // holder does not copy an earlier row's id.
      holder.img_wechat.setVisibility(View.INVISIBLE);
      holder.img_wechat.setOnClickListener(null);
    } else {
      holder.img_wechat.setVisibility(View.VISIBLE);
      holder.img_wechat.setOnClickListener(new OnMultiClickListener() {
        @Override
        public void onMultiClick(View v) {
          CommonUtils.copyContentToClipboard(mContext, bean.wechatId);
          MyToast.showCustomerToastShot(mContext, mContext.getString(R.string.copy_, bean.wechatId));
        }
      });
    }
    // The position is the one captured at bind time and the item passed is null, so listeners get
    // only the index.
    holder.itemView.setOnClickListener(v -> {
      if (null != listener) {
        listener.clickItem(position, null);
      }
    });
  }

  @Override
  public int getItemCount() {
    return mList.size();
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.img)
    CircleImageView img;
    @BindView(R.id.letter)
    TextView letter;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.img_wechat)
    ImageView img_wechat;
    @BindView(R.id.img_phone)
    ImageView img_phone;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
