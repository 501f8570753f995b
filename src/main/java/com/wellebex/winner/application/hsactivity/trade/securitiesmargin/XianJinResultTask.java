/*
 * Applies one server response to XianJinHaiKuanActivity on the UI thread, choosing its work by
 * function id. An error number closes the progress dialog and shows a toast. A 705 response fills
 * the available amount and, while the contract spinner is hidden, the account-level repayable,
 * financed amount, fare and interest views; a 707 response reports the submitted repayment in a
 * dialog, then clears the amount and calls refreshAll. A 407 response updates the session, 720 is
 * handed to the activity as the contract list, and 405 shows the available amount; any other id,
 * or a null body, only closes the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Message;
import android.widget.Toast;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.request2.FundBalanceResponse;
import com.wellebex.trade.request2.BalanceChangeRequest;
import com.wellebex.trade.request2.ClientSessionRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

final class XianJinResultTask implements Runnable {
    /**
     * Gives access to the activity through the handler that created this task.
     */
    final XianJinResponseHandler handler;
    final Message message;

    XianJinResultTask(XianJinResponseHandler handler, Message message) {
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
                            this.handler.activity.clearBalanceInput();
                            return;
                        }

                        String enableBalance = balanceResponse.getEnableBalance();
                        // The available amount is written only when it is non-empty and
                        // isLoginExpired is false; otherwise the view keeps its previous text.
                        if(!StringUtils.isEmpty(enableBalance) && !StringUtils.isLoginExpired()) {
                            this.handler.activity.availableAmountView.setText(enableBalance);
                        }

                        // While the contract spinner is visible the method stops here, leaving the
                        // per-contract views to the values that XianJinDetailSelectListener
                        // writes.
                        if(this.handler.activity.isContractSpinnerVisible()) {
                            return;
                        }

                        // The same body is parsed a second time as a generic packet so that fields
                        // without a typed getter can be read by name.
                        RequestPacket packet = new RequestPacket(body);
                        String financeDebit = balanceResponse.getFinanceDebit();
                        String otherCompactBalance = packet.getString("other_compact_balance");
                        String enableReturnBalance = balanceResponse.getEnableReturnBalance();
                        String fare;
                        // The compact fare is preferred and the fare debit is the fallback: an
                        // empty compact fare with a fare debit of 3.50 shows 3.50.
                        if(StringUtils.isEmpty(balanceResponse.getFinCompactFare())) {
                            fare = balanceResponse.getFareDebit();
                        } else {
                            fare = balanceResponse.getFinCompactFare();
                        }

                        String interest;
                        // Interest follows the same rule: the compact interest first, then the
                        // interest debit when it is empty.
                        if(StringUtils.isEmpty(balanceResponse.getFinCompactInterest())) {
                            interest = balanceResponse.getInterestDebit();
                        } else {
                            interest = balanceResponse.getFinCompactInterest();
                        }

                        // Only for the app type xsdzq is the finance debit passed through
                        // scaleValue with 2 and 1 before it is shown.
                        if("xsdzq".equals(WinnerApplication2.getInstance().getAppType())) {
                            financeDebit = StringUtils.scaleValue(financeDebit, 2, 1L);
                        }

                        // The repayable and financed amounts are written only when they are
                        // non-empty, so an empty value keeps the old text instead of showing "--"
                        // as fare and interest do.
                        if(!StringUtils.isEmpty(enableReturnBalance)) {
                            this.handler.activity.repayAmountView.setText(enableReturnBalance);
                        }

                        if(!StringUtils.isEmpty(financeDebit)) {
                            this.handler.activity.rongziAmountView.setText(financeDebit);
                        }

                        if(!StringUtils.isEmpty(fare)) {
                            this.handler.activity.rongziChargeView.setText(fare);
                        } else {
                            this.handler.activity.rongziChargeView.setText("--");
                        }

                        if(!StringUtils.isEmpty(interest)) {
                            this.handler.activity.rongziRateView.setText(interest);
                        } else {
                            this.handler.activity.rongziRateView.setText("--");
                        }
                    }
                } else {
                    String entrustNo;
                    if(functionId == 707) {
                        BalanceChangeRequest changeResponse = new BalanceChangeRequest(body);
                        if(changeResponse.getRawResultSet() != null) {
                            // A 707 result with a non-null result set shows a dialog: the
                            // submitted text when it has at least one row, failure text when it
                            // has none.
                            if(changeResponse.getRowCount() > 0) {
                                // A counter_type of 1 in the info store reports the serial number;
                                // any other value reports the entrust number.
                                if(WinnerApplication2.getInstance().getInfoStore().getInt("counter_type") == 1) {
                                    entrustNo = changeResponse.getSerialNo();
                                } else {
                                    entrustNo = changeResponse.getEntrustNo();
                                }

                                // The chosen number is trimmed; an empty result gives the short
                                // message with no number suffix.
                                entrustNo = entrustNo.trim();
                                String text = "".equals(entrustNo)?"现金还款委托请求已提交":"现金还款委托请求已提交，委托编号:" + entrustNo;
                                (new android.app.AlertDialog.Builder(this.handler.activity)).setTitle(R.string.trade_dialog_title).setNegativeButton("确定", (android.content.DialogInterface.OnClickListener)null).setIcon(android.R.drawable.ic_menu_upload).setMessage(text).show();
                            } else {
                                (new android.app.AlertDialog.Builder(this.handler.activity)).setTitle(R.string.trade_dialog_title).setNegativeButton("确定", (android.content.DialogInterface.OnClickListener)null).setIcon(android.R.drawable.ic_menu_upload).setMessage("还款失败！").show();
                            }

                            // Whatever the outcome, the amount is cleared and refreshAll is called
                            // so the screen reflects the repayment.
                            this.handler.activity.clearAmount();
                            this.handler.activity.refreshAll();
                            return;
                        }
                    } else {
                        // A 407 response with rows updates the shared user session through the
                        // connection manager; nothing on screen changes, and processing ends
                        // either way.
                        if(functionId == 407) {
                            ClientSessionRequest sessionResponse = new ClientSessionRequest(body);
                            if(sessionResponse.getRawResultSet() != null && sessionResponse.getRowCount() > 0) {
                                WinnerApplication2.getInstance().getConnectionManager().getUserInfo().updateSession(sessionResponse);
                            }

                            return;
                        }

                        // A 720 response is passed whole to the activity's onContractListReceived.
                        if(720 == functionId) {
                            this.handler.activity.onContractListReceived(response);
                            return;
                        }

                        // A 405 response shows enable_balance from the body's current row as the
                        // available amount, with no emptiness check.
                        if(405 == functionId) {
                            MultiRecordResponse fundResponse = new MultiRecordResponse(body);
                            String available = fundResponse.getString("enable_balance");
                            this.handler.activity.availableAmountView.setText(available);
                        }
                    }
                }

            }
        }
    }
}
