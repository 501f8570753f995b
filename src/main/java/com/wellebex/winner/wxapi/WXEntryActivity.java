/*
 * Activity that links the app with the WeChat SDK. onCreate creates and registers the API; if the
 * SDK handles the launching intent, the activity finishes at once, otherwise it sends the default
 * share text from string resources to the WeChat timeline and finishes. onResp turns the SDK's
 * error code into a toast, and onNewIntent passes later intents to the SDK so responses reach
 * onResp.
 */
package com.wellebex.winner.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.wellebex.stockwinner.sczq.R;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler
{

	private IWXAPI api;
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
		api.registerApp("WX_APP_ID_PLACEHOLDER");
		// A true result means the SDK took the intent and dispatched it to onReq or onResp, so
		// nothing is shared.
		if (api.handleIntent(getIntent(), this)) {
			finish();
			return;
		}
		
			EditText textEditText = new EditText(this);
			textEditText.setText(R.string.send_text_default);
			String text = textEditText.getText().toString();	
			// Empty text returns before finish, leaving the activity open.
			if (text == null || text.length() == 0) {
				return;
			}
			WXTextObject textObj = new WXTextObject();
			textObj.text = text;
			WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = textObj;
			msg.description = text;
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// The current time in milliseconds makes the transaction tag distinct so a response
			// can be matched to its request.
			req.transaction = "text" + System.currentTimeMillis();
			req.message = msg;
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
			api.sendReq(req);
			finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// Keeps getIntent in step with the newest intent.
		setIntent(intent);
        api.handleIntent(intent, this);
	}
	
	public void onReq(BaseReq req) {
		switch (req.getType()) {
		}
	}
	
	public void onResp(BaseResp resp) {
		int result = 0;
		
		// Codes other than success, user cancel and auth denied all show the unknown message.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = R.string.errcode_success;
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = R.string.errcode_cancel;
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = R.string.errcode_deny;
			break;
		default:
			result = R.string.errcode_unknown;
			break;
		}
			Toast.makeText(this, result, Toast.LENGTH_LONG).show();
	}
}
