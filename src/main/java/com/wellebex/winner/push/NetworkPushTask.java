/*
 * Sends the current code set, read from subscribersByCode's keys, to the push connection in up to
 * three groups: codes passing isHkType when that preference is on, bond and repo codes, and the
 * rest. Nothing is sent unless the task is forced or the set differs from allCodes, the last set
 * recorded.
 */
package com.wellebex.winner.push;

import static com.wellebex.winner.push.PushManager.*;

import com.wellebex.protocol.Identifier;
import com.wellebex.sdk.protocol.market.MarketCodes;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.tools.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 发送一个网络请求
 *
 */
final class NetworkPushTask implements Runnable {

    final boolean forceSend;

    NetworkPushTask(boolean forceSend) {
        this.forceSend = forceSend;
    }

    /**
     * Records symbols as allCodes and reports whether they differed; the comparison is
     * order-sensitive, so the same codes in another key order count as a change, and an empty set
     * replacing a non-empty one returns true.
     */
    private static boolean replaceAllCodes(List symbols) {
        if (allCodes == null || allCodes.size() == 0) {
            if (symbols.size() == 0) {
                return false;
            }
            allCodes = (ArrayList<Identifier>)symbols;
            return true;
        }
        if (allCodes.equals(symbols)) {
            return false;
        }
        allCodes = (ArrayList<Identifier>)symbols;
        return true;
    }

    @Override
    public final void run() {
        List<Identifier> newCodes = new ArrayList<Identifier>(subscribersByCode.keySet());
        // With forceSend true the comparison is short-circuited, so allCodes keeps its previous
        // value.
        boolean changed = forceSend || replaceAllCodes(newCodes);

        // 港股多档位数据
        if (WinnerApplication2.getInstance().getPreferences().getBoolean("is_support_hk_multi_level")) {

            List<Identifier> hkList = new ArrayList<Identifier>();
            for (Identifier symbol : newCodes) {
                if (StringUtils2.isHkType(symbol.getTypeBits())) {
                    hkList.add(symbol);
                }
            }
            // The whole code set is compared with allCodes once, so after a run it holds that
            // set and every group is sent when it differed.
            if (changed) {
                // Unlike the later groups this one is sent even when hkList is empty, and its
                // codes also fall into one of the groups below.
                String content = MarketCodes.joinCodes(hkList);
                ConnectionManager.sendWithAlert(pusher, content, handler);
            }
        }

        // 港股债券和债券质押回购
        String is_show_bond_pledge_repo = WinnerApplication2.getInstance().getPreferences().getString("is_show_bond_pledge_repo");
        List<Identifier> frequency = new ArrayList<Identifier>();
        List<Identifier> notice = new ArrayList<Identifier>();
        for (Identifier symbol : newCodes) {
            // && binds tighter than ||, so isBondRepo codes always join frequency while isHkBond
            // codes join it only when the preference is "1"; e.g. X passing isHkBond, Y passing
            // isBondRepo, Z neither: with "1" frequency is [X, Y] and notice [Z], otherwise
            // frequency [Y] and notice [X, Z].
            if ("1".equals(is_show_bond_pledge_repo) && StringUtils2.isHkBond(symbol) || StringUtils2.isBondRepo(symbol)) {
                frequency.add(symbol);
            } else {
                notice.add(symbol);
            }
        }
        if (frequency.size() > 0) {
            if (changed) {
                String content = MarketCodes.joinCodes(frequency);
                ConnectionManager.sendWithNotify(pusher, content, handler);
            }
        }

        if (notice.size() > 0) {
            if (changed) {
                String content = MarketCodes.joinCodes(notice);
                ConnectionManager.sendWithListener(pusher, content, handler);
            }
        }
    }
}
