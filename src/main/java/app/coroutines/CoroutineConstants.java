/*
 * Holds a mutable shared c_2, initially null, and a fixed EMPTY instance.
 */
package app.coroutines;

import a1.c_2;

public abstract class CoroutineConstants {
    public static c_2 sharedContext = null;
    public static final c_2 EMPTY = new c_2(null, 19, null, null);
}
