/* Stand-in for Android-PullToRefresh's PullToRefreshScrollView (com.handmark.pulltorefresh, not served by
 * any registry): a ScrollView that can be pulled to refresh; the child given in a layout file goes into the
 * ScrollView. Only the members the code calls. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new ScrollView(context);
    }
}
