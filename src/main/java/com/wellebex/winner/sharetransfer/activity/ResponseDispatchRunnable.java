/*
 * Hands one response message to the page's handleResponse, reaching the page through the handler
 * it was built with; PageResponseHandler posts it.
 */
package com.wellebex.winner.sharetransfer.activity;

import com.wellebex.sdk.common.net.message.ResponseMessage;

final class ResponseDispatchRunnable implements Runnable {
    final PageResponseHandler handler;
    final ResponseMessage response;

    @Override
    public void run () {
        handler.page.handleResponse(response);
    }

    ResponseDispatchRunnable(PageResponseHandler p1, ResponseMessage p2) {
        super();
        handler = p1;
        response = p2;
        
    }


}
