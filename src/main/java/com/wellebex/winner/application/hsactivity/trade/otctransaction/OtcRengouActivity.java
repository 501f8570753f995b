/*
 * Subscription screen built on AbstractOtcActivity: the user enters a product code and an amount
 * in yuan. Create reuses the shared OTC layout and hides the redemption and net-value rows. An OK
 * press validates the fields and then calls submitOrder. onRiskConfirm shows the amount summary,
 * and handleOtherResponse reports the outcome for function id 10411.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class OtcRengouActivity extends AbstractOtcActivity {

    @Override
    public void onWellebexCreate(Bundle bundle) {
        // The content view is set before the super call. This lets the two label lookups that
        // follow, which also run before super, find their views.
        setContentView(R.layout.trade_otc_rengou_activity);
        TextView tVPriceTip = (TextView) findViewById(R.id.otc_price_label);
        tVPriceTip.setText("委托金额");
        ((TextView) findViewById(R.id.danwei)).setText("元");
        super.onWellebexCreate(bundle);

        ScrollView sv = (ScrollView) findViewById(R.id.sv);
        subSoftKeyBoard = new MySoftKeyBoard(this, 0);
        subSoftKeyBoard.setContainer(sv);
        // Only the amount and code fields use the custom keyboard on this screen.
        subSoftKeyBoard.bindEditText(balanceEdit);
        subSoftKeyBoard.bindEditText(codeEdit);
        ((LinearLayout) findViewById(R.id.redeem)).setVisibility(View.GONE);
        findViewById(R.id.money_line).setVisibility(View.GONE);
        ((LinearLayout) findViewById(R.id.Nav)).setVisibility(View.GONE);
        findViewById(R.id.Nav_line).setVisibility(View.GONE);
    }

    @Override
    public final void onRiskConfirm() {
        StringUtils.showConfirmDialog(
                this,
                "委托确认书\n确认以下数据前，请仔细核对产品帐号与产品代码是否匹配！" + "\n" +
                "\t\t\t产品名称：" + productName + "\n\n" + "\t\t\t产品代码："
                        + productCode + "\n\n" + "\t\t\t委托金额："
                        + balanceEdit.getText() + "\n\n",
                new RengouConfirmListener(this),
                new RengouCancelListener(this));
    }

    @Override
    final protected void onOkClick(View view) {
        // Submission only happens from the OK button and only when every check in validateInput
        // passes.
        if (view.getId() == R.id.otc_ok_button) {
            if (validateInput())
                submitOrder();
        }
    }

    @Override
    final protected boolean validateInput() {
        // The flag only accumulates failures and there is no early return, so every check runs and
        // a bad entry can raise several toasts at once.
        boolean flag = true;
        int len = codeEdit.getText().toString().length();
        if (len == 0) {
            showToast(R.string.codeisnull);
            flag = false;
        }

        String balance = balanceEdit.getText().toString();

        len = balance.length();
        if (len == 0) {
            showToast("金额不能为空");
            flag = false;
        }
        // Example: "12.5" has one dot and splits into "12" and "5", both checked by isNumeric.
        // "1.2.3" has dots at indexes 1 and 3, so the count check fails. "5." splits to just "5",
        // because split drops trailing empty parts.
        String[] value = balance.split("\\.");
        if (balance.indexOf('.') != balance.lastIndexOf('.')) {
            showToast("委托金额错误");
            flag = false;
        }
        for (int i = 0; i < value.length; i++) {
            if (!StringUtils.isNumeric(value[i])) {
                showToast("委托金额错误");
                flag = false;
            }
        }

        return flag;
    }

    @Override
    final protected void handleOtherResponse(ResponseMessage data) {

        byte[] response = data.getBody();

        switch (data.getFunctionId()) {
            // Only 10411 is handled. Other ids fall through to the default and are ignored.
            case 10411:
                final MultiRecordResponse mxp = new MultiRecordResponse(response);
                // An error number other than "0", including null, shows the failure text from
                // getName.
                if (!"0".equals(mxp.getErrorNo())) {
                    StringUtils.showMessage(this,
                                    "委托失败,错误信息：" + mxp.getName());
                } else {
                    // The form is cleared before the message shows. The message carries the
                    // entrust_no from the reply and points the user to order query for the result.
                    clearInputs();

                    StringUtils.showMessage(this, "您的委托已成功提交！委托序号："
                            + mxp.getString("entrust_no")
                            + "。请在委托查询中确认您的认购结果");
                }
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public CharSequence getCustomeTitle() {
        return getResources().getString(R.string.ft_rengou);
    }

}
