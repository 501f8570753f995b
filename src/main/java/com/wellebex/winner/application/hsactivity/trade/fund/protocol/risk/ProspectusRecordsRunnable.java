package com.wellebex.winner.application.hsactivity.trade.fund.protocol.risk;

import android.os.Message;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the disclosure record list and then either opens the protocol dialog or shows the
 * no-summary message.
 */
final class ProspectusRecordsRunnable implements Runnable {
    ProspectusRecordsRunnable(ProspectusResponseCallback c, Message msg) {
        this.c = c;
        this.msg = msg;
    }

    private ProspectusResponseCallback c;
    private Message msg;

    @Override
    public void run() {
        // A message without a ResponseMessage is ignored.
        if (msg.obj != null && msg.obj instanceof ResponseMessage) {
            ResponseMessage msgRsp = (ResponseMessage) msg.obj;
            if (msgRsp.getReturnCode() != 0) {
                c.disclosure.activity.runOnUiThread(new ErrorToastRunnable(c.disclosure, "该基金无基金概要，无法下单"));
            } else if (msgRsp.getFunctionId() == 29012) {
                new RequestPacket(msgRsp.getBody());
            } else {
                byte[] data = msgRsp.getBody();
                RequestPacket qryRsp = new RequestPacket(data);
                String jsnStr = qryRsp.getString("json_result");
                try {
                    JSONObject jsnObject = new JSONObject(jsnStr);
                    String recordsStr = jsnObject.getString("records");

                    JSONArray recordsJsn = new JSONArray(recordsStr);

                    if (recordsJsn.length() > 0) {
                        for (int i = 0; i < recordsJsn.length(); i++) {
                            String record = recordsJsn.get(i).toString();
                            JSONObject jsnRecord = new JSONObject(record);
                            String type = jsnRecord.getString("plxxlx");

                            // Type "4" supplies the protocol PDF and its name, and type "7"
                            // supplies the risk PDF and its title. When a type repeats, the last
                            // record wins.
                            if ("4".equals(type)) {
                                c.disclosure.protocolPdfUrl = jsnRecord.getString("showpdfurl");
                                c.disclosure.protocolName = jsnRecord.getString("plxxlxmc");
                            } else if ("7".equals(type)) {
                                c.disclosure.riskPdfUrl = jsnRecord.getString("showpdfurl");
                                c.disclosure.riskTitle = jsnRecord.getString("plxxlxmc");
                            }
                        }
                        // The dialog opens only when a type "4" URL was found. Otherwise,
                        // including when the list is empty, the error message shows.
                        if (!StringUtils.isEmpty(c.disclosure.protocolPdfUrl) ) {
                            c.disclosure.activity.runOnUiThread(new ShowProtocolDialogRunnable(c.disclosure));
                            return;
                        }
                    }

                    c.disclosure.activity.runOnUiThread(new ErrorToastRunnable(c.disclosure, "该基金无基金概要，无法下单"));

                } catch (JSONException e) {
                    c.disclosure.activity.runOnUiThread(new ErrorToastRunnable(c.disclosure, "该基金无基金概要，无法下单"));
                }
            }
        }
    }
}
