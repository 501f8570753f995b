/*
 * Handles the fragment keyboard's callbacks. onInquire sends a typed price to the presenter only
 * when it parses above a small threshold. onConfirmEntrust checks for a shareholder account,
 * builds a summary message, and shows an alert whose OK button submits the order through
 * OrderConfirmListener and whose cancel button only dismisses it.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.list;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.wellebex.winner.model.ShareholderAccount;
import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.sharetransfer.TransferRecord;
import com.wellebex.winner.sharetransfer.activity.ipo.InquiryCallback;
import com.wellebex.winner.tools.StringUtils;

final class IpoInquiryCallback implements InquiryCallback {
    final IpoListFragment fragment;

    IpoInquiryCallback(IpoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInquire(TransferRecord selectedStock, ShareholderAccount selectedAccount, String value) {
        try {
            // Empty or non-numeric text such as "" or "abc" throws and is swallowed, so nothing is
            // sent for it.
            double price = Double.parseDouble(value);
            // The threshold excludes zero, e.g. "0.00005" is not sent but "0.01" is; the text as
            // typed, not the parsed double, goes to the presenter.
            if (price > 0.0001) {
                fragment.presenter.submitInquiry(selectedStock,selectedAccount,value);
            }

        } catch (Exception e) {
        }
    }

    @Override
    public final void onConfirmEntrust(TransferRecord stock, ShareholderAccount account, String price, String quantity) {
        String investorCode = "";
        // A null account throws here and is caught, leaving the code empty so the check below
        // stops with a message.
        try {
            investorCode = account.getStockAccount();
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(investorCode)) {
            StringUtils.showMessage("股东账号不能为空！");
            return;
        }

        // stock is dereferenced without a check, so callers must pass a non-null record.
        String stockCode = stock.getStockCode();

        DialogInterface.OnClickListener cancelClickListener = new DismissDialogListener(fragment);
        DialogInterface.OnClickListener confirmClickListener = new OrderConfirmListener(
                fragment,
                stock,
                investorCode,
                stockCode,
                price,
                quantity);

        StringBuilder builder = new StringBuilder();
        String stockName = stock.getStockName();
        // The message lists shareholder code, stock code, name, price and quantity, then a blank
        // line and a notice that investors who take part in the inquiry and are shortlisted must
        // then subscribe.
        builder.append("股东代码：").append(account.getShareholderCode());
        builder.append("\n证券代码：").append(stockCode);
        builder.append("\n证券名称：").append(stockName);
        builder.append("\n委托价格：").append(price);
        builder.append("\n委托数量：").append(quantity);
        builder.append("\n");
        builder.append("\n").append("参与询价并入围的投资者在申购阶段有申购义务");

        // The dialog is built on the fragment's activity, so this must run while the fragment is
        // attached.
        AlertDialog.Builder dialog = new AlertDialog.Builder(fragment.getActivity());
        dialog.setTitle(R.string.tradeconfirm_dialog_title);
        dialog.setIcon(android.R.drawable.ic_menu_agenda);
        dialog.setMessage(builder.toString());
        dialog.setPositiveButton(R.string.dialog_ok_btn_text, confirmClickListener);
        dialog.setNegativeButton(R.string.dialog_cancel_btn_text, cancelClickListener);
        dialog.show();
    }
}
