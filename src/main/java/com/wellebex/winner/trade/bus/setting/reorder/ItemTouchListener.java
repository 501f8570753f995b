package com.wellebex.winner.trade.bus.setting.reorder;

import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;

final class ItemTouchListener implements View.OnTouchListener {

	final GridReorderAdapter adapter;
	final GridItemHolder holder;
	
	ItemTouchListener(GridReorderAdapter adapter, GridItemHolder holder){
		this.adapter = adapter;
		this.holder = holder;
	}
	
	/**
	 * This works only in edit mode. Returning false leaves the event unconsumed, so the click
	 * listener still receives taps.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent e) {
		if(adapter.editable){
			switch (MotionEventCompat.getActionMasked(e)) {
		        case MotionEvent.ACTION_DOWN:
					// lastTouchTime lives on the adapter, so every row shares it. A move more than
					// 100 ms after this down passes the holder to touchHelper.b.
					adapter.lastTouchTime = System.currentTimeMillis();
		            break;
		        case MotionEvent.ACTION_MOVE:
		        	long timeDiff = System.currentTimeMillis() - adapter.lastTouchTime;
					if(timeDiff > 100){
						adapter.touchHelper.startDrag(holder);
					}
		            break;
		        case MotionEvent.ACTION_CANCEL:
		        case MotionEvent.ACTION_UP:
		        	adapter.lastTouchTime = 0;
		            break;
		        default:
		            break;
		    }
		}
		return false;
    }
}
