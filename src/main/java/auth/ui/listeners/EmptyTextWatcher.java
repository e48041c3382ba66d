/*
 * Implements every TextWatcher callback as a no-op, so an instance can be attached wherever a
 * watcher is required but no text change needs handling.
 */
package auth.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

public final class EmptyTextWatcher implements TextWatcher {
  @Override
  // android.text.TextWatcher
  public final void afterTextChanged(Editable editable) {
  }

  @Override
  // android.text.TextWatcher
  public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  @Override
  // android.text.TextWatcher
  public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
  }
}
