/*
 * Runs a form for changing the credit quota. onWellebexCreate wires the inputs, starts a credit
 * data query answered on networkCallback, and hides three table rows. The OK button checks that a
 * change type and a total quota are present, then shows a confirmation dialog whose positive
 * button goes to CreditChangePositiveListener. Static helpers let code holding the activity reach
 * its state: showDatePicker opens a picker seeded from a text view, clearAllQuota empties the
 * total, and submitCreditChange sends the total as a TradeRequest. Both requests reply to the same
 * networkCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.Calendar;

public class CreditChangeActivity extends TradeAbstractActivity implements View.OnClickListener {
    /**
     * The total quota input. Its text is the only quota value submitCreditChange sends, and
     * DecimalLimitWatcher is attached to it.
     */
    EditText allQuotaInput;
    /**
     * Set to 2 by setTotalChangeType. submitCreditChange sends a fixed "2" for crquota_type and
     * does not read this field.
     */
    int changeType;
    /**
     * The spinner's only entry, so its selection is always this string and the empty-type check
     * passes.
     */
    private String[] changeTypeItems = {"额度调整申请"};
    EditText dateInput;
    private Button okButton;
    private EditText rqedInput;
    private EditText rzedInput;
    /**
     * One shared reply handler for both the credit data query started in onWellebexCreate and the
     * request sent by submitCreditChange.
     */
    ResponseHandler networkCallback = new CreditChangeHandler(this);
    private DialogInterface.OnClickListener positiveListener = new CreditChangePositiveListener(this);
    private Spinner typeSpinner;

    /**
     * Static, so code that holds only the activity reference can set the field. It returns the
     * value it stored.
     */
    static int setTotalChangeType(CreditChangeActivity activity) {
        activity.changeType = 2;
        return 2;
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.credit_change_layout);
        this.typeSpinner = (Spinner) findViewById(R.id.change_type);
        this.rzedInput = (EditText) findViewById(R.id.new_rzed);
        this.rqedInput = (EditText) findViewById(R.id.new_rqed);
        this.allQuotaInput = (EditText) findViewById(R.id.new_all);
        this.allQuotaInput.addTextChangedListener(new DecimalLimitWatcher(this));
        this.dateInput = (EditText) findViewById(R.id.date_text);
        // TYPE_NULL stops the soft input method from opening, so the date is set through the click
        // listener instead of typing.
        this.dateInput.setInputType(InputType.TYPE_NULL);
        this.dateInput.setOnClickListener(new CreditChangeClickListener(this));
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, this.changeTypeItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.typeSpinner.setAdapter(adapter);
        this.okButton = (Button) findViewById(R.id.ok_btn);
        this.okButton.setOnClickListener(this);
        ScrollView sv = (ScrollView) findViewById(R.id.sv);
        // The custom keyboard is bound to rzedInput and rqedInput but not to allQuotaInput.
        this.subSoftKeyBoard = new MySoftKeyBoard(this, 0);
        this.subSoftKeyBoard.setContainer(sv);
        this.subSoftKeyBoard.bindEditText(this.rzedInput);
        this.subSoftKeyBoard.bindEditText(this.rqedInput);
        // Sent during creation, before the spinner listener is attached. The reply arrives on
        // networkCallback.
        TradeRequests.queryCreditData(this.networkCallback, null);
        this.typeSpinner.setOnItemSelectedListener(new CreditChangeSelectListener(this));
        LinearLayout row2 = (LinearLayout) findViewById(R.id.tableRow2);
        LinearLayout row3 = (LinearLayout) findViewById(R.id.tableRow3);
        LinearLayout row5 = (LinearLayout) findViewById(R.id.tableRow5);
        // These rows take no space.
        row2.setVisibility(View.GONE);
        row3.setVisibility(View.GONE);
        row5.setVisibility(View.GONE);
    }

    @Override
    protected final DatePickerDialog.OnDateSetListener getDateSetListener() {
        return new CreditChangeDateListener(this);
    }

    @Override
    public void onClick(View v) {
        boolean isOK = true;
        // Clicks on any other view, or when the spinner has no selection, do nothing.
        if (v.getId() == R.id.ok_btn && this.typeSpinner.getSelectedItem() != null) {
            // The checks run in order and the first failure stops the rest, so at most one message
            // appears per tap.
            if (StringUtils.isEmpty((CharSequence) this.typeSpinner.getSelectedItem().toString())) {
                StringUtils.showMessage("变更授信类型不能为空");
                isOK = false;
            }
            if (isOK) {
                if (StringUtils.isEmpty((CharSequence) this.allQuotaInput.getText().toString())) {
                    StringUtils.showMessage("总额度不能为空");
                    isOK = false;
                }
                if (isOK) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示");
                    builder.setMessage("变更授信类型：" + this.typeSpinner.getSelectedItem().toString() + "\n" + "申请总额度：" + this.allQuotaInput.getText().toString());
                    // This dialog only asks for confirmation; what happens next is up to
                    // positiveListener, and "否" goes to the base class's negative listener.
                    builder.setPositiveButton("是", this.positiveListener);
                    builder.setNegativeButton("否", getNegativeButtonOnClickListener());
                    builder.show();
                }
            }
        }
    }

    /**
     * Seeds the picker from view's text when it parses as yyyy-MM-dd, and otherwise from today's
     * date. A month part of "03" becomes 2, because Calendar and DatePickerDialog count months
     * from 0. A null view or text of any other length also falls back to today.
     */
    static void showDatePicker(CreditChangeActivity activity, TextView view) {
        int year = 0;
        int month = 0;
        int day = 0;
        if (view != null) {
            String dateText = view.getText().toString();
            // expected as yyyy-MM-dd
            if (dateText.length() == 10) {
                try {
                    // The year is held in a local and copied to year only after all three parts
                    // parse. A failure in the month or day therefore leaves year at 0, which
                    // triggers the fallback.
                    int parsedYear = Integer.parseInt(dateText.substring(0, 4));
                    month = Integer.parseInt(dateText.substring(5, 7)) - 1;
                    // substring(8) takes everything after the second separator, which is two
                    // characters for a ten-character date.
                    day = Integer.parseInt(dateText.substring(8));
                    year = parsedYear;
                } catch (Exception e) {
                    // year stays 0, so the current date is used below
                    day = 0;
                }
            }
        }
        if (year == 0) {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        // Chosen dates go to the listener returned by getDateSetListener, which is a
        // CreditChangeDateListener.
        DatePickerDialog dialog = new DatePickerDialog(activity, activity.getDateSetListener(), year, month, day);
        // setButton without a which-argument sets the positive button. Passing the dialog, which
        // implements OnClickListener, keeps its own handling that reports the date to the
        // listener.
        dialog.setButton("确定", dialog);
        dialog.setOnDismissListener(new DatePickerDismissListener(activity));
        dialog.show();
    }

    static void clearAllQuota(CreditChangeActivity activity) {
        activity.allQuotaInput.setText("");
    }

    /**
     * Sends only the total quota. crquota_type is fixed at "2"; fin_apply_quota, slo_apply_quota
     * and valid_date go as empty strings; money_type is "0". The total is not checked here, so
     * callers rely on onClick's non-empty check.
     */
    static void submitCreditChange(CreditChangeActivity activity) {
        TradeRequest request = new TradeRequest(112, 28572);
        request.putString("crquota_type", "2");
        request.putString("fin_apply_quota", "");
        request.putString("slo_apply_quota", "");
        request.putString("total_apply_quota", activity.allQuotaInput.getText().toString());
        request.putString("valid_date", "");
        request.putString("money_type", "0");
        TradeRequests.submitRequest(request, activity.networkCallback);
    }
}
