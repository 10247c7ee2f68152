package net.talrolor;

import android.graphics.PointF;

/**
 * Stateless float geometry helpers; angles are in degrees and every distance test uses strict
 * less-than.
 */
public class GeometryUtils {
    /**
     * True only when both axis gaps are under i, so the area is a square, not a circle: (0,0) and
     * (4,4) are near for i = 5.
     */
    public static boolean isNear(float f, float f2, float f3, float f4, int i) {
        return Math.abs(f3 - f) < ((float) i) && Math.abs(f4 - f2) < ((float) i);
    }

    public static boolean isNear(PointF pointF, PointF pointF2, int i) {
        return isNear(pointF.x, pointF.y, pointF2.x, pointF2.y, i);
    }

    public static int signum(float f) {
        return f == 0.0f ? 0 : f > 0.0f ? 1 : -1;
    }

    // Direction angle in degrees of the vector (dx, dy).
    public static float getAngle(float dx, float dy) {
        // Result lies in (-180, 180]; the zero vector gives 0 and a purely vertical vector gives
        // 90 or -90.
        double d;
        float f = 0.0f;
        if (dx == 0.0f) {
            f = 90.0f * ((float) signum(dy));
        } else if (dy == 0.0f) {
            if (dx > 0.0f) {
                d = 0.0d;
                f = (float) d;
            } else {
                f = 180.0f;
            }
        } else {
            d = Math.toDegrees(Math.atan(dy / dx));
            if (dy > 0.0f) {
                if (!(dx > 0.0f)) {
                    d += 180.0d;
                }
                f = (float) d;
            } else {
                if (!(dx > 0.0f)) {
                    d -= 180.0d;
                }
                f = (float) d;
            }
        }
        return f;
    }

    /**
     * Angle of the vector pointing from the first point to the second.
     */
    public static float getAngle(float f, float f2, float f3, float f4) {
        return getAngle(f3 - f, f4 - f2);
    }

    public static float getAngle(PointF pointF, PointF pointF2) {
        return getAngle(pointF.x, pointF.y, pointF2.x, pointF2.y);
    }

    /**
     * Euclidean distance: (0,0) to (3,4) gives 5.
     */
    public static float distance(float f, float f2, float f3, float f4) {
        return (float) Math.sqrt(Math.pow((double) Math.abs(f - f3), 2.0d) + Math.pow((double) Math.abs(f2 - f4), 2.0d));
    }

    public static float distance(PointF pointF, PointF pointF2) {
        return distance(pointF.x, pointF.y, pointF2.x, pointF2.y);
    }

    public static boolean isWithinDistance(PointF pointF, PointF pointF2, float f) {
        return distance(pointF.x, pointF.y, pointF2.x, pointF2.y) < f;
    }

    /**
     * True once more than j2 ms of wall-clock time have passed since j.
     */
    public static boolean isElapsed(long j, long j2) {
        return System.currentTimeMillis() - j > j2;
    }

    // Remainder that takes the sign of the divisor.
    public static float positiveMod(float value, float mod) {
        float fmod = value % mod;
        // Without this check, signum 0 differs from mod's sign and mod would be returned instead
        // of 0; (-30, 360) gives 330.
        if (fmod == 0.0f) {
            return 0;
        }
        return (((float) signum(fmod)) == ((float) signum(mod)) ? fmod : mod + fmod);
    }

    /**
     * For positive range, maps value into [base, base + range): (370, 0, 360) gives 10 and (-10,
     * 0, 360) gives 350; an exact multiple gives base.
     */
    public static float wrapToRange(float value, float base, float range) {
        float diff = (value - base) % range;
        return diff != 0.0f ? base + (((float) signum(diff)) == ((float) signum(range)) ? diff : range + diff) : base;
    }

    /**
     * Wraps at one end only: (0, 5) gives 4, and nextIndex(4, 5) gives 0.
     */
    public static int previousIndex(int current, int max) {
        int i = current - 1;
        return i < 0 ? max - 1 : i;
    }

    public static int nextIndex(int current, int max) {
        int i = current + 1;
        return i >= max ? 0 : i;
    }
}
