/*
 * Drives the contact list, the favourites list and the contact card through Robolectric, against
 * an in-memory contacts provider that is registered afresh before each test. Rows go in through
 * the content resolver with add and fill before any activity is built, so an activity's first
 * query already sees them. Started intents come off the shadow activity's queue one at a time, so
 * each assertion takes the intent that the action just before it started. Native graphics mode
 * lets bitmaps be encoded, decoded and read pixel by pixel.
 */
package com.lanvadex.aDialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Contacts;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.lanvadex.stubs.ContactsProvider;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** The contact list, the favourites list and the contact card, on the contacts stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactsTest {

    /** The contacts stand-in, keeping every cursor that it hands out. */
    public static class KeptCursors extends ContactsProvider {
        /**
         * Every cursor that query has handed out, in order, so a test can check afterwards that
         * the activity closed each one.
         */
        final List<Cursor> cursors = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            Cursor c = super.query(uri, projection, selection, selectionArgs, sortOrder);
            cursors.add(c);
            return c;
        }
    }

    KeptCursors contacts;

    @Before
    public void registerContacts() {
        // Creates a new provider, runs its onCreate and registers it under the authority contacts,
        // so Contacts.Phones.CONTENT_URI resolves to it. Keeping the instance gives the tests its
        // cursor list, and doing this before every test gives each test an empty table.
        contacts = Robolectric.setupContentProvider(KeptCursors.class, "contacts");
    }

    /**
     * Inserts one phone row. The name goes into both name and display_name, starred becomes 1 or
     * 0, and photo goes into the data column, which stays null when no photo is given. Several
     * rows with the same person make one contact with several numbers.
     */
    static void add(long person, String name, String number, int type, boolean starred, byte[] photo) {
        ContentValues v = new ContentValues();
        v.put("person", person);
        v.put("name", name);
        v.put("display_name", name);
        v.put("number", number);
        v.put("type", type);
        v.put("starred", starred ? 1 : 0);
        v.put("data", photo);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Contacts.Phones.CONTENT_URI, v);
    }

    /**
     * Three rows: Zoe has one starred number, and Adam has two numbers of which only 555-0203 is
     * starred. The contact list therefore has three rows and the favourites list has two.
     */
    static void fill() {
        add(1, "Zoe", "555-0101", 2, true, null);
        add(2, "Adam", "555-0202", 1, false, null);
        add(2, "Adam", "555-0203", 3, true, null);
    }

    /**
     * Takes the next started intent off the queue. It throws NullPointerException when nothing was
     * started or when the intent names no component.
     */
    static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Asks the adapter for a brand-new view at position, with no view to recycle, and reads the
     * text of its child id.
     */
    static String row(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /**
     * Consumes the next started intent and checks that it targets ShowContact and carries the name
     * and number in the extras the card reads.
     */
    static void assertOpensCard(Activity a, String name, String number) {
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(ShowContact.class.getName(), open.getComponent().getClassName());
        assertEquals(name, open.getStringExtra("USER_NAME"));
        assertEquals(number, open.getStringExtra("USER_NUMBER"));
    }

    static Intent card(String name, String number) {
        return new Intent(RuntimeEnvironment.getApplication(), ShowContact.class)
                .putExtra("USER_NAME", name).putExtra("USER_NUMBER", number);
    }

    @Test
    public void contactListsEveryPhoneRowByNameAndOpensTheCard() {
        fill();
        Contact a = Robolectric.buildActivity(Contact.class).setup().get();
        ListView list = a.getListView();
        // Rows come back ordered by name although Zoe was inserted first: Adam's two numbers take
        // positions 0 and 1, and Zoe takes position 2.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Adam", row(list, 0, R.id.name_entry));
        assertEquals("Zoe", row(list, 2, R.id.name_entry));
        assertEquals("555-0101", row(list, 2, R.id.number_entry));

        // Clicking position 2, Zoe's row, must pass her name and number to the card.
        shadowOf(list).performItemClick(2);
        assertOpensCard(a, "Zoe", "555-0101");

        shadowOf(a).clickMenuItem(R.id.phone);
        assertEquals(aDialer.class.getName(), started(a));
        shadowOf(a).clickMenuItem(R.id.favorites);
        assertEquals(ShowFavs.class.getName(), started(a));
    }

    @Test
    public void favouritesListOnlyStarredRows() {
        fill();
        ShowFavs a = Robolectric.buildActivity(ShowFavs.class).setup().get();
        ListView list = a.getListView();
        // Only the two starred rows are listed, with Adam's 555-0203 first and Zoe second. Because
        // the list is not empty, no dialog appears.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Adam", row(list, 0, R.id.name_entry));
        assertEquals("555-0203", row(list, 0, R.id.number_entry));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(list).performItemClick(1);
        assertOpensCard(a, "Zoe", "555-0101");

        shadowOf(a).clickMenuItem(R.id.contacts);
        // With contact_preference unset, the contacts menu item targets this external activity.
        // Robolectric records the intent without that app being installed, because activity
        // checking is off here.
        assertEquals("com.motorola.blur.contacts.ViewIdentitiesFacetActivity", started(a));
        PreferenceManager.getDefaultSharedPreferences(a).edit().putBoolean("contact_preference", true).commit();
        // A new ShowFavs is built after the preference is committed, so the preference is already
        // set when that activity's setup runs.
        a = Robolectric.buildActivity(ShowFavs.class).setup().get();
        shadowOf(a).clickMenuItem(R.id.contacts);
        assertEquals(Contact.class.getName(), started(a));
        shadowOf(a).clickMenuItem(R.id.phone);
        assertEquals(aDialer.class.getName(), started(a));
    }

    @Test
    public void noFavouritesGivesTheDialogBackToTheDialer() {
        // A single unstarred row leaves the favourites empty, and the empty list is what brings up
        // the dialog.
        add(1, "Zoe", "555-0101", 2, false, null);
        ShowFavs a = Robolectric.buildActivity(ShowFavs.class).setup().get();
        assertEquals(0, a.getListView().getAdapter().getCount());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper lets whatever the button click posted finish before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(aDialer.class.getName(), started(a));
    }

    @Test
    public void cardShowsTheRowsOfTheNumberAndItsButtonsStartIntents() {
        fill();
        ShowContact a = Robolectric.buildActivity(ShowContact.class, card("Adam", "555-0203")).setup().get();
        assertEquals("Adam", ((TextView) a.findViewById(R.id.name)).getText().toString());
        assertEquals("555-0203", ((TextView) a.findViewById(R.id.number)).getText().toString());
        // Adam's 555-0203 row was stored with type 3, which the card shows as (Work).
        assertEquals("(Work)", ((TextView) a.findViewById(R.id.email)).getText().toString());
        Bitmap photo = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.picture)).getDrawable()).getBitmap();
        // Adam has no stored photo bytes, so the card shows a default picture whose centre pixel
        // is this gray.
        assertEquals(0xFF808080, photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2));
        // Every cursor the card opened must already be closed by the time setup returns.
        for (Cursor c : contacts.cursors) assertTrue(c.isClosed());

        a.findViewById(R.id.btncall).performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:555-0203", call.getDataString());
        a.findViewById(R.id.btnsms).performClick();
        Intent sms = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:555-0203", sms.getDataString());
        a.findViewById(R.id.btnemail).performClick();
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // With no address to use, the email button sends a bare mailto: URI.
        assertEquals("mailto:", mail.getDataString());

        shadowOf(a).clickMenuItem(R.id.phone);
        assertEquals(aDialer.class.getName(), started(a));
        shadowOf(a).clickMenuItem(R.id.favorites);
        assertEquals(ShowFavs.class.getName(), started(a));
        shadowOf(a).clickMenuItem(R.id.contacts);
        assertEquals("com.motorola.blur.contacts.ViewIdentitiesFacetActivity", started(a));
    }

    @Test
    public void cardShowsAStoredPhotoAndNoLabelForAnUnlabelledType() {
        // An 8 by 8 red bitmap is PNG-encoded into the photo column for person 7, and the card
        // must decode it back. Type 5 gets no label, so the label view is empty.
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        add(7, "Eve", "555-0707", 5, false, png.toByteArray());
        ShowContact a = Robolectric.buildActivity(ShowContact.class, card("Eve", "555-0707")).setup().get();
        assertEquals("", ((TextView) a.findViewById(R.id.email)).getText().toString());
        Bitmap photo = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.picture)).getDrawable()).getBitmap();
        assertEquals(Color.RED, photo.getPixel(4, 4));
    }

    @Test
    public void emailFallsBackToMailAppsThenOops() {
        add(1, "Zoe", "555-0101", 2, true, null);
        ShowContact a = Robolectric.buildActivity(ShowContact.class, card("Zoe", "555-0101")).setup().get();
        // From here on, starting an intent that no activity handles throws instead of being
        // recorded. The bare mailto: start therefore fails and the card falls back. Checking is
        // turned on after setup, so the activity's own starts during setup are not checked.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShadowPackageManager pm = shadowOf(a.getPackageManager());
        ComponentName htcMail = new ComponentName("com.htc.android.mail", "com.htc.android.mail.MailListTab");
        pm.addActivityIfNotPresent(htcMail);
        a.findViewById(R.id.btnemail).performClick();
        // With the HTC mail component registered, the fallback starts exactly that component.
        assertEquals(htcMail, shadowOf(a).getNextStartedActivity().getComponent());

        pm.removeActivity(htcMail);
        a.findViewById(R.id.btnemail).performClick();
        // Once that component is removed, nothing is started and the card shows the toast oops
        // instead.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("oops", ShadowToast.getTextOfLatestToast());
    }
}
