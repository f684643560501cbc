/*
 * Robolectric tests of the clip flow. They cover the name screen storing a first name in Paper,
 * the list screen's greeting and empty state, and the editor's field checks and save. They also
 * cover list rows that search, copy, open and edit clips. Tests seed Paper directly under "u_name"
 * and the list key, and follow navigation by reading started intents.
 */
package tortedor.clipboardmanager.clipper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import io.paperdb.Paper;

public class ClipsTest extends AppTestBase {

    /**
     * Paper key of the stored clip list, shared with the list and editor screens.
     */
    private static final String LIST = "clipper_datalist";

    /**
     * Sets the name field, then clicks proceed so the screen validates and stores the name.
     */
    private static void type(sarva_name_input screen, String name) {
        ((EditText) screen.findViewById(R.id.name_input)).setText(name);
        screen.findViewById(R.id.proceed).performClick();
    }

    @Test
    public void nameScreenStoresFirstNameAndOpensList() throws Exception {
        sarva_name_input screen = start(sarva_name_input.class);
        // Empty and all-space names are both rejected with the same error, and nothing is written
        // to u_name.
        type(screen, "");
        assertEquals("Can't be empty", ((EditText) screen.findViewById(R.id.name_input)).getError());
        type(screen, "   ");
        assertEquals("Can't be empty", ((EditText) screen.findViewById(R.id.name_input)).getError());
        assertNull(Paper.book().read("u_name"));

        // Only the first word is stored: "Ann Lee" gives "Ann". The later " Ann Lee" case checks
        // that a leading space also gives "Ann", not an empty first word.
        type(screen, "Ann Lee");
        assertEquals("Ann", Paper.book().read("u_name"));
        assertEquals(sarva_MainActivity.class.getName(), screenOf(nextScreen()));

        type(start(sarva_name_input.class), " Ann Lee");
        assertEquals("Ann", Paper.book().read("u_name"));
    }

    @Test
    public void storedNameForwardsAtOnceAndBackFinishes() throws Exception {
        // With no stored name, Back finishes the screen; with a stored name, the screen finishes
        // at creation and forwards to the list.
        sarva_name_input empty = start(sarva_name_input.class);
        empty.onBackPressed();
        assertTrue(empty.isFinishing());

        Paper.book().write("u_name", "Ann");
        assertTrue(start(sarva_name_input.class).isFinishing());
        assertEquals(sarva_MainActivity.class.getName(), screenOf(nextScreen()));
    }

