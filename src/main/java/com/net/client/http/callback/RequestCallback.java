package com.net.client.http.callback;

import com.net.util.ResultTable;

/**
 * A request made through TrafficTask: it builds its parameters and gets the answer's tables, or the
 * error.
 */
public abstract class RequestCallback
{
  /** The request parameters, e.g. "tc_service=260&tc_mfuncno=1&mobile=...". */
  public abstract String buildRequest();

  public abstract void onError(int code, String message);

  /** The answer to the request. */
  public abstract void onFirstResponse(ResultTable[] tables);
}
