/*
 * Shows a protocol text inside the entrust framework. init binds the text view from the layout,
 * and findTextView exposes it under the protocol_content key.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.trades.R;

public class TradeProtocolView extends TradeEntrustMainView
{
	private TextView protocolText;

	public TradeProtocolView(Context context)
	{
		super(context);
	}

	public TradeProtocolView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected final int getLayoutId()
	{
		return R.layout.bjhg_agency_apply_protocol;
	}

	@Override
	protected final void init()
	{
		protocolText = (TextView) findViewById(R.id.bjhg_agency_apply_protocol_text);
	}

	@Override
	public final TextView findTextView(EntrustField key)
	{
		// Every other key falls through to the superclass, so inherited fields keep resolving.
		if (key == EntrustField.protocol_content)
		{
			return protocolText;
		}
		else
		{
			return super.findTextView(key);
		}
	}
}
