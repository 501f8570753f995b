/*
 * Keeps the networking layer as static state guarded by lock. start connects through
 * SessionManager and builds the data store, cache, transport, heartbeat and login session; stop
 * drops most of these; connect opens one shared push request. The handlers and data store survive
 * stop and are reused, while cache, transport and heartbeat are rebuilt on each start.
 */
package com.wellebex.network;

import com.wellebex.message2.MessageAccessor;
import com.wellebex.sdk.net.api.exception.ConnectionException;
import com.wellebex.net.connection2.Connection;
import com.wellebex.net.connection2.ResponseListener;
import com.wellebex.network.exception.NetworkException;
import com.wellebex.network.exception.PushException;
import com.wellebex.network.push.PushCallback;
import com.wellebex.network.push.PushConnection;
import com.wellebex.network.session.DataStore;
import com.wellebex.network.session.LoginSession;
import com.wellebex.network.session.MessageCache;
import com.wellebex.network.session.SessionManager;
import com.wellebex.network.transport.Heartbeat;
import com.wellebex.network.transport.Request;
import com.wellebex.network.transport.Transport;

/**
 * 网络管理器
 */
public final class NetworkManager
{
  public static PushConnection service;

  public static MessageCache<MessageAccessor> cache;

  public static Transport transport;

  public static Heartbeat heartbeat;

  public static String address;

  private static boolean started;

  private static boolean stopping;

  public static DataStore dataStore;

  private static int sequence;

  public static SessionReplyHandler sessionHandler;

  public static ResponseListener dispatcher;

  private static LoginSession loginSession;

  private static Object lock = new Object();

  /**
   * 启动网络连接
   */
  public static void start(Connection connectCallback)
      throws NetworkException
  {
    synchronized (lock)
    {
      if (started)
      {
        // 已经start，直接返回
        return;
      }

      if (connectCallback == null)
      {
        // 1.空参数检查
        throw new NetworkException("NetworkManager\u03aanull\ufffd\ufffd");
      }

      // Resetting stopping lets stop run again after a restart.
      stopping = false;

      // 2 初始化网络应答公共事件处理器
      if (sessionHandler == null)
      {
        sessionHandler = new SessionReplyHandler();
      }
      // 4 初始化推送事件监听
      if (dispatcher == null)
      {
        dispatcher = new PushHandler();
      }

      // 5 建立网络连接
      try
      {
        // A failed connect throws before started is set, so a later start retries while keeping
        // the handlers created above.
        SessionManager.connect(connectCallback);
      }
      catch (ConnectionException e)
      {
        throw new NetworkException("");
      }

      // 5 初始化数据存储器
      if (dataStore == null)
      {
        dataStore = new DataStore();
      }
      dataStore.init();

      cache = new MessageCache<MessageAccessor>();
      // The transport shares the cache that PushHandler and SessionReplyHandler add messages to.
      transport = new Transport(cache);
      heartbeat = new Heartbeat();
      transport.start();
      heartbeat.start();
      loginSession = new LoginSession();
      loginSession.init();

      started = true;
    }
  }

  public static void stop()
  {
    synchronized (lock)
    {
      // Repeated calls do nothing until start runs again; a first stop runs even if start never
      // did.
      if (stopping)
      {
        return;
      }

      stopping = true;
      SessionManager.disconnect();

      if (transport != null)
      {
        // Clearing running is the only signal transport and heartbeat get before they are dropped.
        transport.running = false;
      }

      if (heartbeat != null)
      {
        heartbeat.running = false;
      }

      service = null;
      transport = null;
      heartbeat = null;

      if (cache != null)
      {
        cache.clear();
        cache = null;
      }

      started = false;
    }
  }

  public static PushConnection connect(String pushKey, PushCallback callBack)
      throws PushException
  {
    synchronized (lock)
    {
      // Without a completed start there is no transport, so callers get null instead.
      if (!started)
      {
        // 网络连接未启动
        return null;
      }
      if (service == null)
      {
        if (pushKey == null || pushKey.length() <= 0 || pushKey.equals(""))
        {
          throw new PushException("");
        }
        if (callBack == null)
        {
          throw new PushException("");
        }
        Request request = new Request(pushKey, callBack);
        // Registering under the id before open, and removing it when open returns non-zero, leaves
        // no stale entry and lets the next call retry.
        transport.requests.put(request.id, request);

        int errCode;
        if ((errCode = request.open()) != 0)
        {
          transport.requests.remove(request.id);
          throw new PushException("\ufffd\ufffd\ufffd\ufffd\ufffd\u07f3\ufffd\u02bc\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd:" + String.valueOf(errCode));
        }
        // Only an opened request joins the heartbeat; later calls return this service and ignore
        // their arguments.
        heartbeat.register(request.id, request);
        service = request;
      }
      return service;
    }
  }

  /**
   * Uses the class monitor, not lock; the first id is 1, and ids wrap negative after
   * Integer.MAX_VALUE.
   */
  public static synchronized int nextId()
  {
    return ++sequence;
  }
}
