/*
 * Draws a section header above the first row of each group in a RecyclerView, and keeps the
 * current group's header pinned at the top while scrolling. A GroupProvider maps each adapter
 * position to a group key and a title. getItemOffsets leaves headerHeight pixels above each row
 * that starts a group. onDrawOver paints headers over the rows. It pushes the pinned header up
 * when its row is the group's last and that row's bottom rises above the header. Rows with an
 * empty key get neither space nor a header.
 */
package com.brarotia.insite.ui.main.minimalism.address.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brarotia.insite.R;

import app.util.StringUtils;

public class CityStickyItemDecoration extends RecyclerView.ItemDecoration {

    public int headerHeight;
    public Resources resources;
    public Paint backgroundPaint;
    public Paint dividerPaint;
    public TextPaint textPaint;
    public GroupProvider provider;
    public Paint.FontMetrics fontMetrics;

    public CityStickyItemDecoration(Context context, GroupProvider provider) {
        resources = context.getResources();
        this.provider = provider;
        //初始化分组背景和分割线Paint
        backgroundPaint = new Paint();
        backgroundPaint.setColor(resources.getColor(R.color.white));
        dividerPaint = new Paint();
        dividerPaint.setColor(resources.getColor(R.color.color_gray_d9));
        //初始化分组文字Paint
        this.textPaint = new TextPaint();
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(resources.getDimension(R.dimen.size_14));
        textPaint.setColor(resources.getColor(R.color.color_black_4d4948));
        textPaint.getFontMetrics(fontMetrics);
        textPaint.setTextAlign(Paint.Align.LEFT);

        fontMetrics = new Paint.FontMetrics();
        // headerHeight is in pixels and serves both as the gap above group-start rows and as the
        // drawn header's height, so the header exactly fills the gap.
        headerHeight = context.getResources().getDimensionPixelSize(R.dimen.dp_52);
    }

    /**
     * 绘制Header跟随滚动
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // This is the adapter item count, used below to check that position + 1 exists.
        int itemCount = state.getItemCount();
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // Starting empty means the first visible child with a non-empty key always draws a header;
        // that one is the pinned header.
        String preGroupKey = "";

        for (int i = 0; i < childCount; i++) {

            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            String groupKey = provider.getSectionKey(position);
            // the previous child's key is remembered whether or not a header is drawn
            String lastGroupKey = preGroupKey;
            preGroupKey = groupKey;

            if (StringUtils.isEmpty(groupKey)) {
                continue;
            }

            // Only the first visible child of each group draws; later children of the same group
            // would repeat its header.
            if (StringUtils.isEquals(groupKey,lastGroupKey)) {
                continue;
            }

            // Titles are drawn upper-cased, so "b" appears as "B".
            String groupTitle = provider.getSectionTitle(position).toUpperCase();

            if (StringUtils.isEmpty(groupTitle)) {//不分类
                continue;
            }

            int top = child.getBottom();
            // The header's bottom is the child's top, but never less than headerHeight. With
            // headerHeight 150, a child at top 400 puts the header at 250–400, and a child
            // scrolled to top 10 pins it at 0–150.
            float headerBottom = Math.max(headerHeight, child.getTop());

            // Worked case: headerHeight 150, child top -80 and bottom 60, next row in another
            // group. headerBottom starts at 150; since 60 < 150 it becomes 60, so the header is
            // drawn from -90 to 60 and slides off with its group's last row.
            if (position + 1 < itemCount) {
                String nextGroupKey = provider.getSectionKey(position + 1);
                if (!StringUtils.isEquals(nextGroupKey, groupKey) && top < headerBottom) {
                    //下一个和当前不一样 移动当前
                    headerBottom = top;
                }
            }
            //绘制矩形 边距 和文字部分
            c.drawRect(left, headerBottom - headerHeight, right, headerBottom, backgroundPaint);
            c.drawLine(left + resources.getDimension(R.dimen.dp_20), headerBottom - resources.getDimension(R.dimen.dp_0_5), right - resources.getDimension(R.dimen.dp_20), headerBottom, dividerPaint);

            // textHeight is descent minus ascent. Adding half of it to the header's middle roughly
            // centres the text vertically. headerHeight / 2 is integer division, so 151 gives 75.
            float textHeight = textPaint.getFontMetrics().descent - textPaint.getFontMetrics().ascent;
            c.drawText(groupTitle, resources.getDimension(R.dimen.dp_20), headerBottom - headerHeight / 2 + textHeight / 2f, textPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // The top gap is left exactly where onDrawOver draws a group's first header, so that
        // header does not cover its row.
        String groupKey = provider.getSectionKey(position);
        if (StringUtils.isEmpty(groupKey)) {
            // Returning here keeps the superclass offsets, which are all zero.
            return;
        }
        if (position == 0 || isGroupStart(position)) {
            outRect.top = headerHeight;
        } else {
            outRect.top = 0;
        }
    }

    /**
     * Compares a row's key with the previous row's key; position 0 always starts a group.
     */
    private boolean isGroupStart(int position) {
        if (position == 0) return true;
        String lastKey = provider.getSectionKey(position - 1);
        String thisKey = provider.getSectionKey(position);
        return !StringUtils.isEquals(lastKey,thisKey);
    }

    /**
     * Supplies the grouping: getSectionKey decides where groups split, with an empty key meaning
     * no header. getSectionTitle gives the drawn text. Both take adapter positions.
     */
    public interface GroupProvider {
        String getSectionKey(int position);

        String getSectionTitle(int position);
    }
}
