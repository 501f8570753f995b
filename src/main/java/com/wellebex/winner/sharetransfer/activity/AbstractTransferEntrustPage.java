/*
 * Limit-order entry page base: onCreatePage inflates the layout, wires the entry form, the
 * five-level order book and the holdings list, and reads a preset price plus a stock or code from
 * the page arguments. Gaining focus queries holdings and registers for pushes, and hiding
 * unregisters. Replies and pushes reach handleResponse through networkCallback, which routes by
 * function id: 36862 quote batches fill prices and the order book, stockHoldFuncId fills the
 * holdings list, and anything else goes to handleOtherResponse. Subclasses must set
 * entrustDirection before submitEntrust or a quote reply runs, since both call equals on it.
 */
package com.wellebex.winner.sharetransfer.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.wellebex.protocol.Identifier;
import com.wellebex.a.c.a.a.indicator.BaseMarketData;
import com.wellebex.sdk.protocol.packet.quote.indicator.QuoteBatch;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.a.c.a.a.indicator.PrevCloseReport;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.protocol.message.dispatch.MessageFactory;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.index.block.IndexItem;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.sdk.net.client.protocol.message.trade.EntrustOrderRequest;
import com.wellebex.trade.request5.EligibilityQueryRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.items.FivePriceInfoView;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.json.JsonException;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.push.Subscriber;
import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.sharetransfer.widget.EntrustViewListener;
import com.wellebex.winner.sharetransfer.widget.TransferTradeNormalEntrustView;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.query.TradeQueryController;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.listview.ListItemClickListener;
import com.wellebex.winner.trade.views.listview.NormalTitleListView;
import com.wellebex.winner.trade.views.listview.TitleItem;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.views.tab.PageEventListener;
import com.wellebex.winner.views.tab.TabPage;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 限价委托基类
 */
public abstract class AbstractTransferEntrustPage extends TabPage implements Subscriber {
	/**
	 * Null until set from the arguments or through setStock; while null, queryPrice,
	 * handleStockInfo and deliver all return without doing anything.
	 */
	protected Holding			stock;						// 记录当前委托的股票
	protected Context			context;

	protected MultiRecordResponse queryResult;				// 查询结果数据
	protected TradeQueryDataSource query;					// 查询结果列表数据模型
	protected TitleListAdapter	listAdapter;				// 列表适配器
	protected NormalTitleListView titleListView;			// 标题列表视图

	protected FivePriceInfoView fivePriceView;				// 五档买卖盘
	protected TransferTradeNormalEntrustView	entrustView;				// 基本委托界面
	/**
	 * Sent as the entrust property in both the order request and the base eligibility query;
	 * subclasses assign it.
	 */
	protected String			entrustProp;				// 委托属性
	/**
	 * "1" is shown as buy and "2" as sell in submitEntrust; other values leave the confirmation
	 * label empty.
	 */
	protected String			entrustDirection;			// 委托方向（买卖）
	/**
	 * Pending preset price: setStock writes it into the form once and then nulls it.
	 */
	protected String			price;						// 初始价格
	protected boolean			priceCheckEnabled = true;

	protected int				stockFuncId = 302;
	/**
	 * Replies with this function id are routed to handleStockHold.
	 */
	protected int				stockHoldFuncId = 403;

	private int					maxCount = 6;
	/**
	 * referPrice, matchAmount and unmatchAmount are reset to "--" on every quote-statistics reply
	 * and sent to the form as JSON.
	 */
	private String				referPrice;			// 比价
	private String				matchAmount;		// 当前成交或最近成交数量
	private String				unmatchAmount;		// 当前剩余或剩余未成交数量
	
	public AbstractTransferEntrustPage(Context context) {
		super(context, (PageEventListener) null);
		this.context = context;
	}
	
	public AbstractTransferEntrustPage(Context context, AttributeSet attrset) {
		super(context, attrset);
		this.context = context;
	}

