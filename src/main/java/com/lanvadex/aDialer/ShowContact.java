/*
 * Shows one contact's details and offers call, text and email buttons, plus a menu that jumps to
 * other screens. onCreate reads the preferences first, so bHaptic and bContact are set before any
 * click handler or menu choice reads them. It then looks up the phone rows that match the
 * USER_NUMBER extra and fills the name, number, label and photo views. The phoneNumber field set
 * there is shared with the call and SMS listeners, which read it at click time. Each of the three
 * button icons is scaled to 75 by 75 pixels before it is set.
 */
package com.lanvadex.aDialer;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Contacts;
import android.view.HapticFeedbackConstants;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class ShowContact extends Activity {
	/**
	 * Number used by the call and SMS buttons. It starts as the passed extra and, when rows match,
	 * ends as the number of the last matching row.
	 */
	String phoneNumber;
	String type;
	/**
	 * Label text written into the view with id email, derived from type.
	 */
	String numbertype;
	/**
	 * Preference flags loaded by CheckPreferenceSettings. Each one is false when its key is unset.
	 */
	boolean bPaper;
	boolean sButtons;
	boolean lButtons;
	boolean bHaptic;
	boolean bContact;
	
    /** Called when the activity is first created. */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or every lookup returns
        // null.
        setContentView(R.layout.contact);
        numbertype="";
        //Get the Preference Settings
        CheckPreferenceSettings();

        // Get the USER_NAME & USER_NUMBER passed by the launching activity
		Intent i = getIntent();
			final String userName = i.getStringExtra("USER_NAME");
			final String userNumber = i.getStringExtra("USER_NUMBER");

		TextView name = (TextView) findViewById(R.id.name);
		TextView number = (TextView) findViewById(R.id.number);
		TextView email = (TextView) findViewById(R.id.email);
		ImageView mImage =(ImageView)findViewById(R.id.picture);
		
		
		// The number is bound as a parameter, so only rows whose stored number text equals it
		// exactly will match.
		String selection = "number=?";
		// String.valueOf turns a missing USER_NUMBER extra into the text null, which is then used
		// as the query value.
		String[] selectionArgs = new String[] { String.valueOf(userNumber) };
		String selectionKey="display_name='"+userName+"'";

		Cursor cursor = getContentResolver().query(Contacts.Phones.CONTENT_URI,
				null, selection, selectionArgs, Contacts.People.NAME + " ASC");

		// With no matching row, the views keep their layout text and the buttons use the passed
		// number.
		phoneNumber = userNumber;
		// Each matching row overwrites the views and phoneNumber, so the last row in name order is
		// the one that stays shown and dialled.
		if (cursor.moveToFirst()) {

			final int idColumn = cursor
					.getColumnIndex(Contacts.Phones.PERSON_ID);
			final int nameColumn = cursor
					.getColumnIndex(Contacts.People.Phones.DISPLAY_NAME);
			final int phoneColumn = cursor
					.getColumnIndex(Contacts.People.Phones.NUMBER);
			int typeColumn = cursor
			 .getColumnIndex(android.provider.Contacts.PhonesColumns.TYPE);
			do {

				String id = cursor.getString(idColumn);
				String name1 = cursor.getString(nameColumn);
				// The type code is compared as text. For example, a row whose type is 2 shows the
				// label (Mobile).
				type = cursor.getString(typeColumn);
				// Codes 1, 2, 3 and 7 get labels. Any other code gets an empty label.
				if(type.equals("1"))
				{
					numbertype="(Home)";
				}
				else if(type.equals("2"))
				{
					numbertype="(Mobile)";
				}
				else if(type.equals("3"))
				{
					numbertype="(Work)";
				}
				else if(type.equals("7"))
				{
					numbertype="(Other)";
				}
				else
				{
					numbertype="";
				}
	
	
				
				phoneNumber = cursor.getString(phoneColumn);
				
				 // PERSON_ID links the phone row to its person. For example, id 42 gives the
				 // People URI with /42 appended.
				 Uri person = ContentUris.withAppendedId(Contacts.People.CONTENT_URI, Long.parseLong(id));
				 
				 // Returns the person drawable instead when the contact has no stored photo.
				 Bitmap OriginalPhoto = Contacts.People.loadContactPhoto(ShowContact.this, person, R.drawable.person, null);
				  mImage.setImageBitmap(OriginalPhoto);
				name.setText(name1);
				number.setText(phoneNumber);
				email.setText(numbertype);
			} while (cursor.moveToNext());

		}
		// This cursor is not managed by the activity, so it is closed here once the loop ends.
		cursor.close();
		
		//Start Warning ---*** CALL ICON ***----
	
		
		Bitmap bitmapOrg = BitmapFactory.decodeResource(getResources(), R.drawable.aphone);
	    int width = bitmapOrg.getWidth();
	    int height = bitmapOrg.getHeight();
	    // The scale factors map the icon's own size to 75 by 75. For example, a 150 by 100 source
	    // gives factors of 0.5 and 0.75, so both sides end at 75.
	    int newWidth = 75;
	    int newHeight = 75;
	     
	    // calculate the scale
	    float scaleWidth = ((float) newWidth) / width;
	    float scaleHeight = ((float) newHeight) / height;
	     
	    // createa matrix for the manipulation
	    Matrix matrix = new Matrix();
	    // resize the bit map
	    matrix.postScale(scaleWidth, scaleHeight);
	    // rotate the Bitmap
	    matrix.postRotate(0);
	     
	    // recreate the new Bitmap
	    Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, 
	                      width, height, matrix, true);
	    
	    // make a Drawable from Bitmap to allow to set the BitMap
	    // to the ImageView, ImageButton or what ever
	    BitmapDrawable bmd = new BitmapDrawable(resizedBitmap);
	   
		
	
		// The same decode, scale and set steps repeat below for the SMS and email icons, each with
		// its own drawable.
		ImageButton iCall=(ImageButton)findViewById(R.id.btncall);
		iCall.setImageDrawable(bmd);
		
		// The listener reads phoneNumber when the button is tapped, not when the listener is
		// attached.
		iCall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				try {
					// Vibrates only while bHaptic is false, which is the default when
					// haptic_preference is unset. The flag makes it fire even when system-wide
					// haptics are off, and any failure is ignored so the call still goes ahead.
					if (bHaptic==false) iCall.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
				} catch (Exception e) {
					
				}
			try {
					Intent i = new Intent();
					i.setAction(Intent.ACTION_CALL);
					// fromParts encodes the number as the scheme-specific part, so characters such
					// as # are escaped rather than read as a fragment.
					i.setData(Uri.fromParts("tel", phoneNumber, null));
					startActivity(i);

			} catch (Exception e) {
				// This is reached when no app handles ACTION_CALL; the user is told.
				System.out.println(e.getMessage());
				Toast.makeText(ShowContact.this, "Sorry, could not place the call.", Toast.LENGTH_SHORT).show();

			}

			}	
					
		});
		
