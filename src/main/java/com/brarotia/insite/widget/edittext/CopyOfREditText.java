/*
 * Keeps three lists of tracked character ranges (objects, pendingObjects, fixedObjects) in step
 * with the text of an editable field, and colors each range according to whether the cursor is
 * inside it. setObject, insertPending and insertFixed write content into getText() and register
 * ranges. The InputFilter installed by initListener sees every edit, including those writes, and
 * shifts, grows, cuts or drops the ranges before the change is applied. onSelectionChanged calls
 * updateSpanColors, and a TextWatcher uses suppressSpanUpdate to make that call skip the pass
 * after each text change. The flags pendingEditing, fixedEditing and replacingSpan are set around
 * bulk rewrites so the filter leaves certain ranges to the calling method, and length checks
 * against 300 characters refuse edits with an EventBus event, a toast, or both.
 */
package com.brarotia.insite.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.brarotia.base.log.Logger;
import com.brarotia.insite.R;

import app.data.TypedData;
import app.edit.model.EditObject;
import app.toast.CustomerToast;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The tracked ranges and flags are public mutable fields, so callers may read or set them
 * directly. Every index is a character offset into getText(), with startIndex inclusive and
 * endIndex exclusive, as the setSpan calls and content lengths below use them.
 */
public class CopyOfREditText extends AppCompatEditText {

     //输入框字数限制
    public static final int EVENT_LIMIT_REACHED = 3001;
    public static final int EVENT_CODE_3003 = 3003;
    //插入时字数限制
    public static final int EVENT_INSERT_LIMIT_REACHED = 3004;

    /**
     * Both defaults are parsed once per instance and serve as fallbacks when the layout does not
     * supply the styled colors.
     */
    public final int defaultHighlightColor = Color.parseColor("#FE6A30");
    public final int defaultTextColor = Color.parseColor("#131212");
    /**
     * Applied to a tracked range while the cursor is strictly inside it; the constructor
     * overwrites it from the styled attributes.
     */
    public int highlightColor = defaultHighlightColor;
    /**
     * Applied to tracked ranges when the cursor is outside them, and by resetTextColor to the
     * whole text.
     */
    public int textColor = defaultTextColor;
    /**
     * Ranges added by setObject. The filter updates them on every edit, with no editing flag to
     * skip them; setObject replaces an entry in place when the cursor lies inside it.
     */
    public List<EditObject> objects = new ArrayList<EditObject>();
    /**
     * Ranges added by insertPending. While pendingEditing is true, the filter's plain-insert and
     * multi-character-delete paths skip this list and insertPending shifts the ranges itself.
     */
    public List<EditObject> pendingObjects = new ArrayList<EditObject>();
    /**
     * Plays the same role as pendingObjects, but for insertFixed, and is governed by fixedEditing.
     */
    public List<EditObject> fixedObjects = new ArrayList<EditObject>();
    public List<EditObject> extraObjects = new ArrayList<EditObject>();
    /**
     * Incremented on every text change by the watcher; it is read only in the watcher's own
     * condition.
     */
    public int changeCount = 0;

    /**
     * Delegates to the two-argument constructor, so code-created views also get the
     * styled-attribute lookup and the listener setup.
     */
    public CopyOfREditText(Context context) {
        this(context,null);
    }

    public CopyOfREditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Indexes 0 and 1 are read by position within the REditText styleable array, so reordering
        // that array's attributes swaps which color each read receives.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.REditText);
        int textColor = typedArray.getColor(0,
                defaultTextColor);
        int highlightColor = typedArray.getColor(1,
                defaultHighlightColor);
        // The TypedArray has to be recycled once both colors are read; nothing may be read from it
        // after this line.
        typedArray.recycle();

        this.textColor = textColor;
        this.highlightColor = highlightColor;

