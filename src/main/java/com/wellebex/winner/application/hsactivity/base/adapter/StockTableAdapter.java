/*
 * Builds the rows of a quote table whose first column stays fixed while the remaining columns sit
 * in a container scrolled horizontally to a shared offset. Each setDataSet overload keeps one
 * source and clears the others. getRowCells asks QuoteCellBuilder, through fetchCells, for the
 * CellSpec array of a row. buildRow then creates or recycles a LinearLayout that matches that cell
 * count, and getView fills it. Column width is the screen width divided by the column count and is
 * narrowed by setDividerWidth; getScrollRange caches how far the trailing columns may scroll.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.protocol.Identifier;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.ResponseMessage;
import com.wellebex.message.CurrencyInfo;
import com.wellebex.message.IndexInfo;
import com.wellebex.winner.tools.QuoteCellBuilder;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;

public class StockTableAdapter extends BaseAdapter {
    protected IndexInfo columnDataSource;
    protected Context context;
    private int dividerWidth;
    /**
     * Passed to QuoteCellBuilder along with dataSet rows. When neither a row source nor a column
     * source is set, its length also fixes the scroll range.
     */
    protected byte[] extraData;
    /**
     * Shared width of every row's scrolling container. It is sized on the first build for a given
     * cell count and cleared by getRowCells when that count changes.
     */
    protected LinearLayout.LayoutParams trailingParams;
    private ResponseMessage dataSet = null;
    protected CurrencyInfo rowDataSource = null;
    /**
     * Maps a list position to a source row; initRowIndexes fills it with the identity mapping.
     */
    private int[] rowIndexes = null;
    protected LinearLayout.LayoutParams cellParams = null;
    protected LinearLayout.LayoutParams wrapParams = null;
    private float textSize = -1.0f;
    /**
     * -1 means not yet computed; getScrollRange fills it in and then keeps it.
     */
    private int scrollRange = -1;
    /**
     * Horizontal offset that getView applies to each row's scrolling container, so all rows show
     * the same columns.
     */
    private int scrollX = 0;
    /**
     * Point to the containers of the row last built or bound; getView resets them from each row's
     * children.
     */
    LinearLayout scrollContainer = null;
    LinearLayout fixedContainer = null;
    private int paddingTop = 0;
    private int paddingBottom = 0;
    private int paddingLeft = 0;
    private int paddingRight = 0;
    private int rowCount = 0;
    /**
     * Cell count of the row fetched most recently. buildRow tags new rows with it and rebuilds any
     * recycled row whose tag differs.
     */
    private int cellCount = 0;
    protected LinearLayout.LayoutParams weightParams = null;
    /**
     * A value of 0, or any value above 3, means four columns share the screen width.
     */
    private int columnNum = 0;
    private int columnWidth = 0;
    private ArrayList<Identifier> rows = null;

    public StockTableAdapter(Context c) {
        this.context = c;
        initParams();
    }

    public StockTableAdapter(Context c, byte[] extraData, int columnNum) {
        this.context = c;
        this.extraData = extraData;
        this.columnNum = columnNum;
        initParams();
    }

    private void initParams() {
        // On a 1080 px wide screen, columnNum 2 gives 540 px columns, while 0 or 5 gives 270 px.
        if (this.columnNum == 0 || this.columnNum > 3) {
            this.columnWidth = this.context.getResources().getDisplayMetrics().widthPixels / 4;
        } else {
            this.columnWidth = this.context.getResources().getDisplayMetrics().widthPixels / this.columnNum;
        }
        // weightParams has height 0 and weight 1, so
        // the two fixed lines split the height equally.
        this.cellParams = new LinearLayout.LayoutParams(this.columnWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        this.wrapParams = new LinearLayout.LayoutParams(this.columnWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        this.wrapParams.weight = 1.0f;
        this.weightParams = new LinearLayout.LayoutParams(this.columnWidth, 0);
        this.weightParams.weight = 1.0f;
    }

    /**
     * Each overload keeps exactly one source set and clears rows, then rebuilds rowIndexes for the
     * new row count.
     */
    public final void setDataSet(ResponseMessage dataSet, int rowCount) {
        this.dataSet = dataSet;
        this.rowDataSource = null;
        this.columnDataSource = null;
        this.rows = null;
        this.rowCount = rowCount;
        initRowIndexes(this.rowCount);
    }

    public final void setDataSet(CurrencyInfo dataSourceRow, int rowCount) {
        this.rowDataSource = dataSourceRow;
        this.dataSet = null;
        this.columnDataSource = null;
        this.rows = null;
        this.rowCount = rowCount;
        initRowIndexes(this.rowCount);
    }

    public final void setDataSet(IndexInfo dataSourceColumn, int rowCount) {
        this.columnDataSource = dataSourceColumn;
        this.dataSet = null;
        this.rowDataSource = null;
        this.rows = null;
        this.rowCount = rowCount;
        initRowIndexes(this.rowCount);
    }

    private void initRowIndexes(int rowCount) {
        // rowCount 3 gives {0, 1, 2}. rowCount 0 gives an empty array, so getRowCells falls
        // through to the "--" placeholder. A negative count throws NegativeArraySizeException.
        this.rowIndexes = new int[rowCount];
        for (int i = 0; i < this.rowIndexes.length; i++) {
            this.rowIndexes[i] = i;
        }
    }

    /**
     * Builds a row only when none can be reused. The row is a horizontal layout tagged with
     * cellCount. It holds a vertical fixed container whose two single-line lines take spec[0] and
     * spec[1], followed by a scrolling container with one child for each spec entry from index 2.
     * An entry with subCells becomes a vertical column with one line per sub-cell; any other entry
     * becomes a single TextView. spec must hold at least two entries.
     */
    protected final View buildRow(View convertView, CellSpec[] spec) {
        // the row is rebuilt when its cell count differs from the current one
        if (convertView == null || ((Integer) convertView.getTag()).intValue() != this.cellCount) {
            convertView = new LinearLayout(this.context);
            convertView.setTag(Integer.valueOf(this.cellCount));
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
            convertView.setMinimumHeight(StringUtils.dpToPx(50.0f));
            convertView.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);
            LinearLayout row = (LinearLayout) convertView;
            row.setGravity(Gravity.CENTER_VERTICAL);
            this.fixedContainer = new LinearLayout(this.context);
            this.fixedContainer.setLayoutParams(this.cellParams);
            this.fixedContainer.setOrientation(LinearLayout.VERTICAL);
            this.fixedContainer.setGravity(Gravity.CENTER);
            TextView topView = new TextView(this.context);
            topView.setEllipsize(TextUtils.TruncateAt.END);
            topView.setLayoutParams(this.weightParams);
            topView.setSingleLine(true);
            topView.setGravity(spec[0].gravity);
            topView.setPadding(2, 6, 2, 0);
            TextView bottomView = new TextView(this.context);
            bottomView.setEllipsize(TextUtils.TruncateAt.END);
            bottomView.setLayoutParams(this.weightParams);
            bottomView.setSingleLine(true);
            bottomView.setGravity(spec[1].gravity);
            bottomView.setPadding(2, 0, 2, 6);
            this.fixedContainer.addView(topView);
            this.fixedContainer.addView(bottomView);
            row.addView(this.fixedContainer);
            this.scrollContainer = new LinearLayout(this.context);
            this.scrollContainer.setId(-6709249);
            if (this.trailingParams == null) {
                // With five specs, 270 px columns and a divider width of 8, the width is 4 × (270
                // − 2) = 1072 px.
                this.trailingParams = new LinearLayout.LayoutParams((spec.length - 1) * (this.columnWidth - this.dividerWidth / 4), LinearLayout.LayoutParams.MATCH_PARENT);
            }
            this.scrollContainer.setLayoutParams(this.trailingParams);
            for (int i = 2; i < spec.length; i++) {
                CellSpec[] children = spec[i].subCells;
                if (children != null) {
                    LinearLayout column = new LinearLayout(this.context);
                    column.setLayoutParams(this.cellParams);
                    column.setOrientation(LinearLayout.VERTICAL);
                    column.setGravity(Gravity.CENTER);
                    for (int j = 0; j < children.length; j++) {
                        TextView childView = new TextView(this.context);
                        childView.setEllipsize(TextUtils.TruncateAt.END);
                        childView.setLayoutParams(this.wrapParams);
                        childView.setGravity(children[j].gravity);
                        childView.setSingleLine(true);
                        column.addView(childView);
                    }
                    this.scrollContainer.addView(column);
                } else {
                    TextView cellView = new TextView(this.context);
                    cellView.setEllipsize(TextUtils.TruncateAt.END);
                    cellView.setLayoutParams(this.cellParams);
                    cellView.setSingleLine(true);
                    cellView.setGravity(spec[i].gravity);
                    // getView later sets every plain cell's size from its CellSpec as well.
                    if (this.textSize > 0.0f) {
                        cellView.setTextSize(this.textSize);
                    }
                    this.scrollContainer.addView(cellView);
                }
            }
            row.addView(this.scrollContainer);
        }
        // Applied to recycled rows too, so a resetPadding call reaches rows that were built before
        // it.
        convertView.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);
        return convertView;
    }

    /**
     * Picks the cells for a position. It reads them directly when rows holds exactly rowCount
     * entries, goes through rowIndexes otherwise, and returns two "--" cells past the end of
     * rowIndexes. A null from fetchCells counts as two cells, and the resulting length becomes
     * cellCount for buildRow.
     */
    private CellSpec[] getRowCells(int i) {
        CellSpec[] fetchCells;
        int length;
        try {
            if (this.rows != null && this.rows.size() == this.rowCount) {
                fetchCells = fetchCells(i);
                length = fetchCells == null ? 2 : fetchCells.length;
            } else if (i < this.rowIndexes.length) {
                fetchCells = fetchCells(this.rowIndexes[i]);
                length = fetchCells == null ? 2 : fetchCells.length;
            } else {
                CellSpec empty = new CellSpec(new StockTableAdapter(this.context), "--");
                length = 2;
                fetchCells = new CellSpec[]{empty, empty};
            }
            // A new cell count needs a new trailing width, so the shared params are dropped and
            // rebuilt by the next buildRow.
            if (length != this.cellCount) {
                this.trailingParams = null;
            }
            this.cellCount = length;
            if (fetchCells == null) {
                return null;
            }
            return fetchCells;
        } catch (ArrayIndexOutOfBoundsException e) {
            ThrowableExtension.printStackTrace(e);
            return null;
        }
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        CellSpec[] spec = getRowCells(position);
        if (spec == null) {
            // With no cells, the recycled view, which may be null, is returned as it is.
            return convertView;
        }
        View v = buildRow(convertView, spec);
        LinearLayout linearLayout = (LinearLayout) v;
        // The containers are taken from this row's children because buildRow may have handed back
        // a recycled row instead of building a new one.
        this.fixedContainer = (LinearLayout) linearLayout.getChildAt(0);
        this.scrollContainer = (LinearLayout) linearLayout.getChildAt(1);
        this.scrollContainer.scrollTo(this.scrollX, 0);
        // The loop is bounded by both counts, so a short spec leaves the extra fixed line
        // untouched.
        for (int i = 0; i < this.fixedContainer.getChildCount() && i < spec.length; i++) {
            TextView textView = (TextView) this.fixedContainer.getChildAt(i);
            // A blank line is hidden with GONE, and a line with text is shown with VISIBLE.
            if (spec[i].text.trim().length() == 0) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(spec[i].text);
                textView.setTextColor(spec[i].textColor);
                // The top line uses the small font and the bottom line the smallest; each size is
                // read from dimens and passed through dpToPx.
                switch (i) {
                    case 0:
                        textView.setTextSize(StringUtils.dpToPx(StringUtils.getDimenValue(R.dimen.font_small)));
                        break;
                    case 1:
                        textView.setTextSize(StringUtils.dpToPx(StringUtils.getDimenValue(R.dimen.font_smallest)));
                        break;
                }
            }
        }
        // Trailing spec entry i fills scrolling child i − 2, which is either a plain TextView or a
        // column of sub-cell lines.
        for (int i2 = 2; i2 < spec.length; i2++) {
            if (this.scrollContainer.getChildAt(i2 - 2) instanceof TextView) {
                TextView textView2 = (TextView) this.scrollContainer.getChildAt(i2 - 2);
                textView2.setText(spec[i2].text);
                textView2.setTextSize(spec[i2].textSize);
                textView2.setTextColor(spec[i2].textColor);
            } else if (this.scrollContainer.getChildCount() != 0) {
                LinearLayout linearLayout2 = (LinearLayout) this.scrollContainer.getChildAt(i2 - 2);
                // Line j of a column takes sub-cell j, so the spec must have at least as many
                // sub-cells as the built column has lines.
                for (int j = 0; j < linearLayout2.getChildCount(); j++) {
                    TextView textView3 = (TextView) linearLayout2.getChildAt(j);
                    textView3.setText(spec[i2].subCells[j].text);
                    textView3.setTextSize(spec[i2].subCells[j].textSize);
                    textView3.setTextColor(spec[i2].subCells[j].textColor);
                }
            }
        }
        v.setBackgroundColor(Color.WHITE);
        return v;
    }

    /**
     * Only stored here; rows take the new offset as getView binds them.
     */
    public final void setScrollX(int x) {
        this.scrollX = x;
    }

    public final int getScrollX() {
        return this.scrollX;
    }

    /**
     * Computed once and then cached. A row source gives 0. A column source gives eleven columns
     * minus the side padding, e.g. 270 × 11 − 0 − 40 = 2930. Otherwise, extraData of length 8
     * gives 270 × 3 minus the side padding. When no branch applies, the -1 is below zero and
     * becomes 0.
     */
    public final int getScrollRange() {
        if (this.scrollRange == -1) {
            if (this.rowDataSource != null) {
                this.scrollRange = 0;
            } else if (this.columnDataSource != null) {
                int count = 11;
                this.scrollRange = (this.columnWidth * count) - this.paddingRight;
                this.scrollRange -= this.paddingLeft;
            } else if (this.extraData != null) {
                int count2 = (this.extraData.length - 4) - 1;
                this.scrollRange = this.columnWidth * count2;
                this.scrollRange -= this.paddingRight;
                this.scrollRange -= this.paddingLeft;
            }
            if (this.scrollRange < 0) {
                this.scrollRange = 0;
            }
        }
        return this.scrollRange;
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        // Selects the source's row and returns the shared source object itself, so a later getItem
        // call or bind moves it to another row.
        if (this.dataSet != null) {
            if (this.rowIndexes != null) {
                if (position >= this.rowIndexes.length) {
                    // Positions past the index map give null, and so does a dataSet with no index
                    // map.
                    return null;
                }
                this.dataSet.select(this.rowIndexes[position]);
                return this.dataSet;
            }
        } else if (this.rowDataSource != null) {
            this.rowDataSource.setRowIndex(position);
            return this.rowDataSource;
        } else if (this.columnDataSource != null) {
            this.columnDataSource.setRowIndex(position);
            return this.columnDataSource;
        }
        return null;
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        // The count comes from the value that was set, not from the source's size.
        return this.rowCount;
    }

    public final void setRowCount(int rowCount) {
        // A rows list overrides the given count. A count of 0 drops the row and column sources but
        // keeps dataSet.
        if (this.rows != null) {
            rowCount = this.rows.size();
        }
        if (rowCount == 0) {
            this.rowDataSource = null;
            this.columnDataSource = null;
        }
        this.rowCount = rowCount;
    }

    public final void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    private CellSpec[] fetchCells(int i) {
        if (this.rows != null && this.rows.size() != 0) {
            return QuoteCellBuilder.buildListCells(this.rows, i);
        }
        if (this.dataSet != null) {
            // Locking the dataSet stops other code that synchronizes on it from moving the
            // selected row between select and the cell build.
            synchronized (this.dataSet) {
                this.dataSet.select(i);
                return QuoteCellBuilder.buildRowCells(this.dataSet, this.extraData);
            }
        } else if (this.rowDataSource != null) {
            this.rowDataSource.setRowIndex(i);
            return QuoteCellBuilder.buildIndexCells(this.rowDataSource);
        } else if (this.columnDataSource != null) {
            this.columnDataSource.setRowIndex(i);
            return QuoteCellBuilder.buildStockCells(this.columnDataSource);
        } else {
            return null;
        }
    }

    public final void resetPadding(int leftPadding) {
        // Only the left padding survives; rows pick it up on their next pass through buildRow.
        this.paddingTop = 0;
        this.paddingBottom = 0;
        this.paddingLeft = leftPadding;
        this.paddingRight = 0;
    }

    public final ResponseMessage getDataSet() {
        return this.dataSet;
    }

    public final void applyFilter(MainPushReport report) {
        // Needs dataSet to be set. For each row, if report.load accepts the row's key, the pushed
        // values are copied into that row through QuoteCellBuilder.
        for (int i = 0; i < this.rowCount; i++) {
            this.dataSet.select(i);
            if (report.load(this.dataSet.getKey())) {
                QuoteCellBuilder.fillQuoteFields(this.dataSet, report, this.extraData);
            }
        }
    }

    public final void setDividerWidth(int w) {
        this.dividerWidth = w;
        if (this.cellParams != null) {
            // Each call narrows the widths by a quarter of the divider width plus one, e.g. a
            // divider of 8 takes off 3 px, and a second call narrows them again.
            this.cellParams.width -= (this.dividerWidth / 4) + 1;
        }
        if (this.cellParams != null) {
            this.wrapParams.width -= (this.dividerWidth / 4) + 1;
        }
        // The trailing width changes only if a row has already been built.
        if (this.trailingParams != null) {
            this.trailingParams.width -= (this.dividerWidth / 4) + 1;
        }
    }

    public final ArrayList<Identifier> getRows() {
        return this.rows;
    }
}
