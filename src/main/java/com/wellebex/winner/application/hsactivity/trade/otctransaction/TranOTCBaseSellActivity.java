/*
 * Shared base for OTC sell order screens; subclasses fill the form in loadData and send the order
 * in submitOrder. onWellebexCreate binds the form views, attaches the code watcher, the focus
 * listener and the custom keyboard, and requests the sell configuration. loadData is called last,
 * once every view is bound. Later requests go through sendRequest, which needs sessionKey to be
 * set; until then it re-requests the configuration instead. All replies share one ResponseHandler
 * that is given this activity.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.util.ValidatingTextWatcher;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.trades.R;

public abstract class TranOTCBaseSellActivity extends TradeAbstractActivity {
	protected Context context;
	/**
	 * While this is empty, sendRequest sends a configuration request in place of the caller's
	 * packet.
	 */
	public String sessionKey;//为空时先请求配置
	
	protected Button        submitButton;
	protected EditText      productCodeInput, priceInput, quantityInput,
							accountNameInput, accountPhoneInput;
	protected TextView      priceLabel, 
							quantityLabel,  
							accountNameLabel,
							accountPhoneLabel;
	protected TextView		productNameView;
	protected LinearLayout accountNameLayout, accountPhoneLayout;
	
	// 用户开户信息
	protected String information;
	private ResponseHandler requestCallback = new OtcBaseSellHandler(this);

	protected boolean submitting = false;
	protected String productType;
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
			setContentView(R.layout.otc_sell_activity);
			productCodeInput = (EditText) findViewById(R.id.et_sell_code);
			productNameView = (TextView) findViewById(R.id.et_sell_name);
			priceLabel = (TextView) findViewById(R.id.tv_sell_price);
			priceInput = (EditText) findViewById(R.id.et_sell_price);
			priceLabel = (TextView) findViewById(R.id.tv_sell_price);
			quantityLabel = (TextView) findViewById(R.id.tv_sell_num);
			quantityInput = (EditText) findViewById(R.id.et_sell_num);
			
			accountNameLayout = (LinearLayout) findViewById(R.id.ll_account_name);
			accountNameLabel = (TextView) findViewById(R.id.tv_account_name);
			accountNameInput = (EditText) findViewById(R.id.et_account_name);
			accountPhoneLayout = (LinearLayout) findViewById(R.id.ll_account_phone);
			accountPhoneLabel = (TextView) findViewById(R.id.tv_account_phone);
			accountPhoneInput = (EditText) findViewById(R.id.et_account_phone);
			
			submitButton = (Button) findViewById(R.id.submit_ok_button);
			
			// The watcher on the product code is given 10 and Integer.MAX_VALUE; its callback is
			// set after it is attached.
			ValidatingTextWatcher adapter = new ValidatingTextWatcher(10,Integer.MAX_VALUE);
			productCodeInput.addTextChangedListener(adapter);
			adapter.setCallback(new OtcBaseSellCodeWatcher(this));
			
			accountNameInput.setOnFocusChangeListener(new OtcBaseSellFocusListener(this));
		
			// Must be set before toggleKeyboard is used, since that method reads it.
			context = this;

			// 获得用户开户信息
			information = WinnerApplication2.getInstance().getPreferences()
					.getString("information");
			
			// Sent directly, not through sendRequest, so it goes out even while sessionKey is
			// still empty.
			requestSellConfig();
			
			ScrollView sv = (ScrollView) findViewById(R.id.sv);
			// softKeyBoard is an inherited field. It is bound to code, price, quantity and phone;
			// the account name field is not bound and has a focus listener instead.
			softKeyBoard = new MySoftKeyBoard(this, 0);
			softKeyBoard.setContainer(sv);
			softKeyBoard.bindEditText(productCodeInput);
			softKeyBoard.bindEditText(priceInput);
			softKeyBoard.bindEditText(quantityInput);
			softKeyBoard.bindEditText(accountPhoneInput);
		// Runs after all views and the keyboard are set up, so a subclass may use any of them
		// here.
		loadData();
	}
	
	/**
	 * 页面初始化控件数据
	 */
	public abstract void loadData();
	
	public final void toggleKeyboard() {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE); 
		// Toggles the soft keyboard only when the input method reports it is active; otherwise
		// nothing happens.
		if (imm.isActive()) {
			imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	
	
	/**
	 * 请求交易产品信息
	 */
	public final void queryProduct() {
		// Goes through sendRequest, so with no sessionKey yet the query is dropped and the
		// configuration is requested instead.
		RequestPacket requestPacket = new RequestPacket(5003, 10400);
		requestPacket.putString("prod_code", productCodeInput.getText().toString());
		sendRequest(requestPacket);
	}
	
	private  void requestSellConfig(){
		RequestPacket requestPacket = new RequestPacket(5003, 10450);
		TradeRequests.sendPacket(requestPacket, requestCallback);
	}
	
	/**
	 * The packet is not queued when sessionKey is empty; the caller must send it again after the
	 * configuration reply arrives.
	 */
	public final void sendRequest(RequestPacket requestPacket){
		if(TextUtils.isEmpty(sessionKey)){
			requestSellConfig();
			return ;
		}else{
			TradeRequests.sendPacket(requestPacket, requestCallback);
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Forces a QWERTY keyboard value into the configuration before the superclass handles the
		// change.
		newConfig.keyboard = Configuration.KEYBOARD_QWERTY;
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean isEvent = super.dispatchTouchEvent(ev);
		return isEvent;
	}
	/**
	 * 检查产品代码、价格和数量是否已输入
	 */
	public final boolean checkInput() {
		String productCode = productCodeInput.getText().toString();
		String productName= productNameView.getText().toString();
		String price = priceInput.getText().toString();
		String quantity = quantityInput.getText().toString();
		String accountName = accountNameInput.getText().toString();
		
		String msg = null;

		// Checks run in a fixed order (code, then price, then quantity). Only the first empty
		// field is reported in a toast, and true is returned only when all three are filled.
		if (TextUtils.isEmpty(productCode)) {
			msg = "产品代码不能为空!";
		}else if (TextUtils.isEmpty(price)) {
			msg = "请输入价格!";
		} else if (TextUtils.isEmpty(quantity)) {
			msg = "请输入数量!";
		} else {
			return true;
		}

		showToast(msg);
		return false;
	}
	
	public abstract void submitOrder();
	
	/**
	 * 用于在确认框生成确认信息
	 */
	public final String buildConfirmMessage(boolean isDealConfirm) {
		StringBuilder message = new StringBuilder();
		message.append("\n");
		message.append("\t\t产品代码:");
		message.append(productCodeInput.getText());
		message.append("\n");
		message.append("\n");
		message.append("\t\t产品名称:");
		message.append(productNameView.getText());
		message.append("\n");
		message.append("\n");

		message.append("\t\t" + priceLabel.getText() + ":");
		message.append(priceInput.getText());
		message.append("\n");
		message.append("\n");

		message.append("\t\t" + quantityLabel.getText() + ":");
		message.append(quantityInput.getText());
		message.append("\n");
		message.append("\n");
		//是否为成交确认
		if(!isDealConfirm){
			message.append("\t\t联系人:");
			message.append(accountNameInput.getText());
			message.append("\n");
			message.append("\n");

			message.append("\t\t联系方式:");
			message.append(accountPhoneInput.getText());
		}else{
			message.append("\t\t成交约定号:");
			message.append(accountNameInput.getText());
		}
		

		message.append("\n");
		message.append("\n");
		return message.toString();

	}

	/**
	 * 清空输入内容
	 */
	static void clearInputs(TranOTCBaseSellActivity activity) {
		activity.productCodeInput.setText("");
		activity.priceInput.setText("");
		activity.productNameView.setText("");
		activity.accountPhoneInput.setText("");
		activity.accountNameInput.setText("");
		activity.quantityInput.setText("");
	}
	
}
