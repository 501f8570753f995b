/*
 * Binds each holding record to a trade_hold_money_item row: money type label, daily and floating
 * profit coloured by sign, and several balance figures with adaptive text size. One adapter-wide
 * detailVisible flag decides whether the detail block shows on every row. HoldDetailToggleListener
 * flips that flag from any row's checkbox and then refreshes the list. Each row's button opens
 * config key 1-21-6 or 1-21-7, depending on which config entries exist for the current account
 * type, or is hidden when neither exists. The info icon on every row uses one shared listener that
 * opens a tip dialog, built on first use and then reused.
 */
package com.wellebex.winner.trade.bus.stock;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.ListBaseAdapter;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.data.product.ConfigValue;
import com.wellebex.winner.tools.NumberFormatUtil;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.model.HoldingRecord;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;

public final class HoldMoneyAdapter extends ListBaseAdapter {

    /**
     * detailVisible starts true, so rows show their detail block until a checkbox turns it off.
     * The tip icon listener is built once here and shared by every row.
     */
    public HoldMoneyAdapter(Context context) {
        super(context);
        detailVisible = true;
        noOpListener = new NoOpClickListener(this);
        tipLogoListener = new TipLogoClickListener(this);
        // The tip dialog, the no_data text and the button listeners' navigation use pageContext,
        // while inflation and getProfitColor use the base class context.
        pageContext = context;
    }