        // Runs after super(), so text the base constructor set from XML did not pass through the
        // filter, and no ranges exist yet at that point.
        initListener();
    }

    /**
     * When true, the next updateSpanColors call paints nothing. The text watcher sets it on every
     * change; updateSpanColors, insertPending and insertFixed clear it.
     */
    public boolean suppressSpanUpdate = false;

    /**
     * Installs the two hooks that keep ranges and coloring in step with edits: a TextWatcher that
     * marks the next coloring pass as skipped, and an InputFilter that rewrites range indexes
     * before each change is applied.
     */
    private void initListener() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change is logged with its text, its start offset, the replaced length and
                // the new length.
                Logger.d("=====================s:"+s);
                Logger.d("=====================start:"+start);
                Logger.d("=====================before:"+before);
                Logger.d("=====================count:"+count);

                // Both branches set suppressSpanUpdate to true. After any text change, the next
                // updateSpanColors call therefore paints nothing and clears the flag, and coloring
                // is refreshed on a later selection move.
                if ((before != 0 || count != 0) && changeCount != 0) {
                    suppressSpanUpdate = true;
                } else {
                    suppressSpanUpdate = true;
                }
                changeCount++;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        // setFilters replaces the whole filter array, so any filter installed earlier, such as one
        // from a maxLength attribute, is dropped. This filter runs for user typing and also for
        // the insert and delete calls this class makes on getText(); that is what lets those calls
        // shift other ranges. Returning source accepts an edit unchanged, and returning an empty
        // string rejects it.
        setFilters(new InputFilter[]{new InputFilter() {


            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Logs the incoming change before any decision is made about it.
                Logger.d("---------------//editText dest=====>" + dest.toString());
                Logger.d("---------------//editText +source.toString():=====>" + source.toString());
                Logger.d("---------------//editText start=====>" + start);
                Logger.d("---------------//editText end=====>" + end);
                Logger.d("---------------//editText dstart=====>" + dstart);
                Logger.d("c/editText dend=====>" + dend);

                // The check adds the full source length without subtracting the replaced range
                // dest[dstart,dend). With 295 characters present, a 6-character paste is rejected
                // (301 > 300) even when it replaces 10 characters. Listeners receive
                // EVENT_LIMIT_REACHED.
                if (dest.length() + source.length() > 300) {//限定字数
                    EventBus.getDefault().post(new TypedData(EVENT_LIMIT_REACHED));
                    return "";
                }

                // A non-empty source means text is being added. Each branch below rewrites the
                // ranges as if the change had already happened, because the filter runs before the
                // Editable applies it.
                if (source.toString().length() > 0) { //插入的时候
                    // Plain insertion (an empty replaced range) into non-empty text. The shift
                    // uses end, which equals the inserted length when start is 0. Example for a
                    // range [5,10) and 3 inserted characters: at offset 7 it grows to [5,13) and
                    // is marked changed; at offset 5 or before, it moves to [8,13); at offset 10
                    // or after, it stays.
                    if (dend == dstart && end > 0 && dest.length() != 0) {
                        for (int i = 0; i < fixedObjects.size(); i++) {
                            // While fixedEditing is true, insertFixed does the shifting itself, so
                            // instead of adjusting each fixed range this moves the cursor to
                            // offset 0, once per entry.
                            if(fixedEditing){
                                setSelection(0);
                            }else{
                                if (dend > fixedObjects.get(i).startIndex && dend < fixedObjects.get(i).endIndex) { //插入的地方处于中间
                                    fixedObjects.get(i).isChange = true;
                                    fixedObjects.get(i).endIndex = fixedObjects.get(i).endIndex + end;
                                } else if (dend <= fixedObjects.get(i).startIndex) { //插入的地方在前面
                                    fixedObjects.get(i).startIndex = fixedObjects.get(i).startIndex + end;
                                    fixedObjects.get(i).endIndex = fixedObjects.get(i).endIndex + end;
                                }
                            }


                        }

                        for (int i = 0; i < pendingObjects.size(); i++) {
                            // Same guard as for the fixed list, driven by pendingEditing, so
                            // insertPending can shift the pending ranges itself.
                            if(pendingEditing){
                                setSelection(0);
                            }else{
                                if (dend > pendingObjects.get(i).startIndex && dend < pendingObjects.get(i).endIndex) { //插入的地方处于中间
                                    pendingObjects.get(i).isChange = true;
                                    pendingObjects.get(i).endIndex = pendingObjects.get(i).endIndex + end;
                                } else if (dend <= pendingObjects.get(i).startIndex) { //插入的地方在前面
                                    pendingObjects.get(i).startIndex = pendingObjects.get(i).startIndex + end;
                                    pendingObjects.get(i).endIndex = pendingObjects.get(i).endIndex + end;
                                }
                            }

                        }
                        // objects has no editing flag, so its ranges are always adjusted here,
                        // including during insertPending and insertFixed.
                        for (int i = 0; i < objects.size(); i++) {
                            if (dend > objects.get(i).startIndex && dend < objects.get(i).endIndex) { //插入的地方处于中间
                                objects.get(i).isChange = true;
                                objects.get(i).endIndex = objects.get(i).endIndex + end;
                            } else if (dend <= objects.get(i).startIndex) { //插入的地方在前面
                                objects.get(i).startIndex = objects.get(i).startIndex + end;
                                objects.get(i).endIndex = objects.get(i).endIndex + end;
                            }
                        }

                    } else if (end > 0) { //delete delete后插入
                        // A replacement that grows the text by count. Example: replacing [3,7)
                        // with 6 characters gives count 2. A range [10,14) after it moves to
                        // [12,16); a range [5,10) overlapped at its front becomes [9,12); a range
                        // [2,10) containing the change grows to [2,12) and is marked changed; a
                        // range [1,5) overlapped at its tail is cut to [1,3).
                        if ((dend - dstart < end && dend > dstart)) {
                            int count = end - (dend - dstart);
                            for (int i = 0; i < fixedObjects.size(); i++) {
                                if (dend < fixedObjects.get(i).startIndex) { //在删减的前面
                                    fixedObjects.get(i).startIndex = fixedObjects.get(i).startIndex + count;
                                    fixedObjects.get(i).endIndex = fixedObjects.get(i).endIndex + count;
                                } else if (dend < fixedObjects.get(i).endIndex && dstart < fixedObjects.get(i).startIndex && dend > fixedObjects.get(i).startIndex) { //刚好选中部分区域
                                    // The new start skips past both the added growth and the part
                                    // of the range that was overwritten.
                                    fixedObjects.get(i).startIndex = fixedObjects.get(i).startIndex + count + (dend - fixedObjects.get(i).startIndex);
                                    fixedObjects.get(i).endIndex = fixedObjects.get(i).endIndex + count;
                                } else if (dstart > fixedObjects.get(i).startIndex && dend < fixedObjects.get(i).endIndex) { //需要删减的地方
                                    fixedObjects.get(i).isChange = true;
                                    fixedObjects.get(i).endIndex = fixedObjects.get(i).endIndex + count;
                                } else if (dstart > fixedObjects.get(i).startIndex && dend > fixedObjects.get(i).endIndex && dstart < fixedObjects.get(i).endIndex) {//跨界修改
                                    // A tail overlap cuts the range so that it ends where the
                                    // replaced text begins; the range absorbs none of the new
                                    // characters.
                                    fixedObjects.get(i).endIndex = dstart;
                                }
                            }

                            // Pending ranges follow the same rules; neither pendingEditing nor
                            // fixedEditing is consulted on this path.
                            for (int i = 0; i < pendingObjects.size(); i++) {
                                if (dend < pendingObjects.get(i).startIndex) { //在删减的前面
                                    pendingObjects.get(i).startIndex = pendingObjects.get(i).startIndex + count;
                                    pendingObjects.get(i).endIndex = pendingObjects.get(i).endIndex + count;
                                } else if (dend < pendingObjects.get(i).endIndex && dstart < pendingObjects.get(i).startIndex && dend > pendingObjects.get(i).startIndex) { //刚好选中部分区域
                                    pendingObjects.get(i).startIndex = pendingObjects.get(i).startIndex + count + (dend - pendingObjects.get(i).startIndex);
                                    pendingObjects.get(i).endIndex = pendingObjects.get(i).endIndex + count;
                                } else if (dstart > pendingObjects.get(i).startIndex && dend < pendingObjects.get(i).endIndex) { //需要删减的地方
                                    pendingObjects.get(i).isChange = true;
                                    pendingObjects.get(i).endIndex = pendingObjects.get(i).endIndex + count;
                                } else if (dstart > pendingObjects.get(i).startIndex && dend > pendingObjects.get(i).endIndex && dstart < pendingObjects.get(i).endIndex) {//跨界修改
                                    pendingObjects.get(i).endIndex = dstart;
                                }
                            }
                            // For objects, the contained case uses dend <= endIndex, so a
                            // replacement that ends exactly at a range's end also grows that
                            // range. The last two tests read the startIndex and endIndex captured
                            // here.
                            for (int i = 0; i < objects.size(); i++) {
                                int startIndex = objects.get(i).startIndex;
                                int endIndex = objects.get(i).endIndex;

                                if (dend < objects.get(i).startIndex) { //在删减的前面
                                    objects.get(i).startIndex = objects.get(i).startIndex + count;
                                    objects.get(i).endIndex = objects.get(i).endIndex + count;
                                } else if (dend < objects.get(i).endIndex && dstart < objects.get(i).startIndex && dend > objects.get(i).startIndex) { //刚好选中部分区域
                                    objects.get(i).startIndex = objects.get(i).startIndex + count + (dend - objects.get(i).startIndex);
                                    objects.get(i).endIndex = objects.get(i).endIndex + count;
                                } else if (dstart > startIndex && dend <= endIndex && dstart < endIndex) { //需要删减的地方
                                    objects.get(i).isChange = true;
                                    objects.get(i).endIndex = objects.get(i).endIndex + count;
                                } else if (dstart > startIndex && dend > endIndex && dstart < endIndex) {//跨界修改
                                    objects.get(i).endIndex = dstart;
                                }
                            }
                        } else if (end > 0 && dend - dstart > end && dend > dstart) { //选中并替换
                            int count = (dend - dstart) - end;
                            for (int i = 0; i < fixedObjects.size(); i++) {
                                if (dend < fixedObjects.get(i).startIndex) { //在删减的前面
                                    fixedObjects.get(i).startIndex = fixedObjects.get(i).startIndex - count;
                                    fixedObjects.get(i).endIndex = fixedObjects.get(i).endIndex - count;
                                } else if (dend < fixedObjects.get(i).endIndex && dstart < fixedObjects.get(i).startIndex && dend > fixedObjects.get(i).startIndex) { //刚好选中部分区域
                                    // Unlike the pendingObjects and objects loops, this one also
                                    // marks a fixed range changed when it is overlapped at its
                                    // front.
                                    fixedObjects.get(i).isChange = true;
                                    fixedObjects.get(i).startIndex = dstart + end;
                                    fixedObjects.get(i).endIndex = fixedObjects.get(i).endIndex - (dend - dstart) + end;
                                } else if (dstart > fixedObjects.get(i).startIndex && dend < fixedObjects.get(i).endIndex) { //需要删减的地方
                                    fixedObjects.get(i).isChange = true;
                                    fixedObjects.get(i).endIndex = fixedObjects.get(i).endIndex - (dend - dstart) + end;
                                } else if (dstart > fixedObjects.get(i).startIndex && dend > fixedObjects.get(i).endIndex && dstart < fixedObjects.get(i).endIndex) {//跨界修改
                                    fixedObjects.get(i).endIndex = dstart;
                                }
                            }

                            for (int i = 0; i < pendingObjects.size(); i++) {
                                if (dend < pendingObjects.get(i).startIndex) { //在删减的前面
                                    pendingObjects.get(i).startIndex = pendingObjects.get(i).startIndex - count;
                                    pendingObjects.get(i).endIndex = pendingObjects.get(i).endIndex - count;
                                } else if (dend < pendingObjects.get(i).endIndex && dstart < pendingObjects.get(i).startIndex && dend > pendingObjects.get(i).startIndex) { //刚好选中部分区域
                                    pendingObjects.get(i).startIndex = dstart + end;
                                    pendingObjects.get(i).endIndex = pendingObjects.get(i).endIndex - (dend - dstart) + end;
                                } else if (dstart > pendingObjects.get(i).startIndex && dend < pendingObjects.get(i).endIndex) { //需要删减的地方
                                    pendingObjects.get(i).isChange = true;
                                    pendingObjects.get(i).endIndex = pendingObjects.get(i).endIndex - (dend - dstart) + end;
                                } else if (dstart > pendingObjects.get(i).startIndex && dend > pendingObjects.get(i).endIndex && dstart < pendingObjects.get(i).endIndex) {//跨界修改
                                    pendingObjects.get(i).endIndex = dstart;
                                }
                            }

                            for (int i = 0; i < objects.size(); i++) {
                                int startIndex = objects.get(i).startIndex;
                                int endIndex = objects.get(i).endIndex;

                                if (dend < objects.get(i).startIndex) { //在删减的前面
                                    objects.get(i).startIndex = objects.get(i).startIndex - count;
                                    objects.get(i).endIndex = objects.get(i).endIndex - count;
                                } else if (dend < objects.get(i).endIndex && dstart < objects.get(i).startIndex && dend > objects.get(i).startIndex) { //刚好选中部分区域
                                    objects.get(i).startIndex = dstart + end;
                                    objects.get(i).endIndex = objects.get(i).endIndex - (dend - dstart) + end;
                                } else if (dstart > startIndex && dend < endIndex) { //需要删减的地方
                                    objects.get(i).isChange = true;
                                    objects.get(i).endIndex = objects.get(i).endIndex - (dend - dstart) + end;
                                } else if (dstart > startIndex && dend > endIndex && dstart < endIndex) {//跨界修改
                                    objects.get(i).endIndex = dstart;
                                }
                            }
                        } else if (end > 0 && dend - dstart == end && dend > dstart) { //直接替换

                            for (int i = 0; i < fixedObjects.size(); i++) {
                                int startIndex = fixedObjects.get(i).startIndex;
                                int endIndex = fixedObjects.get(i).endIndex;
                                if (dend >= fixedObjects.get(i).startIndex) {
                                    if (dend < fixedObjects.get(i).endIndex && dstart < fixedObjects.get(i).startIndex && dend > fixedObjects.get(i).startIndex) { //刚好选中部分区域
                                        fixedObjects.get(i).startIndex = dend;
                                    } else if (dstart <= startIndex && dend >= endIndex) { //需要选中替换的
                                    } else if (dstart > startIndex && dend > endIndex && dstart < endIndex) {//跨界修改
                                        fixedObjects.get(i).endIndex = dstart;
                                    }
                                }
                            }
                            for (int i = 0; i < pendingObjects.size(); i++) {
                                int startIndex = pendingObjects.get(i).startIndex;
                                int endIndex = pendingObjects.get(i).endIndex;
                                 if (dend >= pendingObjects.get(i).startIndex) {
                                     if (dend < pendingObjects.get(i).endIndex && dstart < pendingObjects.get(i).startIndex && dend > pendingObjects.get(i).startIndex) { //刚好选中部分区域
                                        pendingObjects.get(i).startIndex = dend;
                                    } else if (dstart <= startIndex && dend >= endIndex) { //需要选中替换的
                                    } else if (dstart > startIndex && dend > endIndex && dstart < endIndex) {//跨界修改
                                        pendingObjects.get(i).endIndex = dstart;
                                    }
                                }
                            }
                            for (int i = 0; i < objects.size(); i++) {
                                int startIndex = objects.get(i).startIndex;
                                int endIndex = objects.get(i).endIndex;
                                if (dend >= objects.get(i).startIndex) {
                                    if (dend < objects.get(i).endIndex && dstart < objects.get(i).startIndex && dend > objects.get(i).startIndex) { //刚好选中部分区域
                                        objects.get(i).startIndex = dend;
                                    } else if (dstart <= startIndex && dend >= endIndex) { //需要选中替换的
                                    } else if (dstart > startIndex && dend > endIndex && dstart < endIndex) {//跨界修改
                                        objects.get(i).endIndex = dstart;
                                    }
                                }
                            }

                        } else if (end > 0 && dend == dstart) {
                            // Each end becomes start plus the inserted length, so an object
                            // starting at 0 spans all of the new text.
                            for (int i = 0; i < objects.size(); i++) {
                                objects.get(i).endIndex = (objects.get(i).startIndex + end);
                            }
                        }
                    }
                } else if (source.toString().length() == 0) { //删除
                    // Multi-character delete of count characters. Example with a range [5,10):
                    // deleting [0,3) moves it to [2,7); deleting [3,7) cuts its front to [3,6);
                    // deleting [6,8) shrinks it to [5,8) and marks it changed; deleting [7,12)
                    // cuts it to [5,7); deleting [4,11) removes it.
                    if (dend - dstart > 1) {
                        int count = dend - dstart;
                        for (int i = 0; i < fixedObjects.size(); i++) {
                            if(fixedEditing){
                                setSelection(0);
                            }else {
                                if (dstart <= fixedObjects.get(i).startIndex && dend >= fixedObjects.get(i).endIndex) {//刚好完全选中
                                    // The entry is removed while the loop walks forward, so i
                                    // steps back to revisit the entry that slid into this index.
                                    fixedObjects.remove(fixedObjects.get(i));
                                    i--;
                                } else if (dend <= fixedObjects.get(i).startIndex && dend != dstart) { //在删减的前面
                                    fixedObjects.get(i).startIndex = fixedObjects.get(i).startIndex - count;
                                    fixedObjects.get(i).endIndex = fixedObjects.get(i).endIndex - count;
                                } else if (dend < fixedObjects.get(i).endIndex && dstart < fixedObjects.get(i).startIndex && dend > fixedObjects.get(i).startIndex) { //刚好选中部分区域
                                    fixedObjects.get(i).startIndex = dstart;
                                    fixedObjects.get(i).endIndex = fixedObjects.get(i).endIndex - count;
                                } else if (dstart > fixedObjects.get(i).startIndex && dend < fixedObjects.get(i).endIndex) { //在清楚的范围内删减的地方
                                    fixedObjects.get(i).isChange = true;
                                    fixedObjects.get(i).endIndex = fixedObjects.get(i).endIndex - count;
                                } else if (dstart > fixedObjects.get(i).startIndex && dend >= fixedObjects.get(i).endIndex && dstart < fixedObjects.get(i).endIndex) { //跨界修改
                                    fixedObjects.get(i).endIndex = dstart;
                                }
                            }
                        }

                        // Mirrors the fixed loop, with pendingEditing deciding whether ranges are
                        // adjusted or only the cursor moves.
                        for (int i = 0; i < pendingObjects.size(); i++) {
                            if(pendingEditing){
                                setSelection(0);
                            }else{
                                if (dstart <= pendingObjects.get(i).startIndex && dend >= pendingObjects.get(i).endIndex) {//刚好完全选中
                                    pendingObjects.remove(pendingObjects.get(i));
                                    i--;
                                } else if (dend <= pendingObjects.get(i).startIndex && dend != dstart) { //在删减的前面
                                    pendingObjects.get(i).startIndex = pendingObjects.get(i).startIndex - count;
                                    pendingObjects.get(i).endIndex = pendingObjects.get(i).endIndex - count;
                                } else if (dend < pendingObjects.get(i).endIndex && dstart < pendingObjects.get(i).startIndex && dend > pendingObjects.get(i).startIndex) { //刚好选中部分区域
                                    pendingObjects.get(i).startIndex = dstart;
                                    pendingObjects.get(i).endIndex = pendingObjects.get(i).endIndex - count;
                                } else if (dstart > pendingObjects.get(i).startIndex && dend < pendingObjects.get(i).endIndex) { //在清楚的范围内删减的地方
                                    pendingObjects.get(i).isChange = true;
                                    pendingObjects.get(i).endIndex = pendingObjects.get(i).endIndex - count;
                                } else if (dstart > pendingObjects.get(i).startIndex && dend >= pendingObjects.get(i).endIndex && dstart < pendingObjects.get(i).endIndex) { //跨界修改
                                    pendingObjects.get(i).endIndex = dstart;
                                }
                            }
                        }
                        for (int i = 0; i < objects.size(); i++) {
                            int startIndex = objects.get(i).startIndex;
                            int endIndex = objects.get(i).endIndex;
                            // While setObject is replacing this range (replacingSpan true), a
                            // wholly covered object stays in the list and the cursor moves to
                            // dend. setObject then overwrites that slot with objects.set(i, ...),
                            // which needs the list to keep its size and order.
                            if (dstart <= objects.get(i).startIndex && dend >= objects.get(i).endIndex && replacingSpan) {
                                setSelection(dend);
                            } else if (dstart <= objects.get(i).startIndex && dend >= objects.get(i).endIndex) {//刚好完全选中
                                objects.remove(objects.get(i));
                                i--;
                            } else if (dend <= objects.get(i).startIndex) { //在删减的前面
                                objects.get(i).startIndex = objects.get(i).startIndex - count;
                                objects.get(i).endIndex = objects.get(i).endIndex - count;
                            } else if (dend < objects.get(i).endIndex && dstart < objects.get(i).startIndex && dend > objects.get(i).startIndex) { //刚好选中部分区域
                                objects.get(i).startIndex = dstart;
                                objects.get(i).endIndex = objects.get(i).endIndex - count;
                            } else if (dstart > startIndex && dend < endIndex) { //在清楚的范围内删减的地方
                                objects.get(i).isChange = true;
                                objects.get(i).endIndex = objects.get(i).endIndex - count;
                            } else if (dstart > startIndex && dend >= endIndex && dstart < endIndex) { //跨界修改
                                objects.get(i).endIndex = dstart;
                            }
                        }
                    } else if (dend - dstart == 1) {
                        int count = dend - dstart;
                        for (int i = 0; i < fixedObjects.size(); i++) {
                            int startIndex = fixedObjects.get(i).startIndex;
                            int endIndex = fixedObjects.get(i).endIndex;
                            if (fixedObjects.get(i).endIndex == fixedObjects.get(i).startIndex) {
                                // While fixedEditing is true, a collapsed fixed range is kept and
                                // the cursor moves to dstart instead.
                                if(fixedEditing){
                                    setSelection(dstart);
                                }else{
                                    fixedObjects.remove(fixedObjects.get(i));
                                    i--;
                                }
                            } else if (dend <= fixedObjects.get(i).startIndex) { //在删减的前面
                                fixedObjects.get(i).startIndex = fixedObjects.get(i).startIndex - count;
                                fixedObjects.get(i).endIndex = fixedObjects.get(i).endIndex - count;
                            } else if (dstart >= startIndex && dend < endIndex) { //在清楚的范围内删减的地方
                                fixedObjects.get(i).isChange = true;
                                fixedObjects.get(i).endIndex = fixedObjects.get(i).endIndex - count;
                            } else if (dend == endIndex) {
                                fixedObjects.get(i).endIndex = fixedObjects.get(i).endIndex - count;
                            }
                        }

                        // Same rules as the fixed loop, with pendingEditing guarding removal of
                        // collapsed ranges.
                        for (int i = 0; i < pendingObjects.size(); i++) {
                            int startIndex = pendingObjects.get(i).startIndex;
                            int endIndex = pendingObjects.get(i).endIndex;
                            if (pendingObjects.get(i).endIndex == pendingObjects.get(i).startIndex) {
                                if(pendingEditing){
                                    setSelection(dstart);
                                }else{
                                    pendingObjects.remove(pendingObjects.get(i));
                                    i--;
                                }
                            } else if (dend <= pendingObjects.get(i).startIndex) { //在删减的前面
                                pendingObjects.get(i).startIndex = pendingObjects.get(i).startIndex - count;
                                pendingObjects.get(i).endIndex = pendingObjects.get(i).endIndex - count;
                            } else if (dstart >= startIndex && dend < endIndex) { //在清楚的范围内删减的地方
                                pendingObjects.get(i).isChange = true;
                                pendingObjects.get(i).endIndex = pendingObjects.get(i).endIndex - count;
                            } else if (pendingObjects.get(i).endIndex == pendingObjects.get(i).startIndex) {
                                if(!pendingEditing){
                                    pendingObjects.remove(pendingObjects.get(i));
                                }
                            } else if (dend == endIndex) {
                                pendingObjects.get(i).endIndex = pendingObjects.get(i).endIndex - count;
                            }
                        }
                        for (int i = 0; i < objects.size(); i++) {
                            int startIndex = objects.get(i).startIndex;
                            int endIndex = objects.get(i).endIndex;
                            // Same guard as on the multi-character path: during a setObject
                            // replacement, collapsed objects stay in the list so that list indexes
                            // remain stable for objects.set.
                            if (objects.get(i).endIndex == objects.get(i).startIndex && replacingSpan) {
                                setSelection(dstart);
                            } else if (objects.get(i).endIndex == objects.get(i).startIndex) {
                                objects.remove(objects.get(i));
                                i--;
                            } else if (dend <= objects.get(i).startIndex) { //在删减的前面
                                objects.get(i).startIndex = objects.get(i).startIndex - count;
                                objects.get(i).endIndex = objects.get(i).endIndex - count;
                            } else if (dstart >= startIndex && dend < endIndex) { //在清楚的范围内删减的地方
                                objects.get(i).isChange = true;
                                objects.get(i).endIndex = objects.get(i).endIndex - count;
                            } else if (dend == endIndex) {
                                objects.get(i).endIndex = objects.get(i).endIndex - count;
                            }
                        }
                    }
                }


                // Every path that reaches this point accepts the edit as given; only the length
                // check rejects one.
                return source;
            }
        },});
    }

    /**
     * True while insertPending rewrites every pending range; the filter reads it and leaves
     * pendingObjects to that method.
     */
    public boolean pendingEditing =false;

    /**
     * Works in two modes. With pendingEditing false, the object's content is inserted at
     * object.startIndex and the object joins pendingObjects, keeping whatever endIndex the caller
     * set. With pendingEditing true, the object only supplies the text that replaces every
     * existing pending range, in list order. The flag is stored before the null check, so a null
     * object still leaves it set.
     */
    public void insertPending(EditObject object,boolean pendingEditing) {
        this.pendingEditing = pendingEditing;
        if (object == null) {
            return;
        }
        try {

            // Null or empty content returns early, with pendingEditing left at the value passed
            // in.
            String insertContent = object.getContent();
            if (TextUtils.isEmpty(insertContent)) {
                return;
            }
            object.setContent(insertContent);

            Editable editable = getText();
            if(!pendingEditing){
                // Uses >= 300 while the filter uses > 300, so an insert that would reach exactly
                // 300 characters is refused here, with both an event and a toast.
                if (editable.length() + insertContent.length() >= 300) {
                    EventBus.getDefault().post(new TypedData(EVENT_INSERT_LIMIT_REACHED));
                    CustomerToast.showShortToast(getContext(), "最多只能输入300个字");
                    return;
                }
                // The object is listed after the insert, so the filter triggered by insert adjusts
                // the other ranges but not this one. It is listed even when the insert fails.
                try {
                    editable.insert(object.startIndex, insertContent);
                } finally {
                    pendingObjects.add(object);
                }
            }else{
                // In replace mode, nothing happens when there are no pending ranges, and the flag
                // is left true.
                if (pendingObjects == null || pendingObjects.size() < 1) {
                    return;
                }
                for (int i = 0; i < pendingObjects.size(); i++) {
                    int startIndex = pendingObjects.get(i).startIndex;
                    int endIndex = pendingObjects.get(i).endIndex;
                    // Checked before each replacement against the current length. Returning here
                    // leaves earlier entries already replaced and clears pendingEditing.
                    if (editable.length() + insertContent.length() >= 300) {
                        EventBus.getDefault().post(new TypedData(EVENT_INSERT_LIMIT_REACHED));
                        CustomerToast.showShortToast(getContext(), "最多只能输入300个字");
                        this.pendingEditing = false;
                        return;
                    }
                    // The delete and the insert both pass through the filter. It shifts objects
                    // and fixedObjects, but because pendingEditing is set, it leaves ranges longer
                    // than one character to the loop below.
                    editable.delete(startIndex, endIndex);
                    editable.insert(startIndex, insertContent);

                    // count is the net length change of entry i. Example: pending ranges [2,5) and
                    // [8,10) with 4-character content. Entry 0 gives count 1, so it becomes [2,6)
                    // and the second range moves to [9,11); entry 1 then gives count 2 and becomes
                    // [9,13).
                    int count = insertContent.length() - (pendingObjects.get(i).endIndex - pendingObjects.get(i).startIndex);

                    // Entry i keeps its start, and only its end moves; later entries move both
                    // ends. Entries before i keep their offsets.
                    for (int j = i; j < pendingObjects.size(); j++) {
                        if (i != j) {
                            pendingObjects.get(j).startIndex = pendingObjects.get(j).startIndex + count;
                        }
                        pendingObjects.get(j).endIndex = pendingObjects.get(j).endIndex + count;
                    }

                    // Each replaced entry is marked unchanged again.
                    pendingObjects.get(i).isChange = false;
                }
                // Both flags are cleared after the last replacement; clearing suppressSpanUpdate
                // lets the next selection change repaint.
                this.pendingEditing = false;
                this.suppressSpanUpdate = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counterpart of pendingEditing, used by insertFixed and read by the filter for fixedObjects.
     */
    public boolean fixedEditing = false;

    /**
     * Uses the same two modes as insertPending, applied to fixedObjects. Its limit paths show only
     * the toast and post no EventBus event.
     */
    public void insertFixed(EditObject object, boolean fixedEditing) {
        this.fixedEditing = fixedEditing;
        if (object == null) {
            return;
        }
        try {

            String insertContent = object.getContent();
            if (TextUtils.isEmpty(insertContent)) {
                return;
            }

            object.setContent(insertContent);


            Editable editable = getText();

            // See insertPending: adding after insert keeps the filter from shifting this object's
            // own range.
            if(!fixedEditing){
                if (editable.length() + insertContent.length() >= 300) {
                    CustomerToast.showShortToast(getContext(), "最多只能输入300个字");
                    return;
                }
                try {
                    editable.insert(object.startIndex, insertContent);
                } finally {
                    fixedObjects.add(object);
                }
            }else{
                // As in insertPending, an empty list returns with fixedEditing still true.
                if (fixedObjects == null || fixedObjects.size() < 1) {
                    return;
                }
                for (int i = 0; i < fixedObjects.size(); i++) {
                    int startIndex = fixedObjects.get(i).startIndex;
                    int endIndex = fixedObjects.get(i).endIndex;
                    // As in insertPending, returning here clears fixedEditing and leaves earlier
                    // entries already replaced.
                    if (editable.length() + insertContent.length() >= 300) {
                        CustomerToast.showShortToast(getContext(), "最多只能输入300个字");
                        this.fixedEditing = false;
                        return;
                    }
                    editable.delete(startIndex, endIndex);
                    editable.insert(startIndex, insertContent);

                    // Same net-length arithmetic as in insertPending: entry i grows or shrinks by
                    // count, and every later entry shifts by it.
                    int count = insertContent.length() - (fixedObjects.get(i).endIndex - fixedObjects.get(i).startIndex);

                    for (int j = i; j < fixedObjects.size(); j++) {
                        if (i != j) {
                            fixedObjects.get(j).startIndex = fixedObjects.get(j).startIndex + count;
                        }
                        fixedObjects.get(j).endIndex = fixedObjects.get(j).endIndex + count;
                    }

                    fixedObjects.get(i).isChange = false;
                }
                this.fixedEditing = false;
                this.suppressSpanUpdate = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Paints each range in objects, then fixedObjects, then pendingObjects. A range gets
     * highlightColor when the cursor is strictly inside it and its startIndex is not -1, and
     * textColor otherwise. Example: for [5,10), a cursor at 7 highlights it, while a cursor at 5
     * or 10 does not. Each call attaches new ForegroundColorSpan objects.
     */
    private void updateSpanColors() {
        Editable editable = getText();


        if (!suppressSpanUpdate) {
            if (objects != null && objects.size() > 0) {
                for (int i = 0; i < objects.size(); i++) {
                    // Errors from setSpan for one range, such as an index beyond the text, are
                    // caught per entry, so the remaining ranges are still painted.
                    try {
                        if (objects.get(i).startIndex != -1 && getSelectionStart() > objects.get(i).startIndex && getSelectionStart() < objects.get(i).endIndex)
                            editable.setSpan(new ForegroundColorSpan(highlightColor), objects.get(i).startIndex, objects.get(i).endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        else
                            editable.setSpan(new ForegroundColorSpan(textColor), objects.get(i).startIndex, objects.get(i).endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            if (fixedObjects != null && fixedObjects.size() > 0) {
                for (int i = 0; i < fixedObjects.size(); i++) {
                    try {
                        if (fixedObjects.get(i).startIndex != -1 && getSelectionStart() > fixedObjects.get(i).startIndex && getSelectionStart() < fixedObjects.get(i).endIndex)
                            editable.setSpan(new ForegroundColorSpan(highlightColor), fixedObjects.get(i).startIndex, fixedObjects.get(i).endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        else
                            editable.setSpan(new ForegroundColorSpan(textColor), fixedObjects.get(i).startIndex, fixedObjects.get(i).endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            if (pendingObjects != null && pendingObjects.size() > 0) {
                for (int i = 0; i < pendingObjects.size(); i++) {
                    try {
                        if (pendingObjects.get(i).startIndex != -1 && getSelectionStart() > pendingObjects.get(i).startIndex && getSelectionStart() < pendingObjects.get(i).endIndex)
                            editable.setSpan(new ForegroundColorSpan(highlightColor), pendingObjects.get(i).startIndex, pendingObjects.get(i).endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        else
                            editable.setSpan(new ForegroundColorSpan(textColor), pendingObjects.get(i).startIndex, pendingObjects.get(i).endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }


        }
        // Cleared unconditionally, so one suppressed pass skips only a single call.
        suppressSpanUpdate = false;
    }

    /**
     * Paints the whole text in textColor; setObject calls it after replacing an existing range.
     */
    private void resetTextColor() {
        Editable editable = getText();
        editable.setSpan(new ForegroundColorSpan(textColor), 0, editable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    /**
     * Returns a new list holding the same EditObject instances, after removing every occurrence of
     * each object's marker from its content. The stored objects are changed as well, so a second
     * call works on already-stripped content.
     */
    public List<EditObject> getObjects() {
        List<EditObject> data = new ArrayList<EditObject>();
        if (objects != null && objects.size() > 0) {
            for (int i = 0; i < objects.size(); i++) {
                EditObject object = objects.get(i);
                String content = object.getContent();
                content = content.replace(object.getMarker(), "");
                object.setContent(content);
                data.add(object);
            }
        }
        return data;
    }

    /**
     * Runs on every cursor or selection move, including those caused by text edits and by the
     * setSelection calls inside the filter, and starts a coloring pass each time.
     */
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        Logger.d("---------------//editText selStart=====>" + selStart);
        Logger.d("---------------//editText selEnd=====>" + selEnd);
        updateSpanColors();
    }

    /**
     * True only while setObject deletes and re-inserts an existing range; during that time the
     * filter keeps covered or collapsed objects in the list instead of removing them.
     */
    public boolean replacingSpan = false;

    /**
     * Inserts the object's content at the cursor and tracks it as a new range in objects, or
     * replaces the object whose range holds the cursor. When the cursor is inside a fixed or
     * pending range, the content goes in as plain text, the filter extends that range, and the
     * object is not tracked.
     */
    public void setObject(EditObject object) {
        if (object == null) {
            return;
        }
        try {
            String content = object.getContent();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            object.setContent(content);
            // getSelectionStart() returns -1 when the view has no selection; the replacement path
            // below checks for that.
            int insertIndex = getSelectionStart();
            Editable editable = getText();

            for (int i = 0; i < fixedObjects.size(); i++) {

                int startIndex = fixedObjects.get(i).startIndex;
                int endIndex = fixedObjects.get(i).endIndex;

                // No length check is made on this path apart from the filter's own > 300 test.
                if (getSelectionStart() > startIndex && getSelectionStart() < endIndex) {
                    editable.insert(getSelectionStart(), content);
                    return;
                }

            }

            for (int i = 0; i < pendingObjects.size(); i++) {

                int startIndex = pendingObjects.get(i).startIndex;
                int endIndex = pendingObjects.get(i).endIndex;

                if (getSelectionStart() > startIndex && getSelectionStart() < endIndex) {
                    editable.insert(getSelectionStart(), content);
                    return;
                }

            }



            // With no tracked objects, the content goes in at the cursor. The object is added
            // after the insert, so the filter's pass over objects does not shift its own range.
            // Example: inserting 4 characters at offset 3 records [3,7).
            if (objects.size() == 0) {
                if (editable.length() + content.length() >= 300) {
                    CustomerToast.showShortToast(getContext(), "最多只能输入300个字");
                    return;
                }
                // The filter still shifts any fixed or pending ranges that lie after insertIndex.
                editable.insert(insertIndex, content);

                object.startIndex = insertIndex;
                object.endIndex = object.startIndex + object.getContent().length();
                objects.add(object);

                // Collapses the selection to its end.
                setSelection(getSelectionEnd());
                replacingSpan = false;
                return;
            } else if (editable.toString().length() >= 300) {
                CustomerToast.showShortToast(getContext(), "最多只能输入300个字");
                return;
            }

            // Linear search for an object whose range holds the cursor; the first match wins.
            for (int i = 0; i < objects.size(); i++) {

                int startIndex = objects.get(i).startIndex;
                int endIndex = objects.get(i).endIndex;

                // The cursor is strictly inside an existing object: that object's range is
                // deleted, the new content is written at its start, and the new object takes its
                // list slot.
                if (startIndex != -1 && getSelectionStart() > startIndex && getSelectionStart() < endIndex) {
                    if (insertIndex >= 0) {

                        if (editable.length() + content.length() >= 300) {
                            CustomerToast.showShortToast(getContext(), "最多只能输入300个字");
                            return;
                        }
                        // Set before the delete so the filter keeps the old object in the list,
                        // letting objects.set(i, ...) overwrite the right entry. Other objects are
                        // still shifted by the filter for both the delete and the insert.
                        replacingSpan = true;
                        editable.delete(startIndex, endIndex);


                        editable.insert(startIndex, content);

                        // Example: replacing [5,10) with 3 characters records the new object as
                        // [5,8).
                        object.startIndex = startIndex;
                        object.endIndex = object.startIndex + object.getContent().length();
                        objects.set(i, object);

                        setSelection(getSelectionEnd());
                        replacingSpan = false;
                        resetTextColor();
                        return;
                    }
                }

            }


            // The cursor is outside every object, so a new range is recorded at insertIndex, as in
            // the empty case, after its own length check.
            if (objects.size() > 0) {

                if (editable.length() + content.length() >= 300) {
                    CustomerToast.showShortToast(getContext(), "最多只能输入300个字");
                    return;
                }
                editable.insert(insertIndex, content);

                object.startIndex = insertIndex;
                object.endIndex = object.startIndex + object.getContent().length();
                objects.add(object);

                replacingSpan = false;
            }
            // Collapses the selection to its end after the append; any exception on the way is
            // printed and swallowed.
            setSelection(getSelectionEnd());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
