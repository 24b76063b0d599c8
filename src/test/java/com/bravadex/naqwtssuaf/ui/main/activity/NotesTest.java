/*
 * Tests the notes feature along the app's real navigation. The main screen's first menu item
 * starts the editor, and the editor's toolbar saves a note, opens the list or starts a new note.
 * Each helper builds the next activity from the intent the previous one started. The list's
 * RecyclerView is laid out so its rows are bound and can be read. Notes saved earlier in a test
 * must still be there when the list opens, and the list checks rely on this.
 */
package com.bravadex.naqwtssuaf.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.ui.main.MainActivity;
import com.google.android.material.appbar.MaterialToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    /** The intent the main screen's "New note" menu entry starts. */
    private Intent newNoteIntent() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // clickMenuItem hands the activity a selection of the menu item with id 0.
        shadowOf(main).clickMenuItem(0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NoteMainActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private NoteMainActivity editor(Intent intent, String text) {
        NoteMainActivity editor = Robolectric.buildActivity(NoteMainActivity.class, intent).setup().get();
        // A null text leaves the field as the activity filled it, so an opened note keeps its
        // loaded text.
        if (text != null) {
            ((EditText) editor.findViewById(R.id.i1iIi1iIiI1iI1iI)).setText(text);
        }
        return editor;
    }

    private void menu(Activity editor, int id) {
        MaterialToolbar toolbar = editor.findViewById(R.id.nnNnNmnNmnNmm);
        // performIdentifierAction is true only if an item with that id was found and run. Idling
        // afterwards lets posted work, such as finishing or showing a dialog, take place.
        assertTrue(toolbar.getMenu().performIdentifierAction(id, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void saveNewNote(String text) {
        NoteMainActivity editor = editor(newNoteIntent(), text);
        menu(editor, R.id.mmMmmmMnmmMmMnnm);
        // Finishing shows the save went through; an empty note keeps the editor open instead.
        assertTrue(editor.isFinishing());
    }

    /** Opens the note list from an editor's list menu item. */
    private NoteListActivity openList() {
        // The blank editor is only a way to reach its list menu item.
        NoteMainActivity editor = editor(newNoteIntent(), null);
        menu(editor, R.id.l1lll11llLl11lL);
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(NoteListActivity.class.getName(), intent.getComponent().getClassName());
        NoteListActivity list = Robolectric.buildActivity(NoteListActivity.class, intent).setup().get();
        layout(list);
        return list;
    }

    private RecyclerView recycler(NoteListActivity list) {
        return list.findViewById(R.id.oOoOooOooOOooOooOoo);
    }

    private void layout(NoteListActivity list) {
        RecyclerView recycler = recycler(list);
        // Plain 1080 and 1920 carry no mode bits, so they act as UNSPECIFIED specs. Measuring and
        // laying out makes the RecyclerView bind its rows, so findViewHolderForAdapterPosition can
        // find them.
        recycler.measure(1080, 1920);
        recycler.layout(0, 0, 1080, 1920);
    }

    private String rowText(NoteListActivity list, int position, int id) {
        // Returns null for a row that isn't laid out, so callers must lay out the list first.
        RecyclerView.ViewHolder holder = recycler(list).findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void aSavedNoteIsListedWithItsTime() {
        saveNewNote("Buy milk");
        NoteListActivity list = openList();
        assertEquals(1, recycler(list).getAdapter().getItemCount());
        assertEquals("Buy milk", rowText(list, 0, R.id.mnmmmmMnnnnmMmn));
        // Uses the current date in the default locale, so saving and checking must happen on the
        // same day.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        assertTrue(rowText(list, 0, R.id.mnnnmmmMmmMn).startsWith(today));
    }

    @Test
    public void savingAnEmptyNoteToastsAndSavesNothing() {
        NoteMainActivity editor = editor(newNoteIntent(), null);
        menu(editor, R.id.mmMmmmMnmmMmMnnm);
        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(editor.isFinishing());
        // The list is empty too, so nothing was stored.
        assertEquals(0, recycler(openList()).getAdapter().getItemCount());
    }

    @Test
    public void editingANoteFromTheListChangesItsText() {
        saveNewNote("first draft");
        NoteListActivity list = openList();
        // The click starts an activity, and that intent is what opens the editor below.
        recycler(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        NoteMainActivity editor = editor(intent, null);
        EditText content = editor.findViewById(R.id.i1iIi1iIiI1iI1iI);
        assertEquals("first draft", content.getText().toString());
        content.setText("final text");
        menu(editor, R.id.mmMmmmMnmmMmMnnm);

        NoteListActivity again = openList();
        assertEquals(1, recycler(again).getAdapter().getItemCount());
        // Still a single row, so saving an opened note replaces it and adds no second one.
        assertEquals("final text", rowText(again, 0, R.id.mnmmmmMnnnnmMmn));
    }

    private NoteMainActivity answerNewNotePrompt(int button) {
        NoteMainActivity editor = editor(newNoteIntent(), "unsaved");
        // The new-note item, run while the editor holds unsaved text, must show an AlertDialog
        // first.
        menu(editor, R.id.oOOooOoOoOOoOOOO);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
        Intent reopened = shadowOf(editor).getNextStartedActivity();
        assertEquals(NoteMainActivity.class.getName(), reopened.getComponent().getClassName());
        // Whichever button is pressed, the editor started afterwards opens with an empty field.
        assertEquals("", ((EditText) editor(reopened, null).findViewById(R.id.i1iIi1iIiI1iI1iI)).getText().toString());
        return editor;
    }

    @Test
    public void newNoteSavesTheUnsavedTextWhenAsked() {
        answerNewNotePrompt(DialogInterface.BUTTON_POSITIVE);
        NoteListActivity list = openList();
        assertEquals(1, recycler(list).getAdapter().getItemCount());
        assertEquals("unsaved", rowText(list, 0, R.id.mnmmmmMnnnnmMmn));
    }

    @Test
    public void newNoteDropsTheUnsavedTextWhenDeclined() {
        answerNewNotePrompt(DialogInterface.BUTTON_NEGATIVE);
        // Declining stores nothing.
        assertEquals(0, recycler(openList()).getAdapter().getItemCount());
    }

    @Test
    public void searchFiltersByTextIgnoringCase() {
        saveNewNote("Apple pie");
        saveNewNote("banana");
        saveNewNote("green APPLE");
        NoteListActivity list = openList();
        SearchView search = list.findViewById(R.id.nnNmnnnnnNnnnnN);
        search.setQuery("apple", false);
        // Two of the three notes contain apple in some case, so the filter ignores case.
        assertEquals(2, recycler(list).getAdapter().getItemCount());
        // Laid out again because filtering changed the rows, and the new ones must be bound before
        // they are read.
        layout(list);
        assertEquals("Apple pie", rowText(list, 0, R.id.mnmmmmMnnnnmMmn));
        assertEquals("green APPLE", rowText(list, 1, R.id.mnmmmmMnnnnmMmn));
        search.setQuery("", false);
        // An empty query brings all three notes back.
        assertEquals(3, recycler(list).getAdapter().getItemCount());
    }
}
