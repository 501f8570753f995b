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
        phone.waitFor(2000);
    }
}