    @Test
    public void emptyListShowsNameGreetingAndPromptOpeningANewClip() throws Exception {
        Paper.book().write("u_name", "Ann");
        sarva_MainActivity list = start(sarva_MainActivity.class);

        // The expected greeting is recomputed from the same clock: hours 0 to 12 are morning, 13
        // to 16 afternoon and 17 to 23 night, so hour 14 expects Good Afternoon.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        String greeting = hour <= 12 ? "Good Morning" : hour <= 16 ? "Good Afternoon" : "Good Night";
        assertEquals("Ann", ((TextView) list.findViewById(R.id.name)).getText().toString());
        assertEquals(greeting, ((TextView) list.findViewById(R.id.greet_text)).getText().toString());
        // The list also shows a custom toast with the greeting and its image hidden.
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals(greeting, ((TextView) toast.findViewById(R.id.toast_text)).getText().toString());
        assertEquals(View.GONE, toast.findViewById(R.id.toast_img).getVisibility());
        // With an empty list, only new_prompt is visible; the add button and the rows are gone.
        assertEquals(View.VISIBLE, list.findViewById(R.id.new_prompt).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.new_clipper).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.clipper_recView).getVisibility());

        list.findViewById(R.id.new_prompt).performClick();
        Intent editor = nextScreen();
        assertEquals(sarva_add_clipper.class.getName(), screenOf(editor));
        assertEquals("new", editor.getStringExtra("action"));
        // A new clip gets a fresh ten-character alphanumeric id from the list screen.
        assertTrue(editor.getStringExtra("clipper_id").matches("[A-Za-z0-9]{10}"));

        list.onBackPressed();
        assertTrue(list.isFinishing());
    }

    /**
     * Starts the editor with the given action and a fixed clipper_id of id1, which the save
     * assertion later expects on the stored clip.
     */
    private static sarva_add_clipper editor(String action) {
        return start(sarva_add_clipper.class, new Intent().putExtra("action", action).putExtra("clipper_id", "id1"));
    }

    private static void pick(sarva_add_clipper editor, int field, int position) {
        AutoCompleteTextView dropDown = editor.findViewById(field);
        // Calls the dropdown's item listener directly with null views, passing the position as
        // both position and id, so no popup has to open.
        dropDown.getOnItemClickListener().onItemClick(null, null, position, position);
    }

    @Test
    public void newClipChecksEachFieldThenSavesIt() {
        sarva_add_clipper editor = editor("new");
        EditText name = editor.findViewById(R.id.clipper_name_input);
        EditText body = editor.findViewById(R.id.clipper_body_input);
        View save = editor.findViewById(R.id.save);

        // Save checks the fields in order and stops at the first gap: name, then body, then the
        // link choice, then the colour, flagging or focusing that field.
        save.performClick();
        assertEquals("cannot be empty", name.getError());
        name.setText("Site");
        save.performClick();
        assertEquals("cannot be empty", body.getError());
        body.setText("https://example.org");
        save.performClick();
        assertTrue(editor.findViewById(R.id.autocomplete_link).hasFocus());
        // Link position 0 stores "yes" and colour position 1 stores #517AE2, as the stored clip
        // check shows; picking a colour also tints colour_card.
        pick(editor, R.id.autocomplete_link, 0);
        save.performClick();
        assertTrue(editor.findViewById(R.id.autocomplete_colour).hasFocus());
        pick(editor, R.id.autocomplete_colour, 1);
        GradientDrawable card = (GradientDrawable) editor.findViewById(R.id.colour_card).getBackground();
        // 0xFF517AE2 is #517AE2 with full alpha, because getDefaultColor returns ARGB.
        assertEquals(0xFF517AE2, card.getColor().getDefaultColor());
        save.performClick();

        ArrayList<ClipperItem> stored = Paper.book().read(LIST);
        ClipperItem clip = stored.get(0);
        assertEquals(Arrays.asList("Site", "https://example.org", "id1", "#517AE2", "yes"),
                Arrays.asList(clip.getTitle(), clip.getContent(), clip.getId(), clip.getColour(), clip.getLink()));
        assertTrue(editor.isFinishing());
    }

    @Test
    public void editorHelpBackAndBackButton() {
        sarva_add_clipper editor = editor("new");
        editor.findViewById(R.id.need_help).performClick();
        // Help starts a view intent for the instructions PDF, and only the end of its address is
        // checked.
        assertTrue(lastStarted().getDataString().endsWith("clipper-instructions.pdf"));

        editor.findViewById(R.id.back_new).performClick();
        assertTrue(editor.isFinishing());

        sarva_add_clipper other = editor("new");
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    /**
     * Seeds a name for the greeting and the clips as an ArrayList, the type the tests read back
     * from Paper, then starts the list.
     */
    private sarva_MainActivity listOf(ClipperItem... clips) {
        Paper.book().write("u_name", "Ann");
        Paper.book().write(LIST, new ArrayList<>(Arrays.asList(clips)));
        return start(sarva_MainActivity.class);
    }

    private static LinearLayout rows(sarva_MainActivity list) {
        return list.findViewById(R.id.clipper_recView);
    }

    private static String title(LinearLayout rows, int index) {
        return ((TextView) rows.getChildAt(index).findViewById(R.id.clipper_title)).getText().toString();
    }

    @Test
    public void listShowsRowsAndSearchFiltersByTitleOrContent() {
        // With these three clips, the query "blue" matches the first by title and the second by
        // content, regardless of case, which leaves two rows.
        sarva_MainActivity list = listOf(new ClipperItem("Blue note", "one", "a", "#517AE2", "no"),
                new ClipperItem("Other", "has BLUE inside", "b", "#DC4242", "no"),
                new ClipperItem("Third", "nothing", "c", "#34A166", "no"));
        LinearLayout rows = rows(list);
        assertEquals(3, rows.getChildCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.new_clipper).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.new_prompt).getVisibility());
        GradientDrawable card = (GradientDrawable) rows.getChildAt(1).findViewById(R.id.clipper_card).getBackground();
        // Each row's card background takes the clip's colour, here #DC4242 as opaque ARGB.
        assertEquals(0xFFDC4242, card.getColor().getDefaultColor());

        SearchView search = list.findViewById(R.id.folder_search_view);
        // setQuery with submit set to false still fires the text-change listener, so the rows
        // filter on each change, and clearing the query restores all three.
        search.setQuery("blue", false);
        assertEquals(2, rows.getChildCount());
        assertEquals("Other", title(rows, 1));
        search.setQuery("", false);
        assertEquals(3, rows.getChildCount());
    }

    @Test
    public void rowTapCopiesAndOpensLinksAndEditUpdatesTheClip() throws Exception {
        LinearLayout rows = rows(listOf(new ClipperItem("Note", "plain text", "a", "#000000", "no"),
                new ClipperItem("Site", "https://example.org", "b", "#34A166", "yes")));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);

        // A plain clip with link "no" copies and shows the toast but starts nothing.
        rows.getChildAt(0).performClick();
        assertEquals("plain text", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        assertNull(lastStarted());

        // A link clip copies and also starts a view intent on its content.
        rows.getChildAt(1).performClick();
        assertEquals("https://example.org", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("https://example.org", lastStarted().getDataString());

        rows.getChildAt(1).findViewById(R.id.clipper_edit).performClick();
        Intent edit = nextScreen();
        assertEquals("edit", edit.getStringExtra("action"));
        // The edit intent from the row restarts the editor, which refills the name and shows the
        // colour by its label, Green for #34A166.
        sarva_add_clipper editor = start(sarva_add_clipper.class, edit);
        assertEquals("Site", ((EditText) editor.findViewById(R.id.clipper_name_input)).getText().toString());
        assertEquals("Green", ((TextView) editor.findViewById(R.id.autocomplete_colour)).getText().toString());
        ((EditText) editor.findViewById(R.id.clipper_name_input)).setText("Example");
        editor.findViewById(R.id.save).performClick();

        ArrayList<ClipperItem> stored = Paper.book().read(LIST);
        // Saving an edit keeps the list at two clips and changes the clip in place at its index,
        // leaving the content untouched.
        assertEquals(2, stored.size());
        assertEquals("Example", stored.get(1).getTitle());
        assertEquals("https://example.org", stored.get(1).getContent());
        assertTrue(editor.isFinishing());
    }
}
