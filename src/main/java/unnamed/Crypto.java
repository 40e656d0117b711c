package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES with a key derived from a pass phrase; the cipher text is Base64 text, so it can be written
 * to and read from a text file.
 */
public class Crypto {

    public static String encrypt(String data, String password) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, password).doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Null when data is not a text that encrypt made with this password. */
    public static String decrypt(String data, String password) {
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE, password).doFinal(Base64.decode(data.trim(), Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String password) throws Exception {
        byte[] key = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher;
    }
}
