/*
 * Shows a dismissible notice banner on the home page inside a ViewFlipper. attachTo inflates the
 * layout and then follows one of two paths, chosen by the platform_data_fetch_type preference.
 * With type 1 a single notice is parsed from a comma-separated preference string; otherwise
 * notices are fetched over HTTP, NoticeCallback refills the shared notices list, and
 * NoticeRenderTask redraws the flipper. isValidPeriod decides whether a notice's date range covers
 * the current time, using a date format that also depends on the fetch type. attachTo must run
 * before any refresh, because it creates the list, root view and flipper that the callback and the
 * render task use.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.http.HttpUtils;
import com.wellebex.winner.userinfo.util.UserInfoUrls;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class HomeCardPage extends BaseComponent implements DataRefreshListener {
    ViewFlipper flipper;
    /**
     * Shared with NoticeCallback, which clears and refills it, and with NoticeRenderTask, which
     * reads it.
     */
    List<ClickTag> notices;
    View rootView;
    /**
     * Stays 1 until attachTo reads the preference; it also picks the date format in isValidPeriod.
     */
    int fetchType = 1;
    ComponentHelper dataProvider;
    /**
     * Shared by every notice TextView, and each of those views carries its ClickTag as the view
     * tag.
     */
    View.OnClickListener itemClickListener = new AdClickListener(this);

    public HomeCardPage(Activity activity, Handler handler) {
        super(activity, handler);
    }

    private void loadNotices() {
        // Sends the notice query with site_id 10; NoticeCallback handles the reply.
        HttpUtils.getWithParam(UserInfoUrls.marqueeQueryUrl, "site_id", "10", new NoticeCallback(this));
    }

    @Override
    public final void attachTo(ViewGroup viewGroup) {
        this.dataProvider = ComponentHelper.getInstance();
        this.fetchType = WinnerApplication2.getInstance().getPreferences().getInt("platform_data_fetch_type");
        this.notices = new ArrayList();
        this.rootView = ((LayoutInflater) this.activity.getSystemService("layout_inflater")).inflate(R.layout.home_notice_layout, null);
        viewGroup.addView(this.rootView);
        this.flipper = (ViewFlipper) this.rootView.findViewById(R.id.viewfipper);
        FrameLayout frameLayout = (FrameLayout) this.rootView.findViewById(R.id.fl_home_notice);
        ((ImageButton) this.rootView.findViewById(R.id.home_notice_delete)).setOnClickListener(new NoticeCloseListener(this, frameLayout));
        if (this.fetchType == 1) {
            // The item view is added before the preference is checked, so the flipper keeps it
            // even when the notice is rejected below.
            TextView textView = (TextView) LayoutInflater.from(this.activity).inflate(R.layout.home_notice_item, null);
            textView.setOnClickListener(this.itemClickListener);
            this.flipper.addView(textView);
            // begin date, end date, forced flag, [title,] target
            String[] split = WinnerApplication2.getInstance().getPreferences().getString("homeaffiche_ex_new").split("\\,");
            // Only four or five fields are accepted; the four-field form has no title.
            if (split.length != 4 && split.length != 5) {
                return;
            }
            // A forced flag of y, in any case, bypasses the date check; otherwise a notice outside
            // its period is dropped.
            if ("y".equals(split[2].toLowerCase()) ? false : !isValidPeriod(split[0], split[1])) {
                return;
            }
            ClickTag clickTag;
            if (split.length == 5) {
                clickTag = new ClickTag(this, split[0], split[1], split[2], split[3], split[4]);
            } else if (split.length == 4) {
                clickTag = new ClickTag(this, split[0], split[1], split[2], null, split[3]);
            } else {
                clickTag = null;
            }
            textView.setTag(clickTag);
            this.notices.add(clickTag);
            textView.setText(clickTag.getTitle());
            return;
        }
        // Any fetch type other than 1 loads the notices from the server instead.
        loadNotices();
    }

    final boolean isValidPeriod(String str, String str2) {
        // A missing begin or end date means no limit, so the notice counts as valid.
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            return true;
        }
        Date date;
        Date date2;
        // Preference dates use dashes, while dates checked for server notices use none.
        SimpleDateFormat simpleDateFormat = this.fetchType == 1 ? new SimpleDateFormat("yyyy-MM-dd") : new SimpleDateFormat("yyyyMMdd");
        // A date that fails to parse becomes null, which makes the check below return false.
        try {
            date = simpleDateFormat.parse(str);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            date = null;
        }
        try {
            date2 = simpleDateFormat.parse(str2);
        } catch (Exception e2) {
            ThrowableExtension.printStackTrace(e2);
            date2 = null;
        }
        // Valid only when begin <= now, end >= begin, and now is no later than end plus 86400000
        // ms, which is 24 hours.
        Date date3 = new Date(System.currentTimeMillis());
        // the end date counts through the whole day
        if (date != null && date2 != null && date2.getTime() + 86400000L >= date3.getTime() && date.getTime() <= date3.getTime() && date2.getTime() >= date.getTime()) {
            return true;
        }
        return false;
    }

    @Override
    public final void onDataChanged() {
        // A data change re-queries the notices whatever the fetch type is.
        loadNotices();
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onReceive(ResponseMessage responseMessage) {
    }

    @Override
    public final void requestData() {
    }

    @Override
    public final void onPause() {
    }
}
