/*
 * Draws a small count badge as a TextView, either on its own or laid over another view. Given a
 * target, the constructor moves the target into a new FrameLayout and stacks the badge above it,
 * starting hidden. For a TabWidget it instead adds the FrameLayout inside the chosen tab's view.
 * Without a target, the badge paints its own rounded background, places itself with FrameLayout
 * gravity and margins, and shows at once.
 */
package com.wellebex.winner.userinfo.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TabWidget;
import android.widget.TextView;

public class BadgeView
  extends TextView
{
  /**
   * Fill colour for the rounded background that is built when neither style nor attributes supply
   * a background.
   */
  private static final int DEFAULT_BADGE_COLOR;
  private static Animation fadeInAnimation;
  private static Animation fadeOutAnimation;
  private Context context;
  private int horizontalMargin;
  private int badgeColor;
  /**
   * Corner code: 1 top-left, 2 top-right, 3 bottom-left, 4 bottom-right, 5 centre. It is read only
   * in the branch without a target.
   */
  private int position;
  private ShapeDrawable background;
  private boolean shown;
  private View target;
  private int verticalMargin;
  private int targetIndex;
  
  static
  {
    DEFAULT_BADGE_COLOR = Color.parseColor("#CCFF0000");
  }
  
  public BadgeView(Context context) {
    this(context, (AttributeSet) null, android.R.attr.textViewStyle);
  }
  
  public BadgeView(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.textViewStyle);
  }
  
  public BadgeView(Context context, View target) {
    this(context, null, android.R.attr.textViewStyle, target, 0);
  }
  
  public BadgeView(Context context, TabWidget target, int index) {
    this(context, null, android.R.attr.textViewStyle, target, index);
  }
  

  public BadgeView(Context context, AttributeSet attrs, int defStyle)
  {
    this(context, attrs, defStyle, null, 0);
  }
  
  /**
   * Every other constructor ends here, passing a null target and tab index 0 unless it was given a
   * target. For a TabWidget target, tabIndex picks which tab's view receives the badge.
   */
  public BadgeView(Context context, AttributeSet attrs, int defStyle, View target, int tabIndex)
  {
    super(context, attrs, defStyle);
    this.context = context;
    this.target = target;
    targetIndex = tabIndex;
    
    // Position is fixed to 2 here, so the branch without a target below anchors top-right.
    position = 2;
    horizontalMargin = dipToPx(5);
    verticalMargin = horizontalMargin;
    badgeColor = DEFAULT_BADGE_COLOR;
    
    setTypeface(Typeface.DEFAULT_BOLD);
    int paddingPixels = dipToPx(5);
    setPadding(paddingPixels, 0, paddingPixels, 0);
    
    setTextColor(Color.WHITE);
    
    fadeInAnimation = new AlphaAnimation(0.0F, 1.0F);
    fadeInAnimation.setInterpolator(new DecelerateInterpolator());
    fadeInAnimation.setDuration(200L);
    
    fadeOutAnimation = new AlphaAnimation(1.0F, 0.0F);
    fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
    fadeOutAnimation.setDuration(200L);
    shown = false;
    
    if (this.target != null) {
      // wrap the target in a FrameLayout so the badge can be laid over it
      ViewGroup.LayoutParams lp = target.getLayoutParams();
      ViewParent parent = target.getParent();
      FrameLayout container = new FrameLayout(context);
      
      if ((target instanceof TabWidget))
      {
        // The local target is rebound to the tab's child view, which must be a ViewGroup for the
        // cast below. The container fills that tab view rather than replacing it.
        target = ((TabWidget)target).getChildTabViewAt(targetIndex);
        this.target = target;
        
        ((ViewGroup)target).addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        
        // A wrapped badge starts hidden.
        setVisibility(View.GONE);
        container.addView(this);
      }
      else
      {
        // The target must already sit in a ViewGroup parent. Its index and layout params are
        // reused so the container takes over the same slot and size.
        ViewGroup group = (ViewGroup)parent;
        int index = group.indexOfChild(target);
        
        // A view can have only one parent, so the target is detached before it is added to the
        // container; adding it first would throw.
        group.removeView(target);
        group.addView(container, index, lp);
        
        container.addView(target);
        
        setVisibility(View.GONE);
        // The badge is added after the target so it draws on top of it in the FrameLayout.
        container.addView(this);
        
        group.invalidate();
      }
    }
    else {
      if (getBackground() == null) {
        if (background == null) {
          // All eight radii (x and y for each of the four corners) are 10dp, giving a pill shape.
          int b = dipToPx(10);
          float outerR = b;
          
          float[] radiusArray = { outerR, outerR, outerR, outerR, outerR, outerR, outerR, outerR };
          RoundRectShape r = new RoundRectShape(radiusArray, null, null);
          background = new ShapeDrawable(r);
          background.getPaint().setColor(badgeColor);
        }
        setBackgroundDrawable(background);
      }
      
      FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      // With position 2 the gravity is top|right, with 5dp margins above and to the right. The
      // other cases mirror this for their own corner, and centre uses no margins.
      switch (position) {
      case 1: 
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        
        lp.setMargins(horizontalMargin, verticalMargin, 0, 0);
        break;
      case 2: 
        lp.gravity = Gravity.TOP | Gravity.RIGHT;
        
        lp.setMargins(0, verticalMargin, horizontalMargin, 0);
        break;
      case 3: 
        lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
        
        lp.setMargins(horizontalMargin, 0, 0, verticalMargin);
        break;
      case 4: 
        lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        
        lp.setMargins(0, 0, horizontalMargin, verticalMargin);
        break;
      case 5: 
        lp.gravity = Gravity.CENTER;
        
        lp.setMargins(0, 0, 0, 0);
      }
      
      setLayoutParams(lp);
      
      setVisibility(View.VISIBLE);
      shown = true;
    }
  }
  
  /**
   * The int cast truncates: 5dp at density 1.5 is 7.5, which becomes 7px.
   */
  private int dipToPx(int dip)
  {
    // For example, 5dp at density 2.0 gives 10px.
    return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
  }
  
  /**
   * Overrides View.isShown to return the flag set in the constructor instead of the visibility of
   * this view and its ancestors. A badge built with a target therefore reports false.
   */
  @Override
  public boolean isShown() {
    return shown;
  }
}
