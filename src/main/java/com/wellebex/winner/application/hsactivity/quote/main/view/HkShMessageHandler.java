/*
 * Stores Hong Kong and Shanghai quote lists for HkShMainView. Responses with function id 5021 are
 * parsed while NetworkConfig is switched to protocol type 64. The result goes into quoteMap under
 * hkTabName or shTabName, depending on whether the serial matches hkRequestId or indexRequestId. A
 * RengouLinkageListener is then posted through this handler.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

import java.util.Map;

final class HkShMessageHandler extends ResponseHandler {
    final HkShMainView mainView;

    HkShMessageHandler(HkShMainView hkShMainView) {
        this.mainView = hkShMainView;
    }

    @Override // com.wellebex.winner.tools.ResponseHandler
    public final void handleResult(ResponseMessage responseMessage) {
        StringUtils.showMessage(responseMessage.getMessage());
    }

    @Override // com.wellebex.winner.tools.ResponseHandler
    public final void onComplete() {
    }

    @Override // com.wellebex.winner.tools.ResponseHandler
    public final void onMessageReceived(Message message) {
        // These locals are declared up front and assigned inside whichever serial branch runs; a
        // response matching neither id leaves them unused.
        com.wellebex.a.c.a.a.indicator.ResponseMessage quoteListData;
        Map map;
        String str;
        if (message.obj == null) {
            return;
        }
        ResponseMessage responseMessage = (ResponseMessage) message.obj;
        if (responseMessage.getFunctionId() != 5021) {
            return;
        }
        if (this.mainView.hkRequestId == responseMessage.getSerial()) {
            // the body is parsed with protocol type 64, then the previous type is restored
            short protocolType = NetworkConfig.getInstance().getProtocolType();
            NetworkConfig.getInstance().setProtocolType((short) 64);
            // The function id 5021 is passed to the parser along with the body, while the protocol
            // type is temporarily set to 64.
            quoteListData = new com.wellebex.a.c.a.a.indicator.ResponseMessage(responseMessage.getBody(), 5021);
            NetworkConfig.getInstance().setProtocolType(protocolType);
            map = this.mainView.quoteMap;
            str = HkShMainView.hkTabName;
            map.put(str, quoteListData);
        } else if (this.mainView.indexRequestId == responseMessage.getSerial()) {
            short protocolType2 = NetworkConfig.getInstance().getProtocolType();
            NetworkConfig.getInstance().setProtocolType((short) 64);
            quoteListData = new com.wellebex.a.c.a.a.indicator.ResponseMessage(responseMessage.getBody(), 5021);
            NetworkConfig.getInstance().setProtocolType(protocolType2);
            map = this.mainView.quoteMap;
            str = HkShMainView.shTabName;
            map.put(str, quoteListData);
        }
        // The runnable is posted after every 5021 response, even when the serial matched neither
        // id and quoteMap is unchanged.
        post(new RengouLinkageListener(this));
    }
}
