/*
 * Keeps a singly linked list of Segments that mirrors the editor text as consecutive runs, each
 * either plain text or a tag, so a tag can be highlighted and replaced as a unit. An InputFilter
 * sees each text change before it is applied and finds the runs around its start and end with
 * SegmentRange. It then splices the list with replaceRange or deleteRange, giving the new run the
 * kind and index held in tagMode and tagIndex, and resets them to plain. insertTag,
 * replaceSelection and replaceTagAt set those fields and then edit the Editable, so their changes
 * reach the list through the filter. Caret moves call updateSpans, which colours the tag around
 * the caret.
 */
package com.brarotia.insite.widget.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.brarotia.base.log.Logger;
import com.brarotia.insite.R;

import app.util.StringUtils;

/**
 * 以片段链表记录普通文本与标签，并高亮光标所在标签的输入框
 */
public class MyTagEditText extends AppCompatEditText {

    /**
     * Default colours, used when the styled attributes don't supply one.
     */
    public final int tagTextColor = Color.parseColor("#FF8C00");
    public final int tagBackgroundColor = Color.parseColor("#FFDEAD");
    /**
     * Values of Segment.kind, assigned in the constructor: 0 is plain and 1 is tag; insertTag uses
     * the literal 1 for tag mode.
     */
    public final int typePlain;
    public final int typeTag;
    /**
     * Kind given to the run created by the next filtered edit; the filter resets it to typePlain
     * after that edit, so one setting covers one edit only.
     */
    public int tagMode;
    /**
     * Stored as the new run's extra together with tagMode, and reset to 0 after each edit.
     */
    public int tagIndex;
    /**
     * Single span instances: updateSpans removes and re-sets these same objects, so at most one
     * tag is coloured at a time.
     */
    public ForegroundColorSpan foregroundSpan;
    public BackgroundColorSpan backgroundSpan;
    public int foregroundColor;
    public int backgroundColor;
    /**
     * Last selection passed to onSelectionChanged; insertTag reads these rather than querying the
     * editor.
     */
    public int selectionStart;
    public int selectionEnd;
    public final int typeDraft;
    public final int typeMarker;
    public final int typeOther;
    public final int typeReserved;
    /**
     * Head of the list: an empty run at offset 0 that mergeSegments never removes and never merges
     * into, so it stays first and every real run has a predecessor to be spliced after.
     */
    public Segment segments;
    public String lastText;

    /**
     * Delegates so both paths read the attributes and install the filter.
     */
    public MyTagEditText(Context context) {
        this(context, null);

    }

