/*
 * Builds a phone-based message query for XyMessageService and handles its two replies. The first
 * reply stores cell 0 as lastMessage when the table has at most one row and nothing is stored yet.
 * The second reply passes cells 0 and 1 to notifyMessage when the table has more than one row.
 */
package com.wellebex.winner.service;

import com.net.util.ResultTable;
import com.net.client.http.callback.ExecutableCallback;

final class XyMessageCallback extends ExecutableCallback
{
    final XyMessageService service;

    XyMessageCallback(XyMessageService service)
    {
        this.service = service;
    }

    @Override
    public final String buildRequest()
    {
        // Reset for each request so that onFirstResponse fills it only from this request's reply.
        this.service.lastMessage = "";
        return "tc_service=260&tc_mfuncno=1&mobile=" + this.service.userPhone + "&tc_isunicode=2";
    }

    @Override
    public final void onError(int code, String message)
    {
    }

    @Override
    public final void onFirstResponse(ResultTable[] tables)
    {
        XyMessageService.checkResponse(tables[0], "");
        if ((tables[0].getRowCount() <= 1) && (this.service.lastMessage.equals("")))
            this.service.lastMessage = tables[0].getCell(0);
    }

    @Override
    public final void onSecondResponse(ResultTable[] tables)
    {
        XyMessageService.checkResponse(tables[0], "");
        if (tables[0].getRowCount() <= 1)
            return;
        XyMessageService.notifyMessage(this.service, tables[0].getCell(0), tables[0].getCell(1));
    }
}
