package com.net.client.http.callback;

import com.net.util.ResultTable;

/**
 * A subscription made through TrafficTask: after the answer (onFirstResponse) the server keeps
 * pushing, and each push arrives at onSecondResponse.
 */
public abstract class ExecutableCallback extends RequestCallback
{
  public abstract void onSecondResponse(ResultTable[] tables);
}
