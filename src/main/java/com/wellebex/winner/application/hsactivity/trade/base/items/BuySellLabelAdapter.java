/*
 * Supplies per-row button labels and text colors for an option-button list, both chosen from the
 * row's yxmmlb code in tradeData. getColorForType reads tradeData at its current row rather than
 * at index, so it relies on getButtonText having just moved the cursor to the same position.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;

public final class BuySellLabelAdapter extends OptionButtonAdapter {

    public BuySellLabelAdapter(Context ctx) {
        super(ctx);
    }

	@Override
	protected final CharSequence getButtonText(int position) {
		// Moves the shared tradeData cursor; OB, OS, HS and HB each get a fixed label and any
		// other code yields null.
		tradeData.setRowIndex(position);
    	String type = StringUtils.toSafeString(tradeData.getString("yxmmlb"));
		
    	if ("OB".equals(type)){
    		return "定卖";
    	}else if ("OS".equals(type)){
    		return "定买";
    	}else if ("HS".equals(type)){
    		return "意买";
    	}else if ("HB".equals(type)){
    		return "意卖";
    	}
		
		return null;
	}

	@Override
	public final int getColorForType(MultiRecordResponse data, int index) {
		String type = StringUtils.toSafeString(this.tradeData.getString("yxmmlb"));
    	
    	if ("OB".equals(type)){//定卖
    		return StockColors.colorMutedGray;
    	}else if ("OS".equals(type)){//定买
    		return StockColors.colorDarkBlue;
    	}else if ("HS".equals(type)){//意买
    		return StockColors.colorDarkBlue;
    	}else if ("HB".equals(type)){//意卖
    		return StockColors.colorMutedGray;
    	}

        return super.getColorForType(data, index);
    }
}
