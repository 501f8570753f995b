/*
 * Routes clicks on the sign, delete and confirm buttons of AppropriatenessMatchActivity to a
 * request or a close, using the activity's package-visible type, isInside, is241, content and
 * handler27 fields.
 */
package com.wellebex.winner.trade.base;

import android.text.Html;
import android.view.View;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.trades.R;

final class MatchClickListener
  implements View.OnClickListener
{
  final AppropriatenessMatchActivity activity;

  MatchClickListener(AppropriatenessMatchActivity paramAppropriatenessMatchActivity)
  {
    this.activity = paramAppropriatenessMatchActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The first matching case wins: type 3 signs in custom builds and orders otherwise; inside
    // sends an agreement; a custom type 2 notice only marks signed and closes; anything else
    // signs, unless is241 is set or the current function id is "1-21-17-7".
    if (paramView.getId() == R.id.sign_btn)
    {
      if (this.activity.type == 3)
      {
        if (StringUtils.isCustomAppropriateness())
        {
          this.activity.sendSignRequest();
          return;
        }
        this.activity.sendOrderRequest();
        return;
      }
      if (this.activity.isInside)
      {
        this.activity.sendAgreeRequest();
      }
      else
      {
        if ((StringUtils.isCustomAppropriateness()) && (this.activity.type == 2))
        {
          this.activity.signed = true;
          this.activity.finish();
          return;
        }
        if ((!this.activity.is241) && ((StringUtils.isEmpty(StringUtils.getCurrentFunctionId())) || (!StringUtils.getCurrentFunctionId().equals("1-21-17-7"))))
        {
          this.activity.sendSignRequest();
        }
        else
        {
          // risk reminder request (function 241)
          AccountInfo localAccountInfo = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
          // risk_remind_info uses the same layout as the custom oper_info in sendSignRequest:
          // investor prefix, title, rendered content, a comma, then the encoded title plus raw
          // content.
          RequestPacket localRequestPacket = new RequestPacket(103, 241);
          String str1 = this.activity.titleView.getText().toString();
          String str2 = localAccountInfo.getFundAccount();
          String str3 = "投资者姓名:" + localAccountInfo.getClientName() + ";" + "资金账号:" + str2 + "。";
          String str4 = str1 + this.activity.content;
          String str5 = StringUtils2.encode(str4.getBytes());
          localRequestPacket.putString("risk_remind_info", str3 + str1 + Html.fromHtml(this.activity.content) + "," + str5);
          TradeRequests.sendRequestResult(localRequestPacket, this.activity.handler27);
        }
      }
    }
    // Ids are checked one after another, and a sign click that did not return matches none of the
    // later checks.
    if (paramView.getId() == R.id.supprimer_bouton)
      this.activity.finish();
    if (paramView.getId() != R.id.confirmation_bouton)
      return;
    // Confirm notifies the record's callback before closing, while delete closes without
    // notifying.
    if (AppropriatenessMatchActivity.currentRecord != null)
      AppropriatenessMatchActivity.currentRecord.notifyCallback();
    this.activity.finish();
  }
}
