/*
 * Opens an agreement link on click: it looks up agreementLinks by the clicked view's id and passes
 * the entry's first two strings to showLink.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.view.View;

/**
 * 协议签署入口点击
 */
final class AgreementSignClickListener implements android.view.View.OnClickListener {
	/** 委托view */
	final AgreementSignEntrustView entrustView;

	AgreementSignClickListener(AgreementSignEntrustView view) {
		entrustView = view;
	}

	@Override
	public final void onClick(View v) {
		if (null == entrustView.agreementLinks || entrustView.agreementLinks.size() <= 0) {
			return;
		}
		String link[] = entrustView.agreementLinks.get(v.getId());
		if (null == link) {
			return;
		}
		// An entry needs at least two strings, because they become the two showLink arguments;
		// shorter entries are ignored.
		if (link.length < 2) {
			return;
		}
		entrustView.showLink(link[0], link[1]);
	}
}
