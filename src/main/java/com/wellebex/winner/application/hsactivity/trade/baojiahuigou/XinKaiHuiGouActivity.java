/*
 * Screen for entering a new buy order for a repurchase product. It fills a product spinner from a
 * packet that is handed over by index, cached in the session or fetched, and shows the chosen
 * product's rules. It turns the typed amount into an entrust request once the user confirms.
 * onWellebexCreate wires views and listeners, then loads products. loadPinZhongItems builds
 * pinZhongItems and the spinner adapter in the same order, so selectedIndex addresses both. The
 * static access methods take the activity first and work on its fields: setting the continue
 * controls, matching the account, and validating before the confirm dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.k.client.EntrustQueryRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;
import com.wellebex.winner.application.hsactivity.base.util.ValidatingTextWatcher;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.product.ContractHelper;
import com.wellebex.winner.application.hsactivity.trade.baojiahuigou.items.PinZhongSpinnerItemView;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class XinKaiHuiGouActivity extends TradeAbstractActivity
{

    /**
     * The listeners and the watcher are created once per activity, each holding this activity, and
     * the same instances are reused wherever they are bound. amountLabel starts as a fixed text
     * and is replaced in onWellebexCreate when entrustMode is 1.
     */
    public XinKaiHuiGouActivity()
    {
        expireYearRateList = new ArrayList<>();
        amountLabel = "\u56de\u8d2d\u91d1\u989d";
        pinZhongSelectedListener = new PinZhongSelectedListener(this);
        confirmClickListener = new ConfirmClickListener(this);
        submitClickListener = new SubmitClickListener(this);
        networkCallback = new XinKaiResultHandler(this);
        amountTextWatcher = new AmountTextWatcher(this);
    }

    /**
     * Loads product rows from the given packet into this activity, with the same effect as calling
     * loadPinZhongItems directly.
     */
    static void access$3800(XinKaiHuiGouActivity activity, RequestPacket requestpacket)
    {
        activity.loadPinZhongItems(requestpacket);
    }

    @Override
    public CharSequence getCustomeTitle()
    {
        return "\u65b0\u5f00\u56de\u8d2d";
    }

    /**
     * Returns a new listener bound to this activity on each call.
     */
    @Override
    protected final DatePickerDialog.OnDateSetListener getDateSetListener()
    {
        return new DateSetListener(this);
    }

    /**
     * Returns the single confirmClickListener made in the constructor, not a new instance.
     */
    @Override
    public DialogInterface.OnClickListener getPositiveButtonOnClickListener()
    {
        return confirmClickListener;
    }

    /**
     * Requests details for the product at selectedIndex, so pinZhongItems must be loaded and
     * selectedIndex in range, or the array access throws. The reply goes to networkCallback.
     */
    public final void queryStockInfo()
    {
        RequestPacket requestpacket = new RequestPacket(103, 28427);
        requestpacket.putString("stock_code", pinZhongItems[selectedIndex].getCode());
        TradeRequests.sendRequest(requestpacket, networkCallback, true);
    }

    @Override
    public void onWellebexCreate(Bundle bundle)
    {
        setContentView(R.layout.trade_bjhg_xinkaihuigou_activity);
        // entrustMode picks the amount wording below. In access$5700 it also decides whether the
        // amount goes out through setEntrustAmount (mode 1) or setEntrustBalance (any other
        // value).
        entrustMode = WinnerApplication.getInstance().getPreferences().getInt("trade_bjhg_entrust_mode");
        shareholderSpinner = (Spinner)findViewById(R.id.bjhg_shareholder_sp);
        pinZhongSpinner = (Spinner)findViewById(R.id.bjhg_pinzhong_code_sp);
        pinZhongNameView = (TextView)findViewById(R.id.bjhg_pinzhong_name_tv);
        tradeUnitView = (TextView)findViewById(R.id.bjhg_trade_unit_tv);
        deadlineView = (TextView)findViewById(R.id.bjhg_deadline_tv);
        deadlineRow = (TableRow)findViewById(R.id.bjhg_deadline_tr);
        continueCheckBox = (CheckBox)findViewById(R.id.bjhg_continue_btn);
        deadlineRateView = (TextView)findViewById(R.id.bjhg_deadline_rate_tv);
        aheadRateView = (TextView)findViewById(R.id.bjhg_ahead_rate_tv);
        enableQuotaView = (TextView)findViewById(R.id.bjhg_enable_quota_tv);
        usableMoneyView = (TextView)findViewById(R.id.bjhg_usable_money_tv);
        amountEdit = (EditText)findViewById(R.id.bjhg_amouunt_money_tv);
        // amountEdit gets two watchers: amountTextWatcher here and the validating watcher further
        // down. Both run on each text change.
        amountEdit.addTextChangedListener(amountTextWatcher);
        zhanQiRow = (TableRow)findViewById(R.id.is_zhanqi_tablerow);
        submitButton = (Button)findViewById(R.id.submit_button);
        submitButton.setOnClickListener(submitClickListener);
        continueView = (TextView)findViewById(R.id.bjhg_continue_tv);
        endDateRow = (TableRow)findViewById(R.id.is_endDate_tablerow);
        endDateEdit = (EditText)findViewById(R.id.end_date_et);
        amountLabelView = (TextView)findViewById(R.id.bjhg_amouunt_money_label);
        if(1 == entrustMode)
        {
            amountLabelView.setText(R.string.bjhg_entrust_amount);
            amountLabel = "\u56de\u8d2d\u6570\u91cf";
        } else
        {
            amountLabelView.setText(R.string.bjhg_entrust_money);
        }
        // The end date can't be typed: with no input type and no focus, a tap reaches
        // EndDatePickerClickListener. initEntrustDate fills the starting value before that
        // listener is set.
        endDateEdit.setInputType(InputType.TYPE_NULL);
        endDateEdit.setFocusable(false);
        initEntrustDate();
        endDateEdit.setOnClickListener(new EndDatePickerClickListener(this));
        pinZhongSpinner.setPrompt("\u8bf7\u9009\u62e9\u54c1\u79cd");
        pinZhongSpinner.setOnItemSelectedListener(pinZhongSelectedListener);
        continueCheckBox.setOnCheckedChangeListener(new ToggleRowVisibilityListener(this));
        ScrollView scrollview = (ScrollView)findViewById(R.id.sv);
        subSoftKeyBoard = new MySoftKeyBoard(this, 0);
        subSoftKeyBoard.setContainer(scrollview);
        subSoftKeyBoard.bindEditText(amountEdit);
        // The numbers 1 and 10 go to ValidatingTextWatcher as given. Its results reach this
        // activity through ValidationListener.
        ValidatingTextWatcher validatingtextwatcher = new ValidatingTextWatcher(1, 10);
        validatingtextwatcher.setListener(new ValidationListener(this));
        amountEdit.addTextChangedListener(validatingtextwatcher);
        // accounts[0] holds exchange types and accounts[1] the account numbers at the same index.
        // Each spinner item reads exchange name, a dash, then account; access$5700 splits at the
        // first dash to get the account back.
        CharSequence accounts[][] = WinnerApplication.getInstance().getConnectionManager().getCurrentSession().getStockAccounts();
        // With null accounts, or none in the first row, only a toast is shown and the shareholder
        // spinner keeps no adapter. access$5700 then finds no selected item and sends a null
        // account.
        if(accounts == null || accounts[0].length == 0)
        {
            showToast("\u80a1\u4e1c\u4ee3\u7801\u4e0d\u5b58\u5728!");
        } else
        {
            CharSequence accountItems[] = new CharSequence[accounts[0].length];
            for(int i = 0; i < accountItems.length; i++)
            {
                accountItems[i] = (new StringBuilder()).append(StringUtils.getExchangeName(accounts[0][i]).toString()).append("-").append(accounts[1][i]).toString();
            }

            ArrayAdapter arrayadapter = new ArrayAdapter(this, R.layout.spinner_item_mktbuy, accountItems);
            arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            shareholderSpinner.setAdapter(arrayadapter);
        }
        // A caller can pass a dataset_index extra, where -1 means none. Products come from the
        // pending packet only when the index is set and a packet exists for it; the spinner then
        // moves to that index. Otherwise the session cache is used, and if it is empty the codes
        // are queried with networkCallback as receiver.
        int j = getIntent().getIntExtra("dataset_index", -1);
        RequestPacket requestpacket = ActivityJumper.takePendingNode(j);
        if(-1 != j && requestpacket != null)
        {
            loadPinZhongItems(requestpacket);
            selectedIndex = j;
            pinZhongSpinner.setSelection(selectedIndex);
        } else
        {
            RequestPacket cachedPacket = getWinnerApplication().getConnectionManager().getCurrentSession().getBjhgCodes();
            if(cachedPacket == null)
            {
                TradeRequests.queryBjhgCodes(networkCallback);
            } else
            {
                updateFromPacket(cachedPacket);
            }
        }
    }

    final void initEntrustDate()
    {
        // An empty preference gives the current date formatted by StringUtils, and "0" gives the
        // next date from formatNextDate. Any other stored text is shown unchanged; every branch
        // writes to endDateEdit.
        String s = WinnerApplication.getInstance().getPreferences().getString("bjhg_entrust_date");
        EditText edittext;
        if(StringUtils.isEmpty(s))
        {
            s = StringUtils.formatDate(Calendar.getInstance());
            edittext = endDateEdit;
        } else
        if("0".equals(s))
        {
            s = StringUtils.formatNextDate(Calendar.getInstance());
            edittext = endDateEdit;
        } else
        {
            edittext = endDateEdit;
        }
        edittext.setText(s);
    }

    /**
     * Each row becomes a PinZhongSpinnerItemView and a code string at the same index, so spinner
     * position k and pinZhongItems[k] describe the same product.
     */
    private void loadPinZhongItems(RequestPacket requestpacket)
    {
        // Drops the rows whose contract flag is "0"
        for(int i = -1 + requestpacket.getRowCount(); i >= 0; i--)
        {
            requestpacket.setRowIndex(i);
            if("0".equals(ContractHelper.getSecondaryValue(requestpacket.getString("stock_code"))))
            {
                requestpacket.isNullAt(i);
            }
        }

        // With no rows, only a toast is shown, and pinZhongItems and the spinner adapter stay as
        // they were.
        int j = requestpacket.getRowCount();
        if(j <= 0)
        {
            StringUtils.showToast("\u7ecf\u67e5\uff0c\u65e0\u53ef\u505a\u62a5\u4ef7\u56de\u8d2d\u7684\u54c1\u79cd.");
            return;
        }
        pinZhongItems = new PinZhongSpinnerItemView[j];
        CharSequence codes[] = new CharSequence[j];
        for(int k = 0; k < j; k++)
        {
            requestpacket.setRowIndex(k);
            codes[k] = requestpacket.getString("stock_code");
            PinZhongSpinnerItemView pinzhongspinneritemview = new PinZhongSpinnerItemView(this);
            pinzhongspinneritemview.setCode(requestpacket.getString("stock_code"));
            pinzhongspinneritemview.setName(requestpacket.getString("stock_name"));
            pinzhongspinneritemview.setBondTerm(requestpacket.getString("bond_term"));
            pinzhongspinneritemview.setDeadlineRate(requestpacket.getString("expire_year_rate"));
            // expireYearRateList gets one entry per loaded row, in row order, appended on each
            // call.
            expireYearRateList.add(requestpacket.getString("expire_year_rate"));
            pinzhongspinneritemview.setPreendYearRate(requestpacket.getString("preend_year_rate"));
            String postponeFlag = requestpacket.getString("code_postpone_flag");
            // An empty postpone flag is stored as "0". For such products access$5500 hides the
            // check box and end date row, and access$5700 sends no end date.
            if(StringUtils.isEmpty(postponeFlag))
            {
                postponeFlag = "0";
            }
            pinzhongspinneritemview.setPostponeFlag(postponeFlag);
            pinzhongspinneritemview.setBuyFlag(requestpacket.getString("buy_flag"));
            pinzhongspinneritemview.setLowBalance(requestpacket.getString("low_balance"));
            pinzhongspinneritemview.setHighBalance(requestpacket.getString("high_balance"));
            pinzhongspinneritemview.setTradeUnit(requestpacket.getString("buy_unit"));
            pinzhongspinneritemview.setPostponeName(requestpacket.getString("postpone_name"));
            pinzhongspinneritemview.setEnableQuota(requestpacket.getString("enable_quota"));
            pinzhongspinneritemview.setExchangeType(requestpacket.getString("exchange_type"));
            String endDateFlag = requestpacket.getString("end_date_flag");
            // An empty end date flag also becomes "0". In access$5700 this makes a needed end date
            // fall back to defaultEndDate instead of the typed date.
            if(StringUtils.isEmpty(endDateFlag))
            {
                endDateFlag = "0";
            }
            pinzhongspinneritemview.setEndDateFlag(endDateFlag);
            pinZhongItems[k] = pinzhongspinneritemview;
        }

        ArrayAdapter arrayadapter = new ArrayAdapter(this, R.layout.spinner_item_mktbuy, codes);
        arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        pinZhongSpinner.setAdapter(arrayadapter);
    }

    /**
     * Posts the work to the UI thread, so callers on a network thread can use it; the update
     * itself runs in UpdatePacketRunnable.
     */
    final void updateFromPacket(RequestPacket requestpacket)
    {
        runOnUiThread(new UpdatePacketRunnable(this, requestpacket));
    }

    /**
     * Posts RefreshViewRunnable to the UI thread, since views may only be touched there.
     */
    final void refreshView()
    {
        runOnUiThread(new RefreshViewRunnable(this));
    }

    // Shows the continue option and the end date row according to the product's postpone flag
    static void access$5500(XinKaiHuiGouActivity activity, String postponeFlag, String endDateFlag)
    {
        // Example: postponeFlag "3" with endDateFlag "1" shows a checked, enabled box and the end
        // date row. With endDateFlag "0" the row is hidden, and any other end date flag leaves the
        // row as it was.
        if("0".equals(postponeFlag))
        {
            activity.continueCheckBox.setChecked(false);
            activity.continueCheckBox.setEnabled(false);
            // Fixed flags "0" and "2" show a read-only text
            // instead of the check box.
            activity.continueCheckBox.setVisibility(View.GONE);
            activity.continueView.setVisibility(View.VISIBLE);
            activity.continueView.setText("\u5426");
            activity.endDateRow.setVisibility(View.GONE);
        } else
        if("2".equals(postponeFlag))
        {
            activity.continueCheckBox.setChecked(true);
            activity.continueCheckBox.setEnabled(false);
            activity.continueCheckBox.setVisibility(View.GONE);
            activity.continueView.setVisibility(View.VISIBLE);
            activity.continueView.setText("\u662f");
            activity.endDateRow.setVisibility(View.GONE);
        } else
        if("1".equals(postponeFlag))
        {
            // Flag "1" lets the user choose, starting unchecked; flag "3" also lets the user
            // choose but starts checked.
            activity.continueCheckBox.setChecked(false);
            activity.continueCheckBox.setEnabled(true);
            activity.continueCheckBox.setVisibility(View.VISIBLE);
            activity.continueView.setVisibility(View.GONE);
            activity.endDateRow.setVisibility(View.GONE);
        } else
        if("3".equals(postponeFlag))
        {
            activity.continueCheckBox.setChecked(true);
            activity.continueCheckBox.setEnabled(true);
            activity.continueCheckBox.setVisibility(View.VISIBLE);
            activity.continueView.setVisibility(View.GONE);
            if("0".equals(endDateFlag))
            {
                activity.endDateRow.setVisibility(View.GONE);
            } else
            if("1".equals(endDateFlag))
            {
                activity.endDateRow.setVisibility(View.VISIBLE);
            }
        } else
        {
            // Any other postpone flag only checks and enables the box. The visibility of the box,
            // the text view and the end date row is left from the previous product.
            activity.continueCheckBox.setChecked(true);
            activity.continueCheckBox.setEnabled(true);
        }
    }

    // Selects the shareholder account of the given exchange type
    static void access$5600(XinKaiHuiGouActivity activity, String exchangeType)
    {
        // Compares exchangeType with each entry of accounts[0]. The spinner index equals the
        // account index because onWellebexCreate built the items in that order. The first match
        // wins; with null accounts or no match the selection is unchanged.
        CharSequence accounts[][] = WinnerApplication.getInstance().getConnectionManager().getCurrentSession().getStockAccounts();
        if(accounts != null)
        {
            for(int i = 0; i < accounts[0].length; i++)
            {
                if(accounts[0][i].equals(exchangeType))
                {
                    activity.shareholderSpinner.setSelection(i);
                    return;
                }
            }
        }
    }

    // Validates the entered amount and shows the entrust confirmation dialog
    static void access$5700(XinKaiHuiGouActivity activity)
    {
        // Each failed check below shows a toast and returns without a dialog. An unexpected
        // exception anywhere falls to the catch at the bottom, which shows a warning dialog
        // instead.
        try
        {
            String amount = activity.amountEdit.getText().toString();
            if(TextUtils.isEmpty(amount))
            {
                activity.showToast("\u56de\u8d2d\u91d1\u989d\u4e0d\u80fd\u4e3a\u7a7a");
                return;
            }
            // indexOf and lastIndexOf differ only when there are two or more dots, as in 1.2.3,
            // which is refused.
            if(amount.indexOf('.') != amount.lastIndexOf('.'))
            {
                activity.showToast("\u7533\u8d2d\u91d1\u989d\u9519\u8bef");
                return;
            }
            // Each dot-separated part must be numeric: 100.5 gives 100 and 5. String.split drops
            // trailing empty parts, so 100. leaves only 100.
            String parts[] = amount.split("\\.");
            for(int i = 0; i < parts.length; i++)
            {
                if(!StringUtils.isNumeric(parts[i]))
                {
                    activity.showToast("\u7533\u8d2d\u91d1\u989d\u9519\u8bef");
                    return;
                }
            }

            if(activity.pinZhongItems == null)
            {
                activity.showToast("\u54c1\u79cd\u4e0d\u80fd\u4e3a\u7a7a\uff01");
                return;
            }
            // selectedIndex must be a valid index into pinZhongItems here; otherwise the outer
            // catch handles the exception.
            PinZhongSpinnerItemView item = activity.pinZhongItems[activity.selectedIndex];
            // With a trade unit, the amount must be a whole multiple of it: unit 1000 refuses 2500
            // (remainder 500) and accepts 3000. A decimal such as 100.5, a value past int range or
            // a non-numeric unit makes parseInt throw and shows the format toast. A unit of 0 or
            // less skips the check.
            if(!StringUtils.isEmpty(item.getTradeUnit()))
            {
                try
                {
                    int value = Integer.parseInt(amount);
                    int tradeUnit = Integer.parseInt(item.getTradeUnit());
                    if(tradeUnit > 0 && value % tradeUnit != 0)
                    {
                        activity.showToast("\u56de\u8d2d\u91d1\u989d\u5e94\u8be5\u662f\u4ea4\u6613\u5355\u4f4d\u7684\u6574\u6570\u500d\uff01");
                        return;
                    }
                }
                catch(NumberFormatException numberformatexception)
                {
                    activity.showToast("\u56de\u8d2d\u91d1\u989d\u683c\u5f0f\u4e0d\u6b63\u786e\u6216\u8005\u6570\u503c\u592a\u5927\uff01");
                    return;
                }
                catch(Exception exception)
                {
                    ThrowableExtension.printStackTrace(exception);
                }
            }
            String exchangeType = item.getExchangeType();
            String code = item.getCode();
            String postponeFlag = item.getPostponeFlag();
            String endDateFlag = item.getEndDateFlag();
            // The account is the text after the first dash of the selected spinner item; a null or
            // empty item sends a null account.
            Object selectedItem = activity.shareholderSpinner.getSelectedItem();
            String selectedAccount = selectedItem != null ? selectedItem.toString() : null;
            String stockAccount;
            if(!TextUtils.isEmpty(selectedAccount))
            {
                stockAccount = selectedAccount.substring(selectedAccount.indexOf("-") + 1);
            } else
            {
                stockAccount = null;
            }
            // continueFlag mirrors the check box: "1" when checked, "0" when not.
            String continueFlag = activity.continueCheckBox.isChecked() ? "1" : "0";
            EntrustQueryRequest entrustPacket = new EntrustQueryRequest();
            entrustPacket.setExchangeType(exchangeType);
            entrustPacket.setStockAccount(stockAccount);
            entrustPacket.setStockCode(code);
            entrustPacket.setPostponeFlag(continueFlag);
            if(1 == activity.entrustMode)
            {
                entrustPacket.setEntrustAmount(amount);
            } else
            {
                entrustPacket.setEntrustBalance(amount);
            }
            // An end date is sent when the postpone flag is "2", or when it is "1" or "3" with the
            // box checked. Example: flag "3", box checked and endDateFlag "1" sends endDateEdit's
            // text. endDateFlag "0" sends defaultEndDate, and any other end date flag sends none.
            boolean needEndDate = "2".equals(postponeFlag)
                    || (("1".equals(postponeFlag) || "3".equals(postponeFlag)) && activity.continueCheckBox.isChecked());
            if(needEndDate)
            {
                if("0".equals(endDateFlag))
                {
                    entrustPacket.setEndDate(defaultEndDate);
                } else
                if("1".equals(endDateFlag))
                {
                    entrustPacket.setEndDate(activity.endDateEdit.getText().toString());
                }
            }
            // The positive button carries the built packet in ConfirmOrderClickListener, so
            // nothing is sent until it is pressed. The null negative listener only closes the
            // dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(R.string.tradeconfirm_dialog_title)
                    .setPositiveButton("\u786e\u5b9a", new ConfirmOrderClickListener(activity, entrustPacket))
                    .setNegativeButton("\u53d6\u6d88", null)
                    .setIcon(android.R.drawable.ic_menu_agenda);
            // The summary uses amountLabel, so its wording follows entrustMode. The check box is
            // read again for the continue line.
            String message = "\u4e70\u5356\u65b9\u5411\uff1a\u4e70\u5165\n\u54c1\u79cd\u4ee3\u7801\uff1a" + code
                    + "\n\u54c1\u79cd\u540d\u79f0\uff1a" + item.getName()
                    + "\n\u80a1\u4e1c\u8d26\u53f7\uff1a" + stockAccount
                    + "\n" + activity.amountLabel + "\uff1a" + amount
                    + "\n\u662f\u5426\u7eed\u7ea6\uff1a" + (activity.continueCheckBox.isChecked() ? "\u662f" : "\u5426") + "\n"
                    + "\n\u786e\u5b9a\u8981\u53d1\u51fa\u8be5\u59d4\u6258\u5417?";
            // The dialog body is built by hand: a vertical layout holding the order summary, then
            // a red notice in a second text view at a slightly smaller size.
            LinearLayout layout = new LinearLayout(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
            params.setMargins(5, 5, 5, 5);
            layout.setLayoutParams(params);
            layout.setOrientation(LinearLayout.VERTICAL);
            TextView messageView = new TextView(activity);
            messageView.setText(message);
            messageView.setPadding(20, 10, 10, 0);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
            messageView.setTextColor(-460552);
            layout.addView(messageView);
            TextView riskView = new TextView(activity);
            riskView.setText("\u5c0a\u656c\u7684\u6295\u8d44\u8005\uff0c\u62a5\u4ef7\u56de\u8d2d\u4e1a\u52a1\u7684\u7ea6\u5b9a\u5229\u7387\u53ef\u80fd\u4e0e\u5176\u4ed6\u5e02\u573a\u5229\u7387\u5b58\u5728\u504f\u5dee\uff0c\u8bf7\u6ce8\u610f\u5176\u4e2d\u7684\u98ce\u9669\u3002");
            riskView.setPadding(20, 0, 10, 0);
            riskView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);
            riskView.setTextColor(Color.RED);
            layout.addView(riskView);
            builder.setView(layout);
            builder.show();
        }
        catch(Exception exception)
        {
            // Any other exception, such as selectedIndex outside pinZhongItems, logs the stack
            // trace. It then sets WaringDialogMessage before opening the single-button warning
            // dialog.
            ThrowableExtension.printStackTrace(exception);
            activity.WaringDialogMessage = "\u56de\u8d2d\u91d1\u989d\u4e0d\u6b63\u786e\uff01";
            activity.showDialog(AbstractTradeActivity.DIALOG_SINGLE_DEFINE);
        }
    }

    /**
     * Posts the balance update to the UI thread through BalanceUpdateRunnable, so it can be called
     * from a network callback.
     */
    static void access$5800(XinKaiHuiGouActivity activity, RequestPacket requestpacket)
    {
        activity.runOnUiThread(new BalanceUpdateRunnable(activity, requestpacket));
    }

    /**
     * End date sent when one is needed and the product's end date flag is "0". It is public and
     * static, so every instance shares it.
     */
    public static String defaultEndDate = "22001231";
    int entrustMode;
    Spinner shareholderSpinner;
    private Spinner pinZhongSpinner;
    TextView pinZhongNameView;
    TextView tradeUnitView;
    TextView deadlineView;
    TableRow deadlineRow;
    CheckBox continueCheckBox;
    TextView deadlineRateView;
    TextView aheadRateView;
    TextView enableQuotaView;
    TextView usableMoneyView;
    EditText amountEdit;
    private TableRow zhanQiRow;
    TextView continueView;
    TableRow endDateRow;
    EditText endDateEdit;
    private TextView amountLabelView;
    /**
     * Products in spinner order, null until a packet with rows is loaded; selectedIndex points
     * into it.
     */
    PinZhongSpinnerItemView pinZhongItems[];
    private Button submitButton;
    /**
     * Index into pinZhongItems and the product spinner; onWellebexCreate sets it from
     * dataset_index.
     */
    protected int selectedIndex;
    List<String> expireYearRateList;
    /**
     * Label for the amount line of the confirm summary; replaced in onWellebexCreate when
     * entrustMode is 1.
     */
    String amountLabel;
    private AdapterView.OnItemSelectedListener pinZhongSelectedListener;
    private DialogInterface.OnClickListener confirmClickListener;
    private View.OnClickListener submitClickListener;
    /**
     * Receives the replies to the code query and to queryStockInfo.
     */
    ResponseHandler networkCallback;
    TextWatcher amountTextWatcher;
}
