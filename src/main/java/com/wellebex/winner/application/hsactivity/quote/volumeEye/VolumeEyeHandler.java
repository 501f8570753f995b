/*
 * Handles the response to the volume-eye query sent by VolumeEyeMainView. A successful response
 * for function 5010 is parsed into a QuoteSnapshotReport, and the handler looks for the latest
 * record whose flag is nonzero. That record's count, a color value, picks a Chinese sentence
 * prefixed to the view's summary text. The text is posted to the view through VolumeEyeTextTask,
 * and the same report goes to the shape view for drawing. Any other return code shows the
 * response's error text, if there is one.
 */
package com.wellebex.winner.application.hsactivity.quote.volumeEye;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.indicator.QuoteSnapshotReport;
import com.wellebex.a.c.a.a.i.packet.TradeRecord;
import com.wellebex.winner.tools.StringUtils;

final class VolumeEyeHandler extends Handler {

	final VolumeEyeMainView view;

	VolumeEyeHandler(VolumeEyeMainView view) {
		this.view = view;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Messages without an object, or whose object is not a ResponseMessage, are ignored.
		if(msg.obj==null)
			return;
        if (msg.obj instanceof ResponseMessage) {
            ResponseMessage message = (ResponseMessage) msg.obj;
            switch (message.getReturnCode())
            {
                case 0:
                {
                    int transactionId=message.getFunctionId();
                    switch (transactionId)
                    {
                        case 5010:
                        {
                            QuoteSnapshotReport report=new QuoteSnapshotReport(message.getBody());
                            TradeRecord marketRecord=null;

                            //从后往前找标识非0的记录，找不到时为null
                            for(int i=report.getCount()-1;;i--)
                            {
                                marketRecord=null;
                                if(i<0) {
                                    break;
                                }
                                report.select(i);
                                marketRecord=report.getCurrentItem();
                                if(marketRecord.getFlag()!=0) {
                                    break;
                                }
                            }

                            String text=view.summaryText;
                            if(marketRecord!=null) {
                                // count holds an RGB color: VolumeEyeShapeView ORs an opaque alpha
                                // onto it to draw the marker. Any color other than the three
                                // listed leaves the plain summary text.
                                switch (marketRecord.getCount()) {
                                    case 0x00FF0000: //红
                                        text = "系统性风险已经充分释放，可以考虑买入。"+view.summaryText;
                                        text="大盘在20120918交易日开始变盘，前期下跌趋势已经开始扭转，可以考虑买入。"+view.summaryText;
                                        break;
                                    case 0x0000FF00://绿
                                        text="大盘在20120918交易日开始变盘，前期上涨趋势已经不能持续，有下跌的风险。"+view.summaryText;
                                        break;
                                    case 0://黑
                                        text="最近一次风险出现在20120918日，系统性风险非常高，市场中长期跌幅比较大，会达到20%以上。"+view.summaryText;
                                        break;
                                }
                            }
                            // The chosen text is handed to VolumeEyeTextTask, and post runs that
                            // task on the view's UI thread.
                            final String fText=text;
                            view.post(new VolumeEyeTextTask(view,fText));
                            // shapeView is null until initView has inflated the layout.
                            if(view.shapeView!=null)
                                view.shapeView.setData(report);

                            break;
                        }
                    }
                    break;
                }
                default:
                {
                    final String message2 = message.getErrorInfo();
                    // An empty or missing error text shows nothing.
                    if (message2 == null || message2.length() <= 0)
                        return;
                    StringUtils.showMessage(message2);
                    break;
                }
            }
        }
	}
}
