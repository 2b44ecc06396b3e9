/*
 * Exercises the rate-us prompt that MainActivity drives from the rows in DatabaseOperations: each
 * row is three comma-separated numbers, and tests seed a row, start with "0", and read the newest
 * row and latest dialog.
 */
package com.teltezo.alltelugunewspaper;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.teltezo.alltelugunewspaper.ActivityClass.MainActivity;
import com.teltezo.alltelugunewspaper.Sqlite.DatabaseOperations;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static com.teltezo.alltelugunewspaper.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RateUsTest {
    static String lastRow() {
        DatabaseOperations dop = new DatabaseOperations(RuntimeEnvironment.getApplication());
        Cursor cursor = dop.getInformation(dop);
        // moveToLast gives the newest row, since getInformation orders by rowid; null means no row
        // yet.
        return cursor.moveToLast() ? cursor.getString(0) : null;
    }

    static void store(String row) {
        DatabaseOperations dop = new DatabaseOperations(RuntimeEnvironment.getApplication());
        dop.putInformation(dop, row);
    }

    static String prompt() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog has been shown in this test.
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling lets the effects of the button click run before the row or dialog is read.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void fifthStartShowsThePrompt() {
        for (int i = 1; i <= 4; i++) {
            start("0");
            // Each of the first four "0" starts raises the first number by one, from 1 to 4.
            assertEquals(i + ",1,1", lastRow());
        }
        assertNull(prompt());
        start("0");
        assertEquals("Happy with App", prompt());
        // The fifth start shows the prompt and sets the first number back to 1.
        assertEquals("1,1,1", lastRow());
    }

    @Test
    public void ratingOrFeedbackStopsTheCount() {
        store("4,1,1");
        MainActivity main = start("0");
        // Yes to "Happy with App" leads to "Rating"; yes there stores 0,0,0 and opens the store
        // page.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Rating", prompt());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("0,0,0", lastRow());
        assertEquals("market://details?id=in.bcsapps.alltelugunewspapers", shadowOf(main).getNextStartedActivity().getDataString());
        // After 0,0,0 a further start leaves the row at 0,0,0.
        start("0");
        assertEquals("0,0,0", lastRow());

        store("4,1,1");
        main = start("0");
        // No to the first prompt stores 1,2,1 and asks for feedback; yes then stores 0,0,0 and
        // opens a chooser.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("1,2,1", lastRow());
        assertEquals("Feedback", prompt());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("0,0,0", lastRow());
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void stageTwoPromptsAtNineAndRatingThereStopsTheCount() {
        store("7,2,1");
        // From 7,2,1 the next start shows nothing; the one after, the ninth, shows the prompt.
        start("0");
        assertNull(prompt());
        start("0");
        assertEquals("Happy with App", prompt());
        press(DialogInterface.BUTTON_POSITIVE);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("0,0,0", lastRow());
    }

    @Test
    public void reminderStartsDoNotCount() {
        start("1");
        // A start with "1" leaves the table empty.
        assertNull(lastRow());
    }
}
