/*
 * Encrypts text into a single Base64 line, deriving the AES key from the given key string through
 * MD5Utils.
 */
package cn.callazo.jucat.app.utill;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SymmetricEncoder {

    /**
     * AES/ECB/PKCS5Padding of content, keyed by the 32 hex characters of MD5(key), as Base64.
     */
    public static String Encrypt(String key, String content) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The 32 hex characters become 32 ASCII bytes, so the cipher runs as AES-256.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MD5Utils.MD5(key).getBytes(StandardCharsets.UTF_8), "AES"));
        // NO_WRAP keeps the output free of line breaks.
        return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
