/*
 * Fills one product-calendar row. bindView puts the reply packet on the requested row, reads name,
 * code, risk level, status and listing date, converts risk and status through StringUtils, and
 * hands each string to a CalendarListItemView setter. Those setters skip blank strings, so an
 * empty field leaves the text the row view already showed.
 */
package com.wellebex.winner.application.hsactivity.productstore.adapter;

import android.content.Context;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.base.adapter2.ItemListAdapter;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.application.hsactivity.productstore.view.CalendarListItemView;
import com.wellebex.winner.tools.StringUtils;

public final class CalendarListItemBinder extends ItemListAdapter<CalendarListItemView> {
    public CalendarListItemBinder(Context context, Class<CalendarListItemView> cls) {
        super(context, cls);
    }

    @Override
    public void bindView(BaseListItemView view, RequestPacket data, int pos) {
        if (view != null) {
            if (view instanceof CalendarListItemView) {
                // A null packet or a position outside 0..rowCount-1 leaves the view untouched;
                // with 5 rows, pos 5 returns here.
                if (data == null || pos < 0 || pos >= data.getRowCount()) {
                    return;
                }
                // Selects row pos of the packet; every getString below reads after this call and
                // depends on it.
                data.setRowIndex(pos);

                String name = data.getString("prod_abbrname");
                String code = data.getString("prod_code");
                String risk = StringUtils.getRiskLevelText(data.getString("prod_risk_level"));
                String status = StringUtils.getStatusText(data.getString("prod_status"));
                String date = StringUtils.nullToEmpty(data.getString("prod_upper_date"));

                CalendarListItemView calendarView = (CalendarListItemView) view;
                calendarView.setName(name);
                calendarView.setCode(code);
                // The risk text gets the suffix 风险 through appendText before it is shown.
                calendarView.setLine2Left(StringUtils.appendText(risk, "", "风险"));
                calendarView.setLine3Left(status);
                calendarView.setLine3Right(date);
            }
        }
    }
}
