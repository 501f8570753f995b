/*
 * Inflates product_calendar_list_child_view and offers five setters. Each writes one text view and
 * skips blank values, so an empty string leaves the previous text in place.
 */
package com.wellebex.winner.application.hsactivity.productstore.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.tools.StringUtils;

public class CalendarListItemView extends BaseListItemView {
    /**
     * Fields map to ids as follows: line2Left holds name, line3Left code, line3Right line2_t1,
     * nameView line2_t2, codeView line3_t1 and line2Right line3_t2. The setters below write
     * through these fields.
     */
    private TextView line2Left, line3Left, line3Right, nameView, codeView, line2Right;

    public CalendarListItemView(Context context) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.product_calendar_list_child_view, this, true);

        line2Left = (TextView) findViewById(R.id.name);
        line3Left = (TextView) findViewById(R.id.code);
        line3Right = (TextView) findViewById(R.id.line2_t1);
        nameView = (TextView) findViewById(R.id.line2_t2);
        codeView = (TextView) findViewById(R.id.line3_t1);
        line2Right = (TextView) findViewById(R.id.line3_t2);

    }

    public final void setLine2Left(String value) {
        if (!StringUtils.isBlank(value)) {
            line3Right.setText(value);
        }
    }

    public final void setLine3Left(String value) {
        if (!StringUtils.isBlank(value)) {
            codeView.setText(value);
        }
    }

    public final void setLine3Right(String value) {
        if (!StringUtils.isBlank(value)) {
            line2Right.setText(value);
        }
    }

    /**
     * setName writes the widget with id name, and setCode the one with id code.
     */
    public final void setName(String value) {
        if (!StringUtils.isBlank(value)) {
            line2Left.setText(value);
        }
    }

    public final void setCode(String value) {
        if (!StringUtils.isBlank(value)) {
            line3Left.setText(value);
        }
    }

}
