/*
 * Builds the list of trade accounts a user can switch to and confirms the switch in a dialog.
 * Accounts come first from the "account_his_list" history string in DatabaseStore, kept once per
 * account-and-type key and flagged when they match a logged-in account. Logged-in accounts missing
 * from the history are then appended, already marked logged in. Keys join account and type code
 * with "_" when the app type is "sczq" and with "," otherwise, so both passes must use the same
 * separator. A tap stores the position and shows a warning dialog, and both of its buttons go to
 * one shared listener.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.tools.DatabaseStore;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SwitchSessionActivity extends TradeAbstractListActivity {

    /** ListView 的适配器 */
    ArrayAdapter<SessionItem> adapter;

    /**
     * Set to the tapped row's position just before the confirmation dialog is shown.
     */
    protected int selectedIndex = 0;

    private Button addAccountButton;

    /**
     * The same listener object is returned for both the positive and the negative dialog button.
     */
    protected DialogInterface.OnClickListener dialogClickListener = new SwitchSessionDialogListener(this);

    /**
     * Maps a type code string to a display name: "1" to "普通交易", "2" to "期货交易", "3" to "融资融券" and
     * "4" to "股票期权". A non-numeric or null input throws inside parseInt and is caught, and any
     * other number such as "7" also gives "未知类型".
     */
    private static String getSessionTypeName(String temp) {
        int type;
        try {
            type = Integer.parseInt(temp);
        } catch (Exception e) {
            return "未知类型";
        }
        switch (type) {
            case 1:
                return "普通交易";
            case 2:
                return "期货交易";
            case 3:
                return "融资融券";
            case 4:
                return "股票期权";
        }
        return "未知类型";
    }

    @Override
    public void onWellebexCreate(Bundle icicle) {
        setContentView(R.layout.trade_switchusers_activity);
        //初始注册 ContextMenu 事件
        getListView().setOnCreateContextMenuListener(this);

        getListView().setTextFilterEnabled(false);
        getListView().requestFocus();
        getListView().requestFocusFromTouch();
        getListView().setScrollingCacheEnabled(true);
        getListView().setScrollContainer(true);

        // 取得当前登录成功的用户ID列表
        List<AccountInfo> userIdList = WinnerApplication.getInstance()
                .getConnectionManager().getLoggedInAccounts();

        // Logged-in keys, for example account "A1" with type code 3 gives "A1_3" under "sczq" and
        // "A1,3" otherwise. The history pass looks rows up here to decide which to mark.
        HashMap<String, Boolean> loginedUserId = new HashMap<String, Boolean>();
        if ("sczq".equals(WinnerApplication.getInstance().getAppType())) {
            if (userIdList.size() > 0) {
                for (AccountInfo map : userIdList) {
                    loginedUserId.put(map.getAccountContent() + "_"
                            + map.getClientCategory().getTypeCode(), true);
                }
            }
        } else {
            if (userIdList.size() > 0) {
                for (AccountInfo map : userIdList) {
                    loginedUserId.put(map.getAccountContent() + ","
                            + map.getClientCategory().getTypeCode(), true);
                }
            }
        }

        // 取得缓存的用户ID列表
        DatabaseStore ps = DatabaseStore.getInstance(this);
        // Records which history keys are already listed, so a repeated record keeps only its first
        // position. The second pass also uses it to skip logged-in accounts already shown.
        HashMap<String, Boolean> usersId = new HashMap<String, Boolean>();
        ArrayList<SessionItem> sessionItems = new ArrayList<SessionItem>();

        if (ps != null) {
            String loginedUsers = ps.getString("account_his_list");
            if (!StringUtils.isEmpty((CharSequence) loginedUsers)) {
                // The regex escapes "|" so it splits on the literal bar. For example,
                // "A1,1,X|A2,3,Y" gives two records.
                String[] usersArray = loginedUsers.split("\\|");
                if ("sczq".equals(WinnerApplication.getInstance().getAppType())) {
                    for (int i = 0; i < usersArray.length; i++) {
                        // Each record must have at least three comma fields, account, type code
                        // and account type. For example, "A1,1,X" gives account "A1", type "1" and
                        // account type "X"; fewer fields make account[2] throw.
                        String[] account = usersArray[i].split(",");
                        if (!usersId.containsKey(account[0] + "_"
                                + account[1])) {
                            usersId.put(account[0] + "_" + account[1], true);
                            SessionItem item = new SessionItem(
                                    account[0], account[1],
                                    getSessionTypeName(account[1]), false);
                            item.setAccountType(account[2]);
                            if (loginedUserId.containsKey(account[0] + "_"
                                    + account[1])) {
                                item.markLoggedIn();
                            }
                            sessionItems.add(item);
                        }
                    }
                } else {
                    for (int i = 0; i < usersArray.length; i++) {
                        String[] account = usersArray[i].split(",");
                        if (!usersId.containsKey(account[0] + "," + account[1])) {
                            usersId.put(account[0] + "," + account[1], true);
                            SessionItem item = new SessionItem(
                                    account[0],
                                    account[1], getSessionTypeName(account[1]),
                                    false);
                            item.setAccountType(account[2]);
                            if (loginedUserId.containsKey(account[0] + ","
                                    + account[1])) {
                                item.markLoggedIn();
                            }
                            sessionItems.add(item);
                        }
                    }
                }
            }
        }

        // 补充缓存中没有的已登录账号
        if (userIdList.size() > 0) {
            for (int i = 0; i < userIdList.size(); i++) {
                AccountInfo map = userIdList.get(i);
                // Holds the type code as a string, the same value as ct below, so the "," keys
                // match those built in the history pass.
                String key = "" + map.getClientCategory().getTypeCode();
                if ("sczq".equals(WinnerApplication.getInstance().getAppType())) {
                    if (!usersId.containsKey(map.getFundAccount() + "_"
                            + map.getClientCategory().getTypeCode())
                            && !usersId.containsKey(map.getAccountContent() + "_"
                            + map.getClientCategory().getTypeCode())) {
                        String ct = String.valueOf(map.getClientCategory().getTypeCode());
                        SessionItem item = new SessionItem(
                                map.getAccountContent(), ct,
                                getSessionTypeName(ct), true);
                        item.setAccountType(map.getUserId());
                        sessionItems.add(item);
                    }
                } else {
                    if (!usersId.containsKey(map.getFundAccount() + "," + key)
                            && !usersId.containsKey(map.getAccountContent() + "," + key)) {
                        String ct = String.valueOf(map.getClientCategory().getTypeCode());
                        SessionItem item = new SessionItem(
                                map.getAccountContent(), ct,
                                getSessionTypeName(ct), true);
                        item.setAccountType(map.getUserId());
                        sessionItems.add(item);
                    }
                }
            }
        }

        // ArrayAdapter renders each SessionItem with its toString in switch_item_layout.
        // onListItemClick relies on each row view being a TextView.
        adapter = new ArrayAdapter<SessionItem>(this, R.layout.switch_item_layout, sessionItems.toArray(new SessionItem[0]));
        super.setListAdapter(adapter);

        addAccountButton = (Button) findViewById(R.id.add_account_btn);
        addAccountButton.setOnClickListener(new SwitchSessionClickListener(
                this));

        // The base create runs last, after the list and adapter are set up.
        super.onWellebexCreate(icicle);
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "切换交易账号";
    }

    @Override
    protected final void onListItemClick(ListView l, View v, int position,
            long id) {
        selectedIndex = position;
        // The dialog text is "是否切换至" followed by a line break and the tapped row's displayed text.
        WaringDialogMessage = "是否切换至\n"
                + ((TextView) v).getText();
        showDialog(DIALOG_WARNING);
    }

    @Override
    public DialogInterface.OnClickListener getNegativeButtonOnClickListener() {

        return dialogClickListener;
    }

    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener() {

        return dialogClickListener;
    }

    int pendingIndex2 = -1;
}
