package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActivityThread;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.EditText;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.FundCreditDesk;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * E17 stock pledge top-up (股票质押 "1-51", tab 补仓): the contracts below the warning line are listed
 * (7786) with a 补仓 button; the top-up page shows the contract, the pick list (holdings) gives the
 * shares and their value, the fees are worked out (7790), and the confirmed top-up (7789) moves the
 * shares into the contract, which then shows its new cover ratio. The tab 我的回购 first shows the debt
 * on the contracts (28540).
 */
@RunWith(RobolectricTestRunner.class)
public class PledgeTopUpJobTest {

    @Test
    public void topUpMovesSharesIntoTheContract() throws Exception {
        embeddedScreensAsOnADevice();
        Phone phone = FundCreditDesk.open("1-51", false);
        assertTrue(phone.current() instanceof StockRepurchaseTabActivity);
        standin.Book.Account account = FundCreditDesk.book().account(FundCreditDesk.ACCOUNT);
        standin.Pledge.Contract contract = account.pledges.get(0);
        long held = account.position("600036").amount;

        // 我的回购: the debt on the contracts (28540): 70000.00 lent, 30 days' interest at 6.50%, none settled
        phone.tap("我的回购");
        FundCreditDesk.untilShown(phone, "373.97");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("70000.00", "373.97", "0.00")));

        phone.tap("补仓");
        FundCreditDesk.untilShown(phone, contract.id);
        assertTrue(phone.texts().toString(), phone.texts().contains("低于预警线的协议书"));
        TransferDesk.tapLast(phone, "补仓");
        FundCreditDesk.untilShown(phone, "143.14");
        assertTrue(phone.current() instanceof RepurchaseBuCangEntrustPage);
        // contract ZY2026001: 3000 x 33.40 pledged for 70000.00, warning line 150%
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of(contract.id, "600036", "招商银行",
                "100200.00", "150.00", "143.14")));

        phone.tap("添加补仓证券");
        FundCreditDesk.settle(phone, 1000);
        assertTrue(phone.texts().toString(), phone.texts().contains("招商银行 600036  可用:" + held + "  现价:33.40"));
        firstAmountBox(phone).setText("500");
        // a lone "." in the next row's box is left out like an empty box
        ((EditText) ((ViewGroup) phone.find("id:repurchase_add_list")).getChildAt(3)).setText(".");
        FundCreditDesk.tap(phone, "id:repurchase_add_ok");
        FundCreditDesk.untilShown(phone, "0.50");
        // value 16700.00; fees: 0.01% of the value, 0.001 yuan a share
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("16700.00", "1.67", "0.50")));

        phone.tap("id:repurchase_submit_btn").waitFor(500);
        String confirm = String.join(" ", FundCreditDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("协议编号:" + contract.id) && confirm.contains("招商银行   补仓股数:500"));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains("招商银行:委托成功"), 10000);

        assertEquals(Long.valueOf(3500), contract.pledged.get("600036"));
        assertEquals(held - 500, account.position("600036").amount);
        FundCreditDesk.untilShown(phone, "167.00");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("116900.00", "167.00")));

        // more shares than are held: the fees' trial (7790) and then the top-up (7789) are refused with the
        // counter's reason, each in a dialog the client closes; the contract stays as it was
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        phone.tap("添加补仓证券");
        FundCreditDesk.settle(phone, 1000);
        firstAmountBox(phone).setText("5000");
        FundCreditDesk.tap(phone, "id:repurchase_add_ok");
        String refused = "招商银行可用股份不足，可用" + (held - 500) + "股";
        FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains(refused), 10000);
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        phone.tap("id:repurchase_submit_btn").waitFor(500);
        assertTrue(FundCreditDesk.dialogTexts().toString(), String.join(" ", FundCreditDesk.dialogTexts()).contains("补仓股数:5000"));
        FundCreditDesk.tapDialog(phone, AlertDialog.BUTTON_POSITIVE);
        FundCreditDesk.until(phone, () -> FundCreditDesk.dialogTexts().contains(refused), 10000);
        assertTrue(FundCreditDesk.dialogTexts().toString(), FundCreditDesk.dialogTexts().contains(refused));
        assertEquals(Long.valueOf(3500), contract.pledged.get("600036"));
    }

    /** The amount box of the first row of the pick list. */
    static EditText firstAmountBox(Phone phone) {
        ViewGroup list = (ViewGroup) phone.find("id:repurchase_add_list");
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof EditText) {
                return (EditText) list.getChildAt(i);
            }
        }
        throw new IllegalStateException("the pick list is empty");
    }

    /**
     * The tab screen embeds its pages (LocalActivityManager), which starts them through the
     * ActivityThread. On a device that thread has its system context and the package manager
     * names the SDK sandbox package; Robolectric's thread has no system context and its package
     * manager does not answer that question, so embedded screens cannot start. Both are given here.
     */
    static void embeddedScreensAsOnADevice() throws ReflectiveOperationException {
        Context base = ((ContextWrapper) RuntimeEnvironment.getApplication()).getBaseContext();
        Field system = ActivityThread.class.getDeclaredField("mSystemContext");
        system.setAccessible(true);
        system.set(RuntimeEnvironment.getActivityThread(), base);
        PackageManager pm = base.getPackageManager();
        Field service = pm.getClass().getDeclaredField("mPM");
        service.setAccessible(true);
        Object real = service.get(pm);
        Class<?> type = Class.forName("android.content.pm.IPackageManager");
        service.set(pm, Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> "getSdkSandboxPackageName".equals(method.getName())
                        ? "com.android.sdksandbox" : method.invoke(real, args)));
    }
}
