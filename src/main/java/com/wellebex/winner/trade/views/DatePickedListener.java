/*
 * Handles a date chosen in a picker for one text field of the search view: it writes the formatted
 * date and then asks the search view to validate the range. An invalid range posts a warning on
 * the UI thread and puts back the previous text. A valid range that exceeds the maximum posts a
 * second warning but keeps the new date.
 */
package com.wellebex.winner.trade.views;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.wellebex.winner.tools.StringUtils;

final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
   final TradeDateSearchView dateSearchView;
   final TextView dateText;
   /**
    * Flips on each handled or skipped call; it starts false, so the first call is handled.
    */
   boolean ignoreNext;

   DatePickedListener(TradeDateSearchView dateSearchView, TextView dateText) {
      this.dateSearchView = dateSearchView;
      this.dateText = dateText;
      this.ignoreNext = false;
   }

   @Override
   public final void onDateSet(DatePicker picker, int year, int month, int day) {
      // Every second call is ignored.
      if(this.ignoreNext) {
         this.ignoreNext = false;
      } else {
         this.ignoreNext = true;
         // Saved before overwriting so that a rejected range can be undone.
         String previousText = this.dateText.getText().toString();
         this.dateText.setText(StringUtils.formatDate(year, month, day));
         if(!this.dateSearchView.checkDateRange()) {
            ((Activity)this.dateSearchView.getContext()).runOnUiThread(new WarningDialogRunnable(this));
            this.dateText.setText(previousText);
         } else {
            // Checked only after the basic range check passes, so at most one warning is posted
            // per handled call.
            if(this.dateSearchView.exceedsMaxRange()) {
               ((Activity)this.dateSearchView.getContext()).runOnUiThread(new SecondWarningDialogRunnable(this));
            }

         }
      }
   }
}
