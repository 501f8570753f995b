/*
 * Handles selection changes in the stock dropdown. It reads the selected view's text and runs it
 * through StringUtils.parseCode.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.winner.tools.StringUtils;

/**
 * 股票下拉选择框值切换监听器
 */
final class StockItemSelectedListener implements AdapterView.OnItemSelectedListener
{
  final DanBWDActivity activity;

  StockItemSelectedListener(DanBWDActivity act){
	  this.activity = act;
  }

  @Override
  public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
  {
    try
    {
      TextView textView = (TextView)view;
      // A null view ends the call before any text is read.
      if (textView == null) {
        return;
      }
      String val = String.valueOf(textView.getText());

      if(textView != null){
    	  StringUtils.parseCode(val);
      }
    }
    catch (Exception e)
    {
      // Exceptions from the cast or the parsing are printed and swallowed, so they never leave the
      // callback.
      ThrowableExtension.printStackTrace(e);
    }
  }

  @Override
  public final void onNothingSelected(AdapterView<?> paramAdapterView)
  {
  }
}
