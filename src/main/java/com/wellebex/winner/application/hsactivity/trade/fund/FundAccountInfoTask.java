/*
 * Copies one client record, parsed by FundOpenAccountHandler from a type 415 response, into the
 * open-account form on the UI thread. Each field is written only when its value is non-null, so a
 * missing value leaves whatever the form already holds.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

final class FundAccountInfoTask implements Runnable {
   final FundOpenAccountHandler handler;
   final String clientName;
   final String idNo;
   final String zipcode;
   final String mobileTelephone;
   final String phoneCode;

   FundAccountInfoTask(FundOpenAccountHandler handler, String clientName,
         String idNo, String zipcode, String mobileTelephone, String phoneCode) {
      this.handler = handler;
      this.clientName = clientName;
      this.idNo = idNo;
      this.zipcode = zipcode;
      this.mobileTelephone = mobileTelephone;
      this.phoneCode = phoneCode;
   }

   @Override
   public final void run() {
      // The name and ID number fields are also disabled and made unclickable so the queried
      // identity cannot be edited, while the postcode and phone fields stay editable.
      if (clientName != null) {
         handler.activity.clientNumberEdit.setText(clientName);
         handler.activity.clientNumberEdit.setEnabled(false);
         handler.activity.clientNumberEdit.setClickable(false);
      }
      if (idNo != null) {
         handler.activity.idNumberEdit.setText(idNo);
         handler.activity.idNumberEdit.setClickable(false);
         handler.activity.idNumberEdit.setEnabled(false);
      }
      if (zipcode != null) {
         handler.activity.postCodeEdit.setText(zipcode);
      }
      if (mobileTelephone != null) {
         handler.activity.cellNumberEdit.setText(mobileTelephone);
      }
      if (phoneCode != null) {
         handler.activity.telNumberEdit.setText(phoneCode);
      }
   }
}
