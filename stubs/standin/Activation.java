/*
 * Stand-in (test/start support, not part of the app): the activation of the client by mobile number
 * (site function 210, com.wellebex.protocol.request.ActivationRequest), answered by standin.Site. Action 1
 * "sends" a code by SMS to the number (kept here; there is no SMS, the code is printed and can be
 * read with smsCode), action 2 checks the code and hands out a certificate for the number, action 3
 * (the splash, each start) checks a certificate against its number.
 */
package standin;

import com.wellebex.sdk.net.app.packet.RequestPacket;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Activation codes and certificates.
 */
public final class Activation {

    static final int FUNCTION = 210;
    /** The error number of a certificate that does not check (settings: cert_verify_error_no). */
    static final int BAD_CERTIFICATE = -210;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new ConcurrentHashMap<>(); // mobile -> code sent
    private final Map<String, String> certificates = new ConcurrentHashMap<>(); // certificate -> mobile

    /** The code last "sent" by SMS to a mobile number, or null. */
    public String smsCode(String mobile) {
        return codes.get(mobile);
    }

    /** Whether a certificate was handed out for the number. */
    public boolean activated(String mobile) {
        return certificates.containsValue(mobile);
    }

    Rows answer(RequestPacket r) throws Refused {
        String mobile = f(r, "vc_mobile_tel");
        String action = f(r, "l_action_in");
        switch (action) {
            case "1": {
                if (!mobile.matches("1\\d{10}")) {
                    throw new Refused(Refused.NOT_ALLOWED, "手机号码不正确");
                }
                String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
                codes.put(mobile, code);
                System.out.println("standin: activation code for " + mobile + " is " + code);
                return new Rows().row().put("vc_mobile_tel", mobile).put("vc_certificate", "");
            }
            case "2": {
                String code = f(r, "vc_pwd");
                if (code.isEmpty() || !code.equals(codes.get(mobile))) {
                    throw new Refused(Refused.BAD_PASSWORD, "验证码错误");
                }
                codes.remove(mobile);
                byte[] b = new byte[16];
                random.nextBytes(b);
                StringBuilder certificate = new StringBuilder();
                for (byte x : b) {
                    certificate.append(String.format(Locale.ROOT, "%02x", x & 0xFF));
                }
                certificates.put(certificate.toString(), mobile);
                return new Rows().row().put("vc_mobile_tel", mobile).put("vc_certificate", certificate.toString());
            }
            case "3":
                if (!mobile.equals(certificates.get(f(r, "vc_certificate")))) {
                    throw new Refused(BAD_CERTIFICATE, "证书无效，请重新激活");
                }
                return new Rows().row().put("vc_mobile_tel", mobile).put("vc_certificate", "");
            default:
                throw new Refused(Refused.NOT_ALLOWED, "不支持的激活操作: " + action);
        }
    }

    private static String f(RequestPacket r, String name) {
        String v = r.getString(name);
        return v == null ? "" : v.trim();
    }
}
