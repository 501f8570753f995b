/*
 * Picker option pairing a display label with an interval in seconds. It also has a helper that
 * finds the option matching the saved trade_timeinterval preference, shows that option's label on
 * a button and returns its index.
 */
package com.wellebex.winner.CustomizedModule.HTZQ.trade;

import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.data.PickerItem;

import java.util.ArrayList;

public final class TimeIntervalItem implements PickerItem {
    public String label;
    public int seconds;

    public TimeIntervalItem(String l, int s) {
        label = l;
        seconds = s;
    }

    @Override
    public final String getLabel() {
        return label;
    }

    // Falls back to the first option and stores it when the saved interval is not in the list.
    public static int bindSelectedInterval(TextView button, ArrayList<TimeIntervalItem> timeOptions) {
        int selectedInterval = WinnerApplication.getInstance().getPreferences().getInt("trade_timeinterval");
        boolean found = false;
        int i = 0;
        while (true) {
            if (i >= timeOptions.size()) {
                break;
            } else if (timeOptions.get(i).seconds * 1000 == selectedInterval) {
                found = true;
                break;
            } else {
                i++;
            }
        }
        if (!found) {
            i = 0;
            // The stored value is the first option's raw seconds as text, for example "300". An
            // empty option list makes get(0) throw.
            WinnerApplication.getInstance().getPreferences().putString("trade_timeinterval", "" + timeOptions.get(0).seconds);
        }
        button.setText(timeOptions.get(i).label);
        return i;
    }
}
