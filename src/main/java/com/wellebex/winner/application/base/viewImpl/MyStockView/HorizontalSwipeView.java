/*
 * A two-child row that slides its first child (the content) left to reveal its second child (the
 * menu) beside it. dispatchTouchEvent decides on the first move past a small slop whether the
 * gesture is horizontal, and only then feeds events to a ViewDragHelper driven by
 * SwipeDragCallback; a vertical gesture hands interception back to the parent. openMenu and
 * closeMenu set the open flag, notify the SwipeListener and animate both children through the drag
 * helper, and computeScroll keeps that animation settling frame by frame. An InterceptCallback
 * lets a touch on a closed row first close another row's open menu.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.winner.tools.StringUtils;

public class HorizontalSwipeView extends ViewGroup {
    View contentView;
    View menuView;
    /**
     * Measured width of the menu child, refreshed on every measure pass. When open, the content
     * slides left by exactly this amount.
     */
    int menuWidth;
    boolean open;
    /**
     * Taken from the content child's layout params at inflate time, then forced on both children
     * as an EXACTLY height spec.
     */
    private int childHeight;
    private InterceptCallback interceptChecker;

    /**
     * Set when a down was spent closing another row's menu. It keeps the rest of that gesture away
     * from the drag helper.
     */
    private boolean touchHandled;
    /**
     * horizontalDrag lets later events reach the drag helper. horizontalIntent records that the
     * first move past the slop was more sideways than vertical. firstMove means no such decision
     * has been made yet.
     */
    private boolean horizontalDrag;
    private boolean horizontalIntent;
    private boolean firstMove;
    private float downX;
    private float downY;
    private String tag = "MySwipeView";
    float lastX = 0;
    float lastY = 0;
    /**
     * Absolute movement summed per axis over the whole gesture. On up it is compared with
     * swipeThreshold to tell a tap from a swipe.
     */
    float totalDx = 0;
    float totalDy = 0;
    /**
     * Both lengths come from StringUtils.dip2px: the slop before a direction is chosen, and the
     * per-axis movement limit under which a short touch still counts as a tap.
     */
    private final float touchSlop = StringUtils.dip2px(0.6F);
    private final float swipeThreshold = StringUtils.dip2px(3.0F);

    /**
     * Time of the last down, used to drop downs that follow it within tapInterval milliseconds.
     */
    private volatile long lastTapTime;
    private final int tapInterval = 500;
    private final long settleDuration = 500;

    private SwipeListener swipeListener;

    private ViewDragHelper dragHelper;

    public HorizontalSwipeView(Context context) {
        this(context, null);
    }

    public HorizontalSwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new SwipeDragCallback(this));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child order matters: index 0 must be the content and index 1 the menu, and the layout
        // must declare at least these two.
        contentView = getChildAt(0);
        menuView = getChildAt(1);
        childHeight = contentView.getLayoutParams().height;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // don't process too fast touch event
        int action = ev.getAction();
        // A down within 500 ms of the previous one is swallowed: it returns true before any state
        // is reset, so neither this view nor its children see it. Example: with downs at 1000,
        // 1300 and 1700 ms, the second is dropped, lastTapTime becomes 1300, and the third is
        // dropped too.
        if (action == MotionEvent.ACTION_DOWN) {
            long now = System.currentTimeMillis();
            long elapsed = Math.abs(now - lastTapTime);
            if (elapsed < tapInterval) {
                lastTapTime = now;
                return true;
            }
            lastTapTime = now;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchHandled = false;
                horizontalDrag = false;
                horizontalIntent = false;
                firstMove = true;
                downX = ev.getX();
                downY = ev.getY();
                lastX = ev.getX();
                lastY = ev.getY();
                totalDx = 0;
                totalDy = 0;
                // Claims the gesture until its direction is known, so a scrolling parent cannot
                // take the first moves.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE: {
                float currentX = ev.getX();
                float currentY = ev.getY();
                totalDx += Math.abs(currentX - lastX);
                totalDy += Math.abs(currentY - lastY);

                lastX = currentX;
                lastY = currentY;

                // A first move that StringUtils.isMoveBeyond rejects against touchSlop decides
                // nothing and leaves firstMove true.
                if (firstMove && !StringUtils.isMoveBeyond(ev, downX, downY, touchSlop)) {
                    break;
                }

                if (firstMove) {
                    float dx = currentX - downX;
                    float dy = currentY - downY;
                    // Direction is fixed once, from the net offset since the down. dx 12 with dy 5
                    // is horizontal; dx 5 with dy 12, or equal offsets, are not.
                    if (Math.abs(dx) > Math.abs(dy)) {
                        horizontalIntent = true;
                    }
                }

                if (horizontalIntent) {
                    horizontalDrag = true;
                }

                if (!horizontalDrag) {
                    // notify parent can intercept touch event now
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                firstMove = false;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                break;
        }

        // Every down reaches the drag helper so it can capture a child. A later event reaches it
        // only when the gesture is horizontal, was not used to close another menu, and either the
        // row is closed or the first move was sideways. Because && binds tighter than ||, the down
        // case stands alone.
        if (action == MotionEvent.ACTION_DOWN || !touchHandled
                && horizontalDrag == true && (open == false || horizontalIntent == true)) {
            dragHelper.processTouchEvent(ev);
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!open && interceptChecker != null && interceptChecker.closeOpenedMenu()) {
                    // when user click outside the item view while some
                    // swipe item is opening, we will close the opening ones
                    // without any further action.
                    touchHandled = true;
                    horizontalDrag = true;
                    return true;
                } else if (open) {
                    // On an open row the down marks the gesture horizontal, so its moves may reach
                    // the drag helper, while the children still receive the down.
                    horizontalDrag = true;
                }
                return false;

            case MotionEvent.ACTION_MOVE:
                return false;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Up or cancel passes to the children only for a tap: under 500 ms and under
                // swipeThreshold of summed movement on both axes. Anything longer or larger is
                // intercepted, so the end of a swipe does not click the content.
                long taptime = ev.getEventTime() - ev.getDownTime();
                if (taptime < 500 && totalDx < swipeThreshold && totalDy < swipeThreshold) {
                    return false;
                }
                return true;

            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                break;
        }

        // Consumes every event, so an intercepted gesture keeps arriving here.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both children get the parent's width spec and the fixed childHeight, and the menu's
        // resulting width sets how far the content slides.
        int childHeightSpec = MeasureSpec.makeMeasureSpec(childHeight,
                MeasureSpec.EXACTLY);

        contentView.measure(widthMeasureSpec, childHeightSpec);
        menuView.measure(widthMeasureSpec, childHeightSpec);

        menuWidth = menuView.getMeasuredWidth();

        super.onMeasure(widthMeasureSpec, childHeightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // When size or position changes, the row is laid out closed: the content at x 0 and the
        // menu just past its right edge. Otherwise each child keeps its current left and right, so
        // a layout pass does not undo a drag or an animation in progress.
        if (changed) {
            contentView.layout(0, 0, contentView.getMeasuredWidth(),
                    contentView.getMeasuredHeight());
            menuView.layout(contentView.getMeasuredWidth(), 0, contentView
                    .getMeasuredWidth()
                    + menuWidth, menuView.getMeasuredHeight());
        } else {
            contentView.layout(contentView.getLeft(), 0,
                    contentView.getRight(), contentView.getMeasuredHeight());
            menuView.layout(menuView.getLeft(), 0,
                    menuView.getRight(), menuView.getMeasuredHeight());
        }
    }

    public final boolean isOpen() {
        return open;
    }

    public final void openMenu() {
        open = true;
        if (swipeListener != null) {
            swipeListener.onSwipeStateChanged( this, open);
        }

        // The targets place the two children side by side. With a 1080-wide content and a 240-wide
        // menu, the content goes to -240 and the menu to 840.
        int w = contentView.getMeasuredWidth();
        contentView.getMeasuredHeight();

        menuView.getMeasuredHeight();

        dragHelper.smoothSlideViewTo(contentView, -menuWidth, 0);
        dragHelper.smoothSlideViewTo(menuView, w - menuWidth, 0);

        ViewCompat.postInvalidateOnAnimation(this);
    }

    public final void closeMenu() {
        open = false;
        if (swipeListener != null) {
            swipeListener.onSwipeStateChanged(this, open);
        }

        // The targets mirror the closed layout: the content back at 0 and the menu at the
        // content's width.
        dragHelper.smoothSlideViewTo(contentView, 0, 0);
        dragHelper.smoothSlideViewTo(menuView, contentView.getMeasuredWidth(),
                0);

        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void computeScroll() {
        // Advances the animation started by smoothSlideViewTo and requests another frame until the
        // helper reports it has finished.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public final void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public final void setInterceptCallback(InterceptCallback interceptChecker) {
        this.interceptChecker = interceptChecker;
    }
}
