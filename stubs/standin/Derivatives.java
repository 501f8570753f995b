/*
 * Stand-in (test/start support, not part of the app): the futures (subsystem 111) and stock option
 * (subsystem 18) functions of the stand-in trading gateway. The stand-in's clients have opened no
 * futures or option account (data/accounts.csv holds normal and credit accounts only), so their logins
 * and business functions are refused as a trading system refuses a client without such an account:
 * futures orders, cancels, holdings, money, contracts and seats (1004, 1005, 1500, 1503, 1504, 1508,
 * 1510) and option quotes, orders, cancels, money, holdings and queries (395, 9100-9131, 28730, 28732).
 */
package standin;

/**
 * Futures and option functions.
 */
final class Derivatives {

    static final int FUTURES = 111;
    static final int OPTIONS = 18;

    private Derivatives() {
    }

    static void register(Gateway g, Book book) {
        g.on(c -> refuse(c, "期货"), 1004, 1005, 1500, 1503, 1504, 1508, 1510);
        g.on(c -> refuse(c, "股票期权"), 395, 9100, 9110, 9111, 9112, 9120, 9121, 9122, 9123, 9130, 9131, 28730, 28732);
    }

    /** The refusal of a client without the account (the caller's own account is checked first). */
    static Rows refuse(Gateway.Call c, String kind) throws Refused {
        Book.Account a = c.account();
        throw new Refused(Refused.NO_ACCOUNT, "客户" + a.client.id + "未开立" + kind + "账户");
    }

    /** Whether a login on this subsystem asks for an account the data has none of. */
    static String kindOf(int subsystem) {
        return subsystem == FUTURES ? "期货" : subsystem == OPTIONS ? "股票期权" : null;
    }
}