	@Override
	protected void onCreatePage() {
		// Parses holdings records; handleStockHold casts it to TradeQueryController.
		query = TradeFactory.createQueryPage("");
		// Inflation must come first, because every findViewById below depends on it.
		inflate(getContext(), R.layout.transfer_limit_buy_sell_page, this);

		// 基本委托界面
		entrustView = (TransferTradeNormalEntrustView) findViewById(R.id.tradenormalentrustview);
		entrustView.setBackgroundColor(getResources().getColor(R.color._ffffff));
		entrustView.setCallback(entrustCallback);

		// 五档买卖盘
		fivePriceView = (FivePriceInfoView) findViewById(R.id.fiveprice_view);
		fivePriceView.setLimitHidden(true);
		if (null != fivePriceView) {
			// Prices picked in the order book are handled by PriceInputListener.
			fivePriceView.setListener(new PriceInputListener(this));
		}
		entrustView.getTradeOkButton().setOnClickListener(new PageRefreshClickListener(this));
		Bundle args = getArguments();
		// getDouble yields 0.0 when the key is missing, so the 1E-5 threshold turns an absent
		// price into null; 3.5 becomes "3.5".
		float defaultPrice = (float) args.getDouble("stock_price_key");
		price = defaultPrice>1E-5?String.valueOf(defaultPrice):null;
		// The argument keys are removed after reading, so each preset is consumed once.
		args.remove("stock_price_key");
		// stock_key takes precedence; stock_code is read only when no holding was passed.
		if (args.containsKey("stock_key")) {
			stock = (Holding) args.get("stock_key");
			args.remove("stock_key");
			if (stock != null) {
				entrustView.setTargetCode("" + stock.getProductType());
				entrustView.setCode(stock.getProductName());
				entrustView.markAwaitingQuery();
			}
		}
		else if (args.containsKey("stock_code")) {
			String stockCode = args.getString("stock_code");
			args.remove("stock_code");
			entrustView.setCode(stockCode);
			entrustView.markAwaitingQuery();
		}

		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		// The soft keyboard uses the scroll view as its container only when the layout has one.
		if (null != sv)
			softKeyBoard.setContainer(sv);
		
		entrustView.setKeyboard(softKeyBoard);

		// 列表控件
		titleListView = (NormalTitleListView) findViewById(R.id.trade_titlelist);
		listAdapter = new TitleListAdapter(getContext());
		if (null != titleListView) {
			// Row clicks go through listListener, which is created at field initialisation and
			// bound to this page.
			titleListView.setFilter(listListener);
		}
	}

