/*
 * Holds a process-wide pingTime in a static field next to a singleton INSTANCE.
 */
package app.ads;

public final class PingState {
    public static long pingTime;
    public static final PingState INSTANCE = new PingState();
}
