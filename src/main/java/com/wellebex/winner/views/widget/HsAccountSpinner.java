/*
 * Compound view wrapping a Spinner of shareholder accounts. setAccounts copies the list and shows
 * each account's display name, and selectAccount and getSelectedAccount map between spinner
 * positions and accounts by index. List order is the only link between the two.
 */
package com.wellebex.winner.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.wellebex.winner.model.ShareholderAccount;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.List;

public class HsAccountSpinner extends LinearLayout {

    private Spinner spinner;

    /**
     * Null when no accounts are set; package-private so AccountSpinnerItemListener can read it.
     */
    List<ShareholderAccount> accounts;

    HsAccountSelectListener listener;

    private LayoutInflater inflater;

    public HsAccountSpinner(Context context) {
        super(context);
        initView();
    }

    public HsAccountSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.layout_hs_account_spinner, this);
        setOrientation(HORIZONTAL);
        spinner = (Spinner) findViewById(R.id.spinner_account);
        // The inflated layout must contain spinner_account, or this call fails on a null spinner.
        spinner.setOnItemSelectedListener(new AccountSpinnerItemListener(this));

    }

    public final void setAccounts(List<ShareholderAccount> accountList) {
        // Null or empty input clears both the accounts and the spinner's adapter, so both lookups
        // then return null.
        if (accountList == null || accountList.size() <= 0) {
            accounts = null;
            spinner.setAdapter(null);
            return;
        }
        // A copy, so later changes to the caller's list do not shift the indexes behind the
        // spinner.
        accounts = new ArrayList<ShareholderAccount>(accountList);
        List<String> displayNameList = new ArrayList<String>();
        for (int i = 0; i < accounts.size(); i++) {
            displayNameList.add(accounts.get(i).getDisplayName());
        }
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(getContext(),
                R.layout.new_spinner_item_mktbuy, displayNameList);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
    }

    /**
     * 按账号选择.
     *
     * @param accountText 账号的交易类别(调用方传入的是exchange_type)
     * @return 选中的账号, 没有匹配的账号则返回null.
     */
    public final ShareholderAccount selectAccount(String accountText) {
        if (accounts == null || accounts.size() <= 0 || accountText == null) {
            return null;
        }

        // The first account whose exchange type equals accountText wins, and the spinner moves to
        // it.
        for (int i = 0; i < accounts.size(); i++) {
            String accountId = accounts.get(i).getExchangeType();
            // 只判断交易类别是否相等
            if (accountText.equals(accountId)) {
                spinner.setSelection(i);
                return accounts.get(i);
            }
        }
        return null;
    }

    /**
     * 获取选中的账号对象 返回值类型为ShareholderAccount
     */
    public final ShareholderAccount getSelectedAccount() {
        if (accounts == null || accounts.size() <= 0) {
            return null;
        }

        // The spinner position maps one-to-one onto accounts.
        int selectIndex = spinner.getSelectedItemPosition();

        return accounts.get(selectIndex);
    }

}
