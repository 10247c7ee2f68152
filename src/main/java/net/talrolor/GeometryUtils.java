/*
 * Static helpers for touch and layout math: square proximity tests, straight-line distance,
 * direction angles in degrees, elapsed-time checks, sign-aware remainders and wrap-around indices.
 * Apart from isElapsed, which reads the system clock, each method depends only on its arguments.
 */
package net.talrolor;

import android.graphics.PointF;

public class GeometryUtils {
    /**
     * True only when both axis gaps are under slop, so the area is a square, not a circle: (0,0)
     * and (4,4) are near for slop = 5.
     */
    public static boolean isNear(float x1, float y1, float x2, float y2, int slop) {
        return Math.abs(x2 - x1) < slop && Math.abs(y2 - y1) < slop;
    }

    public static boolean isNear(PointF p1, PointF p2, int slop) {
        return isNear(p1.x, p1.y, p2.x, p2.y, slop);
    }

    public static int signum(float value) {
        // Both 0 and -0 give 0. NaN gives -1, because both comparisons fail for it.
        return value == 0.0f ? 0 : value > 0.0f ? 1 : -1;
    }

    // Direction angle in degrees of the vector (dx, dy).
    public static float getAngle(float dx, float dy) {
        double degrees;
        float angle = 0.0f;
        // The axis cases skip atan. When dx is 0 the result is 90 or -90 by the sign of dy, or 0
        // when both are 0. When dy is 0 the result is 0 or 180.
        if (dx == 0.0f) {
            angle = 90.0f * signum(dy);
        } else if (dy == 0.0f) {
            if (dx > 0.0f) {
                angle = 0.0f;
            } else {
                angle = 180.0f;
            }
        } else {
            // atan only covers -90 to 90, so left-half vectors are shifted 180 toward the sign of
            // dy. (-1, 1) gives -45 + 180 = 135 and (-1, -1) gives 45 - 180 = -135, so results lie
            // in (-180, 180].
            degrees = Math.toDegrees(Math.atan(dy / dx));
            if (dy > 0.0f) {
                if (!(dx > 0.0f)) {
                    degrees += 180.0d;
                }
                angle = (float) degrees;
            } else {
                if (!(dx > 0.0f)) {
                    degrees -= 180.0d;
                }
                angle = (float) degrees;
            }
        }
        return angle;
    }

    public static float getAngle(float x1, float y1, float x2, float y2) {
        // Measures from the first point to the second, so swapping the points turns the angle by
        // 180.
        return getAngle(x2 - x1, y2 - y1);
    }

    public static float getAngle(PointF from, PointF to) {
        return getAngle(from.x, from.y, to.x, to.y);
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        // Euclidean distance: (0, 0) to (3, 4) gives 5.
        return (float) Math.sqrt(Math.pow(Math.abs(x1 - x2), 2.0d) + Math.pow(Math.abs(y1 - y2), 2.0d));
    }

    public static float distance(PointF p1, PointF p2) {
        return distance(p1.x, p1.y, p2.x, p2.y);
    }

    public static boolean isWithinDistance(PointF p1, PointF p2, float maxDistance) {
        // The test is strict, so points exactly maxDistance apart do not count as within it.
        return distance(p1.x, p1.y, p2.x, p2.y) < maxDistance;
    }

    /**
     * True once more than duration ms of wall-clock time have passed since startTime.
     */
    public static boolean isElapsed(long startTime, long duration) {
        // The test is strict, so exactly duration ms after startTime still reads false.
        return System.currentTimeMillis() - startTime > duration;
    }

    // Remainder that takes the sign of the divisor.
    public static float positiveMod(float value, float mod) {
        // Java's % keeps the dividend's sign, so a mismatch is fixed by adding mod. -1 with mod
        // 360 gives 359, and 370 with mod 360 gives 10.
        float fmod = value % mod;
        // A zero remainder returns 0 at once; otherwise its signum 0 would not match and mod
        // itself would come back.
        if (fmod == 0.0f) {
            return 0;
        }
        return (signum(fmod) == signum(mod) ? fmod : mod + fmod);
    }

    public static float wrapToRange(float value, float base, float range) {
        // Maps value into the window that starts at base and spans range. With base 0 and range
        // 360, -90 gives 270, and any exact multiple returns base.
        float diff = (value - base) % range;
        return diff != 0.0f ? base + (signum(diff) == signum(range) ? diff : range + diff) : base;
    }

    public static int previousIndex(int current, int max) {
        // Wraps below 0 to max - 1: current 0 with max 5 gives 4.
        int i = current - 1;
        return i < 0 ? max - 1 : i;
    }

    public static int nextIndex(int current, int max) {
        // Wraps at max back to 0: current 4 with max 5 gives 0.
        int i = current + 1;
        return i >= max ? 0 : i;
    }
}
