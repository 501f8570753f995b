/*
 * Opens the page registered under route "1-21-4-27-1" for a result, passing the product's
 * prodta_no and prod_code and an etc_contract flag of 1.
 */
package com.wellebex.winner.application.hsactivity.trade.otc;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.tools.ActivityJumper;

final class EtcContractClickListener implements DialogInterface.OnClickListener
{
    final AgreementSignDialog owner;
    /**
     * The product codes are copied when the risk prompt is built, so a later configure call does
     * not change what this click sends.
     */
    final String prodtaNo;
    final String prodCode;

    EtcContractClickListener(AgreementSignDialog owner, String prodtaNo,
            String prodCode)
    {
        this.owner = owner;
        this.prodtaNo = prodtaNo;
        this.prodCode = prodCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        Intent intent = new Intent();
        intent.putExtra("etc_contract", 1);
        intent.putExtra("prodta_no", prodtaNo);
        intent.putExtra("prod_code", prodCode);
        ActivityJumper.navigateForResult(owner.activity,
                "1-21-4-27-1", intent);
    }
}
