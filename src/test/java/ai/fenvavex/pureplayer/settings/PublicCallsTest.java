/*
 * Calls several public helpers directly with small worked inputs and compares the results with
 * hand-computed numbers. The helpers cover bitmap sample sizes and resizing, tinted vector
 * drawables, easing curves, the crypt helper's AES output, the raw-resource data source and
 * status-bar insets. Reflection is used to reach a drawable's private tint and the crypt helper's
 * private key and IV fields.
 */
package ai.fenvavex.pureplayer.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import ai.fenvavex.pureplayer.AppTestSupport;
import ai.fenvavex.pureplayer.R;
import ai.fenvavex.pureplayer.common.AppConfig;
import ai.fenvavex.pureplayer.provider.RawDataSourceProvider;
import ai.fenvavex.pureplayer.sec.CryptUtil;
import ai.fenvavex.pureplayer.util.AnimatorFunction;
import ai.fenvavex.pureplayer.util.ImageUtil;
import ai.fenvavex.pureplayer.util.SysUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PublicCallsTest extends AppTestSupport {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sampleSizeHalvesWhileBothHalvesStayAboveTheAspectScaledSize() {
        // 4000 x 3000 with a request of 500 gives 4, meaning a decode of 1000 x 750.
        assertEquals(4, ImageUtil.calculateInSampleSize(4000, 3000, 500));
        // 4:1 asks for 4 x 500 px, which the 1000 px side never passes
        assertEquals(1, ImageUtil.calculateInSampleSize(4000, 1000, 500));
    }

    @Test
    public void resizeGivesTheShorterSideTheSizeAndNeverUpscales() {
        // The shorter side is set to the size and the aspect is kept: 1000 x 2000 becomes 500 x
        // 1000.
        Bitmap tall = ImageUtil.resizeBitmap(Bitmap.createBitmap(1000, 2000, Bitmap.Config.ARGB_8888), 500);
        assertEquals(500, tall.getWidth());
        assertEquals(1000, tall.getHeight());
        Bitmap wide = ImageUtil.resizeBitmap(Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888), 500);
        assertEquals(1000, wide.getWidth());
        assertEquals(500, wide.getHeight());
        Bitmap small = Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888);
        // The shorter side, 300, is already below 500, so the same object comes back instead of a
        // larger copy.
        assertSame(small, ImageUtil.resizeBitmap(small, 500));
    }

    @Test
    public void tintedDrawableIsDrawnIntoABitmapOfItsScaledSize() throws Exception {
        Drawable tinted = ImageUtil.getTintedVectorDrawable(context, R.drawable.ic_refresh, Color.RED);
        Object state = tinted.getConstantState();
        // The tint is a private field of the drawable's constant state, so it is read by
        // reflection.
        Field tint = state.getClass().getDeclaredField("mTint");
        tint.setAccessible(true);
        assertEquals(Color.RED, ((ColorStateList) tint.get(state)).getDefaultColor());
        Bitmap bitmap = ImageUtil.createBitmap(tinted, 2f);
        // The icon is 32 px at scale 1, as the last check shows, so scale 2 gives 64 x 64.
        assertEquals(64, bitmap.getWidth());
        assertEquals(64, bitmap.getHeight());
        assertEquals(32, ImageUtil.createBitmap(context.getDrawable(R.drawable.ic_refresh)).getHeight());
    }

    @Test
    public void easingsRunFromStartToEndThroughTheirMiddle() {
        // The arguments are time, start 10, change 20 and duration 4; at half time the ease-out
        // value is 10 + 20 × (1 − 0.5²) = 25.
        assertEquals(25, AnimatorFunction.easeOutQuad(2, 10, 20, 4), 0);
        assertEquals(30, AnimatorFunction.easeOutQuad(4, 10, 20, 4), 0);
        // In-out quad at t=1 is in its first half: 10 + 10 × 0.5² = 12.5, and t=3 mirrors it as 30
        // − 2.5 = 27.5.
        assertEquals(12.5, AnimatorFunction.easeInOutQuad(1, 10, 20, 4), 0);
        assertEquals(27.5, AnimatorFunction.easeInOutQuad(3, 10, 20, 4), 0);
        assertEquals(30, AnimatorFunction.easeInOutQuad(4, 10, 20, 4), 0);
        // The exponential curve only nears its ends, hence the 0.01 tolerance, while its midpoint
        // is exactly 20.
        assertEquals(10, AnimatorFunction.easeInOutExpo(0, 10, 20, 4), 0.01);
        assertEquals(20, AnimatorFunction.easeInOutExpo(2, 10, 20, 4), 0);
        assertEquals(30, AnimatorFunction.easeInOutExpo(4, 10, 20, 4), 0.01);
    }

    @Test
    public void encryptedTextDecryptsWithTheKeyAndIv() throws Exception {
        String json = "{\"token\":123456,\"files\":[\"a.mp3\"]}";
        String encrypted = CryptUtil.encrypt(json);
        // Decrypts on its own with the JDK cipher and the class's private key and IV, so the
        // helper's output must be Base64 of AES/CBC/PKCS5 ciphertext.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(constant("secretKey"), "AES"), new IvParameterSpec(constant("initVector")));
        byte[] plain = cipher.doFinal(Base64.getDecoder().decode(encrypted));
        assertEquals(json, new String(plain, StandardCharsets.UTF_8));
    }

    private static byte[] constant(String name) throws Exception {
        Field field = CryptUtil.class.getDeclaredField(name);
        field.setAccessible(true);
        // Reads a private static String constant and returns its UTF-8 bytes.
        return ((String) field.get(null)).getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void rawSongIsReadWholeThroughTheDataSource() throws Exception {
        byte[] expected;
        try (InputStream in = context.getResources().openRawResource(R.raw.internal_song)) {
            expected = in.readAllBytes();
        }
        RawDataSourceProvider source = new RawDataSourceProvider(context.getResources().openRawResourceFd(R.raw.internal_song));
        assertEquals(expected.length, source.getSize());
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        byte[] buffer = new byte[1000];
        int len;
        // Each read starts at read.size(), where the last chunk ended, and the loop stops once
        // readAt returns 0 or less at the end of the data.
        while ((len = source.readAt(read.size(), buffer, 0, buffer.length)) > 0) {
            read.write(buffer, 0, len);
        }
        assertArrayEquals(expected, read.toByteArray());
        source.close();
        // The second close checks that closing an already closed source does not throw.
        source.close();
    }

    @Test
    public void statusBarViewTakesTheTopInset() {
        int[] before = AppConfig.getSystemBarsInset();
        // AppConfig holds this as shared static state, so the old value is saved and restored in
        // finally to keep other tests unaffected; 63 sits at index 1, the top inset.
        AppConfig.setSystemBarsInset(new int[]{0, 63, 0, 24});
        try {
            View statusBar = new View(context);
            statusBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            SysUtils.updateInsets(statusBar);
            assertEquals(63, statusBar.getLayoutParams().height);
        } finally {
            AppConfig.setSystemBarsInset(before);
        }
    }
}
