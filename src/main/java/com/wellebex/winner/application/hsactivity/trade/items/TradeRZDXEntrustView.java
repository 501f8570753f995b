/*
 * Entrust form variant that adds three balance labels to the normal entrust view and fills the
 * price from a last-price lookup. Once the base class resolves a stock, a last-price query for its
 * code goes out through networkListener. A response with function id 107 is parsed and written to
 * the price field as formatted text. clear and the three setters keep the extra labels in step
 * with the base form, and getSummary builds the confirmation text.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.k.reply.LastPriceQuery;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class TradeRZDXEntrustView extends TradeNormalEntrustView {
	
	private TextView availableText;
	private TextView selfAvailableText;
	private TextView specialText;
	
	public TradeRZDXEntrustView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public TradeRZDXEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public TradeRZDXEntrustView(Context context) {
		super(context);
	}
	
	@Override
	protected final void initView(Context context) {
		// The layout must be inflated before super.initViews() so that the base class finds its
		// views, and before the labels below are looked up.
		inflate(context, R.layout.trade_rzdx_entrust_view, this);
		super.initViews();

		availableText = (TextView) findViewById(R.id.keyong_tv);
		selfAvailableText = (TextView) findViewById(R.id.ziyoukeyong_tv);
		specialText = (TextView) findViewById(R.id.zhuanxiang_tv);
	}
	
	public final EditText getPriceEdit() {
		return priceEdit;
	}
	
	@Override
	public final void clear(boolean code) {
		super.clear(code);
		
        availableText.setText("");
        selfAvailableText.setText("");
        specialText.setText("");
	}
	
	@Override
	public final String getSummary() {
		StringBuilder builder = new StringBuilder();
		builder.append("股东代码：").append(getSelectedAccount());
		// An empty name prints as blank rather than as the raw value.
		builder.append("\n证券名称：").append(StringUtils.isEmpty((CharSequence) getCodeName()) == true ? "" : getCodeName());
		builder.append("\n产品代码：").append(getCode());
		builder.append("\n委托价格：").append(getPrice());
		builder.append("\n委托数量：").append(getAmount());

		return builder.toString();
	}
	
	@Override
	protected final void onMessage(ResponseMessage result) {
		// Responses with any other function id are ignored.
		if( result.getFunctionId() == 107){
			LastPriceQuery lastprice = new LastPriceQuery( result.getBody() );
			//设置显示
			setFormattedPrice( lastprice.getLastPrice() );
		}
	}

	@Override
	protected final void onStockResolved() {
		// Base resolution runs first, so getCode() returns the newly resolved code.
		super.onStockResolved();
		
		LastPriceQuery lastQuery = new LastPriceQuery();
		lastQuery.setStockCode( getCode() );
		TradeRequests.sendLastPriceQuery(lastQuery, networkListener);
	}
	
	public final void setAvailableText(String value){
		// Null values, and calls made before initView has found the label, are ignored and leave
		// the label unchanged; the two setters below follow the same rule.
		if(availableText != null && value != null)
		{
			availableText.setText(value);
		}
	}
	
	public final void setSelfAvailableText(String value){
		if(selfAvailableText != null && value != null)
		{
			selfAvailableText.setText(value);
		}
	}
	
	public final void setSpecialText(String value){
		if(specialText != null && value != null)
		{
			specialText.setText(value);
		}
	}
}