	/**
	 * Checks run in order: code, then price, then count. The first failure shows one message and
	 * returns false. Price and count are both compared numerically, so "0.00" and "0.0" are
	 * also rejected.
	 */
	private static boolean validateEntrust(String code, String price, String count) {
		int resId = 0;
		if (TextUtils.isEmpty(code)) {
			resId = R.string.codeisnull;
		} else if (TextUtils.isEmpty(price)) {
			resId = R.string.priceisnull;
		} else if (price.equals("0")) {
			StringUtils.showMessage("委托价格不能为0");
			return false;
		} else {
			try {
				if (Double.parseDouble(price) == 0) {
					StringUtils.showMessage("委托价格不能为0");
					return false;
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
				StringUtils.showMessage(R.string.priceiserror);
				return false;
			}
			if (StringUtils.isInvalidNumber(price)) {
				resId = R.string.priceiserror;
			} else if (TextUtils.isEmpty(count)) {
				resId = R.string.amountisnull;
			} else {
				try {
					Double dCount = Double.valueOf(Double.parseDouble(count));
					if (dCount.doubleValue() == 0) {
						StringUtils.showMessage("委托数量不能为0");
						return false;
					}
				} catch (NumberFormatException e) {
					e.printStackTrace();
					StringUtils.showMessage(R.string.amountiserror);
					return false;
				}
				if (StringUtils.isInvalidNumber(count)) {
					resId = R.string.amountiserror;
				}
			}
		}
		
		// resId stays 0 only when every check passed; cases that show their own text have already
		// returned false.
		if (resId == 0)
			return true;
		
		StringUtils.showMessage(resId);
		return false;
	}

	protected final void submitEntrust() {
		String code = entrustView.getCode();
		String amount = entrustView.getAmount();
		String price = entrustView.getPrice();

		// validateEntrust shows its own message on failure, so this method only needs the boolean.
		boolean isEntrust = validateEntrust(code, price, amount);
		String directionalLabel = "";
		if(entrustDirection.equals("1")){
			directionalLabel = "买入";
		}
		else if(entrustDirection.equals("2")){
			directionalLabel = "卖出";
		}

		if (isEntrust) {
			// The request is built only after validation, with market flag "1", and carries the
			// exchange type and account currently selected in the form.
			EntrustOrderRequest entrustRequest = new EntrustOrderRequest();
			entrustRequest.setMarketFlag("1");
			entrustRequest.setExchangeType(entrustView.getMarketCode());
			entrustRequest.setStockCode(code);
			entrustRequest.setEntrustAmount(amount);
			entrustRequest.setEntrustPrice(price);
			entrustRequest.setEntrustProp(entrustProp);
			entrustRequest.setEntrustBs(entrustDirection);
			entrustRequest.setStockAccount(entrustView.getSelectedAccount());

			DismissDialogListener cancelListener = new DismissDialogListener(this);
			// Nothing is sent here; the request travels with OnceConfirmListener, which the
			// dialog's OK button triggers.
			OnceConfirmListener okListener = new OnceConfirmListener(this, entrustRequest);
			String confirmInfo = "";
			confirmInfo += "股东代码："+entrustView.getSelectedAccountText();
			confirmInfo += "\n证券代码："+code;
			confirmInfo += "\n证券名称："+entrustView.getCodeName();
			confirmInfo += "\n委托价格："+price;
			confirmInfo += "\n委托数量："+amount;
			confirmInfo += "\n委托方向："+directionalLabel;
			confirmInfo += "\n";
			confirmInfo += "\n确定要发出该委托吗?";

			new AlertDialog.Builder(context).setTitle(R.string.tradeconfirm_dialog_title)
					.setNegativeButton(R.string.dialog_cancel_btn_text, cancelListener)
					.setPositiveButton(R.string.dialog_ok_btn_text, okListener)
					.setIcon(android.R.drawable.ic_menu_agenda)
					.setMessage(confirmInfo).show();
		}
	}
	
	@Override
	protected final void requestPageFocus() {
		super.requestPageFocus();
		// Each time the page gains focus, holdings are re-queried and the page registers for
		// pushes; onPageHidden removes it again.
		queryAccount();
		PushManager.add(this);
	}

	protected final void clearStock() {
		this.stock = null;
		if (null != fivePriceView) {
			fivePriceView.clearAllViews();
		}
	}

	protected final void onPriceChanged(String price) {
		// With a visible, enabled price field, an empty price clears the available amount, and a
		// price that fails to parse or is below 0.00001 sends nothing; "0.000" parses to 0 and
		// stops. With the field hidden or disabled, "1" is passed as the query price.
		if(entrustView.isPriceVisible() && entrustView.isPriceEnabled()){
			if (StringUtils.isEmpty(price)) {
				// 价格为空时清空可用数量
				entrustView.setAvailableAmount("");
				return ;
			}
	
			if (priceCheckEnabled || entrustView.isPriceVisible()) {
				float p = 0;
				try {
					p = Float.parseFloat(price);
				} catch (Exception e) {
					return ;
				}
	
				if (0.00001 > p) {
					return;
				}
	
				queryPrice(price);
			}
		}
		else{
			queryPrice("1");
		}
	}
	
	/**
	 * Needs both a stock and a selected account; the eligibility check always uses direction "1",
	 * and its reply arrives on networkCallback.
	 */
	protected void queryPrice(String price) {
		if (null == stock) {
			return;
		}

		String account = entrustView.getSelectedAccount();

		if (null != account && account.length() > 0) {
			EligibilityQueryRequest request = new EligibilityQueryRequest();
			request.setStockAccount(account);
			request.setExchangeType(entrustView.getMarketCode());
			request.setStockCode(stock.getProductName());
			request.setEntrustPrice(price);
			request.setEntrustProp(entrustProp);
			request.setEntrustBs("1");
			TradeRequests.sendEligibilityCheck(request, networkCallback);
		} else
			StringUtils.showMessage("股东代码不存在!");
	}

	protected final void setStock(Holding stock) {
		this.stock = stock;
		// The pending preset price is applied on every call, even when the stock is null.
		if (!StringUtils.isEmpty(price)) {
			entrustView.setFormattedPrice(price);
			price = null;
		}

		if (null == stock) {
			return;
		}
		
		if (this.stock == null)
			return;
		
		// Builds one batch of quote, previous-close and statistics requests keyed on the stock's
		// product and sends it on the main channel.
		StockQuote quote = new StockQuote();
		quote.addKey(this.stock.getProduct());
		quote.appendByte((byte) 72);
		quote.appendByte((byte) 47);
		quote.appendByte((byte) 48);
		quote.appendByte((byte) 49);
		quote.appendByte((byte) 2);
		quote.appendByte((byte) -18);
		quote.appendByte((byte) 5);
		quote.appendByte((byte) 4);
		QuoteStatistics quoteStat = new QuoteStatistics();
		quoteStat.addInfo(this.stock.getProduct());

		PrevCloseReport preClose = new PrevCloseReport();
		preClose.update(this.stock.getProduct());

		QuoteBatch list = new QuoteBatch();
		list.add(quote);
		list.add(preClose);
		list.add(quoteStat);
		// Refreshes the push subscription, so getCodes now reports the new stock.
		PushManager.update(this);
		ConnectionManager.sendOnMainChannel(list,  networkCallback);
	}

	protected final void queryAccount() {
        // Holdings are queried only when account info exists, and the category-three flag is
        // passed through.
        final AccountInfo account = WinnerApplication2.getInstance().getConnectionManager().getAccountInfo();
        if(account != null){
        	TradeRequests.queryHoldings(networkCallback, null, account.isCategoryThree());
        }
	}

	protected final boolean handleResponse(ResponseMessage responseMessage) {
		Logger.log("请求fid:"+responseMessage.getFunctionId(),"mStockHoldFuncId:"+stockHoldFuncId);
		// Both handled ids return false; every other reply returns whatever the subclass hook
		// decides.
		if (responseMessage.getFunctionId() == 36862) {
			handleStockInfo(responseMessage);
			return false;
		} else if (responseMessage.getFunctionId() == stockHoldFuncId) {
			handleStockHold(responseMessage);
    		return false;
        } else {
			return handleOtherResponse(responseMessage);
		}
	}

    private void handleStockHold(ResponseMessage responseMessage) {
		MultiRecordResponse mr = new MultiRecordResponse(responseMessage.getPayload());

		int nrows = mr.getRowCount();
		for (int i = nrows-1; i >= 0; --i) {
			mr.setRowIndex(i);
			// 处理交易类别不是9或A的记录
			if (!mr.getString("exchange_type").equals("9") && !mr.getString("exchange_type").equals("A")) {
				mr.isNullAt(i);
				mr.rewind();
			}
		}
		// Kept so that onStockItemClick can read the fields of the clicked row.
		queryResult = mr;
		List<TitleItem> items = ((TradeQueryController)query).parseRecords(queryResult, responseMessage.getFunctionId());
		listAdapter.setItems(items);
		listAdapter.setColumns(query.getHeaderInfo());
		titleListView.bindTitles(listAdapter);
		titleListView.setAdapter(listAdapter);
		// The list is shown only when parsing produced rows; otherwise the list view is set to
		// wrap its content.
		if(items!=null&&items.size()>0){
			StringUtils.showView(titleListView.getListView());
		}else{
			titleListView.getListView().setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
	}

	private void handleStockInfo(ResponseMessage responseMessage) {
		if (null == stock)
			return;
		
		PushManager.update(this);
		
		if (responseMessage.getFunctionId() == 36862) {
			QuoteBatch resp = new QuoteBatch(responseMessage.getPayload());
			int count = resp.size();
			if (count <= 0) {
				return;
			}

			QuoteStatistics qs = null;
			PrevCloseReport pcp = null;
			for (int i = 0; i < count; ++i) {
				BaseMarketData obj;
				// Each batch entry becomes a typed object. Quote entries that lack items or do not
				// match the current product are skipped.
				obj = MessageFactory.create(resp.get(i));
				if (obj instanceof StockQuote) {
					StockQuote nquote = (StockQuote) obj;
					if (null == nquote || null == nquote.getItems() || !nquote.selectKey(stock.getProduct())) {
						continue;
					}
					// Lot size comes from the quote's unit size. For fund types it is overridden
					// to 100 for codes starting "40" or "42" and to 1000 otherwise, so "401234"
					// gives 100.
					int level = nquote.getUnitSize();
					if (StringUtils.isFundType(this.stock.getProductType())) {
						if (stock.getProduct().getCode().startsWith("40") || stock.getProduct().getCode().startsWith("42")) {
							level = 100;
						}
						else
							level = 1000;
					}
					// A zero lot size leaves the quick-quantity buttons unchanged, and so do
					// directions other than "1" and "2".
					if (0 != level) {
						if(entrustDirection.equals("2")){ //卖出时
							entrustView.setQuickQuantity(level, entrustDirection);
						}
						else if(entrustDirection.equals("1")){//买入时
							entrustView.setQuickQuantity(level, entrustDirection);
						}
					}
					stock.setCurrentPrice(nquote.getDisplayPrice());
					stock.setMarket(nquote.getName5());
					SecurityInfoTable.getInstance();
					IndexItem item = SecurityInfoTable.getInfo(stock.getProduct().getTypeBits());
					// The price divisor is the security table's level for this type, falling back
					// to 1000 when there is no entry or the level is 0.
					short level0 = 0;
					if (null != item) {
						level0 = item.level;
					}

					if (level0 == 0) {
						level0 = 1000;
					}

					DecimalFormat formatter = SecurityInfoTable.formatFor(stock.getProduct());
					float currentPrice = nquote.getLastPrice()/level0;
					float fHigh = nquote.getChangeRate()/level0;
					// Zero or invalid values become null before they reach setPriceRange.
					String dPrice = (StringUtils.isZeroOrInvalid(currentPrice))?null:formatter.format(currentPrice);
					String dRaiseRate = (StringUtils.isZeroOrInvalid(fHigh))?null:formatter.format(fHigh);
					
					// 设置价格
	                entrustView.setPriceRange(dPrice,dRaiseRate);
	                if (null != fivePriceView) {
	                	fivePriceView.updateFutureQuote(stock, nquote);
	                }
				} else if (obj instanceof QuoteStatistics) {
					qs = (QuoteStatistics)obj;
					if (null != stock) {
						qs.load(stock.getProduct());
					}
				} else if (obj instanceof PrevCloseReport) {
					pcp = (PrevCloseReport) obj;
				}
			}

			if (null != pcp) {
				pcp.select(stock.getProduct());
			}
			// Everything below needs quote statistics; without them the reply ends here.
			if (null == qs) {
				return;
			}
			stock.setBuyPrice(qs.getPreClose());
			referPrice = "--";
			matchAmount = "--";
			unmatchAmount = "--";
			// The reference and match figures are shown only when the last price is positive and
			// its formatted text equals the current ratio's. Unmatched amount prefers the
			// second-level amount, then the buy amount.
			if(qs.getLastPrice() > 0 && qs.formatLastPrice().equals(qs.formatCurrentRatio()) ){
				referPrice = qs.formatCurrentRatio();
				matchAmount = qs.formatAvgAmount();
				if (qs.getSecondLevelAmount() > 0) {
					unmatchAmount = qs.formatSecondLevelAmount();
				}else if(qs.getBuyValue() > 0){
					unmatchAmount = qs.formatBuyAmount();
				}
			}

			Holding h = stock;
			JSONObject jsonData = new JSONObject();
			try {
				jsonData.put("type", "key_newprice_prevcloseprice");
				jsonData.put("key_newprice", h.getBuyPrice());
				jsonData.put("prevcloseprice", h.getEffectivePrice());
				jsonData.put("refer_price", referPrice);
				jsonData.put("match_amount", matchAmount);
				jsonData.put("unmatch_amount", unmatchAmount);

				jsonData.put("layer_name", stock.getMarket());

				// The form reads this JSON by its type key. A JsonException is ignored, so the
				// price and order-book steps still run.
				entrustView.onPushData(jsonData);
			} catch (JsonException e) {

			}

			Identifier product = this.stock.getProduct();
			String dPrice = StringUtils.formatPrice(product, qs.getLastPrice());
			String dBuy = StringUtils.formatPrice(product, qs.getCurrentRatio());
			String dSell = StringUtils.formatPrice(product, qs.getPreClose());
			String dRange = StringUtils.formatPrice(product, qs.getHighLimit());
			String dPrevClose = StringUtils.formatPrice(product, stock.getEffectivePrice());
			
			// Fills the price only while the form's price is empty. Candidates are dBuy (current
			// ratio, replaced by last price when selling), dSell (preClose), dRange (high limit)
			// and the previous close, and the first one above 0.00001 wins. For example, a sell
			// with last price 0 falls through to preClose. If any candidate fails to parse,
			// nothing is filled.
			if (StringUtils.isEmpty(entrustView.getPrice())) {
				try {
					float fBuy = Float.parseFloat(dBuy);
					if(entrustDirection.equals("2")){
						dBuy = dPrice;
						fBuy = Float.parseFloat(dBuy);
					}
					float fSell = Float.parseFloat(dSell);
					float fRange = Float.parseFloat(dRange);
					float fPrevClose = Float.parseFloat(dPrevClose);
					
					if (!StringUtils.isEmpty(dBuy) && 0.00001 < fBuy) {
						entrustView.setPriceText(dBuy);
					} else if (!StringUtils.isEmpty(dSell) && 0.00001 < fSell) {
						entrustView.setPriceText(dSell);
					} else if (!StringUtils.isEmpty(dRange) && 0.00001 < fRange) {
						entrustView.setPriceText(dRange);
					} else if (!StringUtils.isEmpty(dPrevClose) && 0.00001 < fPrevClose) {
						entrustView.setPriceText(dPrevClose);
					} 
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			if (null != qs) {
				// The order book is updated from the statistics unless the stock is a Hong Kong
				// type and the multi-level preference is on.
				boolean supportHKLevel = WinnerApplication2.getInstance().getPreferences().getBoolean("is_support_hk_multi_level");
				boolean isHKStock = StringUtils.isHongKongType(stock.getProduct().getTypeBits());
				if (!isHKStock || !supportHKLevel) {
					if (null != fivePriceView) {
						fivePriceView.updateQuote(stock, qs);
					}
				}
			}
		}
	}

    @Override
    public final void deliver(MainPushReport report) {
		// Pushes with no items, or arriving while no stock is set, are dropped. The others are
		// handed to networkCallback, so they are handled on that handler's thread.
		if (null == report || null == report.getItems() || null == stock) {
			return;
		}
		
		networkCallback.post(new ResultDispatchRunnable(this, report));
    }

    @Override
    public final List<Identifier> getCodes() {
		ArrayList<Identifier> list = new ArrayList<Identifier>();
		if(null == stock || null == stock.getProduct()){
			return list;
		}
		Identifier stockIf = stock.getProduct();
		list.add(stockIf);
		return list;
    }

	public ListItemClickListener listListener = new EntrustListListener(this);

	/**
	 * Receives the clicked row position in the holdings list.
	 */
	protected abstract void onStockItemClick(int position);

	@Override
	protected final void onPageHidden() {
		super.onPageHidden();
		PushManager.remove(this);
	}

	private View.OnClickListener	clickListener	= new QuantityClickListener(this);

    /** 委托界面交互事件 */
	private EntrustViewListener	entrustCallback	= new PageCallbackAdapter(this);

	/**
	 * Handler that every request in this page uses as its reply callback and that deliver posts
	 * pushes to.
	 */
	protected android.os.Handler	networkCallback	= new PageResponseHandler(this);

	/**
	 * Default hook for unrouted replies returns false; subclasses override it for their own
	 * function ids.
	 */
	protected boolean handleOtherResponse(ResponseMessage responseMessage) {
		return false;
	}
}
