/*
 * Date-range history query screen. The "type" and "fromActivity" intent extras set the row filter
 * and the title. runQuery sends a DateRangeRequest with srp_kind "1" for the typed dates.
 * handleRawResponse parses the reply and keeps or drops rows by funder_type depending on
 * queryType. It then binds the rows, and toasts noRecordText on an empty list or the server's
 * error info on failure.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.os.Bundle;
import android.text.TextUtils;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.a.c.a.a.k.query.DateRangeRequest;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

public class RZDXHistoryQueryActivity extends TradeWithDateActivity {
    String queryType = "1";

    @Override
    public void onWellebexCreate(Bundle paramBundle) {
        // The "type" extra replaces the "1" default. handleRawResponse calls equals on it, so the
        // extra must be present.
        this.queryType = getIntent().getStringExtra("type");
        this.title = getIntent().getStringExtra("fromActivity");
        this.currentIndex = 7757;
        super.onWellebexCreate(paramBundle);
        // dateField and bsNameItem are set after super.onWellebexCreate, so they replace whatever
        // the base class set up.
        this.dateField = null;
        this.bsNameItem = new EntrustDateExtractor(this);
    }

    protected final boolean runQuery() {
        showProgressDialog();
        // Both dates are sent as typed, with no format or order check.
        String str1 = this.startDateEdit.getText().toString();
        String str2 = this.endDateEdit.getText().toString();
        DateRangeRequest localDateRangeRequest = new DateRangeRequest();
        localDateRangeRequest.setBeginDate(str1);
        localDateRangeRequest.setEndDate(str2);
        localDateRangeRequest.putString("srp_kind", "1");
        TradeRequests.send(localDateRangeRequest, this.requestCallback, true);
        return true;
    }

    protected final void handleRawResponse(byte[] paramArrayOfByte, int paramInt) {
        this.response = new MultiRecordResponse(paramArrayOfByte);
        this.response.setFunctionId(paramInt);
        // A reply without a result set returns silently, with no binding and no toast.
        if ((this.response == null) || (this.response.getResultSet() == null))
            return;
        if ((StringUtils.isEmpty(this.response.getErrorNo())) || ("0".equals(this.response.getErrorNo()))) {
            // type "1" keeps only funder_type "01" rows, type "2" drops them
            for (int i = 0; i < this.response.getRowCount(); i++) {
                // After isNullAt, i is decremented so the next pass looks at index i again;
                // getRowCount is re-read on each pass.
                this.response.setRowIndex(i);
                // Any queryType other than "1" or "2" keeps every row.
                if (this.queryType.equals("1")) {
                    if (!"01".equals(this.response.getString("funder_type"))) {
                        this.response.isNullAt(i);
                        i--;
                    }
                } else if ((this.queryType.equals("2")) && ("01".equals(this.response.getString("funder_type")))) {
                    this.response.isNullAt(i);
                    i--;
                }
            }
            bindResultView(this.response);
            if ((this.response.getRowCount() == 0) && (!StringUtils.isEmpty(this.noRecordText)))
                showToast(this.noRecordText);
            return;
        }
        // On an error number other than "0", the server's error info is shown, or noRecordText
        // when that info is empty.
        String str = this.noRecordText;
        if (!TextUtils.isEmpty(this.response.getErrorInfo()))
            str = this.response.getErrorInfo();
        showToast(str);
    }
}
