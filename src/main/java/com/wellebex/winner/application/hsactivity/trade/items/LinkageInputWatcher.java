/*
 * Reacts to code input: it queries by any non-empty code, hides the drop-down at exactly
 * maxCodeLength, and otherwise shows it at TradeRouter.mode / 4, blanks the name and asks the
 * callback to reset.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;
import com.wellebex.winner.trade2.TradeRouter;

final class LinkageInputWatcher implements QueryResultListener {
    final LinkageViewGroup owner;

    LinkageInputWatcher(LinkageViewGroup v) {
        this.owner = v;
    }

    @Override
    public void onTextChanged(CharSequence data) {
        // lastInput is static, so clearing it here affects every LinkageViewGroup.
        LinkageViewGroup.lastInput = null;
        if (data.length() > 0) {
            owner.queryByCode(data);
        }
        owner.searching = false;
        if (data.length() == owner.maxCodeLength) {
            owner.searching = true;
            owner.codeEdit.setDropDownHeight(0);
        } else {
            owner.codeEdit.setDropDownHeight(TradeRouter.mode / 4);
            owner.nameText.setText("");
            if (owner.callback != null) {
                owner.callback.onReset();
            }
        }
    }

}
