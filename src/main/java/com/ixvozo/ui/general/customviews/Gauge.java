/*
 * Circular gauge view that draws a stroked arc behind an inflated icon layout, starting at the top
 * and sweeping clockwise by currentAngle degrees. setState stores a GaugeModel and picks the icons
 * and animation timing for a RefreshRate. update turns the model's max value into a target angle
 * and a color, and when either has changed it records the direction and reschedules a
 * GaugeAnimationRunnable on a shared Handler. Arc bounds and stroke width depend on the view width
 * and are recomputed on each layout.
 */
package com.ixvozo.ui.general.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixvozo.ui.general.DrawableIds;
import com.ixvozo.ui.general.LayoutResources;
import com.ixvozo.ui.general.ViewIdResources;

public class Gauge extends FrameLayout {

	private float strokeWidth = 0;
	/**
	 * targetAngle is in degrees from 0 to 360; animDuration is replaced by setResourcesBySize with
	 * an integer resource value.
	 */
	int targetAngle, animDuration = 2;
	private GaugeColor color = null;
	int currentAngle = 0;
	boolean increasing; 
	private Paint paint = new Paint();
	private RectF arcBounds = new RectF();
	private GaugeModel state = null;
	private ImageView icon = null;
	/**
	 * Static, so every Gauge posts to one Handler, bound to the looper of the thread that loaded
	 * the class.
	 */
	static Handler handler = new Handler();

	Runnable animator = new GaugeAnimationRunnable(this);

	public Gauge(Context context) {
		super(context);
		setupUi(context);
	}

	public Gauge(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupUi(context);
	}

	public Gauge(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupUi(context);
	}

	private void setupUi(final Context context) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(LayoutResources.gauge_view, this);
		icon = (ImageView) findViewById(ViewIdResources.gauge_icon);

		setWillNotDraw(false);
	}

	public void setState(GaugeModel state, RefreshRate size) {
		this.state = state;

		setResourcesBySize(size);
	}

	/**
	 * Does nothing until setState has run. The animation restarts only when the angle or color
	 * differs from the last target, so repeated calls with unchanged data leave a running
	 * animation alone.
	 */
	public void update() {
		if (state != null) {
			int angle = percentToAngle(state.getMaxValue());
			GaugeColor newColor = state.getStatusColor();
			if (targetAngle != angle || color != newColor) {
				color = newColor;
				targetAngle = angle;
				updatePaint();
				increasing = (targetAngle > currentAngle);
				// Removing pending callbacks first keeps at most one animator queued; it then
				// starts 500 ms later.
				handler.removeCallbacks(animator);
				handler.postDelayed(animator, 500);
				invalidate();
			}
		}
	}

	/**
	 * Relies on state already being set, which setState does just before calling it. eSmall shows
	 * the model's current-value image; other sizes show the target-value image and switch the
	 * outer ring to the large drawable.
	 */
	private void setResourcesBySize(RefreshRate size) {
		animDuration = getContext().getResources().getInteger(size.refreshRateRes);
		if (size == RefreshRate.eSmall)
			icon.setImageResource(state.getCurrentValue());
		else {
			icon.setImageResource(state.getTargetValue());
			ImageView outer = ((ImageView) findViewById(ViewIdResources.outer_circle));
			outer.setImageResource(DrawableIds.outer_circle_large);
		}
	}
	
	private void computeBounds(){
		final float dim = getWidth();
		
		// Radii are fixed fractions of the width alone, so the bounds assume a square view. E.g.
		// at 100px wide the outer radius is about 15.7px and the inner about 7.6px, giving a
		// stroke of about 8.1px and an arc inset by about 11.7px on each side.
		final float outerRadius =  0.1573604f*dim,
					innerRadius = 0.07614213f*dim;
		
		strokeWidth = outerRadius - innerRadius;

		final float left = strokeWidth / 2f + innerRadius;
		final float top = innerRadius + strokeWidth / 2f;
		final float right = dim - left;
		final float bottom = dim - top;

		arcBounds.set(left, top, right, bottom);
	}
	

	private void updatePaint(){
		// Falls back to green while no color has been set, as in layouts that happen before the
		// first update.
		GaugeColor correctColor = (color==null)? GaugeColor.eGreen: color;
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		paint.setColor(getResources().getColor(correctColor.getColorRes()));
	}


	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Bounds depend on the laid-out width, so they are recomputed here, and the paint is
		// refreshed so the stroke width follows; the paint step is skipped in the layout editor.
		computeBounds();
		if(!isInEditMode())
			updatePaint();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// A start angle of -90 puts the sweep at 12 o'clock; with useCenter false, only the
		// outline of the arc is stroked.
		canvas.drawArc(arcBounds, -90, currentAngle, false, paint);
	}

	/**
	 * Values outside 0 to 100 fall back to 0; e.g. 25 becomes 90 degrees and 101 becomes 0.
	 */
	private int percentToAngle(int percent) {
		if (percent < 0 || percent > 100)
			percent = 0;

		return (int) (percent * 360 / 100f);
	}

}
