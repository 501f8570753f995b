package com.app.net.http.request;

import com.net.util.ResultTable;

/**
 * A request answered once: the tables of the answer are handed over and the request is forgotten.
 */
public interface PushRequest extends SocketRequest
{
    void handle(ResultTable[] tables);
}
