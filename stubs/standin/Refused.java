/*
 * Stand-in (test/start support, not part of the app): a request the stand-in trading gateway refuses,
 * with the error number and text that go back to the app (error_no / error_info in the answer's
 * record, and the message's return code and error fields).
 */
package standin;

/**
 * A refusal with its error number and text.
 */
public final class Refused extends Exception {

    private static final long serialVersionUID = 1L;

    /** Error numbers the gateway gives; the texts say the reason. */
    public static final int NOT_LOGGED_IN = -61;
    public static final int BAD_PASSWORD = -63;
    public static final int NO_ACCOUNT = -64;
    public static final int NO_SECURITY = -51;
    public static final int BAD_AMOUNT = -52;
    public static final int BAD_PRICE = -53;
    public static final int NO_CASH = -55;
    public static final int NO_SHARES = -56;
    public static final int NO_ORDER = -57;
    public static final int NOT_CANCELLABLE = -58;
    public static final int NO_HOLDER = -59;
    public static final int NOT_ALLOWED = -60;
    public static final int NO_QUOTA = -66;
    public static final int UNKNOWN_FUNCTION = -99;

    public final int code;

    public Refused(int code, String text) {
        super(text);
        this.code = code;
    }
}
