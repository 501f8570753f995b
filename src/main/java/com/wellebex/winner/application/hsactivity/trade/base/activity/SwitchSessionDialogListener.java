/*
 * Handles the switch-session dialog, using the session at selectedIndex when the positive button
 * is pressed. A logged-in session is matched to a connection-manager account, which becomes the
 * current account, is saved to DatabaseStore and is shown on the trade home tab for its type. A
 * session that is not logged in opens the login screen, with its details as intent extras. In both
 * cases the dialog is dismissed and the activity finished.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.base.viewImpl.TradeView.NewTradeHomeView;
import com.wellebex.winner.application.base.viewImpl.TradeView.TradeHomeView;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.Business;
import com.wellebex.winner.trade2.TradeRouter;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.DatabaseStore;

import java.util.List;

final class SwitchSessionDialogListener
  implements DialogInterface.OnClickListener
{
  final SwitchSessionActivity activity;

  SwitchSessionDialogListener(SwitchSessionActivity paramSwitchSessionActivity)
  {
    this.activity = paramSwitchSessionActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Any other button does
    // nothing.
    if (paramInt == DialogInterface.BUTTON_POSITIVE)
    {
      SessionItem localSessionItem = this.activity.adapter.getItem(this.activity.selectedIndex);
      int m = 1;
      if (localSessionItem.isLoggedIn())
      {
        List<AccountInfo> localList = WinnerApplication2.getInstance().getConnectionManager().getAccounts();
        if ((localList != null) && (localList.size() > 0))
        {
          int i2 = localList.size();
          for (int i = 0; i < i2; i++)
          {
            AccountInfo localAccountInfo = localList.get(i);
            // An account matches when its client category type, as a string, equals the session's
            // trade type, and its account content or fund account equals the session account.
            // Every matching path breaks out of the loop, so only the first match is used.
            if ((String.valueOf(localList.get(i).getClientCategory().getType()).equals(localSessionItem.getTradeType()))
              && ((localAccountInfo.getAccountContent().equals(localSessionItem.getAccount())) || (localAccountInfo.getFundAccount().equals(localSessionItem.getAccount()))))
            {
              WinnerApplication2.getInstance().getConnectionManager().setCurrentAccount(localAccountInfo);
              DatabaseStore localDatabaseStore = DatabaseStore.getInstance(this.activity.getApplicationContext());
              // The four writes run inside one database transaction while this thread holds the
              // lock on the shared store.
              synchronized (localDatabaseStore)
              {
                localDatabaseStore.getDatabase().beginTransaction();
                String str = localSessionItem.getTradeType();
                List<Business> localList2 = WinnerApplication2.getInstance().getConnectionManager().getBusinessList();
                // Example: trade type "3" with business types 1, 3 and 4 in that order gives str
                // "1". If no business matches, str keeps the raw trade type.
                for (int i1 = 0; i1 < localList2.size(); i1++)
                {
                  // preferences are keyed by the business's position, not its type
                  if (str.equals(String.valueOf(localList2.get(i1).getType())))
                  {
                    str = String.valueOf(i1);
                    break;
                  }
                }
                // In that example the keys written are remember1, account1 and acctype1, and
                // tradetype is set to "1". acctype receives getAccountType, which is null if
                // setAccountType was never called.
                localDatabaseStore.put("remember" + str, "true");
                localDatabaseStore.put("account" + str, localSessionItem.getAccount());
                localDatabaseStore.put("acctype" + str, localSessionItem.getAccountType());
                localDatabaseStore.put("tradetype", String.valueOf(str));
                localDatabaseStore.getDatabase().setTransactionSuccessful();
                localDatabaseStore.getDatabase().endTransaction();
              }
              this.activity.finish();
              BasePage localBasePage = TradeRouter.getInstance().getCurrentView();
              // Tab index: trade type "1" and any unlisted type give 0, "4" gives 2, and "3" keeps
              // the starting value of 1.
              if (!localSessionItem.getTradeType().equals("1"))
              {
                if (!localSessionItem.getTradeType().equals("3"))
                {
                  if (localSessionItem.getTradeType().equals("4"))
                    m = 2;
                  else
                    m = 0;
                }
              }
              else
              {
                m = 0;
              }
              if ((localBasePage instanceof TradeHomeView))
              {
                ((TradeHomeView)localBasePage).setCurrentTab(m);
                break;
              }
              // NewTradeHomeView is switched only for tab 0 or 1, so a type "4" session leaves its
              // current tab unchanged.
              if (((localBasePage instanceof NewTradeHomeView)) && (m != 2))
                ((NewTradeHomeView)localBasePage).selectTab(m);
              break;
            }
          }
        }
      }
      else
      {
        Intent localIntent = new Intent();
        localIntent.putExtra("login_account", localSessionItem.getAccount());
        localIntent.putExtra("login_account_type", localSessionItem.getAccountType());
        localIntent.putExtra("login_trade_type", localSessionItem.getTradeType());
        // pendingIndex2 is set only for trade types "1", "3" and "4". For any other type it keeps
        // its earlier value, and the tradeType extra is added only when that value is not -1.
        if (localSessionItem.getTradeType().equals("1"))
          this.activity.pendingIndex2 = 1;
        else if (localSessionItem.getTradeType().equals("3"))
          this.activity.pendingIndex2 = 3;
        else if (localSessionItem.getTradeType().equals("4"))
          this.activity.pendingIndex2 = 4;
        if (this.activity.pendingIndex2 != -1)
          localIntent.putExtra("tradeType", this.activity.pendingIndex2);
        localIntent.putExtra("my_info_switch_account", true);
        ActivityJumper.navigate(this.activity, "1-21-1", localIntent);
      }
      paramDialogInterface.dismiss();
      this.activity.finish();
      return;
    }
    if (paramInt == DialogInterface.BUTTON_NEGATIVE)
    {
      paramDialogInterface.dismiss();
    }
  }
}