//End Warning ---*** CALL ICON ***----
		
//Start Warning ---*** SMS ICON ***----

		
		Bitmap bitmapOrg1 = BitmapFactory.decodeResource(getResources(), R.drawable.amessages);
	    int width1 = bitmapOrg1.getWidth();
	    int height1 = bitmapOrg1.getHeight();
	    int newWidth1 = 75;
	    int newHeight1 = 75;
	     
	    // calculate the scale
	    float scaleWidth1 = ((float) newWidth1) / width1;
	    float scaleHeight1 = ((float) newHeight1) / height1;
	     
	    // createa matrix for the manipulation
	    Matrix matrix1 = new Matrix();
	    // resize the bit map
	    matrix1.postScale(scaleWidth1, scaleHeight1);
	    // rotate the Bitmap
	    matrix1.postRotate(0);
	     
	    // recreate the new Bitmap
	    Bitmap resizedBitmap1 = Bitmap.createBitmap(bitmapOrg1, 0, 0, 
	                      width1, height1, matrix1, true);
	    
	    // make a Drawable from Bitmap to allow to set the BitMap
	    // to the ImageView, ImageButton or what ever
	    BitmapDrawable bmd1 = new BitmapDrawable(resizedBitmap1);
		
		
		ImageButton iSms=(ImageButton)findViewById(R.id.btnsms);
		iSms.setImageDrawable(bmd1);

		iSms.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				try {
					// Follows the same haptic rule as the call button.
					if (bHaptic==false) iSms.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
				} catch (Exception e) {
					
				}
					

			try {
					Intent i = new Intent();
					i.setAction(Intent.ACTION_SENDTO);
					// The number is placed into the URI text as is. A failed launch only prints
					// the message, and no toast is shown.
					i.setData(Uri.parse("smsto:" + phoneNumber));
					startActivity(i);

			} catch (Exception e) {
				System.out.println(e.getMessage());

			}

			}	
					
		});
		

//End Warning ---*** SMS ICON ***----
		
