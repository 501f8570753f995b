/*
 * Stand-in (test/start support, not part of the app): the message centre (push server) the app's push
 * client reaches at message_center_server of the shipped settings (com.wellebex.network: session
 * login 620701, open a channel for a push key 620702, register 620703, heartbeat 620704, count query
 * 620706; the client's named fields such as push_key and session_id travel as properties of field 69,
 * the only named fields the app's codec sends, and the answers' session_id and count in a record, as
 * the client reads them) and the push record functions of subsystem 115 (register 731002, message list 730003
 * by push user or fund account, message text 731004, read receipt 731009). Its messages are computed from the trading gateway's
 * state: every fill is told to the push key of the client's mobile number. It is served by a
 * standin.SocketServer like the other stand-ins (same frames, same licence check).
 */
package standin;

import com.wellebex.message.codec.KeyValueMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;

import java.io.IOException;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Push channels, registrations and messages.
 */
public final class MessageCentre {

    static final int LOGIN = 620701;
    static final int OPEN = 620702;
    static final int SEND = 620703;
    static final int HEARTBEAT = 620704;
    static final int PUSH = 620705;
    static final int QUERY = 620706;
    static final int PUSH_SUBSYSTEM = 115;
    static final int REGISTER = 731002;
    static final int LIST = 730003;
    static final int CONTENT = 731004;
    static final int RECEIPT = 731009;

    /** A message for a push key. */
    public static final class Notice {
        public final String id;
        public final String pushKey;
        public final String title;
        public final String content;
        public final String bizType;
        public final String time;
        public boolean read;

        Notice(String id, String pushKey, String title, String content, String bizType, String time) {
            this.id = id;
            this.pushKey = pushKey;
            this.title = title;
            this.content = content;
            this.bizType = bizType;
            this.time = time;
        }
    }

    private final Map<String, Set<SocketServer.Link>> channels = new HashMap<>();
    private final Map<Integer, String> registrations = new HashMap<>(); // session id -> push key
    private final Map<String, String> devices = new HashMap<>(); // push user id -> device token
    private final List<Notice> notices = new ArrayList<>();
    private int nextSession = 1;
    private int nextNotice = 1;
    private final Book book;

    public MessageCentre(Book book) {
        this.book = book;
        book.onFill((account, deal) -> notify(account.client.mobile, "成交提醒",
                String.format("您的委托%s已成交：%s %s(%s) %d股，成交价%s元", deal.entrustNo,
                        Gateway.bsName(deal.bs), deal.instrument.name, deal.instrument.code, deal.amount,
                        Book.fmt(deal.price, deal.instrument.decimals)), "1"));
    }

    public boolean provides(int subsystem, int function) {
        // other functions of subsystem 115 (the notices 730011/730012) are the information service's
        return (function >= LOGIN && function <= QUERY) || (subsystem == PUSH_SUBSYSTEM
                && (function == REGISTER || function == LIST || function == CONTENT || function == RECEIPT));
    }

    /** The messages of a push key, oldest first. */
    public synchronized List<Notice> notices(String pushKey) {
        List<Notice> list = new ArrayList<>();
        for (Notice n : notices) {
            if (n.pushKey.equals(pushKey)) {
                list.add(n);
            }
        }
        return list;
    }

    /**
     * Answers a push function. The session functions answer with the error number in field 19 and
     * session_id or count in a record, the subsystem 115 ones in a record.
     */
    public KeyValueMessage answer(Message m, SocketServer.Link link) {
        // the push key of a listed user is looked up before this centre's lock is taken: a fill takes
        // the book's lock, then this one (notify), so never the other way round
        String listKey = m.getFunctionId() == LIST
                ? pushKeyOf(value(new RequestPacket(m.getBody()), "push_user_id")) : null;
        synchronized (this) {
            return answer(m, link, listKey);
        }
    }

    private KeyValueMessage answer(Message m, SocketServer.Link link, String listKey) {
        int function = m.getFunctionId();
        String pushKey = m.field("push_key");
        switch (function) {
            case LOGIN:
            case HEARTBEAT:
                return ok(m);
            case OPEN:
                if (pushKey == null || pushKey.trim().isEmpty()) {
                    return SocketServer.fail(m, -1, "缺少push_key");
                }
                channels.computeIfAbsent(pushKey.trim(), k -> new LinkedHashSet<>()).add(link);
                return ok(m);
            case SEND: {
                if (pushKey == null || pushKey.trim().isEmpty()) {
                    return SocketServer.fail(m, -1, "缺少push_key");
                }
                int session = nextSession++;
                registrations.put(session, pushKey.trim());
                m.setBytes("8", new Rows().row().put("session_id", session).toBody());
                return ok(m);
            }
            case QUERY: {
                String key = null;
                try {
                    key = registrations.get(Integer.parseInt(String.valueOf(m.field("session_id")).trim()));
                } catch (NumberFormatException e) {
                    key = null;
                }
                if (key == null) {
                    return SocketServer.fail(m, -2, "推送注册不存在");
                }
                m.setBytes("8", new Rows().row().put("count", notices(key).size()).toBody());
                return ok(m);
            }
            default:
                return record(m, function, listKey);
        }
    }

