/*
 * Android Handler that updates a ColligateLandscapeChartView according to each message's what
 * value. Depending on that value it selects the first right tab, pushes price strings and the
 * previous close from the message Bundle into fenshiMainView, or forwards the message to stockView
 * while setting settingButton's text and tag from currentIndex.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.wellebex.stockwinner.sczq.R;

final class ColligateHandler extends Handler
{
  final ColligateLandscapeChartView view;

  ColligateHandler(ColligateLandscapeChartView paramColligateLandscapeChartView)
  {
    this.view = paramColligateLandscapeChartView;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    switch (paramMessage.what)
    {
    case 798:
      this.view.rightTabView.selectTab(0);
      return;
    // Case 987 breaks out of the switch, so after updating fenshiMainView the message is also
    // forwarded to stockView. Case 990 makes the same update but returns without forwarding.
    case 987:
    {
      Bundle localBundle2 = paramMessage.getData();
      this.view.fenshiMainView.updatePrices(localBundle2.getString("fenshi_price"), localBundle2.getString("fenshi_average_price"), localBundle2.getFloat("prevClosePrice"));
      break;
    }
    // 988 changes nothing here but still reaches the stockView forwarding after the switch.
    case 988:
      break;
    case 990:
    {
      Bundle localBundle1 = paramMessage.getData();
      this.view.fenshiMainView.updatePrices(localBundle1.getString("fenshi_price"), localBundle1.getString("fenshi_average_price"), localBundle1.getFloat("prevClosePrice"));
      return;
    }
    case 9997:
      this.view.stockView.handleMessage(paramMessage);
      // Only index 2 turns the button into the history button tagged "history"; other indexes
      // leave it as it was.
      if (this.view.currentIndex == 2)
      {
        this.view.settingButton.setText(this.view.getResources().getString(R.string.histroy_fenshi));
        this.view.settingButton.setTag("history");
      }
      return;
    case 9998:
      this.view.stockView.handleMessage(paramMessage);
      // Any index other than 1 resets the button to the settings text and "setting" tag. klineView
      // is then redrawn without a null check, so it must exist when 9998 arrives.
      if (this.view.currentIndex != 1)
      {
        this.view.settingButton.setTag("setting");
        this.view.settingButton.setText(this.view.getContext().getResources().getString(R.string.kline_set));
      }
      this.view.klineView.redraw();
      return;
    default:
      return;
    }
    this.view.stockView.handleMessage(paramMessage);
  }
}
