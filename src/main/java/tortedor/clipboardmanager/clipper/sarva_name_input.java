/*
 * Asks for the user's name on first run and keeps it under the Paper key "u_name". If a non-empty
 * name is already stored, it opens sarva_MainActivity at once and finishes. Otherwise the proceed
 * button checks the input, stores the first word and opens the main screen.
 */
package tortedor.clipboardmanager.clipper;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import io.paperdb.Paper;

import tortedor.clipboardmanager.clipper.sarva_mainservices.BaseActivity;

public class sarva_name_input extends BaseActivity {
    EditText nameInput;
    Button proceedButton;


    private ProgressDialog dialog;

    @Override
    public void onBackPressed() {
        handleBack(() -> sarva_name_input.this.finish());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sarva_activity_name_input);

        getSupportActionBar().hide();
        //initialize paperdb
        Paper.init(getApplicationContext());

        nameInput = findViewById(R.id.name_input);
        proceedButton = findViewById(R.id.proceed);

        // The default "" is returned when nothing has been saved, which marks a first run.
        String checkIfExists = Paper.book().read("u_name", "");

        if (checkIfExists.length() != 0) {
            Intent intent = new Intent(getApplicationContext(), sarva_MainActivity.class);
            startActivity(intent);
            finish();
        }

        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input made only of spaces is rejected.
                if (nameInput.getText().toString().trim().length() == 0) {
                    nameInput.setError("Can't be empty");
                    nameInput.requestFocus();
                } else {
                    String name = nameInput.getText().toString();
                    // Only the first space-separated word is stored: "Ann Lee" is saved as "Ann".
                    // Leading spaces are trimmed first, so " Ann Lee" is saved as "Ann" too.
                    String[] nameList = name.trim().split(" ");
                    String firstName = nameList[0];
                    Paper.book().write("u_name", firstName);

                    // openScreen comes from BaseActivity; finishing afterwards keeps Back from
                    // returning to the name prompt.
                    openScreen(new Intent(getApplicationContext(), sarva_MainActivity.class));
                    finish();
                }
            }
        });


    }
}
