/*
 * Under a 360 by 640 dp xxhdpi configuration, where the density factor is three, the 1080-pixel
 * width must convert back to exactly 360 dp, with zero tolerance.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ScreenUtilsTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void screenWidthInDpIsWhole() {
        assertEquals(360f, ScreenUtils.getScreenWidthDp(RuntimeEnvironment.getApplication()), 0f);
    }
}
