/*
 * Shows an information list on the home page and picks which list to load from the "home_info_no"
 * preference each time the widget resumes. attachTo must inflate the view before onResume runs,
 * because onResume writes to that view directly.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.widget.InfoSerialsListView;

public final class InfoSerialsWidget extends BaseComponent {
    private InfoSerialsListView infoListView;

    public InfoSerialsWidget(Activity activity, Handler handler) {
        super(activity, handler);
    }

    @Override
    public final void attachTo(ViewGroup rootView) {
        this.infoListView = (InfoSerialsListView) LayoutInflater.from(activity).inflate(R.layout.info_list_widget, rootView)
                .findViewById(R.id.infolist);
    }

    @Override
    public final void onResume() {
        String infoCodes = WinnerApplication2.getInstance().getPreferences().getValue("home_info_no");
        // An unset or empty preference leaves the list untouched.
        if (infoCodes != null && infoCodes.length() != 0) {
            // Entries are separated by commas and each is split on "-". For example, "x-1,y-2"
            // gives {{"x","1"},{"y","2"}} and loads "2", so the second entry needs text after its
            // "-".
            String[] homeInfoCodes = infoCodes.split(",");
            String[][] temp = new String[homeInfoCodes.length][];
            for (int i = 0; i < temp.length; i++) {
                temp[i] = homeInfoCodes[i].split("-");
            }
            // the list shows the code of the second configured entry
            if (temp.length < 2) {
                return;
            }
            String infoNo = temp[1][1];
            this.infoListView.loadInfo(infoNo);
            this.infoListView.setDividerHeight(1);
        }
    }

    @Override
    public final void requestData() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onReceive(ResponseMessage packet) {
    }
}
