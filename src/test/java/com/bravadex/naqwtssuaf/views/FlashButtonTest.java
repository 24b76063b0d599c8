/*
 * Checks only that nothing throws on one path: a FlashButton is measured and laid out at 300 by
 * 400 pixels, taller than it is wide, then startShine is called and it draws into a bitmap of the
 * same size. There is no assertion.
 */
package com.bravadex.naqwtssuaf.views;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlashButtonTest {

    @Test
    public void aShiningButtonTallerThanTheShineStillDraws() {
        FlashButton button = new FlashButton(RuntimeEnvironment.getApplication());
        button.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        button.layout(0, 0, 300, 400);
        button.startShine();
        button.draw(new Canvas(Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)));
    }
}
