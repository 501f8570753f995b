/*
 * Handles the reply to the agreement-sign request, function id 207. An error number other than "0"
 * shows a failure message built from the response's name field. Success shows a confirmation,
 * disables submit and marks the status as signed. When the app type is "htzq" and the launching
 * intent asked to finish, it also adds a right to the session's client_rights and closes the
 * activity.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.request5.ClientRightsRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class SignAgreementCallback extends ResponseHandler {
    SignAgreementCallback(FundEtcContractAgreementSignActivity activity) {
        this.activity = activity;
    }

    private FundEtcContractAgreementSignActivity activity;

    /**
     * 当接收到返回结果时会调用此方法。 开发者可在此方法内进行结果判断、结果集处理等操作。
     *
     * @param msg 接收到的数据。其中Message.obj是响应包对象(ResponseMessage)。
     */
    @Override
    public void onMessageReceived(final Message msg) {
        activity.dismissProgressDialog();
        ResponseMessage respMsg = (ResponseMessage) msg.obj;
        byte[] data = respMsg.getBody();

        int functionId = respMsg.getFunctionId();

        if (functionId == 207) {
            ClientRightsRequest c5Data = new ClientRightsRequest(data);

            // Written as "0".equals(...), so a null error number counts as a failure instead of
            // throwing.
            if (!"0".equals(c5Data.getErrorNo())) {
                StringUtils.showMessage(activity, "签署失败,错误信息：" + c5Data.getName());
            } else {
                StringUtils.showMessage(activity, "签署成功");
                activity.submitButton.setEnabled(false);
                activity.statusText.setText("已签署");

                FundEtcContractAgreementSignActivity.disableSubmit();
                // Both conditions must hold. The app type must be "htzq" and the intent's finish
                // extra must be true; the extra defaults to false when it is absent.
                if ("htzq".equals(WinnerApplication2.getInstance().getAppType()) && activity.getIntent().getBooleanExtra("finish", false)) {
                    //增加签约权限
                    String userParam = WinnerApplication2.getInstance().getConnectionManager().getCurrentSession().getUserParams().get("client_rights");
                    // Appends the letter "e" to the current client_rights string and puts the
                    // result back into the same user params map. For example, "abc" becomes
                    // "abce".
                    StringBuilder builder = new StringBuilder(userParam);
                    builder.append("e");
                    WinnerApplication2.getInstance().getConnectionManager().getCurrentSession().getUserParams()
                            .put("client_rights", builder.toString());
                    activity.finish();
                }
            }
        }
    }

    @Override
    public void onComplete() {
        activity.dismissProgressDialog();
    }
}
