/*
 * Shows the profile tab as a fragment. It inflates fragment_profile, checks each required view and
 * builds a ProfileFragmentBinding, fills in the version label and restores the notification switch
 * from preferences. It then attaches a ProfileMenuClickListener to each menu row and observes
 * profile and about data through lazily created ViewModels. Those listeners call back into
 * handleMenuAction with a MenuAction, which either opens an external screen, opens WebViewActivity
 * with title, subtitle and URL extras, or shows a logout confirmation dialog. The notification
 * switch has its own PreferenceCheckListener, and NOTIFICATIONS is not handled in
 * handleMenuAction.
 */
package apps.lwnm.loveworld_appstore.dashboard.ui.profile;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import apps.lwnm.loveworld_appstore.R;
import apps.lwnm.loveworld_appstore.dashboard.ui.account.AboutViewModel;

import app.profile.ActivityStoreProvider;
import app.profile.DispatchCallback;
import app.profile.FunctionObserverAdapter;
import app.profile.MenuAction;
import app.profile.PreferenceCheckListener;
import app.profile.ProfileActionHandler;
import app.profile.ProfileMenuClickListener;
import app.profile.ProfileUiStateHandler;

import androidx.lifecycle.ViewModelLazy;
import databinding.ProfileFragmentBinding;

import androidx.fragment.app.FragmentActivity;

import dialogs.ConfirmDialogFragment;

import fragments.BaseFragment;
import androidx.fragment.app.FragmentManager;

import androidx.core.app.NotificationManagerCompat;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;

public final class ProfileFragment extends BaseFragment {

    /**
     * Assigned in onCreateView, and read by handleMenuAction for string lookups, so menu actions
     * depend on the view having been created.
     */
    public ProfileFragmentBinding binding;

    public final ViewModelLazy aboutViewModel;
    public final ViewModelLazy profileViewModel;

