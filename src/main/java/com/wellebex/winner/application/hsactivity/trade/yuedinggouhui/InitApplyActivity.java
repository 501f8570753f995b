/*
 * Screen for submitting an initial application: the user enters a code, an amount, money, two
 * dates and a fund use, picks a stock account and submits. Code text goes through
 * ApplyCodeTextWatcher to queryByCode, and handleQueryResult reads the code replies, either
 * auto-selecting a product or filling the suggestion list that ApplyProductClickListener serves.
 * Selecting a product sets request and marketCode and loads the accounts for that market. The
 * flags codeLookup, suppressQuery, skipNextInput and accountsLoaded are shared with the package's
 * listeners and decide how the next text change or reply is treated.
 */
package com.wellebex.winner.application.hsactivity.trade.yuedinggouhui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.TokenPacket;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.adapter.CodeTipAdapter;
import com.wellebex.winner.application.hsactivity.base.util.ValidatingTextWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trade.views.TradeAutoCompleteTextView;
import com.wellebex.winner.trades.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class InitApplyActivity extends TradeAbstractActivity
{
  /**
   * Last parsed code reply. Its current row index decides which product is read, and suggestion
   * clicks set that index.
   */
  StockInfoRequest2 queryResult;
  EditText entrustMoneyEdit;
  EditText entrustAmountEdit;
  EditText initialDateEdit;
  EditText repurchaseDateEdit;
  EditText fundUseEdit;
  private Button submitButton;
  TradeAutoCompleteTextView codeEdit;
  /**
   * True only while resetForm runs, so a code change fired during a reset skips the query.
   */
  boolean suppressQuery;
  /**
   * Product chosen from a code reply; it is null before any choice and after resetForm.
   */
  protected Holding request;
  /**
   * When this is set and a lookup reply has several rows, the row whose stock type as text equals
   * it is chosen.
   */
  protected String pendingCode;
  protected boolean initialQuery = true;
  protected boolean editable = true;
  protected boolean confirmRequired = false;
  /**
   * Exchange type of the chosen product, sent as exchange_type on submit. It is replaced on each
   * selection and set to "" when a full-length code is typed.
   */
  protected String marketCode = "9";
  /**
   * Code length that switches the watcher into lookup mode.
   */
  int maxCodeLength = 6;
  /**
   * Set once by ApplyStockAccountCallback, so a late account refresh rebuilds the spinner only
   * once.
   */
  boolean accountsLoaded = false;
  protected Spinner stockAccountSpinner;
  /**
   * When true, the next code reply is handled as a lookup that may auto-select a product; the flag
   * is cleared after that reply.
   */
  boolean codeLookup = false;
  boolean skipNextInput = false;
  View.OnClickListener submitClickListener = new ApplySubmitClickListener(this);
  /**
   * Passed with both the code queries and the submit request.
   */
  protected ResponseHandler responseHandler = new InitApplyResponseHandler(this);

  // Lets the listeners of this package show the "code not found" message.
  static void reportCodeNotFound(InitApplyActivity paramInitApplyActivity, int paramInt)
  {
    paramInitApplyActivity.showCodeNotFound(paramInt);
  }

  public void onWellebexCreate(Bundle paramBundle)
  {
    setContentView(R.layout.initial_application);
    super.onWellebexCreate(paramBundle);
    this.subSoftKeyBoard = new MySoftKeyBoard(this, 0);
    this.subSoftKeyBoard.setContainer((ScrollView)findViewById(R.id.sv));
    this.stockAccountSpinner = ((Spinner)findViewById(R.id.stockaccount_sp));
    this.codeEdit = ((TradeAutoCompleteTextView)findViewById(R.id.code_et));
    this.entrustAmountEdit = ((EditText)findViewById(R.id.entrust_amount_et));
    this.entrustMoneyEdit = ((EditText)findViewById(R.id.entrust_money_et));
    this.initialDateEdit = ((EditText)findViewById(R.id.initial_date_et));
    this.repurchaseDateEdit = ((EditText)findViewById(R.id.repurchase_date_et));
    this.fundUseEdit = ((EditText)findViewById(R.id.fund_use_et));
    // Both date fields start at today's date, formatted as yyyyMMdd.
    String str = new SimpleDateFormat("yyyyMMdd").format(new Date());
    this.initialDateEdit.setText(str);
    this.repurchaseDateEdit.setText(str);
    this.subSoftKeyBoard.bindEditText(this.codeEdit);
    this.subSoftKeyBoard.bindEditText(this.entrustMoneyEdit);
    this.subSoftKeyBoard.bindEditText(this.entrustAmountEdit);
    this.subSoftKeyBoard.bindEditText(this.initialDateEdit);
    this.subSoftKeyBoard.bindEditText(this.repurchaseDateEdit);
    this.codeEdit.setOnItemClickListener(new ApplyProductClickListener(this));
    this.submitButton = ((Button)findViewById(R.id.entrust_btn));
    this.submitButton.setOnClickListener(this.submitClickListener);
    // The watcher below is built with maxCodeLength, so the value must be set before it is
    // created.
    this.maxCodeLength = 6;
    ValidatingTextWatcher localValidatingTextWatcher = new ValidatingTextWatcher(3, this.maxCodeLength);
    localValidatingTextWatcher.setListener(new ApplyCodeTextWatcher(this));
    localValidatingTextWatcher.setCallback(new ApplyInputWatcher(this));
    this.codeEdit.addTextChangedListener(localValidatingTextWatcher);
    // The account spinner is filled now; if accounts aren't ready yet, refreshStockAccounts
    // registers a callback to retry.
    refreshStockAccounts();
  }

  /**
   * Returns the text after the first "-" of the selected item, so "SH-A123" gives "A123". With no
   * dash, a leading dash, or nothing after the dash, as in "A123" or "SH-", the whole item is
   * returned. With no selection the result is null.
   */
  public final String getStockAccount()
  {
    Object localObject = this.stockAccountSpinner.getSelectedItem();
    String str1 = null;
    if (localObject != null)
    {
      String str2 = this.stockAccountSpinner.getSelectedItem().toString();
      if ((str2.indexOf("-") > 0) && (str2.length() > 1 + str2.indexOf("-")))
        str1 = str2.substring(1 + str2.indexOf("-"));
      else
        str1 = str2;
    }
    return str1;
  }

  /**
   * With no adapter available, the spinner is disabled and cleared, and ApplyStockAccountCallback
   * is registered to call this method again on the next refresh.
   */
  final void refreshStockAccounts()
  {
    ArrayAdapter<CharSequence> localArrayAdapter = TradeHelper.createSpinnerAdapter(this);
    if (localArrayAdapter == null)
    {
      TradeHelper.registerListener(new ApplyStockAccountCallback(this));
      this.stockAccountSpinner.setEnabled(false);
      this.stockAccountSpinner.setAdapter(localArrayAdapter);
      return;
    }
    this.stockAccountSpinner.setEnabled(true);
    this.stockAccountSpinner.setAdapter(localArrayAdapter);
  }

  protected final void queryByCode(CharSequence paramCharSequence)
  {
    TradeRequests.queryCodeInfo(this.responseHandler, 4, paramCharSequence.toString());
  }

  /**
   * Clears the chosen product and the amount and money fields, then rebuilds the account list. The
   * code text, both dates and the fund use are left as they are.
   */
  public final void resetForm()
  {
    // suppressQuery is raised around the clearing so that change events caused by it don't start a
    // code query.
    this.suppressQuery = true;
    this.request = null;
    clearText(this.entrustAmountEdit);
    clearText(this.entrustMoneyEdit);
    this.codeEdit.setOverlayText("");
    refreshStockAccounts();
    this.suppressQuery = false;
  }

  /**
   * Skips setText on fields that are already empty, so no change event fires for them.
   */
  private static void clearText(TextView paramTextView)
  {
    if (!TextUtils.isEmpty(paramTextView.getText()))
      paramTextView.setText("");
  }

  /**
   * Only stock types, commodity types and type 0 get a message; any other type shows nothing.
   */
  private void showCodeNotFound(int paramInt)
  {
    String str = null;
    if (StringUtils.isStock(paramInt))
      str = "无此证券代码";
    else if (StringUtils.isCommodity(paramInt))
      str = "无此商品代码";
    else if (paramInt == 0)
      str = "无此代码";
    if (str != null)
      showToast(str);
  }

  /**
   * Builds suggestions from every row: a map keyed by each TokenPacket's key, and an array of
   * "code-name" entries in row order. Rows with the same key share one map entry but keep separate
   * array entries. The adapter is filtered by the current code text before it is attached.
   */
  private void showCodeCandidates(StockInfoRequest2 paramStockInfoRequest2)
  {
    HashMap<String, TokenPacket> localHashMap = new HashMap<>(paramStockInfoRequest2.getRowCount());
    String[] arrayOfString = new String[paramStockInfoRequest2.getRowCount()];
    // rewind puts the cursor before the first row, so nextRow visits every row and i stays within
    // the array sized by the row count.
    paramStockInfoRequest2.rewind();
    for (int i = 0; paramStockInfoRequest2.nextRow(); i++)
    {
      TokenPacket localTokenPacket = new TokenPacket(paramStockInfoRequest2.getStockCode(), (short)(int)paramStockInfoRequest2.getStockType());
      localTokenPacket.setToken(StringUtils2.getDisplayName(paramStockInfoRequest2));
      localHashMap.put(localTokenPacket.getKey(), localTokenPacket);
      arrayOfString[i] = (paramStockInfoRequest2.getStockCode() + "-" + StringUtils.formatName(StringUtils2.getDisplayName(paramStockInfoRequest2).trim()));
    }
    CodeTipAdapter localCodeTipAdapter = new CodeTipAdapter(this, localHashMap, arrayOfString);
    localCodeTipAdapter.getFilter().filter(this.codeEdit.getText());
    this.codeEdit.setAdapter(localCodeTipAdapter);
    this.codeEdit.getViewTreeObserver().addOnPreDrawListener(new CodeDropDownPreDrawListener(this));
  }

  protected final void handleQueryResult(ResponseMessage paramResponseMessage)
  {
    if (paramResponseMessage == null)
      return;
    // Replies with function id 217 are parsed as code results; 7770 shows the application number, any other reply a tip.
    if (paramResponseMessage.getFunctionId() == 217)
    {
      this.queryResult = new StockInfoRequest2(paramResponseMessage.getData());
      if ((this.queryResult != null) && (this.queryResult.getResultSet() != null))
      {
        int i = this.queryResult.getRowCount();
        // In lookup mode a single row is picked automatically. Otherwise pendingCode selects a
        // row, or several rows become suggestions, or an empty result is reported as a missing
        // code.
        if (this.codeLookup)
        {
          if (i == 1)
          {
            this.queryResult.setRowIndex(0);
            this.request = new Holding();
            this.request.setProduct(new Identifier(this.queryResult.getStockCode(), (short)(int)this.queryResult.getStockType()));
            this.request.setStockCode(StringUtils2.getDisplayName(this.queryResult));
            this.marketCode = this.queryResult.getExchangeType();
            this.codeEdit.setOverlayText(StringUtils2.getDisplayName(this.queryResult));
            if ((this.queryResult.getStockName().trim().length() > 0) && (this.marketCode.trim().length() > 0))
              loadAccountsForMarket();
            else
              showCodeNotFound((short)(int)this.queryResult.getStockType());
          }
          else if (this.pendingCode != null)
          {
            this.queryResult.rewind();
            while ((this.queryResult.nextRow()) && (!(this.queryResult.getStockType() + "").equals(this.pendingCode)));
            this.request = new Holding();
            long l = 0L;
            // If reading the type throws, 0 is used, and showCodeNotFound turns 0 into the generic
            // message.
            try
            {
              l = this.queryResult.getStockType();
            }
            catch (Exception localException)
            {
              localException.printStackTrace();
            }
            short s = (short)(int)l;
            this.request.setProduct(new Identifier(this.queryResult.getStockCode(), s));
            this.request.setStockCode(StringUtils2.getDisplayName(this.queryResult));
            this.marketCode = this.queryResult.getExchangeType();
            this.codeEdit.setOverlayText(StringUtils2.getDisplayName(this.queryResult));
            if ((this.queryResult.getStockName().trim().length() > 0) && (this.marketCode.trim().length() > 0))
              loadAccountsForMarket();
            else
              showCodeNotFound(s);
          }
          else if (i > 1)
          {
            this.codeEdit.setDropDownHeight(WinnerApplication2.screenHeight / 4);
            showCodeCandidates(this.queryResult);
          }
          else if (this.queryResult.getRowCount() <= 0)
          {
            showToast("输入的代码不存在！");
          }
          // Cleared after any lookup reply, so the next reply only fills suggestions unless the
          // watcher sets the flag again.
          this.codeLookup = false;
          return;
        }
        // Outside lookup mode, rows only fill the suggestion list.
        if (i > 0)
          showCodeCandidates(this.queryResult);
      }
      return;
    }
    // The initial application (7770) answers with the number of the application.
    if (paramResponseMessage.getFunctionId() == 7770)
    {
      StringUtils.showTip("初始申请已提交，申请编号：" + new com.wellebex.sdk.net.app.packet.RequestPacket(paramResponseMessage.getData()).getString("entrust_no"));
      return;
    }
    StringUtils.showTip("我是初始申请的返回值");
  }

  public void showToast(int paramInt)
  {
    showToast(getResources().getString(paramInt));
  }

  public void showToast(String paramString)
  {
    StringUtils.showTip(paramString);
  }

  /**
   * Rebuilds the account spinner for the current marketCode. Unlike refreshStockAccounts, it does
   * not change the spinner's enabled state or register a retry.
   */
  protected final void loadAccountsForMarket()
  {
    String str = this.marketCode;
    TradeHelper.getValuesForKey(str);
    ArrayAdapter<CharSequence> localArrayAdapter = TradeHelper.createReorderedAdapter(this, str);
    this.stockAccountSpinner.setAdapter(localArrayAdapter);
  }
}
