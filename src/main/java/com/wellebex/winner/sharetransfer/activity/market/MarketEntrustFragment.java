/*
 * Buy-order form for transfer-market stocks, acting as the view for a SellController. The
 * controller drives loading and computation, and pushes results back through the show* methods.
 * The inputs are a shareholder account, a stock code, an entrust property, a protective limit
 * price in steps of 0.01 and a whole-number quantity in steps of 100. The position buttons derive
 * the quantity from the available amount shown on screen. Most show* updates are wrapped in small
 * Runnables and posted through runOnUiThreadSafely, which drops them once the fragment is
 * detached.
 */
package com.wellebex.winner.sharetransfer.activity.market;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceInfoView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.ShareholderAccount;
import com.wellebex.winner.model.EntrustProp;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.sharetransfer.widget.HsTransferCodeEdit;
import com.wellebex.winner.tools.NumberFormatUtil;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.query.TradeQueryController;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.HsTradeCodeSearchLayout;
import com.wellebex.winner.trade.views.listview.NormalTitleListView;
import com.wellebex.winner.trade.views.listview.TitleItem;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.views.widget.HsAccountSpinner;
import com.wellebex.winner.views.widget.HsAddSubEditText;
import com.wellebex.winner.views.widget.HsEntrustPropSpinner;
import com.wellebex.winner.views.widget.HsPositionGroup;
import com.wellebex.winner.views.widget.NumberType;
import com.wellebex.winner.views.widget.PositionRatio;

import java.math.BigDecimal;
import java.util.List;

public class MarketEntrustFragment extends Fragment implements SellView {

    protected HsAccountSpinner accountSpinner;

    protected HsTransferCodeEdit codeEdit;

    protected HsTradeCodeSearchLayout codeSearchLayout;

    protected TextView newPriceView;

    protected HsEntrustPropSpinner entrustPropSpinner;

    protected HsAddSubEditText priceProtectEdit;
    protected TextView upPriceView, downPriceView, upLabelView, downLabelView;

    protected HsAddSubEditText amountEdit;

    protected TextView enableLabelView, enableView;

    protected HsPositionGroup positionGroup;

    protected Button submitButton;

    protected FivePriceInfoView fivePriceView;

    protected ScrollView scrollView;

    protected NormalTitleListView tradeTitleList;
    protected TitleListAdapter titleListAdapter;
    protected TradeQueryDataSource queryService;
    protected MySoftKeyBoard keyBoard;
    protected SellController presenter;
    protected String entrustLabel;

