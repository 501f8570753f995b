/*
 * Pages the activity's list with the D-pad. Pressing up on the first row asks for the previous
 * page, and pressing down on the last row asks for the next one. At either end of the data it
 * shows the end hint instead. The paging state (pagePosition, pageSize, targetPosition, isForward)
 * lives on the activity, and this listener reads and writes it. Any other key, or a press away
 * from the edges, returns false so the list moves its selection as usual.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.KeyEvent;
import android.view.View;

// 按键监听器 - 处理方向键翻页
final class ListKeyListener implements View.OnKeyListener {
    final AbstractListActivity activity;
    private int childCount;
    private int itemCount;
    private int selectedPosition;

    ListKeyListener(AbstractListActivity activity) {
        this.activity = activity;
        this.childCount = 0;
        this.itemCount = 0;
        this.selectedPosition = 0;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the first down event of a press counts; key repeats and releases fall through to
        // return false, so holding a key pages at most once.
        if ((event.getRepeatCount() == 0) &&
                (event.getAction() != KeyEvent.ACTION_UP)) {
            switch (keyCode) {
                default:
                    return false;

                case KeyEvent.KEYCODE_DPAD_UP:
                    this.childCount = this.activity.getListView().getChildCount();
                    this.selectedPosition = this.activity.getListView().getSelectedItemPosition();
                    this.activity.isForward = false;
                    // Up leaves the current page only from its top row; from any other row the
                    // list just moves the selection.
                    if (this.selectedPosition == 0) {
                        // 已到列表顶部，尝试加载前一页
                        if (this.activity.pagePosition == 0) {
                            // pagePosition 0 means the first page is shown, so there is nothing
                            // earlier to load.
                            this.activity.showPageEndHint(this.activity.isForward);
                            return false;
                        }
                        // Previous page start is pagePosition - pageSize, cut to short. For
                        // example, 20 - 30 = -10 is clamped to 0 and the first page is requested.
                        this.activity.targetPosition = ((short) (this.activity.pagePosition - this.activity.pageSize));
                        if (this.activity.targetPosition < 0) {
                            this.activity.targetPosition = 0;
                        }
                        this.activity.onPageRequested(this.activity.targetPosition);
                        return false;
                    }
                    break;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    this.childCount = this.activity.getListView().getChildCount();
                    this.itemCount = this.activity.getListView().getCount();
                    this.activity.isForward = true;
                    this.selectedPosition = this.activity.getListView().getSelectedItemPosition();
                    if (this.selectedPosition == this.itemCount - 1) {
                        // 已到列表底部，尝试加载下一页
                        if (this.activity.pagePosition + this.itemCount == this.activity.getExtraCount()) {
                            // When pagePosition plus the rows shown equals getExtraCount, for
                            // example 40 + 20 = 60, the code treats this as the last page and
                            // consumes the key so the list does not move.
                            this.activity.showPageEndHint(this.activity.isForward);
                            return true;
                        }
                        // The next page starts right after the rows shown, for example 40 + 20 =
                        // 60.
                        this.activity.targetPosition = ((short) (this.activity.pagePosition + this.itemCount));
                        this.activity.onPageChanged(this.activity.targetPosition);
                        return false;
                    }
                    break;
            }
        }
        return false;
    }
};