//Start Warning ---*** EMAIL ICON ***----
		

		
		
		Bitmap bitmapOrg2 = BitmapFactory.decodeResource(getResources(), R.drawable.aemail);
	    int width2 = bitmapOrg2.getWidth();
	    int height2 = bitmapOrg2.getHeight();
	    int newWidth2 = 75;
	    int newHeight2 = 75;
	     
	    // calculate the scale
	    float scaleWidth2 = ((float) newWidth2) / width2;
	    float scaleHeight2 = ((float) newHeight2) / height2;
	     
	    // createa matrix for the manipulation
	    Matrix matrix2 = new Matrix();
	    // resize the bit map
	    matrix2.postScale(scaleWidth2, scaleHeight2);
	    // rotate the Bitmap
	    matrix2.postRotate(0);
	     
	    // recreate the new Bitmap
	    Bitmap resizedBitmap2 = Bitmap.createBitmap(bitmapOrg2, 0, 0, 
	                      width2, height2, matrix2, true);
	    
	    // make a Drawable from Bitmap to allow to set the BitMap
	    // to the ImageView, ImageButton or what ever
	    BitmapDrawable bmd2 = new BitmapDrawable(resizedBitmap2);
		ImageButton iEmail=(ImageButton)findViewById(R.id.btnemail);
		iEmail.setImageDrawable(bmd2);
	

		iEmail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				try {
					if (bHaptic==false) iEmail.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
				} catch (Exception e) {
					
				}
					

			try {
					Intent i = new Intent();
					i.setAction(Intent.ACTION_SENDTO);
					// The mailto URI carries no recipient, so the mail app opens with the address
					// left empty.
					i.setData(Uri.parse("mailto:"));
					startActivity(i);

			} catch (Exception e) {
				// Fall back to vendor-specific mail apps

				try {
					// Each nested attempt runs only when the previous startActivity threw. Three
					// mail activities are tried in turn by explicit class name, and a short toast
					// appears only if all of them fail.
					Intent i = new Intent(Intent.ACTION_VIEW);  
			        i.setComponent(new ComponentName("com.motorola.blur.email",
			                "com.motorola.blur.email.mailbox.MailListActivity"));
			      
			        startActivity(i);
					 


				} catch (Exception e1) {

					try {
						Intent i = new Intent();
						i.setClassName("com.android.email",  
						"com.android.email.activity.Welcome");  

						startActivity(i);  
						 


					} catch (Exception e2) {

						try {
							Intent i = new Intent();
							i.setClassName("com.htc.android.mail", "com.htc.android.mail.MailListTab"); 

							startActivity(i);  
							 


						} catch (Exception e3) {
							System.out.println(e3.getMessage());
							Toast.makeText(ShowContact.this, "oops", Toast.LENGTH_SHORT).show();
						}
					}


				}
			}

			}	
					
		});
		

//End Warning ---*** EMAIL ICON ***----
		

	
	
	}//end OnCreate
	
	@Override
	 public boolean onCreateOptionsMenu(final Menu menu) {
			final MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.menu, menu);
			return true;
			 }
/**
 * The phone and favorites items behave as they do in Contact. A failed launch of the dialer screen
 * is ignored.
 */
@Override
	 public boolean onOptionsItemSelected(final MenuItem item) {

			switch (item.getItemId()) {

			case R.id.phone:
				try {
					Intent i3 = new Intent(this,
							com.lanvadex.aDialer.aDialer.class);
					startActivity(i3);
				} catch (Exception e) {

				}

				break;

			case R.id.favorites:
				Intent i3 = new Intent(this, com.lanvadex.aDialer.ShowFavs.class);
				startActivity(i3);
				break;
			case R.id.contacts:
				
				// With contact_preference on, this app's own contact list opens. Otherwise the
				// installed contacts apps are tried instead.
				if(bContact == true)
				{
					Intent i3a = new Intent(this, com.lanvadex.aDialer.Contact.class);
					startActivity(i3a);
				}
				else
				{
					// Try the vendor-specific contacts apps in turn
					try {
							// Each catch tries the next explicit contacts activity, four in all,
							// and then a tel: view as the last resort. A toast is shown only if
							// that last attempt also fails.
							Intent i = new Intent();
							i.setClassName("com.motorola.blur.contacts",
									"com.motorola.blur.contacts.ViewIdentitiesFacetActivity");

							startActivity(i);
					} catch (Exception e) {
						try {
							Intent i = new Intent();
							i.setClassName("com.android.contacts",
									"com.sec.android.app.contacts.PhoneBookTopMenuActivity");

							startActivity(i);
						} catch (Exception e2) {
							try {
								Intent i = new Intent();
								i.setClassName("com.android.htccontacts",
										"com.android.htccontacts.ContactsTabActivity");

								startActivity(i);
						} catch (Exception e3) {

							try {
								Intent i = new Intent(Intent.ACTION_VIEW);
								i.setClassName("com.android.contacts", "com.android.contacts.DialtactsContactsEntryActivity"); 
								startActivity(i);

							} catch (Exception e4) {

								try {
									Intent i = new Intent();
									i.setAction(Intent.ACTION_VIEW);
									i.setData(Uri.parse("tel:"));
									startActivity(i);

								} catch (Exception e5) {
									System.out.println(e5.getMessage());
									Toast.makeText(ShowContact.this, "oops", Toast.LENGTH_SHORT).show();

								}
							}
						}
						
						}
					}
				}

			break;

			}

			// Returns true for every item, including ids that are not handled above.
			return true;
	 }


	/**
	 * Called from onCreate before any listener or menu choice reads the flags. Because the flags
	 * are read again only when the activity is created, preference changes made meanwhile apply
	 * from the next launch.
	 */
	public void CheckPreferenceSettings() {
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
	    bPaper = prefs.getBoolean("wallpaper_preference", false);
	    sButtons = prefs.getBoolean("sqr_button_preference", false);
	    lButtons = prefs.getBoolean("ltr_button_preference", false);
	    bHaptic = prefs.getBoolean("haptic_preference", false);
	    bContact = prefs.getBoolean("contact_preference", false);
		
	}

}
