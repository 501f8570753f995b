/*
 * Drives the permission flow for AgencyProtocolDialog by branching on each reply's function id. A
 * shareholder reply (407) decides whether any row already has the right. If one does, a client
 * profile request follows, and its reply (415) reports through the callback. Otherwise an
 * agreement dialog is shown, whose confirm sends request 251. The 251 reply sends a 225 update,
 * and a successful 225 reply may report the permission as granted. Follow-up requests all go to
 * the dialog's own responseHandler, so every step arrives back here.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.trade.request5.ClientProfileRequest;
import com.wellebex.trade.request5.ShareholderInfoRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

final class AgencyProtocolHandler extends ResponseHandler
{
	final AgencyProtocolDialog protocolDialog;

	AgencyProtocolHandler(AgencyProtocolDialog protocolDialog)
	{
		super();
		this.protocolDialog = protocolDialog;
	}

	@Override
	public final void onMessageReceived(Message msg)
	{
		// The payload is cast without a type check, so every message routed here must carry a
		// ResponseMessage.
		ResponseMessage response = (ResponseMessage) msg.obj;
		byte[] messageBody = response.getData();
		final int handlerFunctionId = response.getFunctionId();
		switch (handlerFunctionId)
		{
			case 251:
			{
				TradeRequest staticRequest = new TradeRequest(225);
				// The request carries the same flag letter that the 415 branch later looks for in
				// the account data.
				staticRequest.putString("account_data_char", "O");
				TradeRequests.sendRequest(staticRequest, protocolDialog.responseHandler);
				StringUtils.showMessage(protocolDialog.activity, "已开通泉友利权限，次日生效");
				break;
			}

			case 225:
			{
				TradeRequest bkRequest = new TradeRequest(messageBody);
				// An empty or "0" error number counts as success. Any other error number ends
				// silently here.
				if (TextUtils.isEmpty(bkRequest.getErrorNo()) || bkRequest.getErrorNo().equals("0"))
				{
					if (protocolDialog.hasPermission)
					{
						protocolDialog.callback.onPermissionGranted();
					}
				}
				break;
			}
			case 407:
			{
				protocolDialog.stockAccountResult = new ShareholderInfoRequest(response.getData());
				boolean hasPermission = false;
				if (protocolDialog.stockAccountResult.getRowCount() > 0)
				{
					// The loop stops at the first row whose holder rights contain "k". Without a
					// match it leaves the row index on the last row, and ProtocolConfirmListener
					// reads the stock account from that row.
					for (int i = 0; i < protocolDialog.stockAccountResult.getRowCount(); i++)
					{
						protocolDialog.stockAccountResult.setRowIndex(i);
						if (protocolDialog.stockAccountResult.getHolderRights().contains("k"))
						{
							hasPermission = true;
							break;
						}
					}
					if (hasPermission)
					{
						protocolDialog.hasPermission = true;
						TradeRequests.sendRequest(new ClientProfileRequest(), protocolDialog.responseHandler);
					}
					else
					{
						protocolDialog.hasPermission = false;
						String businessName = null;
						if (protocolDialog.typeCode.equals("P"))
						{
							businessName = "泉购通";
						}
						else
						{
							businessName = "泉银通";
						}
						LayoutInflater inflater = (LayoutInflater) protocolDialog.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						LinearLayout view = (LinearLayout) inflater.inflate(R.layout.bjhg_qly_dialog, null);
						TextView content = (TextView) view.findViewById(R.id.bjhg_qly_content);
						// The dialog body is the local file named by that preference key, or empty
						// text when the file is absent.
						content.setText(AgencyProtocolDialog.readFileContent("url_agency_business_protocol"));
						CheckBox chBox = (CheckBox) view.findViewById(R.id.qly_check);
						chBox.setOnCheckedChangeListener(new AgreementCheckListener(protocolDialog));
						AlertDialog.Builder builder = new AlertDialog.Builder(protocolDialog.activity);
						builder.setTitle(businessName);
						builder.setView(view);
						builder.setNegativeButton("取消", null);
						builder.setPositiveButton("确定", new ProtocolConfirmListener(protocolDialog, chBox));
						builder.setCancelable(false);
						protocolDialog.dialog = builder.create();
						protocolDialog.dialog.show();
						// Confirm stays disabled until the agreement box is checked.
						protocolDialog.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);

					}
				}
				else
				{
					// With no shareholder rows at all, only a message is shown; neither the
					// callback nor a follow-up request fires.
					StringUtils.showMessage(protocolDialog.activity, "没有沪A的股东账号");
					return;
				}
				break;
			}
			case 415:
			{
				String flagString = new ClientProfileRequest(response.getData()).getAccountData();
				String businessName = null;
				if (protocolDialog.typeCode.equals("P"))
				{
					businessName = "泉购通";
				}
				else
				{
					businessName = "泉银通";
				}
				// A null or empty profile flag string is treated as lacking the permission.
				if (!(StringUtils.isNullOrEmpty(flagString)) && flagString.contains("O"))
				{
					// A prompted query reports onPermissionVerified, while a background query
					// reports onPermissionGranted.
					if (protocolDialog.fromUser)
					{
						protocolDialog.callback.onPermissionVerified();
					}
					else
					{
						protocolDialog.callback.onPermissionGranted();
					}
					break;
				}
				else
				{
					if (protocolDialog.fromUser)
					{
						protocolDialog.callback.onPermissionDenied();
					}
					else
					{
						AlertDialog.Builder builder = new AlertDialog.Builder(protocolDialog.activity);
						builder.setTitle(businessName);
						builder.setMessage("没有泉友利权限!请先开通.");
						// The only button is a negative one, handled by NextStepClickListener.
						builder.setNegativeButton("确定", new NextStepClickListener(protocolDialog));
						builder.setCancelable(false);
						builder.show();
					}
				}
				break;
			}
			default:
				break;
		}
	}

	/**
	 * Shows the reply's error text in a non-cancelable alert with a single OK button.
	 */
	@Override
	public final void showResultMessage(ResponseMessage responsemessage)
	{
		(new android.app.AlertDialog.Builder(protocolDialog.activity)).setTitle(R.string.dialog_title_waring_defalut).setMessage(responsemessage.getErrorInfo())
				.setCancelable(false).setPositiveButton(android.R.string.ok, null).show();
	}
    @Override
    public final void onComplete()
    {
        
    }

}
