/*
 * Row of page-indicator dots drawn from two bitmaps: the dot at activeDot uses the active image
 * and the rest use the inactive one, spaced PADDING pixels apart. The measured size comes from the
 * dot count and the active bitmap's size. setNumberOfDots only stores the count, while
 * setActiveDot also invalidates so the view redraws.
 */
package com.ixvozo.ui.general.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.DrawableIds;

public class PageIndicatorDotView extends View {
    private final static int PADDING = 5;

    private int dotCount;
    private int activeDot;

    private Bitmap activeBitmap = null, inactiveBitmap = null;
    private Paint paint = null;

    public PageIndicatorDotView(Context context) {
        super(context);
        initResources();
    }

    public PageIndicatorDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }

    public PageIndicatorDotView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initResources();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Logger.trace();
        drawDots(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Logger.trace();
        // Width is count × (bitmap width + 5) minus the trailing gap; e.g. 3 dots 10px wide give 3
        // × 15 − 5 = 40px. Both width and height come from the active bitmap, so the inactive one
        // is expected to be the same size.
        int width = dotCount * (activeBitmap.getWidth() + PADDING) - PADDING;
        int widthSize = resolveSize(width, widthMeasureSpec);
        int heightSize = resolveSize(activeBitmap.getHeight(),
                heightMeasureSpec);

        setMeasuredDimension(widthSize, heightSize);
        
    }

    public void setNumberOfDots(int count) {
        Logger.trace();
        dotCount = count;
    }

    /**
     * Not range-checked; an index outside 0 to dotCount−1 leaves every dot drawn inactive.
     */
    public void setActiveDot(int index) {
        Logger.trace();
        activeDot = index;
        invalidate();
    }

    private void initResources() {
        Logger.trace();
        activeDot = 0;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Both bitmaps are decoded once per view, in whichever constructor runs.
        activeBitmap = BitmapFactory.decodeResource(getResources(),
            DrawableIds.onboarding_indicator_icon);
        inactiveBitmap = BitmapFactory.decodeResource(getResources(),
            DrawableIds.onboarding_indicator_icon_disabled);
    }
    
    private void drawDots(Canvas canvas) {
        Logger.trace();
        int left = 0;

        for (int i = 0; i < dotCount; i++) {
            if (i == activeDot) {
                // active dot
                canvas.drawBitmap(activeBitmap, left, 0, paint);
            } else {
                // non-active dot
                canvas.drawBitmap(inactiveBitmap, left, 0, paint);
            }
            // Each step uses the active bitmap width plus PADDING, matching the width computed in
            // onMeasure.
            left += activeBitmap.getWidth() + PADDING;
        }
    }
}
