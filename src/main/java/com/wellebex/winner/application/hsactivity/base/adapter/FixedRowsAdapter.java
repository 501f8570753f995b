/*
 * Shows a table where only the inclusive row range from startRow to endRow carries real data.
 * Every other position gets a placeholder row whose fixed cells read "--" and whose scrolling
 * cells come from a blank cell spec. In-range positions go to the superclass view builder with the
 * position shifted down by startRow, so the superclass sees startRow as row 0. The range is set
 * through initRowIndexes and getRowCells; while both keep their default 0, only position 0 is
 * delegated.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.tools.QuoteCellBuilder;

/**
 *  指定行数的表数据行
 *
 */
public final class FixedRowsAdapter extends StockTableAdapter {

    /**
     * 起始行
     */
    protected int startRow = 0;

    /**
     * 结束行
     */
    protected int endRow = 0;

    /**
     * 缓存视图
     */
    private View cachedView;

    /**
     * 构造函数
     * 
     * @param context
     * @param extraData
     * @param maxCellLen
     */
    public FixedRowsAdapter(final Context context, final byte[] extraData,
        final int maxCellLen) {
        super(context, extraData, maxCellLen);
    }

    @Override
    public final View getView(final int position, final View convertView,
        final ViewGroup parent) {

        // Worked example: with startRow 5 and endRow 9, positions 3 and 10 get placeholders, while
        // position 7 becomes superclass row 2.
        if (position < this.startRow || position > this.endRow) {
            // With nothing to recycle, a new blank view is built for this placeholder
            // position.
            if (convertView == null) {
                {
                    // The blank cell count comes from the first source that is set, in this order:
                    // pricePrecision when rowDataSource is non-null, else gridSize when
                    // columnDataSource is non-null, else the length of extraData.
                    CellSpec[] rowSpec = QuoteCellBuilder
                        .buildBlankCells(rowDataSource != null ? QuoteCellBuilder.pricePrecision
                            : columnDataSource != null ? QuoteCellBuilder.gridSize
                                : extraData.length);
                    // A null convertView is passed, so buildRow creates a new row shaped by the
                    // blank spec.
                    View blankRowView = buildRow(convertView, rowSpec);

                    // The row's first child is taken as the fixed column and its second as the
                    // scrolling part, and both are stored in the inherited container fields.
                    LinearLayout outerLayout = (LinearLayout) blankRowView;
                    fixedContainer = (LinearLayout) outerLayout
                        .getChildAt(0);
                    scrollContainer = (LinearLayout) outerLayout
                        .getChildAt(1);

                    // Every fixed cell is set to "--" whatever the spec says, so all of these
                    // children must be TextViews for the cast to hold.
                    for (int i = 0; i < fixedContainer.getChildCount(); ++i) {
                        ((TextView) fixedContainer.getChildAt(i))
                            .setText("--");
                    }

                    // Scroll child k takes spec entry k+2, so the first two spec entries are never
                    // copied into the scrolling part. A child that is not a TextView is treated as
                    // a nested layout whose TextViews take the entry's subCells one by one.
                    for (int i = 2; i < rowSpec.length; ++i) {
                        if (scrollContainer
                            .getChildAt(i - 2) instanceof TextView) {
                            ((TextView) scrollContainer.getChildAt(i - 2))
                                .setText(rowSpec[i].text);
                            ((TextView) scrollContainer.getChildAt(i - 2))
                                .setTextSize(rowSpec[i].textSize);
                            ((TextView) scrollContainer.getChildAt(i - 2))
                                .setTextColor(rowSpec[i].textColor);
                        } else if (scrollContainer.getChildCount() != 0) {
                            LinearLayout bearBullLayout = (LinearLayout) scrollContainer
                                .getChildAt(i - 2);
                            for (int j = 0; j < bearBullLayout
                                .getChildCount(); ++j) {
                                ((TextView) bearBullLayout.getChildAt(j))
                                    .setText(rowSpec[i].subCells[j].text);
                                ((TextView) bearBullLayout.getChildAt(j))
                                    .setTextSize(rowSpec[i].subCells[j].textSize);
                                ((TextView) bearBullLayout.getChildAt(j))
                                    .setTextColor(rowSpec[i].subCells[j].textColor);
                            }
                        }
                    }

                    // Tag -1 marks the row as a placeholder rather than a data row.
                    blankRowView.setTag(-1);
                    cachedView = blankRowView;

                }

                return cachedView;
            }

            // A recycled view is refilled in place; here fixed children are type-checked before
            // the cast, and only direct TextView children of the scrolling part are updated.
            if (convertView != null) {
                CellSpec[] rowSpec = QuoteCellBuilder
                    .buildBlankCells(rowDataSource != null ? QuoteCellBuilder.pricePrecision
                        : columnDataSource != null ? QuoteCellBuilder.gridSize
                            : extraData.length);

                LinearLayout outerLayout = (LinearLayout) convertView;
                fixedContainer = (LinearLayout) outerLayout
                    .getChildAt(0);
                scrollContainer = (LinearLayout) outerLayout
                    .getChildAt(1);

                for (int i = 0; i < fixedContainer.getChildCount(); ++i) {
                    View view = fixedContainer.getChildAt(i);
                    if (view instanceof TextView) {
                        ((TextView) view).setText("--");
                    }
                }

                for (int i = 2; i < rowSpec.length; ++i) {
                    if (scrollContainer
                        .getChildAt(i - 2) instanceof TextView) {
                        ((TextView) scrollContainer.getChildAt(i - 2))
                            .setText(rowSpec[i].text);
                        ((TextView) scrollContainer.getChildAt(i - 2))
                            .setTextSize(rowSpec[i].textSize);
                        ((TextView) scrollContainer.getChildAt(i - 2))
                            .setTextColor(rowSpec[i].textColor);
                    }
                }

                convertView.setTag(-1);
                return convertView;
            }
            return convertView;
        }
        // The superclass receives 0 for startRow, 1 for the next position, and so on.
        return super.getView(position - this.startRow, convertView, parent);
    }

    /**
     * 设置起始行
     * 
     * @param startRow
     *            起始行
     */
    public final void initRowIndexes(final int startRow) {
        // Works together with the end bound set through getRowCells, since positions outside
        // either bound never reach the superclass.
        this.startRow = startRow;
    }

    /**
     * 设置结束行
     * 
     * @param endRow
     *            结束行
     */
    public final void getRowCells(final int endRow) {
        // Only assigns the inclusive end bound that getView reads.
        this.endRow = endRow;
    }
}
