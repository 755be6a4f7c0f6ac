/*
 * Binds each MessageBean in the caller's list to an item_message row and passes row clicks to an
 * optional listener. onCreateViewHolder inflates the layout, and the ViewHolder looks up its four
 * views once, so onBindViewHolder only sets text, visibility and a click handler. getItemCount
 * reads the list's size on every call, so messages must not be null.
 */
package com.brarotia.insite.ui.main.standard.home.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.home.MessageBean;

import app.ui.listener.ItemClickListener;

import java.util.List;

/**
 * Shows messages in item_message rows: kind, time, text and a dot while unread. The list is kept
 * by reference, so the caller notifies this adapter after changing it.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> {

    public Context context;
    public List<MessageBean> messages;
    public ItemClickListener<MessageBean> listener;

    public MessageListAdapter(Context context, List<MessageBean> messages) {
        this.context = context;
        this.messages = messages;
    }

    public void setListener(ItemClickListener<MessageBean> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MessageBean message = messages.get(position);
        holder.type.setText(message.typeExt);
        holder.time.setText(message.createTime);
        holder.content.setText(message.messageContent);
        // Visibility is set both ways because a recycled row may still show the dot from an
        // earlier message.
        holder.dot.setVisibility(message.isReaded ? View.GONE : View.VISIBLE);
        // A new click handler is set on each bind, capturing the position and message of this
        // bind. listener is read at click time, so it may be set after the rows are bound.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.clickItem(position, message);
        });
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView type, time, content;
        public View dot;

        public ViewHolder(View itemView) {
            super(itemView);
            // The lookups happen once per holder, not on every bind.
            type = itemView.findViewById(R.id.message_type);
            time = itemView.findViewById(R.id.message_time);
            content = itemView.findViewById(R.id.message_content);
            dot = itemView.findViewById(R.id.message_dot);
        }
    }
}
