/*
 * Tests GeometryUtils angle and wrapping helpers with fixed inputs.
 */
package net.talrolor;

import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GeometryUtilsTest {
    @Test
    public void angleFollowsTheVectorInEveryQuadrant() {
        // Covers the zero vector, all four axis directions and one vector in each quadrant, each
        // measured from (1, 1) rather than from the origin.
        float[][] cases = {{0, 0}, {1, 0}, {0, 1}, {-1, 0}, {0, -1}, {2, 1}, {-1, 2}, {-2, 1}, {-1, -2}, {1, -2}};
        for (float[] c : cases) {
            // The reference is atan2 in degrees, between -180 and 180; for example (-1, -2) gives
            // about -116.57.
            assertEquals((float) Math.toDegrees(Math.atan2(c[1], c[0])),
                    GeometryUtils.getAngle(new PointF(1, 1), new PointF(1 + c[0], 1 + c[1])), 0.001f);
        }
    }

    @Test
    public void wrapRules() {
        // 370 wraps to 10, and -10 wraps to 350.
        assertEquals(10f, GeometryUtils.wrapToRange(370, 0, 360), 0.001f);
        assertEquals(350f, GeometryUtils.wrapToRange(-10, 0, 360), 0.001f);
        // 720 has to give exactly 0, not 360, so the upper bound of the range is excluded.
        assertEquals(0f, GeometryUtils.wrapToRange(720, 0, 360), 0f);
        assertEquals(330f, GeometryUtils.positiveMod(-30, 360), 0.001f);
        // Index helpers wrap around a size of 5: after 4 comes 0, and before 0 comes 4.
        assertEquals(0, GeometryUtils.nextIndex(4, 5));
        assertEquals(4, GeometryUtils.previousIndex(0, 5));
    }
}
