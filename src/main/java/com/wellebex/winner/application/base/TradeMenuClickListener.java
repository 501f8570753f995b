/*
 * Handles taps on trade menu items whose tag is a Bundle holding tradeType, plus jumpId, index and
 * menuLines for analytics. If the user's profile must be completed, it routes to login or page
 * "1-3" instead. Otherwise it makes the current account match the tapped trade type, switching to
 * the first account that matches, and passes the tap to the OnTradeActionListener. When analytics
 * is enabled, taps that already match log a TCAgent event chosen from the menu id and position.
 */
package com.wellebex.winner.application.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.userinfo.login.UserLoginActivity;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public final class TradeMenuClickListener implements View.OnClickListener {

	private OnTradeActionListener listener;

	public TradeMenuClickListener(OnTradeActionListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(View v) {
		// The tag must be a Bundle, or the cast throws. A missing tradeType reads as 0.
		int tradeType = ((Bundle) v.getTag()).getInt("tradeType");
		WinnerApplication2.getInstance().getSettingsStore();
		boolean isOpenAccount = RuntimeConfig.needPerfectUserInfo();
		if (isOpenAccount) {
			Intent intent = new Intent();
			intent.putExtra("next_activity_id", "1-21-1");
			// user_active_mode 1 opens the login screen directly; any other mode navigates to
			// "1-3". Both carry next_activity_id "1-21-1".
			int userMode = WinnerApplication2.getInstance().getPreferences().getInt("user_active_mode");
			if (userMode == 1) {
				
				intent.setClass(v.getContext(), UserLoginActivity.class);
				ActivityJumper.startIntentDirect(v.getContext(), intent);
			} else {
				ActivityJumper.navigate(v.getContext(), "1-3", intent);
			}
		} else {
			AccountInfo curAcct = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
			// With no current account, or one of another category, the first account whose
			// category equals tradeType becomes current and the listener gets false. If none
			// matches, it gets true. Either way no analytics event is logged.
			if (null == curAcct || curAcct.getClientCategory().getCategoryId() != tradeType) {
				List<AccountInfo> acctList = WinnerApplication2.getInstance().getConnectionManager().getAccounts();
				for (AccountInfo info : acctList) {
					if (info.getClientCategory().getCategoryId() == tradeType) {
						WinnerApplication2.getInstance().getConnectionManager().setCurrentAccount(info);
						if (null != listener)
							listener.onAction(v, false);
						return;
					}
				}
				if (null != listener)
					listener.onAction(v, true);
				return;
			}

            // Analytics and onAction run only when a listener is present.
            if(null == listener){
                return;
            }

            // equals is called on the preference value, so talkigdata_enable must not be null.
            if (WinnerApplication2.getInstance().getPreferences().getString("talkigdata_enable").equals("1")) {
                String clickMenuId = ((Bundle) v.getTag()).getString("jumpId","");
                int menuIndex = ((Bundle) v.getTag()).getInt("index",-1);
                int menuLines = ((Bundle) v.getTag()).getInt("menuLines",-1);
                String clickMenuName = "";
                // Only TextView taps carry a name; other views send "".
                if(v instanceof TextView) {
                    TextView clickMenu = (TextView)v;
                    CharSequence clickMenuText = clickMenu.getText();
                    clickMenuName = clickMenuText.toString();
                }
                // For trade type 1, known menu ids map to fixed event ids. "1-21-4" and "1-21-6"
                // also depend on index, and an index that is not listed logs nothing.
                if (1 == tradeType) {
                    if ("1-21-4-1".equals(clickMenuId)) {
                        TCAgent.onEvent(v.getContext(), "100032");
                    } else if ("1-21-4-2".equals(clickMenuId)) {
                        TCAgent.onEvent(v.getContext(), "100033");
                    } else if ("1-21-4-3".equals(clickMenuId)) {
                        TCAgent.onEvent(v.getContext(), "100039", clickMenuName);
                    } else if ("1-21-4-4".equals(clickMenuId)) {
                        TCAgent.onEvent(v.getContext(), "100039", clickMenuName);
                    } else if ("1-21-4-5".equals(clickMenuId)) {
                        TCAgent.onEvent(v.getContext(), "100034");
                    } else if ("1-21-4-51".equals(clickMenuId)) {
                        TCAgent.onEvent(v.getContext(), "100037");
                    } else if ("1-21-4".equals(clickMenuId)) {
                        if (3 == menuIndex) {
                            TCAgent.onEvent(v.getContext(), "100035");
                        } else if (4 == menuIndex) {
                            TCAgent.onEvent(v.getContext(), "100038");
                        }
                    } else if ("1-21-6".equals(clickMenuId)) {
                        if (0 == menuIndex) {
                            TCAgent.onEvent(v.getContext(), "100036");
                        }
                    } else {
                        // The fallback id is computed: menuLines 2 gives "100041", and a missing
                        // menuLines (-1) gives "100038".
                        String eventId = (100039 + menuLines) + "";
                        TCAgent.onEvent(v.getContext(), eventId, clickMenuName);
                    }
                } else if (3 == tradeType) {
                    if ("1-21-4".equals(clickMenuId)) {
                        // getInt without a default returns 0 for a missing index, so such a
                        // "1-21-4" tap logs "100056".
                        if (((Bundle) v.getTag()).getInt("index") == 0) {
                            TCAgent.onEvent(v.getContext(), "100056");
                        } else if (1 == ((Bundle) v.getTag()).getInt("index")) {
                            TCAgent.onEvent(v.getContext(), "100057");
                        } else if (3 == ((Bundle) v.getTag()).getInt("index")) {
                            TCAgent.onEvent(v.getContext(), "100059");
                        }
                    } else if ("1-21-6".equals(clickMenuId)) {
                        if (((Bundle) v.getTag()).getInt("index") == 0) {
                            TCAgent.onEvent(v.getContext(), "100062");
                        }
                    } else if ("1-21-4-5".equals(clickMenuId)) {
                        TCAgent.onEvent(v.getContext(), "100058");
                    } else if ("1-21-9-2-1".equals(clickMenuId)) {
                        TCAgent.onEvent(v.getContext(), "100060");
                    } else if ("1-21-9-3-1".equals(clickMenuId)) {
                        TCAgent.onEvent(v.getContext(), "100061");
                    } else if ("1-21-9-2-2".equals(clickMenuId)) {
                        TCAgent.onEvent(v.getContext(), "100063", clickMenuName);
                    } else if ("1-21-9-2-3".equals(clickMenuId)) {
                        TCAgent.onEvent(v.getContext(), "100063", clickMenuName);
                    } else if ("1-21-9-3-2".equals(clickMenuId)) {
                        TCAgent.onEvent(v.getContext(), "100063", clickMenuName);
                    } else if ("1-21-9-3-3".equals(clickMenuId)) {
                        TCAgent.onEvent(v.getContext(), "100063", clickMenuName);
                    } else {
                        // Same computed fallback from 100063: menuLines 1 gives "100064".
                        String eventId = (100063 + menuLines) + "";
                        TCAgent.onEvent(v.getContext(), eventId, clickMenuName);
                    }
                }
            }
			// Other trade types log nothing but still reach the listener with false.
			listener.onAction(v, false);
		}
	}

}
