/*
 * Renders a list whose rows all scroll sideways together: each row is a ViewGroup whose child at
 * index 1 is the sliding part, and the shared horizontal offset lives in the StockTableAdapter.
 * onTouchEvent feeds every event to a GestureDetector and a VelocityTracker. On release, a mostly
 * horizontal velocity starts a Scroller fling, and computeScroll copies each frame's X into the
 * adapter. syncChildScroll then pushes that offset to every row and to the header's child at index
 * 1. The flags moved, allowItemClick and allowContextMenu stop a sideways drag from also counting
 * as a click or long press, and the static helpers let other classes set them.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.Scroller;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.adapter.StockTableAdapter;

import java.lang.reflect.Field;

public class MyContainner extends MovePageListView implements PageScrollCallback  {
	
	/**
	 * Set only by setAdapter, which rejects anything that is not a StockTableAdapter; touch,
	 * scroll and padding code all read it, so they assume setAdapter has already run.
	 */
	StockTableAdapter adapter;
	
	int offset = 0;
	/**
	 * Cleared on each ACTION_DOWN and set by handleHorizontalScroll; on ACTION_UP a true value
	 * cancels the click and context menu for that gesture.
	 */
	boolean moved = false;
	boolean flingPending = false; 
	/**
	 * Subtracted from the adapter's scroll range to give the fling's largest X; e.g. an adapter
	 * range of 600 and scrollRange 200 let a fling reach at most x = 400.
	 */
	int scrollRange = 0;
	
    boolean allowContextMenu = false;
    private boolean allowItemClick = true;
	

     
    /**
     * Read from styled attribute index 2 (default 18) and handed to the adapter as its text size.
     */
    private float         threshold;


	/**
	 * When set, its child at index 1 is scrolled along with the rows.
	 */
	LinearLayout headerLayout;

	private GestureDetector gestureDetector;
	
	public MyContainner(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// Registers this view as its own PageScrollCallback, whose methods below forward to
		// pageListener and scrollListener.
		setPageScrollCallback(this);
		
		 //加载自定义属性
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.HListView);
        threshold = arr.getFloat(2, 18.0F);
        // A TypedArray must be recycled after reading.
        arr.recycle();
      
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(new ContainerGestureListener(this));
	}
	
	@Override
	public void setAdapter(ListAdapter listadapter) {
	    // Only a StockTableAdapter can hold the shared offset; any other adapter throws before any
	    // state changes.
	    if (listadapter instanceof StockTableAdapter) {
            adapter = (StockTableAdapter) listadapter;
	    }
		else {
			throw new RuntimeException("must use DataAdapter");
		} 
		adapter.setTextSize(threshold);
        // A running fling is stopped so computeScroll does not write the old offset into the new
        // adapter.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        // The new adapter starts at offset 0, and visible rows are scrolled back before the parent
        // gets the adapter.
        adapter.setScrollX(0);
        syncChildScroll();
		super.setAdapter(listadapter);
	}
	
	public final void setScrollRange(int rangePx){
		scrollRange = rangePx;
	}
	
	VelocityTracker velocityTracker;

	Scroller scroller;
	
    private ActionCallback pageListener;
	
	public final void setPageListener(ActionCallback listener){
		pageListener =  listener;
	}
	
	private ValuesCallback scrollListener;
	
	public final void setScrollListener(ValuesCallback listener){
		scrollListener = listener;
	}
	
    /*  关于scoller.fling */
    @Override
    public void computeScroll() {
        // Runs during drawing; while the fling lasts, its current X, clamped to at least 0,
        // becomes the shared offset, and the postInvalidate inside syncChildScroll schedules the
        // next frame.
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            x = Math.max(x, 0);
            adapter.setScrollX(x);          
            syncChildScroll();
        }
    }

	@Override	
	public boolean onTouchEvent(MotionEvent event) {
		boolean consumed = false;	
		boolean gestureProcessed = false;
		// whether the pressed and selected state of the rows is cleared afterwards
		boolean clearstate = false;
		flingPending = false;
        // The detector returns true when its listener consumed the event, so gestureProcessed is
        // true only for events it left alone, and only those may reach the list's own handling
        // below.
        gestureProcessed = !gestureDetector.onTouchEvent(event);
        // One tracker spans a gesture: obtained lazily here and recycled on ACTION_UP.
        if(velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
		
		switch(event.getAction() ) {
		case MotionEvent.ACTION_DOWN:
			moved = false;
			allowItemClick = true;
            // Touching during a fling stops it and jumps straight to the fling's final X.
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
                adapter.setScrollX(scroller.getFinalX());
                clearstate = true;
            }
            syncChildScroll();

            int pos = pointToPosition((int)event.getX(), (int)event.getY());
            // Remembers the row under the finger so clearPressState can unpress it later; a point
            // outside any row yields no child.
            if(pressedView == null)
            	pressedView = getChildAt(pos - getFirstVisiblePosition()); 
			// With no rows, DOWN is reported as consumed so the rest of the gesture still arrives
			// here.
			consumed = (adapter.getCount() == 0);
			break;
		case MotionEvent.ACTION_MOVE:
		    clearstate = true;
		    break;
		case MotionEvent.ACTION_UP:
            // Velocity in pixels per second.
            velocityTracker.computeCurrentVelocity(1000);
            float xVelocity = velocityTracker.getXVelocity();
            float yVelocity = velocityTracker.getYVelocity();
            velocityTracker.recycle();
            velocityTracker = null;
            if(moved) {
                allowContextMenu = false;
                allowItemClick = false;
                clearstate = true;
            }
            // With no rows, a downward fling faster than 200 px/s and slower than 200 px/s
            // sideways counts as reaching the top; e.g. yVelocity 800 with xVelocity 30 calls
            // onReachTop.
            if(adapter.getCount() == 0 && !flingPending && Math.abs(yVelocity) > 200
                    && Math.abs(xVelocity)<200 && yVelocity > 0){
                onReachTop();
            }
            // Horizontal when |x| exceeds 50 and exceeds |y|; the velocity is negated so content
            // moves with the finger, e.g. xVelocity -1000 flings X upward from the current offset,
            // bounded to 0..max. Returning here skips the list's handling and clearPressState.
            if(Math.abs(xVelocity) > 50 && Math.abs(yVelocity) < Math.abs(xVelocity)) {
                scroller.fling(adapter.getScrollX(), 0, (int)(0-xVelocity), 0, 0, adapter.getScrollRange()-scrollRange, 0, 0);
                allowContextMenu = false;
                postInvalidate();
                allowItemClick = false;
                return true;
            }
			break;
		default:
		    break;
		}
		// Empty lists and events the detector consumed never reach the list; exceptions from it
		// are printed and swallowed.
		if (adapter.getCount() != 0 && gestureProcessed) {
		    try{
                consumed = super.onTouchEvent(event);
            }catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
		if(clearstate){
            clearPressState(event);
		}
		return consumed;
	}
	/**
	 * Claims every touch, so rows never get touch events directly and all gestures pass through
	 * onTouchEvent.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
	    return true;
	}

	/**
	 * Pads each current row, then passes the start padding and the padding sum (as divider width)
	 * to the adapter.
	 */
	public final void setChildPadding(int start_padding, int end_padding) {
		//设置listview的元素的padding  减去设置textView的padding好处就是无空隙消除
		for(int i = 0; i< getChildCount(); i++){
			ViewGroup abPoisitionItem = (ViewGroup)getChildAt(i) ;
			abPoisitionItem.setPadding(start_padding, 0, end_padding, 0);
		}
		//减去设置adapter的padding,注意  adapter的来源个个地方
		adapter.resetPadding(start_padding);
		adapter.setDividerWidth(start_padding + end_padding);	
	}
	
	
	/**
	 * Scrolls each row's child at index 1 to the shared offset; the local moved, not the field,
	 * records whether any row was out of step, and only then, or when there are no rows, is the
	 * header scrolled too.
	 */
	final void syncChildScroll(){
		boolean moved = false;
		for(int i = 0; i <getChildCount(); i++){
		    View linearViewGroup = ((ViewGroup)getChildAt(i)).getChildAt(1);
            if(linearViewGroup.getScrollX() != adapter.getScrollX()){
            	moved = true;
            }
            linearViewGroup.scrollTo(adapter.getScrollX(), 0);
		}
        if(moved || adapter.getCount() == 0){
        	if(headerLayout != null && headerLayout.getChildAt(1) instanceof ViewGroup ){
  	            ViewGroup headerViewGroup =(ViewGroup) headerLayout.getChildAt(1);
  	            if(headerViewGroup != null)
              	    headerViewGroup.scrollTo(adapter.getScrollX(), 0);
        	}
        }
        
		// Invalidating here keeps computeScroll running while a fling is active.
		postInvalidate();
	}
	
    @Override
    public void createContextMenu(ContextMenu menu) {
        // Built only while allowContextMenu is true; release after a drag or a fling sets it
        // false.
        if(allowContextMenu)
            super.createContextMenu(menu);
    }
    
    @Override
    public boolean performItemClick(View view, int position, long id) {
        // While suppressed, no click listener runs and false is returned; each ACTION_DOWN
        // re-enables clicks.
        return allowItemClick?super.performItemClick(view, position, id):false;
    }
    
    
    /**
     * Set on ACTION_DOWN only when empty, cleared by clearPressState.
     */
    private View pressedView;
    
    /**
     * Drops the pressed and selected state from the list, the row under the event, the selected
     * row and the remembered row.
     */
    private void clearPressState(MotionEvent event) {
        setPressed(false);
        setSelected(false);
        int pos = pointToPosition((int)event.getX(), (int)event.getY());
        View selectedView = getSelectedView();
        View child = getChildAt(pos - getFirstVisiblePosition());
        if(child != null) {
            child.setPressed(false);
            child.setSelected(false);
        }
        if(selectedView != null) {
            selectedView.setSelected(false);
            selectedView.setPressed(false);
        }
        if(pressedView != null) {
        	pressedView.setPressed(false);
        	pressedView.setSelected(false);
        	pressedView = null;
        }
        try {
            // Reads AbsListView's private pending tap check by reflection and removes it, so a
            // delayed tap press does not light a row after the drag began; if the field cannot be
            // read the exception is printed and nothing else happens.
            Field field = AbsListView.class.getDeclaredField("mPendingCheckForTap");
            field.setAccessible(true);
            Runnable runnable = (Runnable)field.get(this);
            if(runnable != null) {
                removeCallbacks(runnable);
                return;
            }
        } catch (IllegalArgumentException e) {
        	ThrowableExtension.printStackTrace(e);
        } catch (SecurityException e) {
        	ThrowableExtension.printStackTrace(e);
        } catch (IllegalAccessException e) {
        	ThrowableExtension.printStackTrace(e);
        } catch (NoSuchFieldException e) {
        	ThrowableExtension.printStackTrace(e);
        }
    }

	/**
	 * A fling down at the top turned the page: the touch is no tap.
	 */
	static void notifyFlingTop(MyContainner view) {
		view.allowItemClick = false;
	}

	/**
	 * A sideways drag: UP then counts it as a move, and no row stays pressed.
	 */
	static void handleHorizontalScroll(MyContainner view, MotionEvent event) {
		view.moved = true;
		view.clearPressState(event);
	}

	/**
	 * After the rows were moved sideways, neither a click nor the context menu follows.
	 */
	static void updateScrollState(MyContainner view) {
		view.allowItemClick = false;
		view.allowContextMenu = false;
	}

	@Override
	public final void onReachTop() {
		// Reached from onTouchEvent on a downward fling over an empty list; without a listener it
		// does nothing.
		if(pageListener != null)
			pageListener.onShow();
	}

	@Override
	public final void onReachBottom() {
		// Forwards to onHide when a listener is set.
		if(pageListener != null)
			pageListener.onHide();
	}

	@Override
	public final void onVisibleRangeChanged(int start, int endIndex) {
		// Passes the range through unchanged when a listener is set.
		if(scrollListener != null)
			scrollListener.onValuesChanged(start, endIndex);
	}
}
