/*
 * Turns a text and a key into an HMAC-SHA256 digest written as hex.
 */
package com.selrivia.frame10.frame;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtils {

    /**
     * HMAC-SHA256 of data keyed with key (both UTF-8), as 64 lowercase hex characters.
     */
    public static String hmacSha256(String data, String key) throws NoSuchAlgorithmException {
        Mac mac = Mac.getInstance("HmacSHA256");
        try {
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        } catch (InvalidKeyException e) {
            // An unusable key comes out as an unchecked IllegalArgumentException, leaving only
            // NoSuchAlgorithmException in the signature.
            throw new IllegalArgumentException(e);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
            // %02x pads to two digits and prints a negative byte as its unsigned value: 0x0a gives
            // 0a and -1 gives ff, so 32 bytes make 64 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
