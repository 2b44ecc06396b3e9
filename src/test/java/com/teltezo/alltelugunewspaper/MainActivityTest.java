/*
 * Drives MainActivity under Robolectric through helpers that start it with a "dir" extra, store a
 * saved choice, read the home list, tap rows and catch the activity each tap starts; tests cover
 * the list, tap targets, the settings dialog, the menu and the exit prompt.
 */
package com.teltezo.alltelugunewspaper;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.teltezo.alltelugunewspaper.ActivityClass.MainActivity;
import com.teltezo.alltelugunewspaper.ActivityClass.SmatNewsTabActivity;
import com.teltezo.alltelugunewspaper.ActivityClass.WebviewActivity;
import com.teltezo.alltelugunewspaper.Model.ListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() runs create, start, resume and visible, so the list and its adapter exist on return;
     * "1" is used throughout, which RateUsTest shows leaves the rate-us counter alone.
     */
    static MainActivity start(String dir) {
        Context app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("dir", dir)).setup().get();
    }

    /**
     * commit writes synchronously, so the next start already sees the choice; the value is paper
     * names joined by commas.
     */
    static void saveChoice(String choice) {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyUserChoice", Context.MODE_PRIVATE)
                .edit().putString("MyUserChoice", choice).commit();
    }

    static List<String> rows(MainActivity main) {
        ListView list = main.findViewById(R.id.listview1);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((ListModel) list.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    static Intent tap(MainActivity main, int position) {
        ListView list = main.findViewById(R.id.listview1);
        // Robolectric records started activities instead of launching them, so the tap's intent is
        // returned for inspection.
        list.performItemClick(null, position, position);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void homeListShowsEveryPaperOrTheSavedChoice() {
        MainActivity main = start("1");
        List<String> rows = rows(main);
        // With no saved choice all 17 papers are listed, in a fixed order whose first three names
        // and last name are checked.
        assertEquals(17, rows.size());
        assertEquals(Arrays.asList("andhrajyothy", "eenadu", "Sakshi"), rows.subList(0, 3));
        assertEquals("apallround", rows.get(16));
        ListView list = main.findViewById(R.id.listview1);
        // getView with a null convertView inflates a fresh row, whose icon must come from the
        // model's resource id.
        ImageView icon = list.getAdapter().getView(1, null, list).findViewById(R.id.icon);
        assertEquals(R.drawable.img7, shadowOf(icon.getDrawable()).getCreatedFromResId());

        saveChoice("eenadu,Sakshi");
        // A saved choice limits the list to just the named papers.
        assertEquals(Arrays.asList("eenadu", "Sakshi"), rows(start("1")));
    }

    @Test
    public void tappingAPaperOpensItsWebPageOrItsTabs() {
        MainActivity main = start("1");
        // Position 2 is a paper shown as one web page, so the tap goes to WebviewActivity with its
        // site and title; position 1 has sections and goes to the tab screen with "newsName".
        Intent web = tap(main, 2);
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.sakshi.com/", web.getStringExtra("url"));
        assertEquals("Sakshi", web.getStringExtra("news"));
        Intent tabs = tap(main, 1);
        assertEquals(SmatNewsTabActivity.class.getName(), tabs.getComponent().getClassName());
        assertEquals("eenadu", tabs.getStringExtra("newsName"));

        // With a saved choice, positions index the chosen papers.
        saveChoice("eenadu,Sakshi");
        main = start("1");
        assertEquals("Sakshi", tap(main, 1).getStringExtra("news"));
        // Each paper keeps its own kind of screen: the web-only one now at position 1, the tabbed
        // one at 0.
        assertEquals("eenadu", tap(main, 0).getStringExtra("newsName"));
    }

    static ListView openSettings(MainActivity main) {
        main.findViewById(R.id.fab).performClick();
        // The floating button opens the settings dialog, whose list holds every paper as a
        // checkable row.
        return ShadowDialog.getLatestDialog().findViewById(R.id.dialog_listview);
    }

    static void save() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.b1).performClick();
        // Pressing the save button must also close the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void settingsDialogSavesTheCheckedPapers() {
        MainActivity main = start("1");
        ListView choices = openSettings(main);
        assertEquals(17, choices.getCount());
        // With nothing saved, every paper starts checked.
        assertEquals(17, choices.getCheckedItemCount());
        for (int i = 0; i < 17; i++) {
            // Only positions 1 and 6 stay checked; the saved string names them in list order,
            // comma-joined.
            choices.setItemChecked(i, i == 1 || i == 6);
        }
        save();
        assertEquals("eenadu,OneIndia Telugu", main.getSharedPreferences("MyUserChoice", Context.MODE_PRIVATE)
                .getString("MyUserChoice", null));
        assertEquals(Arrays.asList("eenadu", "OneIndia Telugu"), rows(main));

        // The saved papers come back checked; saving none keeps the earlier choice.
        choices = openSettings(main);
        assertEquals(2, choices.getCheckedItemCount());
        assertTrue(choices.isItemChecked(6));
        choices.clearChoices();
        save();
        assertEquals(Arrays.asList("eenadu", "OneIndia Telugu"), rows(main));
    }

    @Test
    public void menuRatesSharesAndSendsFeedback() {
        MainActivity main = start("1");
        shadowOf(main).clickMenuItem(R.id.rate);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens the store listing with ACTION_VIEW; share and feedback go through a chooser,
        // so their real intent sits in EXTRA_INTENT.
        assertEquals("market://details?id=in.bcsapps.alltelugunewspapers", rate.getDataString());

        shadowOf(main).clickMenuItem(R.id.share);
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("READ YOUR FAVORITE NEWSPAPER"));

        shadowOf(main).clickMenuItem(R.id.feedBack);
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // message/rfc822 is the MIME type that selects email apps.
        assertEquals("message/rfc822", mail.getType());
    }

    @Test
    public void backAsksBeforeExiting() {
        MainActivity main = start("1");
        // Back needs both key down and key up to count as a press.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Back alone must not finish; it shows a confirmation dialog instead.
        assertFalse(main.isFinishing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to exit the application?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work the click posted before finishing is checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
