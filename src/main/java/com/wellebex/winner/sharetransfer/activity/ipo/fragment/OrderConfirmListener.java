/*
 * Receives the two actions of the entrust keyboard. A confirm shows a dialog that summarizes the
 * order, and its positive button submits through ConfirmOrderClickListener. An inquire forwards a
 * positive price to the presenter, whose quantity callback later writes the answer into the
 * keyboard panel.
 */
package com.wellebex.winner.sharetransfer.activity.ipo.fragment;

import android.app.AlertDialog;
import android.text.TextUtils;

import com.wellebex.winner.model.ShareholderAccount;
import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.sharetransfer.TransferRecord;
import com.wellebex.winner.tools.StringUtils;

final class OrderConfirmListener implements com.wellebex.winner.sharetransfer.activity.ipo.InquiryCallback {
    final IpoFragment fragment;

    OrderConfirmListener(IpoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirmEntrust(TransferRecord stock, ShareholderAccount position, String inquiredPrice, String entrustAmount) {
        String shareholderAccount = "";
        try {
            shareholderAccount = position.getShareholderAccount();
        } catch (Exception e) {
            // 数据异常，取不到股东账号
        }
        // A null position makes the getter throw and leaves the account empty, so both a missing
        // position and an empty account end here with a toast and no dialog.
        if (TextUtils.isEmpty(shareholderAccount)) {
            StringUtils.showToast("股东账号不能为空！");
            return;
        }
        String stockCode = stock.getStockCode();
        String stockName = stock.getStockName();


        final android.content.DialogInterface.OnClickListener dismissButtonListener = new DismissClickListener(fragment);
        // The values are captured now, so keyboard edits made while the dialog is open do not
        // change what gets submitted.
        final android.content.DialogInterface.OnClickListener ok_listener = new ConfirmOrderClickListener(fragment, stock, shareholderAccount, stockCode, inquiredPrice, entrustAmount);

        String text = "股东代码：" + position.getShareholderCode() + "\n" + "证券代码：" + stockCode + "\n" + "证券名称：" + stockName + "\n" + "委托价格："
                + inquiredPrice + "\n" + "委托数量：" + entrustAmount;
        // Always empty, so the message carries a blank line between the order summary and the
        // closing question.
        String entrustTimeTip = "";
        StringBuilder tip = new StringBuilder();
        tip.append(text);
        tip.append("\n");
        tip.append(entrustTimeTip);
        tip.append("\n");
        tip.append("确定要发出该委托吗?");

        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle(R.string.tradeconfirm_dialog_title);
        builder.setIcon(android.R.drawable.ic_menu_agenda);
        builder.setMessage(tip);
        builder.setPositiveButton(R.string.dialog_ok_btn_text, ok_listener);
        builder.setNegativeButton(R.string.dialog_cancel_btn_text, dismissButtonListener);
        builder.show();
    }

    @Override
    public final void onInquire(TransferRecord stock, ShareholderAccount position, String inquiredPrice) {
        try {
            // Prices at or below 0.0001, such as 0 or 0.00005, send nothing. Null or non-numeric
            // input such as "abc" throws, is caught below, and also sends nothing.
            if (Double.parseDouble(inquiredPrice) > 0.0001) {
                fragment.presenter.submitInquiry(stock, position, inquiredPrice);
            }
        } catch (Exception e) {
            // 输入价格有问题，不提交
        }
    }
}
