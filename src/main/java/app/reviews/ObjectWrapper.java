/*
 * Adapts a callback lambda into a lifecycle Observer. Each observed value is forwarded to the
 * lambda, and the lambda is exposed as the function delegate. A kind code picks the type the
 * stored target is cast to: 7 means StateCallback, 10 CategoryCallback, and every other value
 * DispatchCallback. Equality and hashing both go through the target alone, so two wrappers built
 * separately around equal callbacks compare equal and hash alike.
 */
package app.reviews;

import app.dashboard.category.CategoryCallback;
import app.profile.DispatchCallback;
import core.Function;
import lifecycle.Observer;
import observers.StateCallback;
import runtime.FunctionAdapter;
import runtime.Lambda;

public final class ObjectWrapper implements Observer, FunctionAdapter {
    /**
     * Selects the cast applied to target; it must agree with the real type of target, or the cast
     * in every method throws ClassCastException.
     */
    public final int kind;
    /**
     * The wrapped callback; all four methods act on it and on nothing else.
     */
    public final Lambda target;

    public ObjectWrapper(Lambda target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Each branch casts target and calls invoke with the value; only the cast type differs
        // between branches, so the value reaches the callback unchanged.
        switch (this.kind) {
            case 0:
                ((DispatchCallback) this.target).invoke(value);
                break;
            case 1:
                ((DispatchCallback) this.target).invoke(value);
                break;
            case 2:
                ((DispatchCallback) this.target).invoke(value);
                break;
            case 3:
                ((DispatchCallback) this.target).invoke(value);
                break;
            case 4:
                ((DispatchCallback) this.target).invoke(value);
                break;
            case 5:
                ((DispatchCallback) this.target).invoke(value);
                break;
            case 6:
                ((DispatchCallback) this.target).invoke(value);
                break;
            // Kind 7 is the only branch that treats target as a StateCallback.
            case 7:
                ((StateCallback) this.target).invoke(value);
                break;
            case 8:
                ((DispatchCallback) this.target).invoke(value);
                break;
            case 9:
                ((DispatchCallback) this.target).invoke(value);
                break;
            // Kind 10 is the only branch that treats target as a CategoryCallback.
            case 10:
                ((CategoryCallback) this.target).invoke(value);
                break;
            case 11:
                ((DispatchCallback) this.target).invoke(value);
                break;
            // Any kind above 11, or a negative one, lands here and behaves like the other
            // DispatchCallback kinds.
            default:
                ((DispatchCallback) this.target).invoke(value);
                break;
        }
    }

    @Override
    public final Function getFunctionDelegate() {
        // Returns the target itself, cast by kind; equals on another wrapper calls this to reach
        // that wrapper's callback.
        switch (this.kind) {
            case 0:
                return (DispatchCallback) this.target;
            case 1:
                return (DispatchCallback) this.target;
            case 2:
                return (DispatchCallback) this.target;
            case 3:
                return (DispatchCallback) this.target;
            case 4:
                return (DispatchCallback) this.target;
            case 5:
                return (DispatchCallback) this.target;
            case 6:
                return (DispatchCallback) this.target;
            case 7:
                return (StateCallback) this.target;
            case 8:
                return (DispatchCallback) this.target;
            case 9:
                return (DispatchCallback) this.target;
            case 10:
                return (CategoryCallback) this.target;
            case 11:
                return (DispatchCallback) this.target;
            default:
                return (DispatchCallback) this.target;
        }
    }

    @Override
    public boolean equals(Object other) {
        // Another object counts as equal only if it is both an Observer and a FunctionAdapter and
        // its delegate equals this target. The kind is never compared, so new ObjectWrapper(cb, 0)
        // and new ObjectWrapper(cb, 3) are equal when cb equals itself.
        switch (this.kind) {
            case 0:
                return ((other instanceof Observer) && (other instanceof FunctionAdapter)) ? ((DispatchCallback) this.target).equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
            case 1:
                return ((other instanceof Observer) && (other instanceof FunctionAdapter)) ? ((DispatchCallback) this.target).equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
            case 2:
                return ((other instanceof Observer) && (other instanceof FunctionAdapter)) ? ((DispatchCallback) this.target).equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
            case 3:
                return ((other instanceof Observer) && (other instanceof FunctionAdapter)) ? ((DispatchCallback) this.target).equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
            case 4:
                return ((other instanceof Observer) && (other instanceof FunctionAdapter)) ? ((DispatchCallback) this.target).equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
            case 5:
                return ((other instanceof Observer) && (other instanceof FunctionAdapter)) ? ((DispatchCallback) this.target).equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
            case 6:
                return ((other instanceof Observer) && (other instanceof FunctionAdapter)) ? ((DispatchCallback) this.target).equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
            case 7:
                return ((other instanceof Observer) && (other instanceof FunctionAdapter)) ? ((StateCallback) this.target).equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
            case 8:
                return ((other instanceof Observer) && (other instanceof FunctionAdapter)) ? ((DispatchCallback) this.target).equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
            case 9:
                return ((other instanceof Observer) && (other instanceof FunctionAdapter)) ? ((DispatchCallback) this.target).equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
            case 10:
                return ((other instanceof Observer) && (other instanceof FunctionAdapter)) ? ((CategoryCallback) this.target).equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
            case 11:
                return ((other instanceof Observer) && (other instanceof FunctionAdapter)) ? ((DispatchCallback) this.target).equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
            default:
                return ((other instanceof Observer) && (other instanceof FunctionAdapter)) ? ((DispatchCallback) this.target).equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the target's own hash code, which stays consistent with equals because equals also
        // compares only the target.
        switch (this.kind) {
            case 0:
                return ((DispatchCallback) this.target).hashCode();
            case 1:
                return ((DispatchCallback) this.target).hashCode();
            case 2:
                return ((DispatchCallback) this.target).hashCode();
            case 3:
                return ((DispatchCallback) this.target).hashCode();
            case 4:
                return ((DispatchCallback) this.target).hashCode();
            case 5:
                return ((DispatchCallback) this.target).hashCode();
            case 6:
                return ((DispatchCallback) this.target).hashCode();
            case 7:
                return ((StateCallback) this.target).hashCode();
            case 8:
                return ((DispatchCallback) this.target).hashCode();
            case 9:
                return ((DispatchCallback) this.target).hashCode();
            case 10:
                return ((CategoryCallback) this.target).hashCode();
            case 11:
                return ((DispatchCallback) this.target).hashCode();
            default:
                return ((DispatchCallback) this.target).hashCode();
        }
    }
}
