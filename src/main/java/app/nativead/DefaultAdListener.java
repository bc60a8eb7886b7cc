package app.nativead;

/**
 * A stateless shared instance that adds no members of its own.
 */
public final class DefaultAdListener implements r.d.b.c.a.v.c {
    public static final DefaultAdListener INSTANCE = new DefaultAdListener();
}
