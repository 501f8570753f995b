/*
 * Routes messages for its QuanYouHuiView. A message with what == 1 only resets the view. Any other
 * message is read as a ResponseMessage. For function id 303 it is fed to the BankFund singleton
 * before the view is reset.
 */
package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.data.config2.BankFund;

final class ProductStoreHandler extends Handler {

   ProductStoreHandler(QuanYouHuiView quanYouHuiView) {
      owner = quanYouHuiView;
   }

   @Override
   public final void handleMessage(Message message) {
      // Any what other than 1 must carry a ResponseMessage in obj, or the cast fails. Function ids
      // other than 303 are ignored and leave the view as it is.
      if (message.what != 1)
         switch (((ResponseMessage) message.obj).getFunctionId()) {
             case 303:
                 BankFund.getInstance().onResponse((ResponseMessage) message.obj);
                 owner.resetView();
                 break;
         }
      else
         owner.resetView();
   }

   final QuanYouHuiView owner;
}
