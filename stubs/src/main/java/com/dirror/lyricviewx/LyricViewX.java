// Stand-in for the LyricViewX library (not served by any registry here): a view that shows LRC lyrics
// and highlights the line for the current play time.
package com.dirror.lyricviewx;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LyricViewX extends View {

    /**
     * One "[mm:ss]", "[mm:ss.xx]" or "[mm:ss.xxx]" time tag.
     */
    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d{1,3}))?]");

    private static final class LrcLine {
        final long time;
        final String text;

        LrcLine(long time, String text) {
            this.time = time;
            this.text = text;
        }
    }

    private final List<LrcLine> lines = new ArrayList<>();
    /**
     * Index of the last line whose time has been reached, -1 before the first line.
     */
    private int currentLine = -1;

    private final TextPaint normalPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint currentPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private int textGravity = Gravity.CENTER_HORIZONTAL;
    private float horizontalOffset = 0;
    private String label = "";

    public LyricViewX(Context context) {
        this(context, null);
    }

    public LyricViewX(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics());
        normalPaint.setTextSize(textSize);
        normalPaint.setColor(0x99FFFFFF);
        currentPaint.setTextSize(textSize);
        currentPaint.setColor(Color.WHITE);
    }

    /**
     * @param gravity a horizontal android.view.Gravity value; 1 (CENTER_HORIZONTAL) centres the lines
     */
    public void setTextGravity(int gravity) {
        textGravity = gravity;
        invalidate();
    }

    /**
     * @param size in px
     */
    public void setNormalTextSize(float size) {
        normalPaint.setTextSize(size);
        invalidate();
    }

    /**
     * @param size in px
     */
    public void setCurrentTextSize(float size) {
        currentPaint.setTextSize(size);
        invalidate();
    }

    public void setCurrentColor(int color) {
        currentPaint.setColor(color);
        invalidate();
    }

    /**
     * Translations are not shown by this stand-in, so their scale is not used.
     */
    public void setTranslateTextScaleValue(float scaleValue) {
    }

    /**
     * @param offset px the lines are moved to the right (left when negative)
     */
    public void setHorizontalOffset(float offset) {
        horizontalOffset = offset;
        invalidate();
    }

    /**
     * The text shown while there are no lyrics.
     */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /**
     * Parses LRC text: each "[mm:ss.xx]text" line, with one or more time tags, gives one line per
     * tag. Lines without a time tag (e.g. "[ar:...]") are skipped.
     *
     * @param secondText translations; not shown by this stand-in
     */
    public void loadLyric(String mainText, @Nullable String secondText) {
        lines.clear();
        currentLine = -1;
        if (mainText != null) {
            for (String row : mainText.split("\\r?\\n")) {
                parseRow(row.trim());
            }
        }
        Collections.sort(lines, Comparator.comparingLong(line -> line.time));
        invalidate();
    }

    /**
     * Makes the last line whose time is at or before time the current one.
     *
     * @param force redraw even if the current line stays the same
     */
    public void updateTime(long time, boolean force) {
        int line = -1;
        for (int i = 0; i < lines.size() && lines.get(i).time <= time; i++) {
            line = i;
        }
        if (line != currentLine || force) {
            currentLine = line;
            invalidate();
        }
    }

    /**
     * Drops the lyrics.
     */
    public void reset() {
        lines.clear();
        currentLine = -1;
        invalidate();
    }

    private void parseRow(String row) {
        Matcher matcher = TIME_TAG.matcher(row);
        List<Long> times = new ArrayList<>();
        int textStart = 0;
        // The tags must lead the row, one right after the other.
        while (matcher.find() && matcher.start() == textStart) {
            long time = Long.parseLong(matcher.group(1)) * 60_000 + Long.parseLong(matcher.group(2)) * 1000;
            String fraction = matcher.group(3);
            if (fraction != null) {
                // "5" is 500 ms, "05" is 50 ms, "005" is 5 ms
                time += Long.parseLong(fraction) * (long) Math.pow(10, 3 - fraction.length());
            }
            times.add(time);
            textStart = matcher.end();
        }
        String text = row.substring(textStart).trim();
        for (long time : times) {
            lines.add(new LrcLine(time, text));
        }
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        if (lines.isEmpty()) {
            drawLine(canvas, label, centerY, normalPaint);
            return;
        }
        float lineHeight = Math.max(normalPaint.getTextSize(), currentPaint.getTextSize()) * 1.8f;
        int center = Math.max(currentLine, 0);
        for (int i = 0; i < lines.size(); i++) {
            float y = centerY + (i - center) * lineHeight;
            if (y < -lineHeight || y > getHeight() + lineHeight) {
                continue;
            }
            drawLine(canvas, lines.get(i).text, y, i == currentLine ? currentPaint : normalPaint);
        }
    }

    /**
     * Draws text with its vertical middle at centerY.
     */
    private void drawLine(Canvas canvas, String text, float centerY, TextPaint paint) {
        float x;
        switch (Gravity.getAbsoluteGravity(textGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                paint.setTextAlign(Paint.Align.LEFT);
                x = getPaddingLeft();
                break;
            case Gravity.RIGHT:
                paint.setTextAlign(Paint.Align.RIGHT);
                x = getWidth() - getPaddingRight();
                break;
            default:
                paint.setTextAlign(Paint.Align.CENTER);
                x = getWidth() / 2f;
                break;
        }
        float baseline = centerY - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(text, x + horizontalOffset, baseline, paint);
    }
}
