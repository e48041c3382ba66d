/*
 * Shows the edit-profile screen. It inflates activity_edit_profile, checks for each required view
 * and gathers them into an EditProfileBinding, then sets up the toolbar and a version label. It
 * also wires the click listeners, activity-result launchers and LiveData observers. Two ViewModels
 * are created lazily: AboutViewModel is told to fetch its data as soon as the screen is built, and
 * ProfileViewModel supplies the save status and the picture-upload status. Helper classes reach
 * the views through getBinding and the model through getProfileViewModel, so both rely on onCreate
 * having run to the end.
 */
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

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.di.HiltBaseActivity;

import bindings.EditProfileBinding;
import androidx.lifecycle.ViewModelLazy;


import androidx.activity.result.contract.ActivityResultContracts;

import androidx.core.content.ContextCompat;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;

public final class EditProfileActivity extends HiltBaseActivity {

    /**
     * Set in onCreate and left null until then; its results go to EditProfileResultCallback with
     * argument 0.
     */
    public ActivityResultLauncher cameraLauncher;

    /**
     * Set in onCreate and fed by the GetContent contract; its results go to
     * EditProfileResultCallback with argument 1.
     */
    public ActivityResultLauncher galleryLauncher;

    /**
     * Crop launcher, final and registered in the constructor; its results go to
     * EditProfileResultCallback with argument 2.
     */
    public final ActivityResultLauncher resultLauncher;

    public final ViewModelLazy aboutViewModel;

    public final ViewModelLazy profileViewModel;

    public EditProfileBinding binding;

