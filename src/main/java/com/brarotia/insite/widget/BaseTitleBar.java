/*
 * A title bar that inflates base_title_bar into itself and configures it from BaseTitleBar
 * attributes: title text and colour, back icon, up to two right icons, and background. Clicking
 * the left icon finishes the hosting Activity by default. Setters let callers change texts,
 * colours, icons and click handlers after construction. Right icons appear only when an image is
 * supplied, and the right text becomes visible once its text or colour is set.
 */
package com.brarotia.insite.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.brarotia.insite.R;

import app.click.MultiClickListener;

public class BaseTitleBar extends LinearLayout {
    public String title;
    public TextView centerText;
    public TextView rightTextView;
    public ImageView leftIcon;
    public ImageView rightIcon1;
    public ImageView rightIcon2;
    public String subtitle;
    /**
     * The back handler casts this to Activity, so the default back click works only when the bar
     * is created with an Activity context.
     */
    public Context context;


    public BaseTitleBar(Context context) {
        this(context, null);
    }

    public BaseTitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public void initView(Context context, AttributeSet attrs) {
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.base_title_bar, this, true);
        centerText = view.findViewById(R.id.centertext);
        rightTextView = view.findViewById(R.id.righttext);
        leftIcon = view.findViewById(R.id.lefticon);
        rightIcon1 = view.findViewById(R.id.right_icon);
        rightIcon2 = view.findViewById(R.id.right_icon2);

        // When an attribute is absent, the defaults are the back_white icon, no right icons, white
        // title text and the color_black_4d4948 background.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseTitleBar);
        subtitle = typedArray.getString(6);
        title = typedArray.getString(2);
        int resourceId = typedArray.getResourceId(3, R.mipmap.back_white);
        leftIcon.setImageResource(resourceId);
        int rightImage1 = typedArray.getResourceId(4, 0);
        int rightImage2 = typedArray.getResourceId(5, 0);
        // A resource id of 0 means no image, so the icon is hidden rather than shown empty.
        if (rightImage1 != 0) {
            rightIcon1.setVisibility(View.VISIBLE);
            rightIcon1.setImageResource(rightImage1);
        } else {
            rightIcon1.setVisibility(View.GONE);
        }

        if (rightImage2 != 0) {
            rightIcon2.setVisibility(View.VISIBLE);
            rightIcon2.setImageResource(rightImage2);
        } else {
            rightIcon2.setVisibility(View.GONE);
        }
        int centertextColor = typedArray.getResourceId(1, R.color.white);
        // Index 1 holds a colour resource id, not a colour value, so it is resolved through
        // getColor first. setCenterTextColor, by contrast, takes a colour value directly.
        centerText.setTextColor(context.getResources().getColor(centertextColor));
        int imgbg = typedArray.getResourceId(0, R.color.color_black_4d4948);
        setBackgroundResource(imgbg);
        centerText.setText(title);
        typedArray.recycle();
        // This is installed last, so another behaviour needs setOnleftClickListenr to be called
        // after construction, which replaces it.
        setBackClickListener();
    }


    public TextView getRightTextView() {
        return rightTextView;
    }

    public ImageView getRightimage1() {
        return rightIcon1;
    }

    public ImageView getRightimage2() {
        return rightIcon2;
    }

    public void setCenterText(String centertext) {

        this.centerText.setText(centertext);
    }

    public void setCenterTextColor(int centertextColor) {

        this.centerText.setTextColor(centertextColor);
    }

    public void setLeftImage(int ImgId) {

        this.leftIcon.setImageResource(ImgId);
    }

    public void setOnRight1ClickListenr(MultiClickListener listener) {

        rightIcon1.setOnClickListener(listener);
    }

    public void setOnRight2ClickListenr(MultiClickListener listener) {

        rightIcon2.setOnClickListener(listener);
    }

    public void setOnRighttextClickListenr(MultiClickListener listener) {

        rightTextView.setOnClickListener(listener);
    }

    public void setOnleftClickListenr(MultiClickListener listener) {

        leftIcon.setOnClickListener(listener);
    }

    /**
     * Passing 0 hides the first right icon and clears its image; any other id shows the icon.
     */
    public void setRight1Image(int imgId) {

        if (imgId == 0) {
            rightIcon1.setVisibility(View.GONE);
            rightIcon1.setImageResource(imgId);
        } else {
            rightIcon1.setVisibility(View.VISIBLE);
            rightIcon1.setImageResource(imgId);
        }
    }

    //右边第二个点
    public void setRight2Image(int imgId) {

        if (imgId == 0) {
            return;
        }
        rightIcon2.setVisibility(VISIBLE);
        rightIcon2.setImageResource(imgId);
    }

    /**
     * The right text stays in its layout state until a caller supplies text or a colour, both of
     * which make it visible.
     */
    public void setRightText(String rightText) {

        rightTextView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rightTextView, View.VISIBLE);
        rightTextView.setText(rightText);
    }

    public void setRightTextColor(int rightTextColor) {

        rightTextView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rightTextView, View.VISIBLE);
        rightTextView.setTextColor(rightTextColor);
    }

    /**
     * Takes a drawable or colour resource id and replaces the background set from attributes.
     */
    public void setTitleBackground(int bgid) {
        setBackgroundResource(bgid);
    }

    //默认的返回事件
    public void setBackClickListener() {
        // Replaces any listener already set on the left icon.
        leftIcon.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            ((Activity) context).finish();
        });
    }


}
