package app.profile;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * The library-code kind of PreferenceCheckListener, kept beside it (Material's Chip, which
 * forwards to its own private listener): nothing in the app builds it, so it stays out of the build.
 */
public final class LibraryPreferenceCheckListener {
    public final int kind;
    public final Object target;

    /**
     * kind is not validated; a value other than 1 gives a listener that ignores every change.
     */
    public LibraryPreferenceCheckListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 1: { // Chip
                // Forwards to the chip's own listener if one is set. With none set, the change is
                // dropped.
                CompoundButton.OnCheckedChangeListener listener = ((Chip) target).l;
                if (listener != null) {
                    // The original button and checked state are passed on unchanged.
                    listener.onCheckedChanged(button, isChecked);
                    return;
                }
                // The break and the return both end the method, since nothing follows the switch.
                break;
            }
        }
    }
}
