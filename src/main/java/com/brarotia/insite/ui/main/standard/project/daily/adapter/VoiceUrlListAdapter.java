/*
 * Shows voice clips from remote URLs in a RecyclerView, each row with an MP3 player, a play button
 * and a length label. Players are kept in mp3PlayerToolList so a play tap can stop the others and
 * the host activity's close callback can release all of them. Each holder also keeps its own
 * player, so a rebind releases the old one first. The delete icon is hidden on every bind, so the
 * user cannot remove rows here.
 */
package com.brarotia.insite.ui.main.standard.project.daily.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.project.daily.PicturesBean;
import com.brarotia.insite.ui.main.standard.project.daily.VoiceListActivity;

import app.media.audio.speech.player.Mp3PlayerListener;
import app.media.audio.speech.player.Mp3PlayerTool;
import app.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class VoiceUrlListAdapter extends RecyclerView.Adapter<VoiceUrlListAdapter.ViewHolder> {
	/**
	 * The constructor replaces this with the caller's list, so changes made to that list show here
	 * once the adapter is notified.
	 */
	public List<PicturesBean> mList = new ArrayList<>();
	public Context mContext;
	public List<Mp3PlayerTool> mp3PlayerToolList = new ArrayList<>();

	public VoiceUrlListAdapter(Context mContext, List<PicturesBean> list) {
		this.mContext = mContext;
		this.mList = list;
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	@Override
	public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
		String s = "mList.get(position).fileFullUrl:"+mList.get(position).fileFullUrl;
		// A recycled holder still holds its previous row's player, which is taken out of the
		// shared list and released before a new one is made.
		if (holder.mp3PlayerTool != null) {
			mp3PlayerToolList.remove(holder.mp3PlayerTool);
			holder.mp3PlayerTool.release();
			holder.mp3PlayerTool = null;
		}
		final Mp3PlayerTool mp3PlayerTool = new Mp3PlayerTool(mList.get(position).fileFullUrl, new Mp3PlayerListener() {
			@Override
			public void onPlaybackCompleted() {
				((Activity) mContext).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						holder.lottieAnimationView_play.cancelAnimation();
						holder.lottieAnimationView_play.setProgress(0.0f);
					}
				});
			}

			@Override
			public void onPositionChanged(int current, final int total, boolean userAction) {
				((Activity) mContext).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						String s = TimeUtils.formatSeconds(total);
						if (s.equals("59")) {
							s = "60";
						}else if(s.equals("0")){
							s = "1";
						}
						holder.tv_length.setText(s + "\"");
						// The width is applied to the label itself and uses the seconds plus 2.
						// For example, 10 seconds calls lengthSize(12) and gets 160, and 3 seconds
						// calls lengthSize(5) and gets 100.
						holder.tv_length.setWidth(lengthSize(Integer.parseInt(s) + 2));
					}
				});
			}

			@Override
			public void onStateChanged(int state) {
				if (state == 1) {
					holder.lottieAnimationView_play.cancelAnimation();
					holder.lottieAnimationView_play.setProgress(0.0f);
				}
			}
		});
		mp3PlayerToolList.add(mp3PlayerTool);
		holder.mp3PlayerTool = mp3PlayerTool;
		// Registered again on every bind, with the latest one replacing the rest; it releases
		// every player in the shared list.
		if (mContext instanceof VoiceListActivity) {
			((VoiceListActivity) mContext).setOnMyCloseListener(new VoiceListActivity.OnMyCloseListener() {
				@Override
				public void onMyCloseClick() {
					for (int i = 0; i < mp3PlayerToolList.size(); i++) {
						mp3PlayerToolList.get(i).release();
					}
				}
			});
		}

		holder.ll_play.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// Other clips that are playing are paused and rewound before this one toggles.
				for (int i = 0; i < mp3PlayerToolList.size(); i++) {
					if (mp3PlayerToolList.get(i).isPlaying() && mp3PlayerTool != mp3PlayerToolList.get(i)) {
						mp3PlayerToolList.get(i).pause();
						mp3PlayerToolList.get(i).seekTo(0);
					}
				}
				holder.lottieAnimationView_play.setAnimation(mContext.getResources().getString(R.string.play_record_anima));
				holder.lottieAnimationView_play.playAnimation();

				// A playing clip is rewound and then paused; otherwise it starts playing.
				if (mp3PlayerTool.isPlaying()) {
					mp3PlayerTool.seekTo(0);
					mp3PlayerTool.pause();
				} else {
					mp3PlayerTool.play();
				}
			}
		});
		holder.iv_delete.setVisibility(View.GONE);


	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Rows use item_url_voice_list, whose ids ViewHolder binds.
		return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_url_voice_list, parent, false));
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.ll_play)
		public LinearLayout ll_play;
		@BindView(R.id.iv_delete)
		public ImageView iv_delete;
		@BindView(R.id.lottieAnimationView_play)
		public LottieAnimationView lottieAnimationView_play;
		@BindView(R.id.tv_length)
		public TextView tv_length;
		/**
		 * The player bound to this holder, read on the next bind so it can be released.
		 */
		Mp3PlayerTool mp3PlayerTool;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	/**
	 * Same mapping as in VoiceListAdapter: above 11 it is 100 plus 5 per second, otherwise 150
	 * plus 10 per second over 10.
	 */
	public int lengthSize(int length) {
		int size = 0;
		if (length > 11) {
			size = (int) (100 + length * 0.05 * 100);
		} else {
			size = (int) (100 + 100 * 0.5 + (length - 10) * 0.1 * 100);
		}
		return size;
	}
}