    /**
     * Stores the controller. It must be set before onCreateView, because initEvents calls
     * presenter.reload() at its end.
     */
    @Override
    public void attachController(SellController sellController) {
        presenter = sellController;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transfer_market_entrust, container, false);
        scrollView = (ScrollView) view.findViewById(R.id.sv);
        accountSpinner = (HsAccountSpinner) view.findViewById(R.id.accountRow);
        codeEdit = (HsTransferCodeEdit) view.findViewById(R.id.code_name_layout);
        codeSearchLayout = (HsTradeCodeSearchLayout) view.findViewById(R.id.code_full_screen);
        newPriceView = (TextView) view.findViewById(R.id.new_price_tv);
        entrustPropSpinner = (HsEntrustPropSpinner) view.findViewById(R.id.entrustPropRow);
        priceProtectEdit = (HsAddSubEditText) view.findViewById(R.id.edit_price_protect);
        upPriceView = (TextView) view.findViewById(R.id.text_up_price);
        downPriceView = (TextView) view.findViewById(R.id.text_down_price);
        upLabelView = (TextView) view.findViewById(R.id.label_up_price);
        downLabelView = (TextView) view.findViewById(R.id.label_down_price);
        amountEdit = (HsAddSubEditText) view.findViewById(R.id.edit_amount);
        enableLabelView = (TextView) view.findViewById(R.id.label_enable);
        enableView = (TextView) view.findViewById(R.id.text_enable);
        positionGroup = (HsPositionGroup) view.findViewById(R.id.radio_position);
        submitButton = (Button) view.findViewById(R.id.btn_submit);
        fivePriceView = (FivePriceInfoView) view.findViewById(R.id.five_price_view);
        tradeTitleList = (NormalTitleListView) view.findViewById(R.id.trade_titlelist);
        // Runs after every view lookup because it attaches listeners and the keyboard to those
        // views.
        initEvents();
        return view;
    }

    protected void initEvents() {
        // showAccountInfo later casts this to TradeQueryController, so the factory has to return
        // that type for an empty key.
        queryService = TradeFactory.createQueryPage("");
        // One custom keyboard serves the code, price and quantity fields, and the scroll view is
        // its container.
        keyBoard = new MySoftKeyBoard(getActivity(), 0);
        keyBoard.setContainer(scrollView);
        keyBoard.bindEditText(codeEdit.getEditText());
        keyBoard.bindEditText(priceProtectEdit.getEditText());
        keyBoard.bindEditText(amountEdit.getEditText());
        codeEdit.setCodeListener(new StockCodeInputListener(this));
        codeSearchLayout.setKeyboard(keyBoard);
        codeSearchLayout.setSearchListener(new TradeViewListener(this));
        initPriceInput();
        PriceClickListener listener = new PriceClickListener(this);
        upLabelView.setOnClickListener(listener);
        downLabelView.setOnClickListener(listener);
        upPriceView.setOnClickListener(listener);
        downPriceView.setOnClickListener(listener);
        // Quantity accepts integers only, and its plus/minus buttons move by 100.
        amountEdit.setNumberType(NumberType.INTEGER);
        amountEdit.setHint("输入数量");
        amountEdit.setStep(new BigDecimal("100"));
        amountEdit.setChangeListener(new ClearInputListener(this));
        positionGroup.setPositionListener(new PositionSelectListener(this));
        titleListAdapter = new TitleListAdapter(getActivity());
        titleListAdapter.setExchangeType(403);
        tradeTitleList.setAdapter(titleListAdapter);
        tradeTitleList.setFilter(new HoldingClickListener(this));
        fivePriceView.setLimitHidden(true);
        fivePriceView.setListener(new InputListener(this));
        initSubmitButton();
        // Reload comes last, so anything the controller pushes back finds the listeners and
        // adapter already in place.
        presenter.reload();
    }

    @Override
    public void onResume() {
        // On every resume, the stock already in the code field is selected again, order info is
        // recomputed from the current inputs, and then the form is reset.
        super.onResume();
        presenter.selectStock(codeEdit.getStock());
        refreshBuyInfo();
        presenter.resetForm();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause switches the controller to sell mode; resetQuote does the same.
        presenter.setSellMode();
    }

    /**
     * Latest account-query response, kept after showAccountInfo parses it.
     */
    MultiRecordResponse currentQuery;

    @Override
    public void showHoldings(List<ShareholderAccount> result) {
        runOnUiThreadSafely(new ListRefreshTask(this, result));
    }

    @Override
    public void showOrders(List<EntrustProp> result) {
        runOnUiThreadSafely(new PositionRefreshTask(this, result));
    }

    @Override
    public void showAccountInfo(MultiRecordResponse query) {
        currentQuery = query;
        // Parsing happens on the calling thread; only the resulting list refresh is posted to the
        // UI thread.
        List<TitleItem> items = ((TradeQueryController) queryService).parseRecords(currentQuery, query.getFunctionId());
        runOnUiThreadSafely(new RefreshListRunnable(this, items));
    }

    @Override
    public void showPositions(List<StockInfo> result) {
        runOnUiThreadSafely(new UpdateListRunnable(this, result));
    }

    @Override
    public void showStockInfo(StockInfo stockInfo) {
        // Unlike most show methods, this one touches views directly, so it must be called on the
        // UI thread. The stock is put into the code field first, even when it is null. A positive
        // code type proceeds, except that codes starting with "42" or "40" get a message and the
        // quote is cleared.
        codeEdit.setStock(stockInfo);
        if (stockInfo == null) {
            showMessage("无此证券代码");
        } else if (stockInfo.getCodeInfo().getCodeType() > 0) {
            if (stockInfo.getCode().startsWith("42") || stockInfo.getCode().startsWith("40")) {
                showMessage("请您在两网及退市菜单下进行交易");
                resetQuote();
            } else {
                presenter.selectStock(stockInfo);
                accountSpinner.selectAccount(stockInfo.getExchangeType());
                scrollView.scrollTo(0, 0);
                priceProtectEdit.getEditText().requestFocus();
            }
        } else {
            // A code type of zero or less picks its message by classification: a security type, a
            // commodity type, or otherwise unsupported.
            int status = stockInfo.getCodeInfo().getCodeType();
            showMessage(StringUtils.isSecurityType(status) ? "无此证券代码" : StringUtils.isCommodityType(status) ? "无此商品代码" : "无此代码，或该账号不支持此类股票交易");
        }
    }

    @Override
    public void showPriceRange(String base, String limit) {
        runOnUiThreadSafely(new ApplyDataRunnable(this, base, limit));
    }

    @Override
    public void showPriceWithColor(String price, String change, int color) {
        // For example, price "10.50" and change "+2.1%" give "10.50 (+2.1%)".
        String priceText = String.format("%s (%s)", price, change);
        runOnUiThreadSafely(new SetTextColorRunnable(this, priceText, color));
    }

    @Override
    public void showLabelValue(String label, String value) {
        runOnUiThreadSafely(new SetTwoTextsRunnable(this, label, value));
    }

    @Override
    public void showQuote(Holding holding, QuoteStatistics quoteStatistics) {
        // Nothing is posted when loading fails or throws, including a NullPointerException from a
        // null holding or null statistics.
        try {
            if (!quoteStatistics.load(holding.getProduct())) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        runOnUiThreadSafely(new UpdateOrderRunnable(this, holding, quoteStatistics));
    }

    @Override
    public void showVolume(String volume) {
        runOnUiThreadSafely(new SetStatusRunnable(this, volume));
    }

    @Override
    public void showOrderResult(boolean isSuccess, String message) {
        runOnUiThreadSafely(new ShowDialogTask(this, isSuccess, message));
    }

    public void submitOrder() {
        // The account stays empty when the lookup throws, and an empty account stops the order
        // with a tip.
        String shareholderAccount = "";
        try {
            shareholderAccount = accountSpinner.getSelectedAccount().getStockAccount();
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(shareholderAccount)) {
            StringUtils.showTip("股东账号不能为空！");
            return;
        }
        final String volumeStr = amountEdit.getText();
        String stockCode = codeEdit.getCode();
        String stockName = codeEdit.getName();
        final String price = priceProtectEdit.getText();
        // Requires a stock in the code field, because getStock() is dereferenced here.
        final String exchangeType = codeEdit.getStock().getExchangeType();
        String entrustProp = entrustPropSpinner.getSelectedProp().getPropCode();
        DialogInterface.OnClickListener cancelListener = new DismissListener(this);
        // The OK listener is built from the values read above, and the dialog text below shows
        // those same values.
        DialogInterface.OnClickListener okListener = new ConfirmOrderClickListener(this, exchangeType, shareholderAccount, stockCode, volumeStr, price, entrustProp);
        String entrustMsg = "股东账户：" + accountSpinner.getSelectedAccount().getDisplayName();
        entrustMsg += "\n证券代码：" + stockCode;
        entrustMsg += "\n证券名称：" + stockName;
        entrustMsg += "\n委托方式：" + entrustPropSpinner.getSelectedProp().getPropName();
        entrustMsg += "\n保护限价：" + price;
        entrustMsg += "\n委托数量：" + volumeStr;
        // The direction is always shown as buy.
        entrustMsg += "\n委托方向：买入";
        entrustMsg += "\n";
        entrustMsg += "\n确定要发出该委托吗?";
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle(R.string.tradeconfirm_dialog_title);
        dialog.setIcon(android.R.drawable.ic_menu_agenda);
        dialog.setMessage(entrustMsg);
        dialog.setPositiveButton(R.string.dialog_ok_btn_text, okListener);
        dialog.setNegativeButton(R.string.dialog_cancel_btn_text, cancelListener);
        dialog.show();
    }

    public void showMessage(String message) {
        runOnUiThreadSafely(new ShowToastTask(this, message));
    }

    /**
     * Clears the code, price and quantity inputs, puts no_data placeholders into the quote fields,
     * and empties the five-price panel. It is used when showStockInfo refuses a code. It touches
     * views directly, so it must run on the UI thread.
     */
    final void resetQuote() {
        presenter.setSellMode();
        codeEdit.clear();
        newPriceView.setText(R.string.no_data);
        newPriceView.setTextColor(getResources().getColor(R.color.g3_stock_parity));
        upPriceView.setText(R.string.no_data);
        downPriceView.setText(R.string.no_data);
        priceProtectEdit.setText("");
        amountEdit.setText("");
        enableView.setText(R.string.no_data);
        fivePriceView.clearAllViews();
    }

    protected void initPriceInput() {
        // Price accepts decimals, its buttons move by 0.01, and each change goes to
        // PriceTextListener.
        this.priceProtectEdit.setNumberType(NumberType.DECIMAL);
        this.priceProtectEdit.setHint("请输入最高买入价");
        this.priceProtectEdit.setStep(new BigDecimal("0.01"));
        this.priceProtectEdit.setChangeListener(new PriceTextListener(this));
    }

    protected void refreshBuyInfo() {
        presenter.placeOrder(codeEdit.getStock(), accountSpinner.getSelectedAccount(), priceProtectEdit.getText(), entrustPropSpinner.getSelectedProp());
    }

    /**
     * Reads the available quantity from enableView's text; text that is not a plain integer
     * returns "". Fractions add 0.5 and then truncate, which rounds half up, and any result under
     * 100 becomes 0. The result is not rounded to a multiple of 100. For example, 1000 at one
     * third gives 333.83, so 333. And 150 at half gives 75.5, so 75, which then becomes "0".
     */
    protected String calcPositionAmount(PositionRatio ratio) {
        long avaliableAmount;
        try {
            avaliableAmount = Long.parseLong(enableView.getText().toString());
        } catch (NumberFormatException e) {
            return "";
        }
        switch (ratio) {
            case POSITION_ALL:
                break;
            case POSITION_HALF:
                avaliableAmount = (long) ((float) avaliableAmount / 2.0F + 0.5f);
                break;
            case POSITION_ONE_THIRD:
                avaliableAmount = (long) ((float) avaliableAmount / 3.0F + 0.5f);
                break;
            case POSITION_ONE_FOURTH:
                avaliableAmount = (long) ((float) avaliableAmount / 4.0F + 0.5f);
                break;
            default:
                return "";
        }
        if (avaliableAmount < 100) {
            avaliableAmount = 0;
        }
        return String.valueOf(avaliableAmount);
    }

    protected void initSubmitButton() {
        // Kept in a field so that updateSubmitState can prefix the order amount with it.
        this.entrustLabel = "买入";
        this.submitButton.setText(entrustLabel);
        submitButton.setBackgroundResource(R.drawable.t_trade_submit_buy_selector_bg);
        submitButton.setOnClickListener(new RefreshClickListener(this));
    }

    /**
     * The button stays disabled unless there is a code, a price above zero and an integer quantity
     * above zero. When enabled, it shows the label plus price times quantity. For example, 2.50 ×
     * 400 gives 1000.0, which formatAmountOrDash then formats.
     */
    protected void updateSubmitState() {
        if (TextUtils.isEmpty(codeEdit.getCode())) {
            submitButton.setEnabled(false);
            return;
        }
        if (TextUtils.isEmpty(priceProtectEdit.getText())) {
            submitButton.setEnabled(false);
            return;
        }
        double price;
        try {
            price = Double.parseDouble(priceProtectEdit.getText());
            if (price <= 0) {
                submitButton.setEnabled(false);
                return;
            }
        } catch (NumberFormatException e) {
            submitButton.setEnabled(false);
            return;
        }
        if (TextUtils.isEmpty(amountEdit.getText())) {
            submitButton.setEnabled(false);
            return;
        }
        long volume;
        try {
            volume = Long.parseLong(amountEdit.getText());
            if (volume <= 0) {
                submitButton.setEnabled(false);
                return;
            }
        } catch (NumberFormatException e) {
            submitButton.setEnabled(false);
            return;
        }
        submitButton.setEnabled(true);
        String amount = NumberFormatUtil.formatAmountOrDash(price * volume);
        // Codes starting with "42" show the amount without the ￥ sign; all others include it.
        if (codeEdit.getCode().startsWith("42")) {
            submitButton.setText(String.format("%s%s", entrustLabel, amount));
        } else {
            submitButton.setText(String.format("%s￥%s", entrustLabel, amount));
        }
    }

    /**
     * Tasks are posted only while the fragment is added. If the caller is already on the UI
     * thread, runOnUiThread runs the task at once, so a NullPointerException thrown by the task
     * itself is also caught and printed here.
     */
    private void runOnUiThreadSafely(Runnable runnable) {
        if (isAdded()) {
            try {
                getActivity().runOnUiThread(runnable);
            } catch (NullPointerException ee) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ee);
            }
        }
    }

    // 只有能解析成数字的价格才会填入保护限价
    void applyProtectPrice(String price) {
        // A null price throws NullPointerException from parseDouble, which is also caught, so the
        // field is left unchanged.
        try {
            Double.parseDouble(price);
        } catch (Exception e) {
            return;
        }
        priceProtectEdit.setText(price);
    }

}
