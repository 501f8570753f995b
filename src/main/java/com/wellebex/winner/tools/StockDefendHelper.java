/*
 * Sends the watch-list defend requests and shows a short popup over an activity. showToast first
 * sends the stock list when the "mystock_up_down_type" preference is "1". Then, if an activity is
 * given, it reuses or creates the popup, shows it near the top centre, and schedules the caller's
 * cancel runnable 1500 ms later. Both request methods stop when
 * RuntimeConfig.needPerfectUserInfo() is true. They identify the user by fund account when the
 * stored "mystockdefendtype" value is "1", otherwise by the stored phone number.
 */
package com.wellebex.winner.tools;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.wellebex.protocol.Identifier;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.List;

public final class StockDefendHelper
{
	/**
	 * Sends the defend request if it is configured, without showing the toast
	 */
	public static void dismissToast()
	{
		// All-null arguments still run the request step, then stop at the null-activity check.
		showToast(null, null, null, null);
	}

	/**
	 * Show the toast window
	 * @return the toast window being displayed
	 */
	public static PopupWindow showToast(Activity act, Handler handler, Runnable cancel, PopupWindow toast)
	{
		if ("1".equals(WinnerApplication2.getInstance().getPreferences().getValue("mystock_up_down_type")))
		{
			requestMystockDefend(handler);
		}

		if (act == null)
			return null;

		// A popup that is already showing is dismissed and its pending cancel removed, so the new
		// countdown is the only one.
		if (toast != null)
		{
			boolean showing = toast.isShowing();
			if (showing)
			{
				handler.removeCallbacks(cancel);
				toast.dismiss();
			}
		}

		// Whenever act is non-null, handler and cancel must be non-null too.
		handler.postDelayed(cancel, 1500);

		// A popup is created only when the caller passes none; callers keep the returned one and
		// pass it back to reuse it.
		if (toast == null)
		{
			View root = View.inflate(act, R.layout.generic_toast, null);
			toast = new PopupWindow(root, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			toast.setBackgroundDrawable(new ColorDrawable());
		}

		// Horizontally centred on the decor view, 203 dp below the top, converted to pixels.
		toast.showAtLocation(act.getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, StringUtils
				.dpToPx(203));

		return toast;
	}

	public static void requestMystockDefend(Handler handler)
	{
		WinnerApplication2 application = WinnerApplication2.getInstance();
		application.getSettingsStore();
		if (RuntimeConfig.needPerfectUserInfo())
		{
			return;
		}

		boolean myStockIsDefenced = "1".equals(DatabaseStore.getInstance(application.getContext()).getValue("mystockdefendtype"));

		// Fund-account mode: a missing token or empty fund account returns without sending
		// anything.
		if (myStockIsDefenced)
		{
			String fundAccount = null;
			AccountInfo accountInfo = application.getConnectionManager().getToken();
			if (accountInfo != null)
				fundAccount = application.getConnectionManager().getToken().getFundAccount();

			if (TextUtils.isEmpty(fundAccount))
			{
				return;
			}

			String[] mystocks = application.getSettingsStore().getMyStockCodes();
			List<Identifier> stocks = new ArrayList<Identifier>();
			for (String code : mystocks)
			{
				// Codes that toIdentifier cannot convert are dropped.
				Identifier q = StringUtils.toIdentifier(code);
				if (q != null)
					stocks.add(q);
			}

			TradeRequests.sendStockList(stocks, fundAccount, handler);
		}
		else
		{
			// Phone mode: a null code array sends an empty list.
			String[] defendQuotes = application.getSettingsStore().getMyStockCodes();
			List<Identifier> quotes = new ArrayList<Identifier>();
			if (defendQuotes != null)
			{
				for (String q : defendQuotes)
				{
					Identifier idt = StringUtils.toIdentifier(q);
					if (idt != null)
						quotes.add(idt);
				}
			}

			TradeRequests.sendStockList(quotes, application.getSettingsStore().getUserTelephone(), handler);
		}
	}

	/**
	 * Same gating and identity choice as requestMystockDefend, but it requests the defend quotes
	 * instead of sending the stock codes.
	 */
	public static void requestDefendQuotes(Handler handler)
	{
		WinnerApplication2 application = WinnerApplication2.getInstance();
		application.getSettingsStore();
		if (RuntimeConfig.needPerfectUserInfo())
		{
			return;
		}

		boolean myStockIsDefenced = "1".equals(DatabaseStore.getInstance(application.getContext()).getValue("mystockdefendtype"));

		if (myStockIsDefenced)
		{
			String fundAccount = null;
			AccountInfo accountInfo = application.getConnectionManager().getToken();
			if (accountInfo != null)
				fundAccount = application.getConnectionManager().getToken().getFundAccount();

			if (TextUtils.isEmpty(fundAccount))
			{
				return;
			}

			TradeRequests.sendDefendQuotes(fundAccount, handler);
		}
		else
		{
			TradeRequests.sendDefendQuotes(application.getSettingsStore().getUserTelephone(), handler);
		}
	}
}
