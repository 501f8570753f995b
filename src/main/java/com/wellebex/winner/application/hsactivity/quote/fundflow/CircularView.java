/*
 * Draws a ring chart of weighted slices with a leader line and a two-line label beside each
 * non-empty slice. setNames and setColors must come before setData, because setData reads
 * colors[i] and names[i] for every value. setData turns raw values into whole-percent fractions
 * and texts, and onDraw sweeps one stroked arc per slice clockwise from the top, leaving a
 * one-degree gap after each non-empty slice. The view's tag, a ChartState, selects either the
 * chart or a placeholder ring with a fixed caption, and onDraw draws nothing when the arrays
 * disagree in length.
 */
package com.wellebex.winner.application.hsactivity.quote.fundflow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.winner.tools.StringUtils;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CircularView extends View {
	/**
	 * Shared by every instance: whole percents, rounded half up, so 0.125 formats as 13 followed
	 * by the percent sign.
	 */
	private static NumberFormat percentFormat = NumberFormat.getPercentInstance();
	static {

		percentFormat.setMaximumFractionDigits(0);
		percentFormat.setRoundingMode(RoundingMode.HALF_UP);
	}
	private float innerDiameter;
	private float outerDiameter;
	private float outerBoundDiameter;
	private int viewWidth;
	private int viewHeight;
	/**
	 * One entry per slice in sorted order, each a whole percent divided by 100, so after setData
	 * they sum to exactly 1.
	 */
	private double[] fractions;
	/**
	 * Degrees left for the arcs themselves: 360 minus one for each non-zero slice, so four
	 * non-zero slices leave 356.
	 */
	private float totalSweep = 360;

	/**
	 * The number only, without its percent sign; onDraw appends the sign when it builds the label.
	 */
	private String[] percentTexts;
	/**
	 * Holds slices in sorted order; fractions and percentTexts follow this order, not the order of
	 * names and colors.
	 */
	private ArrayList<Slice> slices = new ArrayList<Slice>();
	private String[] names;
	private int[] colors;
	private int borderColor = -2697511;
	private int labelColor = -10000535;
	/**
	 * These dp sizes are read only once, by init, which lowers two of them on low-density screens.
	 */
	private int nameTextSizeDp = 13;
	private int centerTextSizeDp = 15;
	private int percentTextSizeDp = 26;
	private int nameTextSize;
	private int centerTextSize;
	private int percentTextSize;

	public CircularView(Context context) {
		super(context);
		init();
	}

	public CircularView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CircularView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Converts the fixed dp sizes to pixels once; at a density of 1.5 or less the name and percent
	 * text sizes drop to 12 and 15 dp first.
	 */
	private void init() {
		innerDiameter = StringUtils.dipToPx(75);
		outerDiameter = StringUtils.dipToPx(131);
		outerBoundDiameter = StringUtils.dipToPx(150);
		if (getResources().getDisplayMetrics().density <= 1.5) {
			nameTextSizeDp = 12;
			percentTextSizeDp = 15;
		}
		nameTextSize = StringUtils.dipToPx(nameTextSizeDp);
		centerTextSize = StringUtils.dipToPx(centerTextSizeDp);
		percentTextSize = StringUtils.dipToPx(percentTextSizeDp);
	}

	/**
	 * Null or empty input returns early and keeps the previous data; otherwise set must be no
	 * longer than names and colors.
	 */
	public final void setData(double[] set) {
		if (set == null)
			return;
		if (set.length == 0)
			return;
		final int count = set.length;
		slices.clear();
		fractions = null;
		percentTexts = null;
		totalSweep = 360;
		double total = 0;
		for (int i = 0; i < count; i++) {
			Slice slice = new Slice(set[i], colors[i], names[i]);
			total += set[i];
			slices.add(slice);
		}
		Collections.sort(slices, new SliceComparator(this));

		// the first slice after sorting is moved to the end
		Slice tk = slices.remove(0);
		slices.add(tk);

		fractions = new double[count];
		percentTexts = new String[count];
		double percentSum = 0;
		for (int i = 0; i < count; i++) {
			double value = slices.get(i).value;
			double percent = value / total;

			// every non-empty slice leaves a one-degree gap
			if (value != 0)
				totalSweep -= 1;
			// Rounds through the formatter and reads the number back, so each fraction holds
			// exactly the percent its label shows; text with no percent sign leaves that fraction
			// at 0 and its text null.
			String str = percentFormat.format(percent);
			int index = str.lastIndexOf("%");
			if (index >= 0) {
				double percentValue = Double.parseDouble(str.substring(0, index));
				double newPercentSum = percentSum + percentValue;
				// the last slice takes the rounding remainder so the total is 100%
				if (i == count - 1) {
					// E.g. if the first two slices round to 13 and 13 and the last to 75, the sum
					// is 101, so the last becomes 100 - 26 = 74.
					if (newPercentSum != 100) {
						percentValue = 100 - percentSum;
					}
				}
				// Formatted again so the text matches the adjusted value given to the last slice.
				String str2 = percentFormat.format(percentValue / 100.0);
				fractions[i] = percentValue / 100.0;
				index = str2.lastIndexOf("%");
				if (index >= 0) {
					str2 = str2.substring(0, index);
					percentTexts[i] = str2;
				}
				percentSum = newPercentSum;
			}
		}
	}

	public final void setNames(String[] set) {
		names = set;
	}

	public final void setColors(int[] set) {
		colors = set;
	}

	public final void resetBorderColor() {
		borderColor = -2697511;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width is whatever the parent offers. The height is twice the outer radius plus the
		// percent text size, a third and a half of the ring width, and 20 px, which leaves room
		// for labels above and below the ring.
		int width = MeasureSpec.getSize(widthMeasureSpec);
		float ringWidth = (outerDiameter - innerDiameter) / 2;
		int height = (int) ((outerDiameter / 2
				+ percentTextSize
				+ ringWidth / 3
				+ ringWidth / 2 + 20) * 2);
		setMeasuredDimension(width, height);
	}

	@Override
	public void onDraw(Canvas canvas) {

		float ringWidth = (outerDiameter - innerDiameter) / 2;
		float halfRing = ringWidth / 2;
		this.viewWidth = getMeasuredWidth();
		this.viewHeight = getMeasuredHeight();
		float centerX = viewWidth >> 1;
		float centerY = viewHeight >> 1;
		final float innerRadius = innerDiameter / 2;
		final float outerRadius = outerDiameter / 2;
		// The rectangle's radius lies midway between the inner and outer radius, so a stroke
		// ringWidth wide spans exactly from the inner to the outer edge.
		RectF rectF = new RectF(centerX - innerRadius - halfRing, centerY - innerRadius - halfRing,
				centerX + innerRadius + halfRing, centerY + innerRadius + halfRing);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Style.STROKE);

		Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint2.setARGB(255, 51, 51, 51);
		paint2.setTextSize(centerTextSize);
		paint2.setTextAlign(Align.CENTER);

		FontMetrics fontMetrics = paint2.getFontMetrics();
		// Baseline that centres the caption's text box vertically on centerY.
		float ascent = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
				+ centerY;
		ChartState view;
		// The tag must be a ChartState or null; a tag of any other type makes this cast throw.
		if (getTag() != null) {
			view = (ChartState) getTag();
		} else {
			view = ChartState.NORMAL;
		}

		// Placeholder: inner outline, a full ring slightly narrower than ringWidth, outer outline
		// and a caption. It returns before the data checks, so it works without any data.
		if (ChartState.ABNORMAL == view) {
			canvas.drawText("暂无资金", centerX, ascent, paint2);

			Paint p2 = new Paint();
			p2.setAntiAlias(true);
			p2.setColor(-2697511);
			p2.setStrokeWidth(1);
			p2.setStyle(Style.STROKE);

			canvas.drawCircle(centerX, centerY, innerRadius, p2);
			paint.setColor(-592136);
			paint.setStrokeWidth(ringWidth - 2);
			canvas.drawArc(rectF, 0, 360, false, paint);
			Paint p3 = new Paint();
			p3.setAntiAlias(true);
			p3.setColor(-2697511);
			p3.setStrokeWidth(1);
			p3.setStyle(Style.STROKE);

			canvas.drawCircle(centerX, centerY, outerRadius, p3);
			return;
		}
		// Any missing array or length mismatch skips the whole chart, including its caption; a
		// setData call with fewer values than colors leaves the chart blank.
		if (fractions == null) {
			return;
		}
		if (colors == null) {
			return;
		}
		if (percentTexts == null) {
			return;
		}
		if (names == null) {
			return;
		}
		if (fractions.length != colors.length) {
			return;
		}
		if (percentTexts.length != colors.length) {
			return;
		}
		if (names.length != colors.length) {
			return;
		}
		if (slices == null)
			return;
		if (slices.size() != colors.length)
			return;

		canvas.drawText("今日资金", centerX, ascent, paint2);
		paint.setStrokeWidth(ringWidth);
		int count = slices.size();
		List<RectF> nameRects = new ArrayList<RectF>();
		// In Canvas angles -90 is straight up and positive sweeps turn clockwise.
		double startAngle = -90;
		double swept = 0;
		for (int index = 0; index < count; index++) {
			// E.g. with four non-zero slices totalSweep is 356, so a 25% slice sweeps 89 degrees,
			// and four arcs plus four gaps make 360.
			double sweep = totalSweep * fractions[index];
			double sweptAfter = swept + sweep;
			// the last slice fills up the remaining sweep
			if (index == fractions.length - 1) {
				if (sweptAfter != this.totalSweep) {
					sweep = this.totalSweep - swept;
				}
			}
			double endAngle = startAngle + sweep;
			Slice slice = slices.get(index);
			paint.setColor(slice.color);
			canvas.drawArc(rectF, (float) startAngle, (float) sweep, false, paint);
			// A zero slice draws an empty arc, gets no label and does not advance startAngle, so
			// no gap is left for it.
			if (fractions[index] != 0) {
				String name = slice.label;
				String str = percentTexts[index] + "%";
				// Labels are anchored just outside the outer edge, and their elbow sits half a
				// ring further out.
				final float rectFWidth = outerRadius + ringWidth / 3;
				drawLabel(canvas, name, str, nameRects, centerX, centerY, rectFWidth, rectFWidth + halfRing,
						startAngle, sweep, viewWidth, labelColor, slice.color, nameTextSize, percentTextSize);
				startAngle = endAngle + 1;
			}
			swept = sweptAfter;
		}
		// nameRects only serves overlap tests between the labels of this one draw.
		nameRects.clear();
	}

	/**
	 * Draws a dot on the slice's middle angle at radius r, a leader line out to radius endLength
	 * and a short horizontal line to the text, then the value above the name, each ellipsized to
	 * the room left before the view edge. The label is pushed below any overlapping rectangle
	 * already in nameRects, and its own rectangle is added afterwards.
	 */
	private static void drawLabel(Canvas canvas, String rectText, String str,
			List<RectF> nameRects, float centerX,
			float cy, float r, float endLength, double startAngle, double arcAngle,
			final float viewWidth, final int nameColor, final int color, final int nameTextSize,
			final int valueTextSize
	) {
		final float TEXT_X_OFFSET = 20;
		Paint paint2 = new Paint();
		paint2.setAntiAlias(true);
		paint2.setColor(nameColor);
		float nameSize = nameTextSize;
		paint2.setTextSize(nameSize);

		Paint mVolumePaint = new Paint();
		mVolumePaint.setAntiAlias(true);
		mVolumePaint.setColor(color);
		float valueSize = valueTextSize;
		mVolumePaint.setTextSize(valueSize);

		// direction of the middle of the slice
		double angle = Math.toRadians(90 - (startAngle + arcAngle / 2));
		double sin = Math.sin(angle);
		double cos = Math.cos(angle);
		// E.g. a middle angle of 0 degrees, pointing right, gives sin 1 and cos 0, so the anchor
		// lies r to the right of the centre.
		float anchorX = (float) (centerX + r * sin);
		float anchorY = (float) (r * cos + cy);
		float elbowX = (float) (sin * endLength + centerX);
		float elbowY = (float) (endLength * cos + cy);
		FontMetrics fm = paint2.getFontMetrics();
		FontMetrics fm2 = mVolumePaint.getFontMetrics();
		float textHeight = (fm.bottom - fm.top)
				+ (fm2.bottom - fm2.top);
		// Horizontal gap between elbow and text: 20 dp, or half the smaller text size if that is
		// larger.
		float max = Math.max(Math.min(nameSize, valueSize) / 2, StringUtils.dipToPx(TEXT_X_OFFSET));
		paint2.setTextAlign(Align.LEFT);
		mVolumePaint.setTextAlign(Align.LEFT);
		// labels on the left half are drawn to the left of the elbow
		if (anchorX > elbowX) {
			max = -max;
			paint2.setTextAlign(Align.RIGHT);
			mVolumePaint.setTextAlign(Align.RIGHT);
		}
		float textX = elbowX + max;
		// Text on the right may run to the view's right edge; text on the left may run back to x =
		// 0.
		float availableWidth = viewWidth - textX;
		if (anchorX > elbowX) {
			availableWidth = textX - 0;
		}
		String ellipse = StringUtils.ellipsize(rectText, availableWidth, paint2);
		String valueText = StringUtils.ellipsize(str, availableWidth, mVolumePaint);
		float measureText = Math.max(paint2.measureText(ellipse), mVolumePaint.measureText(valueText));
		float rectLeft;
		if (anchorX > elbowX) {
			rectLeft = textX - measureText;
		} else {
			rectLeft = textX;
		}
		// push the label down until it no longer overlaps an earlier label
		boolean moved = false;
		float textY = elbowY;
		boolean done = false;
		// Each hit moves textY down to that rectangle's bottom, which clears it for good because
		// textY only grows, so the loop makes at most one move per stored rectangle.
		while (!done) {
			int size = nameRects.size();
			boolean overlapped = false;
			for (int index = 0; index < size && !overlapped; index++) {
				RectF rectF2 = nameRects.get(index);
				if (rectF2.intersects(rectLeft, textY, rectLeft
						+ measureText, textY + textHeight)) {
					textY = Math.max(textY, rectF2.bottom);
					overlapped = true;
					moved = true;
				}
			}
			done = !overlapped;
		}

		float baselineOffset = fm.ascent + fm2.descent;
		// A moved label keeps textY as the name's baseline and pulls the elbow level with the
		// text; an unmoved label keeps its elbow and shifts its text down instead.
		if (moved) {
			elbowY = (int) (textY - (valueSize + nameSize) / 2 - baselineOffset);
		}
		canvas.drawCircle(anchorX, anchorY, 3, mVolumePaint);
		canvas.drawLine(anchorX, anchorY, elbowX, elbowY, mVolumePaint);
		canvas.drawLine(elbowX, elbowY, textX, elbowY, mVolumePaint);
		if (!moved) {
			textY = (int) (textY + (valueSize + nameSize) / 2 + baselineOffset);
		}
		canvas.drawText(ellipse, textX, textY, paint2);
		// The ascent is negative, so the value's baseline sits above the name's.
		canvas.drawText(valueText, textX, fm.ascent + textY - fm2.descent, mVolumePaint);
		nameRects.add(new RectF(rectLeft, textY, rectLeft + measureText, textY + textHeight));

	}

}
