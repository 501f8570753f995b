package com.wellebex.hybrid.utils;

import android.os.Bundle;

/**
 * Answer of a permission request. The bundle holds "result_permissions" and
 * "result_grantresult" when the system was asked, and is null when no request was needed.
 */
public interface PermissionCallBack {

    void onSucessed(Bundle bundle);

    void onFailed(Bundle bundle);
}
