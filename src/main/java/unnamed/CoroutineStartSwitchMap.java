/*
 * Holds lookup tables from CoroutineStart ordinals to small case numbers, filled once when the
 * class initializes.
 */
package unnamed;

import kotlinx.coroutines.CoroutineStart;

/**
 * Maps the ordinal of each {@link CoroutineStart} constant to its case number in switch statements.
 */
public final class CoroutineStartSwitchMap {
    /**
     * Sized by values().length, so indexing by any constant's ordinal stays in bounds; a constant
     * not set below keeps the int default 0.
     */
    public static final int[] $SwitchMap$unnamed$CoroutineStart = new int[CoroutineStart.values().length];
    /**
     * Assigned in the static block after the first table, with the same four entries in the same
     * order.
     */
    public static final int[] $SwitchMap$unnamed$CoroutineStart$;

    static {
        CoroutineStart defaultStart = CoroutineStart.DEFAULT;
        $SwitchMap$unnamed$CoroutineStart[defaultStart.ordinal()] = 1;
        CoroutineStart atomic = CoroutineStart.ATOMIC;
        $SwitchMap$unnamed$CoroutineStart[atomic.ordinal()] = 2;
        CoroutineStart undispatched = CoroutineStart.UNDISPATCHED;
        $SwitchMap$unnamed$CoroutineStart[undispatched.ordinal()] = 3;
        CoroutineStart lazy = CoroutineStart.LAZY;
        $SwitchMap$unnamed$CoroutineStart[lazy.ordinal()] = 4;
        // Both tables map DEFAULT to 1, ATOMIC to 2, UNDISPATCHED to 3 and LAZY to 4.
        $SwitchMap$unnamed$CoroutineStart$ = new int[CoroutineStart.values().length];
        $SwitchMap$unnamed$CoroutineStart$[defaultStart.ordinal()] = 1;
        $SwitchMap$unnamed$CoroutineStart$[atomic.ordinal()] = 2;
        $SwitchMap$unnamed$CoroutineStart$[undispatched.ordinal()] = 3;
        $SwitchMap$unnamed$CoroutineStart$[lazy.ordinal()] = 4;
    }
}
