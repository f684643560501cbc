/*
 * Provides the form that creates or edits a clip item kept in the Paper list "clipper_datalist".
 * The "action" extra picks the mode; in edit mode the other extras prefill the fields, and
 * "clipper_id" identifies the item. Two dropdowns set the link flag, stored as lowercase "yes" or
 * "no", and a colour chosen by name but stored as a hex string. Saving re-reads the list, checks
 * the fields in order, updates the matching item or appends a new one, writes the whole list back
 * and closes the screen. A native ad is loaded into a container through BaseActivity.
 */
package tortedor.clipboardmanager.clipper;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;

import io.paperdb.Paper;

import java.util.ArrayList;

import tortedor.clipboardmanager.clipper.sarva_mainservices.BaseActivity;

public class sarva_add_clipper extends BaseActivity {
    TextInputEditText nameInput;
    TextInputEditText bodyInput;
    AutoCompleteTextView linkInput;
    AutoCompleteTextView colourInput;
    /**
     * Reloaded from Paper on every save click, so its initial empty list is never written.
     */
    ArrayList<ClipperItem> clipperList = new ArrayList<>();
    TextView helpText;
    Button saveButton;
    CardView colourCard;
    LinearLayout backButton;
    /**
     * colourNames and colourHexes are parallel lists: index i of one matches index i of the other,
     * and dropdown positions index both.
     */
    ArrayList<String> colourNames = new ArrayList<>();
    ArrayList<String> colourHexes = new ArrayList<>();
    ArrayList<String> linkOptions = new ArrayList<>();
    /**
     * An empty string means no choice has been made yet; save refuses to proceed while either
     * value is empty.
     */
    String linkValue;
    String colourHex;
    String action;
    /**
     * In add mode this becomes the new item's id; in edit mode it selects which stored item to
     * update.
     */
    String clipperId;

    private LinearLayout nativeAdContainer;

    @Override
    public void onBackPressed() {
        // BaseActivity's handleBack receives finish as the action to run; the on-screen back
        // control below calls finish directly instead.
        handleBack(() -> sarva_add_clipper.this.finish());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sarva_activity_add_clipper);

        getSupportActionBar().hide();
        //initialize paperdb
        Paper.init(getApplicationContext());

        nativeAdContainer = findViewById(R.id.native_ad_container);
        loadNativeAd(this,nativeAdContainer);

        clipperId = getIntent().getStringExtra("clipper_id");

        action = getIntent().getStringExtra("action");
        colourCard = findViewById(R.id.colour_card);
        backButton = findViewById(R.id.back_new);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Reset before the edit branch, which overrides them from the extras.
        linkValue = "";
        colourHex = "";

        linkOptions.add("Yes");
        linkOptions.add("No");

        colourNames.add("Red");
        colourHexes.add("#DC4242");
        colourNames.add("Blue");
        colourHexes.add("#517AE2");
        colourNames.add("Green");
        colourHexes.add("#34A166");
        colourNames.add("Purple");
        colourHexes.add("#833BDE");
        colourNames.add("Yellow");
        colourHexes.add("#E39D15");
        colourNames.add("Black");
        colourHexes.add("#000000");

        nameInput = findViewById(R.id.clipper_name_input);
        bodyInput = findViewById(R.id.clipper_body_input);

        helpText = findViewById(R.id.need_help);

        linkInput = findViewById(R.id.autocomplete_link);
        colourInput = findViewById(R.id.autocomplete_colour);

        saveButton = findViewById(R.id.save);

        // The "action" extra is expected to be present, since equals is called on it directly.
        if (action.equals("edit")) {
            String clipperName = getIntent().getStringExtra("clipper_name");
            String clipperBody = getIntent().getStringExtra("clipper_body");
            String clipperLink = getIntent().getStringExtra("clipper_link");
            String clipperColour = getIntent().getStringExtra("clipper_color");

            clipperId = getIntent().getStringExtra("clipper_id");

            nameInput.setText(clipperName);
            bodyInput.setText(clipperBody);
            linkValue = clipperLink;
            colourHex = clipperColour;

            // Stored link values are lowercase, so the first letter is raised to match the option
            // label: "yes" shows as "Yes". The extra must be non-empty.
            linkInput.setText(linkValue.substring(0, 1).toUpperCase() + linkValue.substring(1));
            // Looks up the colour name by the hex's index: "#517AE2" is at index 1, so "Blue" is
            // shown. The extra must be one of the six hex values listed above.
            colourInput.setText(colourNames.get(colourHexes.indexOf(colourHex)));
            colourCard.setCardBackgroundColor(Color.parseColor(colourHex));

        }

        ArrayAdapter<String> linkAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.sarva_drop_down_item, linkOptions);
        linkInput.setAdapter(linkAdapter);

        ArrayAdapter<String> colourAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.sarva_drop_down_item, colourNames);
        colourInput.setAdapter(colourAdapter);

        colourInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes the hex list, so position 2 ("Green") gives
                // "#34A166".
                colourHex = colourHexes.get(position);
                colourCard.setCardBackgroundColor(Color.parseColor(colourHex));
            }
        });

        linkInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Lowercased so the stored value matches what the edit branch expects: "Yes"
                // becomes "yes".
                linkValue = linkOptions.get(position).toLowerCase();
            }
        });

        helpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://clipper-docs.example/clipper/clipper-instructions.pdf")));
            }
        });

        saveButton = findViewById(R.id.save);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reading just before the write keeps changes made to the list since this
                // screen opened.
                clipperList = Paper.book().read("clipper_datalist", new ArrayList<ClipperItem>());
                // Checks run in order, and the first failure stops the save. The two dropdowns
                // only get focus and show no error text.
                if (nameInput.getText().length() == 0) {
                    nameInput.setError("cannot be empty");
                    nameInput.requestFocus();
                } else if (bodyInput.getText().length() == 0) {
                    bodyInput.setError("cannot be empty");
                    bodyInput.requestFocus();
                } else if (linkValue.length() == 0) {
                    linkInput.requestFocus();
                } else if (colourHex.length() == 0) {
                    colourInput.requestFocus();
                } else if (action.equals("edit")) {
                    // Only the first item with a matching id is updated. If none matches, nothing
                    // is written and the screen stays open.
                    for (ClipperItem item : clipperList) {
                        if (item.getId().equals(clipperId)) {
                            item.setName(nameInput.getText().toString());
                            item.setBody(bodyInput.getText().toString());
                            item.setLink(linkValue);
                            item.setColour(colourHex);

                            Paper.book().write("clipper_datalist", clipperList);

                            finish();
                            break;
                        }
                    }
                } else {
                    // linkValue is already lowercase when set from the dropdown; lowercasing it
                    // again changes nothing in that case.
                    clipperList.add(new ClipperItem(nameInput.getText().toString(), bodyInput.getText().toString(), clipperId, colourHex, linkValue.toLowerCase()));
                    Paper.book().write("clipper_datalist", clipperList);
                    finish();

                }
            }
        });


    }
}
