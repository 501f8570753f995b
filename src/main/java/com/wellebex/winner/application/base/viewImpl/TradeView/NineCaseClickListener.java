/*
 * Handles taps on the buttons of a NineCaseHomeView, reading routing data from each button's
 * Bundle tag. A button whose btn_name equals the fixed label, when the app_type preference matches
 * the given value, toggles the owner's extra grid instead of navigating. Opening the grid builds
 * buttons from configuration values chosen by trade type, and closing it hides the grid. Other
 * buttons follow the same order as the function grid: profile completion first, then the login
 * flag, then checked navigation. The expansion state is kept in the owner's expanded field, which
 * every button shares because all of them use the owner's buttonClickListener.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.wellebex.winner.application.base.OnTradeActionListener;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.home.components.NineCaseGridView;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.data.product.ConfigValue;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.userinfo.login.UserLoginActivity;

import java.util.ArrayList;
import java.util.Iterator;

final class NineCaseClickListener implements OnTradeActionListener {
    final NineCaseHomeView owner;

    NineCaseClickListener(NineCaseHomeView paramNineCaseHomeView) {
        this.owner = paramNineCaseHomeView;
    }

    @Override
    public final void onAction(View paramView, boolean paramBoolean) {
        // Buttons built for the extra grid have no btn_name in their Bundle, so str2 is null for
        // them and they skip the toggle branch.
        Bundle localBundle = (Bundle) paramView.getTag();
        int i = localBundle.getInt("tradeType");
        int j = localBundle.getInt("index");
        String str1 = localBundle.getString("jumpId");
        String str2 = localBundle.getString("btn_name");
        WinnerApplication2.getInstance().getSettingsStore();
        Intent localIntent;
        // Profile completion takes precedence over everything else, including the toggle.
        if (RuntimeConfig.needPerfectUserInfo()) {
            localIntent = new Intent();
            localIntent.putExtra("tradeType", i);
            localIntent.putExtra("index", j);
            localIntent.putExtra("next_activity_id", str1);
            if (WinnerApplication2.getInstance().getPreferences().getInt("user_active_mode") == 1) {
                localIntent.setClass(paramView.getContext(), UserLoginActivity.class);
                ActivityJumper.startIntentDirect(paramView.getContext(), localIntent);
                return;
            }
            ActivityJumper.navigate(paramView.getContext(), "1-3", localIntent);
            return;
        }
        // The literal's equals is called, so a missing app_type preference simply fails the match.
        if ((str2 != null) && (str2.equals("更多")) && ("sxzq".equals(WinnerApplication2.getInstance().getPreferences().getString("app_type")))) {
            // While not expanded, this tap builds and shows the extra grid; otherwise control
            // falls through to hide it.
            if (!this.owner.expanded.booleanValue()) {
                Object localObject = null;
                // Trade type 1 reads the "general" configuration and type 3 the "margin"
                // configuration. Any other type leaves localObject null, which gives an empty
                // extra grid that is still shown and marked expanded.
                if (i == 1) {
                    localObject = WinnerApplication2.getInstance().getConfigManager()
                            .getConfigValues("general", "1-21-4", "general_stock_other");
                } else if (i == 3) {
                    localObject = WinnerApplication2.getInstance().getConfigManager()
                            .getConfigValues("margin", "1-21-9-1", "general_stock_other");
                }
                ArrayList localArrayList1 = new ArrayList();
                Iterator localIterator;
                if (localObject != null) {
                    localIterator = ((ArrayList) localObject).iterator();
                    while (localIterator.hasNext()) {
                        ConfigValue localConfigValue = (ConfigValue) localIterator.next();

                        // Each config entry becomes an item with its id as jump id and its name as
                        // title. The trade type comes from the first of the owner's items, so that
                        // list must be non-empty with a non-null first entry.
                        NineCaseItemInfo localNineCaseItemInfo = new NineCaseItemInfo(
                                this.owner, localConfigValue.id, localConfigValue.name,
                                this.owner.items.get(0).getQuantity());

                        localArrayList1.add(localNineCaseItemInfo);
                    }
                }
                ArrayList localArrayList2 = new ArrayList();
                // The loop header has no exit test; once k reaches the list size, the finished
                // buttons are installed and the method returns.
                for (int k = 0; ; k++) {
                    if (k >= localArrayList1.size()) {
                        NineCaseButtonAdapter localNineCaseButtonAdapter = new NineCaseButtonAdapter(
                                this.owner, this.owner.activity, localArrayList2);

                        // Each expansion installs a new adapter with freshly built buttons, and
                        // the buttons from the previous expansion are dropped.
                        this.owner.moreGridView.setAdapter(localNineCaseButtonAdapter);
                        this.owner.moreGridView.setVisibility(View.VISIBLE);
                        this.owner.expanded = Boolean.valueOf(true);
                        NineCaseGridView localNineCaseGridView = this.owner.moreGridView;
                        // The scroll is posted rather than run now, so the grid's size is read
                        // after this click handling returns.
                        new Handler().post(new ScrollToVisibleRunnable(this, localNineCaseGridView));
                        return;
                    }
                    NineCaseItemInfo localNineCaseItemInfo = (NineCaseItemInfo) localArrayList1.get(k);

                    Button localButton = (Button) this.owner.activity.getLayoutInflater().inflate(R.layout.home_ninecase_button_item, null);

                    // Titles longer than seven characters are split after the seventh character; a
                    // ten-character title becomes seven characters, a newline, then three, which
                    // fits the two-line height set below.
                    if (localNineCaseItemInfo.title.length() > 7)
                        localButton.setText(localNineCaseItemInfo.title.substring(0, 7) + "\n"
                                + localNineCaseItemInfo.title.substring(7, localNineCaseItemInfo.title.length()));
                    else
                        localButton.setText(localNineCaseItemInfo.title);

                    localButton.setBackgroundResource(R.drawable.show_widget_btn_selector);
                    localButton.setGravity(Gravity.CENTER);
                    localButton.setLines(2);
                    localButton.setTextColor(this.owner.activity.getResources().getColor(
                            R.color.tab_line_no_select));
                    Bundle localBundle2 = new Bundle();
                    localBundle2.putString("jumpId", localNineCaseItemInfo.jumpId);
                    localBundle2.putInt("tradeType", localNineCaseItemInfo.tradeType);
                    localBundle2.putInt("index", localNineCaseItemInfo.index);
                    localButton.setTag(localBundle2);
                    // Extra-grid buttons share the owner's listener, so their taps come back into
                    // this method.
                    localButton.setOnClickListener(this.owner.buttonClickListener);
                    localArrayList2.add(localButton);
                }
            }
            // Reached only while expanded: the grid is hidden and the flag cleared, and its
            // buttons stay in the adapter until the next expansion replaces them.
            this.owner.moreGridView.setVisibility(View.GONE);

            this.owner.expanded = Boolean.valueOf(false);
            return;
        }
        WinnerApplication2.getInstance().getSettingsStore();
        if (RuntimeConfig.needPerfectUserInfo()) {
            localIntent = new Intent();
            localIntent.putExtra("tradeType", i);
            localIntent.putExtra("index", j);
            localIntent.putExtra("next_activity_id", str1);
            ActivityJumper.navigate(paramView.getContext(), "1-3", localIntent);
            return;
        }
        // A true flag opens LoginActivity with the button's target as next_activity_id.
        if (paramBoolean) {
            localIntent = new Intent(paramView.getContext(), LoginActivity.class);
            localIntent.putExtra("tradeType", i);
            localIntent.putExtra("activity_id", "1-21-1");
            localIntent.putExtra("next_activity_id", str1);
            localIntent.putExtra("index", j);
            paramView.getContext().startActivity(localIntent);
            return;
        }
        // Otherwise navigate to the jump id, with trade type and index as extras.
        localIntent = new Intent();
        localIntent.putExtra("next_activity_id", str1);
        localIntent.putExtra("tradeType", i);
        localIntent.putExtra("index", j);
        ActivityJumper.navigateChecked(paramView.getContext(), str1, localIntent);
    }
}
