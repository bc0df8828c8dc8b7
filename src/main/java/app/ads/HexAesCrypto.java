/*
 * Turns a hex string into bytes, decrypts them with AES under AppConfig.aesKey, and returns the
 * plaintext as a String. All three methods are static and hold no state, so the key is read fresh
 * on every call.
 */
package app.ads;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class HexAesCrypto {

    // Decodes a hex string and decrypts it with the bundled AES key.
    public static String decryptHex(String hex) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] decrypted = decryptAes(hexToBytes(hex));
        // Uses the platform default charset, which is UTF-8 on Android.
        return new String(decrypted);
    }

    public static byte[] decryptAes(byte[] encrypted) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] keyBytes = AppConfig.aesKey;
        SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
        // "AES" without a mode or padding uses the provider's default transformation. doFinal
        // throws IllegalBlockSizeException or BadPaddingException when the input length or padding
        // does not fit it.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return cipher.doFinal(encrypted);
    }

    /**
     * Reads two characters per byte. For example, "7f0a" gives {127, 10}, and "ff" parses to 255,
     * which byteValue wraps to -1. An odd trailing character is ignored, and a non-hex pair throws
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String s) {
        int len = s.length() / 2;
        byte[] data = new byte[len];
        for (int i = 0; i < len; i++) {
            data[i] = Integer.valueOf(s.substring(i * 2, (i * 2) + 2), 16).byteValue();
        }
        return data;
    }
}
