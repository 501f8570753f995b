package com.wellebex.winner.userinfo;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Base callback for the user-centre HTTP calls. Subclasses read the body first and then call
 * super, which logs a failure and closes the response, so the connection goes back to the pool.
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
		// Closing twice is harmless, so subclasses that already read the body may still call this.
		response.close();
	}
}
