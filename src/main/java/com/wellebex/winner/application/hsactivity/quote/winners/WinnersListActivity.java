/*
 * Shows a stock's per-trading-date data as an expandable list, one group per date, whose details
 * are fetched on demand and kept in winnersCache keyed by group position. The first group is
 * seeded from data handed over through the application's data holder, which also supplies the full
 * comma-separated list of dates. Later groups are filled by the click listener's requests, whose
 * parsed results are stored and then posted to the main-thread handler to refresh the list. The
 * adapter reads winnersCache and tradingDates directly, so their contents define what is shown.
 */
package com.wellebex.winner.application.hsactivity.quote.winners;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.hsactivity.quote.colligate.WinnersListData;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.http.HttpCallback;
import com.wellebex.winner.network.http.HttpResponse;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WinnersListActivity extends AbstractStockActivity implements HttpCallback {

    ExpandableListView expandableListView = null;
    private BaseExpandableListAdapter winnersAdapter = null;

    /**
     * A present key means that group has data and one child row, so entries are added only for
     * responses that parse with error_no 0.
     */
    Map<Integer, WinnersListData> winnersCache = new HashMap<Integer, WinnersListData>();

    List<String> tradingDates = new ArrayList<String>();

    /**
     * Created with the activity on the main thread, so tasks posted from network callbacks run on
     * the main thread.
     */
    private Handler handler = new Handler();

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
        setContentView(R.layout.winners_list_layout);

        WinnersListData data = (WinnersListData) WinnerApplication2.getInstance().getDataHolder().extra;

        // The first entry's list_date holds every trading date joined by commas, so a value like
        // "d1,d2,d3" yields three groups with the handed-over data as group 0; extra must be a
        // WinnersListData with at least one entry.
        String arr = data.data.get(0).list_date;
        winnersCache.put(0, data);

        for (String array : arr.split(",")) {
            tradingDates.add(array);
        }

        expandableListView = (ExpandableListView) findViewById(R.id.EXListView);
        winnersAdapter = new WinnersListAdapter(this, (byte) 0);
        expandableListView.setAdapter(winnersAdapter);
        expandableListView.expandGroup(0);

        expandableListView.setOnGroupClickListener(new WinnersGroupClickListener(this));

    }

    public final void parseGroupData(String response, int groupPosition) {
        try {
            // Called from the network callback; a response with non-zero error_no, or one that
            // fails to parse, leaves the group uncached, so the next click on it requests again.
            WinnersListData data = new Gson().fromJson(response, WinnersListData.class);
            if (data.error_no == 0) {
                winnersCache.put(groupPosition, data);
                handler.post(new GroupRefreshTask(this, groupPosition));
            }
        } catch (Exception e) {

        }
    }

    @Override
    public final void onResponse(HttpResponse response) {
        String result = "";
        if (null == response.getBody()) {
            return;
        } else {
            result = new String(response.getBody());
            // strip a leading byte order mark
            if (result.startsWith("\ufeff")) {
                result = result.substring(1);
            }
        }
        try {
            WinnersListData data = new Gson().fromJson(result, WinnersListData.class);
            if (data.error_no == 0) {
                // The response id is used as the group key, so the request that produced it must
                // have been tagged with the group position.
                winnersCache.put(response.getId(), data);
                handler.post(new ResponseRefreshTask(this, response));
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected final void loadPrevStock(Holding stock) {

    }

    @Override
    protected final void loadNextStock(Holding stock) {

    }

    @Override
    protected final boolean onShow() {
        return false;
    }

    @Override
    public final void updateTitle() {
        super.updateTitle();
        // The dimension is applied as raw pixels.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, StringUtils.getDimension(R.dimen.font_large));
        childTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, StringUtils.getDimension(R.dimen.font_large));
        titleDownLayout.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);
        leftButton.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        final WinnerApplication2 application = WinnerApplication2.getInstance();
        // Clears the shared handoff when the screen is left, so the next launch must set
        // transferData again before onWellebexCreate runs; a recreated screen still reads it.
        if (isFinishing()) {
            application.getDataHolder().extra = null;
        }
    }

    @Override
    public final void onError(Exception error) {

    }
}
