package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import apps.lwnm.loveworld_appstore.util.ui.ViewMoreTextView;

/**
 * Ends a ViewMoreTextView toggle: once the height animation is over the text is set for the new
 * state (the collapsed cut with its "more" link, or the full text).
 */
public final class ToggleAnimatorListener extends AnimatorListenerAdapter {
    public final ViewMoreTextView view;

    public ToggleAnimatorListener(ViewMoreTextView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // A null expanded counts as collapsed.
        Boolean expanded = view.expanded;
        ViewMoreTextView.applyEllipsized(view, expanded != null && expanded.booleanValue());
    }
}
