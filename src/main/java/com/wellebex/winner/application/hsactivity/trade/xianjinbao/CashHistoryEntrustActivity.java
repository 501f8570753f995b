/*
 * Queries historical cash-product entrusts for the date range in the base class's two date fields,
 * using function 7450. It fills the title labels from the reply and then binds only the rows whose
 * fund_code is "000921". When nothing is bound it shows the no-record tip, except when the server
 * reported an error and returned no rows, where the error text is shown instead.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Bundle;
import android.text.TextUtils;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class CashHistoryEntrustActivity extends TradeWithDateActivity
{

    @Override
    public void onWellebexCreate(Bundle savedInstanceState)
    {
        setContentView(R.layout.trade_list_six_info_activity);
        super.onWellebexCreate(savedInstanceState);
        currentIndex = 7450;
    }

    @Override
    protected final boolean runQuery()
    {
        this.showProgressDialog();
        // The same MultiRecordResponse type carries the outgoing request. Both dates are trimmed
        // but not checked, so empty strings are sent as they are.
        MultiRecordResponse request = new MultiRecordResponse(103, 7450);// "7450" 是功能号
        String beginDate = startDateEdit.getText().toString().trim();
        String endDate = endDateEdit.getText().toString().trim();
        request.putString("begin_date", beginDate);
        request.putString("end_date", endDate);
        TradeRequests.sendRequest(request, requestCallback, true);
        return false;

    }

    @Override
    protected final void handleRawResponse(byte[] raw, int what)
    {
        // raw是返回的字节数组
        // what是该响应的功能
        // 这里将返回的数据转为MultiRecordResponse

        response = new MultiRecordResponse(raw);
        // Tags the parsed reply with the function number passed in as what.
        response.setSeqNo(what);

        fillTitleLabels(response);

        // 如果响应为null 或者 响应结果链表为空，则说明什么都没响应回来
        if (response != null && response.getRawResultSet() != null)
        {
            // 后台出错且没有返回任何数据
            String errorNo = response.getErrorNo();
            // Treated as an error only when all three hold. For example, error "0" with no rows
            // falls through to the else branch and shows the no-record tip.
            if (!StringUtils.isEmpty((CharSequence) errorNo) && !"0".equals(errorNo)
                    && response.getRowCount() <= 0)
            {
                String errorInfo = "";
                if (!TextUtils.isEmpty(response.getName()))
                    errorInfo = response.getName();
                else
                    errorInfo = noRecordText;
                showToast(errorInfo);
            }
            else
            {
                String fund_code = null;
                boolean bound = false;
                // bindResultView runs once for each matching row, so several "000921" rows are
                // each bound in turn.
                for (int i = 0; i < response.getRowCount(); ++i)
                {
                    // 设置当前需要操作的行
                    response.setRowIndex(i);
                    fund_code = response.getString("fund_code");
                    if ("000921".equals(fund_code))
                    {
                        bindResultView(response);
                        bound = true;
                    }
                }
                // After the loop, bound tells whether any row was bound. The tip is shown here
                // only when rows came back but none matched; the empty case is handled below.
                if (!bound && response.getRowCount() > 0)
                {
                    showToast(noRecordText);
                }
                // Also covers an empty error number with no rows: the loop does nothing and the
                // tip shows only if noRecordText is non-empty.
                if (response.getRowCount() == 0)
                {
                    if (!StringUtils.isEmpty((CharSequence) noRecordText))
                        showToast(noRecordText);
                }
            }
        }
    }

}
