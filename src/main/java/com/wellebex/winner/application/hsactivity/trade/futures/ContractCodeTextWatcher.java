/*
 * Watches the contract code input on the order screen and queries the typed code as the user
 * edits. After the base ValidatingTextWatcher, built with 3 and 6, handles the change, each edit
 * whose trimmed text has 1 to 6 characters sends a typed query. The returned value is stored in
 * the activity's pendingMode.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import com.wellebex.winner.application.hsactivity.base.util.ValidatingTextWatcher;
import com.wellebex.winner.network.TradeRequests;

//合约代码
final class ContractCodeTextWatcher extends ValidatingTextWatcher {

	private final FuturesPuTongWeiTuoActivity activity;

	ContractCodeTextWatcher(FuturesPuTongWeiTuoActivity activity) {
		super(3, 6);
		this.activity =activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The base handling runs first, whatever the length checks below decide.
		super.onTextChanged(s, start, before, count);
		int codeLenth = s.toString().trim().length();
		// Empty or blank text, for example "  ", sends nothing; text longer than six trimmed
		// characters is also skipped.
		if (codeLenth <= 0) {
			return;
		}else if(s.toString().trim().length()>6){
			return;
		}
		int mode = 1;

		// The query uses the untrimmed text s with mode 1, and a new query goes out on every
		// qualifying keystroke.
		activity.pendingMode = TradeRequests.sendTypedQuery(activity.networkHandler,
				mode, s.toString());
		
	}

}
