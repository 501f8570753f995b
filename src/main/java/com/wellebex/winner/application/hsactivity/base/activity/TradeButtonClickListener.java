/*
 * Dispatches a top-bar click by view id to one of four activity handlers: back, right search,
 * settings or help. A click from any other view is ignored.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;

import com.wellebex.winner.trades.R;

// 按钮点击监听器 - 处理顶部栏按钮点击事件
final class TradeButtonClickListener implements View.OnClickListener {
    final AbstractTradeActivity activity;

    TradeButtonClickListener(AbstractTradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.left_back_button) { // 返回按钮
            this.activity.handleLeftHomeButton();
            return;
        } else if (viewId == R.id.search_button) { // 右侧按钮
            this.activity.handleRightHomeButton();
            return;
        } else if (viewId == R.id.set_button) { // 设置按钮
            this.activity.handlesetButton();
            return;
        }
        // Each branch above returns, so at most one handler runs per click.
        if (viewId == R.id.help_button) { // 帮助按钮
            this.activity.handRightHelpButton();
        }
    }
}
