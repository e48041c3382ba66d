package apps.lwnm.loveworld_appstore.dashboard.ui.profile;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import apps.lwnm.loveworld_appstore.R;
import apps.lwnm.loveworld_appstore.dashboard.ui.account.AboutViewModel;

import app.profile.DialogActionListener;
import app.profile.EditProfileClickListener;
import app.profile.EditProfileResultCallback;
import app.profile.FunctionObserverAdapter;
import app.profile.ProfileStateObserver;
import app.profile.ProfileValueProvider;

import alerts.AlertBuilder;

import app.di.ResourceProvider;

import bindings.AppIntroBinding;
import bindings.ForgotPasswordBinding;

import compat.DialogParams;

import contracts.ContractSpec;

import drawables.DrawableLoader;

import results.ResultLauncher;

import runtime.KotlinClasses;

import views.ViewFinder;

/**
 * Screen for editing the profile, backed by an about view model and a profile view model, and
 * using three activity result launchers.
 */
public final class EditProfileActivity extends ResourceProvider {

    public ResultLauncher cameraLauncher;

    public ResultLauncher galleryLauncher;

    public final ResultLauncher resultLauncher;

    public final ForgotPasswordBinding aboutViewModel;

    public final ForgotPasswordBinding profileViewModel;

    public AppIntroBinding binding;

