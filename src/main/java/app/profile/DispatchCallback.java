/*
 * Routes one Kotlin Function1 object to many screens through a kind selector fixed at
 * construction. invoke casts its single argument and the captured owner to the types that kind
 * expects, then changes the owner's views or starts another activity. Most branches read an enum
 * ordinal from a result object and pick one of four reactions: show a progress view, show a
 * message in a Snackbar or label, fill views and adapters with data, or start another activity and
 * finish the current one. Each view access re-reads the owner's binding field and checks it for
 * null first, so a binding that is null at that moment raises an exception. Every return yields
 * Unit.INSTANCE, and a kind without a case does nothing.
 */
package app.profile;


import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.google.android.material.snackbar.Snackbar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.account.AboutFragment;
import app.account.SettingsFragment;
import apps.lwnm.loveworld_appstore.auth.ui.login.LoginResult;
import result.Resource;
import app.auth.SignupResult;
import app.binding.AppIntroBinding;
import app.binding.DeveloperProfileBinding;
import databinding.LoginBinding;
import binding.HomeBinding;
import app.binding.ForgotPasswordBinding;
import app.detail.ui.UpdatesAdapter;
import app.holder.HomeTabBinding;
import dialogs.ConfirmDialogFragment;
import app.launch.StartDestination;
import resetbinding.ResetPasswordBinding;
import app.listing.HomeAdapter;
import app.model.HomeModel;
import app.model.UserInfo;
import app.splash.SplashWhenMappings;
import status.ResultStatus;
import support.TaskRunner;
import app.views.SignupBinding;
import apps.lwnm.loveworld_appstore.R;

import apps.lwnm.loveworld_appstore.api.model.developer_profile.Apps;
import apps.lwnm.loveworld_appstore.api.model.developer_profile.DeveloperProfileModel;
import apps.lwnm.loveworld_appstore.api.model.developer_profile.DeveloperProfileResponse;
import apps.lwnm.loveworld_appstore.api.model.home.DataX;
import apps.lwnm.loveworld_appstore.appdetail.ui.DeveloperProfileActivity;
import apps.lwnm.loveworld_appstore.appintro.AppIntroActivity;
import apps.lwnm.loveworld_appstore.appintro.SplashActivity;
import apps.lwnm.loveworld_appstore.auth.ui.forgotpassword.ForgotPasswordActivity;
import apps.lwnm.loveworld_appstore.auth.ui.forgotpassword.ResetPasswordActivity;
import apps.lwnm.loveworld_appstore.auth.ui.forgotpassword.VerifyOtpActivity;
import apps.lwnm.loveworld_appstore.auth.ui.login.LoginActivity;
import apps.lwnm.loveworld_appstore.auth.ui.signup.SignupActivity;
import apps.lwnm.loveworld_appstore.dashboard.ui.DashboardActivity;
import apps.lwnm.loveworld_appstore.dashboard.ui.home.HomeFragment;
import apps.lwnm.loveworld_appstore.dashboard.ui.home.HomeTabFragment;
import apps.lwnm.loveworld_appstore.util.ui.ViewMoreTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;


import kotlin.jvm.functions.Function1;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;


/* A single-argument callback whose body is selected by kind; target is the captured owner. */
public final class DispatchCallback extends Lambda implements Function1 {
    /**
     * Selects the branch of invoke. It must match the owner's type, because each case casts target
     * to one specific class and a mismatch throws ClassCastException.
     */
    public final int kind;
    /**
     * The owner captured at construction. invoke reads its binding, adapters and context through
     * this field and never reassigns it.
     */
    public final Object target;

