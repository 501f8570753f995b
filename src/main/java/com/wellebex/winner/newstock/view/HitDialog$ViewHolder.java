package com.wellebex.winner.newstock.view;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellebex.stockwinner.sczq.R;

/**
 * One row of the new-stock list in HitDialog: stock name and code, bound by
 * HitDialog$ViewHolder_ViewBinding.
 */
final class HitDialog$ViewHolder {
    @BindView(R.id.stock_name_tv)
    TextView stockNameTv;
    @BindView(R.id.stock_code_tv)
    TextView stockCodeTv;

    HitDialog$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