    private KeyValueMessage record(KeyValueMessage m, int function, String listKey) {
        RequestPacket r = new RequestPacket(m.getBody());
        String user = value(r, "push_user_id");
        Rows rows = new Rows();
        switch (function) {
            case REGISTER:
                if (user.isEmpty()) {
                    return failRecord(m, -1, "缺少push_user_id");
                }
                devices.put(user, value(r, "device_token"));
                rows.row().put("push_user_id", user).put("error_no", "0").put("error_info", "");
                break;
            case LIST: {
                String status = value(r, "push_receipt_status");
                List<Notice> shown = new ArrayList<>();
                for (Notice n : notices(listKey)) {
                    if (status.isEmpty() || status.equals(n.read ? "1" : "0")) {
                        shown.add(n);
                    }
                }
                for (Notice n : shown) {
                    String t = n.time;
                    rows.row().put("push_msg_id", n.id).put("push_msg_title", n.title)
                            .put("push_receipt_status", n.read ? "1" : "0").put("create_date", t.substring(0, 8))
                            .put("create_time", t.substring(0, 4) + "-" + t.substring(4, 6) + "-" + t.substring(6, 8)
                                    + " " + t.substring(8, 10) + ":" + t.substring(10, 12) + ":" + t.substring(12, 14))
                            .put("l_total_count", shown.size());
                }
                break;
            }
            case CONTENT:
            case RECEIPT: {
                Notice n = find(value(r, "push_msg_id"));
                if (n == null) {
                    return failRecord(m, -2, "消息不存在");
                }
                if (function == RECEIPT) {
                    n.read = true;
                }
                rows.row().put("push_msg_id", n.id).put("msg_content", n.content).put("error_no", "0")
                        .put("error_info", "");
                break;
            }
            default:
                return failRecord(m, Refused.UNKNOWN_FUNCTION, "消息中心(模拟)不提供功能" + function);
        }
        m.setBytes("8", rows.toBody());
        return ok(m);
    }

    /**
     * The push key of a push user: a fund account (the message centre screen asks by the current
     * account) stands for its client, whose messages go to the client's mobile number.
     */
    private String pushKeyOf(String user) {
        Book.Account account = book.account(user);
        return account != null ? account.client.mobile : user;
    }

    private Notice find(String id) {
        for (Notice n : notices) {
            if (n.id.equals(id)) {
                return n;
            }
        }
        return null;
    }

    private static String value(RequestPacket r, String name) {
        String v = r.getString(name);
        return v == null ? "" : v.trim();
    }

    private static KeyValueMessage ok(KeyValueMessage m) {
        m.setCode(0);
        return m;
    }

    private static KeyValueMessage failRecord(KeyValueMessage m, int code, String text) {
        m.setBytes("8", new Rows().row().put("error_no", code).put("error_info", text).toBody());
        return SocketServer.fail(m, code, text);
    }

    /**
     * Keeps a message for a push key and pushes it on the channels open for the key (sequence 0,
     * function 620705; fields push_key and msg_id, the record with the message's fields).
     */
    public synchronized Notice notify(String pushKey, String title, String content, String bizType) {
        String time = Clock.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        Notice n = new Notice(String.valueOf(nextNotice++), pushKey, title, content, bizType, time);
        notices.add(n);
        Set<SocketServer.Link> links = channels.get(pushKey);
        if (links != null) {
            for (SocketServer.Link link : new ArrayList<>(links)) {
                KeyValueMessage m = new KeyValueMessage();
                m.setInt("11", 0);
                m.setInt("3", 1);
                m.setFunctionId(PUSH);
                // named fields travel as properties (field 69): the codec sends only numbered fields
                m.setProperty("push_key", pushKey);
                m.setProperty("msg_id", n.id);
                m.setBytes("8", new Rows().row().put("msg_id", n.id).put("title", title).put("content", content)
                        .put("biz_type", bizType).put("msg_time", time).put("optype", "0").put("extend", "")
                        .put("push_user_id", pushKey).put("gate_id", "").toBody());
                try {
                    link.push(m);
                } catch (IOException e) {
                    links.remove(link);
                }
            }
        }
        return n;
    }

    /** A connection ended: its channels close. */
    public synchronized void closed(SocketServer.Link link) {
        for (Set<SocketServer.Link> links : channels.values()) {
            links.remove(link);
        }
    }
}
