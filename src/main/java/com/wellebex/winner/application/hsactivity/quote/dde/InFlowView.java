package com.wellebex.winner.application.hsactivity.quote.dde;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bar of one order size's net inflow. The ratio, from -1 to 1, is the net amount against the
 * largest flow of the day: a positive ratio fills from the middle to the right, a negative one
 * from the middle to the left, in the colour set for it.
 */
public class InFlowView extends View {
	private final Paint paint = new Paint();
	private int color = 0xFFF24957;
	private float ratio = 0f;

	public InFlowView(Context context) {
		super(context);
	}

	public InFlowView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setColor(int color) {
		this.color = color;
	}

	public final void setRatio(float ratio) {
		this.ratio = Math.max(-1f, Math.min(1f, ratio));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float mid = getWidth() / 2f;
		float end = mid + ratio * mid;
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(Math.min(mid, end), 0, Math.max(mid, end), getHeight(), paint);
	}
}
