/*
 * Converts the minute-history reply into a delay counted against the end time that
 * ColligateIndexInfoUpdater stored on headView. A positive server time sets the moment the count
 * starts from; otherwise the stored start time does. Non-ResponseMessage objects and other
 * function ids are ignored.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.StockMinuteHistoryReport;
import com.wellebex.winner.tools.ResponseHandler;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Handles the 2306 reply and schedules VcmCasHideTask on dataListener after the computed
 * delay.
 */
final class ColligateResponseHandler extends
        ResponseHandler {
    final ColligateHeadView headView;

    ColligateResponseHandler(ColligateHeadView headView) {
        this.headView = headView;
    }

    @Override
    public final void onMessageReceived(Message msg) {
        if (msg.obj == null) {
            return;
        }
        if (msg.obj instanceof ResponseMessage) {
            ResponseMessage responseMsg = (ResponseMessage) msg.obj;
            switch (responseMsg.getFunctionId()) {
                case 2306 : {
                    StockMinuteHistoryReport report = new StockMinuteHistoryReport(responseMsg.getBodyBytes());
                    // The server time is in epoch seconds, as the multiplication by 1000 for Date
                    // below shows.
                    long svrTime = report.getValue();
                    long diffSecondes = 0;
                    // Without a server time the delay is end minus start, e.g. 113000 and 093000
                    // give 41400 - 34200 = 7200 seconds.
                    if (svrTime <= 0) {// 没有接受到服务器时间
                        // 以结束时间与开始时间之差（秒）作为延时
                        String strPhoneTime;

                        strPhoneTime = String.valueOf(headView.unusedTextTwo);
                        diffSecondes = Long.parseLong(headView.unusedTextOne.substring(0, 2)) * 3600
                                + Long.parseLong(headView.unusedTextOne.substring(2, 4)) * 60
                                + Long.parseLong(headView.unusedTextOne.substring(4, 6)) - (Long
                                .parseLong(strPhoneTime.substring(0, 2))
                                * 3600
                                + Long.parseLong(strPhoneTime.substring(2, 4)) * 60
                                + Long.parseLong(strPhoneTime.substring(4, 6)));
                    }
                    Date curDate = new Date(svrTime * 1000);
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                    String strCurTime = formatter.format(curDate);
                    // From index 8 onward, the yyyyMMddHHmmss text is the HHmmss part, taken in
                    // the device's default time zone.
                    String ss = strCurTime.substring(8, strCurTime.length());
                    long curent_svrday_time = Long.parseLong(ss.substring(0, 2)) * 3600
                            + Long.parseLong(ss.substring(2, 4)) * 60 + Long.parseLong(ss.substring(4, 6));
                    // With a server time, e.g. 10:00:00 gives 36000, and an end of 41400 leaves
                    // 5400 seconds, posted as 5400000 ms. When svrTime is not positive, the
                    // end-minus-start value is used instead.
                    long delaySeconds = svrTime > 0 ? headView.unusedTimestamp - curent_svrday_time : diffSecondes;
                    headView.dataListener.postDelayed(new VcmCasHideTask(this),
                            delaySeconds * 1000);
                }
                    break;
                default :
                    break;
            }
        }
    }

    @Override
    public final void onComplete() {
    }
}
