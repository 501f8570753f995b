/*
 * Splits the data into three risk groups, each preceded by a non-selectable title row. It counts
 * rows per risk_type and maps list positions to data rows using those counts. onDataChanged, run
 * by the inherited data setters, recomputes the counts; getView then shows a title or delegates to
 * the inherited row binding with an offset of one, two or three. The data rows must already be
 * ordered low, mid, high, because the offset depends only on the position.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.items.DataSetTableView;

/**
 * 风险类adapter
 * 
 */
public final class RiskGroupAdapter<T extends DataSetTableView>
    extends
    SelectableDataAdapter {
    /**
     * 低于平仓线的数量
     */
    public int lowCount = 0;

    /**
     * 低于预警线的数量
     */
    public int midCount = 0;

    /**
     * 高于预警线的数量
     */
    public int highCount = 0;

    /**
     * 构造函数
     * 
     * @param context
     * @param viewClass
     */
    public RiskGroupAdapter(final Context context, final Class viewClass) {
        super(context, viewClass);
    }

    @Override
    public final int getCount() {
        // Three title rows are added to the data rows.
        return this.dataSet.getRowCount() + 3;
    }

    @Override
    public final void onDataChanged() {
        this.lowCount = 0;
        this.midCount = 0;
        this.highCount = 0;
        if (this.dataSet == null) {
            return;
        }
        for (int i = 0; i < this.dataSet.getRowCount(); i++) {
            String riskType = this.dataSet.getString("risk_type");
            if (!riskType.equals("0") && !riskType.equals("1")) {
                riskType.equals("0H");
            }
        }
        //计算个数
        for (int i = 0; i < this.dataSet.getRowCount(); i++) {
            this.dataSet.setRowIndex(i);
            String riskType = this.dataSet.getString("risk_type");
            // Values other than "0" and "1" are counted with "0H".
            if (riskType.equals("0")) {
                this.lowCount += 1;
            } else if (riskType.equals("1")) {
                this.midCount += 1;
            } else {
                this.highCount += 1;
            }

        }
    }

    @Override
    public final View getView(final int position, final View convertView,
        final ViewGroup parent) {

        // Example with lowCount 2, midCount 1 and highCount 3: position 0 is a title, 1-2 bind
        // rows 0-1, 3 is a title, 4 binds row 2, 5 is a title, and 6-8 bind rows 3-5.
        if (getItemViewType(position) == 0) {
            String title = "";
            int color = -12237499;
            if (position == 0) {
                title = "低于平仓线的协议书";
                color = -898729;
            } else if (position == this.lowCount + 1) {
                title = "低于预警线的协议书";
                color = -16776961;
            } else if (position == this.lowCount + this.midCount + 2) {
                title = "高于预警线的协议书";
            }

            // Titles are built fresh each time and never reuse convertView.
            TextView categoryTitle = new TextView(context);
            categoryTitle.setText(title);
            categoryTitle.setTextColor(color);

            return categoryTitle;
        } else if (position < this.lowCount + 1) {
            return super.getView(position - 1, convertView, parent);
        } else if (position < this.lowCount + this.midCount + 2) {
            return super.getView(position - 2, convertView, parent);
        } else if (position < this.lowCount + this.midCount + this.highCount + 3) {
            return super.getView(position - 3, convertView, parent);
        }
        return super.getView(position, convertView, parent);

    }

    @Override
    public final int getItemViewType(final int position) {
        // Title positions are 0, lowCount+1 and lowCount+midCount+2; every other position is type
        // 1.
        return position != 0 && this.lowCount + 1 != position
            && this.lowCount + this.midCount + 2 != position ? 1 : 0;
    }

    @Override
    public final boolean isEnabled(final int position) {
        // Title rows cannot be clicked or selected.
        return getItemViewType(position) == 0 ? false : true;
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

}
