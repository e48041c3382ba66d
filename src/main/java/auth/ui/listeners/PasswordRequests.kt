package auth.ui.listeners

import android.content.Context
import androidx.lifecycle.MutableLiveData
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.auth.ui.forgotpassword.ForgetViewModel
import result.Resource
import retrofit2.Response
import status.ResultStatus
import kotlin.coroutines.Continuation

/*
 * The four requests of the forgotten-password flow. Each posts one Resource: SUCCESS or ERROR with
 * the server's message, or ERROR with the general message when the call fails.
 */

/** Asks the store to mail a reset code (POST v2/password_reset); result in sendResult. */
class ForgotPasswordRequest(
    private val viewModel: ForgetViewModel, private val email: String, private val context: Context,
    completion: Continuation<*>?,
) : RequestTask() {
    /**
     * The reset code's outcome goes to sendResult.
     */
    override suspend fun run() = post(viewModel.sendResult, context) {
        val response = viewModel.repository.apiHolder.apiServiceHolder.apiService.requestPasswordReset(email)
        outcome(response, response.body()?.status, response.body()?.message)
    }
}

/** Mails a new code (same endpoint); result in errorMessage, which the resend observer watches. */
class ResendOtpRequest(
    private val viewModel: ForgetViewModel, private val email: String, private val context: Context,
    completion: Continuation<*>?,
) : RequestTask() {
    /**
     * Posts to errorMessage rather than sendResult, so a resend does not fire the observers of the
     * first request.
     */
    override suspend fun run() = post(viewModel.errorMessage, context) {
        val response = viewModel.repository.apiHolder.apiServiceHolder.apiService.requestPasswordReset(email)
        outcome(response, response.body()?.status, response.body()?.message)
    }
}

/** Checks the 4-digit code (POST v2/users/reset/confirm); result in sendResult. */
class VerifyOtpRequest(
    private val viewModel: ForgetViewModel, private val token: String, private val context: Context,
    completion: Continuation<*>?,
) : RequestTask() {
    /**
     * A wrong or expired code comes back as ERROR carrying the server's message.
     */
    override suspend fun run() = post(viewModel.sendResult, context) {
        val response = viewModel.repository.apiHolder.apiServiceHolder.apiService.confirmResetToken(token)
        outcome(response, response.body()?.status, response.body()?.message)
    }
}

/** Sets the new password for the code (POST v2/password/reset); result in sendResult. */
class ResetPasswordRequest(
    private val viewModel: ForgetViewModel, private val token: String, private val password: String,
    private val confirmation: String, private val context: Context, completion: Continuation<*>?,
) : RequestTask() {
    /**
     * Password and confirmation are sent as entered; the server checks that they match.
     */
    override suspend fun run() = post(viewModel.sendResult, context) {
        val response = viewModel.repository.apiHolder.apiServiceHolder.apiService.resetPassword(token, password, confirmation)
        outcome(response, response.body()?.status, response.body()?.message)
    }
}

/**
 * Posts exactly one value per request. A null outcome or any exception becomes ERROR with the
 * general message. postValue may be called from any thread.
 */
private suspend fun post(target: MutableLiveData<Any?>, context: Context, call: suspend () -> Resource?) {
    val general = context.getString(R.string.general_error)
    val result = try {
        call() ?: Resource(ResultStatus.ERROR, general)
    } catch (e: Exception) {
        Resource(ResultStatus.ERROR, general)
    }
    target.postValue(result)
}

private fun outcome(response: Response<*>, status: Boolean?, message: String?): Resource? = when {
    // Example: an HTTP 500, or a 200 body lacking status or message, gives null, so post shows the
    // general error. A 200 with status false and message "Invalid" gives ERROR "Invalid".
    !response.isSuccessful || status == null || message == null -> null
    status -> Resource(ResultStatus.SUCCESS, message)
    else -> Resource(ResultStatus.ERROR, message)
}
