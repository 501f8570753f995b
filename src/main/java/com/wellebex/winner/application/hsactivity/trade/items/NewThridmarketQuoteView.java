/*
 * A row view for third-market quote records with one action button. bindButton reads the row's
 * trans_type, sets a title for fixed-price buy or sell rows, and hides the button for other rows.
 * getColorFor chooses a color from bs_name, then entrust_bs_name, then trans_type, and bindExtra
 * stores row 0's color as defaultColor. normalizeTransType maps both the codes and their Chinese
 * labels to "6B" or "6S", so either form in the data is handled the same way.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.tools.StockColors;

public class NewThridmarketQuoteView extends SixTradeButtonView {

    public NewThridmarketQuoteView(Context context) {
        super(context);
    }

    @Override
    protected final void bindExtra(MultiRecordResponse response) {
        super.bindExtra(response);
        // The default color comes from row 0 of the response and is set after the base bindExtra
        // has run.
        defaultColor = getColorFor(response, 0);
    }

    @Override
    protected final boolean canShowButton(RequestPacket data) {
        // A missing or empty trans_type means no button. Otherwise only the two fixed-price types
        // show one.
        String transType = data.getString("trans_type");
        if (!TextUtils.isEmpty(transType)) {
            if ("6B".equals(normalizeTransType(transType)) || "6S".equals(normalizeTransType(transType))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void bindButton(RequestPacket data, int index, String title, View.OnClickListener listener) {

        // The row index is set first so that getString reads this row's trans_type.
        data.setRowIndex(index);
        String transType = data.getString("trans_type");

        // A 6B row gets the title 定卖 and a 6S row gets 定买. Any other type keeps the title passed
        // in, though canShowButton then hides the button.
        if ("6B".equals(NewThridmarketTradeView.normalizeTransType(transType))) {
            title = "定卖";
        } else if ("6S".equals(NewThridmarketTradeView.normalizeTransType(transType))) {
            title = "定买";
        }

        if (canShowButton(data)) {
            button.setText(title);
            button.setTag(index);
            button.setOnClickListener(listener);

            // The button's parent gets the same tag and listener, so a tap anywhere in its
            // container acts like a tap on the button.
            LinearLayout layout = (LinearLayout) button.getParent();
            layout.setTag(index);
            layout.setOnClickListener(listener);
            // Only a disabled button is re-enabled and shown again; an enabled button is left as
            // it is.
            if (!button.isEnabled()) {
                button.setEnabled(true);
                button.setVisibility(View.VISIBLE);
            }
        } else {
            button.setEnabled(false);
            button.setVisibility(View.GONE);
        }
        // Base binding runs last, after the button's state is settled.
        super.bindData(data, index);
    }

    @Override
    public final int getColorFor(MultiRecordResponse data, int index) {
        // Precedence: a non-empty bs_name decides first ("1" or 买 gives muted gray, "2" or 卖 gives
        // dark blue). Only an empty bs_name falls back to entrust_bs_name (买入 or 卖出). If neither
        // decides, trans_type is used. For example, bs_name "3" is non-empty but unmatched, so
        // entrust_bs_name is skipped and trans_type decides.
        String bsCode = data.getString("bs_name");
        if (bsCode.length() != 0) {
            if ("1".equals(bsCode) || "买".equals(bsCode)) {
                return StockColors.colorMutedGray;
            } else if ("2".equals(bsCode) || "卖".equals(bsCode)) {
                return StockColors.colorDarkBlue;
            }
        } else {
            bsCode = data.getString("entrust_bs_name");
            if (bsCode.length() != 0) {
                if ("买入".equals(bsCode)) {
                    return StockColors.colorMutedGray;
                } else if ("卖出".equals(bsCode)) {
                    return StockColors.colorDarkBlue;
                }
            }
        }
        String transType = data.getString("trans_type");
        if ("6B".equals(normalizeTransType(transType))) {
            return StockColors.colorMutedGray;
        } else if ("6S".equals(normalizeTransType(transType))) {
            return StockColors.colorDarkBlue;
        } else if (TextUtils.isEmpty(transType)) {
            button.setVisibility(View.GONE);
            button.setEnabled(false);
        } else if (button.isEnabled()) {
            button.setVisibility(View.VISIBLE);
            button.setEnabled(true);
        }
        return StockColors.colorOpaqueBlack;
    }

    /**
     * Any other value maps to the empty string. canShowButton and getColorFor use this private
     * copy, while bindButton calls the public one in NewThridmarketTradeView.
     */
    private static String normalizeTransType(String transType) {
        if (transType.equals("6B") || transType.equals("定价买")) {
            return "6B";
        }
        if (transType.equals("6S") || transType.equals("定价卖")) {
            return "6S";
        }
        return "";
    }
}
