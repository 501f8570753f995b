/*
 * An expandable list that sizes itself to the full height of its expanded rows, not to the height
 * its parent offers.
 */
package com.wellebex.winner.sharetransfer.quote;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 自定义展开收起的ExpandableListView
 */
public class ShareTransferCustomExpandableListView extends ExpandableListView {

    public ShareTransferCustomExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareTransferCustomExpandableListView(Context context) {
        super(context);
    }

    /*
     * (non-Javadoc)
     * @see android.widget.ExpandableListView#onMeasure(int, int)
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // make expand list be adjusted to its size
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // MeasureSpec keeps the mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
        // size that fits; with AT_MOST the list takes the height of its content.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
