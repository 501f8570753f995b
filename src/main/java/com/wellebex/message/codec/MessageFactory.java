/*
 * Creates response messages, each one a new KeyValueMessage with default fields.
 */
package com.wellebex.message.codec;

import com.wellebex.sdk.common.net.message.ResponseMessage;

public final class MessageFactory {

    public final static ResponseMessage create() {
        return new KeyValueMessage();
    }
}
