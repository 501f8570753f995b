/*
 * Sends a request built by a RequestCallback over a SocketConnection on a background executor, and
 * keeps byte counters per network type in the default shared preferences. submit must run before
 * run: it builds the URL, fills the connection's static key from the URL's userKey parameter if
 * none is set yet, appends the connection's pair separator and any session id, stores the
 * callback, and queues this Runnable. run then wraps this task in a SuccessCallback or a
 * FailureCallback, depending on the callback's type, and hands it to sendRequest. addTraffic is
 * static and takes the task explicitly, using its networkType, prefs and context.
 */
package com.net.client.http.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.net.client.http.callback.ExecutableCallback;
import com.app.net.http.request.PushRequest;
import com.net.client.http.callback.RequestCallback;
import com.app.net.heartbeat.SocketConnection;
import com.app.net.ui.RequestHandler;
import com.app.net.ui.TaskExecutor;
import com.net.util.ByteUtils;

public final class TrafficTask implements Runnable
{
  /**
   * Mode 0 counts all traffic under one key and mode 1 splits WIFI from everything else. Any other
   * value keeps the raw network type from RequestHandler.
   */
  static int mode = 1;
  RequestCallback callback;
  String url;
  SharedPreferences.Editor editor;
  SharedPreferences prefs;
  private SocketConnection request = null;
  Context context = null;
  String networkType;

  // Adds the byte count to the counter stored under the key prefix followed by the network type
  static void addTraffic(TrafficTask paramTrafficTask, long paramLong, String paramString)
  {
    switch (mode)
    {
    case 0:
      // The task's own networkType is overwritten, so later calls on the same task see the
      // rewritten name.
      paramTrafficTask.networkType = "AllFlux";
      break;
    case 1:
      if (!"WIFI".equals(paramTrafficTask.networkType))
        paramTrafficTask.networkType = "NO_WIFI";
      break;
    default:
      break;
    }
    if (paramTrafficTask.prefs == null)
      paramTrafficTask.prefs = PreferenceManager.getDefaultSharedPreferences(paramTrafficTask.context);
    paramTrafficTask.editor = paramTrafficTask.prefs.edit();
    // For example, the prefix "rx" with mode 1 on a mobile network gives the key "rxNO_WIFI".
    String str = paramString + paramTrafficTask.networkType;
    long l = paramLong + paramTrafficTask.prefs.getLong(str, 0L);
    // A total equal to Long.MAX_VALUE is not stored, but commit still runs on the empty editor.
    if (l < Long.MAX_VALUE)
      paramTrafficTask.editor.putLong(str, l);
    paramTrafficTask.editor.commit();
  }

  public TrafficTask(Context paramContext, SocketConnection paramSocketConnection)
  {
    this.context = paramContext;
    this.request = paramSocketConnection;
    this.networkType = RequestHandler.getNetworkType(this.context);
  }

  public final void submit(RequestCallback paramRequestCallback)
  {
    // Without a connection, submit returns early: the callback is not stored and nothing is
    // queued.
    if (this.request == null)
      return;

    this.url = paramRequestCallback.buildRequest();
    // The key is static and shared by all connections, so only the first URL that is submitted
    // while it is unset supplies it.
    if (SocketConnection.getKey() == null)
      SocketConnection.setKey(ByteUtils.getParam(this.url, "userKey"));

    String str1 = request.getPairSeparator();
    String str2 = str1;
    // With a session, the text appended is the separator followed by "&TC_SESSION={id}". Without
    // one, only the separator is appended.
    if (request.getSessionId() != null)
      str2 = str1 + "&TC_SESSION={" + this.request.getSessionId() + "}";
    this.url += str2;
    this.callback = paramRequestCallback;
    TaskExecutor.getInstance();
    TaskExecutor.execute(this);
  }

  @Override
  public final void run()
  {
    if (this.request != null)
    {
      SocketConnection localSocketConnection;
      PushRequest localPushRequest;
      // isInstance is false for a null callback, so that case takes the FailureCallback branch.
      if (ExecutableCallback.class.isInstance(this.callback))
      {
        localSocketConnection = this.request;
        localPushRequest = new SuccessCallback(this);
      }
      else
      {
        localSocketConnection = this.request;
        localPushRequest = new FailureCallback(this);
      }
      localSocketConnection.sendRequest(localPushRequest);
      return;
    }
  }
}
