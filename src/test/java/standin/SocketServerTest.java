package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.message.codec.KeyValueMessage;
import com.wellebex.protocol.Identifier;
import com.wellebex.sdk.net.app.packet.RequestPacket;

import java.io.File;
import java.net.Socket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The socket server's rules on the wire, with messages made by the app's own codec: the licence
 * login is refused, nothing is served without a session, a session gets answers.
 */
public class SocketServerTest {

    private SocketServer server;
    private Socket socket;
    private MessageCentre messages;

    @Before
    public void start() throws Exception {
        File data = new File(StandIns.directory(), "data");
        Market market = new Market(data);
        Book book = new Book(data, market);
        messages = new MessageCentre(book);
        server = new SocketServer(0, new Quotes(market), new Site(data, new File(StandIns.directory(), "http"),
                market, book, "127.0.0.1:0"), new Gateway(book), messages);
        socket = new Socket("127.0.0.1", server.port());
        socket.setSoTimeout(5000);
    }

    @After
    public void stop() throws Exception {
        socket.close();
        server.close();
    }

    private KeyValueMessage ask(KeyValueMessage m) throws Exception {
        Wire.write(socket.getOutputStream(), m);
        return Wire.parse(Wire.readFrame(socket.getInputStream()));
    }

    @Test
    public void theLicenceLoginIsRefused() throws Exception {
        // as LoginTask builds it
        KeyValueMessage login = new KeyValueMessage();
        login.putString("5", "32");
        login.putString("3", "2");
        login.putInt("11", -1);
        login.putString("57", "1");
        login.putString("31", "some licence text");
        login.putString("30", "key text");
        KeyValueMessage answer = ask(login);
        assertEquals(32, answer.getFunctionId());
        assertNotEquals(0, answer.getStatus());
        assertNotEquals("0", answer.getResultCode());
    }

    @Test
    public void nothingIsServedWithoutASession() throws Exception {
        QuoteStatistics q = new QuoteStatistics();
        q.addInfo(new Identifier("600000", 0x1101));
        KeyValueMessage m = new KeyValueMessage();
        m.setPacket(q);
        KeyValueMessage answer = ask(m);
        assertNotEquals(0, answer.getCode());
        assertEquals(m.getSequence(), answer.getSequence());
    }

    @Test
    public void aSessionGetsQuotesAndTrades() throws Exception {
        String markid = SocketServer.openSession();
        QuoteStatistics q = new QuoteStatistics();
        Identifier id = new Identifier("600000", 0x1101);
        q.addInfo(id);
        KeyValueMessage m = new KeyValueMessage();
        m.setPacket(q);
        m.setField("markid", markid);
        KeyValueMessage answer = ask(m);
        assertEquals(0, answer.getCode());
        assertEquals(513, answer.getFunctionId());
        assertEquals(m.getSequence(), answer.getSequence());
        QuoteStatistics got = new QuoteStatistics(answer.getBody());
        assertTrue(got.load(id));

        RequestPacket money = new RequestPacket(103, 405);
        money.putString("fund_account", "100100");
        money.putString("password", "111111");
        KeyValueMessage t = new KeyValueMessage();
        t.setPacket(money);
        t.setField("markid", markid);
        KeyValueMessage ta = ask(t);
        assertEquals(0, ta.getCode());
        assertEquals("500000.00", new RequestPacket(ta.getBody()).getString("current_balance"));

        money.putString("password", "123");
        KeyValueMessage bad = new KeyValueMessage();
        bad.setPacket(money);
        bad.setField("markid", markid);
        KeyValueMessage refused = ask(bad);
        assertEquals(Refused.NOT_LOGGED_IN, refused.getCode());
        assertEquals(String.valueOf(Refused.NOT_LOGGED_IN), new RequestPacket(refused.getBody()).getString("error_no"));
    }

    @Test
    public void theMessagesOfAFundAccountAreThoseOfItsClient() throws Exception {
        String mobile = new Book(new File(StandIns.directory(), "data"), new Market(new File(StandIns.directory(), "data")))
                .account("100100").client.mobile;
        MessageCentre.Notice notice = messages.notify(mobile, "成交提醒", "您的委托已成交", "1");
        com.wellebex.sdk.net.client.packet.push.PushReceiptQuery list = new com.wellebex.sdk.net.client.packet.push.PushReceiptQuery();
        list.setPushUserId("100100");
        KeyValueMessage m = new KeyValueMessage();
        m.setPacket(list);
        m.setField("markid", SocketServer.openSession());
        KeyValueMessage answer = ask(m);
        assertEquals(0, answer.getCode());
        com.wellebex.sdk.net.client.packet.push.PushReceiptQuery got = new com.wellebex.sdk.net.client.packet.push.PushReceiptQuery(
                answer.getBody());
        assertEquals(1, got.getRowCount());
        got.nextRow();
        assertEquals(notice.id, got.getPushMsgId());
        assertEquals("成交提醒", got.getPushMsgTitle());
        assertEquals("0", got.getPushReceiptStatus());
        assertEquals(notice.time.substring(0, 8), got.getCreateDate());
    }

    @Test
    public void heartbeatsAreAnswered() throws Exception {
        KeyValueMessage ping = new KeyValueMessage();
        ping.putString("5", "33");
        ping.putString("3", "2");
        KeyValueMessage pong = ask(ping);
        assertEquals(33, pong.getFunctionId());
        assertEquals(3, pong.getState());
    }
}
