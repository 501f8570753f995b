/*
 * A five-axis radar chart drawn on a RelativeLayout: onDraw paints nested pentagon rings, spokes
 * from the outer ring to the centre, a clickable TextView label at each outer corner, and a filled
 * polygon for the five values. onSizeChanged fixes the centre and radius that every draw step
 * uses. Labels are placed in the parent and found again by fixed ids 1000 to 1004, so repeated
 * draws move them instead of adding copies. The axes run upper right, lower right, lower left,
 * upper left, then top, and values and labels follow that order.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class RadarView extends RelativeLayout {

	/**
	 * The drawing code is laid out for exactly five corners; setLabels and setValues only accept
	 * data while this is 5.
	 */
	private int maxPointCount = 5;
	private int pointCount = 5;
	private float radius; // radius from center
	private float radiusStep; // the distance between two adjacent circle
	private Paint linePaint;
	private Paint fillPaint;
	/**
	 * Read at indexes 0 to 4 in onDraw, so any array set here needs at least five entries.
	 */
	private double[] values = new double[] { 2, 3, 5, 4, 1 }; // relative.
																// [0,5]
	private float maxValue = 5;
	private String[] labels;
	private ClickableListener labelClickListener;
	private int centerY;
	private int centerX;
	/**
	 * 72 degrees in radians: the upper corners sit at sin and cos of this angle, the lower corners
	 * at half of it.
	 */
	private float angleStep = (float) (2 * Math.PI / maxPointCount);

	public RadarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Layouts skip onDraw by default; this lets the chart be painted.
		this.setWillNotDraw(false);
		linePaint = new Paint();
		linePaint.setColor(StockColors.getColorById(R.color.white_list_bg));
		linePaint.setStrokeWidth(3);
		linePaint.setAntiAlias(true);
		linePaint.setStyle(Style.STROKE);

		fillPaint = new Paint();
		fillPaint.setColor(StockColors.getColorById(R.color.white_list_bg));
		fillPaint.setStrokeWidth(3);
		fillPaint.setAntiAlias(true);
		fillPaint.setStyle(Style.FILL_AND_STROKE);

	}

	public RadarView(Context context) {
		super(context);
		this.setWillNotDraw(false);
		linePaint = new Paint();
		linePaint.setColor(StockColors.getColorById(R.color.white_list_bg));
		linePaint.setStrokeWidth(3);
		linePaint.setAntiAlias(true);
		linePaint.setStyle(Style.STROKE);

		fillPaint = new Paint();
		fillPaint.setColor(StockColors.getColorById(R.color.white_list_bg));
		fillPaint.setStrokeWidth(3);
		fillPaint.setAntiAlias(true);
		fillPaint.setStyle(Style.FILL_AND_STROKE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Path rawPath = new Path();
		// With five points rings step out by radius / 4, landing at 1/4 to 5/4 of radius; with
		// radius 225 they are 56.25, 112.5, 168.75, 225 and 281.25 px from the centre.
		float radiusBase = radius / (pointCount - 1);
		float r = radiusBase;
		for (int i = 1; i <= pointCount; i++) {
			r = i * radiusBase;
			rawPath.reset();
			// The vertices depend on r only, not on j, so each pass after the first retraces the
			// same pentagon: top at (cx, cy - r), upper corners at plus or minus r sin 72 degrees,
			// lower corners at plus or minus r sin 36 degrees below the centre.
			for (int j = 0; j < pointCount; j++) {
				if (j == 0) {
					rawPath.moveTo((float) (centerX + r * Math.sin(angleStep)),
							(float) (centerY - r * Math.cos(angleStep)));
				} else {
					rawPath.lineTo(
							(float) (centerX + r * Math.sin(angleStep / 2.0f)),
							(float) (centerY + r * Math.cos(angleStep / 2.0f)));
					rawPath.lineTo(
							(float) (centerX - r * Math.sin(angleStep / 2.0f)),
							(float) (centerY + r * Math.cos(angleStep / 2.0f)));
					rawPath.lineTo(
							(float) (centerX - r * Math.sin(angleStep)),
							(float) (centerY - r * Math.cos(angleStep)));
					rawPath.lineTo(centerX, centerY - r);
					rawPath.lineTo(
							(float) (centerX + r * Math.sin(angleStep)),
							(float) (centerY - r * Math.cos(angleStep)));

				}
			}
			rawPath.close();
			canvas.drawPath(rawPath, linePaint);
		}
		System.out.println("drawLines......");

		// Labels are added to the parent, so this view must sit inside a RelativeLayout; the
		// margins use this view's own coordinates, which match the parent's only when this view is
		// at the parent's top-left.
		RelativeLayout parent = (RelativeLayout) getParent();
		Path labelsPath = new Path();
		float x0, x1, x2, x3, x4;
		{
			labelsPath.reset();
			// Spokes and labels use the outermost ring, r = 5 × radiusBase.
			r = radiusBase * 5;
			final float x = (float) (centerX + r * Math.sin(angleStep));
			final float y = (float) (centerY - r * Math.cos(angleStep));
			// A fresh TextView is built on each draw; placeLabel adds it only if no label with its
			// id exists yet, otherwise the existing one is updated and this one is dropped.
			TextView tx = new TextView(getContext());
			tx.setText("持股股数");
			tx.setOnClickListener(labelClickListener);
			tx.setTextColor(StockColors.getColorById(R.color.white_list_bg));
			tx.setId(1000);
			LayoutParams p = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			p.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			p.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			p.leftMargin = (int) x;
			p.topMargin = (int) y;
			placeLabel(parent, tx, p);

			labelsPath.moveTo(x, y);
			labelsPath.lineTo(centerX, centerY);
			x0 = x;
		}
		{
			final float x = (float) (centerX + r * Math.sin(angleStep / 2.0f));
			final float y = (float) (centerY + r * Math.cos(angleStep / 2.0f));
			labelsPath.moveTo(x, y);
			
			TextView tx = new TextView(getContext());
			tx.setText("盈亏比");
			tx.setOnClickListener(labelClickListener);
			tx.setId(1001);
			tx.setTextColor(StockColors.getColorById(R.color.white_list_bg));
			LayoutParams p = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			p.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			p.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			// Lower labels are shifted 10 dip left and 10 dip down from their corner.
			p.leftMargin = (int) (x - StringUtils.dipToPx(10f));
			p.topMargin = (int) (y + StringUtils.dipToPx(10f));
			placeLabel(parent, tx, p);

			labelsPath.lineTo(centerX, centerY);
			x1 = x;
		}
		{

			final float x = (float) (centerX - r * Math.sin(angleStep / 2.0f));
			final float y = (float) (centerY + r * Math.cos(angleStep / 2.0f));
			labelsPath.moveTo(x, y);
			TextView tx = new TextView(getContext());
			tx.setText("胜率");
			tx.setId(1002);
			tx.setOnClickListener(labelClickListener);
			tx.setTextColor(StockColors.getColorById(R.color.white_list_bg));
			LayoutParams p = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			p.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			p.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			p.leftMargin = (int) (x - StringUtils.dipToPx(10f));
			p.topMargin = (int) (y + StringUtils.dipToPx(10f));
			placeLabel(parent, tx, p);

			labelsPath.lineTo(centerX, centerY);
			x2 = x;
		}
		{
			final float x = (float) (centerX - r * Math.sin(angleStep));
			final float y = (float) (centerY - r * Math.cos(angleStep));
			labelsPath.moveTo(x, y);
			TextView tx = new TextView(getContext());
			tx.setText("集中度");
			tx.setOnClickListener(labelClickListener);
			tx.setId(1003);
			tx.setTextColor(StockColors.getColorById(R.color.white_list_bg));
			LayoutParams p = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			p.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			p.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			// The upper-left label is shifted 40 dip left of its corner.
			p.leftMargin = (int) (x - StringUtils.dipToPx(40));
			p.topMargin = (int) y;
			placeLabel(parent, tx, p);

			labelsPath.lineTo(centerX, centerY);
			x3 = x;
		}
		{
			final float x = centerX;
			final float y = centerY - r;
			labelsPath.moveTo(x, y);
			TextView tx = new TextView(getContext());
			tx.setText("止损");
			tx.setOnClickListener(labelClickListener);
			tx.setId(1004);
			tx.setTextColor(StockColors.getColorById(R.color.white_list_bg));
			LayoutParams p = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			p.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			p.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			p.leftMargin = (int) (x - StringUtils.dipToPx(5f));
			p.topMargin = (int) (y - StringUtils.dipToPx(5f));
			placeLabel(parent, tx, p);
			labelsPath.lineTo(centerX, centerY);
			x4 = x;
		}
		labelsPath.close();
		canvas.drawPath(labelsPath, linePaint);
		System.out.println("x..." + x0 + "   x1...." + x1 + "   x2......" + x2 + "   x3..." + x3 + "   x4....." + x4);
		// draw the value,already set up the labels and piecewise

		Path piecewise = new Path();
		// Alpha is reset to 255 because the fill pass at the end of the previous draw left it at
		// 90.
		fillPaint.setAlpha(255);
		float xi, yi;
		// A value v is plotted v × radius / 4 from the centre, so 4 reaches radius and 5 reaches
		// the outer ring.
		double unit = radius / (pointCount - 1);
		double xx = values[0];
		// Values other than exactly maxValue are wrapped with %: 5 stays 5, 3 stays 3, 7 becomes 2
		// and 10 becomes 0.
		if(xx!=maxValue){
			xx %= maxValue;
		}else{
			xx = maxValue;
		}
		xi = (float) (centerX + xx * unit * Math.sin(angleStep));
		yi = (float) (centerY - xx * unit * Math.cos(angleStep));
		piecewise.moveTo(xi, yi);
		// Each point also gets a 5 px dot at full opacity.
		canvas.drawCircle(xi, yi, 5, fillPaint);
		float startX = xi, startY = yi;

		xx = values[1];
		if(xx!=maxValue){
			xx %= maxValue;
		}else{
			xx = maxValue;
		}
		xi = (float) (centerX + xx * unit * Math.sin(angleStep / 2.0f));
		yi = (float) (centerY + xx * unit * Math.cos(angleStep / 2.0f));
		piecewise.lineTo(xi, yi);
		canvas.drawCircle(xi, yi, 5, fillPaint);

		xx = values[2];
		if(xx!=maxValue){
			xx %= maxValue;
		}else{
			xx = maxValue;
		}
		xi = (float) (centerX - xx * unit * Math.sin(angleStep / 2.0f));
		yi = (float) (centerY + xx * unit * Math.cos(angleStep / 2.0f));
		piecewise.lineTo(xi, yi);
		canvas.drawCircle(xi, yi, 5, fillPaint);

		xx = values[3];
		if(xx!=maxValue){
			xx %= maxValue;
		}else{
			xx = maxValue;
		}
		xi = (float) (centerX - xx * unit * Math.sin(angleStep));
		yi = (float) (centerY - xx * unit * Math.cos(angleStep));
		piecewise.lineTo(xi, yi);
		canvas.drawCircle(xi, yi, 5, fillPaint);

		xx = values[4];
		if(xx!=maxValue){
			xx %= maxValue;
		}else{
			xx = maxValue;
		}
		xi = centerX;
		yi = (float) (centerY - xx * unit);
		piecewise.lineTo(xi, yi);
		canvas.drawCircle(xi, yi, 5, fillPaint);
		piecewise.lineTo(startX, startY);
		piecewise.close();
		// The polygon is drawn twice: first as an opaque outline, then filled at alpha 90 of 255
		// so the rings show through.
		fillPaint.setStyle(Style.STROKE);
		canvas.drawPath(piecewise, fillPaint);
		fillPaint.setAlpha(90);
		fillPaint.setStyle(Style.FILL_AND_STROKE);
		canvas.drawPath(piecewise, fillPaint);

	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Integer halving, then 0.75: an 800 by 600 view gives 600 / 2 × 0.75 = 225 px and centre
		// (400, 300).
		radius = (Math.min(h, w) / 2) * 0.75f;
		radiusStep = radius / (pointCount - 1);
		centerX = w / 2;
		centerY = h / 2;

		// postInvalidate queues a redraw with the new geometry.
		postInvalidate();
		super.onSizeChanged(w, h, oldw, oldh);
	}

	public final void setLabels(String[] labels) {
		if (5 == maxPointCount) {
			this.labels = labels;
		}
	}

	public final void setValues(double[] values) {
		// The caller's array is kept, not copied, so later edits to it show on the next draw.
		if (5 == maxPointCount) {
			this.values = values;
		}
	}

	public final void resetMaxValue(){
		// Restores the initial wrap limit used when plotting values.
		maxValue = 5f;
	}

	public final void setOnLabelClickListener(ClickableListener listener) {
		labelClickListener = listener;
	}

	private void placeLabel(RelativeLayout parent, TextView tx, LayoutParams p) {
		// Looks up the label by its fixed id in the parent; the first draw adds it, and later
		// draws only refresh its listener and replace its params when a margin changed, since
		// setting params on every draw would request a new layout each time.
		TextView old = (TextView) parent.findViewById(tx.getId());
		if (old == null) {
			parent.addView(tx, p);
			return;
		}
		old.setOnClickListener(labelClickListener);
		LayoutParams lp = (LayoutParams) old.getLayoutParams();
		if (lp.leftMargin != p.leftMargin || lp.topMargin != p.topMargin) {
			old.setLayoutParams(p);
		}
	}
}
