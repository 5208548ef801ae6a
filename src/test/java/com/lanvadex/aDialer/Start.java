/*
 * Launches whatever activity the manifest marks MAIN and LAUNCHER, after registering the contacts
 * provider. It then prints the view tree, any dialog message, the latest toast, every intent the
 * activity started and whether it is finishing. The output goes to standard output and nothing is
 * asserted.
 */
package com.lanvadex.aDialer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.lanvadex.stubs.ContactsProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start: Robolectric launches the activity that the manifest's MAIN/LAUNCHER filter names
 * and prints what it shows, with the contacts stand-in registered. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // Registered before the activity is built, so contact queries made during setup find a
        // provider.
        Robolectric.setupContentProvider(ContactsProvider.class, "contacts");
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0).activityInfo;
        // The class is loaded by the name the manifest gives, so the start follows the manifest.
        // asSubclass throws if that class is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class),
                main.setClassName(info.packageName, info.name)).setup().get();
        System.out.println("started " + info.name);
        print(activity.getWindow().getDecorView(), "");
        if (ShadowAlertDialog.getLatestAlertDialog() != null)
            System.out.println("dialog: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        // Drains the started-intent queue, printing each intent in the order it was started.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) System.out.println("started: " + i);
        System.out.println("finishing: " + activity.isFinishing());
    }

    private static void print(View v, String indent) {
        // Only ids in the app's own resource package, whose top byte is 0x7f, are printed by name.
        // Framework ids and views without an id get no name.
        String id = v.getId() > 0 && v.getId() >>> 24 == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : "";
        // Views with neither an app id nor text are not printed, but their children are still
        // visited, two spaces deeper per level.
        if (!id.isEmpty() || v instanceof TextView)
            System.out.println(indent + v.getClass().getSimpleName() + " " + id
                    + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
