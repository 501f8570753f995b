package com.wellebex.winner.application.hsactivity.quote.fundflow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Net inflow of each order size as bars around a middle line: inflows rise in red, outflows fall
 * in green, each with its amount above or below and its caption at the bottom. The bars are
 * scaled to the largest amount.
 */
public class HistogramView extends View {
	private final Paint paint = new Paint();
	private String title = "";
	private String[] labels;
	private List<HistogramItem> items = new ArrayList<HistogramItem>();

	public HistogramView(Context context) {
		super(context);
		init();
	}

	public HistogramView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		paint.setAntiAlias(true);
		setMinimumHeight(StringUtils.dipToPx(180));
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setLabels(String[] labels) {
		this.labels = labels;
	}

	public final String[] getLabels() {
		return labels;
	}

	public final void setData(ArrayList<HistogramItem> items) {
		this.items = items;
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();
		float textSize = StringUtils.dipToPx(12);
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setColor(0xFF333333);
		canvas.drawText(title, StringUtils.dipToPx(10), textSize + 4, paint);
		if (items == null || items.isEmpty()) {
			return;
		}
		float top = textSize * 3;
		float bottom = height - textSize * 2;
		float middle = (top + bottom) / 2;
		float halfHeight = (bottom - top) / 2 - textSize;
		float max = 0f;
		for (HistogramItem item : items) {
			max = Math.max(max, Math.abs(item.value));
		}
		int count = items.size();
		float slot = width / (float) count;
		float barWidth = slot / 3;
		paint.setColor(0xFFDDDDDD);
		canvas.drawLine(0, middle, width, middle, paint);
		paint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < count; i++) {
			HistogramItem item = items.get(i);
			float centerX = slot * i + slot / 2;
			float barHeight = max == 0f ? 0f : Math.abs(item.value) / max * halfHeight;
			boolean inflow = item.value >= 0;
			paint.setColor(inflow ? 0xFFF24957 : 0xFF07A75A);
			if (inflow) {
				canvas.drawRect(centerX - barWidth / 2, middle - barHeight, centerX + barWidth / 2, middle, paint);
				canvas.drawText(String.format("%.2f", item.value), centerX, middle - barHeight - 4, paint);
			} else {
				canvas.drawRect(centerX - barWidth / 2, middle, centerX + barWidth / 2, middle + barHeight, paint);
				canvas.drawText(String.format("%.2f", item.value), centerX, middle + barHeight + textSize, paint);
			}
			paint.setColor(0xFF666666);
			canvas.drawText(item.label, centerX, height - 4, paint);
		}
	}
}
