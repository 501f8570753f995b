/*
 * Shows the details of one new-share issue and, when subscription is allowed, prepares a
 * subscription. onWellebexCreate takes its data from a JSON extra when that is present and
 * non-empty, otherwise from a serialized item. It fills the labels, sets the amount step and hint,
 * and stores one item in itemList. For subscribable issues that have a shareholder account, it
 * also sends a pre-order check whose reply reaches handler. The purchase button's clicks go to
 * StockDetailClickListener, which is given this activity.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.wellebex.trade.request2.OrderRequest;
import com.wellebex.trade.request5.EligibilityQueryRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.json.JSONObject;
import com.wellebex.winner.json.JsonException;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.TradeHelper;
import com.wellebex.winner.trade.bus.ipo.model.IpoPurchaseItem;
import com.wellebex.winner.trade.bus.ipo.views.PurchaseAmountNumber;
import com.wellebex.winner.trades.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 这是一个详情的Activity
 * 
 */
public class IPOStockDetailActivity extends TradeAbstractActivity {

	/** 申购价 */
	private TextView issuePriceText;
	/** 申购数量 */
	PurchaseAmountNumber purchaseAmount;
	/** 每股净资产 */
	private TextView napsText;
	/** 公司价值 */
	private TextView worthText;
	/** 市盈率 */
	private TextView peText;
	/** 申购上限 */
	private TextView allotMaxText;
	/** 发行量 */
	private TextView issueVolText;
	/** 招股说明书日期 */
	private TextView prospectusDateText;
	/** 所属行业 */
	private TextView industryText;
	/** 简介 */
	private TextView briefText;
	/** 股票代码 */
	private TextView stockCodeText;
	/** 股票名称 */
	private TextView prodNameText;
	/** 申购按钮 */
	private TextView purchaseButton;
	/** 是否可申购 */
	private String purchaseFlag = "false";
	/**
	 * Gets at most one entry: the item built in the JSON branch or the passed item. Nothing is
	 * added when neither source exists or when JSON parsing throws first.
	 */
	List<IpoPurchaseItem> itemList = new ArrayList<IpoPurchaseItem>();
	private IpoPurchaseItem dataItem = null;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {

		setContentView(R.layout.ipo_stock_detail_activity);

		issuePriceText = (TextView) findViewById(R.id.issue_price);
		purchaseAmount = (PurchaseAmountNumber) findViewById(R.id.purchase_amoount);
		napsText = (TextView) findViewById(R.id.naps);
		worthText = (TextView) findViewById(R.id.worth_value);
		peText = (TextView) findViewById(R.id.diluted_pe_ratio);
		allotMaxText = (TextView) findViewById(R.id.allot_max);
		issueVolText = (TextView) findViewById(R.id.issue_vol);
		prospectusDateText = (TextView) findViewById(R.id.prospectus_date);
		industryText = (TextView) findViewById(R.id.indurstry);
		briefText = (TextView) findViewById(R.id.brief_introduction);
		stockCodeText = (TextView) findViewById(R.id.stock_code);
		prodNameText = (TextView) findViewById(R.id.prod_name);
		purchaseButton = (TextView) findViewById(R.id.purchase_btn);
		JSONObject ipoobj = getIntent().getParcelableExtra("detail");
		dataItem = (IpoPurchaseItem) getIntent()
				.getSerializableExtra("datas");
		// The JSON source wins over the serialized item; an empty object falls through to the item
		// branch.
		if (ipoobj != null && ipoobj.length() > 0) {

			// Only the exact string "true" enables subscription; null or anything else hides the
			// button here, and in the second check below hides the amount field too.
			purchaseFlag = getIntent().getStringExtra("is_purcahse");
			if (purchaseFlag != null && purchaseFlag.equals("true"))
				;
			else
				purchaseButton.setVisibility(View.GONE);

			IpoPurchaseItem item = new IpoPurchaseItem();

			purchaseFlag = getIntent().getStringExtra("is_purcahse");
			if (purchaseFlag != null && purchaseFlag.equals("true")) {

			} else {
				purchaseButton.setVisibility(View.GONE);
				purchaseAmount.setVisibility(View.GONE);
			}
			try {
				prodNameText.setText(ipoobj.getString("prod_name") + "("
						+ ipoobj.getString("prod_code") + ")");
				item.setCode(ipoobj.getString("prod_code"));
				item.setName(ipoobj.getString("prod_name"));
				// The item keeps the exchange type derived from secu_market via setLimit, and
				// later the cap allot_max via setMode.
				item.setLimit(StringUtils.toExchangeType(ipoobj.getString("secu_market")));
				stockCodeText.setText("股票代码:  " + ipoobj.getString("stock_code"));
				String issuePrice = ipoobj.getString("issue_price");
				// A null or empty price shows "--"; otherwise it is reformatted with two decimals,
				// e.g. "5.6" becomes "5.60".
				if (issuePrice == null || issuePrice.equals("")) {
					issuePrice = "--";
					item.setPrice("--");
				} else {
					issuePrice = decimalFormat.format(Double
							.valueOf(issuePrice));
					item.setPrice(issuePrice);
				}
				issuePriceText.setText(issuePrice);
				String naps = ipoobj.getString("naps");
				// For net assets per share, worth, P/E and issue volume, a failed format leaves
				// the raw string on screen instead of aborting the page.
				try {
					naps = decimalFormat.format(Double.valueOf(naps));
				} catch (Exception e) {
				}
				napsText.setText(naps);

				String worth = ipoobj.getString("worth_value");
				try {
					worth = StringUtils.formatNumber(worth, 2);
				} catch (Exception e) {
				}
				worthText.setText(worth);
				String pe = ipoobj.getString("diluted_pe_ratio");
				try {
					pe = decimalFormat.format(Double.valueOf(pe));
				} catch (Exception e) {
				}
				peText.setText(pe);

				String allot = ipoobj.getString("allot_max");
				item.setMode(allot);
				allotMaxText.setText(allot);

				String issueVol = ipoobj.getString("issue_vol");
				try {
					// App type "xsdzq" shows the issue volume without decimals, all others with
					// two.
					if ("xsdzq".equals(WinnerApplication.getInstance()
							.getAppType())){
						issueVol = StringUtils.formatNumber(issueVol, 0);
					}
					else{
						issueVol = StringUtils.formatNumber(issueVol, 2);
					}
				} catch (Exception e) {
				}
				issueVolText.setText(issueVol);

				// Exchange type "1" steps the amount by 1000 and "2" by 500; any other type leaves
				// the view's default step.
				if (StringUtils.toExchangeType(ipoobj.getString("secu_market"))
						.equals("1")) {
					purchaseAmount.setStep(1000);
				} else if (StringUtils.toExchangeType(
						ipoobj.getString("secu_market")).equals("2")) {
					purchaseAmount.setStep(500);
				}
				purchaseAmount.setHintText("最大" + allot);

				// An empty date shows "--"; otherwise the time part is cut by converting from the
				// date-time format to the date-only format.
				prospectusDateText
						.setText(ipoobj.getString("prospectus_date").equals("") ? "--"
								: StringUtils.convertDateFormat(ipoobj
										.getString("prospectus_date"),
										"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
				industryText.setText(ipoobj.getString("indurstry"));
				briefText.setText(ipoobj.getString("brief_introduction"));
				itemList.add(item);
				if (purchaseFlag != null && purchaseFlag.equals("true")) {
					// A subscribable issue is checked only if the first shareholder account for
					// its exchange exists. The type-one path sends an eligibility query and the
					// type-three path a trade order request, both with entrust prop "0" and buy
					// side "1" at the issue price; other trade types send nothing.
					if (!StringUtils.isEmpty(getShareholderAccount(StringUtils.toExchangeType(ipoobj.getString("secu_market"))))) {
						String tempPrice = ipoobj.getString("issue_price");
						String exchange = StringUtils.toExchangeType(ipoobj.getString("secu_market"));
						String stockCode = ipoobj.getString("prod_code");
						if(TradeHelper.isTypeOneTrade()){
							EligibilityQueryRequest request = new EligibilityQueryRequest();
							request.setStockAccount(getShareholderAccount(exchange));
							request.setExchangeType(exchange);
							request.setStockCode(stockCode);
							request.setEntrustPrice(tempPrice);
							request.setEntrustProp("0");
							request.setEntrustBs("1");
							TradeRequests.sendQueryRequest(request, handler);
						}else if(TradeHelper.isTypeThreeTrade()){
							OrderRequest mOrderRequest = new OrderRequest();
							mOrderRequest.setStockAccount(getShareholderAccount(exchange));
							mOrderRequest.setExchangeType(exchange);
							mOrderRequest.setStockCode(stockCode);
							mOrderRequest.setEntrustPrice(tempPrice);
							mOrderRequest.setEntrustProp("0");
							mOrderRequest.setEntrustBs("1");
							TradeRequests.sendTradeRequest(mOrderRequest,handler);
						}
					}else{
						StringUtils.showMessage("股东账号不存在");
					}

				}
			} catch (JsonException e) {
				// Any missing JSON key ends filling at that point, so later labels stay unset and
				// the item is not added.
				ThrowableExtension.printStackTrace(e);
			}
		} else if (dataItem != null) {
			prodNameText.setText(dataItem.getName());
			stockCodeText.setText("股票代码:  " + dataItem.getCode());
			issuePriceText.setText(dataItem.getPrice());
			// With the serialized item, the step is chosen from its name and the hint cap from its
			// market value; an empty market skips both.
			if (!dataItem.getMarket().equals("")) {
				if (dataItem.getName().equals("1"))
					purchaseAmount.setStep(1000);
				else if (dataItem.getName().equals("2"))
					purchaseAmount.setStep(500);

				purchaseAmount.setHintText("最大" + dataItem.getMarket());
			}
			itemList.add(dataItem);
		}

		// 设置申购按钮监听器
		purchaseButton.setOnClickListener(new StockDetailClickListener(this));
	}

	/**
	 * 设置标题
	 */
	@Override
	public CharSequence getCustomeTitle() {
		return "申购详情";
	}

	@Override
	public final void onShowSoftKeyboard() {
		super.onShowSoftKeyboard();
		// Hides the purchase button whenever the soft keyboard appears; nothing in this class
		// shows it again.
		if (purchaseButton != null) {
			purchaseButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Pattern "#0.00" keeps at least one integer digit and two decimals, e.g. 0.5 becomes "0.50".
	 * Field initializers run before onWellebexCreate, so it is ready there.
	 */
	private DecimalFormat decimalFormat = new DecimalFormat("#0.00");

	/**
	 * Returns the first account listed for the exchange type, or null when none exist.
	 */
	private static String getShareholderAccount(String exchangeType) {
		ArrayList<String> accounts = TradeHelper.getValuesForKey(exchangeType);
		if (accounts.size() == 0)
			return null;

		return accounts.get(0);
	}
	/**
	 * Built at construction, so it exists before onWellebexCreate sends the requests that reply to
	 * it.
	 */
	protected Handler handler = new StockDetailHandler(this);
}
