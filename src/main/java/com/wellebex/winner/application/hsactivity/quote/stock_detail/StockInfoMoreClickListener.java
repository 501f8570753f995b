/*
 * Routes clicks from the stock detail page either to the stock information screen or to a tick
 * detail screen, chosen by view id and product type.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.quote.tick.ChengjiaomingxiActivity;
import com.wellebex.winner.tools.ActivityNavigator;

final class StockInfoMoreClickListener
    implements View.OnClickListener
{

    final StockDetailView detailView;

    StockInfoMoreClickListener(StockDetailView stockDetailView)
    {
        detailView = stockDetailView;
    }

    @Override
    public final void onClick(View view)
    {
        // Any id not listed returns at once, and the information link opens its screen and
        // returns, so only case 0 reaches the code after the switch.
        switch (view.getId())
        {
        default:
            return;

        case R.id.TV_stock_information_more:
            ActivityNavigator.openStockInformation(detailView.getContext(), detailView.stock);
            return;

        case 0:
            break;
        }
        // Product type 9729 gets an explicit intent to ChengjiaomingxiActivity carrying the stock,
        // info site FA and tabIndex as per_hand, sent via route 1-6-4; other types use
        // openTickDetail.
        if (detailView.stock.getProductType() == 9729)
        {
            Intent intent = new Intent(detailView.getContext(), ChengjiaomingxiActivity.class);
            intent.putExtra("stock_key", detailView.stock);
            intent.putExtra("info_site", "FA");
            intent.putExtra("per_hand", detailView.tabIndex);
            ActivityNavigator.navigate(detailView.getContext(), "1-6-4", intent);
            return;
        } else
        {
            ActivityNavigator.openTickDetail(detailView.getContext(), detailView.stock);
            return;
        }
    }
}
