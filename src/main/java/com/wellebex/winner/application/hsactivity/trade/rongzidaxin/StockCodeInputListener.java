/*
 * Reacts to typing in the stock code field. After the guard cases, text that reaches
 * currentFunctionId characters clears the selection and hides suggestions, and shorter input shows
 * a dropdown. Any non-empty text then requests matching codes.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.widget.ArrayAdapter;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;
import com.wellebex.winner.trade2.TradeRouter;

final class StockCodeInputListener implements QueryResultListener {
	final RZDXTradeBaseActivity activity;
	
	StockCodeInputListener(RZDXTradeBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence text) {
		// 跳过一次输入回调
		if(this.activity.submitPending){
			// submitPending swallows exactly one callback and is reset here, so the next change is
			// processed normally.
			this.activity.submitPending = false;
			return;
		}
		
		// While clearing is true, every change is ignored and the flag is left as it is.
		if(this.activity.clearing == true){
			return;
		}
		
		// No lookup is made when the text equals the selected stock's product name.
		if(this.activity.selectedStock != null && this.activity.selectedStock.getProductName().equals(text.toString()))
		{
			return;
		}
		
		// currentFunctionId serves as the code-length limit. With 6, seven characters return
		// early, six clear and requery, and one to five resize the dropdown. Only the first test
		// trims spaces.
		if(text.toString().trim().length() > this.activity.currentFunctionId)
		{
			// 输入代码超过证券能够显示的长度
			return;
		}
		else if(text.length() == this.activity.currentFunctionId)
		{
			// 输入证券代码代码长度满足查询条件，清空候选列表
			RZDXTradeBaseActivity.clearSelectedStock(this.activity);
			this.activity.codeEdit.setAdapter((ArrayAdapter<?>)null);
			activity.codeEdit.setDropDownHeight(0);
			RZDXTradeBaseActivity.setQueryPending(this.activity);
			this.activity.selectedCode = "";
		}else if(text.length() != 0) {
			// The dropdown height is TradeRouter.mode divided by 4 using integer division.
			activity.codeEdit.setDropDownHeight(TradeRouter.mode / 4);
		}

		// A full-length code also reaches this call after the selection has been cleared, so the
		// query always follows the reset.
		if(text.length() > 0){
			RZDXTradeBaseActivity.requestStockCode(this.activity, text);
		}
	}	
}
