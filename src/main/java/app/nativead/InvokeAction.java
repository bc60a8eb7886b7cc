package app.nativead;

import t.t.c.m;

/**
 * Runs the wrapped action and returns t.m.a as its result.
 */
public final class InvokeAction extends m implements t.t.b.a {
    public final t.t.b.a<t.m> action;
    
    public InvokeAction(t.t.b.a<t.m> action) {
        super(0);
        this.action = action;
    }
  
    @Override
    public Object b() {
        action.b();
        return t.m.a;
    }
}
