/*
 * Gives typed access to the web page screen's views. inflate builds the layout unattached, adds it
 * to the parent only when asked, and passes it to bind. bind finds the progress bar, subtitle,
 * toolbar and web view by id. The first one missing makes bind throw a NullPointerException with
 * its resource name.
 */
package webview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import apps.lwnm.loveworld_appstore.R;

/**
 * View binding of R.layout.activity_web_view (WebViewActivity), as the view binding generator writes it.
 */
public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound from R.id.subtitle.
   */
  @NonNull
  public final TextView subTitleText;

  /**
   * This is the AppCompat Toolbar, so the layout must use that class or the lookup's result fails
   * its cast.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  public WebViewBinding(@NonNull RelativeLayout root,
      @NonNull ProgressBar progressBar,
      @NonNull TextView subTitleText,
      @NonNull Toolbar toolbar,
      @NonNull WebView webView) {
    this.root = root;
    this.progressBar = progressBar;
    this.subTitleText = subTitleText;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false so the parent only lends layout params; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so after a break, id is the first view not found.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new WebViewBinding((RelativeLayout) rootView, progressBar, subTitleText, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
