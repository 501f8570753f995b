/*
 * Dialog for one-tap subscription to new stock issues. initView binds the views and creates a
 * PurchaseHelper around this dialog. The purchase button shows the progress spinner and asks the
 * helper to load items. setNumText fills in the purchasable count, and showResultDialog opens an
 * EntrustResultDialog.
 */
package com.wellebex.winner.trade.bus.newstock.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellebex.winner.application.base.BaseDialog;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.trade.bus.newstock.subscribe.PurchaseHelper;
import com.wellebex.winner.trades.R;

/**
 * 新股申购界面
 */
public class PurchaseDialog extends BaseDialog {

    /**
     * Kept so the result dialog is built on the same context this dialog was created with.
     */
    private Context context;
    PurchaseHelper purchaseHelper;// 业务方法
    @BindView(R.id.btn_help_purchase)
    Button btnHelpPurchase;
    @BindView(R.id.btn_see_again)
    Button btnSeeAgain;
    @BindView(R.id.progress_circular)
    ProgressBar progressBar;
    @BindView(R.id.tv_num_new_stock_purchase)
    TextView tvNumNewStockPurchase;


    public PurchaseDialog(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public final void initView() {
        setContentView(R.layout.dialog_new_stock_purchase);
        // Binding has to come before any bound view is used, including by setNumText, onClick and
        // dismiss.
        ButterKnife.bind(this);
        purchaseHelper = new PurchaseHelper(this);
    }

    /**
     * 设置申购可买的股票数量
     */
    public final void setNumText(SpannableStringBuilder spannableStringBuilder) {
        tvNumNewStockPurchase.setText(spannableStringBuilder);
    }

    @OnClick({R.id.btn_help_purchase, R.id.btn_see_again})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_help_purchase) {
            // 一键申购
            progressBar.setVisibility(View.VISIBLE);
            purchaseHelper.loadItems();
        } else {
            // Any other bound click, which here is the see-again button, closes the dialog.
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        progressBar.setVisibility(View.GONE);// 隐藏进度条
        super.dismiss();
    }


    /**
     * 展示委托结果
     */
    public final void showResultDialog() {
        Logger.debug("------------------------> 即将打开委托结果页面");
        new EntrustResultDialog(context).show();
    }
}
