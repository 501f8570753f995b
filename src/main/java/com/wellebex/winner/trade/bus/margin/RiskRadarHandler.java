/*
 * Fills MarginRiskAnalysisActivity's risk screen from a function 28027 reply. For each of five
 * measures, it writes the value and a ranking sentence into the activity's views. It then turns
 * the five rankings into rating levels for the radar chart and has the chart redraw. All output
 * goes into view fields owned by the activity, which must already be set when a reply is
 * delivered.
 */
package com.wellebex.winner.trade.bus.margin;

import android.os.Message;

import android.view.View;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.widget.RadarView;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class RiskRadarHandler extends ResponseHandler {
    final MarginRiskAnalysisActivity activity;

    RiskRadarHandler(MarginRiskAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMessageReceived(Message msg) {
        // Messages without a payload are dropped before the cast to ResponseMessage.
        if (msg.obj == null) {
            return;
        }
        ResponseMessage response = (ResponseMessage) msg.obj;

        // Any other function id returns early without touching the screen.
        if (response.getFunctionId() != 28027) {
            return;
        }

        RequestPacket request = new RequestPacket(response.getResultData());

        // With no rows, only the no-data view changes, and
        // the old figures stay on screen.
        if (request.getRowCount() == 0) {
            activity.noDataView.setVisibility(View.VISIBLE);
            return;
        } else {
            activity.noDataView.setVisibility(View.GONE);
        }
        // Every value below is read from the packet's current row; no row index is set.
        activity.refreshTimeView.setText(StringUtils.formatDate(request.getString("update_date")));

        // Ratios are multiplied by 100 before formatting. For example, "0.0523" gives 5.23, which
        // is passed to formatNumber with 1 and followed by "%". A non-numeric value makes
        // Double.parseDouble throw NumberFormatException.
        activity.avSpringPriceView
                .setText(StringUtils.formatNumber(Double.parseDouble(request.getString("av_spring_price")) * 100, 1)
                        + "%");
        activity.avSpringPriceRankingView.setText("您的止损" + StringUtils.formatRank(request
                .getString("av_spring_price_ranking")) + "的客户更严");

        activity.avConcRatioView
                .setText(StringUtils.formatNumber(Double.parseDouble(request.getString("av_conc_ratio")) * 100, 1)
                        + "%");
        activity.avConcRatioRankingView.setText("您的持股比"
                + StringUtils.formatRank(request.getString("av_conc_ratio_ranking")) + "的客户更分散");

        // The hold period is formatted as it comes, with no factor of 100 and no percent sign.
        activity.avHoldPeriodView
                .setText(StringUtils.formatNumber(Double.parseDouble(request.getString("av_hold_period")), 1));
        activity.avHoldPeriodRankingView.setText("您的持股"
                + StringUtils.formatRank(request.getString("av_hold_period_ranking")) + "的客户更久");

        activity.successRatioView.setText(StringUtils.formatNumber(
                Double.parseDouble(request.getString("success_ratio")) * 100, 1)
                + "%");
        activity.successRatioRankingView.setText("您战胜了"
                + StringUtils.formatRank(request.getString("success_ratio_ranking")) + "的客户");

        // The profit ratio, like the hold period, is shown without the factor of 100 or "%".
        activity.profitRatioView.setText(StringUtils.formatNumber(
                Double.parseDouble(request.getString("profit_ratio")), 1));
        activity.profitRatioRankingView.setText("您战胜了"
                + StringUtils.formatRank(request.getString("profit_ratio_ranking")) + "的客户");

        // The slot order fixes which radar axis each measure lands on: hold period, profit ratio,
        // success ratio, concentration ratio, then av_spring_price. toRatingLevel converts each
        // ranking string.
        double values[] = new double[5];
        values[0] = MarginRiskAnalysisActivity.toRatingLevel(request.getString("av_hold_period_ranking"));
        values[1] = MarginRiskAnalysisActivity.toRatingLevel(request.getString("profit_ratio_ranking"));
        values[2] = MarginRiskAnalysisActivity.toRatingLevel(request.getString("success_ratio_ranking"));
        values[3] = MarginRiskAnalysisActivity.toRatingLevel(request.getString("av_conc_ratio_ranking"));
        values[4] = MarginRiskAnalysisActivity.toRatingLevel(request.getString("av_spring_price_ranking"));
        activity.radarView.setValues(values);
        RadarView radarView = activity.radarView;
        // removeAllViews clears the chart's child views before invalidate() requests a redraw with
        // the new values.
        radarView.removeAllViews();
        radarView.invalidate();
    }

    @Override
    public final void handleResult(ResponseMessage msg) {
        super.handleResult(msg);
    }

    @Override
    public final void onComplete() {
    }
}
