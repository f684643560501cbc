/*
 * Shows a start screen with buttons for privacy, sharing, more apps, rating and getting started,
 * plus a native ad loaded into a container. The status bar colour is set by platform level before
 * setupButtons wires the click handlers. Getting started and the back button both go through
 * BaseActivity's performAction, which receives the next step as a callback. That step either opens
 * the name input screen or opens the end screen and finishes this one.
 */
package tortedor.clipboardmanager.clipper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import tortedor.clipboardmanager.clipper.sarva_mainservices.ActionCallback;
import tortedor.clipboardmanager.clipper.sarva_mainservices.BaseActivity;

public class sarva_Other_Activity extends BaseActivity {

    private ImageView getstarted, rateasapp, privacy, showmoreapp, share, creation;
    private LinearLayout nativeAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sarva_activity_other_);
        getSupportActionBar().hide();


        // From API 23 the theme-aware getColor is used, and API 21 and 22 use the older
        // one-argument form. Older devices keep the default status bar colour, since
        // setStatusBarColor needs API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.colorAccentDark_light, getTheme()));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.colorAccentDark_light));
        }
        setupButtons();

        // The container is found after setupButtons and passed, together with this activity, to
        // loadNativeAd.
        nativeAdContainer = findViewById(R.id.native_ad_container);
        loadNativeAd(this, nativeAdContainer);

    }

    private void setupButtons() {
        getstarted = findViewById(R.id.getstarted);
        privacy = findViewById(R.id.privacy);
        share = findViewById(R.id.share);
        showmoreapp = findViewById(R.id.showmoreapp);
        rateasapp = findViewById(R.id.rateasapp);
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(sarva_Other_Activity.this, PrivacyActivity.class));
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a plain-text share whose body ends with a store link made from this
                // package name, and lets the user pick the target through a chooser. Any exception
                // is caught, so a failed share leaves the screen as it was.
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    String sub = getString(R.string.app_name);
                    intent.putExtra(Intent.EXTRA_SUBJECT, sub);
                    String  txt = "\nLet me recommend you this application\n\n"+"https://play.google.com/store/apps/details?id=" + getPackageName();

                    intent.putExtra(Intent.EXTRA_TEXT, txt);
                    startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {
                }
            }
        });
        getstarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performAction(new ActionCallback() {
                    @Override
                    public void onAction() {
                        // Opened for a result with request code 1020, so any handling of that
                        // result has to check for the same code.
                        startActivityForResult(new Intent(sarva_Other_Activity.this, sarva_name_input.class), 1020);
                    }
                });
            }
        });
        showmoreapp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // If no app can open the link, the ActivityNotFoundException is caught and a
                    // long toast is shown instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample Studio&hl=en")));
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(sarva_Other_Activity.this, "Network Not Available", Toast.LENGTH_LONG).show();
                }
            }
        });
        rateasapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market: scheme needs an app that handles store links; when none is
                // installed, the catch shows a long toast instead of crashing.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(sarva_Other_Activity.this, "Network Not Available", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; it goes through openEndScreen.
        openEndScreen();
    }

    public void openEndScreen() {
        performAction(new ActionCallback() {
            @Override
            public void onAction() {
                // Starting the end screen and then calling finish closes this activity instead of
                // leaving it beneath the new one.
                startActivity(new Intent(sarva_Other_Activity.this, sarva_End_Activity.class));
                finish();
            }
        });
    }
}
