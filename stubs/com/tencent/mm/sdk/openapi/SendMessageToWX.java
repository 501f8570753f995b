/* Stand-in for the WeChat open SDK (com.tencent.mm.sdk.openapi, the old libammsdk; not served by any registry):
 * sign-in and sharing through the WeChat app, which is not on this host. Only the members the code calls. */
package com.tencent.mm.sdk.openapi;

/** Sending a message to a WeChat chat or to the timeline. */
public final class SendMessageToWX {

    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;

        @Override
        public int getType() {
            return 2;
        }
    }
}