    public DispatchCallback(int kind, Object target) {
        // Arity 1 tells the Kotlin Lambda base class that invoke takes exactly one argument.
        super(1);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Casts value according to kind, and the expected argument type differs per case: Number, a
     * developer profile model, login or signup results, Resource, a start destination, UserInfo or
     * HomeModel. Kind 16 ignores the argument entirely.
     */
    @Override
    public final Object invoke(Object value) {
        // Kinds with no case here, for example 1 to 4 or 10, fall through to the final return
        // without any effect.
        switch (this.kind) {
            // The Number cast makes a non-numeric argument throw before the dismissal. The int
            // itself is discarded, so any number closes the dialog.
            case 0:
                ((Number) value).intValue();
                ((ConfirmDialogFragment) this.target).dismiss();
                return Unit.INSTANCE;
            case 5:
                // Four status ordinals are handled. Ordinal 0 fills the profile, 1 posts the
                // message, 2 swaps the content for the progress view and 3 goes to login; any
                // higher ordinal does nothing.
                DeveloperProfileModel developerProfileModel = (DeveloperProfileModel) value;
                DeveloperProfileActivity developerProfileActivity = (DeveloperProfileActivity) this.target;
                // Every branch here relies on the declaration order of the status enum, so
                // reordering its constants would change which screen state each value produces.
                int ordinal = developerProfileModel.getStatus().ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                // Ordinal 3 sends the user to login; FLAG_ACTIVITY_CLEAR_TOP
                                // removes activities above an existing login entry, and
                                // this screen is finished so back does not return to it.
                                Intent intent = new Intent(developerProfileActivity, LoginActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                developerProfileActivity.startActivity(intent);
                                developerProfileActivity.finish();
                            }
                        } else {
                            // Ordinal 2 makes the content INVISIBLE rather than GONE, so it keeps
                            // its layout space while the progress view is shown over it.
                            DeveloperProfileBinding developerProfileBinding = developerProfileActivity.binding;
                            if (developerProfileBinding == null) {
                                // The Kotlin helper always throws, so the throw null after it is
                                // never reached and only marks the end of the branch for the
                                // compiler. The same pair guards every later binding read in this
                                // method.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            developerProfileBinding.content.setVisibility(View.INVISIBLE);
                            DeveloperProfileBinding developerProfileBinding2 = developerProfileActivity.binding;
                            if (developerProfileBinding2 != null) {
                                developerProfileBinding2.progress.setVisibility(View.VISIBLE);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        // Ordinal 1 only posts the message; it leaves the visibility of the
                        // content and the progress view as they were.
                        DeveloperProfileBinding developerProfileBinding3 = developerProfileActivity.binding;
                        if (developerProfileBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ScrollView profileRoot = developerProfileBinding3.root;
                        // Throws NullPointerException naming getRoot(...) if the binding's root
                        // view is null.
                        Intrinsics.checkNotNullExpressionValue(profileRoot, "getRoot(...)");
                        String message = developerProfileModel.getMessage();
                        // A null message throws here, before the Snackbar is built.
                        Intrinsics.checkNotNull(message);
                        Snackbar.make(profileRoot, message, Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    // Ordinal 0 reveals the content and hides the progress view. It then fills the
                    // name, app count, about text, avatar and app grid from the response.
                    DeveloperProfileBinding developerProfileBinding4 = developerProfileActivity.binding;
                    if (developerProfileBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    developerProfileBinding4.content.setVisibility(View.VISIBLE);
                    DeveloperProfileBinding developerProfileBinding5 = developerProfileActivity.binding;
                    if (developerProfileBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    developerProfileBinding5.progress.setVisibility(View.GONE);
                    DeveloperProfileResponse response = developerProfileModel.getResponse();
                    DeveloperProfileBinding developerProfileBinding6 = developerProfileActivity.binding;
                    if (developerProfileBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The response must be non-null or checkNotNull throws. That happens only
                    // after the content and progress visibility have already been switched.
                    Intrinsics.checkNotNull(response);
                    // Every developer field reads element 0, so the developer list must hold at
                    // least one entry or get(0) throws IndexOutOfBoundsException. Any further
                    // entries are ignored.
                    developerProfileBinding6.name.setText(response.getDeveloper().get(0).getName());
                    DeveloperProfileBinding developerProfileBinding7 = developerProfileActivity.binding;
                    if (developerProfileBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView appCountLabel = developerProfileBinding7.label;
                    // Builds the count label by appending the count and then a suffix that starts
                    // with two spaces. For example, an app count of 12 gives "12  apps Uploaded".
                    StringBuilder sb = new StringBuilder();
                    sb.append(response.getDeveloper().get(0).getApp_count());
                    sb.append("  apps Uploaded");
                    appCountLabel.setText(sb.toString());
                    DeveloperProfileBinding developerProfileBinding8 = developerProfileActivity.binding;
                    if (developerProfileBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ViewMoreTextView) developerProfileBinding8.about).setText(response.getDeveloper().get(0).getAbout());
                    // The spinner is configured and started before the load so that it animates as
                    // the placeholder while the avatar downloads. Stroke width 5 and centre radius
                    // 30 are in pixels.
                    CircularProgressDrawable progressDrawable = new CircularProgressDrawable(developerProfileActivity);
                    progressDrawable.setStrokeWidth(5.0f);
                    progressDrawable.setCenterRadius(30.0f);
                    progressDrawable.start();
                    // Glide shows the spinner until the image arrives and switches to
                    // image_placeholder if the load fails.
                    RequestBuilder requestBuilder = Glide.with(developerProfileActivity).load(response.getDeveloper().get(0).getImageUrl()).placeholder(progressDrawable).error(R.drawable.image_placeholder);
                    DeveloperProfileBinding developerProfileBinding9 = developerProfileActivity.binding;
                    if (developerProfileBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // into starts the request and ties it to the avatar view.
                    requestBuilder.into(developerProfileBinding9.avatar);
                    Apps apps = response.getApps();
                    // The activity's existing appsAdapter is reused, so only its items are
                    // replaced and no new adapter is created.
                    UpdatesAdapter updatesAdapter = developerProfileActivity.appsAdapter;
                    DeveloperProfileBinding developerProfileBinding10 = developerProfileActivity.binding;
                    if (developerProfileBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Sets a four-column grid. The layout manager and adapter are set again on
                    // every ordinal-0 result, replacing the earlier ones.
                    developerProfileBinding10.list.setLayoutManager(new GridLayoutManager(developerProfileBinding10.list.getContext(), 4));
                    DeveloperProfileBinding developerProfileBinding11 = developerProfileActivity.binding;
                    if (developerProfileBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    developerProfileBinding11.list.setAdapter(updatesAdapter);
                    // A null Apps object and a null data list both end in checkNotNull throwing,
                    // after the header views have already been filled.
                    List<DataX> data = apps != null ? apps.getData() : null;
                    Intrinsics.checkNotNull(data);
                    // items is assigned directly on the adapter, so the notifyDataSetChanged call
                    // after it is what makes the grid redraw with the new list.
                    updatesAdapter.items = data;
                    updatesAdapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            case 6:
                LoginResult loginResult = (LoginResult) value;
                // Handles a login result on the intro screen. Ordinal 0 posts the message and
                // moves to the dashboard, 1 posts it and stays, 2 shows progress, and other
                // ordinals are ignored.
                AppIntroActivity appIntroActivity = (AppIntroActivity) this.target;
                ResultStatus resultStatus = loginResult.status;
                // The message is read before branching and is passed to Snackbar.make as is, with
                // no null check in this case.
                String introMessage = loginResult.message;
                int ordinal2 = resultStatus.ordinal();
                if (ordinal2 != 0) {
                    if (ordinal2 != 1) {
                        // Ordinal 2 shows progress and hides nothing else.
                        if (ordinal2 == 2) {
                            AppIntroBinding appIntroBinding = appIntroActivity.binding;
                            if (appIntroBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            appIntroBinding.progress.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Ordinal 1 hides progress before posting the message, so the spinner does
                        // not stay up behind it.
                        AppIntroBinding appIntroBinding2 = appIntroActivity.binding;
                        if (appIntroBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        appIntroBinding2.progress.setVisibility(View.GONE);
                        AppIntroBinding appIntroBinding3 = appIntroActivity.binding;
                        if (appIntroBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RelativeLayout introErrorRoot = appIntroBinding3.root;
                        Intrinsics.checkNotNullExpressionValue(introErrorRoot, "getRoot(...)");
                        Snackbar.make(introErrorRoot, introMessage, Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    // Ordinal 0 posts the Snackbar on this screen's root just before the dashboard
                    // starts and this activity finishes.
                    AppIntroBinding appIntroBinding4 = appIntroActivity.binding;
                    if (appIntroBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    appIntroBinding4.progress.setVisibility(View.GONE);
                    AppIntroBinding appIntroBinding5 = appIntroActivity.binding;
                    if (appIntroBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout introRoot = appIntroBinding5.root;
                    Intrinsics.checkNotNullExpressionValue(introRoot, "getRoot(...)");
                    Snackbar.make(introRoot, introMessage, Snackbar.LENGTH_LONG).show();
                    // The dashboard starts with a plain Intent and no flags. Finishing the intro
                    // afterwards removes it from the back stack, so back does not return to it.
                    appIntroActivity.startActivity(new Intent(appIntroActivity, DashboardActivity.class));
                    appIntroActivity.finish();
                }
                return Unit.INSTANCE;
            case 7:
                // Chooses the activity the splash screen opens next, based on the start
                // destination.
                StartDestination destination = (StartDestination) value;
                // A null destination yields -1. Otherwise the enum ordinal indexes the
                // SplashWhenMappings array, and the entry found there picks the class.
                int ordinal3 = destination == null ? -1 : SplashWhenMappings.$SwitchMap$app$launch$StartDestination[destination.ordinal()];
                // A mapping value of 1 picks DashboardActivity and 2 picks LoginActivity. Anything
                // else, including the -1 for null, picks AppIntroActivity; for example, an entry
                // of 2 sends the user to login.
                Class destinationClass = ordinal3 != 1 ? ordinal3 != 2 ? AppIntroActivity.class : LoginActivity.class : DashboardActivity.class;
                // A TaskRunner holding the splash activity, selector 14 and the chosen class is
                // posted to the main looper with a 1000 ms delay. It therefore runs on the main
                // thread at least one second after the destination arrives.
                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner((SplashActivity) this.target, 14, destinationClass), 1000L);
                return Unit.INSTANCE;
            case 8:
                Resource resource = (Resource) value;
                // Handles the forgot-password result with the same status ordinals as the other
                // screens. Ordinal 0 opens VerifyOtpActivity.
                ForgotPasswordActivity forgotPasswordActivity = (ForgotPasswordActivity) this.target;
                ResultStatus resultStatus2 = resource.status;
                String forgotMessage = resource.message;
                int ordinal4 = resultStatus2.ordinal();
                if (ordinal4 != 0) {
                    if (ordinal4 != 1) {
                        // Ordinal 2 shows progress; ordinals above 2 do nothing.
                        if (ordinal4 == 2) {
                            ForgotPasswordBinding forgotPasswordBinding = forgotPasswordActivity.binding;
                            if (forgotPasswordBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            forgotPasswordBinding.progress.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Ordinal 1 hides progress and posts the message, and the user stays on
                        // this screen.
                        ForgotPasswordBinding forgotPasswordBinding2 = forgotPasswordActivity.binding;
                        if (forgotPasswordBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        forgotPasswordBinding2.progress.setVisibility(View.GONE);
                        ForgotPasswordBinding forgotPasswordBinding3 = forgotPasswordActivity.binding;
                        if (forgotPasswordBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RelativeLayout forgotErrorRoot = forgotPasswordBinding3.root;
                        Intrinsics.checkNotNullExpressionValue(forgotErrorRoot, "getRoot(...)");
                        Snackbar.make(forgotErrorRoot, forgotMessage, Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    // Ordinal 0 hides progress and posts the message, then passes the email on and
                    // finishes this screen.
                    ForgotPasswordBinding forgotPasswordBinding4 = forgotPasswordActivity.binding;
                    if (forgotPasswordBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    forgotPasswordBinding4.progress.setVisibility(View.GONE);
                    ForgotPasswordBinding forgotPasswordBinding5 = forgotPasswordActivity.binding;
                    if (forgotPasswordBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout forgotRoot = forgotPasswordBinding5.root;
                    Intrinsics.checkNotNullExpressionValue(forgotRoot, "getRoot(...)");
                    Snackbar.make(forgotRoot, forgotMessage, Snackbar.LENGTH_LONG).show();
                    Intent intent2 = new Intent(forgotPasswordActivity, VerifyOtpActivity.class);
                    ForgotPasswordBinding forgotPasswordBinding6 = forgotPasswordActivity.binding;
                    if (forgotPasswordBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The email is read from the input field at the moment the result arrives, not
                    // when the request was sent. Any edit made while waiting is what
                    // VerifyOtpActivity receives under the key "email".
                    intent2.putExtra("email", forgotPasswordBinding6.emailInput.getText().toString());
                    forgotPasswordActivity.startActivity(intent2);
                    // finish removes the forgot-password screen from the back stack, so back from
                    // VerifyOtpActivity skips it.
                    forgotPasswordActivity.finish();
                }
                return Unit.INSTANCE;
            case 9:
                Resource resource2 = (Resource) value;
                // Handles the reset-password result with the same ordinal layout. Ordinal 0
                // returns to LoginActivity.
                ResetPasswordActivity resetPasswordActivity = (ResetPasswordActivity) this.target;
                ResultStatus resultStatus3 = resource2.status;
                String resetMessage = resource2.message;
                int ordinal5 = resultStatus3.ordinal();
                if (ordinal5 != 0) {
                    if (ordinal5 != 1) {
                        // Ordinal 2 only shows the progress view.
                        if (ordinal5 == 2) {
                            ResetPasswordBinding resetPasswordBinding = resetPasswordActivity.binding;
                            if (resetPasswordBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            resetPasswordBinding.progress.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Ordinal 1 hides progress and posts the message; the user stays on the
                        // reset screen.
                        ResetPasswordBinding resetPasswordBinding2 = resetPasswordActivity.binding;
                        if (resetPasswordBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        resetPasswordBinding2.progress.setVisibility(View.GONE);
                        ResetPasswordBinding resetPasswordBinding3 = resetPasswordActivity.binding;
                        if (resetPasswordBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RelativeLayout resetErrorRoot = resetPasswordBinding3.root;
                        Intrinsics.checkNotNullExpressionValue(resetErrorRoot, "getRoot(...)");
                        Snackbar.make(resetErrorRoot, resetMessage, Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    ResetPasswordBinding resetPasswordBinding4 = resetPasswordActivity.binding;
                    if (resetPasswordBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    resetPasswordBinding4.progress.setVisibility(View.GONE);
                    ResetPasswordBinding resetPasswordBinding5 = resetPasswordActivity.binding;
                    if (resetPasswordBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout resetRoot = resetPasswordBinding5.root;
                    Intrinsics.checkNotNullExpressionValue(resetRoot, "getRoot(...)");
                    Snackbar.make(resetRoot, resetMessage, Snackbar.LENGTH_LONG).show();
                    // Unlike the other login redirects in this method, this Intent sets no flags,
                    // so activities below this one in the task remain.
                    resetPasswordActivity.startActivity(new Intent(resetPasswordActivity, LoginActivity.class));
                    resetPasswordActivity.finish();
                }
                return Unit.INSTANCE;
            case 11:
                LoginResult loginResult2 = (LoginResult) value;
                // Handles the result on the login screen. Ordinal 0 opens the dashboard and
                // finishes login, 1 posts the message, and 2 shows progress.
                LoginActivity loginActivity = (LoginActivity) this.target;
                ResultStatus resultStatus4 = loginResult2.status;
                String loginMessage = loginResult2.message;
                int ordinal6 = resultStatus4.ordinal();
                if (ordinal6 != 0) {
                    if (ordinal6 != 1) {
                        // Ordinal 2 shows progress; any other ordinal above 1 leaves the screen
                        // unchanged.
                        if (ordinal6 == 2) {
                            LoginBinding loginBinding = loginActivity.binding;
                            if (loginBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            loginBinding.progress.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Ordinal 1 hides progress first, then posts the message on the login
                        // root.
                        LoginBinding loginBinding2 = loginActivity.binding;
                        if (loginBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        loginBinding2.progress.setVisibility(View.GONE);
                        LoginBinding loginBinding3 = loginActivity.binding;
                        if (loginBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RelativeLayout loginErrorRoot = loginBinding3.root;
                        Intrinsics.checkNotNullExpressionValue(loginErrorRoot, "getRoot(...)");
                        Snackbar.make(loginErrorRoot, loginMessage, Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    LoginBinding loginBinding4 = loginActivity.binding;
                    if (loginBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    loginBinding4.progress.setVisibility(View.GONE);
                    LoginBinding loginBinding5 = loginActivity.binding;
                    if (loginBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout loginRoot = loginBinding5.root;
                    Intrinsics.checkNotNullExpressionValue(loginRoot, "getRoot(...)");
                    Snackbar.make(loginRoot, loginMessage, Snackbar.LENGTH_LONG).show();
                    // Finishing after starting the dashboard keeps the login screen out of the
                    // back stack.
                    loginActivity.startActivity(new Intent(loginActivity, DashboardActivity.class));
                    loginActivity.finish();
                }
                return Unit.INSTANCE;
            case 12:
                SignupResult signupResult = (SignupResult) value;
                // Handles the signup result the same way as login: ordinal 0 opens the dashboard,
                // 1 posts the message, and 2 shows progress.
                SignupActivity signupActivity = (SignupActivity) this.target;
                ResultStatus resultStatus5 = signupResult.status;
                String signupMessage = signupResult.message;
                int ordinal7 = resultStatus5.ordinal();
                if (ordinal7 != 0) {
                    if (ordinal7 != 1) {
                        if (ordinal7 == 2) {
                            SignupBinding signupBinding = signupActivity.binding;
                            if (signupBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            signupBinding.progress.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Ordinal 1 hides progress and posts the message; the signup form stays
                        // open.
                        SignupBinding signupBinding2 = signupActivity.binding;
                        if (signupBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        signupBinding2.progress.setVisibility(View.GONE);
                        SignupBinding signupBinding3 = signupActivity.binding;
                        if (signupBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        RelativeLayout signupErrorRoot = signupBinding3.root;
                        Intrinsics.checkNotNullExpressionValue(signupErrorRoot, "getRoot(...)");
                        Snackbar.make(signupErrorRoot, signupMessage, Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    SignupBinding signupBinding4 = signupActivity.binding;
                    if (signupBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    signupBinding4.progress.setVisibility(View.GONE);
                    SignupBinding signupBinding5 = signupActivity.binding;
                    if (signupBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout signupRoot = signupBinding5.root;
                    Intrinsics.checkNotNullExpressionValue(signupRoot, "getRoot(...)");
                    Snackbar.make(signupRoot, signupMessage, Snackbar.LENGTH_LONG).show();
                    // After a signup with ordinal 0, the dashboard is started directly, without
                    // passing through the login screen.
                    signupActivity.startActivity(new Intent(signupActivity, DashboardActivity.class));
                    signupActivity.finish();
                }
                return Unit.INSTANCE;
            case 15:
                UserInfo userInfo = (UserInfo) value;
                // Copies the name and country from the user info into the about form fields.
                AboutFragment aboutFragment = (AboutFragment) this.target;
                app.databinding.AboutBinding aboutBinding = aboutFragment.binding;
                // The fragment's binding is nullable, and checkNotNull throws if it is null when
                // the value is delivered. The binding is checked again before the second field.
                Intrinsics.checkNotNull(aboutBinding);
                // Overwrites whatever the name field held, including text the user had typed.
                aboutBinding.nameInput.setText(userInfo.name);
                app.databinding.AboutBinding aboutBinding2 = aboutFragment.binding;
                Intrinsics.checkNotNull(aboutBinding2);
                aboutBinding2.countryInput.setText(userInfo.country);
                return Unit.INSTANCE;
            case 16:
                // Sends the user to login with a fresh task: FLAG_ACTIVITY_CLEAR_TOP,
                // FLAG_ACTIVITY_CLEAR_TASK and FLAG_ACTIVITY_NEW_TASK together
                // clear every earlier activity.
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                // requireContext throws IllegalStateException if the fragment is not attached,
                // before any navigation happens.
                Intent intent3 = new Intent(settingsFragment.requireContext(), LoginActivity.class);
                intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Adds a boolean extra under the key "EXIT" with the value true for the login
                // screen.
                intent3.putExtra("EXIT", true);
                settingsFragment.startActivity(intent3);
                // getActivity can return null once the fragment is detached. In that case the
                // login task is still started, but nothing is finished.
                Activity activity = settingsFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            case 18:
                HomeModel homeModel = (HomeModel) value;
                // Handles home page results. Ordinal 0 fills the list, 1 shows the message in the
                // label, 2 shows progress, and 3 goes to login.
                HomeFragment homeFragment = (HomeFragment) this.target;
                int ordinal8 = homeModel.status.ordinal();
                if (ordinal8 != 0) {
                    if (ordinal8 != 1) {
                        if (ordinal8 != 2) {
                            // Ordinal 3 starts login with FLAG_ACTIVITY_CLEAR_TOP, then finishes
                            // the host activity. requireActivity throws if the fragment is
                            // detached.
                            if (ordinal8 == 3) {
                                Intent intent4 = new Intent(homeFragment.requireContext(), LoginActivity.class);
                                intent4.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                homeFragment.startActivity(intent4);
                                homeFragment.requireActivity().finish();
                            }
                        } else {
                            // Ordinal 2 shows progress and hides the label, leaving the list's
                            // visibility as it was.
                            HomeBinding homeBinding = homeFragment.binding;
                            Intrinsics.checkNotNull(homeBinding);
                            homeBinding.progress.setVisibility(View.VISIBLE);
                            HomeBinding homeBinding2 = homeFragment.binding;
                            Intrinsics.checkNotNull(homeBinding2);
                            homeBinding2.label.setVisibility(View.GONE);
                        }
                    } else {
                        // Ordinal 1 hides progress and shows the message in the label rather than
                        // in a Snackbar.
                        HomeBinding homeBinding3 = homeFragment.binding;
                        Intrinsics.checkNotNull(homeBinding3);
                        homeBinding3.progress.setVisibility(View.GONE);
                        HomeBinding homeBinding4 = homeFragment.binding;
                        Intrinsics.checkNotNull(homeBinding4);
                        homeBinding4.label.setVisibility(View.VISIBLE);
                        HomeBinding homeBinding5 = homeFragment.binding;
                        Intrinsics.checkNotNull(homeBinding5);
                        TextView errorLabel = homeBinding5.label;
                        String errorMessage = homeModel.message;
                        // A null message throws here, after the progress and label visibility have
                        // already changed.
                        Intrinsics.checkNotNull(errorMessage);
                        errorLabel.setText(errorMessage);
                    }
                } else {
                    // Ordinal 0 hides progress and the label and makes the list visible before
                    // checking whether there is anything to show.
                    HomeBinding homeBinding6 = homeFragment.binding;
                    Intrinsics.checkNotNull(homeBinding6);
                    homeBinding6.progress.setVisibility(View.GONE);
                    HomeBinding homeBinding7 = homeFragment.binding;
                    Intrinsics.checkNotNull(homeBinding7);
                    homeBinding7.label.setVisibility(View.GONE);
                    HomeBinding homeBinding8 = homeFragment.binding;
                    Intrinsics.checkNotNull(homeBinding8);
                    homeBinding8.appsList.setVisibility(View.VISIBLE);
                    List<DataX> homeList = homeModel.mHomeList;
                    // A null list and an empty list both take the else branch. For example, a list
                    // of zero items shows the no_apps_found text and leaves the adapter with its
                    // previous items.
                    if (homeList != null && !homeList.isEmpty()) {
                        HomeAdapter listingAdapter = homeFragment.homeAdapter;
                        if (listingAdapter == null) {
                            // homeAdapter is set late. If it was never assigned, this throws
                            // UninitializedPropertyAccessException.
                            Intrinsics.throwUninitializedPropertyAccessException("homeAdapter");
                            throw null;
                        }
                        // items is assigned first so that the refresh call right after runs with
                        // the new list in place.
                        listingAdapter.items = homeList;
                        listingAdapter.refresh();
                    } else {
                        HomeBinding homeBinding9 = homeFragment.binding;
                        Intrinsics.checkNotNull(homeBinding9);
                        homeBinding9.label.setText(R.string.no_apps_found);
                        // An empty home page shows the empty text in its place.
                        homeBinding9.label.setVisibility(View.VISIBLE);
                    }
                }
                return Unit.INSTANCE;
            case 19:
                HomeModel homeModel2 = (HomeModel) value;
                // Tab page results use the same ordinals as the home page. The list's current
                // visibility decides whether progress or the empty text appears.
                HomeTabFragment homeTabFragment = (HomeTabFragment) this.target;
                int ordinal9 = homeModel2.status.ordinal();
                if (ordinal9 != 0) {
                    if (ordinal9 != 1) {
                        if (ordinal9 != 2) {
                            // Ordinal 3 sends the user to login with FLAG_ACTIVITY_CLEAR_TOP and
                            // finishes the host activity, as the home page does.
                            if (ordinal9 == 3) {
                                Intent intent5 = new Intent(homeTabFragment.requireContext(), LoginActivity.class);
                                intent5.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                homeTabFragment.startActivity(intent5);
                                homeTabFragment.requireActivity().finish();
                            }
                        } else {
                            HomeTabBinding homeTabBinding3 = homeTabFragment.binding;
                            Intrinsics.checkNotNull(homeTabBinding3);
                            // Ordinal 2 shows the spinner only while the list is still GONE. Once
                            // an earlier result has made the list visible, later loads keep it on
                            // screen without a spinner.
                            if (homeTabBinding3.appsList.getVisibility() == View.GONE) {
                                HomeTabBinding homeTabBinding4 = homeTabFragment.binding;
                                Intrinsics.checkNotNull(homeTabBinding4);
                                homeTabBinding4.progressBar.setVisibility(View.VISIBLE);
                            }
                            HomeTabBinding homeTabBinding5 = homeTabFragment.binding;
                            Intrinsics.checkNotNull(homeTabBinding5);
                            homeTabBinding5.emptyText.setVisibility(View.GONE);
                        }
                    } else {
                        HomeTabBinding homeTabBinding6 = homeTabFragment.binding;
                        Intrinsics.checkNotNull(homeTabBinding6);
                        // Ordinal 1 shows the empty text only while the list is GONE. Its text is
                        // replaced with the message either way, so with a visible list the text
                        // changes but stays hidden.
                        if (homeTabBinding6.appsList.getVisibility() == View.GONE) {
                            HomeTabBinding homeTabBinding7 = homeTabFragment.binding;
                            Intrinsics.checkNotNull(homeTabBinding7);
                            homeTabBinding7.emptyText.setVisibility(View.VISIBLE);
                        }
                        HomeTabBinding homeTabBinding8 = homeTabFragment.binding;
                        Intrinsics.checkNotNull(homeTabBinding8);
                        homeTabBinding8.progressBar.setVisibility(View.GONE);
                        HomeTabBinding homeTabBinding9 = homeTabFragment.binding;
                        Intrinsics.checkNotNull(homeTabBinding9);
                        // Unlike the home page, the message is not null-checked before setText.
                        homeTabBinding9.emptyText.setText(homeModel2.message);
                    }
                } else {
                    // Ordinal 0 hides the empty text and progress and shows the list.
                    HomeTabBinding homeTabBinding10 = homeTabFragment.binding;
                    Intrinsics.checkNotNull(homeTabBinding10);
                    homeTabBinding10.emptyText.setVisibility(View.GONE);
                    HomeTabBinding homeTabBinding11 = homeTabFragment.binding;
                    Intrinsics.checkNotNull(homeTabBinding11);
                    homeTabBinding11.progressBar.setVisibility(View.GONE);
                    HomeTabBinding homeTabBinding12 = homeTabFragment.binding;
                    Intrinsics.checkNotNull(homeTabBinding12);
                    homeTabBinding12.appsList.setVisibility(View.VISIBLE);
                    List<DataX> tabList = homeModel2.mHomeList;
                    // Only null is tested here, so an empty list is still handed to the adapter.
                    // The home page also checks isEmpty.
                    if (tabList != null) {
                        HomeAdapter listingAdapter2 = homeTabFragment.homeAdapter;
                        if (listingAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("homeAdapter");
                            throw null;
                        }
                        listingAdapter2.items = tabList;
                        listingAdapter2.refresh();
                    } else {
                        // A null list leaves the adapter's previous items in place and only sets
                        // the no_apps_found text.
                        HomeTabBinding homeTabBinding13 = homeTabFragment.binding;
                        Intrinsics.checkNotNull(homeTabBinding13);
                        homeTabBinding13.emptyText.setText(R.string.no_apps_found);
                    }
                }
                return Unit.INSTANCE;
        }
        // Reached by any kind without a matching case. The argument and the owner are left
        // untouched.
        return Unit.INSTANCE;
    }
}
