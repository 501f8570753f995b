/*
 * Draws a pie from a list of slices. setSlices stores the list, works out each slice's share of
 * the total value, and requests a redraw. onDraw then sweeps the slices clockwise, starting from
 * the top of the circle, each with its own colour. Slices whose share is at least 5% get a white
 * percentage label placed inside them. The shares live in the slice objects themselves, so onDraw
 * relies on setSlices having run for the current list.
 */
package com.wellebex.winner.application.hsactivity.quote.dde;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.winner.tools.StringUtils;

import java.util.List;

/**
 * Draws a pie chart of the given slices; slices of at least 5% are labelled with their share.
 */
public class PieChartView extends View {

	public PieChartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	public PieChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public PieChartView(Context context) {
		super(context);
		initPaint();
	}

	private Paint paint;
	private List<PieSlice> slices;

	private void initPaint() {
		this.paint = new Paint();
	}

	/**
	 * The list must not be null. An empty list is stored, but no share is computed and no redraw
	 * is posted.
	 */
	public final void setSlices(List<PieSlice> slices) {
		this.slices = slices;

		// With values 1, 1 and 2, the total is 4 and the shares are 0.25, 0.25 and 0.5. A total of
		// zero makes every share NaN.
		double totalDuration = 0;
		if (slices.size() > 0) {
			for (int i = 0; i < slices.size(); i++) {
				final double value = slices.get(i).getValue();
				totalDuration += value;
			}
			for (int i = 0; i < slices.size(); i++) {
				final PieSlice v = slices.get(i);
				v.percentage = (float) (v.getValue() / totalDuration);
			}
			postInvalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (this.slices == null || slices.size() <= 0)
			return;
		// The diameter is the smaller view side less a 10px margin, but never less than 100. A
		// 300x200 view gives 190, drawn in the box from (5,5) to (190,190).
		int total = Math.min(getWidth(), getHeight()) - 10;
		if (total < 100) {
			total = 100;
		}
		RectF area = new RectF(5, 5, total, total);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(1);
		paint.setTextSize(16);
		paint.setTextAlign(Paint.Align.CENTER);
		// On a canvas, 270 degrees points straight up, and angles grow clockwise.
		int initPos = 270;
		int len;
		double center = total / 2;
		double drawTextAngle;
		// Labels sit on a circle two thirds of the radius out from the centre, along the middle
		// angle of their slice.
		double r = (center * 2) / 3;
		double x, y;
		for (int i = 0; i < slices.size(); i++) {
			
			paint.setColor(slices.get(i).getColor());
			
			// The sweep is rounded to whole degrees. A share of 0.25 gives 90.5, which truncates
			// to 90. Rounding can make the sweeps add up to slightly more or less than 360.
			len = (int) (360f * slices.get(i).percentage + 0.5);
			canvas.drawArc(area, initPos, len, true, paint);
			
			
			paint.setColor(Color.WHITE);
			paint.setTextSize(StringUtils.scale(12f));
			drawTextAngle = initPos + len/2;
			// The constant converts degrees to radians (pi/180).
			x = center + r * Math.cos(drawTextAngle * 0.017453292519943295);
			y = center + r * Math.sin(drawTextAngle * 0.017453292519943295);
			// The share is truncated to a whole percent before the check, so 0.049 becomes 4 and
			// gets no label.
			if (5 <= (int) (100 * slices.get(i).percentage)) {
				canvas.drawText("" + ((int) (100 * slices.get(i).percentage))
						+ "%", (float) x, (float) y, paint);
			}
			// The next slice starts where this one ended, wrapped into 0 to 359 degrees.
			initPos = (initPos + len) % 360;

		}

	}


    
}
