/*
 * Holds the owning GmSslConnection as the native callback that initSdk registers after a
 * successful connect.
 */
package com.wellebex.gmssl.connection;

import com.wellebex.hst2sdk.NativeCallback;

// GmSdk回调
final class GmSdkCallback implements NativeCallback {

	final GmSslConnection owner;

	GmSdkCallback(GmSslConnection owner) {
		this.owner = owner;
	}

}
