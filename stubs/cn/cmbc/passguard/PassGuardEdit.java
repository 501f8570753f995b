/* Stand-in for the CMBC PassGuard secure keypad SDK (cn.cmbc.passguard, a native library; not served by any
 * registry): an EditText for passwords that takes only the allowed characters up to a maximum length, tells
 * whether the entry matches the required pattern, and gives the entry encrypted with the RSA public key it
 * was given. The SDK's own on-screen keyboard is not rebuilt: the field takes text as any EditText does.
 * Only the members the code calls. */
package cn.cmbc.passguard;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

public class PassGuardEdit extends EditText {

    private boolean encrypt;
    private boolean buttonPress;
    private boolean numberPad;
    private int maxLength = -1;
    private String publicKey;
    private String cipherKey;
    private Pattern inputPattern;
    private Pattern matchPattern;

    public PassGuardEdit(Context context) {
        super(context);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    public PassGuardEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /** Whether getEncrypt gives the entry encrypted. */
    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    /** Whether keys show as pressed on the SDK keyboard (kept only; there is no such keyboard here). */
    public void setButtonPress(boolean buttonPress) {
        this.buttonPress = buttonPress;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        applyFilters();
    }

    /** Hex DER of the RSA public key (PKCS#1 RSAPublicKey) that getEncrypt encrypts with. */
    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    /** The SDK's session cipher key (kept only). */
    public void setCipherKey(String cipherKey) {
        this.cipherKey = cipherKey;
    }

    /** The pattern one typed character must match; others are refused. */
    public void setInputRegex(String regex) {
        inputPattern = regex == null ? null : Pattern.compile(regex);
        applyFilters();
    }

    /** The pattern the whole entry must match to be complete (see checkMatch). */
    public void setMatchRegex(String regex) {
        matchPattern = regex == null ? null : Pattern.compile(regex);
    }

    /** Whether the SDK keyboard shows digits first (kept only). */
    public void useNumberPad(boolean numberPad) {
        this.numberPad = numberPad;
    }

    /** Readies the SDK keyboard; here the field keeps the ordinary input. */
    public void initPassGuardKeyBoard() {
        applyFilters();
    }

    /** Whether the entry matches the pattern given to setMatchRegex (true when none was given). */
    public boolean checkMatch() {
        return matchPattern == null || matchPattern.matcher(getText()).matches();
    }

    /**
     * The entry encrypted with the public key (RSA, PKCS#1 v1.5 padding) as upper-case hex; null when
     * encryption is off, no key is set, or the key cannot be read.
     */
    public String getEncrypt() {
        if (!encrypt || publicKey == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, readPublicKey(publicKey));
            byte[] out = cipher.doFinal(getText().toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : out) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    private void applyFilters() {
        InputFilter charFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (inputPattern == null) {
                    return null;
                }
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    String c = String.valueOf(source.charAt(i));
                    if (inputPattern.matcher(c).matches()) {
                        kept.append(c);
                    }
                }
                return kept.length() == end - start ? null : kept.toString();
            }
        };
        if (maxLength >= 0) {
            setFilters(new InputFilter[] {charFilter, new InputFilter.LengthFilter(maxLength)});
        } else {
            setFilters(new InputFilter[] {charFilter});
        }
    }

    /** Reads a hex DER RSAPublicKey: SEQUENCE { INTEGER modulus, INTEGER publicExponent }. */
    private static PublicKey readPublicKey(String hex) throws Exception {
        byte[] der = new BigInteger("01" + hex, 16).toByteArray();
        int[] pos = {1}; // skip the 0x01 put in front so that leading zero bytes are kept
        expect(der, pos, 0x30);
        readLength(der, pos);
        BigInteger modulus = readInteger(der, pos);
        BigInteger exponent = readInteger(der, pos);
        return KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(modulus, exponent));
    }

    private static void expect(byte[] der, int[] pos, int tag) {
        if ((der[pos[0]++] & 0xff) != tag) {
            throw new IllegalArgumentException("bad key");
        }
    }

    private static int readLength(byte[] der, int[] pos) {
        int first = der[pos[0]++] & 0xff;
        if (first < 0x80) {
            return first;
        }
        int length = 0;
        for (int i = 0; i < (first & 0x7f); i++) {
            length = (length << 8) | (der[pos[0]++] & 0xff);
        }
        return length;
    }

    private static BigInteger readInteger(byte[] der, int[] pos) {
        expect(der, pos, 0x02);
        int length = readLength(der, pos);
        byte[] value = new byte[length];
        System.arraycopy(der, pos[0], value, 0, length);
        pos[0] += length;
        return new BigInteger(1, value);
    }
}
