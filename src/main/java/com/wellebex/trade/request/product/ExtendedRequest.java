/*
 * Ties a UserParamResponse to function 28009, either passed to the base or set after a byte copy.
 */
package com.wellebex.trade.request.product;

import com.wellebex.a.c.a.a.message.UserParamResponse;

public final class ExtendedRequest extends UserParamResponse {

    public ExtendedRequest() {
        super(28009);
    }

    public ExtendedRequest(final byte[] toCopy) {
        super(toCopy);
        setFunctionNo(28009);
    }

}
