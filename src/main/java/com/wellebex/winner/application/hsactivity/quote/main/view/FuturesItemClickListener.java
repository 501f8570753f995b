/*
 * Opens the page registered under "1-13" when a futures row is clicked, passing that row's entry
 * in codes as a short "market_type" extra.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.tools.ActivityNavigator;

final class FuturesItemClickListener implements AdapterView.OnItemClickListener {
    final FuturesList futuresList;

    FuturesItemClickListener(FuturesList futuresList) {
        this.futuresList = futuresList;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Intent intent = new Intent();
        // Integer.decode accepts decimal, "0x" or "#" hex, and leading-zero octal text, and
        // shortValue keeps only the low 16 bits. The clicked position i must also lie within
        // codes.
        intent.putExtra("market_type", Integer.decode(this.futuresList.codes[i]).shortValue());
        ActivityNavigator.navigate(this.futuresList.context, "1-13", intent);
    }
}
