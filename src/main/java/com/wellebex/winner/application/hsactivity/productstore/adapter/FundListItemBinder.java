/*
 * Fills a fund row whose two value columns depend on the product's profit mode. bindView reads
 * prod_profit_mode once and lets StringUtils map it to a primary and a secondary field name, each
 * field's decimal scale, and the two column labels. Each value is rounded by NumberFormatter to
 * its field's scale and given that field's unit. Name, code and risk-level text are filled
 * alongside.
 */
package com.wellebex.winner.application.hsactivity.productstore.adapter;

import android.content.Context;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.base.adapter2.ItemListAdapter;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.application.hsactivity.productstore.view.FundListItemView;
import com.wellebex.winner.tools.NumberFormatter;
import com.wellebex.winner.tools.StringUtils;

public final class FundListItemBinder extends ItemListAdapter<FundListItemView> {
    public FundListItemBinder(Context context, Class<FundListItemView> cls) {
        super(context, cls);
    }

    @Override
    public void bindView(BaseListItemView view, RequestPacket data, int pos) {
        if (view != null) {
            if (view instanceof FundListItemView) {
                // A null packet or pos outside 0..rowCount-1 returns before the view is touched.
                if (data == null || pos < 0 || pos >= data.getRowCount()) {
                    return;
                }
                data.setRowIndex(pos);
                FundListItemView fundView = (FundListItemView) view;

                String productName = data.getString("prod_abbrname");
                String riskLevel = StringUtils.getRiskLevelText(data.getString("prod_risk_level"));
                String chartProfitMode = data.getString("prod_profit_mode");
                // The same mode string selects both value fields here and both labels below, so
                // each label and its value come from one mode.
                String leftValueField = StringUtils.getValueField(chartProfitMode);
                String rightValueField = StringUtils.getSecondaryField(chartProfitMode);
                int leftValueScale = StringUtils.getScale(leftValueField);
                int rightValueScale = StringUtils.getScale(rightValueField);
                String leftValue = NumberFormatter.formatScale(data.getString(leftValueField), leftValueScale);
                String rightValue = NumberFormatter.formatScale(data.getString(rightValueField), rightValueScale);
                // appendUnit receives the rounded value as returned, before nullToEmpty; only the
                // number part shown goes through nullToEmpty.
                leftValue = StringUtils.nullToEmpty(leftValue) + StringUtils.appendUnit(leftValueField, leftValue);
                rightValue = StringUtils.nullToEmpty(rightValue) + StringUtils.appendUnit(rightValueField, rightValue);
                String productCode = data.getString("prod_code");

                //填充数据
                fundView.setCode(productCode);
                fundView.setLeftLabel(StringUtils.getLeftLabel(chartProfitMode));
                fundView.setRightLabel(StringUtils.getRightLabel(chartProfitMode));
                fundView.setName(productName);
                fundView.setRiskLevel(riskLevel);
                fundView.setLeftValue(leftValue);
                fundView.setRightValue(rightValue);
            }
        }
    }

}
