/*
 * Handles taps in the home lists according to the tapped row's view type. A my-stock row opens its
 * holding's stock detail, and an info title row opens the info detail with that row's title, send
 * date and serial number.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.ActivityNavigator;

final class HomeNewsItemClickListener implements AdapterView.OnItemClickListener {
    HomeNewsItemClickListener(HomeNewsComponent home) {
        this.home = home;
    }

    final HomeNewsComponent home;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows of other view types are ignored, as is a my-stock row with no holding attached.
        if (view instanceof HomeMyStockView) {
            Holding si = ((HomeMyStockView) view).getQuote();
            if (si == null) {
                return;
            }
            // The whole holdings list, not only the tapped holding, is given to the application
            // before the detail opens.
            WinnerApplication2.getInstance().setStockList(this.home.myStocks);
            ActivityNavigator.openStockDetail(
                    (Context) this.home.activity, si);
        } else if (view instanceof ColligateInfoTitleView) {
            // 点击进入详细提详情页面
            Intent intent = new Intent();
            ColligateInfoTitleView infoTitleView = (ColligateInfoTitleView) view;
            intent.putExtra("content_title_key", infoTitleView.getTitle());
            intent.putExtra("info_date", infoTitleView.getSendDate());
            intent.putExtra("info_serial", infoTitleView.getSerialNo());
            ActivityNavigator.navigate(this.home.activity, "1-18-2", intent);

        }
    }
}
