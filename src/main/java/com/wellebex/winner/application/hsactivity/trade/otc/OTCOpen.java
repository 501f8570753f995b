/*
 * Base entrust page for opening OTC product accounts: it lists in a spinner the products not yet
 * opened and submits the one chosen. Two inputs must both be present before the list is built.
 * handleEvent stores the opened-products reply (7417), and subclasses pass product records to
 * setCodesPacket after their queryCodes request; whichever arrives second builds the spinner.
 * onSubmit hands the selected prodta_no to the subclass's onSubmitOpen, and showSuccess re-queries
 * opened products so the list drops the one just opened.
 */
package com.wellebex.winner.application.hsactivity.trade.otc;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.Spinner;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.k.trade.FundCompanyRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class OTCOpen extends EntrustBusiness implements EntrustBusinessCallback {

    protected final String codeKey = "prodta_no";
    protected final String nameKey = "prod_name";
    protected Spinner codesSpinner;

    protected FundCompanyRequest openedProducts;
    protected RequestPacket codeRecords;

    protected List<HashMap<String, String>> codeList;

    public OTCOpen(WinnerTradeEntrustPage winnerTradeEntrustPage) {
        super(winnerTradeEntrustPage);
    }

    @Override
    public View onCreateEntrustViews() {
        View entrustViews = LayoutInflater.from(getContext()).inflate(
                R.layout.otc_securities_open_activity, null);

        codesSpinner = (Spinner) entrustViews.findViewById(R.id.trade_otc_codes);
        getEntrustPage().setSubmitText("开户");
        // Both queries go out together and may reply in either order, which initSecuCodeSpinner
        // tolerates by waiting for both.
        TradeRequests.queryOpenedProducts(getHandler());
        queryCodes();
        return entrustViews;
    }

    protected abstract void queryCodes();

    @Override
    public void handleEvent(ResponseMessage message) {
        if (message.getFunctionId() == 7417) {
            openedProducts = new FundCompanyRequest(message.getBody());
            initSecuCodeSpinner();
        }
    }

    protected void showSuccess(String entrustNO) {
        StringUtils.showMessage(getContext(), "委托成功，委托号：" + entrustNO);
        // The reply reaches handleEvent, which rebuilds the spinner without the product just
        // opened.
        TradeRequests.queryOpenedProducts(getHandler());
    }

    protected final void setCodesPacket(RequestPacket codes) {
        codeRecords = codes;
        initSecuCodeSpinner();
    }

    private void initSecuCodeSpinner() {
        if (openedProducts == null) {
            return;
        }
        if (codeRecords == null) {
            return;
        }
        // The list is reused and cleared, so a rebuild replaces the earlier rows instead of adding
        // to them.
        if (codeList == null) {
            codeList = new ArrayList<HashMap<String, String>>();
        } else {
            codeList.clear();
        }
        HashMap<String, String> dataItem;
        // Rewinding lets the same packet be walked again on every rebuild.
        codeRecords.rewind();
        while (codeRecords.nextRow()) {

            String prodtaNo = codeRecords.getString(codeKey);
            // Rows without a prodta_no, or already opened, are left out; each kept row holds only
            // the code and the name.
            if (prodtaNo != null && (!hasOpen(prodtaNo))) {
                dataItem = new HashMap<String, String>(2);
                dataItem.put(codeKey, prodtaNo);
                dataItem.put(nameKey, codeRecords.getString(nameKey));
                codeList.add(dataItem);
            }
        }

        // Only the name is displayed; the code stays in codeList at the index that matches the
        // spinner position.
        SimpleAdapter adapter = new SimpleAdapter(getContext(), codeList,
                android.R.layout.simple_spinner_item, new String[]{nameKey},
                new int[]{android.R.id.text1});
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        codesSpinner.setAdapter(adapter);
    }

    /**
     * Compares the code with each opened record's fund company field; a null code counts as
     * opened, and missing opened data as not opened.
     */
    private boolean hasOpen(String prodtaNo) {
        if (prodtaNo == null) {
            return true;
        } else {
            if (openedProducts == null) {
                return false;
            } else {
                openedProducts.rewind();
                while (openedProducts.nextRow()) {
                    if (prodtaNo.equals(openedProducts.getFundCompany())) {
                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Override
    public String getEntrustConfirmMsg() {
        int selectedIndex = codesSpinner.getSelectedItemPosition();
        // With no selection there is no confirm message.
        if (selectedIndex < 0) {
            return null;
        } else {
            HashMap<String, String> map = codeList.get(selectedIndex);
            if (map == null) {
                return null;
            } else {
                return getEntrustPage().getText(R.string.product_code) + ":"
                        + map.get(codeKey);
            }
        }
    }

    @Override
    public void onSubmit() {
        int selectedIndex = codesSpinner.getSelectedItemPosition();
        String prodtaNo;
        // With nothing selected, the subclass still receives an empty code.
        if (selectedIndex < 0) {
            prodtaNo = "";
        } else {
            HashMap<String, String> map = codeList.get(selectedIndex);
            if (map == null) {
                return;
            } else {
                prodtaNo = map.get(codeKey);
            }
        }
        onSubmitOpen(prodtaNo);
    }

    protected abstract void onSubmitOpen(String prodtaNo);
}
