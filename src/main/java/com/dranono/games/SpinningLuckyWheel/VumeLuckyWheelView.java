package com.dranono.games.SpinningLuckyWheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dranono.games.R;

import java.util.List;

import wheel.WheelItem;

/**
 * The lobby spin wheel: a VumePieView of coloured segments, with the optional centre image and
 * the cursor (top centre) of the LuckyWheelView attributes. The wheel turns only through
 * pieView.rotateTo; the listener hears which segment stopped under the cursor.
 */
public class VumeLuckyWheelView extends FrameLayout {

    /** Told the index of the segment under the cursor when a turn ends. */
    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    public VumePieView pieView;

    public VumeLuckyWheelView(Context context) {
        this(context, null);
    }

    public VumeLuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LuckyWheelView);
        pieView = new VumePieView(context);
        pieView.backgroundColor = a.getColor(R.styleable.LuckyWheelView_lkwBackgroundColor, 0);
        pieView.edgeColor = a.getColor(R.styleable.LuckyWheelView_lkwEdgeColor, 0);
        pieView.edgeWidth = a.getInt(R.styleable.LuckyWheelView_lkwEdgeWidth, 0);
        pieView.topTextColor = a.getColor(R.styleable.LuckyWheelView_lkwTopTextColor, 0xFFFFFFFF);
        pieView.topTextSize = a.getDimension(R.styleable.LuckyWheelView_lkwTopTextSize, 14 * getResources().getDisplayMetrics().scaledDensity);
        pieView.secondaryTextSize = a.getDimension(R.styleable.LuckyWheelView_lkwSecondaryTextSize, 10 * getResources().getDisplayMetrics().scaledDensity);
        pieView.topTextPadding = a.getDimension(R.styleable.LuckyWheelView_lkwTopTextPadding, 8 * getResources().getDisplayMetrics().density);
        Drawable centerImage = a.getDrawable(R.styleable.LuckyWheelView_lkwCenterImage);
        Drawable cursor = a.getDrawable(R.styleable.LuckyWheelView_lkwCursor);
        a.recycle();

        addView(pieView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (centerImage != null) {
            ImageView centerView = new ImageView(context);
            centerView.setImageDrawable(centerImage);
            addView(centerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        if (cursor != null) {
            ImageView cursorView = new ImageView(context);
            cursorView.setImageDrawable(cursor);
            addView(cursorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }
    }

    /** Replaces the segments, first segment clockwise from the cursor. */
    public void setData(List<WheelItem> items) {
        pieView.setData(items);
    }

    /** Full turns that the next rotateTo makes before it stops. */
    public void setRound(int round) {
        pieView.round = round;
    }

    /** With touch off, touches on the wheel pass to the views under it. */
    public void setTouchEnabled(boolean touchEnabled) {
        setClickable(touchEnabled);
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        pieView.listener = listener;
    }
}
