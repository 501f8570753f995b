package com.wellebex.message.codec;

import com.wellebex.sdk.message.api.response.ResponseMessage;

public final class MessageFactory {

    public final static ResponseMessage create() {
        return new KeyValueMessage();
    }
}
