package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.message.codec.KeyValueMessage;
import com.wellebex.message2.MessageAccessor;
import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.network.NetworkManager;
import com.wellebex.network.push.PushConnection;
import com.wellebex.network.request.PushRequest;
import com.wellebex.protocol.Identifier;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.sdk.net.client.config.NetworkConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Requests sent by the app's own connection classes (com.wellebex.net.connection.ConnectionManager
 * and its transport) to the stand-in server, behind the licence check (standin.Session), with the
 * answers delivered to a Handler as the app's screens receive them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectionTest {

    private final List<ResponseMessage> answers = new ArrayList<>();
    private ConnectionManager connection;
    private Market market;
    private SocketServer server;

    @Before
    public void connect() throws Exception {
        NetworkConfig.getInstance().setContext(RuntimeEnvironment.getApplication());
        File data = new File(StandIns.directory(), "data");
        market = new Market(data);
        Book book = new Book(data, market);
        // a server of its own, on a free port the app's addresses can hold (below 32768)
        for (int port = 21000 + new java.util.Random().nextInt(8000); server == null; port++) {
            try {
                server = new SocketServer(port, new Quotes(market), new Site(data, new File(StandIns.directory(),
                        "http"), market, book, "127.0.0.1:" + port), new Gateway(book), new MessageCentre(book));
            } catch (java.net.BindException taken) {
                // try the next one
            }
        }
        connection = new ConnectionManager();
        Session.loggedIn(connection, "127.0.0.1", server.port());
    }

    @After
    public void close() throws Exception {
        connection.disconnect();
        server.close();
    }

    private ResponseMessage send(ResponseMessage m) throws InterruptedException {
        int before = answers.size();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                answers.add((ResponseMessage) msg.obj);
            }
        };
        connection.sendWithHandler(m, handler);
        for (int i = 0; i < 200 && answers.size() == before; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("no answer", before + 1, answers.size());
        return answers.get(before);
    }

    private ResponseMessage trade(int function, String... kv) throws InterruptedException {
        RequestPacket r = new RequestPacket(103, function);
        r.putString("fund_account", "100200");
        r.putString("password", "222222");
        for (int i = 0; i + 1 < kv.length; i += 2) {
            r.putString(kv[i], kv[i + 1]);
        }
        KeyValueMessage m = new KeyValueMessage();
        m.setRequest(r);
        return send(m);
    }

    @Test
    public void aQuoteABuyACancelAndTheHoldings() throws Exception {
        Instrument i = market.find("600000");
        Identifier id = new Identifier(i.code, i.type);
        QuoteStatistics q = new QuoteStatistics();
        q.addInfo(id);
        KeyValueMessage m = new KeyValueMessage();
        m.setPacket(q);
        ResponseMessage quote = send(m);
        assertEquals(513, quote.getFunctionId());
        QuoteStatistics shown = new QuoteStatistics(quote.getBody());
        assertTrue(shown.load(id));
        assertEquals(i.last(), shown.getPreClose(), 0.0005);

        // a buy at the market price fills
        ResponseMessage buy = trade(302, "exchange_type", "1", "stock_code", i.code, "entrust_bs", "1",
                "entrust_price", Book.fmt(i.last(), 2), "entrust_amount", "100");
        assertEquals(0, buy.getCode());
        assertNotNull(new RequestPacket(buy.getBody()).getString("entrust_no"));
        // a buy below the market stays open and can be cancelled
        ResponseMessage open = trade(302, "exchange_type", "1", "stock_code", i.code, "entrust_bs", "1",
                "entrust_price", Book.fmt(i.downLimit(), 2), "entrust_amount", "100");
        String entrustNo = new RequestPacket(open.getBody()).getString("entrust_no");
        ResponseMessage cancel = trade(304, "entrust_no", entrustNo);
        assertEquals(0, cancel.getCode());
        ResponseMessage again = trade(304, "entrust_no", entrustNo);
        assertEquals(Refused.NOT_CANCELLABLE, again.getCode());
        // the holdings show the bought shares (read as the holdings screen reads them, after the title rows)
        ResponseMessage holdings = trade(403, "stock_code", i.code);
        MultiRecordResponse rows = new MultiRecordResponse(holdings.getBody());
        assertEquals(1, rows.getRowCount());
        rows.setRowIndex(0);
        assertEquals("1100", rows.getString("current_amount"));
    }

    @Test
    public void thePushClientRegistersAndIsToldOfFills() throws Exception {
        // the push connection sends no markid (winner.service.ConnectionManager.connect)
        ConnectionManager pushLink = new ConnectionManager();
        pushLink.disableMarkId();
        Session.loggedIn(pushLink, "127.0.0.1", server.port());
        LinkedBlockingQueue<MessageAccessor> pushed = new LinkedBlockingQueue<>();
        try {
            NetworkManager.start(pushLink);
            PushConnection channel = NetworkManager.connect("13800000002", pushed::add);
            assertNotNull(channel);
            PushRequest register = new PushRequest();
            register.setAppId("sczq");
            register.addParam("device_token", "token-1");
            register.build();
            int session = channel.send(register);
            assertTrue(session > 0);
            assertEquals(0, channel.query(session));
            // a fill of the client whose mobile is the push key is told on the channel
            Instrument i = market.find("000001");
            trade(302, "exchange_type", "2", "stock_code", i.code, "entrust_bs", "1",
                    "entrust_price", Book.fmt(i.last(), 2), "entrust_amount", "100");
            MessageAccessor push = pushed.poll(5, TimeUnit.SECONDS);
            assertNotNull(push);
            assertTrue(push.getHeader().getDataset(0).getString("content").contains(i.name));
            assertEquals(1, channel.query(session));
        } finally {
            NetworkManager.stop();
            pushLink.disconnect();
        }
    }
}
