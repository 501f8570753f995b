package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

/**
 * Draws freehand strokes. The live stroke is kept in path and drawn over the bitmap; a stroke is
 * written to canvas only on touch up.
 */
public final class FreehandPainter extends TouchDrawHelper {

	private Paint paint2 =  null;  
	private Path path = new Path();
	
	private float lastX,lastY;
	
	public FreehandPainter(View parent) {
		super(parent);
		
		paint2 = new Paint() ;
		paint2.setAntiAlias(true) ;
		paint2.setDither(true) ;
		paint2.setColor(0xFF325EEB) ;
		paint2.setStyle(Paint.Style.STROKE) ;
		paint2.setStrokeJoin(Paint.Join.ROUND) ;
		paint2.setStrokeCap(Paint.Cap.ROUND) ;
		paint2.setStrokeWidth(2) ;
	}
	
	@Override
	public void drawOn(Canvas canvas) {
		canvas.drawBitmap(bitmap, 0, 0, paint);  
		canvas.drawPath(path, paint2);
	}

	@Override
	public void onTouchDown(float x, float y) {
		path.reset();
		path.moveTo(x,y);
		lastX = x;
		lastY = y;
		
	}

	@Override
	public void onTouchMove(float x1, float y1, float x2, float y2) {
		// x1, y1 is the touch-down point; each move extends the stroke from the last point kept.
		float dx = Math.abs(x2 - lastX);
		float dy = Math.abs(y2 - lastY);
		// Moves under 4 pixels on both axes draw nothing, so a resting finger's jitter is ignored.
		// A move of (3,3) is skipped; a move of (4,0) draws.
		if (dx >= 4 || dy >= 4) {
			path.lineTo(x2, y2);
			lastX = x2;
			lastY = y2;
		}
	}

	@Override
	public void onTouchUp(float x1, float y1, float x2, float y2) {
		float dx = Math.abs(x2 - lastX);
		float dy = Math.abs(y2 - lastY);
		if (dx >= 4 || dy >= 4) {
			lastX = x2;
			lastY = y2;
			path.lineTo(lastX, lastY);
		}
		// The whole stroke is kept, also one that ends where it began; a bare tap has no segment.
		canvas.drawPath(path, paint2);
		// Clearing after the commit stops drawOn from painting the stroke a second time over the
		// bitmap.
		path.reset();
		
	}

	@Override
	public void reset() {
		// CLEAR mode wipes the whole bitmap to transparent. Nothing happens before a canvas
		// exists.
		if (canvas != null) {
			Paint paint = new Paint();
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			canvas.drawPaint(paint);
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
		}
	}

	
}
