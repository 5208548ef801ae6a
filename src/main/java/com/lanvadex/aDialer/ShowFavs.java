/*
 * Shows the phone entries marked as starred, sorted by name, as a list, and opens ShowContact with
 * the name and number of a tapped row. Preferences are read once in onCreate, before the list is
 * built. Of them, only bContact is used here, to choose between the in-app Contact screen and a
 * chain of external contacts activities in the options menu. The phone menu item and the
 * empty-list dialog both lead to aDialer.
 */
package com.lanvadex.aDialer;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Contacts;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

public class ShowFavs extends ListActivity {

	/**
	 * Loaded from default shared preferences by CheckPreferenceSettings; only bContact is read in
	 * this class.
	 */
	boolean bPaper, sButtons, lButtons, bHaptic , bContact;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CheckPreferenceSettings();
		ShowContacts();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case R.id.contacts:
			if (bContact == true) {
				Intent i3 = new Intent(this, Contact.class);
				startActivity(i3);

			} else {

				// Each startActivity throws when its component is not installed, so control falls
				// to the next candidate; the last one views an empty tel: URI and then shows a
				// toast.
				try {
					Intent i = new Intent();
					i.setClassName("com.motorola.blur.contacts",
							"com.motorola.blur.contacts.ViewIdentitiesFacetActivity");
					startActivity(i);
				} catch (Exception e) {
					try {
						Intent i = new Intent();
						i.setClassName(
								"com.android.contacts",
								"com.sec.android.app.contacts.PhoneBookTopMenuActivity");
						startActivity(i);

					} catch (Exception e1) {
						try {
							Intent i = new Intent();
							i
									.setClassName("com.android.htccontacts",
											"com.android.htccontacts.ContactsTabActivity");
							startActivity(i);

						} catch (Exception e2) {
							try {
								Intent i = new Intent(Intent.ACTION_VIEW);
								i.setClassName("com.android.contacts",
										"com.android.contacts.DialtactsContactsEntryActivity");
								startActivity(i);
							} catch (Exception e3) {
								try {
									Intent i = new Intent();
									i.setAction(Intent.ACTION_VIEW);
									i.setData(Uri.parse("tel:"));
									startActivity(i);
								} catch (Exception e5) {
									System.out.println(e5.getMessage());
									Toast.makeText(ShowFavs.this, "oops",
											Toast.LENGTH_SHORT).show();
								}
							}
						}

					}
				}
			}

			break;

		case R.id.phone:
			try {

				// Any failure to open aDialer is silently ignored.
				Intent i3 = new Intent(this, aDialer.class);
				startActivity(i3);
			} catch (Exception e) {

			}
			break;

		default:
		}

		// Returns true for every item, including ids not handled above.
		return true;
	}

	public void ShowContacts()

	{

		// Matched by position to name_entry and number_entry in the row layout.
		String columnsFor[] = { "name", "number" };

		// The selection is just the column name "starred", so it keeps rows where that column is
		// non-zero.
		Cursor c = getContentResolver().query(
				Contacts.Phones.CONTENT_URI,

				null, "starred", null,
				"name ASC");
		// Hands the cursor's lifecycle to the activity, which deactivates and requeries it with
		// the activity.
		startManagingCursor(c);

		ListAdapter adapter = new MySimpleCursorAdapter(this, R.layout.row2, c,
				columnsFor, new int[] { R.id.name_entry, R.id.number_entry });
		setListAdapter(adapter);
		// With no starred entries, a dialog explains how to star a contact, and its OK button
		// opens aDialer.
		if (adapter.getCount() == 0) {
			try {
				AlertDialog.Builder adb = new AlertDialog.Builder(this);
				adb.setTitle("拨号");
				adb
						.setMessage("抱歉应用程序在手机上未找到最爱联系人.\n "
								+ "请先添加一个最爱联系人, 打开 我的联系人 并选择喜爱的联系方式 (可以设置星级)"
								+ "设置为我的最爱.");
				adb.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								Intent i3 = new Intent(ShowFavs.this,
										aDialer.class);
								startActivity(i3);

							}
						});
				adb.show();
			} catch (Exception e) {
			}
		}
	}

	protected void onItemSelected(AdapterView<?> parent, // The AdapterView
															// where the
															// selection
															// happened
			View view, // The view within the AdapterView that was clicked
			int position, // The position of the view in the adapter
			long id // The row id of the item that is selected
	) {

		// The adapter returns its cursor already moved to the selected row.
		Cursor c = (Cursor) parent.getItemAtPosition(position);

		int nameColumn = c.getColumnIndex(Contacts.People.DISPLAY_NAME);
		int phoneColumn = c.getColumnIndex(Contacts.People.NUMBER);

		Intent intent = new Intent(this, ShowContact.class);
		intent.putExtra("USER_NAME", c.getString(nameColumn));
		intent.putExtra("USER_NUMBER", c.getString(phoneColumn));
		startActivity(intent);

	}

	@Override
	  protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
		Cursor c = (Cursor) l.getItemAtPosition(position);
	    

		// Column indexes are looked up by name on every click; getColumnIndex returns -1 for a
		// name the cursor lacks.
		int nameColumn = c.getColumnIndex(Contacts.People.DISPLAY_NAME);
		int phoneColumn = c.getColumnIndex(Contacts.People.NUMBER);

		Intent intent = new Intent(this, ShowContact.class);
		
		intent.putExtra("USER_NAME", c.getString(nameColumn));
		intent.putExtra("USER_NUMBER", c.getString(phoneColumn));
		startActivity(intent);
		
	  
	}

	

	/**
	 * Each flag falls back to false when its key has never been saved.
	 */
	public void CheckPreferenceSettings() {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);

		bPaper = prefs.getBoolean("wallpaper_preference", false);
		sButtons = prefs.getBoolean("sqr_button_preference", false);
		lButtons = prefs.getBoolean("ltr_button_preference", false);
		bHaptic = prefs.getBoolean("haptic_preference", false);
		bContact = prefs.getBoolean("contact_preference", false);
	}

	

}
