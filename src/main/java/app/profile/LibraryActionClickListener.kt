package app.profile

import android.text.method.PasswordTransformationMethod
import app.adapter.DashboardAdapter
import apps.lwnm.loveworld_appstore.R
import apps.lwnm.loveworld_appstore.dashboard.ui.DashboardActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.ClearTextEndIconDelegate
import com.google.android.material.textfield.DropdownMenuEndIconDelegate
import com.google.android.material.textfield.PasswordToggleEndIconDelegate

/**
 * The branches of ActionClickListener that are Material components' own end-icon actions,
 * kept beside it (library code, reaching into package-private members): nothing in the app builds them,
 * so they stay out of the build; with them the LOGOUT_TAP branch, which nothing builds and whose
 * adapter type is nowhere in the program.
 */
internal class LibraryActionClickListener(val action: Int, val target: Any) {
    fun onClick() {
        // An action matching no branch does nothing.
        when (action) {
                // Each branch casts target to a different type, so target must match action or the
                // cast throws ClassCastException.
                CLEAR_TEXT -> {
                    val delegate = target as ClearTextEndIconDelegate
                    val editText = delegate.editText
                    // With no edit text attached the click does nothing, not even an icon refresh.
                    if (editText != null) {
                        // A null Editable skips the clear, but the icon state is still refreshed
                        // below.
                        editText.text?.clear()
                        // The icon state is refreshed after clearing so the clear icon can hide once
                        // the field is empty.
                        delegate.refreshIconState()
                    }
                }

                DROPDOWN_TOGGLE -> (target as DropdownMenuEndIconDelegate).showHideDropdown()

                PASSWORD_VISIBILITY -> {
                    val delegate = target as PasswordToggleEndIconDelegate
                    val editText = delegate.editText
                    if (editText != null) {
                        // Keep the cursor where it was while switching the transformation
                        val selectionEnd = editText.selectionEnd
                        // A null transformation shows plain text, so the two branches switch between
                        // hidden and visible input.
                        if (editText.transformationMethod is PasswordTransformationMethod) {
                            editText.transformationMethod = null
                        } else {
                            // getInstance hands back the shared transformation, so toggling
                            // creates no new object each time.
                            editText.transformationMethod = PasswordTransformationMethod.getInstance()
                        }
                        // selectionEnd is -1 when the field has no selection, and setSelection(-1)
                        // would throw.
                        if (selectionEnd >= 0) {
                            editText.setSelection(selectionEnd)
                        }
                        // Refreshed only after the switch, so the toggle icon reflects the new
                        // visibility.
                        delegate.refreshIconState()
                    }
                }

                INST_ACTION -> (target as com.google.android.material.datepicker.m_2).b0()

                LOGOUT_TAP -> {
                    // The adapter's context must be a DashboardActivity; any other context makes
                    // this cast throw.
                    val activity = (target as DashboardAdapter).context as DashboardActivity
                    // The bottom navigation selection and the NavController are both set, so the
                    // highlighted tab matches the screen shown.
                    activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId =
                        R.id.navigation_settings
                    activity.navController.navigate(R.id.navigation_settings, null)
                }

        }
    }
}
