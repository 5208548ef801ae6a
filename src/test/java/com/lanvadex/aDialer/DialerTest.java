/*
 * Drives the dialer as the launcher starts it: its keypad, its call, contacts, call-log and
 * favourites buttons, and the settings that change skin, wallpaper and layout size. launch builds
 * the activity with the manifest's launcher intent and throws away the first started intent, so
 * later reads of the started-intent queue see only what a test caused. Settings are written to the
 * default shared preferences and take effect after the activity is paused and resumed. packages
 * and handles turn on activity checking and register fake handlers, so a start with no handler
 * throws and the dialer's fallbacks can be followed.
 */
package com.lanvadex.aDialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.widget.ImageButton;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** The dialer as the manifest's launcher starts it, and its settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialerTest {
    /**
     * Opaque ARGB colours. Tests compare them with pixel (2,2) of a keypad button image under each
     * skin, and with the corner pixel of the wallpaper.
     */
    static final int BLUE = 0xFF1E5AA8, BLACK = 0xFF202020, CHROME = 0xFFC8C8C8, GRAY_PAPER = 0xFFD8D8D8;
    /**
     * Key ids in the order that types 123456789*0#, so btn25 is 1, btn37 is *, btn38 is 0 and
     * btn39 is #.
     */
    static final int[] KEYS = {R.id.btn25, R.id.btn26, R.id.btn27, R.id.btn29, R.id.btn30, R.id.btn31,
            R.id.btn33, R.id.btn34, R.id.btn35, R.id.btn37, R.id.btn38, R.id.btn39};

    final Application app = RuntimeEnvironment.getApplication();

    static ActivityController<aDialer> launch() {
        // The activity is resolved through the package manager, so the component is whichever
        // activity the manifest marks MAIN and LAUNCHER. setup then runs create, start and resume.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.lanvadex.aDialer");
        ComponentName launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(main, 0).activityInfo.getComponentName();
        // setComponent changes main and returns it, so the same intent, now carrying the resolved
        // component, is passed to the activity.
        ActivityController<aDialer> c = Robolectric.buildActivity(aDialer.class, main.setComponent(launcher)).setup();
        shadowOf(c.get()).getNextStartedActivity(); // the expiry check's market search
        return c;
    }

    static TextView label(aDialer a) {
        return a.findViewById(R.id.val1);
    }

    /**
     * Assumes the button's drawable is a BitmapDrawable; any other drawable fails the cast.
     */
    static Bitmap image(aDialer a, int id) {
        return ((BitmapDrawable) ((ImageButton) a.findViewById(id)).getDrawable()).getBitmap();
    }

    /**
     * Booleans go in through putBoolean and every other value is cast to String, so any other type
     * throws ClassCastException. commit writes before returning, so the next resume sees the
     * value.
     */
    void setPref(String key, Object value) {
        android.content.SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(app).edit();
        (value instanceof Boolean ? e.putBoolean(key, (Boolean) value) : e.putString(key, (String) value)).commit();
    }

    ShadowPackageManager packages() {
        // Turned on at every call. From then on, starting an intent that no registered activity
        // handles throws ActivityNotFoundException instead of being recorded as started.
        shadowOf(app).checkActivities(true);
        return shadowOf(app.getPackageManager());
    }

    void handles(String action, String scheme, String type) throws Exception {
        // The fake activity's class is named after the scheme, or Calls when there is no scheme;
        // for example, handles(ACTION_VIEW, "tel", null) adds other.app.tel.
        ComponentName cn = new ComponentName("other.app", "other.app." + (scheme != null ? scheme : "Calls"));
        IntentFilter f = new IntentFilter(action);
        // Implicit startActivity only matches filters that carry the default category.
        f.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) f.addDataScheme(scheme);
        if (type != null) f.addDataType(type);
        packages().addActivityIfNotPresent(cn);
        packages().addIntentFilterForActivity(cn, f);
    }

    @Test
    public void launchShowsFrm2BehindTheExpiryCheck() {
        // Built without the launcher intent, the dialer starts a market search, shows the expiry
        // toast and finishes, yet its layout is still inflated.
        ActivityController<aDialer> c = Robolectric.buildActivity(aDialer.class).setup();
        aDialer a = c.get();
        Intent market = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("http://market.android.com/search?q=aDialer"), market.getData());
        assertEquals("Thanks For Trying The aDialer, This Free Version Has Expired!", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertNotNull(a.findViewById(R.id.callinfo));
        // The full-size layout has buttons 75 pixels tall, drawn in CHROME when no skin has been
        // chosen.
        assertEquals(75, image(a, R.id.btn25).getHeight());
        assertEquals(CHROME, image(a, R.id.btn25).getPixel(2, 2));
    }

    @Test
    public void keypadTypesInEverySkinAndBackspaceDrops() {
        ActivityController<aDialer> c = launch();
        aDialer a = c.get();
        // Two skin entry values and the default-buttons value. Each one is applied by a pause and
        // resume before typing starts.
        for (String skin : new String[] {"2", "3", "Use Default Buttons"}) {
            setPref("button_pref_list", skin);
            c.pause().resume();
            for (int key : KEYS) a.findViewById(key).performClick();
            // This only holds if the label starts empty, which the clear at the end of the
            // previous pass ensures.
            assertEquals("123456789*0#", label(a).getText().toString());
            a.findViewById(R.id.btn24).performClick();
            assertEquals("123456789*0", label(a).getText().toString());
            // A long press clears the whole label, and a further press on an empty label leaves it
            // empty.
            a.findViewById(R.id.btn24).performLongClick();
            assertEquals("", label(a).getText().toString());
            a.findViewById(R.id.btn24).performClick();
            assertEquals("", label(a).getText().toString());
        }
    }

    @Test
    public void callDialsTheLabelAndClearsIt() {
        aDialer a = launch().get();
        a.findViewById(R.id.btn41).performClick();
        // With no number typed, a toast appears and no call is started.
        assertEquals("请输入电话号码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // Types 1, 0 and #.
        for (int key : new int[] {R.id.btn25, R.id.btn38, R.id.btn39}) a.findViewById(key).performClick();
        a.findViewById(R.id.btn41).performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // getSchemeSpecificPart decodes the URI, so the # is compared as it was typed.
        assertEquals("10#", call.getData().getSchemeSpecificPart());
        assertEquals("", label(a).getText().toString());
    }

    @Test
    public void contactsButtonFallsThroughTheChain() throws Exception {
        setPref("contact_preference", true);
        ActivityController<aDialer> c = launch();
        aDialer a = c.get();
        a.findViewById(R.id.btn40).performClick();
        // With contact_preference on, the button opens the app's own Contact list.
        assertEquals(Contact.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        setPref("contact_preference", false);
        // The pause and resume apply the cleared preference before the next press.
        c.pause().resume();
        ComponentName htc = new ComponentName("com.android.htccontacts", "com.android.htccontacts.ContactsTabActivity");
        packages().addActivityIfNotPresent(htc);
        a.findViewById(R.id.btn40).performClick();
        assertEquals(htc, shadowOf(a).getNextStartedActivity().getComponent());

        packages().removeActivity(htc);
        // With no HTC contacts and no tel: viewer, nothing starts and the oops toast appears.
        a.findViewById(R.id.btn40).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("oops", ShadowToast.getTextOfLatestToast());

        // Once a tel: viewer exists, the button ends in a VIEW intent on a bare tel: URI.
        handles(Intent.ACTION_VIEW, "tel", null);
        a.findViewById(R.id.btn40).performClick();
        Intent tel = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tel.getAction());
        assertEquals("tel:", tel.getDataString());
    }

    @Test
    public void callLogOpensTheCallsDirectoryOrToasts() throws Exception {
        aDialer a = launch().get();
        // Called only to turn on activity checking, so the call-log intent has nothing to resolve
        // to and fails.
        packages();
        a.findViewById(R.id.btn42).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("Sorry, could not open the aDialer Call Log.", ShadowToast.getTextOfLatestToast());

        // A filter on the MIME type alone is enough to let the typed call-log intent resolve.
        handles(Intent.ACTION_VIEW, null, "vnd.android.cursor.dir/calls");
        a.findViewById(R.id.btn42).performClick();
        Intent log = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, log.getAction());
        assertEquals("vnd.android.cursor.dir/calls", log.getType());
    }

    @Test
    public void favouritesButtonOpensShowFavs() {
        aDialer a = launch().get();
        a.findViewById(R.id.btn43).performClick();
        assertEquals(ShowFavs.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsChangeSkinWallpaperAndSize() {
        ActivityController<aDialer> c = launch();
        aDialer a = c.get();
        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(a).clickMenuItem(R.id.about));
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(PreferenceScreen.class.getName(), open.getComponent().getClassName());
        // The settings screen is built from the very intent the dialer started.
        PreferenceScreen settings = Robolectric.buildActivity(PreferenceScreen.class, open).setup().get();

        ListPreference skins = (ListPreference) settings.findPreference("button_pref_list");
        assertEquals(3, skins.getEntries().length);
        ((CheckBoxPreference) settings.findPreference("wallpaper_preference")).setChecked(true);
        int[] colours = {BLUE, BLACK, CHROME};
        for (int i = 0; i < 3; i++) {
            // setValue stores the entry value in the default shared preferences, and the pause and
            // resume then redraw the keys, giving colours[i] for entry i.
            skins.setValue(skins.getEntryValues()[i].toString());
            c.pause().resume();
            assertEquals(colours[i], image(a, R.id.btn25).getPixel(2, 2));
        }
        // With wallpaper_preference checked, the screen background is a bitmap whose top-left
        // pixel is GRAY_PAPER.
        Bitmap paper = ((BitmapDrawable) a.findViewById(R.id.myScreen).getBackground()).getBitmap();
        assertEquals(GRAY_PAPER, paper.getPixel(0, 0));

        System.gc(); // the restart listener must outlive a collection
        ((CheckBoxPreference) settings.findPreference("small_device_pref")).setChecked(true);
        // Checking small_device_pref makes the running dialer start itself again.
        Intent restart = shadowOf(a).getNextStartedActivity();
        assertEquals(aDialer.class.getName(), restart.getComponent().getClassName());
        ActivityController<aDialer> restarted = Robolectric.buildActivity(aDialer.class, restart).setup();
        aDialer small = restarted.get();
        // The small layout drops callinfo and shrinks the buttons to 60 pixels.
        assertNull(small.findViewById(R.id.callinfo));
        assertEquals(60, image(small, R.id.btn25).getHeight());

        shadowOf(small).getNextStartedActivity(); // the expiry check's market search
        // The first dialer is destroyed, so only the restarted one is still listening when the
        // preference changes back.
        c.pause().stop().destroy();
        restarted.pause().resume();
        ((CheckBoxPreference) settings.findPreference("small_device_pref")).setChecked(false);
        assertNotNull(shadowOf(small).getNextStartedActivity());
        assertNull(shadowOf(small).getNextStartedActivity()); // one restart, by the living dialer alone
    }
}
