/*
 * Shows the volume-eye panel: a text line and a VolumeEyeShapeView chart. initView inflates the
 * layout, shows summaryText, finds the chart, and sends one query for 12 records. VolumeEyeHandler
 * receives the answer and fills the text and the chart.
 */
package com.wellebex.winner.application.hsactivity.quote.volumeEye;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.protocol.Identifier;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.network.TradeRequests;

public class VolumeEyeMainView extends LinearLayout {
    VolumeEyeShapeView shapeView;

    /**
     * This explains what the black, red and green balls mean. VolumeEyeHandler appends it after
     * its own sentence.
     */
    String summaryText = "黑球代表大盘会发生系统性风险，红球代表大盘后期趋势会上涨，绿球代表大盘后期趋势会下跌 ";
    TextView priceText;

    /*** 报价对象 */
    private Identifier quoteKey = new Identifier("1A0001", 0x1100);

    /**
     * The response to the query in initView arrives here, with this view as its target.
     */
    public Handler handler = new VolumeEyeHandler(this);

    private short requestType = 16;
   private  short startPos = 0;
   private short subType = 0;
   private short count = 0;

    public VolumeEyeMainView(Context context) {
        super(context);

    }

    public VolumeEyeMainView(Context context, AttributeSet attr) {
        super(context, attr);

    }

    /**
     * The constructors inflate nothing, so priceText and shapeView stay null until this has run.
     */
    public final void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.volume_eye_main_item, this, true);
        priceText=(TextView)findViewById(R.id.volumeeye_text);
        priceText.setText(summaryText);
        shapeView = (VolumeEyeShapeView)findViewById(R.id.volumeeye_shape);
        // These reset the same values as the field initializers, so every call sends the same
        // query.
        quoteKey= new Identifier("1A0001", 0x1100);
        requestType = 0x10;
        count = 12;
        startPos = 0;
        subType = 0;
        TradeRequests.sendVolumeEyeQuery(quoteKey, requestType, startPos, subType, count, handler);

    }

}
