/*
 * Shows two message groups, each with its latest text, time and unread badge, filled by
 * MessageTypePresenter through showMessageTypes. initPresent creates the presenter, and initView
 * looks up the six text views in bodyView and wires the two row clicks. retryLoad asks the
 * presenter to load. Each row passes a comma-joined list of type codes to the message list.
 */
package com.brarotia.insite.ui.main.standard.home.message;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brarotia.insite.R;
import com.brarotia.insite.domain.main.home.MessageTypeBean;
import com.brarotia.insite.ui.BrarotiaFragment;

import app.click.MultiClickListener;
import app.main.standard.message.MessageTypePresenter;
import contract.home.message.MessageTypeContract;

/**
 * Message types: the order reminders (types 0,1,2,6) and the project reminders (types 3,4), each
 * with its newest message, its time and its unread count. A row opens MessageListActivity for
 * its types.
 */
public class MessageTypeFragment extends BrarotiaFragment<MessageTypePresenter> implements MessageTypeContract.View2 {

    public TextView orderContent, orderTime, orderCount;
    public TextView projectContent, projectTime, projectCount;

    /**
     * Used by the fragment manager when it restores the screen; the context is set on attach.
     */
    public MessageTypeFragment() {
        // Passes a null context to the other constructor.
        this(null);
    }

    public MessageTypeFragment(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_message_type;
    }

    @Override
    public void initPresent() {
        presenter = new MessageTypePresenter();
        // Registers this fragment as the presenter's view, so its loaded data comes back through
        // showMessageTypes.
        presenter.getView(this, null);
    }

    @Override
    public void initView() {
        orderContent = bodyView.findViewById(R.id.message_order_content);
        orderTime = bodyView.findViewById(R.id.message_order_time);
        orderCount = bodyView.findViewById(R.id.message_order_count);
        projectContent = bodyView.findViewById(R.id.message_project_content);
        projectTime = bodyView.findViewById(R.id.message_project_time);
        projectCount = bodyView.findViewById(R.id.message_project_count);
        bodyView.findViewById(R.id.message_order).setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // This type list must match the four counts summed into orderCount below, or the
                // badge and the opened list cover different messages.
                MessageListActivity.start(context, "0,1,2,6");
            }
        });
        bodyView.findViewById(R.id.message_project).setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Matches the types 3 and 4 summed into projectCount.
                MessageListActivity.start(context, "3,4");
            }
        });
    }

    @Override
    public void retryLoad(boolean isVisible) {
        super.retryLoad(isVisible);
        // isVisible is passed on to the presenter's load unchanged.
        presenter.loadMessageTypes(isVisible);
    }

    @Override
    public void showMessageTypes(MessageTypeBean data) {
        MessageTypeBean.UnreadMessageCountByTypeBean counts = data.unreadMessageCountByType;
        // The nested objects are read without null checks, so every answer must carry
        // lastMessageByType, messageLastTimeByType and unreadMessageCountByType.
        orderContent.setText(data.lastMessageByType.messageContent0126.messageContent);
        projectContent.setText(data.lastMessageByType.messageContent34.messageContent);
        orderTime.setText(data.messageLastTimeByType.lastTime0126);
        projectTime.setText(data.messageLastTimeByType.lastTimeTypt34);
        // Counts of 2, 0, 1 and 3 for types 0, 1, 2 and 6 give a badge of 6.
        showCount(orderCount, counts.unreadTypt0 + counts.unreadTypt1 + counts.unreadTypt2 + counts.unreadTypt6);
        showCount(projectCount, counts.unreadTypt3 + counts.unreadTypt4);
    }

    private void showCount(TextView view, int count) {
        view.setText(String.valueOf(count));
        // A count of zero or less hides the badge instead of showing 0.
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