    public EditProfileActivity() {
        this.aboutViewModel = new ForgotPasswordBinding(KotlinClasses.of(AboutViewModel.class), new ProfileValueProvider(this, 1), new ProfileValueProvider(this, 0), new ProfileValueProvider(this, 2));
        this.profileViewModel = new ForgotPasswordBinding(KotlinClasses.of(ProfileViewModel.class), new ProfileValueProvider(this, 4), new ProfileValueProvider(this, 3), new ProfileValueProvider(this, 5));
        // Registered in the constructor, before the activity is created, unlike the camera and
        // gallery launchers, which are registered in onCreate.
        this.resultLauncher = this.registerForActivityResult(
                new ContractSpec(6),
                new EditProfileResultCallback(this, 2)
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each view lookup below first sets missingId, so a failed lookup reports the resource
        // name of exactly the view that was not found.
        View view = this.getLayoutInflater().inflate(2131492901, null, false);
        int missingId = 2131296360;
        TextView versionText = (TextView) ViewFinder.findChildViewById(view, 2131296360);
        if (versionText != null) {
            missingId = 2131296438;
            EditText emailInput = (EditText) ViewFinder.findChildViewById(view, 2131296438);
            if (emailInput != null) {
                missingId = 2131296568;
                // This view and the one at the later LinearLayout check are only checked to exist;
                // they are not kept in the binding.
                if ((LinearLayout) ViewFinder.findChildViewById(view, 2131296568) != null) {
                    missingId = 2131296677;
                    EditText nameInput = (EditText) ViewFinder.findChildViewById(view, 2131296677);
                    if (nameInput != null) {
                        missingId = 2131296772;
                        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, 2131296772);
                        if (progressBar != null) {
                            missingId = 2131296895;
                            Button saveButton = (Button) ViewFinder.findChildViewById(view, 2131296895);
                            if (saveButton != null) {
                                missingId = 2131296944;
                                Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, 2131296944);
                                if (toolbar != null) {
                                    missingId = 2131296950;
                                    if ((LinearLayout) ViewFinder.findChildViewById(view, 2131296950) != null) {
                                        missingId = 2131296979;
                                        RelativeLayout imageContainer = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296979);
                                        if (imageContainer != null) {
                                            missingId = 2131296982;
                                            ImageView profileImage = (ImageView) ViewFinder.findChildViewById(view, 2131296982);
                                            if (profileImage != null) {
                                                RelativeLayout root = (RelativeLayout) view;
                                                AppIntroBinding viewBinding = new AppIntroBinding();
                                                viewBinding.root = root;
                                                viewBinding.versionText = versionText;
                                                viewBinding.emailInput = emailInput;
                                                viewBinding.nameInput = nameInput;
                                                viewBinding.progressBar = progressBar;
                                                viewBinding.saveButton = saveButton;
                                                viewBinding.toolbar = toolbar;
                                                viewBinding.imageContainer = imageContainer;
                                                viewBinding.profileImage = profileImage;
                                                this.binding = viewBinding;
                                                this.setContentView(root);

                                                // The toolbar has to be installed as the support
                                                // action bar before getSupportActionBar can return a
                                                // non-null bar below.
                                                setSupportActionBar((Toolbar) this.binding.toolbar);
                                                Drawable backArrow = DrawableLoader.getDrawable(this, R.drawable.ico_toolbar_back_arrow);

                                                com.bumptech.glide.c_2 actionBar = this.getSupportActionBar();
                                                if (actionBar != null) {
                                                    actionBar.P(backArrow);
                                                }

                                                // The bar is fetched again here; both fetches may
                                                // return null, so each is checked on its own.
                                                actionBar = this.getSupportActionBar();
                                                if (actionBar != null) {
                                                    actionBar.L(true);
                                                    actionBar.N(0F);
                                                    actionBar.R(this.getString(R.string.button_edit_profile));
                                                }

                                                ((Toolbar) this.binding.toolbar).setNavigationOnClickListener(new EditProfileClickListener(this, 0));


                                                // Shown as the app name, a space, then versionName;
                                                // for example, a versionName of "2.1" is appended as
                                                // " 2.1".
                                                String version = this.getString(R.string.app_name);

                                                try {
                                                    PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
                                                    version += " " + pInfo.versionName;
                                                } catch (PackageManager.NameNotFoundException e) {
                                                    // Looking up this app's own package is not expected
                                                    // to fail; if it does, the checked exception is
                                                    // rethrown unchecked and onCreate aborts.
                                                    throw sneakyThrow(e);
                                                }

                                                ((TextView) this.binding.versionText).setText(version);


                                                // The observer is attached before fetchAbout so the
                                                // result of that fetch reaches this screen.
                                                FunctionObserverAdapter aboutAppObserver = new FunctionObserverAdapter(new ProfileStateObserver(this, 0), 0);
                                                ((AboutViewModel) this.aboutViewModel.getValue()).aboutData.observe(this, aboutAppObserver);
                                                ((AboutViewModel) this.aboutViewModel.getValue()).fetchAbout();

                                                ((RelativeLayout) this.binding.imageContainer).setOnClickListener(new EditProfileClickListener(this, 1));

                                                // Launchers registered in onCreate must not move
                                                // past the point where the activity is started, or
                                                // registration fails.
                                                this.cameraLauncher = this.registerForActivityResult(
                                                        new ContractSpec(3),
                                                        new EditProfileResultCallback(this, 0)
                                                );

                                                this.galleryLauncher = this.registerForActivityResult(
                                                        new ContractSpec(0),
                                                        new EditProfileResultCallback(this, 1)
                                                );

                                                ((Button) this.binding.saveButton).setOnClickListener(new EditProfileClickListener(this, 2));

                                                // profileData and statusData each get their own
                                                // observer, so result and loading state are handled
                                                // separately.
                                                FunctionObserverAdapter updateStatusObserver = new FunctionObserverAdapter(new ProfileStateObserver(this, 2), 0);
                                                this.getProfileViewModel().profileData.observe(this, updateStatusObserver);

                                                FunctionObserverAdapter uiAppObserver = new FunctionObserverAdapter(new ProfileStateObserver(this, 1), 0);
                                                this.getProfileViewModel().statusData.observe(this, uiAppObserver);
                                                return;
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
        // Reached only when one required view is absent; missingId holds the last ID that was
        // tried.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Item order matters: the listener gets the options array and acts on the tapped index, with
     * "Cancel" last.
     */
    public final void showImageOptions(View view) {
        String[] imageOptions = new String[]{"Take Photo", "Choose from Gallery", "Cancel"};

        AlertBuilder builder = new AlertBuilder(this, R.style.CustomMaterialAlertDialog);
        DialogParams params = (DialogParams) builder.params;
        params.title = "Choose Image Source";
        DialogActionListener listener = new DialogActionListener(imageOptions, 0, this);
        params.items = imageOptions;
        params.itemClickListener = listener;
        builder.create().show();
    }

    /**
     * Resolves the view model lazily through its binding on each call.
     */
    public final ProfileViewModel getProfileViewModel() {
        return (ProfileViewModel) this.profileViewModel.getValue();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original checked exception propagates
        // unchanged.
        throw (T) thrown;
    }
}
