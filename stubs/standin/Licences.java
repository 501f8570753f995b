/*
 * Stand-in (test/start support, not part of the app): the licence check of the stand-in socket
 * server. The app's connection login (com.wellebex.sdk.net.impl.util.LoginTask, function 32) carries
 * a licence text (field 31) decrypted from the site's key (LicenseDecryptor) and the client's key text
 * (field 30). A real server verifies the licence against its issuer's records; the stand-in has no
 * issuer key and no licence records, and none are shipped, so it cannot verify any licence and refuses
 * every one. Tests reach the logged-in state by their own call instead (standin.Session).
 */
package standin;

/**
 * Licence verification.
 */
public final class Licences {

    private Licences() {
    }

    /**
     * Verifies a licence.
     *
     * @return null when the licence is good, else the reason it is refused
     */
    public static String verify(String licence, String keyText) {
        if (licence == null || licence.trim().isEmpty()) {
            return "连接未携带许可证，拒绝登录";
        }
        // No issuer key is available to the stand-in, so no signature can be checked.
        return "无法验证许可证（模拟服务器没有许可证签发方的密钥），拒绝登录";
    }
}
