/*
 * A base screen for this trade module: it wires a stock-code field with suggestions, a holdings
 * list, OK and reset buttons and a soft keyboard, and it keeps the server-reply logic in static
 * helpers that take the activity as an argument. onStockInfoReceived turns a code-query reply into
 * a selected stock, a dropdown of matches or a not-found message, depending on queryPending.
 * handleResponse dispatches other replies by function id, updating priceUnit, availableAmount and
 * the shown maximum volume, or forwarding to hooks such as onTradeResponse that are empty here for
 * subclasses to fill.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.protocol.request.StockInfoRequest2;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.trade.request5.ClientProfileRequest;
import com.wellebex.trade.request2.ClientSessionRequest;
import com.wellebex.a.c.a.a.k.reply.QuotaQuery;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.Identifier;
import com.wellebex.protocol.TokenPacket;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.adapter.CodeTipAdapter;
import com.wellebex.winner.application.hsactivity.base.util.ValidatingTextWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeQueryListView;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;
import com.wellebex.winner.trade2.TradeRouter;
import com.wellebex.winner.trades.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RZDXTradeBaseActivity extends TradeAbstractActivity {
	protected String currentStockName;
	/** 最大可买、可卖量 */
	protected TextView maxVolumeText;
	/**
	 * The price per unit used to turn available money into a maximum volume; it stays 10.0 until a
	 * 513 reply replaces it with the last price.
	 */
	protected double priceUnit = 10.0;
	protected Spinner bsSpinner;
	protected Spinner stockSpinner;
	protected Spinner accountSpinner;
	protected TextView nameText;
	protected ImageView clearButtonImage;
	protected AutoCompleteTextView codeEdit;
	protected TextView amountText;
	protected TextView marketValueText;
	protected TextView availableText;
	protected TextView profitText;
	protected TextView priceText;
	protected EditText priceEdit;
	protected TextView feeText;
	protected Button resetButton;
	protected TradeQueryListView holdingListView;
	protected ImageView refreshImage;
	protected Button okButton;
	protected MultiRecordResponse tradeQueryPacket;
	protected Holding selectedStock;
	/**
	 * The total quota minus the used quota, taken from the latest 7782 reply.
	 */
	protected double availableAmount;
	protected String selectedCode;
	protected String accountCode;
	/**
	 * clearing is true only while clearSelectedStock empties the name; queryPending marks that the
	 * next code-query reply should settle on a selection instead of only showing suggestions.
	 */
	boolean clearing = false;
	boolean queryPending = false;
	protected int currentFunctionId = 6;
	protected int successFunctionId = 302;
	/**
	 * stockInfoFunctionId selects the reply that handleResponse posts as a list refresh;
	 * currentFunctionId is handed to the code watcher in initViews.
	 */
	protected int stockInfoFunctionId = 403;
	protected List<String> stockCodeList = new ArrayList<String>();
	protected List<String> stockNameList = new ArrayList<String>();
	protected List<String> accountList = new ArrayList<String>();
	protected List<String> marketList = new ArrayList<String>();
	protected List<String> priceList = new ArrayList<String>();
	protected List<String> volumeList = new ArrayList<String>();
	protected List<String> dataList = new ArrayList<String>();
	
	/**
	 * 转发按钮事件
	 */
	View.OnClickListener buttonClickListener = new ButtonClickListener(this);
		
	View.OnClickListener secondClickListener = new PriceStepListener(this);
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		initViews();
		// Concatenating with an empty string stores the session account number as text.
		accountCode = ""+ WinnerApplication2.getInstance().getConnectionManager().getSession().getAccountNo();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every resume, including right after creation, so subclasses keep their
		// display current through refreshView.
		this.refreshView();
	}
	/**
	 * 给spinner填充数据的方法
	 * @param dataList
	 * @param spinner
	 */
	protected final void fillSpinner(List<String> dataList,Spinner spinner) {		
		if (dataList == null || spinner == null) {
			return;
		}

		// The adapter shows the given list directly, and the spinner goes back to its first item
		// each time it is refilled.
		ArrayAdapter<String> accountAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, dataList);
		accountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(accountAdapter);
		spinner.setSelection(0);
	}
	/**
	 * 初始化tradeBase中的各个控件
	 */
	protected void initViews() {
		codeEdit = (AutoCompleteTextView) findViewById(R.id.code_et);
		nameText = (TextView) findViewById(R.id.name_tv);
		codeEdit.setOnItemClickListener(new StockItemClickListener(this));
		okButton=(Button)findViewById(R.id.ok_button);
		resetButton=(Button)findViewById(R.id.reset_button);
		// Suggestions start after one typed character, and the dropdown is a quarter of
		// TradeRouter.mode tall, the same height set again when several matches arrive.
		this.codeEdit.setThreshold(1);
		this.codeEdit.setDropDownHeight(TradeRouter.mode/4);
		holdingListView = (TradeQueryListView) findViewById(R.id.chicang_view);
		holdingListView.initViews();
		holdingListView.setOnItemClickListener(new InputTextCallback(this));
		currentFunctionId = 6;
		ValidatingTextWatcher codeWatcher = new ValidatingTextWatcher(3,
				currentFunctionId);
		codeWatcher.setListener(new StockCodeInputListener(this));
		codeWatcher.setListener(new InputTextListener(this));
		this.codeEdit.addTextChangedListener(codeWatcher);
		okButton.setOnClickListener(buttonClickListener);
		resetButton.setOnClickListener(buttonClickListener);
		ScrollView scrollView = (ScrollView) findViewById(R.id.sv);
		scrollView.setOnTouchListener(new ScrollTouchListener(this));
		// One keyboard instance is stored in both softKeyBoard and subSoftKeyBoard; it is attached
		// to the ScrollView and bound to the code field.
		softKeyBoard = subSoftKeyBoard = new MySoftKeyBoard(this, 0);
		softKeyBoard.setContainer(scrollView);
		softKeyBoard.bindEditText(codeEdit);
	}
	/**
	 * 输入检测
	 */
	protected boolean checkInput() {
		// The code is checked before the name, so only the first missing value is reported; a null
		// view counts as missing, the same as empty text.
		if((codeEdit==null)||(codeEdit.getText().toString().length()<=0)){
			StringUtils.showMessage("股票代码不能为空");
			return false;			
		}else if((nameText==null)||(nameText.getText().toString().length()<=0)){
			StringUtils.showMessage("股票名称不能为空");
			return false;
		}
		return true;
	}
	/**
	 * 清楚数据
	 */
	protected void clearInputs() {
		// Setting the code to empty also notifies the text watchers added in initViews.
		codeEdit.setText("");
		nameText.setText("");	
	}
	
	/**
	 * The base returns null; subclasses supply their own trade type.
	 */
	protected String getTradeType() {
		return null;
	}

	/**
	 * 各种刷新
	 */
	protected void refreshData() {
		
	}
	
	private void showStockOptions(StockInfoRequest2 packet){
		// Map keys are display names pointing to code-and-type tokens; codeList gets one
		// "code-name" entry per row, e.g. code 000001 with name X gives "000001-X". The rewind
		// makes iteration start from the first row.
		HashMap<String, TokenPacket> map = new HashMap<String, TokenPacket>(packet.getRowCount());
		String[] codeList = new String[packet.getRowCount()];
		packet.rewind();
		int index = 0;
		while (packet.nextRow()) {
			TokenPacket stockInfoPacket = new TokenPacket(packet.getStockCode(),(short) packet.getStockType());
			stockInfoPacket.setToken(StringUtils2.getDisplayName(packet));
			map.put(stockInfoPacket.getToken(), stockInfoPacket);
			codeList[index] = packet.getStockCode()
					+ "-"
					+ StringUtils.formatName(StringUtils2.getDisplayName(packet).trim());
			index++;
		}


		CodeTipAdapter adapter = new CodeTipAdapter(this, map,
				codeList);
		// The filter is applied with the current text before the adapter is attached, so the
		// dropdown opens already narrowed to what was typed.
		adapter.getFilter().filter(codeEdit.getText());
		codeEdit.setAdapter(adapter);
		// Any exception from opening the dropdown is discarded, and the adapter stays attached.
		try {
			codeEdit.showDropDown();
		} catch (Exception e) {
			
		}
	}
	/**
	 * 委托应答的回调方法
	 * @param packet
	 */
	protected void onEntrustResponse(ResponseMessage packet) {
		TradeRequest multiPacket = new TradeRequest(
				packet.getData());
		// A reply fails only when its error number is non-empty and not "0". A failure shows the
		// reply name and keeps the inputs; a success shows entrust_no and clears the code and
		// name.
		if (!StringUtils.isEmpty(multiPacket
				.getErrorNo())
				&& !"0".equals(multiPacket.getErrorNo())) {
			StringUtils.showToast(RZDXTradeBaseActivity.this,
					"委托失败。" + multiPacket.getName());
		} else {
			StringUtils.showToast(RZDXTradeBaseActivity.this,
					"委托成功，委托编号：" + multiPacket.getString("entrust_no")
							+ "。");
			
			clearInputs();
		}
	}

	/**
	 * It always returns true after raising the flag, so a caller can use it inside a condition.
	 */
	static boolean setQueryPending(RZDXTradeBaseActivity activity) {
		activity.queryPending = true;
		return true;
	}

	/**
	 * 清除已选股票及其名称
	 */
	static void clearSelectedStock(RZDXTradeBaseActivity activity) {
		// The name is reset only when it is not already empty, which avoids an extra text change
		// while clearing is raised.
		activity.clearing = true;
		activity.selectedStock = null;
		TextView nameView = activity.nameText;
		if (!TextUtils.isEmpty(nameView.getText())) {
			nameView.setText("");
		}
		activity.clearing = false;
	}

	static void requestStockCode(RZDXTradeBaseActivity activity, CharSequence code) {
		// The typed code is sent as text, with networkCallback as the reply target.
		TradeRequests.queryStockCode(activity.networkCallback, 4, code.toString());
	}

	/**
	 * 处理代码查询结果：唯一匹配时选中该股票，多个匹配时弹出下拉列表
	 */
	static void onStockInfoReceived(RZDXTradeBaseActivity activity, ResponseMessage packet) {
		// The reply is parsed into queryResult first; nothing happens when it carries no result
		// set.
		activity.queryResult = new StockInfoRequest2(packet.getData());
		if (activity.queryResult != null && activity.queryResult.getRawResultSet() != null) {
			int count = activity.queryResult.getRowCount();
			// With a pending query, one row selects the stock, several rows open the dropdown, and
			// zero rows report a missing code; the flag is then cleared. Without a pending query,
			// any rows only refresh the suggestions.
			if (activity.queryPending) {
				if (count == 1) {
					// The selection uses code and stock type as its identifier. currentStockName
					// receives the exchange type and selectedCode the stock name, and both are set
					// before onSubmitCheck runs.
					activity.selectedStock = new Holding();
					activity.selectedStock.setProduct(new Identifier(activity.queryResult.getStockCode(),
							(short) activity.queryResult.getStockType()));
					activity.selectedStock.setStockName(StringUtils2.getDisplayName(activity.queryResult));
					activity.currentStockName = activity.queryResult.getExchangeType();
					activity.nameText.setText(StringUtils2.getDisplayName(activity.queryResult));
					activity.selectedCode = activity.queryResult.getStockName();
					activity.onSubmitCheck();
					// An empty exchange type or name after trimming reports an unknown code. The
					// stock stays selected, and onSubmitCheck has already run.
					if (activity.queryResult.getExchangeType().trim().length() <= 0
							|| activity.currentStockName.trim().length() <= 0) {
						activity.showToast("无此证券代码");
					}
				} else if (count > 1) {
					activity.codeEdit.setDropDownHeight(TradeRouter.mode / 4);
					activity.showStockOptions(activity.queryResult);
				} else {
					if (activity.queryResult.getRowCount() > 0) {
						return;
					}
					activity.showToast("输入的代码不存在！");
				}
				activity.queryPending = false;
				return;
			}
			if (count > 0) {
				activity.showStockOptions(activity.queryResult);
			}
		}
	}

	static void onClientInfoReceived(ResponseMessage packet) {
		// The parsed client profile is stored on the current connection session.
		ClientProfileRequest clientInfo = new ClientProfileRequest(packet.getData());
		WinnerApplication2.getInstance().getConnectionManager().getSession().setClientInfo(clientInfo);
		new ClientSessionRequest().setClientId(clientInfo.getString("client_id"));
	}

	/**
	 * 按功能号分发应答
	 */
	static boolean handleResponse(RZDXTradeBaseActivity activity, ResponseMessage packet) {
		// Replies are matched by function id. 36862, 105 and 7797 get no handling, and every path
		// returns false.
		if (packet.getFunctionId() != 36862) {
			if (packet.getFunctionId() == 513) {
				activity.priceUnit = new QuoteStatistics(packet.getData()).getLastPrice();
				return false;
			}
			if (packet.getFunctionId() == activity.stockInfoFunctionId) {
				MultiRecordResponse response = new MultiRecordResponse(packet.getData());
				// runOnUiThread makes the list refresh run on the UI thread.
				activity.runOnUiThread(new ListRefreshRunnable(activity, response));
				return false;
			}
			if (packet.getFunctionId() != 105) {
				if (packet.getFunctionId() == 7785) {
					activity.onStockInfoResponse(packet);
					return false;
				}
				if (packet.getFunctionId() == 7782) {
					QuotaQuery reply = new QuotaQuery(packet.getData());
					reply.rewind();
					// Each row overwrites availableAmount and both labels, so the last row decides
					// what is shown.
					while (reply.nextRow()) {
						String balance = reply.getTotalQuota();
						String frozenBalance = reply.getUsedQuota();
						double frozenValue = 0.0;
						// Empty strings and values not above 1e-06 count as zero; e.g. total
						// "10000" and used "2500" give 7500.00 available.
						double balanceValue = balance.length() > 0 && Double.parseDouble(balance) > 1e-06
								? Double.parseDouble(balance) : 0.0;
						if (frozenBalance.length() > 0 && Double.parseDouble(frozenBalance) > 1e-06) {
							frozenValue = Double.parseDouble(frozenBalance);
						}
						activity.availableAmount = balanceValue - frozenValue;
						if (activity.availableText != null) {
							DecimalFormat format = new DecimalFormat("0.00");
							activity.availableText.setText(format.format(Float.valueOf("" + activity.availableAmount)));
						}
						if (activity.maxVolumeText != null) {
							// The cast truncates toward zero: 7500 with priceUnit 10.0 gives 750,
							// and 7505 gives 750 as well.
							int volume = (int) (activity.availableAmount / activity.priceUnit);
							activity.maxVolumeText.setText(String.valueOf(volume));
						}
					}
				} else {
					if (packet.getFunctionId() == 7786) {
						activity.onTradeResponse(packet);
						return false;
					}
					if (packet.getFunctionId() != 7797) {
						if (packet.getFunctionId() == 28762) {
							activity.onCancelResponse(packet);
							return false;
						}
						if (packet.getFunctionId() == 405) {
							activity.tradeQueryPacket = new MultiRecordResponse(packet.getData());
							// The packet is kept with its cursor on the first row for later reads.
							activity.tradeQueryPacket.setRowIndex(0);
						}
					}
				}
			}
		}
		return false;
	}

	protected void getActivityTitle() {
	}
	/**
	 * 刷新界面
	 */
	protected void refreshView() {
	}

	protected void onSubmitCheck() {
	}

	protected void onTradeResponse(ResponseMessage packet) {
	}

	protected void onCancelResponse(ResponseMessage packet) {
	}	
	protected void onStockInfoResponse(ResponseMessage packet) {
	}
	static protected void onFirstLoad(){}
	static protected void onSecondLoad(){}
	boolean submitPending = false;
	StockInfoRequest2 queryResult = null;
	/**
	 * The reply handler is bound to this activity and passed with code queries in
	 * requestStockCode.
	 */
	protected com.wellebex.winner.tools.ResponseHandler networkCallback = new ResponseHandler(
			RZDXTradeBaseActivity.this);
	
}
