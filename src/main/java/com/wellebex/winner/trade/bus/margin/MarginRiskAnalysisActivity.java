/*
 * Screen for margin risk analysis: a radar chart with five labelled axes, plus a value and a
 * ranking text for each of five measures. onWellebexCreate sends the first risk query with query
 * type "1", then binds the views. It takes the disclaimer from a '#'-separated preference string,
 * and the same string is given to the radar's label click listener. Replies to requestRiskData go
 * to the RiskRadarHandler in refreshHandler, and both period radio buttons share one
 * RiskPeriodCheckListener. clearValues resets every value text to "--", and toRatingLevel turns a
 * ratio into a level.
 */
package com.wellebex.winner.trade.bus.margin;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.widget.RadarView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class MarginRiskAnalysisActivity extends TradeAbstractActivity {
    RadarView radarView;
    TextView noDataView;
    private RadioButton nowRadio;
    private RadioButton recentYearRadio;
    TextView avSpringPriceView;
    TextView avSpringPriceRankingView;
    TextView avConcRatioView;
    TextView avConcRatioRankingView;
    TextView avHoldPeriodView;
    TextView avHoldPeriodRankingView;
    TextView successRatioView;
    TextView successRatioRankingView;
    TextView profitRatioView;
    TextView profitRatioRankingView;
    private TextView disclaimerView;
    TextView refreshTimeView;
    /**
     * Created with the activity, so it exists before onWellebexCreate sends the first request to
     * it.
     */
    Handler refreshHandler = new RiskRadarHandler(this);
    CompoundButton.OnCheckedChangeListener checkedListener = new RiskPeriodCheckListener(this);

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);

        setContentView(R.layout.margin_risk_analysis_layout);

        String indicator = WinnerApplication2.getInstance().getPreferences().getString("margin_risk_analysis_indicator");
        // The request goes out before the views below are found, so its reply must not be handled
        // until onWellebexCreate has returned.
        requestRiskData("1");
        // Five labels, in the order stop loss, concentration, holding days, win rate and
        // profit/loss ratio, matching the five value and ranking text pairs.
        String[] labels = new String[]{"止损", "集中度", "持股天数", "胜率", "盈亏比"};
        radarView = (RadarView) findViewById(R.id.radar_view);
        noDataView = (TextView) findViewById(R.id.no_data);
        avSpringPriceView = (TextView) findViewById(R.id.av_spring_price);
        avSpringPriceRankingView = (TextView) findViewById(R.id.av_spring_price_ranking);
        avConcRatioView = (TextView) findViewById(R.id.av_conc_ratio);
        avConcRatioRankingView = (TextView) findViewById(R.id.av_conc_ratio_ranking);
        avHoldPeriodView = (TextView) findViewById(R.id.av_hold_period);
        avHoldPeriodRankingView = (TextView) findViewById(R.id.av_hold_period_ranking);
        successRatioView = (TextView) findViewById(R.id.success_ratio);
        successRatioRankingView = (TextView) findViewById(R.id.success_ratio_ranking);
        profitRatioView = (TextView) findViewById(R.id.profit_ratio);
        profitRatioRankingView = (TextView) findViewById(R.id.profit_ratio_ranking);
        recentYearRadio = (RadioButton) findViewById(R.id.recent_year);
        recentYearRadio.setOnCheckedChangeListener(checkedListener);
        disclaimerView = (TextView) findViewById(R.id.disclaimer);
        refreshTimeView = (TextView) findViewById(R.id.refresh_time);

        // Uses the sixth '#'-separated field; a preference with fewer than six fields throws
        // ArrayIndexOutOfBoundsException here.
        disclaimerView.setText(indicator.split("#")[5]);

        nowRadio = (RadioButton) findViewById(R.id.now);
        // Both radios share one listener, which tells the periods apart.
        nowRadio.setOnCheckedChangeListener(checkedListener);

        radarView.setLabels(labels);
        radarView.resetMaxValue();
        radarView.setOnLabelClickListener(new RiskTabClickListener(this, indicator));
    }

    public final void showAlertDialog(String message) {
        // The dialog is passed to AlertDismissListener, so its only OK button closes that same
        // dialog.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        StringUtils.showCustomDialog(this, dialog, R.layout.alert_dialog_default, message, null, Boolean.valueOf(true))
                .findViewById(R.id.btn_only_ok).setOnClickListener(new AlertDismissListener(this, dialog));
    }

    public final void requestRiskData(String queryType) {
        // Each call builds a new request with the given query_type; create sends "1", and replies
        // go to refreshHandler.
        RequestPacket request = new RequestPacket(112, 28027);
        request.putString("query_type", queryType);
        TradeRequests.submit(request, this.refreshHandler);
    }

    @Override
    public CharSequence getCustomeTitle() {
        return WinnerApplication2.getInstance().getConfigManager().getActivityTitle("1-21-9-7");
    }

    @Override
    public String getActivityId() {
        return "1-21-9-7";
    }

    /**
     * Resets all ten value and ranking texts to "--"; the radar, no-data and refresh time views
     * are not touched.
     */
    public final void clearValues() {
        avSpringPriceView.setText("--");
        avSpringPriceRankingView.setText("--");
        avConcRatioView.setText("--");
        avConcRatioRankingView.setText("--");
        avHoldPeriodView.setText("--");
        avHoldPeriodRankingView.setText("--");
        successRatioView.setText("--");
        successRatioRankingView.setText("--");
        profitRatioView.setText("--");
        profitRatioRankingView.setText("--");
    }

    // Maps a ratio in [0, 1] to a level from 1 to 5; other values are returned unchanged.
    public static double toRatingLevel(String value) {
        // Examples: "0.35" gives 2.0 and "1.0" gives 5.0, since the top band includes 1. "1.2" and
        // "-0.1" come back as 1.2 and -0.1, and a non-numeric or null string throws from
        // parseDouble.
        double d = Double.parseDouble(value);
        if (d >= 0.0d && d < 0.2d) {
            return 1.0d;
        }
        if (0.2d <= d && d < 0.4d) {
            return 2.0d;
        }
        if (0.4d <= d && d < 0.6d) {
            return 3.0d;
        }
        if (0.6d <= d && d < 0.8d) {
            return 4.0d;
        }
        return 0.8d <= d && d <= 1.0d ? 5.0d : d;
    }
}
