/*
 * Shows a list of news sources and opens the chosen one in one of two viewer screens. A checkbox
 * dialog lets the user pick which sources appear. Three parallel arrays of 17 entries hold names,
 * URLs and icons by index. The chosen names are stored as one comma-joined string in shared
 * preferences and are mapped back to those arrays whenever the main list is rebuilt. onCreate
 * loads a banner ad, schedules a repeating broadcast, may advance a rate-prompt counter kept
 * through DatabaseOperations, and fills the list. The dialog helper methods work on the
 * newsChoiceList and preferences fields, which are set when the settings dialog opens, so those
 * helpers must run after that.
 */
package com.teltezo.alltelugunewspaper.ActivityClass;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.teltezo.alltelugunewspaper.AdapterClass.ListArrayAdapter;
import com.teltezo.alltelugunewspaper.BroadcastReceiver.MyReceiver;
import com.teltezo.alltelugunewspaper.GoogleAnalyticsHelper;
import com.teltezo.alltelugunewspaper.Model.ListModel;
import com.teltezo.alltelugunewspaper.R;
import com.teltezo.alltelugunewspaper.Sqlite.DatabaseOperations;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends AppCompatActivity  {
    Context context=this;
    /**
     * Holds the "dir" extra of the launching intent; only "0" makes onCreate run the rate-prompt
     * counter.
     */
    String launchDirection="";
    /**
     * Assigned in loadSavedSelection and again when the settings dialog opens; LoadSelections and
     * SaveSelections read it and assume it is already set.
     */
    SharedPreferences preferences;

    /**
     * Filled by loadSavedSelection with the entries matched from the saved string, in saved order;
     * the main list's click handler indexes these arrays by row position.
     */
    String[] selectedUrls;
    String[] selectedNames;
    Integer[] selectedIcons;
    /**
     * Built over newspaperNames, so each dialog row's text is exactly a name; getSavedItems stores
     * that text and LoadSelections compares against it.
     */
    ArrayAdapter<String> newsNamesAdapter;
    /**
     * Points at the list inside the most recently opened settings dialog; it is null until the
     * floating button is first tapped.
     */
    ListView newsChoiceList;
    ListView newsListView;

    /**
     * Used both as the preferences file name and as the key of the single comma-joined string
     * stored in it.
     */
    public static final String MyPREFERENCES = "MyUserChoice" ;


    /**
     * Index i here lines up with index i in newspaperUrls and newspaperIcons, and each array has
     * 17 entries. Saved selections are matched against these strings, so renaming an entry can
     * drop it from selections saved earlier.
     */
    String[] newspaperNames = { "andhrajyothy", "eenadu", "Sakshi", "greatandhara ","andhrabhoomi", "webdunia", "OneIndia Telugu", "googletelugu", "ap7am", "namasthe telangana", "andhraheadlines", "namastheandhara", "vaartha", "gulte","kommineni", "telugutimes", "apallround" } ;
    /**
     * Six slots are empty. Those six are exactly the names the click handlers send to
     * SmatNewsTabActivity; the eleven that have a URL go to WebviewActivity.
     */
    String[] newspaperUrls={"","","https://www.sakshi.com/","","","","","https://news.google.co.in/?edchanged=1&ned=te_in&authuser=0"
            ,"https://www.ap7am.com/index.php","https://www.ntnews.com/","http://telugu.andhraheadlines.com/","http://namasteandhra.com/",
            "http://epaper.vaartha.com/","http://telugu.gulte.com/tnews","http://kommineni.info/"
            ,"http://www.telugutimes.net/","http://allindiannewspapers.com/ap-allround/"};
    /**
     * Drawable ids in the same order as newspaperNames, used as the row icons.
     */
    Integer[] newspaperIcons = {R.drawable.img2,
            R.drawable.img7, R.drawable.img18,
            R.drawable.img9,R.drawable.img1, R.drawable.img27,
            R.drawable.img5, R.drawable.img8,R.drawable.img4, R.drawable.img14,R.drawable.img3,
            R.drawable.img13, R.drawable.img26,R.drawable.img10, R.drawable.img12,R.drawable.img25,R.drawable.img6};


    /**
     * Count of filled slots in the selected arrays; reset to zero at the start of each
     * loadSavedSelection.
     */
    int selectedCount=0;

    /**
     * Request code for the reminder PendingIntent. Reusing it with the same intent yields the same
     * PendingIntent on every onCreate, so setRepeating replaces the earlier alarm instead of
     * adding another.
     */
    private static final int NOTIFICATION_REMINDER_NIGHT = 1001;
   /**
    * Unchecks every row of the dialog list; requires newsChoiceList to already have its adapter.
    */
   private void ClearSelections() {
        int count = newsChoiceList.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            newsChoiceList.setItemChecked(i, false);
        }
    }

    /**
     * Restores the dialog's checkmarks from the saved string. It clears all rows, splits the
     * string on commas, then checks each row whose adapter text equals one of the pieces.
     * List.contains uses equals, so matching here is exact, unlike the substring match in
     * loadSavedSelection.
     */
    private void LoadSelections() {
        ClearSelections();
        List items = new ArrayList();

        if(preferences.contains(MyPREFERENCES)) {
            items.addAll(Arrays.asList(preferences.getString(MyPREFERENCES, "").split(",")));

            if (items.isEmpty()) {
                int count1 = newsChoiceList.getAdapter().getCount();
                for (int i = 0; i < count1; i++) {
                    newsChoiceList.setItemChecked(i, true);
                }


            }
            int count = newsChoiceList.getAdapter().getCount();
            for (int i = 0; i < count; i++) {
                if (items.contains(newsChoiceList.getAdapter().getItem(i))) {

                    newsChoiceList.setItemChecked(i, true);
                } else
                    newsChoiceList.setItemChecked(i, false);
            }
        }
    }

    /**
     * Overwrites the stored string with the currently checked rows. apply writes to disk later,
     * but the in-memory preferences hold the new value at once, so the loadSavedSelection call
     * that follows already reads it.
     */
    private void SaveSelections(){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(MyPREFERENCES, getSavedItems());
        editor.apply();
    }

    /**
     * Joins the texts of the checked rows in row order, with a comma only between names. For
     * example, rows 0 and 2 checked give the first and third names joined by a single comma.
     * Returns an empty string when nothing is checked.
     */
    private String getSavedItems() {
        String savedItems = "";
        int count = newsChoiceList.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            if (newsChoiceList.isItemChecked(i)) {
                if(savedItems.length()>0) {
                    savedItems = savedItems + "," + newsChoiceList.getItemAtPosition(i);
                }else{
                    savedItems = savedItems + newsChoiceList.getItemAtPosition(i);
                }
            }
        }
        return savedItems;
    }

    /**
     * Opens a chooser for an email app addressed to the feedback address. setType clears the
     * mailto data set just before it, so apps are matched on the message/rfc822 type alone.
     */
    private void sendEmail() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@developer.example"});
        intent.setType("message/rfc822");

        startActivity(Intent.createChooser(intent, "Send mail..."));
    }


    /**
     * Counts launches in a "count,state,flag" record kept through DatabaseOperations and shows a
     * two-step rate prompt at a threshold. State "1" prompts when the count reaches 5; state "2"
     * prompts when it reaches 9. For example, after a reset to "1,1,1" the next launches store 2,
     * 3, 4, then 5, and the prompt appears on that launch.
     */
    public void calculateRateUsMessageAppearance(){
        DatabaseOperations dop = new DatabaseOperations(context);
        Cursor cursor=dop.getInformation(dop);
        // Moves to the newest row so that the latest stored record is the one read; on an empty
        // cursor this returns false, and the count check below takes the seeding branch.
        cursor.moveToLast();

        if(cursor.getCount()>0){
            String stored=cursor.getString(0);
            // The stored string must have three comma-separated fields and an integer first field,
            // or parseInt and the fields[1]/fields[2] lookups throw.
            String[] fields=stored.split(",");

            // "0,0,0" is written once the user goes to the store or sends feedback; from then on
            // nothing is counted and no prompt is shown.
            if(!stored.equals("0,0,0")) {
                int count = Integer.parseInt(fields[0]) + 1;
                // Stores the incremented count; the state and flag fields are carried over
                // unchanged.
                dop.putInformation(dop, count + "," + fields[1] + "," + fields[2]);

                // The record is reset to "1,1,1" before the dialog shows, so a dialog dismissed
                // without a choice restarts the cycle at count 1 in state 1.
                if (count == 5 && fields[1].equals("1")) {
                    dop.deleteInformation(dop);
                    dop.putInformation(dop, "1,1,1");
                    AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
                    alertDialog.setTitle("Rate Us");
                    alertDialog.setMessage("Happy with App");
                    // Yes leads to a second dialog that offers the store page.
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AlertDialog alertDialog1 = new AlertDialog.Builder(MainActivity.this).create();
                            alertDialog1.setTitle("Rate Us");
                            alertDialog1.setMessage("Rating");
                            alertDialog1.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {

                                    DatabaseOperations dp = new DatabaseOperations(context);
                                    // Writes the "off" record before leaving for the store, so
                                    // prompting stops even if the store never opens.
                                    dp.putInformation(dp, "0,0,0");
                                    Uri uri = Uri.parse("market://details?id=in.bcsapps.alltelugunewspapers");
                                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                    // These flags keep the store page out of this activity's task
                                    // and history.
                                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                    try {
                                        startActivity(goToMarket);
                                    } catch (ActivityNotFoundException e) {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("http://play.google.com/store/apps/details?id=in.bcsapps.alltelugunewspapers")));
                                    }
                                }
                            });

                            alertDialog1.setButton(DialogInterface.BUTTON_NEGATIVE, "No thanks", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    alertDialog1.dismiss();
                                    alertDialog1.cancel();
                                }
                            });

                            alertDialog1.show();
                        }
                    });
                    // Not Really switches the record to state "2", which moves the next prompt to
                    // count 9, eight launches later, and then offers a feedback email.
                    alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Not Really", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            DatabaseOperations dop = new DatabaseOperations(context);
                            dop.deleteInformation(dop);
                            dop.putInformation(dop, "1,2,1");


                            AlertDialog alertDialog1 = new AlertDialog.Builder(MainActivity.this).create();
                            alertDialog1.setTitle("Rate Us");
                            alertDialog1.setMessage("Feedback");
                            alertDialog1.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {

                                    DatabaseOperations dop = new DatabaseOperations(context);
                                    // Ends prompting before the email chooser opens.
                                    dop.putInformation(dop, "0,0,0");


                                    sendEmail();
                                    alertDialog1.dismiss();
                                    alertDialog1.cancel();
                                }
                            });

                            alertDialog1.setButton(DialogInterface.BUTTON_NEGATIVE, "No thanks", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    alertDialog1.dismiss();
                                    alertDialog1.cancel();
                                }
                            });

                            alertDialog1.show();
                        }
                    });
                    alertDialog.show();

                } else if (count == 9 && fields[1].equals("2")) {
                    dop.deleteInformation(dop);
                    dop.putInformation(dop, "1,1,1");
                    AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
                    alertDialog.setTitle("Rate Us");
                    alertDialog.setMessage("Happy with App");
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AlertDialog alertDialog1 = new AlertDialog.Builder(MainActivity.this).create();
                            alertDialog1.setTitle("Rate Us");
                            alertDialog1.setMessage("Rating");
                            alertDialog1.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {

                                    DatabaseOperations dp = new DatabaseOperations(context);
                                    dp.putInformation(dp, "0,0,0");
                                    Uri uri = Uri.parse("market://details?id=in.bcsapps.alltelugunewspapers");
                                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

                                    try {
                                        startActivity(goToMarket);
                                    } catch (ActivityNotFoundException e) {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("http://play.google.com/store/apps/details?id=in.bcsapps.alltelugunewspapers")));
                                    }
                                }
                            });

                            alertDialog1.setButton(DialogInterface.BUTTON_NEGATIVE, "No thanks", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    alertDialog1.dismiss();
                                    alertDialog1.cancel();
                                }
                            });

                            alertDialog1.show();
                        }
                    });
                    alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Not Really", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            DatabaseOperations dop = new DatabaseOperations(context);
                            dop.deleteInformation(dop);
                            dop.putInformation(dop, "1,2,1");


                            AlertDialog alertDialog1 = new AlertDialog.Builder(MainActivity.this).create();
                            alertDialog1.setTitle("Rate Us");
                            alertDialog1.setMessage("Feedback");
                            alertDialog1.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {

                                    DatabaseOperations dop = new DatabaseOperations(context);
                                    dop.putInformation(dop, "0,0,0");


                                    sendEmail();
                                    alertDialog1.dismiss();
                                    alertDialog1.cancel();
                                }
                            });

                            alertDialog1.setButton(DialogInterface.BUTTON_NEGATIVE, "No thanks", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    alertDialog1.dismiss();
                                    alertDialog1.cancel();
                                }
                            });

                            alertDialog1.show();
                        }
                    });
                    alertDialog.show();
                }
            }

        }else{
            // No record yet: seeds count 1 in state 1.
            dop.putInformation(dop,"1,1,1");
        }
        cursor.close();

    }

    /**
     * Rebuilds the main list. With a saved string, each comma piece is compared with every name by
     * substring (String.contains), and each hit copies that index's name, icon and URL into the
     * next free slot, so list order follows saved order. The selected arrays get one slot per
     * piece. With nothing saved, all 17 sources are shown. Each branch installs its own click
     * handler, replacing the previous one.
     */
    public void loadSavedSelection(){
        List items = new ArrayList();
        selectedCount=0;
        preferences=getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);
        if(preferences.contains(MyPREFERENCES)) {
            items.addAll(Arrays.asList(preferences.getString(MyPREFERENCES, "").split(",")));
            selectedNames=new String[items.size()];
            selectedIcons=new Integer[items.size()];
            selectedUrls=new String[items.size()];

            for (int i = 0; i < items.size(); i++) {
                for (int j = 0; j < newspaperNames.length; j++) {
                    if (((String) items.get(i)).contains(newspaperNames[j])) {
                        selectedNames[selectedCount] = newspaperNames[j];
                        selectedIcons[selectedCount] = newspaperIcons[j];
                        selectedUrls[selectedCount] = newspaperUrls[j];
                        selectedCount++;

                    }

                }
            }
            // One row model per slot, built from the selected icon and name at the same index.
            ListModel items1[] = new ListModel[selectedNames.length];

            for (int j = 0; j < selectedNames.length; j++) {
                items1[j]=new ListModel(selectedIcons[j],selectedNames[j]);
            }

            ListArrayAdapter adapter1= new ListArrayAdapter(MainActivity.this, R.layout.model,items1);



            newsListView.setAdapter(adapter1);

            // Looks up each row by position in selectedNames and selectedUrls, so those arrays
            // must stay aligned with the adapter set just above.
            newsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    GoogleAnalyticsHelper.pushbtnClickedEvent(MainActivity.this, selectedNames[position] + " Newspaper Selected");
                    // The eleven names tested here are the entries that have a URL; they open in
                    // WebviewActivity, and every other name opens in SmatNewsTabActivity.
                    if (!selectedNames[position].equalsIgnoreCase("Sakshi") && !selectedNames[position].equalsIgnoreCase("googletelugu") && !selectedNames[position].equalsIgnoreCase("ap7am")
                            && !selectedNames[position].equalsIgnoreCase("namasthe telangana") && !selectedNames[position].equalsIgnoreCase("andhraheadlines") && !selectedNames[position].equalsIgnoreCase("namastheandhara")
                            && !selectedNames[position].equalsIgnoreCase("vaartha") && !selectedNames[position].equalsIgnoreCase("gulte") && !selectedNames[position].equalsIgnoreCase("kommineni")
                            && !selectedNames[position].equalsIgnoreCase("telugutimes") && !selectedNames[position].equalsIgnoreCase("apallround")) {
                        Intent intent = new Intent(MainActivity.this, SmatNewsTabActivity.class);
                        // This branch passes the name only under "newsName", whereas the full-list
                        // branch also sends it under "news".
                        intent.putExtra("url", "" + selectedUrls[position]);
                        intent.putExtra("newsName", "" + selectedNames[position]);
                        startActivity(intent);

                    } else {
                        startActivity(new Intent(MainActivity.this, WebviewActivity.class).putExtra("url", "" + selectedUrls[position]).putExtra("news", "" + selectedNames[position]));
                    }
                }
            });

        }else {
            ListModel items2[] = new ListModel[newspaperNames.length];

            for (int j = 0; j < newspaperNames.length; j++) {
                items2[j]=new ListModel(newspaperIcons[j],newspaperNames[j]);
            }

            ListArrayAdapter adapter2= new ListArrayAdapter(MainActivity.this, R.layout.model,items2);

            // Looks up the same list that onCreate assigned before its first call here.
            newsListView = findViewById(R.id.listview1);

            newsListView.setAdapter(adapter2);


            newsListView.setOnItemClickListener(

                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            // The analytics hit carries the tapped source's name as its screen
                            // name.
                            GoogleAnalyticsHelper.pushbtnClickedEvent(MainActivity.this, newspaperNames[position] + " Newspaper Selected");

                            if (!newspaperNames[position].equalsIgnoreCase("Sakshi") && !newspaperNames[position].equalsIgnoreCase("googletelugu") && !newspaperNames[position].equalsIgnoreCase("ap7am") && !newspaperNames[position].equalsIgnoreCase("namasthe telangana")
                                    && !newspaperNames[position].equalsIgnoreCase("andhraheadlines") && !newspaperNames[position].equalsIgnoreCase("namastheandhara") && !newspaperNames[position].equalsIgnoreCase("vaartha")
                                    && !newspaperNames[position].equalsIgnoreCase("gulte") && !newspaperNames[position].equalsIgnoreCase("kommineni") && !newspaperNames[position].equalsIgnoreCase("telugutimes")
                                    && !newspaperNames[position].equalsIgnoreCase("apallround")) {
                                Intent intent = new Intent(MainActivity.this, SmatNewsTabActivity.class);
                                intent.putExtra("url", "" + newspaperUrls[position]);
                                intent.putExtra("news", "" + newspaperNames[position]);
                                intent.putExtra("newsName", newspaperNames[position]);
                                startActivity(intent);
                            } else {
                                startActivity(new Intent(MainActivity.this, WebviewActivity.class).putExtra("url", "" + newspaperUrls[position]).putExtra("news", "" + newspaperNames[position]));
                            }


                        }


                    }


            );


        }

    }


    /**
     * Sets up, in order, the ad, the reminder alarm, the optional rate prompt, the settings
     * adapter and button, and finally the main list; the adapter must exist before the button can
     * be tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        AdView mAdView = findViewById(R.id.adView);

        // The request agent string only tags the ad request; the ad unit comes from the AdView's
        // layout attributes.
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

      Intent intent = new Intent(this, MyReceiver.class);
      intent.putExtra("dir","1");
      // FLAG_UPDATE_CURRENT keeps any existing PendingIntent for this request code and replaces
      // its extras, so the receiver gets "dir" set to "1".
      PendingIntent reminderIntent=PendingIntent.getBroadcast(context,NOTIFICATION_REMINDER_NIGHT,intent,PendingIntent.FLAG_UPDATE_CURRENT);

      // Repeating reminder every 12 hours
      AlarmManager alarmManager=(AlarmManager)context.getSystemService(ALARM_SERVICE);
      // The first broadcast is due 12 hours from now.
      alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,System.currentTimeMillis()+AlarmManager.INTERVAL_HALF_DAY,AlarmManager.INTERVAL_HALF_DAY, reminderIntent);


      // Requires the launching intent to carry a "dir" string extra; a null bundle or a missing
      // key makes the next lines throw.
      Bundle extras=getIntent().getExtras();

        launchDirection= extras.getString("dir");

        // Only a "dir" of "0" advances the rate-prompt counter; the reminder intent built above
        // carries "1".
        if(launchDirection.equals("0")) {
            calculateRateUsMessageAppearance();
        }
        // Created once and reused each time the dialog opens, so checked state lives in each
        // dialog's ListView rather than in this adapter.
        newsNamesAdapter = new ArrayAdapter<String>(this, R.layout.custom_setting_list, newspaperNames);

        FloatingActionButton fab = findViewById(R.id.fab);
          fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                GoogleAnalyticsHelper.pushbtnClickedEvent(MainActivity.this, "Settings Clicked");
                // A fresh dialog is built on each tap and newsChoiceList is pointed at its list,
                // so the selection helpers act on the latest dialog.
                final Dialog dialog=new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.customdialog);
                dialog.show();


                // Loads the font from assets on each tap and applies it to the title and the save
                // button.
                Typeface typeface = Typeface.createFromAsset(MainActivity.this.getAssets(), "fonts/bebas.otf");
                TextView textView = dialog.findViewById(R.id.tv1);
                textView.setTypeface(typeface);
                Button b1=dialog.findViewById(R.id.b1);
                b1.setTypeface(typeface);



                newsChoiceList=dialog.findViewById(R.id.dialog_listview);
                newsChoiceList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                newsChoiceList.setAdapter(newsNamesAdapter);
                preferences=getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);
                // With nothing saved yet, every row starts checked, which matches the full list
                // the main screen shows in that case.
                if (preferences.contains(MyPREFERENCES)) {
                    LoadSelections();
                }else{
                    int count = newsChoiceList.getAdapter().getCount();
                    for (int i = 0; i < count; i++) {
                        newsChoiceList.setItemChecked(i, true);
                    }
                }

                b1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saving happens only if at least one row is checked; with none, the
                        // stored string and the main list stay as they were. SaveSelections and
                        // loadSavedSelection run once per checked row, and each run writes and
                        // reads the same string.
                        int cnt = newsChoiceList.getCount();

                        SparseBooleanArray positionChecker = newsChoiceList.getCheckedItemPositions();

                        for (int i = 0; i < cnt; i++) {
                            if (positionChecker.get(i)) {
                                SaveSelections();

                                loadSavedSelection();

                            }

                        }

                        // Closes the dialog whether or not anything was saved.
                        dialog.cancel();

                    }
                });

            }
        });

        // newsListView must be set before this call, because the saved-selection branch uses it
        // without looking it up.
        newsListView=findViewById(R.id.listview1);
        loadSavedSelection();





        }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }





    /**
     * Intercepts Back to ask for confirmation. Returning true consumes the key, so the activity
     * closes only through finish() on Yes. Every other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
            alertDialog.setTitle("Alert");
            alertDialog.setMessage("Do you want to exit the application?");
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    finish();

                }
            });

            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    alertDialog.dismiss();
                }
            });

            alertDialog.show();
            return true;


        }



        return super.onKeyDown(keyCode, event);
    }

    /**
     * Rate returns true after launching the store; share and feedback fall through to the
     * superclass call for the return value.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.rate) {
            // Uses the same market-then-web fallback as the rate prompt, but leaves the counter
            // record untouched.
            Uri uri = Uri.parse("market://details?id=in.bcsapps.alltelugunewspapers");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=in.bcsapps.alltelugunewspapers")));
            }
            return true;
        }

        if(id==R.id.share){
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT,"ALL TELUGU NEWS APP");
            // Sends the share text with the store link; the chooser lets the user pick the target
            // app.
            shareIntent.putExtra(Intent.EXTRA_TEXT,"READ YOUR FAVORITE NEWSPAPER BY DOWNLOADING THIS APP\n"+"http://play.google.com/store/apps/details?id=in.bcsapps.alltelugunewspapers");
            startActivity(Intent.createChooser(shareIntent,"Share via"));
        }


        if(id==R.id.feedBack){
            sendEmail();

        }





        return super.onOptionsItemSelected(item);
    }

    /**
     * These lifecycle overrides only call the superclass; the list is rebuilt in onCreate and
     * after the settings dialog, not on resume.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


}
