package apps.lwnm.loveworld_appstore.auth.ui.forgotpassword;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelLazy;

import java.util.Locale;

import app.di.HiltBaseActivity;
import app.profile.FunctionObserverAdapter;

import auth.ui.listeners.OtpCountDownTimer;
import auth.ui.listeners.OtpTextWatcher;
import auth.ui.listeners.VerifyOtpClickListener;
import auth.ui.listeners.VerifyOtpViewModelSupplier;
import auth.ui.listeners.VerifyOtpStateObserver;

import authbinding.VerifyOtpBinding;

import kotlin.jvm.internal.Reflection;

/**
 * Second step of the forgotten password: the 4-digit code mailed to the address in the "email"
 * extra. A confirmed code opens the dialog that leads to {@link ResetPasswordActivity}; a new code
 * can be asked for once the countdown has run out.
 */
public final class VerifyOtpActivity extends HiltBaseActivity {

    /** Wait before a new code can be asked for. */
    public static final long RESEND_WAIT_MILLIS = 60_000L;

    public VerifyOtpBinding binding;

    /** Runs the code check (sendResult). */
    public final ViewModelLazy primaryViewModel;

    /** Runs the resend (errorMessage). */
    public final ViewModelLazy secondaryViewModel;

    /** Time left before the resend link shows again. */
    public long resendCountdownMillis = RESEND_WAIT_MILLIS;

    public VerifyOtpActivity() {
        // Both fields use ForgetViewModel. Suppliers 1, 0 and 2 give this one's store, factory and
        // extras; 4, 3 and 5 give the other's.
        primaryViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ForgetViewModel.class),
                new VerifyOtpViewModelSupplier(this, 1), new VerifyOtpViewModelSupplier(this, 0), new VerifyOtpViewModelSupplier(this, 2));
        secondaryViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ForgetViewModel.class),
                new VerifyOtpViewModelSupplier(this, 4), new VerifyOtpViewModelSupplier(this, 3), new VerifyOtpViewModelSupplier(this, 5));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VerifyOtpBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // The toolbar must be the action bar before the up arrow can be enabled on it.
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.setNavigationOnClickListener(new VerifyOtpClickListener(this, 0));
        binding.submitButton.setOnClickListener(new VerifyOtpClickListener(this, 1));
        binding.resendText.setOnClickListener(new VerifyOtpClickListener(this, 2));
        binding.otpDigit1.addTextChangedListener(new OtpTextWatcher(this, 0));
        binding.otpDigit2.addTextChangedListener(new OtpTextWatcher(this, 1));
        binding.otpDigit3.addTextChangedListener(new OtpTextWatcher(this, 2));

        ((ForgetViewModel) primaryViewModel.getValue()).sendResult.observe(this,
                new FunctionObserverAdapter(new VerifyOtpStateObserver(this, 0), 0));
        ((ForgetViewModel) secondaryViewModel.getValue()).errorMessage.observe(this,
                new FunctionObserverAdapter(new VerifyOtpStateObserver(this, 1), 1));
        // The code was just sent by the previous screen.
        new OtpCountDownTimer(this, resendCountdownMillis).start();
    }

    /** Shows the time left before a new code can be asked for, or nothing once it has run out. */
    public static void updateResendCountdown(VerifyOtpActivity activity) {
        // The seconds round up, so the text reaches zero only once no time is left, e.g. 59001 ms
        // gives 60, shown as 1:00. Anything from 0 down to -999 gives 0 and an empty text.
        long seconds = (activity.resendCountdownMillis + 999) / 1000;
        // Locale.ROOT keeps the digits and format the same whatever the device locale.
        activity.binding.timerText.setText(seconds > 0
                ? String.format(Locale.ROOT, "Resend code in %d:%02d", seconds / 60, seconds % 60) : "");
    }
}
