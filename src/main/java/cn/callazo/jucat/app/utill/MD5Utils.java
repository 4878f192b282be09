/*
 * Hashes text to a 32-character lowercase hex string; SymmetricEncoder uses it to derive its key.
 */
package cn.callazo.jucat.app.utill;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of str.
     */
    public static String MD5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each byte gives exactly two digits because Formatter treats a byte as unsigned,
                // so -1 becomes "ff" and 10 becomes "0a"; 16 bytes give 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected. The exception
            // is rethrown unchecked so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
