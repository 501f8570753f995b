package com.net.client.http.task;

import com.app.net.http.request.ProgressRequest;
import com.app.net.http.request.PushRequest;
import com.net.util.ResultTable;

/**
 * Carries a one-off request of a TrafficTask over its SocketConnection: the one answer goes to the
 * task's callback, and the bytes sent and received are added to the traffic counters.
 */
final class FailureCallback implements PushRequest, ProgressRequest
{
  final TrafficTask task;

  FailureCallback(TrafficTask task)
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
  public final void handle(ResultTable[] tables)
  {
    this.task.callback.onFirstResponse(tables);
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
