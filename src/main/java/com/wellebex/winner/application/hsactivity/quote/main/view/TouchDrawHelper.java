/*
 * Base class for touch-driven drawing on a host View. onTouchEvent records the down point and
 * passes it, together with the current point, to the subclass hooks on move and up, invalidating
 * the host after each event so it redraws. ensureBitmap keeps a bitmap and canvas of the requested
 * size for subclasses, and drawOn paints the result onto a given canvas.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public abstract class TouchDrawHelper
{
  protected Bitmap bitmap;
  protected Canvas canvas;
  private View host;
  private float lastX;
  private float lastY;
  protected Paint paint;

  public TouchDrawHelper(View paramView)
  {
    this.host = paramView;
    this.paint = new Paint(Paint.DITHER_FLAG);
  }

  public final void ensureBitmap(int paramInt1, int paramInt2)
  {
    // A new bitmap is made only when none exists or the size changed. The old one is recycled
    // first, so no one may keep drawing on it afterwards.
    int i = (this.bitmap != null) && ((this.bitmap.getWidth() != paramInt1) || (this.bitmap.getHeight() != paramInt2)) ? 1 : 0;
    if ((this.bitmap == null) || (i != 0))
    {
      if (this.bitmap != null)
      {
        this.bitmap.recycle();
        this.canvas = null;
        this.bitmap = null;
      }
      // ARGB_8888 uses four bytes per pixel, so a 400 by 300 bitmap takes 480,000 bytes.
      this.bitmap = Bitmap.createBitmap(paramInt1, paramInt2, Bitmap.Config.ARGB_8888);
      this.canvas = new Canvas(this.bitmap);
    }
  }

  protected abstract void onTouchDown(float paramFloat1, float paramFloat2);

  protected abstract void onTouchMove(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4);

  protected abstract void onTouchUp(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4);

  public final boolean onTouchEvent(MotionEvent paramMotionEvent)
  {
    float f1 = paramMotionEvent.getX();
    float f2 = paramMotionEvent.getY();
    switch (paramMotionEvent.getAction())
    {
    // Other actions, such as cancel, are consumed without calling any hook or invalidating.
    default:
      return true;
    case MotionEvent.ACTION_DOWN:
      this.lastX = f1;
      this.lastY = f2;
      onTouchDown(f1, f2);
      this.host.invalidate();
      return true;
    case MotionEvent.ACTION_UP:
      // Up and move pass the down point, not the previous move point, because lastX and lastY
      // change only on down. Moving from (10,10) through (20,15) to (30,20) reports (10,10,30,20)
      // on the last move.
      onTouchUp(this.lastX, this.lastY, f1, f2);
      this.host.invalidate();
      return true;
    case MotionEvent.ACTION_MOVE:
    }
    onTouchMove(this.lastX, this.lastY, f1, f2);
    this.host.invalidate();
    return true;
  }

  public abstract void reset();

  public abstract void drawOn(Canvas paramCanvas);
}
