package support;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * The library-code kinds of UiTaskRunner (font loading, Material's side sheet
 * settling): nothing in the app builds them, so they stay out of the build.
 */
public final class LibraryUiTaskRunner {
    public final int value;
    public final int kind;
    public final Object target;

    public final void run() {
        // Kind 0 passes value to the font failure callback; every other kind is the side-sheet
        // case, which uses value only when the view is still there.
        switch (this.kind) {
            case 0:
                ((FontLoadCallback) this.target).deliverFailure(this.value);
                return;
            default:
                final SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                final View view = (View) sideSheetBehavior.p.get();
                // The view reference may be empty; in that case nothing happens.
                if (view != null) {
                    sideSheetBehavior.y(view, this.value, false);
                    return;
                }
        }
    }
}
