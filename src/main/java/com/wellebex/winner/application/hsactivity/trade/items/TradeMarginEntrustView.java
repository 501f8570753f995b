/*
 * Margin entrust form built on TradeMarketEntrustView, adding a repayment-method row, a
 * contract-number row and a needed-amount row. The repaymentEnabled flag, set only by
 * setRepaymentVisible, gates adapter setup, option adding, the contract query and what getAccount
 * returns. Replies with function id 706 or 720 reaching onOtherResponse fill a contract adapter
 * and post a SetMarginAdapterTask. getSummary builds the confirmation text from the visible
 * fields.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.trade.KeyValue;
import com.wellebex.winner.trades.R;

public class TradeMarginEntrustView extends TradeMarketEntrustView {
   
    private TextView repaymentLabel;
    Spinner contractNoSpinner;
    private TextView contractNoLabel;
    TextView needAmountView;
    private Spinner repaymentSpinner;
    private LinearLayout repaymentRow;
    private LinearLayout contractNoRow;
    LinearLayout needAmountRow;
    private boolean repaymentEnabled;
    String queryType;
    String unusedText;
    MarginEntrustListener listener;
    private ArrayAdapter<String> repaymentAdapter;
    ArrayAdapter<String> contractNoAdapter;

    public TradeMarginEntrustView(Context context, AttributeSet attributeSet,
            int arg2) {
        super(context, attributeSet, arg2);
    }

    public TradeMarginEntrustView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public TradeMarginEntrustView(Context context) {
        super(context);
    }

    @Override
    protected final void init(Context context) {
        inflate(context, R.layout.trade_margin_entrust_view,
                this);
        // Views must be inflated before bindViews and the lookups below.
        this.bindViews();
        this.repaymentRow = (LinearLayout) this.findViewById(R.id.repayment_row);
        this.repaymentLabel = (TextView) this.findViewById(R.id.repayment_label);
        this.repaymentSpinner = (Spinner) this.findViewById(R.id.repayment_sp);
        this.contractNoRow = (LinearLayout) this.findViewById(R.id.contract_no_row);
        this.contractNoLabel = (TextView) this.findViewById(R.id.contract_no_label);
        this.contractNoSpinner = (Spinner) this.findViewById(R.id.contract_no_sp);
        // Hidden and disabled, the contract spinner is skipped by isInputValid
        // until both are turned back on.
        this.contractNoSpinner.setVisibility(View.GONE);
        this.contractNoSpinner.setEnabled(false);
        this.contractNoSpinner.setPrompt("选择合约编号");
        this.needAmountRow = (LinearLayout) this.findViewById(R.id.needamount_tablerow);
        this.needAmountView = (TextView) this.findViewById(R.id.needlamount);
        // This clears repaymentEnabled, so the initRepaymentAdapter call below creates nothing;
        // the adapter exists only after setRepaymentVisible(true) followed by another
        // initRepaymentAdapter call.
        this.setRepaymentVisible(false);
        this.setNeedAmountVisible(false);
        this.initRepaymentAdapter();
    }

    public final void setRepaymentVisible(boolean show) {
        // The flag and both rows always change together.
        this.repaymentEnabled = show;
        if (show) {
            this.repaymentRow.setVisibility(View.VISIBLE);
            this.contractNoRow.setVisibility(View.VISIBLE);
            return;
        }
        this.repaymentRow.setVisibility(View.GONE);
        this.contractNoRow.setVisibility(View.GONE);
    }

    public final void setNeedAmountVisible(boolean show) {
        if (show) {
            this.needAmountRow.setVisibility(View.VISIBLE);
            return;
        }
        this.needAmountRow.setVisibility(View.GONE);
    }

    @Override
    public final boolean isInputValid() {
        // The base checks run first; any failure there ends validation.
        boolean superValid = super.isInputValid();
        if (!superValid) {
            return false;
        }
        else {
            if (this.contractNoSpinner.isShown() && this.contractNoSpinner.isEnabled()) {
                // With an empty adapter there is no selected item, so a visible, enabled spinner
                // blocks the order with a toast.
                if (this.contractNoSpinner.getSelectedItem() == null) {
                    StringUtils.showToast("合约号不能为空！");
                    return false;
                }
                else {
                    return true;
                }
            }
            return true;
        }
    }

    public final void setNeedAmount(String text) {
        this.needAmountView.setText(text);
    }

    public final String getAccount() {
        String contractNo;
        // Returns the selected contract number, not an account; null when nothing is selected,
        // empty when repayment is off.
        if (this.repaymentEnabled) {
            contractNo = (String) this.contractNoSpinner.getSelectedItem();
        }
        else {
            contractNo = "";
        }
        return contractNo;
    }

    public final void initRepaymentAdapter() {
        // Does nothing unless repayment was enabled before the call.
        if (this.repaymentEnabled) {
            this.repaymentAdapter = new ArrayAdapter<String>(this.getContext(), android.R.layout.simple_spinner_item);
            this.repaymentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.repaymentSpinner.setAdapter(this.repaymentAdapter);
            this.repaymentSpinner.setOnItemSelectedListener(new MarginEntrustSpinnerListener(this));
        }
    }

    public final void addRepaymentOption(String text) {
        if (this.repaymentEnabled) {
            // Needs initRepaymentAdapter to have run while enabled; otherwise repaymentAdapter is
            // null.
            this.repaymentAdapter.add(text);
        }
    }

    public final void setListener(MarginEntrustListener marginListener) {
        this.listener = marginListener;
    }

    @Override
    protected final void onOtherResponse(ResponseMessage response) {
        int id = response.getFunctionId();
        // Other function ids are ignored here.
        if (706 == id || 720 == id) {
            RequestPacket requestPacket = new RequestPacket(response.getBody());
            // A reply with no rows leaves the previous contract adapter in place.
            if (requestPacket.getRowCount() > 0) {
                this.contractNoAdapter = new ArrayAdapter<String>(this.getContext(), android.R.layout.simple_spinner_item);
                this.contractNoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                int j = 0;
                // Rows are read from index 0 to rowCount - 1, one serial_no each.
                while (requestPacket.getRowCount() > j) {
                	requestPacket.setRowIndex(j);
                    this.contractNoAdapter.add(requestPacket.getString("serial_no"));
                    j++;
                }
                // The filled adapter is applied through a task posted to this view's message
                // queue, together with the reply packet.
                this.post(new SetMarginAdapterTask(this, requestPacket));
            }
        }
    }

    public final boolean queryContracts() {
        if (this.repaymentEnabled) {
            // queryType "rq" selects 706; any other value, null included, selects 720. Always
            // returns true, sending nothing when repayment is off.
            MultiRecordResponse request = new MultiRecordResponse(112, !"rq".equals(this.queryType) ? 720 : 706);
            request.putString("query_type", "0");
            TradeRequests.sendRequest(request, this.requestCallback, false);
        }
        return true;
    }

    public final void setQueryType(String queryType) {
        this.queryType = queryType;
    }
    
    
    public final boolean isContractNoHidden() {
    	// isShown also needs every ancestor visible, so a hidden parent row counts as hidden.
    	boolean isContractHidden = !contractNoSpinner.isShown() || !contractNoSpinner.isEnabled();
        return isContractHidden;
    }

    @Override
    public final void clear(boolean isEmulationTrade) {
        super.clear(isEmulationTrade);
        if (isContractNoHidden()) {//合约编号没有了
            // Leaves the needed amount untouched when the auto repayment option is selected.
            if (repaymentSpinner != null && repaymentSpinner.getSelectedItem() != null && repaymentSpinner.getSelectedItem().toString().equals(getResources().getString(R.string.rr_huan_kuan_fang_shi_auto))) {
                return;
            }
            // When both the repayment spinner and the needed-amount row are shown, "0.00" is set
            // and then replaced by "--".
            if (repaymentSpinner != null && repaymentSpinner.isShown()) {
                needAmountView.setText("0.00");
            }
            if (needAmountRow != null && needAmountRow.isShown()) {
                needAmountView.setText("--");
            }
        }
    }
    
    @Override
    public final String getSummary() {
        StringBuilder sb = new StringBuilder();
        sb.append("股东代码：").append(getSelectedAccount());
        if (repaymentEnabled) {
            sb.append("\n还款方式：");
            String huankuanName;
            // Position 1 appends the custom label followed directly by the contract number from
            // getAccount; every other position appends the auto label.
            if (repaymentSpinner.getSelectedItemPosition() == 1) {
                sb.append(getResources().getString(R.string.rr_huan_kuan_fang_shi_custom));
                new TradeMarginEntrustView(getContext());
                huankuanName = getAccount();
            }
            else {
                huankuanName = getResources().getString(R.string.rr_huan_kuan_fang_shi_auto);
            }
            sb.append(huankuanName);
        }

        if (!StringUtils.isEmpty((CharSequence) getCodeName())) {
            sb.append("\n证券名称：").append(getCodeName());
        }
        sb.append("\n证券代码：").append(getCode());

        // Price, order side and protect price lines appear only when their inputs are visible and
        // enabled; the protect price also needs codeType support and priceProtectSupported.
        if (this.isPriceVisible() && this.priceEdit.isEnabled()) {
            sb.append("\n委托价格：").append(this.getPrice());
        }

        if (this.entrustPropRow.isShown() && this.entrustPropRow.isEnabled()) {
            sb.append("\n委托方式：").append(this.getOrderSide());
        }

        if(StringUtils2.supportsProtectPrice(stockModel.getCodeType())&&this.priceProtectSupported&&this.entrustPropRow.isShown()&&this.entrustPropRow.isEnabled()){
			sb.append("\n保护限价：").append(this.priceProtectEdit.getText().toString());
		}
        sb.append("\n委托数量：").append(this.getAmount());
        
        return sb.toString();
    }
    
    @Override
    public final KeyValue getAccountInfo() 
	{
		return accountInfo;
	}

}
