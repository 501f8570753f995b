/*
 * Opens page 1-13 when a futures row is tapped, passing that row's market type and title in a
 * Bundle.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.manager.page.PageNavigator;

final class FuturesListItemClickListener implements AdapterView.OnItemClickListener {
    final FuturesListView ladderView;

    FuturesListItemClickListener(FuturesListView view) {
        this.ladderView = view;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // marketNamesArray and marketCodes are read at the same position; Integer.decode also
        // accepts 0x hex or leading-zero octal text, and the value is cut to a short before
        // storing.
        bundle.putInt("market_type", Integer.decode(this.ladderView.marketNamesArray[position]).shortValue());
        bundle.putString("title_name", this.ladderView.marketCodes[position]);
        PageNavigator.getInstance().open("1-13", bundle);
    }
}
