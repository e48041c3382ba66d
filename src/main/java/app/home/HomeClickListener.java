/*
 * Handles clicks on the home screen with one of five actions, chosen by the type fixed at
 * construction. The actions are: opening the unknown-app install settings, switching to either of
 * two tabs and reloading its data, checking and requesting missing permissions, and opening app
 * settings for default link handling. Each branch works on the HomeFragment it was built with,
 * reaching its view binding and view model. The fragment must be attached, because requireContext
 * and requireActivity are called.
 */
package app.home;

import apps.lwnm.loveworld_appstore.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import apps.lwnm.loveworld_appstore.dashboard.ui.home.HomeFragment;
import apps.lwnm.loveworld_appstore.dashboard.ui.home.HomeViewModel;

import app.model.HomeModel;

import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import dialogs.DialogClickHandler;
import androidx.lifecycle.ViewModelKt;
import androidx.core.app.ActivityCompat;
import kotlin.jvm.internal.Intrinsics;
import status.ResultStatus;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class HomeClickListener implements android.view.View.OnClickListener {
    /**
     * onClick has explicit cases for 0 to 3, and any other value takes the default branch.
     */
    public final int clickType;
    public final HomeFragment homeFragment;

    public HomeClickListener(HomeFragment fragment, int type) {
        clickType = type;
        this.homeFragment = fragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (clickType) {
            case 0: {
                HomeFragment fragment = homeFragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent;

                Context context = fragment.requireContext();
                // From API 26 there is a per-app setting for installing unknown apps, addressed by
                // a package URI. Older versions only have the general security settings screen.
                if (android.os.Build.VERSION.SDK_INT >= 26) {
                    intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                            android.net.Uri.fromParts("package", context.getPackageName(), null));
                } else {
                    intent = new Intent("android.settings.SECURITY_SETTINGS");
                }

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    // If no activity handles the intent, a short toast is shown. The long hint
                    // toast below appears in either case.
                    context.startActivity(intent);
                } catch (android.content.ActivityNotFoundException e) {
                    Toast.makeText(context, "Action not supported on this device", Toast.LENGTH_SHORT).show();
                }
                Toast.makeText(fragment.requireContext(), R.string.install_permission_hint, Toast.LENGTH_LONG).show();
                break;
            }
            case 1: {
                HomeFragment fragment = homeFragment;

                Intrinsics.checkNotNull(fragment.binding);
                // Highlights this tab and clears the other tab's background. The list is then
                // hidden and progress shown while the view model loads featured apps.
                fragment.binding.tabAll.setBackgroundResource(R.drawable.rounded_highligt);

                Intrinsics.checkNotNull(fragment.binding);
                fragment.binding.secondTab.setBackground(null);

                Intrinsics.checkNotNull(fragment.binding);
                fragment.binding.appsList.setVisibility(View.GONE);
                Intrinsics.checkNotNull(fragment.binding);
                fragment.binding.progress.setVisibility(View.VISIBLE);
                fragment.getViewModel().loadFeaturedApps(fragment.requireContext());
                break;
            }
            case 2: {
                HomeFragment fragment = homeFragment;
                Intrinsics.checkNotNull(fragment.binding);
                // Mirrors the first tab: this tab is highlighted, the other is cleared, and the
                // list is swapped for the progress indicator.
                fragment.binding.secondTab.setBackgroundResource(R.drawable.rounded_highligt);

                Intrinsics.checkNotNull(fragment.binding);
                fragment.binding.tabAll.setBackground(null);

                Intrinsics.checkNotNull(fragment.binding);
                fragment.binding.appsList.setVisibility(View.GONE);
                Intrinsics.checkNotNull(fragment.binding);
                fragment.binding.progress.setVisibility(View.VISIBLE);
                HomeViewModel viewModel = fragment.getViewModel();
                Context context = fragment.requireContext();
                // LOADING is posted only when the view model holds no apps yet. A repeat tap after
                // a load leaves appsState as it was while the loader runs again.
                if (viewModel.apps == null) {
                    viewModel.appsState.postValue(new HomeModel(ResultStatus.LOADING, "", null));
                }
                // The loader is launched in the view model scope, so its lifetime follows the view
                // model rather than the fragment view.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeDataLoader(context, viewModel, null));
                break;
            }
            case 3: {
                int sdkInt = Build.VERSION.SDK_INT;
                HomeFragment fragment = homeFragment;

                // Below API 30 this branch always runs. From API 30 it needs all-files access;
                // without it, the user is sent to this app's details settings instead.
                if (sdkInt < 30 || Environment.isExternalStorageManager()) {
                    Iterable installPermissions;
                    if (sdkInt >= 33) {
                        installPermissions = CollectionsKt.listOf("android.permission.POST_NOTIFICATIONS");
                    } else {
                        installPermissions = CollectionsKt.listOf("android.permission.POST_NOTIFICATIONS");
                    }
                    ArrayList deniedPermissions = new ArrayList();
                    for (Object next : installPermissions) {
                        // Only permissions not yet granted are kept.
                        if (ContextCompat.checkSelfPermission(fragment.requireContext(), (String) next) != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(next);
                        }
                    }

                    // Set when a permission is still denied and no rationale may be shown.
                    boolean sendToSettings = false;
                    if (!deniedPermissions.isEmpty()) {
                        Iterator iterator = deniedPermissions.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            String permission = (String) iterator.next();
                            FragmentActivity activity = fragment.requireActivity();
                            // Below API 33 the rationale query for the notification permission is
                            // skipped and counted as false. The decision then rests on the grant
                            // check alone.
                            boolean showRationale = (sdkInt < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission))
                                    ? false
                                    : ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                            // A denied permission with no rationale to show is treated as
                            // permanently denied, and the first such one stops the scan. For
                            // example, one denied permission whose rationale query returns false
                            // sets sendToSettings to true.
                            if (!showRationale && ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                                sendToSettings = true;
                                break;
                            }
                        }
                    }

                    if (sendToSettings) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                        builder.setTitle("Permissions Required");
                        builder.setMessage("Some permissions are permanently denied. Please allow them in App Settings.");
                        builder.setPositiveButton("Go to Settings", new DialogClickHandler(3, fragment));
                        builder.setNegativeButton("Cancel", null);
                        builder.show();
                    } else {
                        // If nothing is denied, the array is empty, and requestPermissions is
                        // still called with request code 100.
                        String[] permissions = (String[]) deniedPermissions.toArray(new String[0]);
                        ActivityCompat.requestPermissions(fragment.requireActivity(), permissions, 100);
                    }
                } else {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.parse("package:" + fragment.requireContext().getPackageName()));
                    fragment.startActivity(intent);
                }
                break;
            }
            default: {
                HomeFragment fragment = this.homeFragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // From API 31, settings open only when the fragment reports that links do not open
                // by default. Older versions always open settings.
                if (Build.VERSION.SDK_INT >= 31) {
                    if (!fragment.canOpenLinksByDefault()) {
                        fragment.openAppSettings();
                    } else {
                        Toast.makeText(fragment.requireContext(), "Links are already enabled!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    fragment.openAppSettings();
                }
                break;
            }
        }
    }
}
