/*
 * Builds a single list row holding a table of market shortcut buttons drawn from the shared
 * SecurityInfoTable singleton. getView walks each IndexSection whose header code is in the
 * accepted range, looks up its detail items, and places one button per usable item into rows of
 * three. It then pads the final row with blank cells. All buttons share one click listener that
 * opens a market page from the button's text and id, so the id carries the item's market value. A
 * recycled view is returned unchanged, so the table is built only when no view is passed in.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.index.block.IndexSection;
import com.wellebex.stockwinner.sczq.R;

import java.util.List;

public final class FunctionButtonAdapter extends BaseAdapter {
    /**
     * One listener instance is shared by every button, and it reads the context back through this
     * adapter.
     */
    private View.OnClickListener clickListener = new FunctionButtonClickListener(this);
    /**
     * Package-visible so FunctionButtonClickListener can pass it to the navigator.
     */
    Context context;

    public FunctionButtonAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getCount() {
        // The whole table is one item, so the list always shows exactly one row.
        return 1;
    }

    @Override
    public final Object getItem(int i) {
        // No per-row data object is exposed; the content comes from SecurityInfoTable inside
        // getView.
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2;
        TableLayout tableLayout = new TableLayout(this.context);
        tableLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        List<IndexSection> valuesList = SecurityInfoTable.getInstance().valuesList();
        // Without section data an empty table is returned at once, which skips the focus and
        // padding settings applied at the end.
        if (valuesList == null) {
            return tableLayout;
        } else if (view == null) {
            TableRow view3;
            // i2 counts buttons across all sections and tableRow holds the row being filled, so
            // rows run on across section boundaries instead of restarting for each section.
            int i2 = 0;
            TableRow tableRow = null;
            for (IndexSection indexSection : valuesList) {
                int i3;
                // Only header codes from 16384 up to, but not including, 20224 produce buttons;
                // other sections leave the counter and the open row untouched.
                if (indexSection.header.code < 16384 || indexSection.header.code >= 20224) {
                    i3 = i2;
                    view3 = tableRow;
                } else {
                    // The mask keeps the high byte of the code and clears the low 8 bits, e.g.
                    // 16645 & 65280 = 16640, so codes that share a high byte look up the same
                    // details.
                    IndexItem[] details = SecurityInfoTable.getInstance().getDetails(indexSection.header.code & 65280);
                    if (details == null) {
                        i3 = i2;
                        view3 = tableRow;
                    } else {
                        TableRow view4 = tableRow;
                        i3 = i2;
                        for (IndexItem indexItem : details) {
                            // Skips null items and items without a name; an item whose name is
                            // empty is still kept when its sign is non-zero.
                            if (!(indexItem == null || indexItem.name == null || (indexItem.sign == 0 && indexItem.name.length() <= 0))) {
                                Button button = new Button(this.context);
                                button.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                                button.setPadding(0, 2, 0, 2);
                                button.setBackgroundResource(R.drawable.home_info_bg);
                                button.setGravity(Gravity.CENTER);
                                button.setText(indexItem.name.trim());
                                // The id stores the item's market value; the click listener
                                // ignores id 0 and passes any other id on as the market.
                                button.setId(indexItem.market);
                                button.setTextColor(Color.BLACK);
                                button.setTextSize(18.0f);
                                button.setOnClickListener(this.clickListener);
                                // three buttons per row
                                if (i3 % 3 == 0) {
                                    // A finished row is added to the table only when the next one
                                    // starts, so the last open row must be added after the loop.
                                    if (view4 != null) {
                                        tableLayout.addView(view4);
                                    }
                                    view4 = new TableRow(this.context);
                                    view4.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
                                }
                                view4.addView(button);
                                i3++;
                            }
                        }
                        view3 = view4;
                    }
                }
                int i4 = i3;
                tableRow = view3;
                i2 = i4;
            }
            // tableRow stays null when no button was made, and the table is then returned empty.
            if (tableRow != null) {
                // pad the last row with empty cells
                if (i2 % 3 != 0) {
                    // Example: seven buttons give 7 % 3 = 1, so blank views fill cells 1 and 2,
                    // and the three weighted columns keep equal widths.
                    for (int i5 = i2 % 3; i5 < 3; i5++) {
                        TextView textView = new TextView(this.context);
                        textView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 1.0f));
                        textView.setBackgroundDrawable(null);
                        tableRow.addView(textView);
                    }
                }
                tableLayout.addView(tableRow);
            }
            view2 = tableLayout;
        } else {
            view2 = view;
        }
        view2.setFocusable(false);
        view2.setPadding(0, 5, 0, 0);
        return view2;
    }
}
