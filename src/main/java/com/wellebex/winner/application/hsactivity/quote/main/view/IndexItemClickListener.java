/*
 * Handles a click on one index row of a ZhiShuQutoView. It builds a Holding list from every entry
 * of quoteList in order and stores it through setStockList. For the entry whose code equals the
 * clicked view's tag, it also fills a Holding with the price, name and change texts and opens the
 * stock detail screen.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

import com.wellebex.protocol.Identifier;
import com.wellebex.hybrid.api.LOG;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.ActivityNavigator;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

final class IndexItemClickListener
  implements View.OnClickListener
{
  final ZhiShuQutoView view;

  IndexItemClickListener(ZhiShuQutoView paramZhiShuQutoView)
  {
    this.view = paramZhiShuQutoView;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Every row needs a tag, because getTag().toString() throws on null.
    String str = paramView.getTag().toString();
    Holding localHolding1 = new Holding();
    List<Holding> localArrayList = new ArrayList<>();
    // quoteList and indexItems are read at the same index, so indexItems must hold at least as
    // many entries as quoteList.
    for (int i = 0; i < this.view.quoteList.size(); i++)
    {
      Identifier localIdentifier = this.view.quoteList.get(i);
      Holding localHolding2 = new Holding();
      localHolding2.setProduct(localIdentifier);
      localHolding2.setStockName(this.view.indexItems.get(i).displayName);
      localArrayList.add(localHolding2);
      if (localIdentifier.getCode().equals(str))
      {
        localHolding1.setProduct(localIdentifier);
        try
        {
          // A null or "--" price leaves the buy price unset. A price text that does not parse is
          // only logged, and the rest of the Holding is still filled.
          if ((this.view.indexItems.get(i).priceText != null) && (!this.view.indexItems.get(i).priceText.equals("--")))
            localHolding1.setBuyPrice(Float.parseFloat(this.view.indexItems.get(i).priceText));
        }
        catch (Exception localException)
        {
          LOG.d("idx", "indexModel price not float");
        }
        localHolding1.setStockName(this.view.indexItems.get(i).displayName);
        localHolding1.setRatioText(this.view.indexItems.get(i).changeText);
        localHolding1.setCurrentPrice(this.view.indexItems.get(i).basePrice);
        if (WinnerApplication2.getInstance().getPreferences().getValue("talkigdata_enable").equals("1"))
          TCAgent.onEvent(this.view.getContext(), "100023", localHolding1.getStockCode());
        // view.context is cast to HsMainActivity, so this listener only works when the view lives
        // in that activity. Navigation starts inside the loop, before setStockList runs.
        ActivityNavigator.openStockDetailForActivity((HsMainActivity)this.view.context, localHolding1);
      }
    }
    // The stored list holds every entry, and it is stored even when no code matched the tag.
    WinnerApplication2.getInstance().setStockList(localArrayList);
  }
}
