/*
 * Builds a WebView in code as the whole content view and loads the policy address held in
 * AppConfig.policyAdId.
 */
package tortedor.clipboardmanager.clipper;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import tortedor.clipboardmanager.clipper.sarva_mainservices.AppConfig;

/**
 * Shows the privacy page whose address the remote config holds under P_AD.
 */
public class PrivacyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // The address is read only from the static field, so that field must be assigned before
        // this activity starts.
        webView.loadUrl(AppConfig.policyAdId);
    }
}
