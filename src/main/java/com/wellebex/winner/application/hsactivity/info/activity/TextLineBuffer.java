/*
 * A growable list of text lines addressed by index, with a fixed page size of 20, a refreshing
 * flag and a next-page index that reset sets back to 0. The list starts with one empty line, and
 * clear restores that state.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import java.util.ArrayList;

public final class TextLineBuffer {

    public TextLineBuffer() {
        lines.add("");
    }

    public final void reset() {
        // Only the page index is rewound; the stored lines are kept.
        index = 0;
    }

    public final int getPageSize() {
        return pageSize;
    }

    public final void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /**
     * A negative index or one past the end returns null.
     */
    public final String getLine(int index) {
        if (index >= 0) {
            if (index < lines.size())
                return lines.get(index);
            else
                return null;
        }
        return null;
    }

    public final void setLine(int lineNumber, String page) {
        if (lineNumber < 0) return;
        /*
         * 扩充
         */
        if (lineNumber >= lines.size()) {
            int requiredSize = lineNumber + 1;
            if (requiredSize > lines.size()) {
                int oldSize = lines.size();
                ArrayList<String> newBuff = new ArrayList<String>(requiredSize);
                newBuff.addAll(lines);

                for (int i = 0; i < (requiredSize - oldSize); i++)
                    newBuff.add(new String());
                lines = newBuff;
            }
        }
        /*
         * 改变
         */
        lines.set(lineNumber, page);
    }

    /**
     * 清除行缓存，只保留一行。
     */
    public final void clear() {
        lines.clear();
        lines.add("");
    }

    /*
     * 下一页的第一行
     */
    private int index = 0;

    /**
     * No setter exists, so the page size stays 20.
     */
    private int pageSize = 20;

    private boolean refreshing = false;

    private ArrayList<String> lines = new ArrayList<String>();
}
