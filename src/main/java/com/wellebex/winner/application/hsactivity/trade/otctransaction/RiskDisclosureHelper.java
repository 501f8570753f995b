/*
 * Drives the risk and e-contract checks for an OTC purchase screen. Construction copies the
 * contract flag and four contract links from the caller's TradeRequest, then sends request 10450
 * at once. checkRiskAndProceed either queries contract details (flag "1" or "2") or calls the
 * callback directly (flag "0"), and queryRiskLevel asks for the product's risk level. Replies to
 * all of these go to one OtcAccountHandler. showContractDialog lists the contract links with read
 * buttons, and showWarningDialog shows a bottom dialog whose dismissal clears the shared static
 * reference.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.winner.application.hsactivity.base.items.MessageDialog;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;

public final class RiskDisclosureHelper
{
	/**
	 * The rengou and shengou confirm listeners send confirmText as the secum_account value.
	 */
	public String confirmText;
	public String cancelText;
	public String noticeText;
	private String riskLevel;
	private String contractFlag;
	RiskReadCallback callback;
	private TradeRequest request;
	/**
	 * Its productCode is sent in the 28385 and 10600 requests and substituted into the contract
	 * links.
	 */
	TradeAbstractActivity activity;

	Button confirmButton;

	public boolean confirmEnabled = true;

	/**
	 * riskConfirmed starts false, and checkRiskAndProceed sets it to false again on the flag-"0"
	 * path.
	 */
	public boolean riskConfirmed = false;

	/**
	 * 合同链接(风险揭示书链接）
	 */
	String riskUrl;

	/**
	 * 合同链接(合同内容)
	 */
	String contractContent;

	/**
	 * 合同链接(客户告知书)
	 */
	String instruction;

	/**
	 * 合同链接(产品说明书)
	 */
	String otherInfo;

	/**
	 * Created on the first showContractDialog call and cleared on each later call.
	 */
	ArrayList<CheckBox> checkBoxes;

	MessageDialog contractDialog;
	DialogInterface.OnClickListener confirmListener = new ContractAgreeListener(this);
	/**
	 * The field is static, so it refers to the latest warning dialog shown by any helper. The
	 * dismiss wrapper resets it to null.
	 */
	static Dialog warningDialog;

	public RiskDisclosureHelper(TradeAbstractActivity tradeAbstractActivity, RiskReadCallback callback, TradeRequest request, Button confirmButton)
	{
		// Any other activity type leaves activity null, and every later use of
		// activity.productCode depends on it being set.
		if (tradeAbstractActivity instanceof AbstractOtcTransActivity)
		{
			this.activity = (AbstractOtcTransActivity) tradeAbstractActivity;
		}
		else if (tradeAbstractActivity instanceof AbstractOtcActivity)
		{
			this.activity = (AbstractOtcActivity) tradeAbstractActivity;
		}
		this.callback = callback;
		this.request = request;
		this.confirmButton = confirmButton;
		// Field initializers run before this constructor body, including responseHandler declared
		// further down, so the 10450 request already has a handler.
		loadRiskInfo(request);
	}
	
	
	public final void loadRiskInfo(TradeRequest request)
	{
		riskLevel = request.getString("prodrisk_level");
		// The branch in checkRiskAndProceed depends on this value, so it must be non-null before
		// that method runs.
		contractFlag = request.getString("econtract_flag");
		riskUrl = request.getString("sub_risk_url");
		contractContent = request.getString("econtract_content");
		instruction = request.getString("instruction");
		otherInfo = request.getString("other_info");
		// The 10450 request carries no fields and is sent on every call of this method.
		TradeRequest request1 = new TradeRequest(5003, 10450);
		TradeRequests.sendRequest(request1, responseHandler);
	}

	/**
	 * 电子合同标志为1或2时查询合同信息，为0时直接回调
	 */
	public final void checkRiskAndProceed()
	{
		// A flag other than "0", "1" or "2" sends nothing and skips the callback.
		if (contractFlag.equals("1") || contractFlag.equals("2"))
		{
			TradeRequest request1 = new TradeRequest(5003, 28385);
			request1.putString("prod_code", activity.productCode);
			TradeRequests.sendRequest(request1, responseHandler);
		}
		else if (contractFlag.equals("0"))
		{
			riskConfirmed = false;
			callback.onContractSigned();
		}
	}
	
	
	public final void queryRiskLevel()
	{
		TradeRequest request1 = new TradeRequest(5003, 10600);
		request1.putString("prod_code", activity.productCode);
		TradeRequests.sendRequest(request1, responseHandler);
	}

	/**
	 * This one handler receives the replies to 10450, 28385 and 10600, and it also runs the
	 * runnables queued by postConfirmState.
	 */
	ResponseHandler responseHandler = new OtcAccountHandler(this);

	protected final void postConfirmState(boolean flag2)
	{
		// post queues ShengouLinkageListener on the handler's thread, so the flag is applied later
		// instead of inside this call.
		responseHandler.post(new ShengouLinkageListener(this, flag2));
	}

	public final void showWarningDialog(Context context, String title, String content, String btnText, DialogInterface.OnClickListener listener)
	{
		View  warningView = View.inflate(context, R.layout.warning_dialog, null);
		ImageView warningIvImg = (ImageView)warningView.findViewById(R.id.warning_iv);
		TextView warningTitleTv = (TextView)warningView.findViewById(R.id.warning_title);
		TextView warningContentTv = (TextView)warningView.findViewById(R.id.warning_content);
		Button warningbtn = (Button)warningView.findViewById(R.id.ok_btn);
		
		warningTitleTv.setText(title);
		warningContentTv.setText(content);
		warningbtn.setText(btnText);
		
		warningDialog = new Dialog(context, R.style.MyDialog);
		// Gravity and height are set on the window's attribute object. For example, a 1920-pixel
		// screen gives 1920 * 2 / 5 = 768 pixels.
		android.view.WindowManager.LayoutParams lp = warningDialog.getWindow().getAttributes();
		WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		int screenHeight = m.getDefaultDisplay().getHeight();
		lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		lp.height = screenHeight * 2 / 5;
		warningDialog.setCanceledOnTouchOutside(true);

		warningDialog.show();
		
		warningDialog.setContentView(warningView);
		// A tap on the image goes to ShuhuiSpinnerListener. A tap on the button goes to
		// ShuhuiLinkageListener, which is given the caller's listener.
		warningIvImg.setOnClickListener(new ShuhuiSpinnerListener(this));
		warningbtn.setOnClickListener(new ShuhuiLinkageListener(this,listener));
		final DialogInterface.OnDismissListener dismissListener = new ShuhuiHandler(this);
		// The wrapper runs ShuhuiHandler first. It then clears the static field only if the field
		// still points at this dialog, so dismissing an older dialog does not drop a newer one.
		warningDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
		{
			@Override
			public void onDismiss(DialogInterface dialog)
			{
				dismissListener.onDismiss(dialog);
				if (warningDialog == dialog)
				{
					warningDialog = null;
				}
			}
		});

	}

	/**
	 * 合同点击的事件
	 */
	View.OnClickListener clickListener = new ContractItemClickListener(this);

	/**
	 * 弹出电子合同列表，每项为“标题|链接”，各项以分号分隔
	 */
	static void showContractDialog(RiskDisclosureHelper helper)
	{
		// The dialog and its list are rebuilt on each call and replace any earlier contractDialog.
		helper.contractDialog = new MessageDialog(helper.activity);
		helper.contractDialog.setTitle("电子合同相关介绍");
		LinearLayout contractLayout = new LinearLayout(helper.activity);
		contractLayout.setOrientation(LinearLayout.VERTICAL);
		// Each item is "title|link", and items are joined by ';'. A null link becomes empty, so
		// that item has no link and is skipped.
		String contracts = "名义持有协议（或认购合同）|" + linkOrEmpty(helper.contractContent)
				+ ";产品风险揭示书|" + linkOrEmpty(helper.riskUrl) + ";产品说明书|" + linkOrEmpty(helper.otherInfo)
				+ ";客户告知书（或其他相关协议）|" + linkOrEmpty(helper.instruction);
		if (!TextUtils.isEmpty(contracts))
		{
			String[] items = contracts.split(";");
			if (helper.checkBoxes == null)
			{
				helper.checkBoxes = new ArrayList<CheckBox>(items.length);
			}
			else
			{
				helper.checkBoxes.clear();
			}
			for (String item : items)
			{
				if (!TextUtils.isEmpty(item))
				{
					String[] parts = item.split("\\|");
					// split drops trailing empty strings, so "产品说明书|" gives one part and is
					// skipped, while a title with a link gives two parts.
					if (parts.length == 2)
					{
						String productCode = helper.activity.productCode;
						String contractTitle = parts[0];
						// For example, a link ending "?code=[prod_code]" with product code "A1"
						// becomes "?code=A1". Every occurrence is replaced.
						String contractUrl = parts[1].replace("[prod_code]", productCode);
						View itemView = helper.activity.getLayoutInflater().inflate(R.layout.otc_contract_item, null);
						TextView titleView = (TextView) itemView.findViewById(R.id.tract_title);
						titleView.setText(contractTitle);
						// ContractItemClickListener opens the text before the first ';' of this
						// tag. Links must not contain ';' or '|', since both already split the
						// item list.
						titleView.setTag(contractUrl + ";" + parts[0]);
						titleView.setOnClickListener(helper.clickListener);
						Button readButton = (Button) itemView.findViewById(R.id.tract_read);
						readButton.setText("阅读");
						readButton.setTag(contractUrl + ";" + parts[0]);
						readButton.setOnClickListener(helper.clickListener);
						contractLayout.addView(itemView);
					}
				}
			}
		}
		helper.contractDialog.setContentView(contractLayout);
		// "同意" runs ContractAgreeListener, and "取消" has no listener.
		helper.contractDialog.setButton(DialogInterface.BUTTON_POSITIVE, "同意", helper.confirmListener);
		helper.contractDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", null);
		helper.contractDialog.show();
	}

	private static String linkOrEmpty(String link)
	{
		return link == null ? "" : link;
	}
}
