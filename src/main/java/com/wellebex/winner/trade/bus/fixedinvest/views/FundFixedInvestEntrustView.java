/*
 * Entry form for setting up a fund fixed-investment plan, whose small listener and task classes
 * read and write this view's public fields. initView inflates the layout, and initViews wires each
 * widget to its helper. A six-digit fund code triggers a fund query, and onMessage sorts the
 * replies by function id. Fund info goes to NavInfoFillTask, which fills the name, NAV and balance
 * and then requests the current date; that reply fills the start date. The available-balance reply
 * goes to BalanceFillTask.
 */
package com.wellebex.winner.trade.bus.fixedinvest.views;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.a.c.a.a.k.trade.FundInfoResponse;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

public class FundFixedInvestEntrustView extends TradeNormalEntrustView {

    public EditText balanceEdit;
    /**
     * Position selected in rationTypeSpinner, set by SpinnerItemSelectedListener: 0 is end date, 1
     * is cumulative amount cap, 2 is cumulative success count.
     */
    public int investType;
    public TextView startDateText;
    public EditText navEdit;
    public EditText payDateEdit;
    public EditText uplimitPriceEdit;
    public EditText countLimitEdit;
    public ImageView agreementImage;
    /**
     * Starts false and is flipped by AgreementCheckListener each time the checkbox image is
     * tapped.
     */
    public boolean agreementChecked;
    public TextView agreementText;
    /**
     * Latest fund-info reply, stored by NavInfoFillTask, which also reads minBalance and
     * riskLevelName from its first row.
     */
    public FundInfoResponse navInfo;
    public String minBalance;
    public String riskLevelName;
    public LinearLayout agencyEndDateLayout;
    public LinearLayout uplimitPriceLayout;
    public LinearLayout countLimitLayout;
    public Spinner rationTypeSpinner;
    public TextView endDateEdit;

    public FundFixedInvestEntrustView(Context context)
    {
        this(context, null);
    }

