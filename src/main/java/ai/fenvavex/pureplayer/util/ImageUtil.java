package ai.fenvavex.pureplayer.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.kabouzeid.appthemehelper.util.TintHelper;

public class ImageUtil {

    /**
     * Power-of-two sample size for decoding. reqSize is first multiplied by the integer aspect
     * ratio, so elongated images are sampled less. Example: 4000x3000 with reqSize 500 gives ratio
     * 1 and halves of 2000 and 1500. Doubling stops at 4 because 2000/4 is not above 500. width
     * and height must be non-zero.
     */
    public static int calculateInSampleSize(int width, int height, int reqSize) {
        int inSampleSize = 1;
        int aspectRatio = width < height ? height / width : width / height;
        reqSize = aspectRatio * reqSize;

        if (height > reqSize || width > reqSize) {

            // Calculate ratios of height and width to requested height and
            // width
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and
            // keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqSize
                    && (halfWidth / inSampleSize) > reqSize) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * 重新设定specifySize像素
     *
     * @param src
     * @param specifySize
     * @return
     */
    public static Bitmap resizeBitmap(Bitmap src, int specifySize) {
        int dstWidth;
        int dstHeight;
        final int width = src.getWidth();
        final int height = src.getHeight();
        // The shorter side becomes specifySize and the longer side keeps the aspect ratio. The
        // image is never upscaled: if the shorter side is already no larger, src itself is
        // returned. 1000x2000 with 500 gives 500x1000.
        if (width < height) {
            if (specifySize >= width) {
                return src;
            }
            dstWidth = specifySize;
            dstHeight = Math.round(specifySize * ((float) height / width));
        } else {
            if (specifySize >= height) {
                return src;
            }
            final float ratio = (float) width / height;
            dstWidth = Math.round(specifySize * ratio);
            dstHeight = specifySize;
        }

        return Bitmap.createScaledBitmap(src, dstWidth, dstHeight, false);
    }

    /**
     * 创建bitmap
     *
     * @param drawable src
     * @return bitmap
     */
    public static Bitmap createBitmap(@NonNull final Drawable drawable) {
        return createBitmap(drawable, 1f);
    }

    /**
     * 创建bitmap
     *
     * @param drawable   src
     * @param multiplier 放大倍数
     * @return bitmap
     */
    public static Bitmap createBitmap(@NonNull final Drawable drawable, final float multiplier) {
        // Intrinsic size times multiplier, truncated. A drawable without an intrinsic size (-1),
        // or a result below 1, makes createBitmap throw.
        final Bitmap bitmap = Bitmap.createBitmap(
                (int) (drawable.getIntrinsicWidth() * multiplier), (int) (drawable.getIntrinsicHeight() * multiplier),
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // Bounds cover the whole canvas, so the drawable is stretched to the scaled size.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 获取兼容老版本的矢量图{@link Drawable}
     *
     * @param res   {@link Resources}
     * @param resId 矢量图资源Id
     * @param theme {@link Resources.Theme}
     * @return 兼容老版本的矢量图{@link Drawable}
     */
    public static Drawable getVectorDrawable(Resources res, @DrawableRes int resId, @Nullable Resources.Theme theme) {
        return ResourcesCompat.getDrawable(res, resId, theme);
    }

    /**
     * 获取着色后的兼容老版本的矢量图{@link Drawable}
     *
     * @param context {@link Context}
     * @param resId   矢量图资源Id
     * @return 着色后的兼容老版本的矢量图{@link Drawable}
     */
    public static Drawable getTintedVectorDrawable(Context context, @DrawableRes int resId, @ColorInt int tintColor) {
        return TintHelper.createTintedDrawable(
                getVectorDrawable(context.getResources(), resId, context.getTheme()), tintColor);
    }

}
