/*
 * Form for opening a fund account under the fixed "99" company code. onWellebexCreate fills the
 * spinners and then calls loadAccountData, which requests the account list and the client profile
 * through one shared callback. The card number, mobile and card type controls are disabled for
 * direct editing. OK builds a text summary of the form and shows it in a confirmation dialog.
 * submitAccountOpen turns the selections, plus the client profile when one has loaded, into a
 * ClientInfoRequest sent through the same callback.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.wellebex.a.c.a.a.k.trade.ClientInfoRequest;
import com.wellebex.trade.request5.ClientProfileRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.trades.R;

import java.util.List;

public class FundEtcContractAccountOpenActivity extends TradeAbstractActivity implements View.OnClickListener {
  /**
   * Sent as the fund company in submitAccountOpen; it matches the only company choice offered,
   * "[99]沪市TA".
   */
  static String marketCode = "99";
  /**
   * Parallel to cardTypeCodes by index, 21 entries each; the spinner position indexes both arrays,
   * so their order must stay in step.
   */
  private static final String[] cardTypeNames = new String[] { "身份证", "外国护照 ", "营业执照", "军官证", "社会保障号", "解放军文职干部证", "警官证",
    "解放军士兵证", "户口簿", "港澳回乡通行证", "台湾通行证及其他有效旅行证", "本国护照", "武警文职干部证", "武警士兵证", "社会团体", "临时身份证", "全国组织机构代码", "海外客户编号",
    "境外身份证", "港澳台居民身份证", "其他有效证件" };

  static final String[] cardTypeCodes = new String[] { "0", "1", "2", "3", "4", "C", "D", "E", "F", "G", "H", "J", "K",
    "L", "M", "N", "P", "Q", "R", "S", "X" };

  private Spinner companySpinner;
  Spinner stockAccountSpinner;
  Spinner openTypeSpinner;
  Spinner cardTypeSpinner;
  EditText cardNoInput;
  EditText mobileInput;
  Button okButton;

  /**
   * Null until assigned outside this class; submitAccountOpen then omits every client detail.
   */
  ClientProfileRequest accountInfo;

  /**
   * Shared by the account-list, profile and submit requests, so it receives all three kinds of
   * response.
   */
  ResponseHandler networkCallback = new FundEtcAccountOpenHandler(
    this);

  public void onWellebexCreate(Bundle savedInstanceState) {
    setContentView(R.layout.fund_etc_contract_account_open_activity);

    companySpinner = ((Spinner) findViewById(R.id.account_open_company));
    stockAccountSpinner = ((Spinner) findViewById(R.id.account_open_stockaccount));
    openTypeSpinner = ((Spinner) findViewById(R.id.account_open_type));
    cardTypeSpinner = ((Spinner) findViewById(R.id.account_open_card_type));
    cardNoInput = ((EditText) findViewById(R.id.account_open_card_no));
    // The field accepts no direct edits but is still bound to the custom soft keyboard below.
    cardNoInput.setEnabled(false);
    mobileInput = ((EditText) findViewById(R.id.account_open_mobile));
    mobileInput.setEnabled(false);
    okButton = ((Button) findViewById(R.id.ok_btn));
    okButton.setOnClickListener(this);

    ScrollView scrollView = (ScrollView) findViewById(R.id.sv);
    this.softKeyBoard = new MySoftKeyBoard(this, 0);
    this.softKeyBoard.setContainer(scrollView);
    this.softKeyBoard.bindEditText(this.cardNoInput);
    this.softKeyBoard.bindEditText(this.mobileInput);

    ArrayAdapter<String> adapter;
    String[] choices;
    choices = new String[] { "[99]沪市TA" };

    adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, choices);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    companySpinner.setAdapter(adapter);

    AccountInfo info = WinnerApplication.getInstance().getConnectionManager().getCurrentAccount();
    // Stock accounts come from the agreements entry keyed "1" and are copied into an array for the
    // adapter; an empty list leaves the spinner with no selection.
    List<String> stockAccStringList = info.getAgreements().get("1");
    String[] stockAccArray = new String[stockAccStringList.size()];
    for (int i = 0; i < stockAccStringList.size(); i++) {
      stockAccArray[i] = stockAccStringList.get(i);
    }

    adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, stockAccArray);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    stockAccountSpinner.setAdapter(adapter);

    choices = new String[] { "首次开户", "新增开户" };
    adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, choices);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    openTypeSpinner.setAdapter(adapter);

    adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cardTypeNames);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    cardTypeSpinner.setAdapter(adapter);
    // Disabled so the user cannot pick a type; the position it holds is what submitAccountOpen
    // encodes.
    cardTypeSpinner.setEnabled(false);

    loadAccountData();
  }

  /**
   * Shows the progress dialog before the two requests go out on the same callback.
   */
  final void loadAccountData() {
    showProgressDialog();
    TradeRequests.requestAccountList(this.networkCallback);
    ClientProfileRequest req = new ClientProfileRequest();
    TradeRequests.send(req, this.networkCallback);
  }

  public void onClick(View v) {
    if (v.getId() == R.id.ok_btn) {
      StringBuffer summary = new StringBuffer();
      // Company and stock account lines are added only when a selection exists; the other four
      // lines are always added.
      if (this.companySpinner.getSelectedItem() != null) {
        summary.append("基金公司:"); summary.append(this.companySpinner.getSelectedItem().toString()); summary.append("\n");
      }
      if (this.stockAccountSpinner.getSelectedItem() != null) {
        summary.append("股东账号:"); summary.append(this.stockAccountSpinner.getSelectedItem().toString()); summary.append("\n");
      }
      summary.append("申请类别:"); summary.append(this.openTypeSpinner.getSelectedItem().toString()); summary.append("\n");
      summary.append("证件类别:"); summary.append(this.cardTypeSpinner.getSelectedItem().toString()); summary.append("\n");
      summary.append("证件号码:"); summary.append(this.cardNoInput.getText().toString()); summary.append("\n");
      summary.append("联系电话:"); summary.append(this.mobileInput.getText().toString()); summary.append("\n");

      // Confirming does not submit directly; the positive button hands off to
      // FundEtcAccountDismissListener.
      new AlertDialog.Builder(this).setTitle(R.string.tradeconfirm_dialog_title).setMessage(summary.toString())
        .setPositiveButton("确定", new FundEtcAccountDismissListener(this))
        .setNegativeButton("取消", new FundEtcAccountNoopListener(this))
        .setIcon(android.R.drawable.ic_menu_agenda).show();
    }
  }

  // Builds the account-open request from the form and the loaded client profile, then sends it.
  static void submitAccountOpen(FundEtcContractAccountOpenActivity activity) {
    activity.showProgressDialog();
    ClientInfoRequest request = new ClientInfoRequest();
    // Id kind is sent as its code from cardTypeCodes and open type as the spinner position, e.g.
    // "营业执照" gives "2" and "新增开户" gives "1".
    request.setIdKind(cardTypeCodes[activity.cardTypeSpinner.getSelectedItemPosition()]);
    request.setIdNo(activity.cardNoInput.getText().toString());
    request.setFundCompany(marketCode);
    // The contact id type and number repeat the id kind and number set just above.
    request.setContidtype(cardTypeCodes[activity.cardTypeSpinner.getSelectedItemPosition()]);
    request.setContidno(activity.cardNoInput.getText().toString());
    request.setActionIn(String.valueOf(activity.openTypeSpinner.getSelectedItemPosition()));
    // Set only when a stock account is selected; with an empty list getSelectedItem is null.
    if (activity.stockAccountSpinner.getSelectedItem() != null) {
      request.setShstockAccount(activity.stockAccountSpinner.getSelectedItem().toString());
    }
    request.setMobiletelephone(activity.mobileInput.getText().toString());
    // The client name fills both name and contact, and the address fills both address fields.
    if (activity.accountInfo != null) {
      request.setClientId(activity.accountInfo.getClientId());
      request.setClientName(activity.accountInfo.getClientName());
      request.putString("nationality", activity.accountInfo.getNationality());
      request.putString("occupation", activity.accountInfo.getOccupation());
      request.setZipcode(activity.accountInfo.getPostCode());
      request.setContact(activity.accountInfo.getClientName());
      request.setAddress(activity.accountInfo.getAddress());
      request.putString("contact_address", activity.accountInfo.getAddress());
    }
    TradeRequests.send(request, activity.networkCallback);
  }
}