    public EditProfileActivity() {
        // ViewModelLazy takes the store, factory and creation-extras producers in that order, so
        // the ProfileValueProvider arguments map to those slots as 1, 0 and 2. The ViewModel is
        // built on the first getValue and cached after that.
        this.aboutViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AboutViewModel.class), new ProfileValueProvider(this, 1), new ProfileValueProvider(this, 0), new ProfileValueProvider(this, 2));
        // Same pattern for ProfileViewModel, with providers 4, 3 and 5 as store, factory and
        // extras.
        this.profileViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new ProfileValueProvider(this, 4), new ProfileValueProvider(this, 3), new ProfileValueProvider(this, 5));
        // Result launchers must be registered before the activity reaches STARTED, which is why
        // this one is in the constructor and the other two are in onCreate.
        this.resultLauncher = this.registerForActivityResult(
                new com.canhub.cropper.CropImageContract(),
                new EditProfileResultCallback(this, 2)
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(R.layout.activity_edit_profile, null, false);
        // missingId is moved forward before each lookup, so the exception at the end names the
        // first view that is absent. For example, a layout with no save_button fails with the
        // message for R.id.save_button.
        int missingId = R.id.app_version;
        TextView versionText = ViewBindings.findChildViewById(view, R.id.app_version);
        if (versionText != null) {
            missingId = R.id.country_input;
            EditText countryInput = ViewBindings.findChildViewById(view, R.id.country_input);
            if (countryInput != null) {
                missingId = R.id.edit_profile_form;
                // edit_profile_form and form_layout are only checked to be present. They are not
                // stored in the binding.
                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.edit_profile_form) != null) {
                    missingId = R.id.name_input;
                    EditText nameInput = ViewBindings.findChildViewById(view, R.id.name_input);
                    if (nameInput != null) {
                        missingId = R.id.progress_bar;
                        ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar);
                        if (progressBar != null) {
                            missingId = R.id.save_button;
                            Button saveButton = ViewBindings.findChildViewById(view, R.id.save_button);
                            if (saveButton != null) {
                                missingId = R.id.toolbar;
                                Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                                if (toolbar != null) {
                                    missingId = R.id.form_layout;
                                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.form_layout) != null) {
                                        missingId = R.id.user_image_layout;
                                        RelativeLayout imageContainer = ViewBindings.findChildViewById(view, R.id.user_image_layout);
                                        if (imageContainer != null) {
                                            missingId = R.id.user_image;
                                            ImageView profileImage = ViewBindings.findChildViewById(view, R.id.user_image);
                                            if (profileImage != null) {
                                                // The root view must be a RelativeLayout, or this
                                                // cast throws ClassCastException.
                                                RelativeLayout root = (RelativeLayout) view;
                                                EditProfileBinding viewBinding = new EditProfileBinding();
                                                viewBinding.root = root;
                                                viewBinding.versionText = versionText;
                                                viewBinding.country = countryInput;
                                                viewBinding.name = nameInput;
                                                viewBinding.progressBar = progressBar;
                                                viewBinding.saveButton = saveButton;
                                                viewBinding.toolbar = toolbar;
                                                viewBinding.imageContainer = imageContainer;
                                                viewBinding.profileImage = profileImage;
                                                // The field is assigned before any listener or
                                                // observer is attached, because those helpers read
                                                // the views through getBinding.
                                                this.binding = viewBinding;
                                                this.setContentView(root);

                                                // The toolbar must become the support action bar
                                                // before getSupportActionBar can return it for the
                                                // back-arrow and title setup below.
                                                setSupportActionBar(this.binding.toolbar);
                                                Drawable backArrow = ContextCompat.getDrawable(this, R.drawable.ico_toolbar_back_arrow);

                                                androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
                                                if (actionBar != null) {
                                                    actionBar.setHomeAsUpIndicator(backArrow);
                                                }

                                                actionBar = this.getSupportActionBar();
                                                if (actionBar != null) {
                                                    actionBar.setDisplayHomeAsUpEnabled(true);
                                                    // Zero elevation removes the action bar's shadow.
                                                    actionBar.setElevation(0F);
                                                    actionBar.setTitle(this.getString(R.string.button_edit_profile));
                                                }

                                                this.binding.toolbar.setNavigationOnClickListener(new EditProfileClickListener(this, 0));


                                                // The label is the app name followed by a space and
                                                // the versionName of this package. For example, a
                                                // versionName of 2.1 gives the app name plus " 2.1".
                                                String version = this.getString(R.string.app_name);

                                                try {
                                                    PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
                                                    version += " " + pInfo.versionName;
                                                } catch (PackageManager.NameNotFoundException e) {
                                                    // A NameNotFoundException for the app's own package
                                                    // escapes unchanged as an undeclared checked
                                                    // exception.
                                                    throw sneakyThrow(e);
                                                }

                                                this.binding.versionText.setText(version);


                                                // The observer is registered before fetchAbout so
                                                // the fetched value reaches it. It is bound to this
                                                // activity's lifecycle and stops when the activity
                                                // is destroyed.
                                                FunctionObserverAdapter aboutAppObserver = new FunctionObserverAdapter(new ProfileStateObserver(this, 0), 0);
                                                ((AboutViewModel) this.aboutViewModel.getValue()).aboutData.observe(this, aboutAppObserver);
                                                ((AboutViewModel) this.aboutViewModel.getValue()).fetchAbout();

                                                // Click listener for the image area, which is
                                                // distinguished from the toolbar and save-button
                                                // listeners by its integer argument.
                                                this.binding.imageContainer.setOnClickListener(new EditProfileClickListener(this, 1));

                                                this.cameraLauncher = this.registerForActivityResult(
                                                        new ActivityResultContracts.StartActivityForResult(),
                                                        new EditProfileResultCallback(this, 0)
                                                );

                                                this.galleryLauncher = this.registerForActivityResult(
                                                        new ActivityResultContracts.GetContent(),
                                                        new EditProfileResultCallback(this, 1)
                                                );

                                                this.binding.saveButton.setOnClickListener(new EditProfileClickListener(this, 2));

                                                // ProfileStateObserver 2 handles statusData, and
                                                // ProfileStateObserver 1 below handles
                                                // pictureStatusData, the upload state that
                                                // ProfileViewModel.uploadProfileImage sets.
                                                FunctionObserverAdapter updateStatusObserver = new FunctionObserverAdapter(new ProfileStateObserver(this, 2), 0);
                                                this.getProfileViewModel().statusData.observe(this, updateStatusObserver);

                                                FunctionObserverAdapter uiAppObserver = new FunctionObserverAdapter(new ProfileStateObserver(this, 1), 0);
                                                this.getProfileViewModel().pictureStatusData.observe(this, uiAppObserver);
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
        // getResourceName returns the package:id/name form that is placed in the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shows a dialog with three text items. DialogActionListener receives the same array, so the
     * order of the items is what links a tap to its action.
     */
    public final void showImageOptions(View view) {
        String[] imageOptions = new String[]{"Take Photo", "Choose from Gallery", "Cancel"};

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.CustomMaterialAlertDialog);
        builder.setTitle("Choose Image Source");
        DialogActionListener listener = new DialogActionListener(imageOptions, 0, this);
        builder.setItems(imageOptions, listener);
        builder.create().show();
    }

    /**
     * The screen's views, read by EditProfileClickListener and ProfileStateObserver; throws until
     * onCreate has set them.
     */
    public final EditProfileBinding getBinding() {
        if (binding != null) {
            return binding;
        }
        // This call always throws UninitializedPropertyAccessException. The throw null after it
        // only lets the method end without a return value.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * The first call creates the ViewModel through the providers given in the constructor, and
     * later calls return that same instance.
     */
    public final ProfileViewModel getProfileViewModel() {
        return (ProfileViewModel) this.profileViewModel.getValue();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original Throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
