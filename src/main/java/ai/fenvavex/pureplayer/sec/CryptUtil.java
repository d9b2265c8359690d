/*
 * Encrypts a string with AES in CBC mode with PKCS5 padding, using a key and IV built from the
 * string constants below, and returns the ciphertext Base64-encoded. Any checked crypto exception
 * is logged and an empty string is returned instead.
 */
package ai.fenvavex.pureplayer.sec;

import android.util.Log;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptUtil {

    /**
     * Its bytes become the AES key, so they must come to 16, 24 or 32 bytes, or init throws
     * InvalidKeyException and encrypt returns "".
     */
    private static final String secretKey = "YOUR_SECRET_KEY_";
    /**
     * CBC needs a 16-byte IV; any other length makes init throw
     * InvalidAlgorithmParameterException.
     */
    private static final String initVector = "abcdef0123456789";
    public static final String algorithm = "AES";

    public static final String TAG = "CryptUtil";


    public static String encrypt(String text) {

        try {

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec(initVector.getBytes());
            SecretKeySpec skeySpec = new SecretKeySpec(secretKey.getBytes(), algorithm);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

            // Both getBytes calls use the platform default charset. A null text throws
            // NullPointerException, which is not caught here.
            byte[] encrypted = cipher.doFinal(text.getBytes());

            return Base64.getEncoder().encodeToString(encrypted);

        } catch (NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | InvalidKeyException e) {
            Log.e(TAG, "encrypt: exception when encrypt", e);
        } catch (InvalidAlgorithmParameterException e) {
            Log.e(TAG, "encrypt: exception when encrypt", e);
        }

        // Only reached after an exception, since even empty input encrypts to one padded block and
        // so gives non-empty Base64.
        return "";
    }

}
