/*
 * Shows a web page inside a screen that has a toolbar and a subtitle. The title, subtitle and URL
 * come from the intent_key_title, intent_key_sub_title and intent_key_url extras that
 * ProfileFragment.handleMenuAction supplies. After the views are checked and bound, it shows the
 * progress bar, enables JavaScript, installs a LoginWebViewClient and loads the URL.
 */
package apps.lwnm.loveworld_appstore.dashboard.ui.profile;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import apps.lwnm.loveworld_appstore.R;

import app.profile.ActionClickListener;
import app.profile.LoginWebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;

import webview.WebViewBinding;

public final class WebViewActivity extends AppCompatActivity {

    public WebViewBinding binding;

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        View view = this.getLayoutInflater().inflate(R.layout.activity_web_view, null, false);
        // missingId is moved forward before each lookup, so the exception at the end names the
        // first view that is absent.
        int missingId = R.id.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar);
        if (progressBar != null) {
            missingId = R.id.subtitle;
            TextView subTitleText = ViewBindings.findChildViewById(view, R.id.subtitle);
            if (subTitleText != null) {
                missingId = R.id.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    missingId = R.id.web_view;
                    WebView webView = ViewBindings.findChildViewById(view, R.id.web_view);
                    if (webView != null) {
                        RelativeLayout root = (RelativeLayout) view;
                        this.binding = new WebViewBinding(root, progressBar, subTitleText, toolbar, webView);
                        this.setContentView(root);
                        // The activity title is set from the intent extra before the toolbar
                        // becomes the action bar.
                        String title = this.getIntent().getStringExtra("intent_key_title");
                        this.setTitle(title);
                        String url = this.getIntent().getStringExtra("intent_key_url");

                        // The toolbar must be the support action bar before getSupportActionBar
                        // can return it for the setup below.
                        setSupportActionBar(binding.toolbar);

                        Drawable backArrow = ContextCompat.getDrawable(this, R.drawable.ico_white_back_arrow);
                        androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
                        if (actionBar != null) {
                            actionBar.setHomeAsUpIndicator(backArrow);
                        }

                        actionBar = this.getSupportActionBar();
                        if (actionBar != null) {
                            actionBar.setDisplayHomeAsUpEnabled(true);
                            actionBar.setElevation(0F);
                            // This re-applies the action bar's current title after the other
                            // settings.
                            actionBar.setTitle(actionBar.getTitle());
                        }

                        // The navigation icon's click goes to ActionClickListener with argument 0.
                        binding.toolbar.setNavigationOnClickListener(new ActionClickListener(0, this));


                        // When the sub-title extra is absent, getStringExtra returns null and the
                        // subtitle text is set from that.
                        binding.subTitleText.setText(this.getIntent().getStringExtra("intent_key_sub_title"));

                        // The progress bar is visible before loading starts.
                        binding.progressBar.setVisibility(View.VISIBLE);
                        binding.webView.getSettings().setJavaScriptEnabled(true);
                        binding.webView.setWebViewClient(
                                new LoginWebViewClient(this, 0)
                        );

                        // The URL is the intent_key_url extra, loaded only after the client and
                        // settings are in place, so the first page load already goes through them.
                        binding.webView.loadUrl(url);
                        return;
                    }
                }
            }
        }
        // getResourceName gives the package:id/name form used in the thrown message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
