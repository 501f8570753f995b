package com.wellebex.winner.userinfo;

import android.util.Log;

import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.userinfo.bean.UserInfoBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Base callback for the user-centre HTTP calls. Subclasses read the body first and then call
 * super, which logs a failure, tells the user the reason of a refused call (a reply whose status
 * is not successful; its body is still unread) and closes the response, so the connection goes
 * back to the pool.
 */
public class UserInfoCallback implements Callback {

	public UserInfoCallback() {
	}

	@Override
	public void onFailure(Call call, IOException e) {
		// Only logged: each screen decides itself what the user sees on a failed call.
		Log.w("UserInfoCallback", "request failed: " + call.request().url() + " " + e.getMessage());
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		if (!response.isSuccessful() && response.body() != null) {
			try {
				UserInfoBean.Error error = new com.google.gson.Gson().fromJson(response.body().string(), UserInfoBean.Error.class);
				if (error != null && error.error_info != null && error.error_info.length() > 0) {
					StringUtils.showToast(error.error_info);
				}
			} catch (RuntimeException e) {
				Log.w("UserInfoCallback", "refused: " + call.request().url() + " " + response.code());
			}
		}
		// Closing twice is harmless, so subclasses that already read the body may still call this.
		response.close();
	}
}
