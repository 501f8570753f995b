/*
 * Dispatches responses posted to the application's message handler, matching each ResponseMessage
 * by its function id and writing results into the WinnerApplication2 given at construction. A 5006
 * reply is kept as marketPacket, and its body is parsed only to log an entry count. A 300 reply
 * goes to the preferences object, and a 232 reply carries a site name stored as firstResult or
 * secondResult. A message whose obj is null or not a ResponseMessage is ignored.
 */
package com.wellebex.winner.application.base;

import android.os.Handler;
import android.os.Message;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.protocol.request.MarkerMapResponse;
import com.wellebex.protocol.request.SiteNameResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.Logger;

final class AppMessageHandler extends Handler
{
  final WinnerApplication2 outer;

  AppMessageHandler(WinnerApplication2 paramWinnerApplication2)
  {
    this.outer = paramWinnerApplication2;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    if (paramMessage.obj == null)
      return;
    if (paramMessage.obj instanceof ResponseMessage)
    {
      ResponseMessage localResponseMessage = (ResponseMessage)paramMessage.obj;
      if (localResponseMessage.getFunctionId() == 5006)
      {
        this.outer.marketPacket = localResponseMessage;
        SecurityInfoTable localSecurityInfoTable = new SecurityInfoTable(localResponseMessage.getBody());
        Logger.log("初始化 市场数量", localSecurityInfoTable.valuesList() != null ? "" + localSecurityInfoTable.valuesList().size() : "null");
      }
      if (localResponseMessage.getFunctionId() == 300)
      {
        this.outer.preferences.onResponse(localResponseMessage);
        return;
      }
      if (232 == localResponseMessage.getFunctionId())
      {
        String str2 = new SiteNameResponse(localResponseMessage.getBody()).getSiteName();
        // A 232 reply is stored only when its request id equals a pending id, which is then reset
        // to -1 so a repeated reply is not stored again; a reply matching neither id is dropped.
        if (localResponseMessage.getRequestId() == this.outer.firstRequestId)
        {
          this.outer.firstRequestId = -1;
          WinnerApplication2.firstResult = str2;
          return;
        }
        if (localResponseMessage.getRequestId() == this.outer.secondRequestId)
        {
          this.outer.secondRequestId = -1;
          WinnerApplication2.secondResult = str2;
          return;
        }
      }
      else if (localResponseMessage.getFunctionId() == 654)
      {
        new MarkerMapResponse(localResponseMessage.getBody());
      }
    }
  }
}
