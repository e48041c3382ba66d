/*
 * Reacts to UpdatesFragment events according to kind. Kind 0 receives an UpdatesModel and,
 * depending on its status ordinal, shows the list, shows the model's message, shows the progress
 * view, or opens LoginActivity. Kind 1 receives a bare app list and only swaps the list. Other
 * kinds pass a tapped AppDetails2 to onAppSelected. Kinds 0 and 1 both store the list in
 * fragment.apps and give the adapter that same list, so later in-place edits to its items show on
 * the next notifyDataSetChanged.
 */
package app.updates;

import android.view.View;
import apps.lwnm.loveworld_appstore.R;
import app.databinding.UpdatesBinding;
import app.detail.ui.UpdatesAdapter;
import app.model.AppDetails2;
import app.model.UpdatesModel;
import apps.lwnm.loveworld_appstore.auth.ui.login.LoginActivity;
import apps.lwnm.loveworld_appstore.dashboard.ui.updates.UpdatesFragment;

import android.content.Intent;
import android.widget.TextView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Callbacks of UpdatesFragment, selected by kind: 0 = update state, 1 = app list, other = single app.
public final class UpdatesStateHandler extends Lambda implements Function1 {
    public final int kind;
    public final UpdatesFragment fragment;

    public UpdatesStateHandler(final UpdatesFragment updatesFragment, final int kind) {
        super(1);
        this.kind = kind;
        this.fragment = updatesFragment;
    }

    @Override
    public final Object invoke(final Object value) {
        switch (kind) {
            case 0: {
                final UpdatesModel updatesModel = (UpdatesModel) value;
                final int ordinal = updatesModel.status.ordinal();
                final UpdatesFragment fragment = this.fragment;
                // Ordinal 0 fills the list, 1 shows the message, 2 shows the progress view and 3
                // opens LoginActivity; any higher ordinal changes nothing.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                final Intent intent = new Intent(fragment.requireContext(), LoginActivity.class);
                                // With FLAG_ACTIVITY_CLEAR_TOP an existing
                                // LoginActivity in the task is reused. The activity is then
                                // finished so Back does not return here.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                fragment.startActivity(intent);
                                fragment.requireActivity().finish();
                            }
                        }
                        else {
                            UpdatesBinding binding = fragment.binding;
                            // checkNotNull throws when binding is null, so every branch that
                            // touches views needs the fragment's view binding to be set.
                            Intrinsics.checkNotNull(binding);
                            binding.progressView.setVisibility(View.VISIBLE);
                            binding = fragment.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.statusText.setVisibility(View.GONE);
                        }
                    }
                    else {
                        UpdatesBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.progressView.setVisibility(View.GONE);
                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.statusText.setVisibility(View.VISIBLE);
                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        final TextView statusText = binding.statusText;
                        final String message = updatesModel.message;
                        // A status of ordinal 1 must carry a non-null message, or this throws
                        // before the text is set.
                        Intrinsics.checkNotNull(message);
                        statusText.setText(message);
                    }
                }
                else {
                    UpdatesBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.progressView.setVisibility(View.GONE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.statusText.setVisibility(View.GONE);
                    // The model's list replaces fragment.apps and becomes the adapter's items in
                    // one step.
                    final List list = fragment.apps = updatesModel.apps;
                    final UpdatesAdapter updatesAdapter = fragment.updatesAdapter;
                    if (updatesAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("updatesAdapter");
                        throw null;
                    }
                    updatesAdapter.items = list;
                    updatesAdapter.notifyDataSetChanged();
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // The count reflects the new list; for example, three apps give "Update
                    // Available (3)" and an empty list gives "Update Available (0)".
                    binding.titleText.setText("Update Available (" + fragment.apps.size() + ")");
                    UpdatesFragment.updateButtonVisibility(fragment);
                    // An empty list also shows the no_apps_found text in statusText, which was
                    // hidden just above.
                    if (fragment.apps.isEmpty()) {
                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.statusText.setText(fragment.getString(R.string.no_apps_found));
                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.statusText.setVisibility(View.VISIBLE);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final List list = (List) value;
                // A null list throws; unlike kind 0, this path leaves the title and status views
                // unchanged.
                Intrinsics.checkNotNull(list);
                final UpdatesFragment fragment = this.fragment;
                fragment.apps = list;
                final UpdatesAdapter updatesAdapter = fragment.updatesAdapter;
                if (updatesAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("updatesAdapter");
                    throw null;
                }
                updatesAdapter.items = list;
                updatesAdapter.notifyDataSetChanged();
                // Button visibility is recomputed from the new list, as in kind 0.
                UpdatesFragment.updateButtonVisibility(fragment);
                return Unit.INSTANCE;
            }
            default: {
                final AppDetails2 app = (AppDetails2) value;
                // Any other kind expects an AppDetails2; a null app throws before reaching
                // onAppSelected.
                Intrinsics.checkNotNullParameter(app, "app");
                this.fragment.onAppSelected(app);
                return Unit.INSTANCE;
            }
        }
    }

    /** An update row's "install" button (the rows' handler, kind 2). */
    public final void onUpdateClick(final AppDetails2 app) {
        // Goes through invoke, so the app reaches onAppSelected only when this handler was built
        // with a kind other than 0 or 1.
        invoke(app);
    }
}
