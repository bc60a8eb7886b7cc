package app.nativead;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs the wrapped action and returns Unit.INSTANCE as its result.
 */
public final class InvokeAction extends Lambda implements Function0 {
    public final Function0<Unit> action;
    
    public InvokeAction(Function0<Unit> action) {
        super(0);
        this.action = action;
    }
  
    @Override
    public Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
