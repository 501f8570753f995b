/*
 * Handles taps on rows of the general query list. A sub-item tap moves the current record to that
 * row and opens the contract-cancel confirmation. A plain tap fills the shared detail dialog with
 * that row and shows it. Rows come from the controller's current response in local mode, and from
 * the activity's last result set otherwise.
 */
package com.wellebex.winner.trade;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.items.DetailWindowDialog;
import com.wellebex.winner.trade.query.TradeQueryController;
import com.wellebex.winner.trade.views.listview.ListItemClickListener;

final class ItemActionListener implements ListItemClickListener {
    final HsTradeGeneralQueryActivity activity;

    ItemActionListener(HsTradeGeneralQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubItemClick(int position, int flag) {
        MultiRecordResponse data = null;
        if (activity.isLocalQuery) {
            if (activity.queryHandler instanceof TradeQueryController) {
                data = ((TradeQueryController)activity. queryHandler).getCurrent();
                // With no loaded response yet, the tap is ignored.
                if (data == null) {
                    return;
                }
                // Setting the row index selects the record whose fund_code and fund_company the
                // confirm button later sends.
                data.setRowIndex(position);
            }
        } else {
            data = (MultiRecordResponse) activity.resultSet;
            data.setRowIndex(position);
        }
        HsTradeGeneralQueryActivity.showContractCancelDialog(activity, data);

    }

    @Override
    public final void onItemClick(int position) {
        // The dialog is created on first tap and kept on the activity, so later taps reuse it and
        // its title is reset each time.
        if (activity.detailDialog == null) {
            activity.detailDialog = new DetailWindowDialog(activity);
        }
        activity.detailDialog.setTitleText("详情");
        if (activity.isLocalQuery) {
            if (activity.queryHandler instanceof TradeQueryController) {
                MultiRecordResponse data = ((TradeQueryController)activity. queryHandler).getCurrent();
                if (data == null) {
                    return;
                }
                activity.detailDialog.showDetailData(data, position);
            }
        } else {
            if ("1-21-17-13".equals(activity.getActivityId())) {
                int count = activity.resultSet.getRowCount();
                for (int i = count - 1; i >= 0; i--) {
                    activity.resultSet.setRowIndex(i);
                    if (!"143".equals(activity.resultSet
                            .getString("business_flag"))) {
                        activity.resultSet.isNullAt(i);
                        activity.resultSet.rewind();
                    }
                }
            }
            activity.detailDialog.showDetailData(
                    (MultiRecordResponse) activity.resultSet, position);

        }
        if (activity.getActivityId() != null
                && activity.getActivityId().equals("1-21-24-2-3")) {
            // For this activity id the dialog's button is hidden only when the preference equals
            // "1", and shown otherwise.
            if (WinnerApplication2.getInstance().getPreferences()
                    .getValue("option_hold_detail_pingcang").equals("1")) {
                activity.detailDialog.hideButton(true);
            } else {
                activity.detailDialog.hideButton(false);
            }

        }
        activity.detailDialog.show();
    }

}
