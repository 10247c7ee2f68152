/*
 * Canvas on a 400 by 100 bitmap that records, instead of drawing, every string passed to
 * drawText(String, float, float, Paint), so tests can check drawn text.
 */
package net.talrolor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class TextCanvas extends Canvas {
    public final List<String> texts = new ArrayList<>();

    public TextCanvas() {
        super(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888));
    }

    @Override
    public void drawText(String text, float x, float y, Paint paint) {
        texts.add(text);
    }
}
