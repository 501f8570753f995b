package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.Context;
import android.os.Handler;

/**
 * Base of the business classes that a menu item names for a trade page. The page builds it by
 * reflection, passing itself; the business class sends its requests with the page's handler, so
 * the replies come back to the page.
 */
public abstract class AbstractTradeBusiness {

	private final AbstractTradePage page;

	public AbstractTradeBusiness(AbstractTradePage page) {
		this.page = page;
	}

	public AbstractTradePage getPage() {
		return page;
	}

	public Context getContext() {
		return page;
	}

	public Handler getHandler() {
		return page.getHandler();
	}
}