    public ProfileFragment() {

        KClass aboutViewModelClass = Reflection.getOrCreateKotlinClass(AboutViewModel.class);
        ActivityStoreProvider aboutStoreProvider = new ActivityStoreProvider(this, 0);

        // ViewModelLazy takes the store, factory and creation-extras producers in that order, here
        // ActivityStoreProvider 0, 2 and 1.
        this.aboutViewModel = new ViewModelLazy(aboutViewModelClass, aboutStoreProvider, new ActivityStoreProvider(this, 2), new ActivityStoreProvider(this, 1));

        KClass profileViewModelClass = Reflection.getOrCreateKotlinClass(ProfileViewModel.class);
        ActivityStoreProvider profileStoreProvider = new ActivityStoreProvider(this, 3);
        ActivityStoreProvider profileFactoryProvider = new ActivityStoreProvider(this, 5);
        ActivityStoreProvider profileExtrasProvider = new ActivityStoreProvider(this, 4);


        // For ProfileViewModel the producers are ActivityStoreProvider 3 for the store, 5 for the
        // factory and 4 for the extras.
        this.profileViewModel = new ViewModelLazy(profileViewModelClass, profileStoreProvider, profileFactoryProvider, profileExtrasProvider);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {

        // attachToRoot is false because a fragment's view is added to the container by the
        // FragmentManager, not by the inflater.
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // missingId is moved forward before each lookup, so the thrown message names the first
        // view that is absent. For example, a layout that lacks logout_row reports
        // R.id.logout_row.
        int missingId = R.id.about_row;
        LinearLayout aboutLayout = ViewBindings.findChildViewById(view, R.id.about_row);
        if (aboutLayout != null) {
            missingId = R.id.profile_email;
            TextView emailText = ViewBindings.findChildViewById(view, R.id.profile_email);
            if (emailText != null) {
                missingId = R.id.app_icon;
                ImageView avatarImage = ViewBindings.findChildViewById(view, R.id.app_icon);
                if (avatarImage != null) {
                    missingId = R.id.app_name;
                    TextView nameText = ViewBindings.findChildViewById(view, R.id.app_name);
                    if (nameText != null) {
                        missingId = R.id.app_version;
                        TextView versionText = ViewBindings.findChildViewById(view, R.id.app_version);
                        if (versionText != null) {
                            missingId = R.id.edit_profile;
                            TextView appSettingsText = ViewBindings.findChildViewById(view, R.id.edit_profile);
                            if (appSettingsText != null) {
                                missingId = R.id.account_row;
                                LinearLayout accountLayout = ViewBindings.findChildViewById(view, R.id.account_row);
                                if (accountLayout != null) {
                                    missingId = R.id.profile_header_image;
                                    // profile_header_image, notification_row, terms_text and
                                    // terms_label are only checked to be present. They are not
                                    // stored in the binding.
                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.profile_header_image) != null) {
                                        missingId = R.id.feedback_row;
                                        LinearLayout feedbackLayout = ViewBindings.findChildViewById(view, R.id.feedback_row);
                                        if (feedbackLayout != null) {
                                            missingId = R.id.logout_row;
                                            LinearLayout logoutLayout = ViewBindings.findChildViewById(view, R.id.logout_row);
                                            if (logoutLayout != null) {
                                                missingId = R.id.privacy_row;
                                                LinearLayout privacyLayout = ViewBindings.findChildViewById(view, R.id.privacy_row);
                                                if (privacyLayout != null) {
                                                    missingId = R.id.notification_row;
                                                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.notification_row) != null) {
                                                        missingId = R.id.notification_switch;
                                                        SwitchCompat notificationSwitch = ViewBindings.findChildViewById(view, R.id.notification_switch);
                                                        if (notificationSwitch != null) {
                                                            missingId = R.id.share_row;
                                                            LinearLayout shareLayout = ViewBindings.findChildViewById(view, R.id.share_row);
                                                            if (shareLayout != null) {
                                                                missingId = R.id.progress_bar;
                                                                ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar);
                                                                if (progressBar != null) {
                                                                    missingId = R.id.terms_row;
                                                                    LinearLayout termsLayout = ViewBindings.findChildViewById(view, R.id.terms_row);
                                                                    if (termsLayout != null) {
                                                                        missingId = R.id.terms_text;
                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.terms_text) != null) {
                                                                            missingId = R.id.terms_label;
                                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.terms_label) != null) {
                                                                                // The root must be a RelativeLayout, or this cast
                                                                                // throws ClassCastException.
                                                                                RelativeLayout root = (RelativeLayout) view;
                                                                                binding = new ProfileFragmentBinding(root,
                                                                                        aboutLayout, emailText, avatarImage, nameText, versionText,
                                                                                        appSettingsText, accountLayout, feedbackLayout, logoutLayout,
                                                                                        privacyLayout, notificationSwitch, shareLayout, progressBar, termsLayout);

                                                                                NotificationManagerCompat.from(this.requireContext());

                                                                                // The label is the app name, a space, and the
                                                                                // versionName of this package.
                                                                                String version = this.getString(R.string.app_name);

                                                                                try {
                                                                                    PackageInfo pInfo = this.requireContext().getPackageManager().getPackageInfo(this.requireContext().getPackageName(), 0);
                                                                                    version += " " + pInfo.versionName;
                                                                                } catch (PackageManager.NameNotFoundException e) {
                                                                                    // A NameNotFoundException for the app's own package
                                                                                    // escapes as an undeclared checked exception.
                                                                                    throw sneakyThrow(e);
                                                                                }
                                                                                // The observers that follow use
                                                                                // getViewLifecycleOwner, so they are removed when
                                                                                // this view is destroyed and are not stacked again
                                                                                // when the view is recreated. The about observer is
                                                                                // registered before fetchAbout so it receives the
                                                                                // fetched value.
                                                                                this.binding.versionText.setText(version);


                                                                                //--------------------- Features Observer initialize--------------------------//

                                                                                ((ProfileViewModel) this.profileViewModel.getValue()).profileData.observe(this.getViewLifecycleOwner(), new FunctionObserverAdapter(new ProfileUiStateHandler(this, 0), 1));
                                                                                ((AboutViewModel) this.aboutViewModel.getValue()).aboutData.observe(this.getViewLifecycleOwner(), new FunctionObserverAdapter(new ProfileUiStateHandler(this, 1), 1));
                                                                                ((AboutViewModel) this.aboutViewModel.getValue()).fetchAbout();

                                                                                //--------------------- Features Observer initialize--------------------------//

                                                                                this.binding.appSettingsText.setOnClickListener(new ProfileMenuClickListener(this, 0));

                                                                                // The file is private to this app. The switch state
                                                                                // is stored in it under the string resource
                                                                                // R.string.notification.
                                                                                SharedPreferences preferences = this.requireContext().getSharedPreferences(
                                                                                        "app_pref",
                                                                                        Context.MODE_PRIVATE
                                                                                );

                                                                                // The default is true, so on a first run, before
                                                                                // anything is stored, the switch shows as on.
                                                                                boolean isNotificationAllowed = preferences.getBoolean(
                                                                                        this.requireContext().getString(R.string.notification),
                                                                                        true
                                                                                );

                                                                                // The switch is set before its listener is attached
                                                                                // on the last wiring line. This keeps the restored
                                                                                // state from being handled as a user change.
                                                                                this.binding.notificationSwitch.setChecked(isNotificationAllowed);

                                                                                // Each row listener carries its own index, from 1 to
                                                                                // 7, and calls back into handleMenuAction.
                                                                                this.binding.accountRow.setOnClickListener(new ProfileMenuClickListener(this, 1));

                                                                                this.binding.shareRow.setOnClickListener(new ProfileMenuClickListener(this, 2));

                                                                                this.binding.feedbackRow.setOnClickListener(new ProfileMenuClickListener(this, 3));

                                                                                this.binding.aboutRow.setOnClickListener(new ProfileMenuClickListener(this, 4));

                                                                                this.binding.termsRow.setOnClickListener(new ProfileMenuClickListener(this, 5));

                                                                                this.binding.privacyRow.setOnClickListener(new ProfileMenuClickListener(this, 6));

                                                                                this.binding.logoutRow.setOnClickListener(new ProfileMenuClickListener(this, 7));

                                                                                // The listener is attached only after setChecked,
                                                                                // for the reason given above.
                                                                                this.binding.notificationSwitch.setOnCheckedChangeListener(new PreferenceCheckListener(0, this));

                                                                                // The root view is returned only after every
                                                                                // required view has been found. Any gap falls
                                                                                // through to the exception below.
                                                                                return root;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:id/name form used in the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Opens the screen of the tapped menu row.
     */
    public final void handleMenuAction(MenuAction action) {
        // binding is read in several cases, so this method is only valid between onCreateView and
        // the destruction of the view.
        FragmentManager manager;
        Intent intent;
        // Cases are matched by label, not by their order in the source, so the default placed in
        // the middle still only catches values that have no case of their own.
        switch (action) {
            // Opens the system's application-settings screen, outside this app.
            case MANAGE_APPS:
                this.startActivity(new Intent(Settings.ACTION_APPLICATION_SETTINGS));
                break;
            // NOTIFICATIONS and any other action do nothing here.
            case NOTIFICATIONS:
            default:
                break;
            // Sends plain text through ACTION_SEND. The subject is the app name and the body is
            // the R.string.share text, and the system picks the receiving app.
            case INVITE_FRIENDS:
                intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, binding.root.getContext().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, binding.root.getContext().getString(R.string.share));
                intent.setType("text/plain");
                this.startActivity(intent);
                break;
            case HELP_FEEDBACK:
                // HELP_FEEDBACK, ABOUT_US, TERMS_CONDITIONS and PRIVACY_POLICY all start
                // WebViewActivity, with keys that must match the names that activity reads:
                // intent_key_title, intent_key_sub_title and intent_key_url.
                intent = new Intent(this.getActivity(), WebViewActivity.class);
                intent.putExtra("intent_key_title", binding.root.getContext().getString(R.string.feedback));
                intent.putExtra("intent_key_sub_title", binding.root.getContext().getString(R.string.feedback));
                // Feedback uses R.string.feedback for both the title and the subtitle.
                intent.putExtra("intent_key_url", "https://web.portal.example/feedback");
                this.startActivity(intent);
                break;
            case ABOUT_US:
                intent = new Intent(this.getActivity(), WebViewActivity.class);
                intent.putExtra("intent_key_title", binding.root.getContext().getString(R.string.about));
                intent.putExtra("intent_key_url", "https://web.portal.example/about_us");
                intent.putExtra("intent_key_sub_title", binding.root.getContext().getString(R.string.app_name));
                this.startActivity(intent);
                break;
            case TERMS_CONDITIONS:
                intent = new Intent(this.getActivity(), WebViewActivity.class);
                intent.putExtra("intent_key_title", binding.root.getContext().getString(R.string.terms));
                intent.putExtra("intent_key_url", "https://web.portal.example/legal/terms");
                intent.putExtra("intent_key_sub_title", binding.root.getContext().getString(R.string.term));
                this.startActivity(intent);
                break;
            case PRIVACY_POLICY:
                intent = new Intent(this.getActivity(), WebViewActivity.class);
                intent.putExtra("intent_key_title", binding.root.getContext().getString(R.string.policy));
                intent.putExtra("intent_key_url", "https://web.portal.example/legal/privacy");
                intent.putExtra("intent_key_sub_title", binding.root.getContext().getString(R.string.privacy));
                this.startActivity(intent);
                break;
            case LOGOUT:
                // The manager stays null when the fragment is not attached to an activity. In that
                // case no dialog is shown.
                manager = null;

                FragmentActivity activity = this.getActivity();
                if (activity != null) {
                    manager = activity.getSupportFragmentManager();
                }

                ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();

                if (manager != null) {
                    // The window background is only changed when the dialog field is already
                    // non-null at this point. Otherwise the step is skipped.
                    Dialog dialog = confirmDialog.dialog;
                    if (dialog != null) {
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawableResource(R.color.transparent);
                        }
                    }

                    // DialogFragment.show commits a fragment transaction. The actions assigned on
                    // the next lines are therefore in place before the dialog can be tapped.
                    confirmDialog.show(manager, confirmDialog.dialogTag);

                    // The positive action receives this fragment and the dialog. The negative
                    // action receives only the dialog.
                    confirmDialog.positiveAction = new ProfileActionHandler(this, 0, confirmDialog);
                    confirmDialog.negativeAction = new DispatchCallback(0, confirmDialog);
                }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original Throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
