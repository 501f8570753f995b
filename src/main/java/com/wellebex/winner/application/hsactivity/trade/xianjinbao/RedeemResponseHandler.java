/*
 * Reply handler for the redeem screen. It dismisses the progress dialog and then branches on the
 * reply's function id. One reply fills fundInfo and a spinner adapter of fund codes, one sets the
 * enabled amount, one reports the order result and resets input, and one stores entrustNo for the
 * next order. Any other id does nothing beyond dismissing the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Message;
import android.widget.ArrayAdapter;

import com.wellebex.trade.request5.EntrustAmountRequest;
import com.wellebex.trade.request5.FundInfoRequest;
import com.wellebex.trade.request5.FundSellRequest;
import com.wellebex.a.c.a.a.k.trade.FundInfoResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class RedeemResponseHandler extends ResponseHandler
{
  final CashRedeemActivity activity;

  RedeemResponseHandler(CashRedeemActivity paramCashRedeemActivity)
  {
    this.activity = paramCashRedeemActivity;
  }

  @Override
  public final void onComplete()
  {
    this.activity.dismissProgressDialog();
  }

  @Override
  public final void onMessageReceived(Message paramMessage)
  {
    this.activity.dismissProgressDialog();
    // The message payload must be a ResponseMessage; its raw bytes are handed to the parser of the
    // matching branch.
    ResponseMessage localResponseMessage = (ResponseMessage)paramMessage.obj;
    byte[] arrayOfByte = localResponseMessage.getData();
    int i = localResponseMessage.getFunctionId();
    if (i == 7413)
    {
      this.activity.fundInfo = new FundInfoResponse(arrayOfByte);
      // status_name is read before the loop, at whatever row the new response starts on.
      this.activity.productStatus = this.activity.fundInfo.getString("status_name");
      this.activity.statusAdapter = new ArrayAdapter<>(this.activity, android.R.layout.simple_spinner_item);
      this.activity.statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      // There is one adapter entry per row, in row order, so a spinner position maps back to the
      // same fundInfo row. The loop leaves the row index on the last row.
      for (int k = 0; k < this.activity.fundInfo.getRowCount(); k++)
      {
        this.activity.fundInfo.setRowIndex(k);
        this.activity.statusAdapter.add(this.activity.fundInfo.getFundCode());
      }
      // The adapter is attached through runOnUiThread because spinner changes are view work and
      // must run on the UI thread.
      this.activity.runOnUiThread(new SpinnerAdapterRunnable(this));
      return;
    }
    if (i == 7472)
    {
      FundSellRequest localFundSellRequest = new FundSellRequest(arrayOfByte);
      if ("sczq".equals(WinnerApplication2.getInstance().getAppType()))
      {
        this.activity.enableAmount = localFundSellRequest.getEnableSell();
        // An empty value is normalised to "0", so "" becomes "0" and "0" stays "0".
        if (("".equals(this.activity.enableAmount)) || ("0".equals(this.activity.enableAmount)))
          this.activity.enableAmount = "0";
      }
      // The text shows the raw reply value, not the normalised enableAmount; for an empty reply
      // the field is blank while enableAmount is "0".
      this.activity.enableAmountText.setText(localFundSellRequest.getEnableSell());
      return;
    }
    if (i == 7473)
    {
      EntrustAmountRequest localEntrustAmountRequest = new EntrustAmountRequest(arrayOfByte);
      // A non-empty error number other than "0" gives the failure toast with the reply's name
      // text. An empty or "0" error number gives the success toast.
      if ((!StringUtils.isEmpty((CharSequence)localEntrustAmountRequest.getErrorNo())) && (!"0".equals(localEntrustAmountRequest.getErrorNo())))
        StringUtils.showToast(this.activity, "委托失败,错误信息：" + localEntrustAmountRequest.getName());
      else
        StringUtils.showToast(this.activity, "委托成功");
      // Input is reset whichever toast was shown.
      CashRedeemActivity.resetInput(this.activity);
      return;
    }
    if (i == 7470)
    {
      FundInfoRequest localEntrustNoResponse = new FundInfoRequest(arrayOfByte);
      // entrustNo is kept for RedeemConfirmListener, which sends it with the next order when the
      // app type is "sczq".
      this.activity.entrustNo = localEntrustNoResponse.getString("entrust_no");
      localEntrustNoResponse.getErrorNo();
    }
  }
}
