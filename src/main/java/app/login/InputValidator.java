package app.login;

import android.util.Patterns;

/**
 * The app's checks of sign-in, sign-up and reset input, run before any request is sent.
 */
public final class InputValidator {
    /** Shortest password the store accepts. */
    public static final int MIN_PASSWORD_LENGTH = 6;

    private InputValidator() {
    }

    /** An e-mail address, ignoring surrounding blanks. */
    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static boolean isValidPassword(String password) {
        // Counts UTF-16 chars with no trimming: "abc12" (5) fails, "abc123" (6) passes.
        return password != null && password.length() >= MIN_PASSWORD_LENGTH;
    }

    /** A valid password typed the same way twice. */
    public static boolean isValidPasswordPair(String password, String confirmation) {
        // A null confirmation fails through equals; only the first password is length-checked.
        return isValidPassword(password) && password.equals(confirmation);
    }
}
