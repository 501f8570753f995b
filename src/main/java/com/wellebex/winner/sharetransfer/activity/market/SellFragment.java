/*
 * Sell-side MarketEntrustFragment. It relabels the available-amount and submit views and sets the
 * price input as a minimum sell price. It derives ratio quantities from the available count and
 * confirms an order in a dialog before passing it to the presenter. Most view callbacks defer to
 * the parent; showStockInfo also calls refreshBuyInfo, which asks the presenter for the new
 * stock's volume.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.model.EntrustProp;
import com.wellebex.winner.model.ShareholderAccount;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.views.widget.NumberType;
import com.wellebex.winner.views.widget.PositionRatio;

import java.math.BigDecimal;
import java.util.List;

public final class SellFragment extends MarketEntrustFragment {


    @Override
    public final void attachController(SellController controller) {
        super.attachController(controller);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }


    @Override
    protected final void initEvents() {
        // Writes the sell wording into the available-amount label, then runs the parent's event
        // setup.
        enableLabelView.setText("可卖");
        super.initEvents();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void showHoldings(List<ShareholderAccount> list) {
        super.showHoldings(list);
    }

    @Override
    public final void showOrders(List<EntrustProp> list) {
        super.showOrders(list);
    }

    @Override
    public final void showAccountInfo(MultiRecordResponse result) {
        super.showAccountInfo(result);
    }

    @Override
    public final void showPositions(List<StockInfo> list) {
        super.showPositions(list);
    }

    @Override
    public final void showStockInfo(StockInfo sCode) {
        super.showStockInfo(sCode);
        // Re-requests the volume so the available amount follows the stock just shown.
        refreshBuyInfo();
    }

    @Override
    public final void showPriceRange(String upperPrice, String lowerPrice) {
        super.showPriceRange(upperPrice, lowerPrice);
    }

    @Override
    public final void showPriceWithColor(String price, String format, int i2) {
        super.showPriceWithColor(price, format, i2);
    }

    @Override
    public final void showLabelValue(String label, String value) {
        super.showLabelValue(label, value);
    }

    @Override
    public final void showQuote(Holding mStockInfo, QuoteStatistics quoteInfo) {
        super.showQuote(mStockInfo, quoteInfo);
    }

    @Override
    public final void showVolume(String volume) {
        super.showVolume(volume);
    }

    @Override
    public final void showOrderResult(boolean succ, String msg) {
        super.showOrderResult(succ, msg);
    }

    @Override
    public final void submitOrder() {

        // Starts empty, so a missing selection or any exception from getSelectedAccount ends at
        // the empty check below instead of propagating.
        String shareholderAccount = "";
        try {
            shareholderAccount = accountSpinner.getSelectedAccount().getAccount();
        } catch (Exception ignored) {

        }

        // Without an account, only a toast is shown and no dialog opens.
        if (TextUtils.isEmpty(shareholderAccount)) {
            StringUtils.toast("股东账号不能为空！");
            return;
        }

        // These values are captured now; edits made while the dialog is open do not change what
        // the confirm listener sends.
        String quantity = amountEdit.getText();
        String stockCode = codeEdit.getCode();
        String stockName = codeEdit.getName();
        String str3 = priceProtectEdit.getText();
        String exchangeType = codeEdit.getStock().getExchangeType();
        String entrustType = entrustPropSpinner.getSelectedProp().getCode();

        // The message lists account, code, name, entrust method, protection price, quantity and
        // direction, then a blank line and the confirmation question.
        String msg = "股东账户：" + accountSpinner.getSelectedAccount().getDisplayName();
        msg += ("\n证券代码：" + stockCode);
        msg += ("\n证券名称：" + stockName);
        msg += ("\n委托方式：" + entrustPropSpinner.getSelectedProp().getName());
        msg += ("\n保护限价：" + str3);
        msg += ("\n委托数量：" + quantity);
        msg += ("\n委托方向：" + "卖出");
        msg += "\n";
        msg += "\n" + "确定要发出该委托吗?";
        DialogInterface.OnClickListener dismissListener = new DismissClickListener(this);
        DialogInterface.OnClickListener confirmListener = new ConfirmSellClickListener(this, exchangeType, shareholderAccount, stockCode, quantity, str3, entrustType);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.tradeconfirm_dialog_title);
        builder.setIcon(android.R.drawable.ic_menu_agenda);
        builder.setMessage(msg);
        // Only the positive button sends the order, and only once; the negative button just closes
        // the dialog.
        builder.setPositiveButton(R.string.dialog_ok_btn_text, confirmListener);
        builder.setNegativeButton(R.string.dialog_cancel_btn_text, dismissListener);
        builder.show();
    }

    @Override
    public final void showMessage(String msg) {
        super.showMessage(msg);
    }

    @Override
    protected final void initPriceInput() {
        // Decimal input with a minimum of 0.01; its watcher only rechecks the submit button.
        priceProtectEdit.setNumberType(NumberType.DECIMAL);
        priceProtectEdit.setHint("请输入最低卖出价");
        priceProtectEdit.setMinValue(new BigDecimal("0.01"));
        priceProtectEdit.setChangeListener(new PriceInputWatcher(this));
    }

    @Override
    protected final void refreshBuyInfo() {
        // Requests the volume for the current stock, account and entrust prop;
        // SellPresenterImpl.placeOrder shows the result through showVolume.
        presenter.placeOrder(codeEdit.getStock(), accountSpinner.getSelectedAccount(), "", entrustPropSpinner.getSelectedProp());
    }

    @Override
    protected final String calcPositionAmount(PositionRatio positionType) {
        long availableQty;
        try {
            // Any text in the available view that is not a whole number, such as "- -", yields an
            // empty quantity.
            availableQty = Long.parseLong(enableView.getText().toString());
        } catch (NumberFormatException ignored) {
            return "";
        }
        // ALL returns the full count and skips the minimum check. Fractions round half up, so 1000
        // / 3 gives 333 and 250 / 4 = 62.5 gives 63.
        switch (positionType) {
            case POSITION_ALL:
                return String.valueOf(availableQty);
            case POSITION_HALF:
                availableQty = (long) ((((float) availableQty) / 2.0f) + 0.5f);
                break;
            case POSITION_ONE_THIRD:
                availableQty = (long) ((((float) availableQty) / 3.0f) + 0.5f);
                break;
            case POSITION_ONE_FOURTH:
                availableQty = (long) ((((float) availableQty) / 4.0f) + 0.5f);
                break;
            default:
                return "";
        }
        // Fractional results under 100 become 0; for example, 150 / 2 gives 75, which becomes "0".
        // Larger results are not rounded to a multiple of 100.
        if (availableQty < 100) {
            availableQty = 0;
        }
        return String.valueOf(availableQty);
    }

    @Override
    protected final void initSubmitButton() {
        // After the parent's setup, the label, text and background switch to the sell style.
        super.initSubmitButton();
        entrustLabel = "卖出";
        submitButton.setText(entrustLabel);
        submitButton.setBackgroundResource(R.drawable.t_trade_submit_sell_selector_bg);
    }

    @Override
    protected final void updateSubmitState() {
        super.updateSubmitState();
    }
}
