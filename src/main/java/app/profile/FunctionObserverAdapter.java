/*
 * Adapts a Kotlin one-argument lambda to an androidx lifecycle Observer: onChanged passes each new
 * value to the lambda, and getFunctionDelegate, equals and hashCode all work from that same
 * lambda. In every method, each switch branch runs identical code, so kind is stored but does not
 * change behavior. An Observer that is also a FunctionAdapter compares equal when its delegate
 * equals this lambda, and hashCode follows the same rule.
 */
package app.profile;

import kotlin.Function;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;

public final class FunctionObserverAdapter implements Observer, FunctionAdapter {
    /**
     * Kinds 0 to 11 and every other value take separate but identical branches in each method
     * below.
     */
    public final int kind;
    /**
     * Stored as Lambda but always called through Function1. Every method's result depends on this
     * value alone.
     */
    public final Lambda function;

    /**
     * The cast requires function to be a Lambda; any other Function1 throws ClassCastException
     * here.
     */
    public FunctionObserverAdapter(Function1 function, int kind) {
        this.kind = kind;
        this.function = (Lambda) function;
    }

    @Override
    public final Function getFunctionDelegate() {
        // Returns the wrapped lambda itself, which other adapters read in their equals to compare
        // delegates.
        switch (this.kind) {
            case 0:
                return this.function;
            case 1:
                return this.function;
            case 2:
                return this.function;
            case 3:
                return this.function;
            case 4:
                return this.function;
            case 5:
                return this.function;
            case 6:
                return this.function;
            case 7:
                return this.function;
            case 8:
                return this.function;
            case 9:
                return this.function;
            case 10:
                return this.function;
            case 11:
                return this.function;
            default:
                return this.function;
        }
    }

    @Override
    public final void onChanged(Object value) {
        // The value is passed through uncast, so the lambda does its own cast, as
        // ProfileStateObserver does to UserInfo or ProfileModel.
        switch (this.kind) {
            case 0:
                ((Function1) this.function).invoke(value);
                return;
            case 1:
                ((Function1) this.function).invoke(value);
                return;
            case 2:
                ((Function1) this.function).invoke(value);
                return;
            case 3:
                ((Function1) this.function).invoke(value);
                return;
            case 4:
                ((Function1) this.function).invoke(value);
                return;
            case 5:
                ((Function1) this.function).invoke(value);
                return;
            case 6:
                ((Function1) this.function).invoke(value);
                return;
            case 7:
                ((Function1) this.function).invoke(value);
                return;
            case 8:
                ((Function1) this.function).invoke(value);
                return;
            case 9:
                ((Function1) this.function).invoke(value);
                return;
            case 10:
                ((Function1) this.function).invoke(value);
                return;
            case 11:
                ((Function1) this.function).invoke(value);
                return;
            default:
                ((Function1) this.function).invoke(value);
                return;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // The other object must be both an Observer and a FunctionAdapter, and its delegate is
        // compared using this.function.equals. A plain Observer or a bare lambda therefore never
        // equals this adapter.
        switch (this.kind) {
            case 0:
                // For example, adapters built with kinds 0 and 5 around the same lambda are equal,
                // since kind is never compared.
                return (other instanceof Observer) && (other instanceof FunctionAdapter) && this.function.equals(((FunctionAdapter) other).getFunctionDelegate());
            case 1:
                return (other instanceof Observer) && (other instanceof FunctionAdapter) && this.function.equals(((FunctionAdapter) other).getFunctionDelegate());
            case 2:
                return (other instanceof Observer) && (other instanceof FunctionAdapter) && this.function.equals(((FunctionAdapter) other).getFunctionDelegate());
            case 3:
                return (other instanceof Observer) && (other instanceof FunctionAdapter) && this.function.equals(((FunctionAdapter) other).getFunctionDelegate());
            case 4:
                return (other instanceof Observer) && (other instanceof FunctionAdapter) && this.function.equals(((FunctionAdapter) other).getFunctionDelegate());
            case 5:
                return (other instanceof Observer) && (other instanceof FunctionAdapter) && this.function.equals(((FunctionAdapter) other).getFunctionDelegate());
            case 6:
                return (other instanceof Observer) && (other instanceof FunctionAdapter) && this.function.equals(((FunctionAdapter) other).getFunctionDelegate());
            case 7:
                return (other instanceof Observer) && (other instanceof FunctionAdapter) && this.function.equals(((FunctionAdapter) other).getFunctionDelegate());
            case 8:
                return (other instanceof Observer) && (other instanceof FunctionAdapter) && this.function.equals(((FunctionAdapter) other).getFunctionDelegate());
            case 9:
                return (other instanceof Observer) && (other instanceof FunctionAdapter) && this.function.equals(((FunctionAdapter) other).getFunctionDelegate());
            case 10:
                return (other instanceof Observer) && (other instanceof FunctionAdapter) && this.function.equals(((FunctionAdapter) other).getFunctionDelegate());
            case 11:
                return (other instanceof Observer) && (other instanceof FunctionAdapter) && this.function.equals(((FunctionAdapter) other).getFunctionDelegate());
            default:
                // ProfileStateObserver inherits equals from Lambda without overriding it, so for
                // such a delegate equality means the same lambda instance.
                return (other instanceof Observer) && (other instanceof FunctionAdapter) && this.function.equals(((FunctionAdapter) other).getFunctionDelegate());
        }
    }

    @Override
    public final int hashCode() {
        // Hashing the lambda alone keeps hashCode in step with equals: adapters that are equal by
        // delegate get the same hash whatever their kind values.
        switch (this.kind) {
            case 0:
                return this.function.hashCode();
            case 1:
                return this.function.hashCode();
            case 2:
                return this.function.hashCode();
            case 3:
                return this.function.hashCode();
            case 4:
                return this.function.hashCode();
            case 5:
                return this.function.hashCode();
            case 6:
                return this.function.hashCode();
            case 7:
                return this.function.hashCode();
            case 8:
                return this.function.hashCode();
            case 9:
                return this.function.hashCode();
            case 10:
                return this.function.hashCode();
            case 11:
                return this.function.hashCode();
            default:
                return this.function.hashCode();
        }
    }
}
