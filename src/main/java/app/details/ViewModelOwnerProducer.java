package app.details;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The owner producers of a fragment's view model (Kotlin's viewModels()): kinds 13 and 15 give the
 * fragment itself, kinds 14 and 16 the ViewModelStoreOwner that the wrapped producer gives.
 */
public final class ViewModelOwnerProducer extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public ViewModelOwnerProducer(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kinds 14 and 16 call the wrapped producer on every invoke; any other kind, 13 and 15
        // included, returns target as is.
        switch (this.kind) {
            case 14:
            case 16:
                // Throws ClassCastException if the producer gives anything other than a
                // ViewModelStoreOwner.
                return (ViewModelStoreOwner) ((Function0) this.target).invoke();
            default:
                return this.target;
        }
    }
}
