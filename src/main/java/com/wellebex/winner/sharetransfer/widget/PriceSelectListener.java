/*
 * Callback that receives the price text of the row tapped in ThreePriceInfoView's table.
 */
package com.wellebex.winner.sharetransfer.widget;

/**
 * 价格选择回调接口
 */
public interface PriceSelectListener {
    public void onPriceSelected(String str);
}