    public MyTagEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.typePlain = 0;
        this.typeTag = 1;
        this.typeDraft = 0;
        this.typeMarker = 1;
        this.typeOther = 2;
        this.typeReserved = 3;
        this.foregroundColor = this.tagTextColor;
        this.backgroundColor = this.tagBackgroundColor;
        this.selectionStart = 0;
        this.selectionEnd = 0;
        // Attribute index 0 is the background colour and 1 the text colour; installFilter builds
        // the spans from these values, so the reads must come first.
        TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.REditText);
        this.backgroundColor = array.getColor(0, this.tagBackgroundColor);
        this.foregroundColor = array.getColor(1, this.tagTextColor);
        array.recycle();
        this.installFilter();
    }


    /**
     * Static forwarders that the anonymous filter uses to reach the private list operations.
     */
    public static void applyEdit(MyTagEditText editText, Segment segment, Segment segment2, String replacement, int start, int end, int kind, int extra) {
        editText.replaceRange(segment, segment2, replacement, start, end, kind, extra);
    }

    public static void applyDeletion(MyTagEditText editText, Segment segment, Segment segment2, int start, int end) {
        editText.deleteRange(segment, segment2, start, end);
    }

    public static void mergeSegmentsOf(MyTagEditText editText) {
        editText.mergeSegments();
    }

    /**
     * Installs the filter as the editor's filter array, then creates the head run and the two
     * highlight spans.
     */
    private void installFilter() {
        InputFilter[] filters = new InputFilter[]{new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start,
                                       int end, Spanned dest, int dstart, int dend) {

                // Merging first drops empty runs and joins plain neighbours, so the lookups below
                // see one run per stretch of text.
                mergeSegmentsOf(MyTagEditText.this);

                String insert = "" + source.toString();
                String originalText = "" + dest.toString();
                MyTagEditText.Segment originSegment;
                MyTagEditText.Segment newSegment;

                // A non-empty source means text is inserted or replaces dstart..dend; an empty one
                // is a pure deletion of that range.
                if (end > 0) {
                    // first is the run ending at or spanning the position, last the run spanning
                    // or starting at it; e.g. with runs "ab" and "@x", dstart = dend = 2 gives
                    // "ab" and "@x".
                    originSegment = new SegmentRange(dstart).first;
                    newSegment = new SegmentRange(dend).last;

                    // The first four branches pass the run at or after dstart as the right end, so
                    // the splice happens around dstart; only the final branch passes the run at
                    // dend.
                    if (originSegment == newSegment) {
                        applyEdit(MyTagEditText.this, originSegment,
                                new SegmentRange(dstart).last, insert,
                                dstart, dend, tagMode, tagIndex);
                    } else {
                        if (originSegment == new SegmentRange(dend).first) {
                            applyEdit(MyTagEditText.this, originSegment,
                                    new SegmentRange(dstart).last, insert,
                                    dstart, dend, tagMode, tagIndex);
                        } else if (new SegmentRange(dstart).last == newSegment) {
                            applyEdit(MyTagEditText.this, originSegment,
                                    new SegmentRange(dstart).last, insert,
                                    dstart, dend, tagMode, tagIndex);
                        } else if (new SegmentRange(dstart).last == new SegmentRange(dend).first) {
                            applyEdit(MyTagEditText.this, originSegment,
                                    new SegmentRange(dstart).last, insert,
                                    dstart, dend, tagMode, tagIndex);
                        } else {
                            applyEdit(MyTagEditText.this, originSegment,
                                    newSegment, insert,
                                    dstart, dend, tagMode, tagIndex);
                        }
                    }
                } else {
                    // Every deletion branch makes the same call with the runs found at dstart and
                    // dend.
                    originSegment = new SegmentRange(dstart).first;
                    newSegment = new SegmentRange(dend).last;

                    if (originSegment == newSegment) {
                        applyDeletion(MyTagEditText.this, originSegment,
                                newSegment, dstart, dend);
                    } else {
                        if (originSegment == new SegmentRange(dend).first) {
                            applyDeletion(MyTagEditText.this, originSegment,
                                    newSegment, dstart, dend);
                        } else if (new SegmentRange(dstart).last == newSegment) {
                            applyDeletion(MyTagEditText.this, originSegment,
                                    newSegment, dstart, dend);
                        } else if (new SegmentRange(dstart).last == new SegmentRange(dend).first) {
                            applyDeletion(MyTagEditText.this, originSegment,
                                    newSegment, dstart, dend);
                        } else {
                            applyDeletion(MyTagEditText.this, originSegment,
                                    newSegment, dstart, dend);
                        }
                    }
                }

                // Tag mode covers exactly one edit; text typed after it is plain again.
                tagMode = typePlain;
                tagIndex = 0;
                mergeSegmentsOf(MyTagEditText.this);
                MyTagEditText.this.logSegments();

                // Returning null lets the editor apply the change unmodified, and the list update
                // above mirrors the text the editor is about to hold.
                return null;
            }
        }};
        this.setFilters(filters);
        this.segments = new Segment();
        this.segments.start = 0;
        this.segments.text = "";
        this.segments.extra = 0;
        // Built here from the colours the constructor has already read.
        this.foregroundSpan = new ForegroundColorSpan(this.foregroundColor);
        this.backgroundSpan = new BackgroundColorSpan(this.backgroundColor);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        this.selectionStart = selStart;
        this.selectionEnd = selEnd;

        if (this.selectionStart == this.selectionEnd) {
            this.updateSpans(this.selectionStart);
        }

    }

    /**
     * Inserts at the caret a tag with index 0; see insertTag.
     */
    public void setTag(String replacement) {
        insertTag(replacement, 0);
    }

    public void replaceTagAt(String replacement, int index) {
        int position = 0;

        for (Segment p = segments; p != null; p = p.next) {
            p.extra = position;
            if (!StringUtils.isEmpty(p.text)) {
                position += p.text.length();
            }

            if (p.extra != index) {
                continue;
            }

            if (p.kind != typeTag) {
                continue;
            }

            tagIndex = index;
            tagMode = typeTag;

            getText().replace(p.start, position, replacement);
        }
    }

    /**
     * Always appends at the end of the text: both selection fields are set to its length, so the
     * replace is a pure insertion that the filter stores as a new last run with the given kind and
     * index.
     */
    public void replaceSelection(String replacement, int tagMode, int tagIndex) {
        this.selectionStart = this.selectionEnd = getText().toString().length();
        this.tagMode = tagMode;
        this.tagIndex = tagIndex;
        getText().replace(this.selectionStart, this.selectionEnd, replacement);
    }

    public void insertTag(String replacement, int tagIndex) {

        // The mode is set before editing so the filter stores the inserted text as a tag run with
        // this index.
        tagMode = 1;
        this.tagIndex = tagIndex;

        MyTagEditText.mergeSegmentsOf(this);
        logSegments();

        int s0, s1, removeLen = 0;
        s0 = selectionStart;
        s1 = selectionEnd;

        // first(s0) is the run that ends at or spans the caret: a caret right after a tag counts
        // as in it, while one right before a tag looks at the preceding run and simply inserts.
        Segment s0Seg = new SegmentRange(s0).first;


        if (s0 == s1) {
            if (s0Seg.kind == typeTag) {
                if (!StringUtils.isEmpty(s0Seg.text)) {
                    removeLen = new SegmentRange(s0).first.text.length();
                }
                if (s0 == new SegmentRange(s0).first.start) {
                    getText().replace(s0, s0, replacement);
                } else if (s0 == new SegmentRange(s0).first.start + removeLen) {
                    getText().replace(s0, s0, replacement);
                } else {
                    // The caret is strictly inside the tag, so the whole tag is replaced from its
                    // start, e.g. tag "@x" at 2..4 with caret 3 replaces 2..4, while caret 4
                    // inserts at 4.
                    getText().replace(new SegmentRange(s0).first.start,
                            new SegmentRange(s0).first.start + removeLen, replacement);
                }

            } else {
                getText().replace(s0, s0, replacement);

            }
        } else {//有选区，不插入，直接替换
            Segment s0Last = new SegmentRange(s0).last;
            Segment s1Seg = new SegmentRange(s1).first;

            // When the selection lies in a single tag segment, that whole tag is replaced, not
            // only the selected part.
            if (s0Last == s1Seg && s0Last.kind == typeTag) {
                getText().replace(s0Last.start, s0Last.start + s0Last.text.length(), replacement);
            } else {
                // Otherwise only the selected characters are replaced; the filter trims or splits
                // the runs at both ends.
                getText().replace(s0, s1, replacement);
            }
        }
    }

    /**
     * Debug aid: logs every run's text in list order, starting with the empty head, each after an
     * arrow marker.
     */
    public void logSegments() {
        String buffer = "";
        Segment segment = this.segments;

        for (Segment p = segment; p != null; p = p.next) {
            buffer += "====>" + p.text;
        }

        Logger.d(buffer);
    }

    /**
     * Recomputes each run's start while walking and highlights a tag only when position is
     * strictly inside it. For a tag at 2..4, position 3 colours 2..4, while positions 2 and 4
     * colour nothing; the end is clipped to the editable's length.
     */
    private void updateSpans(int position) {
        Segment segment = this.segments;
        Editable editable = this.getText();
        editable.removeSpan(this.foregroundSpan);
        editable.removeSpan(this.backgroundSpan);
        int i = 0;

        for (Segment p = segment; p != null; p = p.next) {
            p.start = i;

            if (position > p.start && position < p.start + p.text.length()) {
                if (p.kind == typeTag) {
                    int end = Math.min(i + p.text.length(), editable.toString().length());
                    editable.setSpan(this.foregroundSpan, i, end, 33);
                    editable.setSpan(this.backgroundSpan, i, end, 33);

                }
            }
            if (!StringUtils.isEmpty(p.text)) {
                i += p.text.length();
            }
        }
    }

    /**
     * Walks with q as the last kept run. For example, head, "ab" plain, "" tag and "cd" plain end
     * as head and "abcd": the empty run is unlinked and "cd" is then appended to "ab", but never
     * to the head.
     */
    private void mergeSegments() {
        Segment p = this.segments;
        Segment q = null;

        while (p != null) {
            if (q != null) {
                if (StringUtils.isEmpty(p.text)) {
                    // 去掉空片段
                    q.next = p.next;
                    p = p.next;
                    continue;
                } else if (p.kind == typePlain && q.kind == typePlain && q != this.segments) {
                    // 合并相邻的普通文本片段
                    q.text = q.text + p.text;
                    q.next = p.next;
                    p = p.next;
                    continue;
                }
            }
            q = p;
            p = p.next;
        }
    }

    private void replaceRange(Segment s0, Segment s1, String text, int s0Pos, int s1Pos, int newKind, int newExtra) {
        int s0r = s0Pos;
        int s1r = s1Pos;
        Segment seg;

        Segment s1Next;

        // The edit lies within one run.
        if (s0 == s1) {
            if (s0.kind == typeTag) {
                // A tag edited in tag mode is replaced whole; plain text typed inside a tag is
                // spliced into it, so the tag grows.
                if (newKind == typeTag) {
                    s0.text = text;
                } else {
                    s0.text = String.format("%s%s%s"
                            , s0.text.substring(0, s0Pos - s0.start), text
                            , s0.text.substring(s1Pos - s0.start));
                }
            } else if (s0.kind == newKind) {
                s0.text = String.format("%s%s%s"
                        , s0.text.substring(0, s0Pos - s0.start), text
                        , s0.text.substring(s1Pos - s0.start));
            } else {
                s1Next = s0.next;
                seg = appendSegment(s0, text, newKind, newExtra);
                Segment s1Seg = appendSegment(seg
                        , s0.text.substring(s1Pos - s0.start)
                        , s0.kind, s0.extra);
                s0.text = s0.text.substring(0, s0Pos - s0.start);
                s1Seg.next = s1Next;
            }
        } else {
            // Its start stays 0 until the next SegmentRange or updateSpans walk sets it.
            seg = new MyTagEditText.Segment();
            seg.text = text;
            seg.kind = newKind;
            seg.extra = newExtra;
            s0.next = seg;
            s0.text = s0.text.substring(0, s0r - s0.start);
            if (s1 != null) {
                seg.next = s1;
                s1.text = s1.text.substring(s1r - s1.start);
            }
        }
    }

    private void deleteRange(Segment s0, Segment s1, int s0Pos, int s1Pos) {
        int s0r = s0Pos;
        int s1r = s1Pos;


        if (s0 == s1) {
            s0.text = s0.text.substring(0, s0r - s0.start) + s1.text.substring(s1r - s1.start);
        } else {
            this.unlinkUntil(s0, s1);
            s0.text = s0.text.substring(0, s0r - s0.start);
            if (s1 != null) {
                s1.text = s1.text.substring(s1r - s1.start);
            }

        }
    }

    private Segment appendSegment(Segment under, String text, int kind, int extra) {
        Segment seg = new Segment();
        seg.text = text;
        seg.kind = kind;
        seg.extra = extra;
        under.next = seg;
        return seg;
    }

    /**
     * Drops every run strictly between s0 and s1, or the whole tail after s0 when s1 is null, by
     * linking s0 directly to s1.
     */
    private void unlinkUntil(Segment s0, Segment s1) {
        Segment p = s0.next;

        if (s1 == null) {
            while (p != null) {
                p = p.next;
            }
            s0.next = s1;
        } else {
            while (p != s1) {
                p = p.next;
            }
            s0.next = s1;
        }

    }

    /**
     * One run of text. kind is typePlain or typeTag and defaults to plain; extra holds the tag
     * index, which replaceTagAt overwrites with the start offset. start is the character offset:
     * each SegmentRange and updateSpans walk rewrites it, and replaceRange and deleteRange read it
     * right after the filter's walks.
     */
    public class Segment {
        public String text;

        public int kind = 0;

        public int extra;

        public int start;

        public MyTagEditText.Segment next;
    }

    /**
     * first and last are the runs on either side of a position.
     */
    public class SegmentRange {
        public MyTagEditText.Segment first;
        public MyTagEditText.Segment last;

        public SegmentRange(Segment first, Segment last) {
            this.first = first;
            this.last = last;
        }

        public SegmentRange(int position) {
            int at = 0;

            for (MyTagEditText.Segment p = segments; p != null; p = p.next) {
                p.start = at;
                if (!StringUtils.isEmpty(p.text)) {
                    at += p.text.length();
                }

                if (at == position) {
                    this.first = p;
                } else if (p.start < position && at >= position) {
                    this.first = p;
                }

                if (p.start <= position && at > position) {
                    this.last = p;
                    break;
                }

            }
        }
    }
}
