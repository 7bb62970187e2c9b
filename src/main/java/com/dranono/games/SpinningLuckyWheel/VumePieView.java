/*
 * Draws the spin wheel's disc and animates its turns. onDraw splits the circle into equal segments
 * clockwise from the top and writes each label and value type on arcs inside its segment. rotateTo
 * reads items and round, spins the whole view with a property animation and reports the stopped
 * index to listener; VumeLuckyWheelView sets the style fields once.
 */
package com.dranono.games.SpinningLuckyWheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import wheel.WheelItem;

/**
 * The disc of the spin wheel: one equal segment per item, drawn clockwise from the top, with
 * the item label along the rim and its value type under it. rotateTo turns the disc so that the
 * chosen segment stops under the cursor at the top.
 */
public class VumePieView extends View {

    /**
     * Starts as an empty list; setData swaps in the caller's list and redraws.
     */
    public List<WheelItem> items = new ArrayList<>();
    /**
     * Extra full turns in rotateTo, which then lasts round + 1 seconds.
     */
    public int round;
    public VumeLuckyWheelView.LuckyRoundItemSelectedListener listener;

    public int backgroundColor;
    public int edgeColor;
    public int edgeWidth;
    public int topTextColor;
    public float topTextSize;
    public float secondaryTextSize;
    public float topTextPadding;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final Path textPath = new Path();

    public VumePieView(Context context) {
        super(context);
    }

    public void setData(List<WheelItem> items) {
        this.items = items;
        invalidate();
    }

    /**
     * Turns round full turns plus the way to segment index, clockwise when rotation is 0 and
     * counter-clockwise otherwise; startSlow eases in as well as out. The listener hears index
     * when the disc stops.
     */
    public void rotateTo(int index, boolean startSlow, int rotation) {
        // Stops any turn in progress so that getRotation below reads where the disc really is.
        animate().cancel();
        // The 360 for an empty list only avoids dividing by zero.
        float sweep = items.isEmpty() ? 360f : 360f / items.size();
        float current = getRotation();
        // The turn that puts segment index's centre at the top, reduced to 0..360. Java's % keeps
        // the sign, so 360 is added and % applied again. With 8 items and index 2, sweep is 45 and
        // -112.5 becomes 247.5.
        float target = ((-(index + 0.5f) * sweep) % 360f + 360f) % 360f;
        float currentMod = (current % 360f + 360f) % 360f;
        float end;
        if (rotation == 0) {
            // From rotation 0 with round 3 this ends at 0 + 1080 + 247.5 = 1327.5; the other
            // branch gives -1080 - 112.5 = -1192.5, the same final position.
            end = current + 360f * round + ((target - currentMod) % 360f + 360f) % 360f;
        } else {
            end = current - 360f * round - ((currentMod - target) % 360f + 360f) % 360f;
        }
        animate().rotation(end)
                .setDuration(1000L * (round + 1))
                .setInterpolator(startSlow ? new AccelerateDecelerateInterpolator() : new DecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The view's animator is reused by later animate() calls, so the listener
                        // is dropped to keep it from firing again.
                        animate().setListener(null);
                        if (listener != null) {
                            listener.LuckyRoundItemSelected(index);
                        }
                    }
                });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The stroke is centred on the radius, so this keeps the rim inside the view. A 400x300
        // view with edgeWidth 4 gives radius 146 around (200, 150).
        float radius = size / 2f - edgeWidth;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        canvas.drawCircle(cx, cy, radius, paint);

        if (!items.isEmpty()) {
            float sweep = 360f / items.size();
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < items.size(); i++) {
                WheelItem item = items.get(i);
                float start = -90f + i * sweep;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(item.color);
                canvas.drawArc(bounds, start, sweep, true, paint);

                paint.setColor(topTextColor);
                if (item.label != null) {
                    paint.setTextSize(topTextSize);
                    // The glyphs stand on the outer side of the clockwise arc, so the baseline
                    // sits one text size in from the padding.
                    drawOnArc(canvas, item.label, cx, cy, radius - topTextPadding - topTextSize, start, sweep);
                }
                if (item.valueType != null) {
                    paint.setTextSize(secondaryTextSize);
                    drawOnArc(canvas, item.valueType, cx, cy, radius - topTextPadding - topTextSize - secondaryTextSize * 1.5f, start, sweep);
                }
            }
        }

        if (edgeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(edgeWidth);
            paint.setColor(edgeColor);
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }

    /** Writes text centred on the arc of the given radius inside one segment. */
    private void drawOnArc(Canvas canvas, String text, float cx, float cy, float r, float start, float sweep) {
        // A view too small for the text ring gives a radius of zero or less, and the text is
        // skipped.
        if (r <= 0) {
            return;
        }
        textPath.reset();
        textPath.addArc(new RectF(cx - r, cy - r, cx + r, cy + r), start, sweep);
        canvas.drawTextOnPath(text, textPath, 0, 0, paint);
    }
}
