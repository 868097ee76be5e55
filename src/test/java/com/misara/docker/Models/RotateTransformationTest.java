/*
 * Checks on a real bitmap that a 270 degree turn swaps width and height and moves a marked pixel
 * to where the turn predicts.
 */
package com.misara.docker.Models;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode gives real pixel storage, so getPixel reads back what setPixel wrote.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RotateTransformationTest {

    @Test
    public void turnsTheBitmapSoWidthAndHeightSwap() {
        Bitmap wide = Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888);
        wide.setPixel(0, 0, Color.RED);

        Bitmap turned = new RotateTransformation(RuntimeEnvironment.getApplication(), 270f)
                .transform(new BitmapPoolAdapter(), wide, 40, 10);

        // A 40 x 10 source comes back 10 x 40.
        assertEquals(10, turned.getWidth());
        assertEquals(40, turned.getHeight());
        // 270 degrees clockwise takes the top left corner to the bottom left
        assertEquals(Color.RED, turned.getPixel(0, 39));
    }
}
