/*
 * Detects when a MovePageListView is dragged past its end and asks its callback to load another
 * page. When a touch scroll starts, it records the screen Y of the edge row: the last child if the
 * touch listener set loadFromBottom, the first child otherwise. When a fling starts or scrolling
 * stops, it measures that row again. If the list shows its first or last item and the row has not
 * moved on screen, the list could not scroll further, and onReachTop or onReachBottom fires once,
 * guarded by the loading flag that the touch listener clears.
 */
package com.wellebex.winner.application.widget;

import android.widget.AbsListView;

final class MovePageScrollListener implements AbsListView.OnScrollListener {
	final MovePageListView list;

	MovePageScrollListener(MovePageListView list) {
		this.list = list;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // do nothing
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A null view gives nothing to measure, so the event is ignored.
        if (view == null) {
            return;
        }

        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: {
                final int[] screenYs = {Integer.MAX_VALUE, Integer.MAX_VALUE};

                // loadFromBottom is true when the finger moved upward, so the last visible child
                // is the edge to watch.
                if (list.loadFromBottom) {
                    final int lastIndex = view.getChildCount() - 1;
                    if (view.getChildAt(lastIndex) != null) {
                        view.getChildAt(lastIndex).getLocationOnScreen(screenYs);

                        // Index 1 of the getLocationOnScreen output is the screen Y; it becomes
                        // the baseline compared once the gesture ends or flings.
                        list.bottomY = screenYs[1];
                    }
                } else {
                    if (view.getChildAt(0) != null) {
                        view.getChildAt(0).getLocationOnScreen(screenYs);

                        list.topY = screenYs[1];
                    }
                }
            }

                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING: {
                // A zeroed array: if the edge child is missing it stays 0 and only matches a
                // baseline that was also 0.
                int[] screenYs = new int[2];

                if (list.loadFromBottom) {
                    final int lastIndex = view.getChildCount() - 1;
                    if (view.getChildAt(lastIndex) != null)
                        view.getChildAt(lastIndex).getLocationOnScreen(screenYs);

                    // Continue only when the adapter's last item is the last visible one; e.g. 20
                    // items need last visible position 19.
                    boolean loadData = view.getCount() - 1 == view.getLastVisiblePosition();
                    if (!loadData) {
                        return;
                    }

                    // An equal screen Y means the edge row did not move during the gesture, so the
                    // list was already at its end.
                    loadData = screenYs[1] == list.bottomY;
                    if (!loadData) {
                        return;
                    }

                    // loading blocks repeated requests until the touch listener resets it on the
                    // next move or up event; it is set even when no callback exists.
                    if (!list.loading) {
                        list.loading = true;

                        if (list.scrollCallback != null) {
                            list.scrollCallback.onReachBottom();
                        }
                    }
                } else {
                    if (view.getChildAt(0) != null)
                        view.getChildAt(0).getLocationOnScreen(screenYs);

                    // The top case mirrors the bottom: the adapter's first item must be the first
                    // visible one and the first row must be where it was when the touch scroll
                    // began.
                    boolean loadData = view.getFirstVisiblePosition() == 0;
                    if (!loadData) {
                        return;
                    }

                    loadData = screenYs[1] == list.topY;
                    if (!loadData) {
                        return;
                    }

                    if (!list.loading) {
                        list.loading = true;

                        if (list.scrollCallback != null) {
                            list.scrollCallback.onReachTop();
                        }
                    }
                }
            }

                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: {
                // Every stop reports the visible range, read from the list, before the edge
                // checks, even when no page load follows.
                if (list.scrollCallback != null) {
                    list.scrollCallback.onVisibleRangeChanged(list.getFirstVisiblePosition(), list.getLastVisiblePosition());
                }

            	int screenYs[] = new int[2];

                // The same edge test as for a fling, so a drag that ends without flinging can also
                // trigger a load.
                if (list.loadFromBottom) {
                    int lastIndex = view.getChildCount() - 1;
                    if (view.getChildAt(lastIndex) != null)
                        view.getChildAt(lastIndex).getLocationOnScreen(screenYs);

                    boolean loadData = view.getCount() - 1 == view.getLastVisiblePosition();
                    if (!loadData) {
                        return;
                    }

                    loadData = screenYs[1] == list.bottomY;
                    if (!loadData) {
                        return;
                    }

                    if (!list.loading) {
                        list.loading = true;

                        if (list.scrollCallback != null) {
                            list.scrollCallback.onReachBottom();
                        }
                    }
                } else {
                    if (view.getChildAt(0) != null)
                        view.getChildAt(0).getLocationOnScreen(screenYs);

                    boolean loadData = view.getFirstVisiblePosition() == 0;
                    if (!loadData) {
                        return;
                    }

                    loadData = screenYs[1] == list.topY;
                    if (!loadData) {
                        return;
                    }

                    if (!list.loading) {
                        list.loading = true;
                        
                        if (list.scrollCallback != null) {
                            list.scrollCallback.onReachTop();
                        }
                    }
                }
            }
                break;
        }
    }
}
