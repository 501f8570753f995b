/*
 * Watches the list's visible row range. When that range leaves the loaded window scrollX..scrollY,
 * it picks a new startIndex, calls requestData and sets refreshing.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import com.wellebex.winner.application.widget.ValuesCallback;

// 滚动监听器 - 处理列表位置变化回调，触发数据请求
final class SinglePageScrollListener implements ValuesCallback {
    final AbstractSinglePageHListActivity activity;

    SinglePageScrollListener(AbstractSinglePageHListActivity activity) {
        this.activity = activity;
    }

    /**
     * 滚动位置变化回调
     * @param left 新的left位置 (startIndex)
     * @param right 新的right位置
     */
    @Override
    public final void onValuesChanged(int left, int right) {
        if (this.activity.itemCount <= 0)
            return;
        if ((this.activity.scrollY < right) || (this.activity.scrollX > left)) {
            // 可见范围超出已加载范围：重新计算起始位置
            if (this.activity.pageSize + left > this.activity.itemCount - 1) {
                // 已到列表末尾，使用最后一页的起始位置
                left = (short)(this.activity.itemCount - this.activity.pageSize);
                // Near the end the window is pulled back to a full last page: itemCount 100,
                // pageSize 30 and left 80 give 110 > 99, so left becomes 70. Fewer rows than a
                // page give a negative value, which is clamped to 0.
                if (left < 0) left = 0;
            } else if (left - this.activity.headerSpacing > 0) {
                // 扣除表头间距补偿
                left -= this.activity.headerSpacing;
            }
            // In the other branch, headerSpacing extra rows above left are included while left -
            // headerSpacing stays above 0, for example left 40 with spacing 5 starts at 35.
            this.activity.startIndex = ((short)left);
            this.activity.requestData();
            this.activity.refreshing = true;
        }
    }
}
