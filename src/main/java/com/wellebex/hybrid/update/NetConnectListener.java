/*
 * Turns a network-state change on the shared HsNetClient into an HsCheckUpdateException sent to
 * the service's caller listener. The code is chosen by whether the service is in its check phase
 * (1) or its update phase (2).
 */
package com.wellebex.hybrid.update;

import android.util.Log;

/**
 *
 * Change of network state
 *
 */

class NetConnectListener implements HsNetClientListener {
    private final UpdateAndCheckService service;

    NetConnectListener(UpdateAndCheckService service) {
        this.service = service;
    }

    @Override
    public void onChanged(int type, Object event) {
    }

    @Override
    public void onChanged(int type) {
        HsCheckUpdateException exception = new HsCheckUpdateException();
        // In any other phase nothing is reported, and the exception built above is simply dropped.
        switch (service.mActiveStatue) {
            case 1:
                exception.setCode(12289);
                Log.d(UpdateAndCheckService.TAG, "检查阶段发生网络错误!");
                service.mCallHsRequestListener.onError(exception);
                break;
            case 2:
                exception.setCode(12290);
                Log.d(UpdateAndCheckService.TAG, "更新阶段发生网络错误!");
                service.mCallHsRequestListener.onError(exception);
                break;
            default:
                break;
        }


    }


}
