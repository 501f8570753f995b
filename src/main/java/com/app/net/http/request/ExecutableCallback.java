package com.app.net.http.request;

import com.net.util.ResultTable;

/**
 * A subscription. Its first answer goes to push; the connection then keeps it under the text of the
 * answer's first table, and every later push (packet id 0) whose message starts with that text goes
 * to execute.
 */
public abstract class ExecutableCallback implements PushRequest
{
    /** The answer to the subscription request. */
    public abstract void push(ResultTable[] tables);

    /** A later push for this subscription. */
    public abstract void execute(ResultTable[] tables);

    /** The one answer of a subscription is its first answer. */
    @Override
    public final void handle(ResultTable[] tables)
    {
        push(tables);
    }
}
