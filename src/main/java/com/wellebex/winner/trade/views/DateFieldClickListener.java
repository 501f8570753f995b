/*
 * Opens a date picker for whichever of the search view's begin or end date fields was clicked,
 * passing that field along so the picked date lands in it.
 */
package com.wellebex.winner.trade.views;

import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.trades.R;

final class DateFieldClickListener implements View.OnClickListener {
   final TradeDateSearchView dateSearchView;

   DateFieldClickListener(TradeDateSearchView dateSearchView) {
      this.dateSearchView = dateSearchView;
   }

   @Override
   public final void onClick(View view) {
      TradeDateSearchView searchView;
      TextView dateView;
      if(view.getId() == R.id.begin_date) {
         searchView = this.dateSearchView;
         dateView = this.dateSearchView.beginDateView;
      } else {
         // Clicks from any other view return without showing a picker.
         if(view.getId() != R.id.end_date) {
            return;
         }

         searchView = this.dateSearchView;
         dateView = this.dateSearchView.endDateView;
      }

      // showDatePicker is static, so the search view is passed in explicitly.
      TradeDateSearchView.showDatePicker(searchView, dateView);
   }
}
