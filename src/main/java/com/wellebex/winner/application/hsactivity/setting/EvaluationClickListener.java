/*
 * Opens the evaluation web page from the settings screen: the URL is read from the
 * web_evaluation_url preference at click time and passed, with a page title, to the menu 1-90
 * screen.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.content.Intent;
import android.preference.Preference;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.StringUtils;

final class EvaluationClickListener implements
        Preference.OnPreferenceClickListener {
    final UserSetActivity activity;
    EvaluationClickListener(final UserSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {

        Intent intent1 = new Intent();
        String url = WinnerApplication2.getInstance().getPreferences().getValue("web_evaluation_url");

        // Only null is rejected here; UserSetActivity already removes this entry when the URL is
        // null or blank.
        if (url != null) {
            intent1.putExtra("key_url", url);
            intent1.putExtra("activity_title_key", "评价反馈");
            ActivityNavigator.navigate(activity, "1-90", intent1);
        } else {
            StringUtils.showToast("评价反馈地址未配置！");
        }
        // Returning true reports the click as handled.
        return true;
    }
}
