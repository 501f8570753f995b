/*
 * Runs on the main thread to read the product-query reply. The JSON in json_result holds a records
 * array, and each record's plxxlx type decides which disclosure fields it fills. If a protocol PDF
 * URL is found, the protocol dialog opens. A non-zero return code, no protocol URL, or a JSON
 * error all end in the same no-summary error toast.
 */
package com.wellebex.winner.application.hsactivity.trade.fund.protocol.risk;

import android.os.Message;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ProspectusRecordsRunnable implements Runnable {
    ProspectusRecordsRunnable(ProspectusResponseCallback callback, Message msg) {
        this.callback = callback;
        this.msg = msg;
    }

    private ProspectusResponseCallback callback;
    private Message msg;

    @Override
    public void run() {
        if (msg.obj != null && msg.obj instanceof ResponseMessage) {
            ResponseMessage msgRsp = (ResponseMessage) msg.obj;
            if (msgRsp.getReturnCode() != 0) {
                callback.disclosure.activity.runOnUiThread(new ErrorToastRunnable(callback.disclosure, "该基金无基金概要，无法下单"));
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

                            // Type "4" fills the protocol URL and name, and type "7" fills the
                            // risk PDF URL and title; other types are skipped. When several
                            // records share a type, the last one wins.
                            if ("4".equals(type)) {
                                callback.disclosure.protocolPdfUrl = jsnRecord.getString("showpdfurl");
                                callback.disclosure.protocolName = jsnRecord.getString("plxxlxmc");
                            } else if ("7".equals(type)) {
                                callback.disclosure.riskPdfUrl = jsnRecord.getString("showpdfurl");
                                callback.disclosure.riskTitle = jsnRecord.getString("plxxlxmc");
                            }
                        }
                        // Only the protocol URL decides whether the dialog opens. A missing type
                        // "7" record still lets it open, with the risk fields left null.
                        if (!StringUtils.isEmpty(callback.disclosure.protocolPdfUrl) ) {
                            callback.disclosure.activity.runOnUiThread(new ShowProtocolDialogRunnable(callback.disclosure));
                            return;
                        }
                    }

                    // Reached when the array is empty or has no type "4" record with a non-empty
                    // URL.
                    callback.disclosure.activity.runOnUiThread(new ErrorToastRunnable(callback.disclosure, "该基金无基金概要，无法下单"));

                } catch (JSONException e) {
                    // This also covers a missing records, plxxlx, showpdfurl or plxxlxmc key,
                    // because org.json getString throws JSONException for absent keys.
                    callback.disclosure.activity.runOnUiThread(new ErrorToastRunnable(callback.disclosure, "该基金无基金概要，无法下单"));
                }
            }
        }
    }
}