    public FundFixedInvestEntrustView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public FundFixedInvestEntrustView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context,attrs,defStyle);
    }

    @Override
    protected final void initView(Context context)
    {
        // This view is the root of the inflation, so the findViewById calls in initViews find the
        // inflated children.
        inflate(context, R.layout.fund_fixed_uninvest_settingview_activity, this);
        initViews();
    }

    @Override
    protected final void initViews()
    {
        super.initViews();
        this.navEdit = ((EditText) findViewById(R.id.fund_nav));
        this.payDateEdit = ((EditText)findViewById(R.id.pay_date));

        this.balanceEdit = ((EditText)findViewById(R.id.balance));
        startDateText = ((TextView)findViewById(R.id.fund_start_date));
        rationTypeSpinner = (Spinner)findViewById(R.id.ration_type);

        endDateEdit = (EditText)findViewById(R.id.end_date_tv);
        // The end date is set only through the date dialog: no focus and no input type keep the
        // soft keyboard away, so taps go to the click listener the spinner attaches.
        endDateEdit.setFocusable(false);
        endDateEdit.setInputType(InputType.TYPE_NULL);

        uplimitPriceEdit = (EditText)findViewById(R.id.uplimit_price);
        countLimitEdit = (EditText)findViewById(R.id.count_limit);
        agreementImage = (ImageView)findViewById(R.id.fund_invest_agreement);
        agreementText = (TextView)findViewById(R.id.fund_invest_agreement_text);
        agencyEndDateLayout = (LinearLayout) findViewById(R.id.agency_end_date);
        uplimitPriceLayout = (LinearLayout) findViewById(R.id.fund_uplimit_price);
        countLimitLayout = (LinearLayout) findViewById(R.id.fund_count_limit);

        // Both rows start hidden; SpinnerItemSelectedListener shows the one that matches the
        // chosen end condition.
        uplimitPriceLayout.setVisibility(View.GONE);
        countLimitLayout.setVisibility(View.GONE);

        // The order of these items fixes what each investType value means.
        final String[] item= new String[]{"设定结束日期","累计金额上限","累计成功次数"};
        ArrayAdapter<String> aa = new ArrayAdapter<String>(getContext(), R.layout.spinner_item_mktbuy, item);
        aa.setDropDownViewResource(android.R.layout. simple_spinner_dropdown_item);
        rationTypeSpinner.setAdapter(aa);
        rationTypeSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this));

        String riskNote = (String) getContext().getText(R.string.risk_note);
        SpannableString ss = new SpannableString(riskNote);
        // The whole risk-note string becomes a single link that RiskNoteSpan handles by opening
        // the electronic contract.
        ClickableSpan clickableSpan = new RiskNoteSpan(this,getContext(),ss);
        ss.setSpan(clickableSpan, 0, riskNote.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The link sits between the fixed opening and closing text of the agreement sentence.
        agreementText.append("我已仔细阅读");
        agreementText.append(ss);
        agreementText.append("的相关条款，并充分了解开放式基金定投业务的相关风险提示");
        // LinkMovementMethod is what lets the span receive clicks; the transparent highlight hides
        // the press colour.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setHighlightColor(Color.TRANSPARENT);

        agreementImage.setOnClickListener(new AgreementCheckListener(this));

        //防止预留金额小数点后多余两位
        this.balanceEdit.addTextChangedListener(new AmountTextWatcher(this));

    }

    @Override
    public final void setKeyboard(MySoftKeyBoard softKeyboard)
    {
        // These five fields use the custom keyboard; navEdit and the end-date field are not bound.
        softKeyboard.bindEditText(codeEdit);
        softKeyboard.bindEditText(payDateEdit);
        softKeyboard.bindEditText(balanceEdit);

        softKeyboard.bindEditText(uplimitPriceEdit);
        softKeyboard.bindEditText(countLimitEdit);
    }

    /**
     * NavInfoFillTask and BalanceFillTask compare funcId with "1-21-54-2" to choose between intent
     * extras and fetched values when prefilling the balance and cap fields.
     */
    public final void setFuncId(String mFuncId)
    {
        funcId = mFuncId;
    }

    @Override
    public final void clear(boolean focusOnCode)
    {
        // After the parent's reset this also empties the fields the form adds; the start date and
        // end date are not cleared here.
        super.clear(focusOnCode);
        clearText(this.navEdit);
        clearText(this.nameEdit);
        clearText(this.payDateEdit);
        clearText(this.balanceEdit);

        clearText(this.uplimitPriceEdit);
        clearText(this.countLimitEdit);
    }

    @Override
    protected final void sendRequest(CharSequence s)
    {
        // query the fund once a full six-digit code has been entered
        if (s.length() == 6)
        {
            // The query uses the code field's text rather than s; its reply comes back to
            // onMessage through networkListener.
            TradeRequests.sendStockQuery(this.codeEdit.getText()
                    .toString(), this.networkListener);
        }
    }

    @Override
    protected final void onMessage(ResponseMessage message)
    {
        // Function 7413 carries fund info, 100 the current date, and 405 the available balance.
        byte[] body = message.getBody();
        if (message.getFunctionId() == 7413)
        {
            // A missing body means the code matched no fund: a toast reading "无此基金代码" ("no such
            // fund code") is shown and nothing is filled.
            if (body == null)
            {
                StringUtils.showToast("无此基金代码");
            } else
            {
                FundInfoResponse response = new FundInfoResponse(body);
                // post queues the filling on the view's message queue instead of touching the
                // widgets here.
                post(new NavInfoFillTask(this,response));
            }
        } else if (message.getFunctionId() == 100)
        {
            MultiRecordResponse response = new MultiRecordResponse(body);
            if (response.getRawResultSet() != null)
            {
                // Only the first row is read.
                response.setRowIndex(0);
                String curr_date = response.getString("curr_date");
                if (curr_date != null)
                {
                    startDateText.setText(curr_date);
                }
            }
        } else if (message.getFunctionId() == 405)
        {
            MultiRecordResponse response = new MultiRecordResponse(body);
            if (response.getRawResultSet() != null)
            {
                response.setRowIndex(0);
                enableBalance = (response.getString("enable_balance"));
                // An empty balance is stored as "0", so BalanceFillTask writes a number rather
                // than an empty string.
                if ("".equals(enableBalance))
                {
                    enableBalance = "0";
                }
                post(new BalanceFillTask(this));
            }
        }
    }

    /**
     * Package-visible so the helper classes in this package can read it.
     */
    String funcId;
    /**
     * Available balance from the 405 reply, read by BalanceFillTask.
     */
    String enableBalance;

}
