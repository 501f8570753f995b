/*
 * Lets the user open an account with a product TA chosen in a spinner, by chaining requests
 * through handleEvent. queryCodes sends an account query; the 10450 reply fills prodtaNos and
 * sends a product-type query with type 5. The 10601 reply then fills codeList and the spinner with
 * only those TAs not found in prodtaNos. Submitting stores the chosen TA and fetches the client
 * profile, and the 415 reply sends the open request. The 10420 reply reports success and reruns
 * queryCodes so the list is rebuilt. codesSpinner and codeList come from OTCOpen and are shared
 * with getEntrustConfirmMsg.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.product.request.FundAccountInfoRequest;
import com.wellebex.product.request.ProdHolderRequest;
import com.wellebex.product.request.ProdInfoRequest;
import com.wellebex.product.request.ProdTypeRequest;
import com.wellebex.trade.request5.ClientProfileRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.application.hsactivity.trade.otc.OTCOpen;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SecuritiesOpen extends OTCOpen {

	/**
	 * Set at submit and read later by the 415 reply handler, so it must hold the chosen TA before
	 * that reply arrives.
	 */
	protected String prodtaNo = "";
	
	/**
	 * Trimmed TA numbers from the account reply; rebuilt on each 10450 reply and used to filter
	 * the full TA list.
	 */
	protected List<String> prodtaNos;
	
	public SecuritiesOpen(WinnerTradeEntrustPage entrustPage) {
		super(entrustPage);
	}

	@Override
	public View onCreateEntrustViews() {
		View contentView = LayoutInflater.from(getContext()).inflate(
				R.layout.otc_securities_open_activity, null);
		codesSpinner = (Spinner) contentView
				.findViewById(R.id.trade_otc_codes);
		getEntrustPage().setSubmitText("开户");
		TextView productCodeTv =  (TextView) contentView.findViewById(R.id.product_code_tv);
		productCodeTv.setText("产品公司");
		// Starts the request chain that fills the spinner; the view is returned before any reply
		// arrives.
		queryCodes();
		return contentView;
	}

	@Override
	protected void queryCodes() {
		TradeRequests.sendRequest(new FundAccountInfoRequest(), getHandler(), false);
	}

	@Override
	protected void onSubmitOpen(String prodcode) {
		// An empty selection sends nothing, so the progress dialog is dismissed here rather than
		// left open.
		if (TextUtils.isEmpty(prodcode)) {
			StringUtils.showToast("请选择要开户的产品公司");
			getEntrustPage().dismissProgressDialog();
			return;
		}
		this.prodtaNo = prodcode;
		TradeRequests.sendRequest(new ClientProfileRequest(), getHandler(), false);
	}

	@Override
	public String getEntrustConfirmMsg() {
		// getSelectedItemPosition is -1 when nothing is selected, for example after the adapter
		// was cleared because no TA was left. Otherwise the position indexes codeList, which backs
		// the adapter in the same order.
		int pos = codesSpinner.getSelectedItemPosition();
		if (pos < 0) {
			return null;
		}
		HashMap<String, String> item = codeList.get(pos);
		if (item == null) {
			return null;
		}

		String message = new StringBuffer().append(
				"产品TA编号：" + item.get("prodta_no")).append(
				"\r\n产品公司:  " + item.get("ta_shortname")).append(
				"\r\n委托方式:  开户").toString();
		return message;
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

	@Override
	public RequestPacket onListQuery() {
		return null;
	}

	@Override
	public String getListParam() {
		return null;
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		return null;
	}

	@Override
	public void onEntrustViewAction(EntrustAction action) {
	}

	@Override
	public void handleEvent(ResponseMessage message) {
		// The parent handler sees every reply first; this switch then handles the ids that make up
		// the open chain.
		super.handleEvent(message);
		switch (message.getFunctionId()) {
		case 10400:
			setCodesPacket(new ProdInfoRequest(message.getMessageBody()));
			break;
		case 10601:
			processEntrustResultAllTa(message);
			break;
		case 415:
			// A blank organ property defaults to 0 before it is sent as the holder kind together
			// with the stored prodtaNo.
			ClientProfileRequest profileRequest = new ClientProfileRequest(message.getMessageBody());
			String organProp = profileRequest.getOrganProp();
			if(StringUtils.isBlank(organProp)){
				organProp = "0";
			}
			ProdHolderRequest prodHolderRequest = new ProdHolderRequest();
			prodHolderRequest.setProdholderKind(organProp);
			prodHolderRequest.setProdtaNo(prodtaNo);
			TradeRequests.sendRequest(prodHolderRequest, getHandler(), false);
			break;
		case 10420:
			processEntrustOpen(message);
			break;
		case 10450:
			processEntrustResultIsOpen(message);
			break;
		default:
			break;
		}
	}

	protected void processEntrustResultIsOpen(ResponseMessage message) {
		// The same list instance is reused but emptied, so TAs from an earlier query do not stay
		// excluded.
		if (prodtaNos == null) {
			prodtaNos = new ArrayList<String>();
		} else {
			prodtaNos.clear();
		}
		final FundAccountInfoRequest request = new FundAccountInfoRequest(message.getMessageBody());
		request.rewind();
		while (request.nextRow()) {
			String codePort = request.getString("prodta_no");
			// Blank TA numbers are skipped and the rest are trimmed, so they match the trimmed
			// values compared in processEntrustResultAllTa.
			if (codePort != null && codePort.equals("") == false) {
				prodtaNos.add(codePort.trim());
			}
		}

		// The product-type query goes out only after prodtaNos is filled, which
		// processEntrustResultAllTa needs when its reply arrives.
		ProdTypeRequest packet = new ProdTypeRequest();
		packet.setProdType("5");
		TradeRequests.sendRequest(packet, getHandler(), false);

	}

	protected void processEntrustResultAllTa(ResponseMessage message) {
		if (codeList == null) {
			codeList = new ArrayList<HashMap<String, String>>();
		} else {
			codeList.clear();
		}
		ProdTypeRequest allTaList = new ProdTypeRequest(message.getMessageBody());
		allTaList.rewind();

		while (allTaList.nextRow()) {

			// Each TA number is trimmed and kept only if prodtaNos lacks it. For example, with
			// prodtaNos [A1] and rows A1 and B2, only B2 reaches codeList.
			String prodtaNo = allTaList.getString("prodta_no").trim();
			if (!prodtaNos.contains(prodtaNo)) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("prodta_no", prodtaNo);
				map.put("ta_shortname", allTaList.getString("ta_shortname")
						.trim());
				codeList.add(map);
			}
		}
		// When nothing is left to open, the spinner is disabled, its adapter is cleared and a toast
		// is shown.
		if (codeList.size() == 0) {
			codesSpinner.setEnabled(false);
			codesSpinner.setAdapter(null);
			Toast.makeText(
					getContext(),
					getContext().getString(R.string.no_securities_open),
					Toast.LENGTH_SHORT).show();
		} else {
			// Each spinner row shows the map's ta_shortname, and positions follow codeList order.
			SimpleAdapter adapter = new SimpleAdapter(getContext(), codeList,
					android.R.layout.simple_spinner_item, new String[] { "ta_shortname" },
					new int[] { android.R.id.text1 });
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			codesSpinner.setAdapter(adapter);
		}
	}
	
	protected void processEntrustOpen(ResponseMessage message) {
		ProdHolderRequest prodHolderRequest = new ProdHolderRequest(message.getMessageBody());
		
		StringUtils.showMessage(getContext(),"开户成功!");
		// Queries the account data again so the spinner is rebuilt from fresh replies.
		queryCodes();
	}
}