    /**
     * When there is no current account, the row is bound with the "general" config values.
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // New rows are inflated without a parent. A recycled row keeps its earlier state, and each
        // setter below overwrites only its own part.
        if (convertView == null)
            view = LayoutInflater.from(context).inflate(R.layout.trade_hold_money_item, null);
        else
            view = convertView;
        RelativeLayout show_lyt = (RelativeLayout) view.findViewById(R.id.show_title);
        ImageView tip_logo = (ImageView) view.findViewById(R.id.tip_logo);
        // Every row gets the same listener instance, which checks the view id rather than the row.
        tip_logo.setOnClickListener(tipLogoListener);
        LinearLayout moreData = (LinearLayout) view.findViewById(R.id.more_data);
        TextView yinkui_value = (TextView) view.findViewById(R.id.yinkui_value);
        CheckBox trade_check = (CheckBox) view.findViewById(R.id.trade_checkbox);
        // A fresh toggle listener is attached on every bind, pointing at this view's detail
        // layout. The checked state is not set here; only the background and the detail visibility
        // follow detailVisible.
        trade_check.setOnCheckedChangeListener(
                new HoldDetailToggleListener(this, moreData)
        );
        if (detailVisible) {
            moreData.setVisibility(View.VISIBLE);
            trade_check.setBackgroundResource(R.drawable.trade_open);
        } else {
            moreData.setVisibility(View.GONE);
            trade_check.setBackgroundResource(R.drawable.trade_show);
        }
        Button yz_button = (Button) view.findViewById(R.id.yinzheng_btn);
        // The config group is general unless a current account exists and is a margin account, in
        // which case it is margin.
        String priTradePageContent = "general";
        AccountInfo currentAccount = WinnerApplication.getInstance().getConnectionManager().getCurrentAccount();
        if (currentAccount != null && currentAccount.isMarginAccount())
            priTradePageContent = "margin";
        // Only whether each lookup returns null is used; the returned values are never read.
        ArrayList<ConfigValue> value = WinnerApplication.getInstance().getConfigManager().getConfigValues(priTradePageContent, "1-21-6", null);
        View.OnClickListener onClickListener;
        boolean flag1;
        boolean flag2;
        if (value != null)
            flag1 = true;
        else
            flag1 = false;
        if (WinnerApplication.getInstance().getConfigManager().getConfigValues(priTradePageContent, "1-21-7", null) == null)
            flag2 = false;
        else
            flag2 = true;
        // This condition is true exactly when flag1 is, so 1-21-6 wins whenever it exists. Both
        // present, or only 1-21-6, gives YinzhengTipStatListener. Only 1-21-7 gives
        // YinzhengNoticeStatListener, and neither hides the button.
        if (flag1 || flag1 && flag2) {
            onClickListener = new YinzhengTipStatListener(this);
            yz_button.setOnClickListener(onClickListener);
        } else {
            if (!flag2) {
                yz_button.setVisibility(View.GONE);
            } else {
                onClickListener = new YinzhengNoticeStatListener(this);
                yz_button.setOnClickListener(onClickListener);
            }
        }
        TextView dailyProfitValue = (TextView) view.findViewById(R.id.hold_value_1);
        TextView marketValue = (TextView) view.findViewById(R.id.hold_value_3);
        TextView costValue = (TextView) view.findViewById(R.id.hold_value_4);
        TextView costPrice = (TextView) view.findViewById(R.id.hold_value_5);
        TextView profitLoss = (TextView) view.findViewById(R.id.hold_value_6);
        TextView availableAmount = (TextView) view.findViewById(R.id.hold_value_7);
        TextView frozenAmount = (TextView) view.findViewById(R.id.hold_value_8);
        // The item at position must be a HoldingRecord, or the cast throws ClassCastException.
        HoldingRecord holdingRecord = (HoldingRecord) getItem(position);
        // This boolean preference alone decides whether the show_title block appears on each row.
        boolean flag3 = WinnerApplication.getInstance().getPreferences().getBoolean("today_profit_loss_value_visibility");
        StringBuffer currencyDescription = new StringBuffer();
        // Codes and ISO names are both accepted: 0 or CNY, 1 or USD, and 2 or HKD map to fixed
        // display names. Any other value, such as 3, is shown unchanged, and a null type is
        // appended by StringBuffer as the text null.
        String currencyName = holdingRecord.getMoneyType();
        if (currencyName != null)
            if (currencyName.equals("0") || currencyName.equals("CNY"))
                currencyName = "\u4EBA\u6C11\u5E01";
            else
            if (currencyName.equals("1") || currencyName.equals("USD"))
                currencyName = "\u7F8E\u5143";
            else
            if (currencyName.equals("2") || currencyName.equals("HKD"))
                currencyName = "\u6E2F\u5E01";
        yinkui_value.setText(currencyDescription.append(currencyName));
        yinkui_value.setVisibility(View.VISIBLE);
        if (flag3)
            show_lyt.setVisibility(View.VISIBLE);
        else
            show_lyt.setVisibility(View.GONE);
        // Float.MAX_VALUE marks a missing daily profit. In that case the field shows no_data in
        // main_textcolor.
        if (holdingRecord.getTodayProfit() != 3.40282347E+38F) {
            dailyProfitValue.setText(NumberFormatUtil.formatDecimal(holdingRecord.getTodayProfit()));
            dailyProfitValue.setTextColor(getProfitColor(holdingRecord.getTodayProfit()));
        } else {
            dailyProfitValue.setText(pageContext.getResources().getString(R.string.no_data));
            dailyProfitValue.setTextColor(getProfitColor(0.0D));
        }
        // Each view shows the getter on its line, and the view names do not match them all. For
        // example, costValue shows the total asset, costPrice the current balance and frozenAmount
        // the fetch balance.
        marketValue.setText(NumberFormatUtil.formatDecimal(holdingRecord.getTotalMarketValue()));
        costValue.setText(NumberFormatUtil.formatDecimal(holdingRecord.getTotalAsset()));
        costPrice.setText(NumberFormatUtil.formatDecimal(holdingRecord.getCurrentBalance()));
        profitLoss.setText(NumberFormatUtil.formatDecimal(holdingRecord.getFloatProfit()));
        profitLoss.setTextColor(getProfitColor(holdingRecord.getFloatProfit()));
        availableAmount.setText(NumberFormatUtil.formatDecimal(holdingRecord.getAvailableBalance()));
        frozenAmount.setText(NumberFormatUtil.formatDecimal(holdingRecord.getFetchBalance()));
        // adaptTextSize picks the size from 14 and 12 for the same formatted text
        // that is displayed.
        marketValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, StringUtils.adaptTextSize(14, 12, NumberFormatUtil.formatDecimal(holdingRecord.getTotalMarketValue())));
        costValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, StringUtils.adaptTextSize(14, 12, NumberFormatUtil.formatDecimal(holdingRecord.getTotalAsset())));
        costPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, StringUtils.adaptTextSize(14, 12, NumberFormatUtil.formatDecimal(holdingRecord.getCurrentBalance())));
        profitLoss.setTextSize(TypedValue.COMPLEX_UNIT_SP, StringUtils.adaptTextSize(14, 12, NumberFormatUtil.formatDecimal(holdingRecord.getFloatProfit())));
        availableAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, StringUtils.adaptTextSize(14, 12, NumberFormatUtil.formatDecimal(holdingRecord.getAvailableBalance())));
        frozenAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, StringUtils.adaptTextSize(14, 12, NumberFormatUtil.formatDecimal(holdingRecord.getFetchBalance())));
        String currency = holdingRecord.getMoneyType();
        // For USD and HKD, the float and daily profit texts are replaced with no_data after
        // formatting. The colours and text sizes already set from the numbers stay as they were.
        if (currency != null && (currency.equals("1") || currency.equals("USD") || currency.equals("2") || currency.equals("HKD"))) {
            profitLoss.setText(pageContext.getResources().getString(R.string.no_data));
            dailyProfitValue.setText(pageContext.getResources().getString(R.string.no_data));
        }
        return view;
    }

    /**
     * Maps the sign of a value to a colour: 5.2 gives stock_up_color, -0.8 gives stock_down_color,
     * and 0.0 or NaN fail both tests and give main_textcolor.
     */
    private int getProfitColor(double val) {
        int colId = R.color.main_textcolor;
        if (val > 0.0D)
            colId = R.color.stock_up_color;
        else
        if (val < 0.0D)
            colId = R.color.stock_down_color;
        return context.getResources().getColor(colId);
    }

    public final void showTipDialog() {
        // The dialog is built only on the first call, and later calls just show the same instance
        // again.
        if (tipDialog == null) {
            LayoutInflater inflater = LayoutInflater.from(pageContext);
            View view = inflater.inflate(R.layout.tip_layout, null);
            Button tip_close_btn = (Button) view.findViewById(R.id.tip_close_btn);
            tipDialog = new Dialog(pageContext, R.style.FullScreenDialog);
            // Besides the close button, touching outside or pressing back also closes it.
            tipDialog.setCanceledOnTouchOutside(true);
            tipDialog.setCancelable(true);
            // Content is added with WRAP_CONTENT on both axes inside the FullScreenDialog style.
            android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tipDialog.addContentView(view, params);
            tip_close_btn.setOnClickListener(new TipDialogCloseListener(this));
        }
        tipDialog.show();
    }

    /**
     * This one flag is shared by all rows and is written by HoldDetailToggleListener from the same
     * package.
     */
    boolean detailVisible;
    Context pageContext;
    private View.OnClickListener noOpListener;
    /**
     * Null until showTipDialog first runs; TipDialogCloseListener reads it only after that.
     */
    Dialog tipDialog;
    View.OnClickListener tipLogoListener;
}
