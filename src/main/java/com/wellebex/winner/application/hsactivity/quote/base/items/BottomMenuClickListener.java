/*
 * Handles taps on the quote page's bottom menu by branching on the tapped view's id and acting on
 * the stock held in the shared BottomMenuView (currentStock). The two common trade items save the
 * default trade type, open trading through TradeHomeController and dismiss marginPopup. The two
 * margin items save the margin trade type, route an Intent through ActivityJumper.navigateChecked
 * and also dismiss marginPopup. The F10, related-block and tick-detail items may log a TCAgent
 * event, open their screen through ActivityNavigator and dismiss mainPopup. Any other id does
 * nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.quote.tick.ChengjiaomingxiActivity;
import com.wellebex.winner.config.url.UrlConstants;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.UrlPlaceholders;
import com.wellebex.winner.trade2.TradeHomeController;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

final class BottomMenuClickListener implements View.OnClickListener {

	final BottomMenuView menuView;

	BottomMenuClickListener(BottomMenuView bottomMenuView) {
		menuView = bottomMenuView;
	}

	@Override
	public final void onClick(View view) {
		// Read once per click, before the switch. Only the three quote items use it, and they send
		// an analytics event only when the stored value is exactly "1".
		String talkingDataEnable = WinnerApplication2.getInstance()
				.getPreferences().getString("talkigdata_enable");
		switch (view.getId()) {
		case R.id.widget_menu_commonbuy:
			// The trade type is saved before openTrade runs. The buy and sell cases differ only in
			// the fifth argument: true for buy, false for sell.
			BottomMenuView.saveDefaultTradeType();
			TradeHomeController.getInstance().openTrade(menuView.getContext(),
					menuView.currentStock.getProductName(),
					menuView.currentStock.getProductType() + "", false, true,
					null);
			menuView.marginPopup.dismiss();
			break;
		case R.id.widget_menu_commonsell:
			BottomMenuView.saveDefaultTradeType();
			TradeHomeController.getInstance().openTrade(menuView.getContext(),
					menuView.currentStock.getProductName(),
					menuView.currentStock.getProductType() + "", false, false,
					null);
			menuView.marginPopup.dismiss();
			break;
		case R.id.widget_menu_rzmr:
			BottomMenuView.saveMarginTradeType();
			Map<String, Object> paramMapBuy = new HashMap<String, Object>();
			paramMapBuy.put("ignore_rong", "true");
			Intent buyIntent = new Intent();
			// Both margin items send tradeType 3 and the stock under stock_key. Only the route
			// string passed to navigateChecked differs between buy and sell.
			buyIntent.putExtra("tradeType", 3);
			buyIntent.putExtra("stock_key", menuView.currentStock);
			ActivityJumper.navigateChecked(menuView.getContext(),
					"1-21-9-2-1", buyIntent);
			menuView.marginPopup.dismiss();
			break;
		case R.id.widget_menu_rqmc:
			BottomMenuView.saveMarginTradeType();
			Map<String, Object> paramMapSell = new HashMap<String, Object>();
			paramMapSell.put("ignore_rong", "true");

			Intent sellIntent = new Intent();
			sellIntent.putExtra("tradeType", 3);
			sellIntent.putExtra("stock_key", menuView.currentStock);
			ActivityJumper.navigateChecked(menuView.getContext(),
					"1-21-9-3-1", sellIntent);
			menuView.marginPopup.dismiss();
			break;
		case R.id.widget_menu_f10: {

			if (talkingDataEnable.equals("1"))
				TCAgent.onEvent(view.getContext(), "200022", "F10");
			String url = UrlPlaceholders.replaceUrlPlaceholders(
					menuView.getContext(), UrlConstants.f10Url,
					menuView.currentStock);
			// The URL has its placeholders filled from the current stock, then goes through
			// fillMarketType before it is passed as key_url.
			url = menuView.fillMarketType(url);
			Intent intent = new Intent();
			intent.putExtra("key_url", url);
			intent.putExtra("activity_title_key", "F10");
			ActivityNavigator.navigate(menuView.getContext(),
					"1-90", intent);
			menuView.mainPopup.dismiss();
			break;
		}
		case R.id.widget_menu_guanlianbankuai: {
			if (talkingDataEnable.equals("1"))
				TCAgent.onEvent(view.getContext(), "200022", "关联板块");
			// The menu's context is cast to Activity here and in the detail branch, so these items
			// need the view to be hosted in an Activity.
			ActivityNavigator.openStockBlock((Activity) menuView.getContext(),
					menuView.currentStock);
			menuView.mainPopup.dismiss();
			break;
		}
		case R.id.widget_menu_mingxi: {
			if (talkingDataEnable.equals("1"))
				TCAgent.onEvent(view.getContext(), "200022", "明细");
			// An unusedIndex of 0 opens the standard tick detail. Any other value is forwarded as
			// per_hand, together with info_site "FA", in an explicit Intent for
			// ChengjiaomingxiActivity that is sent through route "1-6-4".
			if (menuView.unusedIndex == 0) {
				ActivityNavigator.openTickDetail((Activity) menuView.getContext(),
						menuView.currentStock);
			} else {
				Intent intent = new Intent(menuView.getContext(),
						ChengjiaomingxiActivity.class);
				intent.putExtra("stock_key",
						menuView.currentStock);
				intent.putExtra("info_site", "FA");
				intent.putExtra("per_hand", menuView.unusedIndex);

				ActivityNavigator.navigate(menuView.getContext(),
						"1-6-4", intent);
			}
			menuView.mainPopup.dismiss();
			break;
		}

		default:
			break;
		}
	}
}
