/*
 * Drives a screen that sets a cash product's agreement status to normal or paused. On creation it
 * builds the status spinner, hides two table rows, puts today's date in the expiry field and sends
 * a FundInfoRequest whose reply goes to the handler. The set button reads the product fields
 * (fundCode, fundAccount, transAccount, fundCompany, entrustNo) and builds a FundCodeRequest. It
 * shows that request in a confirm dialog and sends nothing itself; the dialog's positive-button
 * listener gets the request. When fundCode is still null, a "no product found" message appears
 * instead of the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.wellebex.trade.request5.FundCodeRequest;
import com.wellebex.trade.request5.FundInfoRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AgreementStatusActivity extends TradeAbstractActivity implements View.OnClickListener
{

    /**
     * A null value here tells onClick that no product is known, so it shows a message instead of a
     * confirm dialog.
     */
    String fundCode;

    String entrustNo;

    String transAccount;

    String fundAccount;

    String fundCompany;

    String extra;

    /**
     * These hold the same codes that onClick writes as literals: "0" for normal and "1" for
     * paused.
     */
    public static String statusNormal = "0";

    public static String statusPaused = "1";

    EditText expiryEdit;

    Spinner codeSpinner, statusSpinner;

    ArrayAdapter<String> statusAdapter;

    TableRow extraRow;

    CheckBox longTermCheck;

    TextView nameText;

    /**
     * Eight digits with no separators: four for the year, then two for the month and two for the
     * day.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    FundInfoRequest fundInfoRequest;

    /**
     * Receives the reply to the FundInfoRequest sent at the end of onWellebexCreate.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new AgreementStatusHandler(this);

    @Override
    public void onWellebexCreate(Bundle savedInstanceState)
    {
        setContentView(R.layout.trade_cash_protect_agreement_status_maintain_activity);

        statusSpinner = (Spinner) findViewById(R.id.spinner1);
        findViewById(R.id.tableRow2).setVisibility(View.GONE);
        extraRow = (TableRow) findViewById(R.id.tableRow3);
        extraRow.setVisibility(View.GONE);

        // The item order must match onClick. Position 0 (正常) sends status "0" and position 1 (暂停)
        // sends "1", because an ArrayAdapter's item id equals its position.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item_mktbuy, new String[] { "正常", "暂停" });
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        statusSpinner.setAdapter(adapter);

        expiryEdit = (EditText) findViewById(R.id.et_qixian);
        // TYPE_NULL keeps the soft keyboard closed. The date is picked through the dialog opened
        // in onClick.
        expiryEdit.setInputType(InputType.TYPE_NULL);
        nameText = (TextView) findViewById(R.id.cash_register_name);

        codeSpinner = (Spinner) findViewById(R.id.cash_register_code);
        codeSpinner.setOnItemSelectedListener(new AgreementStatusSelectListener(this));

        Calendar calendar = Calendar.getInstance();
        // Starts the expiry field at the current date, in the format set by dateFormat.
        String dateString = dateFormat.format(calendar.getTime());

        expiryEdit.setText(dateString);

        Button okButton = (Button) findViewById(R.id.btn_sheding);
        okButton.setOnClickListener(this);

        longTermCheck = (CheckBox) findViewById(R.id.cb_changqiyouxiao);
        longTermCheck.setOnCheckedChangeListener(new AgreementCheckListener(this));

        expiryEdit.setOnClickListener(this);
        this.showProgressDialog();
        TradeRequests.sendRequest(new FundInfoRequest(), handler, false);
    }

    @Override
    protected final DatePickerDialog.OnDateSetListener getDateSetListener()
    {
        // Supplies the listener used by the date dialog that onClick opens for the expiry field.
        return new DateSetListener(this);
    }

    @Override
    public void onClick(View v)
    {

        int id = v.getId();
        if (id == R.id.et_qixian)
        {
            // The tapped field is stored in dateEditText before dialog 4 is shown.
            dateEditText = (EditText) v;
            this.showDialog(DIALOG_DATE);
        }
        else if (id == R.id.btn_sheding)
        {// 设定
            AlertDialog.Builder confirmBuilder;

            // Any id other than 0 or 1, such as when nothing is selected, reaches the final else
            // and returns without a message.
            if (statusSpinner.getSelectedItemId() == 0)
            {
                // 正常
                if (fundCode != null)
                {
                    FundCodeRequest request = new FundCodeRequest();
                    request.setFundCode(fundCode);
                    request.setAgreementStatus("0");
                    // For normal status the entrust number is added only for one broker id; the
                    // paused branch decides this through StringUtils.isEntrustNoRequired instead.
                    if ("sczq".equals(WinnerApplication2.getInstance().getBrokerId()))
                    {
                        request.putString("entrust_no", this.entrustNo);
                    }
                    request.setFundAccount(fundAccount);
                    request.setTransAccount(transAccount);
                    request.setFundCompany(fundCompany);
                    String message = "产品代码：" + fundCode + "\n" + "产品名称：" + nameText.getText().toString()
                            + "\n协议状态：正常";
                    // Normal status always sends this fixed expiry date, so the value in
                    // expiryEdit is not used in this branch.
                    request.setExpiryDate("20991230");
                    // Nothing is sent yet. ConfirmAgreementListener gets the built request for the
                    // submit button, and cancel just closes the dialog.
                    confirmBuilder = new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.confirm_title)).setMessage(
                            message).setPositiveButton(getResources().getString(R.string.submit),
                            new ConfirmAgreementListener(this, request)).setNegativeButton(R.string.cancel_btn_text, null);

                    confirmBuilder.create().show();
                    // Returning here skips the "no product found" message at the end.
                    return;
                }

            }
            else if (statusSpinner.getSelectedItemId() == 1)
            {
                // 暂停
                if (fundCode != null)
                {
                    FundCodeRequest request = new FundCodeRequest();
                    request.setFundCode(fundCode);
                    request.setAgreementStatus("1");
                    request.setFundAccount(fundAccount);
                    request.setTransAccount(transAccount);
                    request.setFundCompany(fundCompany);
                    if (StringUtils.isEntrustNoRequired())
                    {
                        request.putString("entrust_no", this.entrustNo);
                    }
                    confirmBuilder = new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.confirm_title)).setMessage(
                            "确认暂停协议?").setPositiveButton(getResources().getString(R.string.submit),
                            new ResendAgreementListener(this, request)).setNegativeButton(R.string.cancel_btn_text, null);
                    confirmBuilder.create().show();
                    return;
                }
            }
            else
            {
                return;
            }
            // Reached only when status 0 or 1 was chosen but fundCode is still null.
            StringUtils.showMessage(this, "未查到产品信息");
        }
    }

}
