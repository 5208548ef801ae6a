/*
 * Lists the phone entries from the contacts provider, sorted by name, and opens a detail screen
 * for the row the user taps. onCreate builds the list through ShowContacts. A click reads the name
 * and number from the cursor row and passes them to ShowContact as the extras USER_NAME and
 * USER_NUMBER. The options menu switches to the dialer or favourites screens.
 */
package com.lanvadex.aDialer;

import android.app.ListActivity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.Contacts;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class Contact extends ListActivity {

	private ListAdapter mAdapter;

    /** Called when the activity is first created. */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShowContacts();
    }
    @Override
	 public boolean onCreateOptionsMenu(final Menu menu) {
			final MenuInflater inflater = getMenuInflater();
			// ShowContact inflates the same menu resource and also handles its contacts item.
			inflater.inflate(R.menu.menu, menu);
			return true;
			 }
@Override
	 public boolean onOptionsItemSelected(final MenuItem item) {

			switch (item.getItemId()) {

			case R.id.phone:
				try {
					Intent i3 = new Intent(this,
							com.lanvadex.aDialer.aDialer.class);
					// If the dialer screen cannot be launched, the failure is ignored and the user
					// sees nothing.
					startActivity(i3);
				} catch (Exception e) {

				}

				break;

			case R.id.favorites:
				Intent i3 = new Intent(this, com.lanvadex.aDialer.ShowFavs.class);
				startActivity(i3);
				break;
			
			}

			// Returns true for every item, including ids that have no case above.
			return true;
	 }
    public void ShowContacts(){

			    ContentResolver cResolver = getContentResolver();
			    
			  // A null projection returns all columns, and the rows are sorted by person name in
			  // ascending order.
			  Cursor cursor = cResolver.query(Contacts.Phones.CONTENT_URI, null, null, null,Contacts.People.NAME+" ASC");

	        // The activity manages the cursor across its own lifecycle, so this code never closes
	        // it.
	        startManagingCursor(cursor);
			 
			 // These entries pair by position with the view ids in to: the name goes to name_entry
			 // and the number goes to number_entry.
			 String[] from = new String[] {
					 Contacts.People.Phones.NAME,
				        Contacts.Phones.NUMBER
				
				    };

				    int[] to = new int[] {
					           R.id.name_entry,
					           R.id.number_entry
				    };

				    MySimpleCursorAdapter adapter = new MySimpleCursorAdapter(Contact.this, R.layout.row2, cursor, from, to);
			    
				    setListAdapter(adapter);
			    
	  }

	// Opens the selected contact in ShowContact
	protected void onItemSelected(AdapterView<?> parent, View view, int position, 
    long id) {
        
        // Get the Cursor row that the list returns
		Cursor c = (Cursor)parent.getItemAtPosition(position);
		// The extras keys must match the ones ShowContact reads with getStringExtra.
		int nameColumn = c.getColumnIndex(Contacts.People.DISPLAY_NAME );
		int phoneColumn = c.getColumnIndex(Contacts.Phones.NUMBER);
        
        // Pass the contact's name and number on to ShowContact
		Intent intent = new Intent(this, com.lanvadex.aDialer.ShowContact.class);
		intent.putExtra("USER_NAME", c.getString(nameColumn));
		intent.putExtra("USER_NUMBER", c.getString(phoneColumn));
		
		// Launch the ShowContact activity with the intent
		startActivity(intent);
		         
    }

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The cast assumes that the adapter set in ShowContacts returns its Cursor, moved to the
		// clicked row, as the item.
		Cursor c = (Cursor)l.getItemAtPosition(position);
		  int nameColumn = c.getColumnIndex(Contacts.People.DISPLAY_NAME );
		  int phoneColumn = c.getColumnIndex(Contacts.Phones.NUMBER);
	        
	        // Pass the contact's name and number on to ShowContact
			Intent intent = new Intent(this, com.lanvadex.aDialer.ShowContact.class);
			intent.putExtra("USER_NAME", c.getString(nameColumn));
			intent.putExtra("USER_NUMBER", c.getString(phoneColumn));
			
			// Launch the ShowContact activity with the intent
			startActivity(intent);
	}
	
	}
