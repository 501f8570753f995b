/*
 * Holds the shared subscription state and the two threads acting on it. add, update, remove and
 * refresh queue tasks on a single-worker executor with an unbounded queue, so they run one at a
 * time in call order, and those tasks post the delayed send to a handler on the autopush thread.
 * subscribersByCode maps each code to its subscribers and codesBySubscriber maps each subscriber
 * to its stored code copy; the tasks keep both in step through removeSubscriber and addSubscriber.
 */
package com.wellebex.winner.push;

import android.os.Handler;
import android.os.HandlerThread;

import com.wellebex.protocol.Identifier;
import com.wellebex.net.connection2.ResponseListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PushManager {

    /**
     * 默认2秒刷新一次推送
     */
    static int refreshDelay = 2000;
    /**
     * 待执行的刷新任务，会被替换
     */
    static Runnable pendingRefresh;
    /**
     * 股票代码和它的订阅者的对应的Hashmap，这是主要的存储结构体
     */
    static HashMap<Identifier, LinkedList<Subscriber>> subscribersByCode = new HashMap<Identifier, LinkedList<Subscriber>>();
    /**
     * 订阅者和它即将要订阅股票代码的对应的Hashmap
     */
    static HashMap<Subscriber, List<Identifier>> codesBySubscriber = new HashMap<Subscriber, List<Identifier>>();
    /**
     * 当前订阅的所有股票代码列表
     */
    static ArrayList<Identifier> allCodes = new ArrayList<Identifier>();
    /**
     * 线程池，主要的执行者
     */
    static ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 2, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadPoolExecutor.CallerRunsPolicy());
    /**
     * Set by each state-changing task while it holds the lock, and read by DispatchTask to skip
     * delivery meanwhile.
     */
    static Boolean busy = false;
    /**
     * Runs on the autopush thread started below, separate from the executor thread; pendingRefresh
     * is posted here.
     */
    static Handler handler;
    static ResponseListener pusher;

    static {
        HandlerThread thread = new HandlerThread("autopush");
        thread.start();
        handler = new Handler(thread.getLooper());
        pusher = new PushResponseListener();
    }

    public synchronized static void add(Subscriber subscriber) {
        executor.execute(new AddTask(subscriber));
    }

    /**
     * 程序最后退出要调用该方法
     */
    public static void shutdown() {
        // The unbounded queue means nothing is rejected before shutdown; afterwards
        // CallerRunsPolicy discards submitted tasks, so later add, update, remove and refresh
        // calls have no effect.
        executor.shutdown();
    }

    public synchronized static void update(Subscriber subscriber) {
        executor.execute(new UpdateTask(subscriber));
    }

    public synchronized static void refresh() {
        executor.execute(new RefreshTask());
    }

    public synchronized static void remove(Subscriber subscriber) {
        executor.execute(new RemoveTask(subscriber));
    }

    /**
     * 移除一个 Subscriber
     *
     * @param symbol     股票代码
     * @param subscriber 订阅者
     * @return 股票代码不再有订阅者时返回true
     */
    static boolean removeSubscriber(Identifier symbol, Subscriber subscriber) {
        LinkedList<Subscriber> subscriberList = subscribersByCode.get(symbol);
        if (subscriberList != null) {
            // A list of one entry drops the code whatever subscriber it holds; e.g. [s1, s2] minus
            // s1 leaves [s2] and returns false, then removing s2 deletes the code and returns
            // true.
            if (subscriberList.size() == 1) {
                // 列表中没有其他的subscriber
                subscribersByCode.remove(symbol);
                return true;
            } else {
                subscriberList.remove(subscriber);
            }
        }
        return false;
    }

    /**
     * 添加Subscriber
     *
     * @param symbol     股票代码
     * @param subscriber 订阅者
     * @return 新增股票代码时返回true，股票代码已经在Hashmap中或者传入的股票代码为null时返回false。
     */
    static boolean addSubscriber(Identifier symbol, Subscriber subscriber) {
        if (symbol != null) {
            LinkedList<Subscriber> subscriberList = subscribersByCode.get(symbol);
            if (subscriberList == null) {
                LinkedList<Subscriber> list = new LinkedList<Subscriber>();
                list.add(subscriber);
                subscribersByCode.put(symbol, list);
                return true;
            } else {
                // No duplicate check here; UpdateTask calls this only for codes missing from the
                // subscriber's stored list.
                subscriberList.add(subscriber);
            }
        }
        return false;
    }

    /**
     * 深度复制list
     *
     * @param src 被复制源
     * @return 复制后list；如果源为空则返回null
     */
    @SuppressWarnings("unchecked")
    static List deepCopy(List src) {
        // Serializing and reading back yields new element objects, so later changes to a
        // subscriber's own list do not touch the stored copy; list and elements must be
        // serializable, and any failure, like empty or null input, yields null.
        if (src != null && src.size() != 0) {
            try {
                ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(byteOut);
                out.writeObject(src);
                ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
                ObjectInputStream in = new ObjectInputStream(byteIn);
                return (List) in.readObject();
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
