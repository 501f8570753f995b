/*
 * Opens the page behind one shortcut button, passing the account type, the button's position and
 * its function id.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.childView;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.data.product.ConfigValue;
import com.wellebex.winner.tools.ActivityJumper;

final class TradeItemClickListener implements View.OnClickListener {
    final ConfigValue item;
    final AbstractGeneralFragment fragment;
    final int position;

    TradeItemClickListener(AbstractGeneralFragment abstractGeneralFragment, int i, ConfigValue configValue) {
        this.fragment = abstractGeneralFragment;
        this.position = i;
        this.item = configValue;
    }

    @Override
    public final void onClick(View view) {
        TradeHomeHelper tradeHomeHelper = this.fragment.tradeHelper;
        int i = this.position;
        ConfigValue configValue = this.item;
        Intent intent = new Intent();
        intent.putExtra("tradeType", tradeHomeHelper.tradeType);
        intent.putExtra("index", i);
        intent.putExtra("next_activity_id", configValue.id);
        // The item's id is both the navigation target and the next_activity_id extra. index is the
        // button's position in the config list, so 0 to 3 are the upper row.
        ActivityJumper.navigateChecked(tradeHomeHelper.fragment.getActivity(), configValue.id, intent);
    }
}
