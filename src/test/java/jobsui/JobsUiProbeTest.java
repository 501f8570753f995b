package jobsui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.sdk.net.app.packet.request.AuditRequest;
import com.wellebex.winner.network.ConnectionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scratch (jobs-ui helper, removed when done). */
@RunWith(RobolectricTestRunner.class)
public class JobsUiProbeTest {
    @Test
    public void run() throws Exception {
        com.wellebex.stockwinner.sczq.Phone phone = com.wellebex.winner.tools.AtHome.phone();
        AuditRequest request = new AuditRequest();
        request.setAuditNo("8888");
        request.setAuditDepart();
        ConnectionManager.sendPacket(request, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                System.out.println("PROBE what=" + msg.what + " obj=" + msg.obj);
                if (msg.obj instanceof com.wellebex.sdk.common.net.message.ResponseMessage) {
                    com.wellebex.sdk.common.net.message.ResponseMessage m = (com.wellebex.sdk.common.net.message.ResponseMessage) msg.obj;
                    System.out.println("PROBE fn=" + m.getFunctionId() + " body=" + (m.getBody() == null ? -1 : m.getBody().length));
                }
            }
        });
        com.wellebex.sdk.net.app.packet.RequestPacket t = new com.wellebex.sdk.net.app.packet.RequestPacket(104, 203);
        ConnectionManager.sendPacket(t, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                System.out.println("PROBE2 what=" + msg.what + " obj=" + msg.obj);
            }
        });
        java.lang.reflect.Field f = ConnectionManager.class.getDeclaredField("mainChannel");
        f.setAccessible(true);
        Object ch = f.get(null);
        System.out.println("PROBE channel " + ch);
        phone.waitFor(2000);
    }
}
