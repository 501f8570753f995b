/*
 * Applies one server response to XianJinHaiKuanRQActivity on the UI thread, choosing its work by
 * function id. An error number closes the progress dialog and shows a toast. A 705 response fills
 * the available balance and, unless contracts are selectable, the account-level charge, amount,
 * repayable and rate views; a 707 response reports the repayment outcome in a dialog and then
 * reloads. A 407 response updates the session, 706 is handed to the activity as a contract query
 * result, and 405 shows the available balance; any other id, or a null body, only closes the
 * dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Message;
import android.widget.Toast;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.request2.FundBalanceResponse;
import com.wellebex.trade.request2.BalanceChangeRequest;
import com.wellebex.trade.request2.ClientSessionRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

final class XianJinRQResultTask implements Runnable {
    /**
     * Gives access to the activity through the handler that created this task.
     */
    final XianJinRQResponseHandler handler;
    final Message message;

    XianJinRQResultTask(XianJinRQResponseHandler handler, Message message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public final void run() {
        // The message object must be a ResponseMessage; any other type makes this cast throw.
        ResponseMessage response = (ResponseMessage)this.message.obj;
        // Any nonzero error number ends processing with a short toast of the server's error
        // message.
        if(response.getErrorNo() != 0) {
            this.handler.activity.dismissProgressDialog();
            Toast.makeText(this.handler.activity, response.getErrorMessage(), Toast.LENGTH_SHORT).show();
        } else {
            int functionId = response.getFunctionId();
            byte[] body = response.getBody();
            // The progress dialog is closed on the success path as well, before any parsing.
            this.handler.activity.dismissProgressDialog();
            // A successful response with a null body changes nothing else on screen.
            if(body != null) {
                if(functionId == 705) {
                    FundBalanceResponse balanceResponse = new FundBalanceResponse(body);
                    // A null raw result set skips every update without a message.
                    if(balanceResponse.getRawResultSet() != null) {
                        // A result set with no rows resets the balance input through
                        // clearBalanceInput and stops.
                        if(balanceResponse.getRowCount() <= 0) {
                            XianJinHaiKuanRQActivity.clearBalanceInput(this.handler.activity);
                            return;
                        }

                        String enableBalance = balanceResponse.getEnableBalance();
                        // The available balance is written only when it is non-empty and
                        // isLoginExpired is false; otherwise the view keeps its previous text.
                        if(!StringUtils.isEmpty(enableBalance) && !StringUtils.isLoginExpired()) {
                            this.handler.activity.available.setText(enableBalance);
                        }

                        String shortsellDebit = balanceResponse.getShortsellDebit();
                        String enableReturnBalance = balanceResponse.getEnableReturnBalance();
                        String compactFare = balanceResponse.getSloCompactFare();
                        // When contracts are selectable the method stops here, leaving the charge,
                        // amount, repayable and rate views to the per-contract values that
                        // XianJinRQDetailSelectListener writes.
                        if(this.handler.activity.isContractSelectable()) {
                            return;
                        }

                        // The compact fare fills the charge view, with "--" when it is blank.
                        if(!StringUtils.isBlank(compactFare)) {
                            this.handler.activity.rongziChargeTv.setText(compactFare);
                        } else {
                            this.handler.activity.rongziChargeTv.setText("--");
                        }

                        // The shortsell debit fills the amount view, with "--" when it is blank.
                        if(!StringUtils.isBlank(shortsellDebit)) {
                            this.handler.activity.rongziAmountTv.setText(shortsellDebit);
                        } else {
                            this.handler.activity.rongziAmountTv.setText("--");
                        }

                        if(!StringUtils.isBlank(shortsellDebit)) {
                            this.handler.activity.rongziAmountTv.setText(shortsellDebit);
                        } else {
                            this.handler.activity.rongziAmountTv.setText("--");
                        }

                        // The returnable balance fills the repayable view, with "--" when it is
                        // blank.
                        if(!StringUtils.isBlank(enableReturnBalance)) {
                            this.handler.activity.repayable.setText(enableReturnBalance);
                        } else {
                            this.handler.activity.repayable.setText("--");
                        }

                        String interest;
                        // The compact interest is preferred and interest debit is the fallback: an
                        // empty compact value with an interest debit of 12.30 shows 12.30.
                        if(StringUtils.isEmpty(balanceResponse.getSloCompactInterest())) {
                            interest = balanceResponse.getInterestDebit();
                        } else {
                            interest = balanceResponse.getSloCompactInterest();
                        }

                        if(!StringUtils.isEmpty(interest)) {
                            this.handler.activity.rongziRateTv.setText(interest);
                        } else {
                            this.handler.activity.rongziRateTv.setText("--");
                        }
                    }
                } else if(functionId == 707) {
                    // A 707 result with a non-null result set shows a dialog: success text when it
                    // has at least one row, failure text when it has none.
                    BalanceChangeRequest changeResponse = new BalanceChangeRequest(body);
                    if(changeResponse.getRawResultSet() != null) {
                        if(changeResponse.getRowCount() > 0) {
                            String text = "还款成功！";
                            // The serial and entrust numbers are trimmed only for the emptiness
                            // test; the untrimmed values go into the message.
                            if(changeResponse.getSerialNo().trim().length() > 0) {
                                text = text + "流水号为：" + changeResponse.getSerialNo();
                            }

                            if(changeResponse.getEntrustNo().trim().length() > 0) {
                                text = text + "委托号为：" + changeResponse.getEntrustNo();
                            }

                            (new android.app.AlertDialog.Builder(this.handler.activity)).setTitle(R.string.trade_dialog_title).setNegativeButton("确定", (android.content.DialogInterface.OnClickListener)null).setIcon(android.R.drawable.ic_menu_upload).setMessage(text).show();
                        } else {
                            (new android.app.AlertDialog.Builder(this.handler.activity)).setTitle(R.string.trade_dialog_title).setNegativeButton("确定", (android.content.DialogInterface.OnClickListener)null).setIcon(android.R.drawable.ic_menu_upload).setMessage("还款失败！").show();
                        }

                        // Whatever the outcome, the balance input is cleared and refreshData is
                        // called so the screen reflects the repayment.
                        this.handler.activity.clearBalance();
                        this.handler.activity.refreshData();
                        return;
                    }
                } else {
                    // A 407 response with rows updates the shared user session through the
                    // connection manager; nothing on screen changes, and processing ends either
                    // way.
                    if(functionId == 407) {
                        ClientSessionRequest sessionResponse = new ClientSessionRequest(body);
                        if(sessionResponse.getRawResultSet() != null && sessionResponse.getRowCount() > 0) {
                            WinnerApplication2.getInstance().getConnectionManager().getUserInfo().updateSession(sessionResponse);
                        }

                        return;
                    }

                    // A 706 response is passed whole to the activity's onContractQueryResult.
                    if(706 == functionId) {
                        this.handler.activity.onContractQueryResult(response);
                        return;
                    }

                    // A 405 response shows enable_balance from the body's current row as the
                    // available amount, with no emptiness check.
                    if(405 == functionId) {
                        MultiRecordResponse fundResponse = new MultiRecordResponse(body);
                        String available = fundResponse.getString("enable_balance");
                        this.handler.activity.available.setText(available);
                    }
                }

            }
        }
    }
}
