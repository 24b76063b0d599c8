/*
 * Checks that PowerContent.Companion.getContentBean gives four lists of the sizes four, four,
 * three and three. It spot-checks one entry in each list by zero-based index.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.bravadex.naqwtssuaf.entity.ContentBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PowerContentTest {

    @Test
    public void contentBeanHoldsTheFourListsOfTheAsset() {
        ContentBean content = PowerContent.Companion.getContentBean();
        assertEquals(4, content.getElectricity().size());
        assertEquals("上海", content.getElectricity().get(1).getProvince());
        assertEquals(4, content.getAppliancePowerUsage().size());
        assertEquals("150 W", content.getAppliancePowerUsage().get(1).getPower());
        assertEquals(3, content.getPowerSavingTips().size());
        assertEquals("冰箱", content.getPowerSavingTips().get(1).getTitle());
        assertEquals(3, content.getPowerTips().size());
        assertEquals("照明", content.getPowerTips().get(0).getTitle());
    }
}
