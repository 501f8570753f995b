/*
 * Click listener for indicator labels on the landscape chart. It moves the highlight color from
 * the previously selected TextView to the clicked one and tells klineMainView to show the
 * indicator for the clicked view's id. It then saves the label text in the settings store so the
 * choice persists.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;

final class ColorTabClickListener
  implements View.OnClickListener
{
  final ColligateLandscapeChartView view;

  ColorTabClickListener(ColligateLandscapeChartView paramColligateLandscapeChartView)
  {
    this.view = paramColligateLandscapeChartView;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (this.view.selectedIndicatorView != null)
      this.view.selectedIndicatorView.setTextColor(StockColors.getColorById(R.color._333333));
    // The clicked view is cast to TextView, so this listener may only be attached to TextViews.
    this.view.selectedIndicatorView = ((TextView)paramView);
    this.view.selectedIndicatorView.setTextColor(StockColors.getColorById(R.color.title_bg_red));
    this.view.klineMainView.selectIndicator(paramView.getId());
    RuntimeConfig localSettingsStore;
    String str;
    // Hong Kong index products save under their own key, so their indicator choice is kept apart
    // from that of every other product type.
    if (StringUtils.isHongKongIndex(this.view.stockInfo.getProductType()))
    {
      localSettingsStore = WinnerApplication2.getInstance().getSettingsStore();
      str = "zhi_biao_hk_index_selected_name";
    }
    else
    {
      localSettingsStore = WinnerApplication2.getInstance().getSettingsStore();
      str = "zhi_biao_selected_name";
    }
    localSettingsStore.setConfigValue(str, this.view.selectedIndicatorView.getText().toString());
  }
}
