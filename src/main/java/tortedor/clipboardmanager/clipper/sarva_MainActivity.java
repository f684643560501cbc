/*
 * Shows the clip list stored by Paper under the key clipper_datalist, along with a search box, a
 * greeting based on the time of day, and two buttons that open the add screen with a fresh random
 * id. onCreate finds the views and wires the listeners. onResume reloads the list from storage and
 * binds a new adapter. updateVisibility shows either the list with the new-clip button or only the
 * prompt button, depending on whether the stored list is empty. The search listener rereads the
 * stored list when the query is cleared and otherwise filters the list held in memory.
 */
package tortedor.clipboardmanager.clipper;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.paperdb.Paper;

import tortedor.clipboardmanager.clipper.sarva_mainservices.ActionCallback;
import tortedor.clipboardmanager.clipper.sarva_mainservices.BaseActivity;
import toast.ToastBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

public class sarva_MainActivity extends BaseActivity {
    ClipperAdapter clipperAdapter;
    ArrayList<ClipperItem> clipperList;
    String clipperId;
    TextView greetText, nameText;
    RecyclerView clipperRecyclerView;
    SearchView searchView;
    ArrayList<ClipperItem> filteredList;
    /**
     * Set to 1 by the new-clip button and to 2 by the prompt button just before the add screen
     * opens.
     */
    int clickedButton;
    public Button newClipperButton, newPromptButton;
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.sarva_activity_main);
        getSupportActionBar().hide();
        // Paper must be initialised before any book read below, including the user name read a few
        // lines on.
        Paper.init(getApplicationContext());
        searchView =findViewById(R.id.folder_search_view);
        clipperRecyclerView = findViewById(R.id.clipper_recView);
        nameText = findViewById(R.id.name);
        // Expects a user name to be stored under u_name already, since toString is called on
        // whatever is read.
        nameText.setText(
                Paper.book().read("u_name").toString());
        greetText =findViewById(R.id.greet_text);
        // greetText must be found first, because showGreeting writes the greeting into it.
        showGreeting();
        newPromptButton =findViewById(R.id.new_prompt);
        newClipperButton = findViewById(R.id.new_clipper);
        this.clipperRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        clipperList = new ArrayList<>();
        clipperAdapter = new ClipperAdapter(clipperList, getApplicationContext());
        clipperRecyclerView.setAdapter(clipperAdapter);
        clipperList = Paper.book().read("clipper_datalist", new ArrayList<>());
        clipperAdapter.notifyDataSetChanged();
        // Runs only after both buttons have been found, since it changes their visibility.
        updateVisibility();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Filters the clips by the query; an empty query shows the full list again
            @Override
            public boolean onQueryTextChange(String query) {
                filteredList = new ArrayList<>();
                // An empty query skips filtering, reloads the full list from storage and binds a
                // fresh adapter to it.
                if (query.length() == 0) {
                    clipperList = Paper.book().read("clipper_datalist", new ArrayList<>());
                    clipperAdapter = new ClipperAdapter(clipperList, getApplicationContext());
                    clipperRecyclerView.setAdapter(clipperAdapter);
                    return true;
                }
                Iterator<ClipperItem> it = clipperList.iterator();
                while (it.hasNext()) {
                    ClipperItem next = it.next();
                    // The match ignores case and checks both title and content; for the query
                    // "Ab", an item titled "tab list" matches because both strings are lowercased
                    // before contains runs.
                    if (next.getTitle().toLowerCase().contains(query.toLowerCase()) || next.getContent().toLowerCase().contains(query.toLowerCase())) {
                        filteredList.add(next);
                    }
                    clipperAdapter = new ClipperAdapter(filteredList, getApplicationContext());
                    clipperRecyclerView.setAdapter(clipperAdapter);
                    clipperAdapter.notifyDataSetChanged();
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's own handling, since filtering
                // already happens on every text change.
                return false;
            }
        });
        newClipperButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickedButton = 1;
                // A new 10-character id is made on every click, so each opening of the add screen
                // gets its own clipper_id extra.
                generateClipperId(10);
                Intent intent = new Intent(getApplicationContext(), sarva_add_clipper.class);
                intent.putExtra("clipper_id", clipperId);
                intent.putExtra("action", "new");
                openActivity(intent);
            }
        });
        newPromptButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickedButton = 2;
                generateClipperId(10);
                Intent intent = new Intent(getApplicationContext(), sarva_add_clipper.class);
                intent.putExtra("clipper_id", clipperId);
                intent.putExtra("action", "new");
                openActivity(intent);
            }
        });


    }


    // Builds a random alphanumeric id of the given length
    private void generateClipperId(int length) {
        StringBuilder stringBuilder = new StringBuilder(length);
        for (int index = 0; index < length; index++) {
            // Each character comes from index (int)(Math.random() * 61.0), which runs from 0 to
            // 60; a random value of 0.5 gives 30.5, which truncates to 30 and picks '4'.
            stringBuilder.append(
                    "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789abcdefghijklmnopqrstuvxyz".charAt((int) (Math.random() * 61.0d))

            );
        }
        // The id is stored in the field rather than returned, so callers read clipperId right
        // after the call.
        this.clipperId = stringBuilder.toString();
    }



    /**
     * Rereads the stored list so the choice follows what is saved, not the filtered view. An empty
     * list hides the list and the new-clip button and shows only the prompt button; any other size
     * does the reverse.
     */
    private void updateVisibility() {
        clipperList = Paper.book().read("clipper_datalist", new ArrayList<ClipperItem>());
        if (clipperList.size() < 1) {
            newClipperButton.setVisibility(View.GONE);
            clipperRecyclerView.setVisibility(View.GONE);
            newPromptButton.setVisibility(View.VISIBLE);


        } else {
            newClipperButton.setVisibility(View.VISIBLE);
            clipperRecyclerView.setVisibility(View.VISIBLE);
            newPromptButton.setVisibility(View.GONE);
        }
    }

    private void showGreeting() {
        Date date = new Date();
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        int hour = instance.get(Calendar.HOUR_OF_DAY);
        String greeting;
        ToastBuilder toast;
        // The branches are checked in order, so hour 0 through 12 gives morning (12 included, as
        // the first test wins), 13 to 16 gives afternoon, and 17 to 23 gives night.
        if (hour >= 0 && hour <= 12) {
            toast = new ToastBuilder();
            toast.build(this);
            toast.setGravity(Gravity.BOTTOM, 0, 100);
            toast.setIcon(R.drawable.morning);
            greeting = "Good Morning";
        } else if (hour >= 12 && hour <= 16) {
            toast = new ToastBuilder();
            toast.build(this);
            toast.setGravity(Gravity.BOTTOM, 0, 100);
            toast.setIcon(R.drawable.afternoon);
            greeting = "Good Afternoon";
        } else if (hour < 16 || hour > 24) {
            return;
        } else {
            toast = new ToastBuilder();
            toast.build(this);
            toast.setGravity(Gravity.BOTTOM, 0, 100);
            toast.setIcon(R.drawable.nighet);
            greeting = "Good Night";
        }
        // These shared toast settings and the greeting text apply to whichever branch built the
        // toast.
        toast.setText(greeting);
        toast.setRadius(16.0f);
        toast.setIconHidden(true);
        toast.show();
        greetText.setText(greeting);
    }

    /**
     * finish runs only through the callback handed to performAction, so closing depends on how
     * BaseActivity handles that call.
     */
    public void onBackPressed() {
        performAction(new ActionCallback() {
            @Override
            public void onAction() {
                finish();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen comes back to the front, the stored list is read again and bound to
        // a new adapter, then the visible views are chosen again.
        clipperList = Paper.book().read("clipper_datalist", new ArrayList<>());
        clipperAdapter = new ClipperAdapter(clipperList, getApplicationContext());
        clipperRecyclerView.setAdapter(clipperAdapter);
        clipperAdapter.notifyDataSetChanged();
        updateVisibility();
    }


}
