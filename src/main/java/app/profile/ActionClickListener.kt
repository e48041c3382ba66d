/*
 * Runs one click handler chosen by an integer code and casts the untyped target to the screen or
 * holder that code expects, so a code paired with the wrong kind of target throws
 * ClassCastException on the first click. The code and the target are fixed when the listener is
 * built, and onClick only reads them. Handlers do one of three things: navigate by going back or
 * starting and finishing activities, toggle views in an item binding, or start InstallerService
 * for apps in a fragment's list.
 */
package app.profile

import android.content.Intent
import android.speech.RecognizerIntent
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Toast
import app.listing.AppItemHolder
import dialog.OtpDialogFragment
import apps.lwnm.loveworld_appstore.service.InstallerService
import app.model.AppDetails2
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.appdetail.ui.PrmoImagesActivity
import apps.lwnm.loveworld_appstore.appintro.AppIntroActivity
import apps.lwnm.loveworld_appstore.appintro.SplashActivity
import apps.lwnm.loveworld_appstore.auth.ui.forgotpassword.ResetPasswordActivity
import apps.lwnm.loveworld_appstore.dashboard.ui.DashboardActivity
import apps.lwnm.loveworld_appstore.dashboard.ui.myapps.MyAppsFragment
import apps.lwnm.loveworld_appstore.dashboard.ui.notification.NotificationListActivity
import apps.lwnm.loveworld_appstore.dashboard.ui.profile.WebViewActivity
import apps.lwnm.loveworld_appstore.dashboard.ui.searchlist.SearchViewActivity
import apps.lwnm.loveworld_appstore.dashboard.ui.updates.UpdatesFragment
import apps.lwnm.loveworld_appstore.db.AppStatus
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Click listener shared by several screens. [action] selects the handler,
 * any value not listed below goes back from the notification list.
 *
 * @property action Identifies the action to be taken
 * @property target The activity, fragment or helper the action works on
 */
internal class ActionClickListener(val action: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            WEB_BACK -> (target as WebViewActivity).onBackPressedDispatcher.onBackPressed()

            SEARCH_VOICE -> {
                val activity = target as SearchViewActivity
                // Asks for free-form speech recognition; if no activity can handle the intent,
                // startActivityForResult throws and the catch shows the speech_not_supported toast
                // instead.
                try {
                    val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    intent.putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice searching...")
                    // The recognized text comes back to the activity's own result callback under
                    // this request code, so that callback must check the same number.
                    activity.startActivityForResult(intent, 101)
                } catch (e: Exception) {
                    Toast.makeText(activity, activity.getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show()
                }
            }

            UPDATE_BTN -> {
                with(target as UpdatesFragment) {
                    // The label changes and the button is disabled before the loop, so further
                    // taps on that button cannot run this handler again while the installs are
                    // being started.
                    binding.updateAllTxt.setText(R.string.updating)
                    binding.updateButton.isEnabled = false
                    for (app in apps as List<*>) {
                        with(app as AppDetails2) {
                            // Apps marked UPDATE_AVAILABLE and apps with no status are both
                            // installed; for example, three apps with UPDATE_AVAILABLE, null and
                            // any other status start two installs.
                            if (status == AppStatus.UPDATE_AVAILABLE || status == null) {
                                InstallerService.startInstall(requireContext(), this)
                            }
                        }
                    }
                }
            }

            RESET_PASSWORD -> {
                val dialog = target as OtpDialogFragment
                // If the arguments bundle or the token is missing, this is null, and null is still
                // put in the intent as key_token.
                val token = dialog.arguments?.getString("token")
                val intent = Intent(dialog.requireActivity(), ResetPasswordActivity::class.java)
                intent.putExtra("key_token", token)
                // The reset screen is started first, then the hosting activity is finished so it
                // does not stay in the back stack, and the dialog is dismissed last.
                dialog.startActivity(intent)
                dialog.activity?.finish()
                dialog.dismiss()
            }


            PROMO_BACK -> (target as PrmoImagesActivity).onBackPressed()

            SPLASH_GET_STARTED -> {
                val activity = target as SplashActivity
                activity.startActivity(Intent(activity, AppIntroActivity::class.java))
                activity.finish()
            }

            LG_VISIBILITY -> {
                val binding = (target as AppItemHolder).binding
                // Each icon flips on its own: expand VISIBLE and collapse GONE become expand GONE
                // and collapse VISIBLE, so details become VISIBLE; the icons need opposite
                // starting states to stay in step.
                binding.expandIcon.visibility =
                    if (binding.expandIcon.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                binding.collapseIcon.visibility =
                    if (binding.collapseIcon.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                // The details are shown together with the collapse icon
                binding.details.visibility =
                    if (binding.collapseIcon.visibility != View.VISIBLE) View.GONE else View.VISIBLE
            }

            INSTALL_BTN -> {
                with(target as MyAppsFragment) {
                    for (app in appList as List<*>) {
                        with(app as AppDetails2) {
                            // Unlike UPDATE_BTN, only apps with no status are installed, and the
                            // button is neither relabelled nor disabled.
                            if (status == null) {
                                InstallerService.startInstall(requireContext(), this)
                            }
                        }
                    }
                }
            }

            else -> (target as NotificationListActivity).onBackPressedDispatcher.onBackPressed()
        }
    }

    companion object {
        const val WEB_BACK = 0
        const val SEARCH_VOICE = 1
        const val CLEAR_TEXT = 2
        const val DROPDOWN_TOGGLE = 3
        const val PASSWORD_VISIBILITY = 4
        const val UPDATE_BTN = 5
        const val RESET_PASSWORD = 6
        const val INST_ACTION = 7
        const val PROMO_BACK = 8
        const val SPLASH_GET_STARTED = 9
        const val LOGOUT_TAP = 10
        const val LG_VISIBILITY = 11
        const val INSTALL_BTN = 12
    }
}
