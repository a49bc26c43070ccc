package com.quanenix.social.pay.extra.alipay;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA signatures of Alipay order strings: the UTF-8 text signed with the app's private key (PKCS#8,
 * Base64), the signature returned in Base64. "RSA" is SHA1withRSA, "RSA2" SHA256withRSA.
 */
public final class SignUtils {

    private SignUtils() {
    }

    /** RSA (SHA1withRSA) signature; null when the key is unusable. */
    public static String sign(String content, String privateKey) {
        return sign(content, privateKey, false);
    }

    public static String sign(String content, String privateKey, boolean rsa2) {
        try {
            Signature signature = Signature.getInstance(rsa2 ? "SHA256withRSA" : "SHA1withRSA");
            signature.initSign(privateKey(privateKey));
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the Base64 signature on one line, with no line breaks inside it.
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (GeneralSecurityException | IllegalArgumentException | NullPointerException e) {
            return null;
        }
    }

    static PrivateKey privateKey(String privateKey) throws GeneralSecurityException {
        byte[] encoded = Base64.decode(privateKey, Base64.DEFAULT);
        // The key must be PKCS#8. A key in another encoding fails here, and sign then returns
        // null.
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(encoded));
    }
}
