package com.net.client.http.task;

import com.app.net.http.request.ExecutableCallback;
import com.app.net.http.request.ProgressRequest;
import com.net.util.ResultTable;

/**
 * Carries a subscription of a TrafficTask over its SocketConnection: the answer and every later push
 * go to the task's callback, and the bytes sent and received are added to the traffic counters.
 */
final class SuccessCallback extends ExecutableCallback implements ProgressRequest
{
  final TrafficTask task;

  SuccessCallback(TrafficTask task)
  {
    this.task = task;
  }

  @Override
  public final String getUrl()
  {
    return this.task.url;
  }

  @Override
  public final String getName()
  {
    return this.task.callback.getClass().getName();
  }

  @Override
  public final void onError(int code, String message)
  {
    this.task.callback.onError(code, message);
  }

  @Override
  public final void push(ResultTable[] tables)
  {
    this.task.callback.onFirstResponse(tables);
  }

  @Override
  public final void execute(ResultTable[] tables)
  {
    ((com.net.client.http.callback.ExecutableCallback) this.task.callback).onSecondResponse(tables);
  }

  @Override
  public final void reportSent(int bytes)
  {
    TrafficTask.addTraffic(this.task, bytes, "UP");
  }

  @Override
  public final void reportReceived(int bytes)
  {
    TrafficTask.addTraffic(this.task, bytes, "DOWN");
  }
}
