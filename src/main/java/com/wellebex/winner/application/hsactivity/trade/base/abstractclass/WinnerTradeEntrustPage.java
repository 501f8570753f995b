/*
 * Base screen for trade order entry. It builds the entry form and binds the soft keyboard to its
 * edit texts, shows an optional result list with up to eight columns, and sends client-info and
 * product queries. Most business behaviour is delegated to an EntrustBusinessCallback, which
 * createHandler builds by reflection from the menu item's business class. Product replies fill
 * page fields such as productRiskLevel, prodtaNo and econtractFlag. Static helpers take the page
 * as an argument and read or write its package-private flags and fields: confirmation, risk-level
 * comparison, contract signing, open-account and info dialogs. The path ends in doSubmit, which
 * calls the handler's onSubmit.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.request.product.ClientInfoRequest;
import com.wellebex.product.request.ProdInfoRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.items.MessageDialog;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.business.EntrustBusinessListener;
import com.wellebex.winner.application.hsactivity.trade.base.business.EntrustSubmitCallback;
import com.wellebex.winner.application.hsactivity.trade.base.business.OpenAccountCheck;
import com.wellebex.winner.application.hsactivity.trade.base.items.InfoListAdapter;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.EntrustEventListener;
import com.wellebex.winner.application.hsactivity.trade.items.OptionEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.hsactivity.trade.option.OptionEntrust;
import com.wellebex.winner.application.hsactivity.trade.otc.AgreementSignDialog;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.manager.ActivityStruct;
import com.wellebex.winner.application.manager.BusinessMenuItem;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade.base.AppropriatenessCheck;
import com.wellebex.winner.trade.base.AppropriatenessContract;
import com.wellebex.winner.trade.base.AppropriatenessInfo;
import com.wellebex.winner.trade.base.FundOrderInfo;
import com.wellebex.winner.trades.R;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 委托交易页面基类
 */
public class WinnerTradeEntrustPage extends AbstractTradePage implements AppropriatenessContract {
    /**
     * Stays null when getListQuery returns null, because only initListView assigns it;
     * showQueryResult sets its adapter.
     */
    protected ListView tradeListView;
    /**
     * Four header cells, each showing up to two column names, so at most eight result columns get
     * a title.
     */
    protected TextView[] titleViews;

    /**
     * Row indexes from getFundRows for the columns that are shown, in display order and capped at
     * eight; the list is reused and cleared for each new result.
     */
    protected List<Integer> resultIndexes;
    /**
     * Holds the last result passed to showQueryResult, including null, before any validation of
     * it.
     */
    public MultiRecordResponse queryResult;

    /**
     * Assigned only in createHandler and may stay null; the delegating methods then fall back: no
     * list query, no confirm message, and doSubmit does nothing.
     */
    protected EntrustBusinessCallback entrustHandler;
    TradeEntrustMainView entrustMainView;

    /**
     * Points to the same object as entrustHandler when that object also implements
     * EntrustSubmitCallback; it is used only to route error replies.
     */
    private EntrustSubmitCallback entrustCallback;

    /**
     * Sets accountChecked and always returns true.
     */
    static boolean setAccountChecked(WinnerTradeEntrustPage page) {
        page.accountChecked = true;
        return true;
    }

    /**
     * Sets confirmed and always returns true.
     */
    static boolean setConfirmed(WinnerTradeEntrustPage page) {
        page.confirmed = true;
        return true;
    }

    /**
     * Clears resumed and always returns false.
     */
    static boolean clearResumed(WinnerTradeEntrustPage page) {
        page.resumed = false;
        return false;
    }

