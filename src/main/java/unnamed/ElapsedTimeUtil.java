/*
 * Measures time on SystemClock's boot-based nanosecond clock, which keeps counting during deep
 * sleep.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.SystemClock;

public final class ElapsedTimeUtil {

    public final static double NANOS_TO_MILLIS = 1. / Math.pow(10, 6);

    @TargetApi(17)
    public static long nowNanos() {
        return SystemClock.elapsedRealtimeNanos();
    }

    public static double elapsedMillis(long startNano) {
        // Multiplying by 1e-6 turns 2,500,000 ns into 2.5 ms.
        return (nowNanos() - startNano) * NANOS_TO_MILLIS;
    }
}
