/* Stand-in for Android-PullToRefresh's PullToRefreshListView (com.handmark.pulltorefresh, not served by
 * any registry): a ListView that can be pulled to refresh. Only the members the code calls. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        listView.setId(android.R.id.list);
        // the library's loading frame stands first in the list, so the rows' positions count from 1
        listView.addHeaderView(new android.widget.FrameLayout(context), null, false);
        return listView;
    }
}