    /**
     * Gives code holding a page reference access to the private showEntrustConfirm path.
     */
    static void confirmEntrust(WinnerTradeEntrustPage page) {
        page.showEntrustConfirm();
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below; subclasses pick a different
        // layout through getLayoutResId.
        setContentView(getLayoutResId());

        // createMainView asks entrustHandler for its views, so the handler's custom form is used
        // only if the handler already exists at this point.
        entrustMainView = createMainView();
        if (entrustMainView == null) {
            entrustMainView = new TradeEntrustMainView(this);
        }
        // 绑定对应输入框和软键盘
        List<EditText> edTexts = entrustMainView.getEditTexts();
        // The keyboard is created and bound only when the form exposes at least one edit text;
        // null entries in the list are skipped.
        if (edTexts != null && edTexts.size() > 0) {
            ScrollView mainScroll = (ScrollView) this
                    .findViewById(R.id.trade_entrust_main_scroll);
            softKeyBoard = new MySoftKeyBoard(this, 0);
            softKeyBoard.setContainer(mainScroll);
            for (EditText edTex : edTexts) {
                if (edTex != null)
                    softKeyBoard.bindEditText(edTex);
            }
        }
        // The form's listener is set before the form is attached, so field events reach
        // entrustMainListener from the start.
        entrustMainView.setListener(entrustMainListener);
        ((LinearLayout) this.findViewById(R.id.trade_entrust_main))
                .addView(entrustMainView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT,
                        ViewGroup.LayoutParams.FILL_PARENT));
        // Both submit buttons share one listener.
        findViewById(R.id.trade_submit).setOnClickListener(submitClickListener);
        findViewById(R.id.trade_submit_ex).setOnClickListener(submitClickListener);
        // initListView sends the list query right away when one exists.
        initListView();
        Intent i = getIntent();
        String stockCode = i.getStringExtra("code");
        String optionCode = i.getStringExtra("option_code");
        String optionType = i.getStringExtra("opthold_type");
        String fundCode = i.getStringExtra("fund_code");
        String productStatus = i.getStringExtra("prod_status");
        // Prefilling needs both the prod_status and fund_code extras. runOnUiThread runs the text
        // task at once on the UI thread, so the code field already holds fundCode when QUERY_CODE
        // is dispatched.
        if(productStatus !=null && fundCode!=null){
            setFieldText(EntrustField.code,fundCode);
            onEntrustAction(EntrustAction.QUERY_CODE);//有代码时立即查询
        }
        // Option extras apply only to an option form. Setting the option code casts entrustHandler
        // to OptionEntrust, so on such a page the handler must be of that type.
        if(entrustMainView instanceof OptionEntrustView){
            if (stockCode!=null&&!stockCode.equals("")) {
                setFieldText(EntrustField.code,
                        stockCode);
            }
            if(optionCode!=null){
                OptionEntrust optionEntrust=(OptionEntrust) entrustHandler;
                optionEntrust.setOptionCode(optionCode);
            }

            if(optionType!=null&&!optionType.equals("")){
                OptionEntrustView entrustMainView = (OptionEntrustView) this.entrustMainView;
                entrustMainView.setCoveredFlag(optionType);
            }
        }
        // entrustHelper performs appropriateness checks and reports back through
        // EntrustPageCallback.
        entrustHelper = new AppropriatenessCheck(this, new EntrustPageCallback(this));
        WinnerApplication.getInstance().getParamConfig().getConfig("client_fund_risklevel");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code that returns RESULT_OK triggers a sign request, but only after
        // showAgreementSign has created otcController.
        if(resultCode == RESULT_OK && otcController != null){
            otcController.sendSignRequest();
        }
    }

    public final TradeEntrustMainView getEntrustMainView() {
        return entrustMainView;
    }

    protected int getLayoutResId() {
        return R.layout.winner_trade_entrust_activity;
    }

    /**
     * 列表显示
     */
    public void initListView() {
        // A null query hides the whole list area, and titleViews and tradeListView stay unset.
        RequestPacket listQuery = this.getListQuery();
        if (listQuery == null) {//不需要显示列表
            findViewById(R.id.trade_list_layout).setVisibility(View.GONE);
            return;
        }
        findViewById(R.id.trade_list_layout).setVisibility(View.VISIBLE);
        // Four title cells match the eight-column cap used in showQueryResult.
        titleViews = new TextView[4];
        titleViews[0] = (TextView) findViewById(R.id.trade_list_title1);
        titleViews[1] = (TextView) findViewById(R.id.trade_list_title2);
        titleViews[2] = (TextView) findViewById(R.id.trade_list_title3);
        titleViews[3] = (TextView) findViewById(R.id.trade_list_title4);
        tradeListView = (ListView) findViewById(R.id.trade_list);
        tradeListView.setOnItemClickListener(itemClickListener);
        requestListQuery(listQuery);
    }

    /**
     * 发送查询列表请求
     */
    public final void requestListQuery(RequestPacket request) {
        // Replies go to queryHandler, not to queryListener.
        TradeRequests.sendRequest(request, queryHandler, true);
    }

    @Override
    protected void createHandler() {
        // A handler is built only when the activity struct is a BusinessMenuItem whose business
        // class extends EntrustBusinessCallback. That class needs a public constructor taking this
        // page type; if it fails, the stack trace is printed and entrustHandler stays null.
        ActivityStruct activityStruct = getActivityStruct();
        if (activityStruct instanceof BusinessMenuItem) {
            Class<EntrustBusinessCallback> parentCls = EntrustBusinessCallback.class;
            Class<?> cls = ((BusinessMenuItem) activityStruct).getBusinessClass();
            if (parentCls.isAssignableFrom(cls)) {
                try {
                    Constructor<?> con = cls
                            .getConstructor(WinnerTradeEntrustPage.class);
                    entrustHandler = (EntrustBusinessCallback) con
                            .newInstance(this);
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
            if (entrustHandler != null
                    && entrustHandler instanceof EntrustSubmitCallback) {
                try {
                    entrustCallback = (EntrustSubmitCallback) entrustHandler;
                } catch (Exception e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }

    }

    public final MultiRecordResponse getQueryResult() {
        return queryResult;
    }

    /**
     * 设置委托代码
     *
     * @param entrustCode
     */
    protected void setEntrustCode(String entrustCode) {
        setFieldText(EntrustField.code, entrustCode);
    }

    /**
     * Falls back to "stock_code" when no handler exists.
     */
    protected String getListParamName() {
        if (entrustHandler != null) {
            return entrustHandler.getListParam();
        }
        return "stock_code";
    }

    /**
     * 处理应答包
     *
     * @param msg
     */
    @Override
    protected void handleResponse(ResponseMessage msg) {
        // Without a handler, replies are dropped entirely, and the product fields used later stay
        // null.
        if (entrustHandler != null) {
            entrustHandler.handleEvent(msg);
            // The handler sees the message first. Product replies (10400, the bank products' 10300)
            // are then parsed into the product fields that checkRiskLevel, getMatchInfo and the
            // contract URLs read later.
            if (msg.getFunctionId() == 10400 || msg.getFunctionId() == 10300) {
                ProdInfoRequest request = new ProdInfoRequest(msg.getBody());
                prodStatus = request.getProdStatus();
                entrustDate = request.getEntrustDate();
                productRiskLevel = request.getProdRiskLevel();//产品风险等级
                prodtaNo = request.getProdtaNo();
                econtractFlag = request.getEcontractFlag();
                request.getProdCode();

            }
        }
    }

    /**
     * 映射选项值
     *
     * @param selectedItem
     */
    protected static String mapCodeValue(String selectedItem) {
        // Maps one-character codes: "1" to "4", "2" to "5", "3" to "6", "4" to "7" and "5" to "8";
        // any other value gives null. selectedItem must not be null, because equals is called on
        // it.
        String pwdValue = null;
        if (selectedItem.equals("3"))
            pwdValue = "6";
        if (selectedItem.equals("2"))
            pwdValue = "5";
        if (selectedItem.equals("1"))
            pwdValue = "4";
        if (selectedItem.equals("5"))
            pwdValue = "8";
        if (selectedItem.equals("4"))
            pwdValue = "7";

        return pwdValue;
    }

    /**
     * 错误包处理
     */
    @Override
    protected boolean handleErrorResponse(ResponseMessage msg) {
        // A submit callback decides error handling alone; otherwise the superclass handles the
        // error.
        if (entrustCallback != null) {
            return entrustCallback.handleErrorEvent(msg);
        }
        return super.handleErrorResponse(msg);
    }

    protected final void queryTradeResult(ResponseMessage msg) {
        // A handler that implements EntrustBusinessListener may replace or filter the parsed list
        // before display.
        if (entrustHandler instanceof EntrustBusinessListener) {
            MultiRecordResponse listResponse = new MultiRecordResponse(
                    msg.getBody());
            MultiRecordResponse result = ((EntrustBusinessListener) entrustHandler)
                    .handleTradeQuery(listResponse);
            showQueryResult(result);
        } else {
            showQueryResult(new MultiRecordResponse(msg.getBody()));
        }
    }

    /**
     * 显示查询结果
     *
     * @param results
     */
    private void showQueryResult(MultiRecordResponse results) {
        queryResult = results;
        // 取出头八个标题
        if (resultIndexes == null)
            resultIndexes = new ArrayList<Integer>(8);
        else
            resultIndexes.clear();
        if (results != null) {
            int rowCount = results.getRowCount();
            // A negative row count shows a toast and returns before the adapter or titles change.
            if (rowCount < 0) {
                showToast("\u65e0\u6807\u9898");
                return;
            }
            // Collects non-null column names until eight are found. Example: fund rows [3,5,7]
            // named A, B and C give cell 0 "A/\nB" and cell 1 "C"; then (3+1)/2 = 2, so cells 2
            // and 3 are hidden.
            int[] a099Rows = results.getFundRows();
            if (a099Rows != null) {
                List<String> columnNames = new ArrayList<String>(8);
                int tlen = a099Rows.length;
                for (int i = 0; i < tlen; i++) {
                    String tempName = results.getColumnTwo(a099Rows[i]);
                    if (tempName != null) {
                        columnNames.add(tempName.trim());
                        resultIndexes.add(Integer.valueOf(a099Rows[i]));
                        if (columnNames.size() >= 8)
                            break;
                    }
                }

                tlen = columnNames.size();
                // Steps by two so that each cell joins one column name with the next, separated by
                // a slash and a newline.
                for (int titleLen = 0; titleLen < tlen; titleLen += 2) {
                    String title = columnNames.get(titleLen);
                    if (titleLen + 1 < tlen) {
                        title += "/\n" + columnNames.get(titleLen + 1);
                    }

                    titleViews[titleLen / 2].setVisibility(View.VISIBLE);
                    titleViews[titleLen / 2].setText(title);
                }
                // Hides every cell past the last filled one, using rounding up for an odd count.
                for (int temp = (columnNames.size() + 1) / 2; temp < titleViews.length; temp++) {
                    titleViews[temp].setVisibility(View.GONE);
                }
            } else {
                // Without fund rows, the titles keep their old text, but the adapter below is
                // still set with an empty index list.
                showToast("\u6807\u9898\u4fe1\u606f\u8fd4\u56de\u5f02\u5e38");
            }
            // A new adapter is built for every result, and it shows only the columns in
            // resultIndexes.
            InfoListAdapter listAdapter = new InfoListAdapter(this);
            tradeListView.setAdapter(listAdapter);
            listAdapter.setEightItems(results, resultIndexes);
            listAdapter.notifyDataSetChanged();
        }

    }

    protected TradeEntrustMainView createMainView() {
        // Uses the handler's main view when it offers one; otherwise it uses the default form.
        TradeEntrustMainView view = entrustHandler != null ? entrustHandler
                .onCreateEntrustMain() : null;
        if (view == null) {
            view = new TradeEntrustMainView(this);
        }
        View entrustView = entrustHandler != null ? entrustHandler
                .onCreateEntrustViews() : null;
        // Extra handler views are appended below the form at full width and wrapped height.
        if (entrustView != null) {
            view.addView(entrustView, new android.widget.LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    // 委托确认框
    private void showEntrustConfirm() {
        String msg = getConfirmMessage();
        // An empty or null message skips the dialog; otherwise OK goes to dialogOkListener and
        // cancel does nothing.
        if (TextUtils.isEmpty(msg)) {// 没有定制信息，则直接提交委托
            doSubmit();
        } else {
            new AlertDialog.Builder(this).setTitle(getCustomeTitle())
                    .setMessage(msg)
                    .setPositiveButton(android.R.string.ok, dialogOkListener)
                    .setNegativeButton(android.R.string.cancel, null).show();
        }
    }

    protected void doSubmit() {
        // The progress dialog appears only when a handler exists to submit.
        if (entrustHandler != null) {
            showProgressDialog();
            entrustHandler.onSubmit();
        }
    }

    /**
     * 重置委托主界面
     */
    public final void refreshMainView() {
        entrustMainView.onReset();
    }

    /**
     * 界面action事件
     *
     * @param action
     */
    protected void onEntrustAction(EntrustAction action) {
        if (entrustHandler != null) {
            entrustHandler.onEntrustViewAction(action);
        }
    }

    /**
     * 设置交易按钮属性
     */
    public final void setSubmitButton(int selectedIndex, String btnText) {
        // An index of 0 uses the buy background; any other index uses the sell background.
        Button submitBtn = (Button) findViewById(R.id.trade_submit);
        submitBtn
                .setBackgroundResource(selectedIndex == 0 ? R.drawable.btn_buy
                        : R.drawable.btn_sell);
        submitBtn.setText(btnText);
        submitBtn.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * 设置提交按钮文本
     *
     * @param text
     */
    public final void setSubmitText(CharSequence text) {
        Button submitBtn = (Button) findViewById(R.id.trade_submit);
        submitBtn.setText(text);
    }

    /**
     * 设置第二个提交按钮文本
     *
     * @param text
     */
    public final void setSubmitExText(CharSequence text) {
        Button submitExBtn = (Button) findViewById(R.id.trade_submit_ex);
        submitExBtn.setText(text);
    }

    /**
     * 隐藏第二个提交按钮
     */
    public final void hideSubmitEx() {
        findViewById(R.id.trade_submit_ex).setVisibility(View.GONE);
    }

    /**
     * 获取选中项文本
     *
     * @param entrustField
     * @return
     */
    public final String getFieldText(EntrustField entrustField) {
        return entrustMainView.getText(entrustField);
    }

    /**
     * 查找列表控件
     *
     * @param entrustField
     * @return
     */
    public final Spinner getFieldSpinner(EntrustField entrustField) {
        return entrustMainView.findSpinner(entrustField);
    }

    /**
     * 查找TableRow
     *
     * @param entrustField
     * @return
     */
    public final TableRow getFieldRow(EntrustField entrustField) {
        return entrustMainView.findRow(entrustField);
    }

    public final LinearLayout getFieldLayout(EntrustField entrustField) {
        return entrustMainView.findLayout(entrustField);
    }

    /**
     * 查找CheckBox
     *
     * @param entrustField
     * @return
     */
    public final CheckBox getFieldCheckBox(EntrustField entrustField) {
        return entrustMainView.findCheckBox(entrustField);
    }

    /**
     * 查找TexView
     *
     * @param entrustField
     * @return
     */
    public final TextView getFieldView(EntrustField entrustField) {
        return entrustMainView.findTextView(entrustField);
    }

    /**
     * 获取列表控件选中项
     *
     * @param entrustField
     * @return
     */
    public final String getFieldSelected(EntrustField entrustField) {
        // The spinner must exist and have a selected item; otherwise a NullPointerException is
        // thrown.
        return entrustMainView.findSpinner(entrustField).getSelectedItem()
                .toString();
    }

    /**
     * 获取列表控件选中项index
     *
     * @param entrustField
     * @return
     */
    public final String getFieldSelectedPos(EntrustField entrustField) {
        // Returns the position as text; with nothing selected, Android reports -1.
        return String.valueOf(entrustMainView.findSpinner(entrustField)
                .getSelectedItemPosition());
    }

    /**
     * 设置选中项
     *
     * @param entrustField
     * @param position
     */
    public final void setFieldValue(EntrustField entrustField, int position) {
        // Can be called from any thread; on the UI thread, runOnUiThread runs the task at once.
        runOnUiThread(new SetSelectionTask(this, entrustField, position));
    }

    /**
     * 设置Spinner 适配器
     *
     * @param entrustField
     * @param listAdapter
     */
    public final void setFieldAdapter(EntrustField entrustField,
                                      SpinnerAdapter listAdapter) {
        Spinner spinner = entrustMainView.findSpinner(entrustField);
        // A field without a spinner is ignored silently.
        if (spinner != null)
            spinner.setAdapter(listAdapter);
    }

    /**
     * 向编辑框设置文本
     *
     * @param entrustField
     * @param value
     */
    public final void setFieldText(EntrustField entrustField, final String value) {
        // Like setFieldValue, this runs at once on the UI thread and is posted from other threads.
        runOnUiThread(new ApplyTextTask(this, entrustField, value));
    }

    /**
     * 委托确认信息
     *
     * @return
     */
    protected String getConfirmMessage() {
        return entrustHandler != null ? entrustHandler.getEntrustConfirmMsg()
                : null;
    }

    /**
     * 根据输入框的内容，拼接成可显示的摘要，主要用于委托确认框
     */
    public final String buildFieldSummary(EntrustField[] fields) {
        // Builds one "label:value\r\n" line per field. A field whose label view is missing or
        // empty adds nothing, so an empty result means no field had a label.
        StringBuffer buffer = null;
        for (EntrustField field : fields) {
            TextView view = entrustMainView.findValueView(field);
            String title = null;
            if (view != null) {
                title = view.getText().toString();
            }
            if (!TextUtils.isEmpty(title)) {
                if (buffer == null)
                    buffer = new StringBuffer();
                buffer.append(title).append(":");
                // Spinner fields show the selected item; other fields show their text. For either,
                // a label equal to the fixed string compared here also saves the value through
                // StringUtils.saveProductName.
                if (getFieldSpinner(field) != null) {
                    buffer.append(getFieldSelected(field));
                    if(title.equals("\u4ea7\u54c1\u540d\u79f0")){
                        StringUtils.saveProductName(getFieldSelected(field));
                    }
                } else {
                    if(title.equals("\u4ea7\u54c1\u540d\u79f0")){
                        StringUtils.saveProductName(getFieldText(field));
                    }
                    buffer.append(getFieldText(field));
                }
                buffer.append("\r\n");
            }
        }
        // Returns "" rather than null when no line was built.
        return buffer == null ? "" : buffer.toString();
    }

    /**
     * 列表查询命令
     *
     * @return
     */
    public RequestPacket getListQuery() {
        return entrustHandler != null ? entrustHandler.onListQuery() : null;
    }

    /**
     * 显示日期
     *
     * @param entrustField
     */
    public final void showDatePicker(EntrustField entrustField) {
        // Defaults to today. Eight-character text is read as four digits of year, two of month and
        // two of day. The month is reduced by one because DatePickerDialog expects months from
        // zero. getFieldText must not return null here.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        String dateText = getFieldText(entrustField);
        if (dateText.length() == 8) {
            year = StringUtils.parseInt(dateText.substring(0, 4), 2012);
            month = StringUtils.parseInt(dateText.substring(4, 6), 1) - 1;
            day = StringUtils.parseInt(dateText.substring(6), 1);
        }
        // The date listener is built from the page alone, so the target field is kept in
        // pendingDateField before the dialog opens.
        pendingDateField = entrustField;
        new DatePickerDialog(this, getDateSetListener(), year, month, day)
                .show();
    }

    /**
     * 日期监听器
     */
    @Override
    protected final DatePickerDialog.OnDateSetListener getDateSetListener() {
        // Returns a new listener instance on every call.
        return new DatePickedListener(this);
    }

    /****************************** common listener begin **********************************/
    private AdapterView.OnItemClickListener itemClickListener = new EntrustPageItemClickListener(this);

    /**
     * Static, so one value is shared by all page instances.
     */
    static String entrustTag;

    @SuppressLint("HandlerLeak")
    ResponseHandler queryListener = new EntrustMessageHandler(this);

    DialogInterface.OnClickListener confirmClickListener = new EntrustPageConfirmDialogListener(
            this);

    CompoundButton.OnCheckedChangeListener agreeCheckListener = new EntrustPageCheckChangeListener(
            this);

    private DialogInterface.OnClickListener dialogClickListener = new EntrustPageCancelDialogListener(
            this);

    /**
     * 电子合同对话框
     */
    MessageDialog contractDialog;

    /**
     * Filled by showContractDialog, one box per configured contract, in configuration order.
     */
    List<CheckBox> agreeBoxes;

    /**
     * Created lazily by showAgreementSign and then reused; onActivityResult uses it only when it
     * is not null.
     */
    AgreementSignDialog otcController;

    /**
     * 查看合同
     */
    View.OnClickListener contractClickListener = new EntrustPageContractListener(
            this);


    public final void protectedView(final View view) {
        // The view is disabled at once, and EnableViewTask is posted on the page handler to run
        // 2000 ms later.
        view.setEnabled(false);
        getHandler().postDelayed(new EnableViewTask(this, view), 2000);
    }

    /**
     * 获取软键盘.
     */
    public final MySoftKeyBoard getSoftKeyBoard() {
        return softKeyBoard;
    }

    public static String getEntrustTag() {

        return entrustTag;
    }

    @Override
    public final void notifyCallback() {
        // With appropriateness enabled, submission is handed to EntrustRefreshCallback. fundOrderInfo
        // is stored on the page so that callback can read it.
        if (StringUtils.isAppropriatenessEnabled()) {
            AppropriatenessCheck check = new AppropriatenessCheck(this, new EntrustRefreshCallback(this));
            fundOrderInfo = new FundOrderInfo(2,
                    entrustMainView.getText(EntrustField.code),
                    entrustMainView.getText(EntrustField.prodta_no));
            check.startMatch(fundOrderInfo);
            return;
        }
        // Without appropriateness checking, the order goes straight to doSubmit, with no
        // confirmation dialog.
        doSubmit();
    }

    /******************************** 适当性部分 ****************************/


    boolean resumed;
    /**
     * Flags read and set by the static helpers as the submit flow moves forward.
     */
    boolean confirmed = false;
    boolean accountChecked;
    protected AppropriatenessCheck entrustHelper;
    FundOrderInfo fundOrderInfo;
    String fundCode;
    String riskLevel;//投资者风险等级
    String accountCode;
    String customerType;//机构or个人
    String EntrustType;
    String optionType;
    String entrustTime;
    String prodStatus;
    String productRiskLevel;
    private String econtractFlag;
    String prodtaNo;
    String prodCode;
    EntrustField pendingDateField;
    String entrustDate;
    @SuppressLint("HandlerLeak")
    private Handler queryHandler = new EntrustPageHandler(this);

    /**
     * 提交按钮点击监听
     */
    private Button.OnClickListener submitClickListener = new EntrustPageSubmitClickListener(this);

    /**
     * 对话框点击 “是” 事件监听器
     */
    private DialogInterface.OnClickListener dialogOkListener = new EntrustPageAppropriatenessListener(this);

    private EntrustEventListener entrustMainListener = new EntrustPageItemSelectListener(this);

    @Override
    protected void onResume() {
        super.onResume();
        // resumed becomes true on every resume; clearResumed is the only code shown that resets
        // it.
        resumed = true;
        ClientInfoRequest request = new ClientInfoRequest();
        // A client-info query (subsystem 103) is sent on every resume; its reply goes to
        // queryListener.
        request.setSubSystemNo(103);
        // sendRequestRetry is used here instead of sendRequest.
        TradeRequests.sendRequestRetry(request, queryListener);

        // The business type is pushed to the form again on each resume when an activity id exists.
        if(!StringUtils.isEmpty(getActivityId()))
            entrustMainView.setBusinessType(getActivityId());
    }

    /**
     * Interface methods left with empty bodies.
     */
    @Override
    public final void onError(String error) {

    }

    @Override
    public final void onReset() {

    }

    @Override
    public final void startMatch(FundOrderInfo entrustParam) {

    }

    @Override
    public final AppropriatenessInfo getMatchInfo() {
        // The four flags are fixed at "0". The code and name come from the last product reply, so
        // both are null until such a reply is handled.
        AppropriatenessInfo appropriatenessCheck = new AppropriatenessInfo();
        appropriatenessCheck.setDeficitRateFlag("0");
        appropriatenessCheck.setInvestKindFlag("0");
        appropriatenessCheck.setRiskFlag("0");
        appropriatenessCheck.setTermFlag("0");
        appropriatenessCheck.setStockCode(prodtaNo);
        appropriatenessCheck.setStockName(econtractFlag);//产品名称
        return appropriatenessCheck;
    }

    @Override
    public final String getInstrBatchNo() {
        // Returns null; the page supplies no batch number.
        return null;
    }

    @Override
    public final FundOrderInfo getOrderParams() {
        return new FundOrderInfo(2,null,null,null);
    }

    /**
     * 显示或更新电子合同签约
     */
    static void showAgreementSign(WinnerTradeEntrustPage page) {
        // The first call builds the dialog from six current field texts and returns. Later calls
        // reconfigure the same controller with fresh texts instead of building a new one.
        if (page.otcController == null) {
            page.otcController = new AgreementSignDialog(page, new EntrustPageOtcListener(page),
                    page.getFieldText(EntrustField.code),
                    page.getFieldText(EntrustField.prodta_no),
                    page.getFieldText(EntrustField.econtract_flag),
                    page.getFieldText(EntrustField.econtract_content),
                    page.getFieldText(EntrustField.prodrisk_level),
                    page.getFieldText(EntrustField.prod_type));
            return;
        }
        page.otcController.configure(page.getFieldText(EntrustField.code),
                page.getFieldText(EntrustField.prodta_no),
                page.getFieldText(EntrustField.econtract_flag),
                page.getFieldText(EntrustField.econtract_content),
                page.getFieldText(EntrustField.prodrisk_level),
                page.getFieldText(EntrustField.prod_type));
    }

    /**
     * 比较账户风险等级与产品风险等级
     */
    static void checkRiskLevel(WinnerTradeEntrustPage page) {
        // "client_risk_level" is read as comma-separated code-name pairs. For example, "1-A,2-B"
        // maps "1" to "A". Each non-empty entry must contain "-", and riskLevel becomes null for
        // an unmatched account level.
        String accountLevel = WinnerApplication.getInstance().getTradeManager().getCurrentAccount().getRiskLevel();
        String levelConfig = WinnerApplication.getInstance().getParamConfig().getConfig("client_risk_level");
        if (!TextUtils.isEmpty(levelConfig)) {
            HashMap<String, String> levelNames = new HashMap<String, String>();
            String[] levels = levelConfig.split(",");
            for (int i = 0; i < levels.length; i++) {
                if (!TextUtils.isEmpty(levels[i])) {
                    String[] pair = levels[i].split("-");
                    levelNames.put(pair[0], pair[1]);
                }
            }
            page.riskLevel = levelNames.get(accountLevel);
        }
        // Both levels must be decimal integer strings. Example: account "2" and product "3" give 2
        // < 3, so the warning dialog appears; an equal or higher account level goes straight to
        // confirmation.
        if (Integer.valueOf(accountLevel).intValue() < Integer.valueOf(page.productRiskLevel).intValue()) {
            String message = "\u8d26\u6237\u98ce\u9669\u7b49\u7ea7\uff1a" + page.riskLevel
                    + "\uff0c \u4ea7\u54c1\u98ce\u9669\u7b49\u7ea7\u5927\u4e8e\u8d26\u6237\u98ce\u9669\u7b49\u7ea7\uff0c \u662f\u5426\u786e\u5b9a\u8d2d\u4e70\uff1f";
            new AlertDialog.Builder(page).setTitle("\u63d0\u793a").setMessage(message)
                    .setPositiveButton("\u786e\u5b9a", new EntrustPageRetryDialogListener(page))
                    .setNegativeButton("\u8fd4\u56de", new EntrustPageEmptyDialogListener(page))
                    .show();
            return;
        }
        page.showEntrustConfirm();
    }

    /**
     * 提示客户信息未完善
     */
    static void showInfoIncompleteDialog(WinnerTradeEntrustPage page) {
        AlertDialog.Builder builder = new AlertDialog.Builder(page).setTitle(R.string.dialog_title_waring_defalut);
        String message = "\u5c0a\u656c\u7684\u6295\u8d44\u8005,\u4f60\u8fd8\u6709\u4fe1\u606f\u672a\u5b8c\u5584\uff0c\u9a6c\u4e0a\u53bb\u5b8c\u5584?";
        String positiveText = "\u53bb\u5b8c\u5584";
        boolean canComplete = false;
        // customerType must not be null. Type "1" gets a different message and no cancel button,
        // and canComplete stays false for the listener.
        if (page.customerType.equals("1")) {
            message = "\u8d35\u673a\u6784\u7684\u57fa\u672c\u4fe1\u606f\u672a\u5b8c\u5584\uff0c\u8bf7\u5230\u8425\u4e1a\u90e8\u5b8c\u5584\u4fe1\u606f";
            positiveText = "\u786e\u5b9a";
        } else {
            canComplete = true;
        }
        builder.setMessage(message);
        if (canComplete) {
            builder.setNegativeButton("\u53d6\u6d88", new DialogNoopListener(page));
        }
        builder.setPositiveButton(positiveText, new ContractSignDialogListener(page, canComplete));
        builder.show();
    }

    /**
     * 提示开户
     */
    static void showOpenAccountDialog(WinnerTradeEntrustPage page) {
        // OK goes to ConfirmCancelOrderListener, and back goes to EntrustEmptyDialogListener.
        new AlertDialog.Builder(page).setTitle("\u63d0\u793a")
                .setMessage("\u60a8\u5c1a\u672a\u5f00\u6237\uff0c\u662f\u5426\u8fdb\u884c\u5f00\u6237\uff1f")
                .setPositiveButton("\u786e\u5b9a", new ConfirmCancelOrderListener(page))
                .setNegativeButton("\u8fd4\u56de", new EntrustEmptyDialogListener(page)).show();
    }

    /**
     * 显示电子合同列表
     */
    static void showContractDialog(WinnerTradeEntrustPage page) {
        // A new dialog is built on every call.
        page.contractDialog = new MessageDialog(page);
        page.contractDialog.setTitle("\u7535\u5b50\u5408\u540c\u76f8\u5173\u4ecb\u7ecd");
        LinearLayout contentLayout = new LinearLayout(page);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        String contractConfig = page.getWinnerApplication().getParamConfig().getConfig("trade_electronic_contract");
        if (!TextUtils.isEmpty(contractConfig)) {
            // The config is split on ";" into "title|url" entries, and "xxxx" in each url is
            // replaced by prodtaNo. Example: with prodtaNo "P1", "Terms|base/xxxx" gives the title
            // "Terms" with the tag "base/P1". prodtaNo must be set when the config is not empty.
            String[] contracts = contractConfig.split(";");
            page.agreeBoxes = new ArrayList<CheckBox>(contracts.length);
            for (int i = 0; i < contracts.length; i++) {
                String[] parts = contracts[i].split("\\|");
                if (parts == null) {
                    return;
                }
                // An entry with fewer than two parts ends the method before the dialog is shown,
                // and rows already built are discarded.
                if (parts.length < 2) {
                    return;
                }
                View itemView = page.getLayoutInflater().inflate(R.layout.fund_etc_contract_item, null);
                TextView titleView = (TextView) itemView.findViewById(R.id.tract_title);
                titleView.setText(parts[0]);
                String url = parts[1].replace("xxxx", page.prodtaNo);
                titleView.setTag(url);
                // The title and the read button carry the same url tag and share one click
                // listener.
                titleView.setOnClickListener(page.contractClickListener);
                Button readBtn = (Button) itemView.findViewById(R.id.tract_read);
                readBtn.setTag(url);
                readBtn.setOnClickListener(page.contractClickListener);
                CheckBox agreeBox = (CheckBox) itemView.findViewById(R.id.tract_agree);
                agreeBox.setOnCheckedChangeListener(page.agreeCheckListener);
                contentLayout.addView(itemView);
                if (page.agreeBoxes == null) {
                    page.agreeBoxes = new ArrayList<CheckBox>(contracts.length);
                }
                page.agreeBoxes.add(agreeBox);
            }
        }
        page.contractDialog.setContentView(contentLayout);
        page.contractDialog.setButton(DialogInterface.BUTTON_POSITIVE, "\u540c\u610f", page.confirmClickListener);
        page.contractDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "\u53d6\u6d88", null);
        // Only a dialog that is not already showing gets its boxes cleared and is shown. Its agree
        // button is then disabled until agreeCheckListener responds.
        if (!page.contractDialog.isShowing()) {
            if (page.agreeBoxes != null) {
                for (CheckBox agreeBox : page.agreeBoxes) {
                    agreeBox.setChecked(false);
                }
            }
            page.contractDialog.show();
            page.contractDialog.getPositiveButton().setEnabled(false);
        }
    }

    static boolean checkOpenAccount(WinnerTradeEntrustPage page) {
        // True only when the handler implements OpenAccountCheck and its own check passes; a null
        // handler gives false.
        return page.entrustHandler instanceof OpenAccountCheck
                && ((OpenAccountCheck) page.entrustHandler).checkOpenAccount();
    }

    /**
     * 提示重新进行风险测评
     */
    static void showRiskTestDialog(WinnerTradeEntrustPage page) {
        // OK goes to EntrustHelpClickListener, and dismissing goes to DialogDismissListener.
        StringUtils.showConfirmDialog(page,
                "\u5c0a\u656c\u7684\u6295\u8d44\u8005\uff0c\u6839\u636e\u4e2d\u56fd\u8bc1\u76d1\u4f1a\u7684\u9002\u5f53\u6027\u8981\u6c42\uff0c\u4f60\u8fd8\u672a\u505a\u8fc7\u65b0\u7684\u98ce\u9669\u6d4b\u8bc4\uff0c\u8bf7\u91cd\u65b0\u8fdb\u884c\u98ce\u9669\u8bc4\u6d4b\uff0c\u9a6c\u4e0a\u53bb\u6d4b\u8bc4?",
                new EntrustHelpClickListener(page), new DialogDismissListener(page));
    }

    static void queryProdInfo(WinnerTradeEntrustPage page) {
        // The reply goes to queryListener, the same handler used for the client-info query.
        TradeRequests.sendProdQuery(null, page.queryListener);
    }

    static boolean checkEtcContract(WinnerTradeEntrustPage page) {
        // A null handler gives false.
        return page.entrustHandler != null && page.entrustHandler.checkEtcContract();
    }

}
