package com.wellebex.winner.application.hsactivity.trade.otc;

import android.widget.CompoundButton;

/**
 * The agreement box of the e-signature dialog: "签署协议" is enabled only while it is ticked.
 */
final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    final AgreementSignDialog owner;

    AgreementCheckListener(AgreementSignDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.signDialog.getPositiveButton().setEnabled(isChecked);
    }
}
