/*
 * Pages forward by position strings: element i of positionStrs is the string sent to request page
 * i, and page 0 uses an empty string. handleResult appends the next page's string from a full
 * page, so hasNextPage becomes true only after such a result. Going back drops the strings past
 * the current page, and they are collected again as those pages are re-read.
 */
package com.wellebex.winner.application.hsactivity.trade.base.support;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 基于定位串的分页器是一个单向查询的分页器，只能向后查询，不能向前查询。
 * 
 */
public abstract class PositionPager extends PageNavigator {

    /**
     * 定位串，下一页的定位串保存在最后位置
     */
    private List<String> positionStrs = new ArrayList<String>();

    public PositionPager() {
        positionStrs.add("");
    }

    @Override
    protected final boolean hasPrevPage() {
        return this.pageIndex > 0;
    }

    @Override
    protected final boolean hasNextPage() {
        // A next page exists only once handleResult has stored its position string.
        return positionStrs.size() > this.pageIndex + 1;
    }

    @Override
    protected final String getPositionStr() {
        return positionStrs.get(pageIndex);
    }

    @Override
    protected final String getPageSize() {
        // Fixed at 1000 rows; handleResult treats a result of more than 999 rows as a full page.
        return "1000";
    }

    @Override
    public final void reset() {
        super.reset();
        // Restores the single empty string for page 0, keeping the index rule of the list.
        positionStrs.clear();
        positionStrs.add("");
    }

    @Override
    protected final void goPrevPage() {
        // Clamped at 0; the list is then cut to pageIndex + 1 entries, so strings for later pages
        // are discarded.
        --pageIndex;
        if (pageIndex < 0) {
            pageIndex = 0;
        }
        while (pageIndex + 1 < positionStrs.size()) {
            positionStrs.remove(positionStrs.size() - 1);
        }
    }

    @Override
    protected final void goNextPage() {
        // No bound check here; callers check hasNextPage first, as onHide does.
        ++pageIndex;
    }

    @Override
    public final void handleResult(MultiRecordResponse response) {

        int count = response.getRowCount();
        // Trimming first makes a re-read page replace, not duplicate, the string for the page
        // after it.
        while (pageIndex + 1 < positionStrs.size()) {
            positionStrs.remove(positionStrs.size() - 1);
        }
        // 查询结果跟要求的一致，进行定位串处理
        if (count > 999) {
            response.setRowIndex(count - 2);
            if (!StringUtils.isEmpty(response.getString("position_str"))) {
                positionStrs.add(response.getString("position_str"));
                response.isNullAt(count - 1);
            }
        }

    }

    @Override
    protected abstract void requestPage(int pageIndex, String position,
                                        String pageSize);
}
