/*
 * Runs a phone keypad screen. Digit, star and pound keys append characters to one label, a
 * backspace key trims or clears it, a call key dials whatever the label holds, and three more keys
 * open a contacts list, the call log and a favorites screen. onCreate reads the preferences before
 * anything else, because one of them picks the layout and the key height, and then wires the four
 * action keys. onResume rereads the preferences and calls SetButtons, which rebinds the twelve
 * keypad keys and backspace with images scaled to btnHeight from one of three image sets. The
 * preference fields are state shared by every click handler and are read at click time, so a
 * changed setting applies after the next resume. A preference listener is registered in onResume
 * and removed in onDestroy; it restarts the activity when the small-device setting changes, so the
 * other layout is inflated, and CheckEndDate may finish the activity at startup once a fixed
 * cutoff has passed.
 */
package com.lanvadex.aDialer;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Contacts;
import android.text.Editable;
import android.view.HapticFeedbackConstants;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elraria.check.MarketChecker;

import java.util.GregorianCalendar;

/**
 * All state lives in instance fields that the anonymous click listeners read and write. Android
 * delivers clicks and lifecycle calls on the main thread, so these handlers never run at the same
 * time as each other.
 */
public class aDialer extends Activity {
	/**
	 * Display of the number being built. Every key handler rewrites its text and the call key
	 * dials it. It is set in onCreate after setContentView, and SetButtons relies on it being set
	 * already.
	 */
	TextView lblNumber;
	Editable input1;
	Editable input2;
	String operator;
	String vName;
	Integer testInt;
	/**
	 * Scratch copy of the label text, written by the call key and by every backspace handler just
	 * before they use it. Nothing relies on its value between clicks.
	 */
	String typedNumber;
	/**
	 * Mirror of wallpaper_preference. When it is true onResume uses the gray paper background, and
	 * otherwise the empty drawable.
	 */
	boolean bPaper;
	/**
	 * Mirror of button_pref_list. SetButtons compares it only with "2" and "3"; any other value,
	 * including the default text, selects the last image set.
	 */
	String sButtons;
	/**
	 * Mirror of haptic_preference, read on every click. The handlers call performHapticFeedback
	 * only when it is false, so with the preference on, no explicit feedback call is made.
	 */
	boolean bHaptic;
	/**
	 * When true, the contacts key opens the app's own Contact activity and skips the chain of
	 * external contact apps entirely.
	 */
	boolean bContact;
	/**
	 * Mirror of small_device_pref. It decides the layout only inside onCreate, which is why a
	 * change to it restarts the activity instead of waiting for the next onResume.
	 */
	boolean sdValue;
	/**
	 * Target height in pixels for the scaled keypad images: 60 with frm1 and 75 with frm2.
	 * SetButtons reads it, so it must be set in onCreate before the first onResume runs.
	 */
	int btnHeight;
	/** Held here because shared preferences keep their listeners only weakly. */
	SharedPreferences.OnSharedPreferenceChangeListener prefListener;
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences must be loaded before setContentView, because sdValue chooses which layout
        // to inflate and btnHeight follows from that choice.
        CheckPreferenceSettings();
        // With the small-device preference on, frm1 and 60-pixel keys are used; with it off, which
        // is the default, frm2 and 75-pixel keys.
        if (sdValue==true) {
        	  setContentView(R.layout.frm1);
        	  btnHeight = 60;
        	}
        else {
      	      setContentView(R.layout.frm2);
        	  btnHeight = 75;
        	}
 
        // This lookup happens after setContentView. Both layouts must define val1 and every button
        // id used below, or findViewById returns null and the first use throws.
        lblNumber = (TextView)findViewById(R.id.val1);
        // finish() inside CheckEndDate does not return from onCreate, so the action keys below are
        // still wired even when the activity is already closing.
        CheckEndDate();
        MarketChecker.check(this);
        
        
    	 // Call My Contact List Button
    	 Bitmap contBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.contactorg64);
		 BitmapDrawable contBM = new BitmapDrawable(contBitmap);
		 // Declared final so that the anonymous listener can capture it for its haptic call.
		 final ImageButton cont = (ImageButton)findViewById(R.id.btn40);
		 cont.setImageDrawable(contBM);


		 // The contacts key has two paths. With bContact on, it opens the in-app Contact screen.
		 // Otherwise it walks a chain of explicit components, each try nested inside the previous
		 // catch, so the first one that starts wins.
		 cont.setOnClickListener(new View.OnClickListener() {           
		 public void onClick(View v) 
		 {     
			 // Feedback fires as soon as the key is pressed, before any activity is started.
			 if (bHaptic==false) {
				   cont.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
			 }
             // bContact holds the value CheckPreferenceSettings read most recently, and that
             // method runs again on every resume.
             if (bContact==true) {
                 // An explicit intent to a class inside this app, so no resolution by other
                 // packages is involved.
                 Intent mV = new Intent(aDialer.this,Contact.class);
            	     startActivity(mV);
 			 }
             else {
        	     //========Opens Motorola contact list============================================
	   		 try {                 
	 	          // First candidate, a vendor contacts component. startActivity throws
	 	          // ActivityNotFoundException when the named package or class is not installed,
	 	          // and the catch below moves on to the next candidate.
	 	          Intent intent = new Intent();
	 	          intent.setClassName("com.motorola.blur.contacts", "com.motorola.blur.contacts.ViewIdentitiesFacetActivity");
	 	          startActivity(intent); 
			 } catch (Exception e) {
			 
				 //============opens samsung contact list=======================================================
				 try {                 
					 Intent intent = new Intent();
		 	 	          // Second candidate: the standard contacts package name paired with a
		 	 	          // vendor activity class, so it resolves only on devices that ship that
		 	 	          // class.
		 	 	          intent.setClassName("com.android.contacts", "com.sec.android.app.contacts.PhoneBookTopMenuActivity");
		 	 	          startActivity(intent);
				 } catch (Exception e4) {

				 
					 //============opens htc contact list=======================================================
					 try {                 
						 Intent intent = new Intent();
		 				 // Third candidate, a separate vendor contacts package, tried only after
		 				 // the first two have thrown.
		 				 intent.setClassName("com.android.htccontacts", "com.android.htccontacts.ContactsTabActivity"); 
		 				     startActivity(intent); 						 
					 } catch (Exception e3) {

					 
							 
					 //===Opens the stock Android contact list
		 			 try {                 
			 	          // Fourth candidate, the stock contacts entry activity, sent with
			 	          // ACTION_VIEW, unlike the earlier attempts, which carry no action.
			 	          Intent intent = new Intent(Intent.ACTION_VIEW);
			 	          intent.setClassName("com.android.contacts", "com.android.contacts.DialtactsContactsEntryActivity");
			 	          startActivity(intent); 
		 			 } catch (Exception e2) {
		 			 
						 
				 //==========NOTHING WORKED SO OPEN THE DEFAULT PHONE APP ========================================    
		 			 try {  
		 				  // Last resort. Viewing an empty tel: URI names no component, so the
		 				  // system chooses whichever dialer app handles it.
		 				  Intent intent = new Intent();
		                  intent.setAction(Intent.ACTION_VIEW);
		                  intent.setData(Uri.parse("tel:"));
		                  startActivity(intent);
		 			 } catch (Exception e1) {
		 				System.out.println(e2.getMessage());       
                           // Reached only when all five attempts have thrown. The user sees a
                           // short toast and nothing opens.
                           Toast.makeText(aDialer.this, "oops", Toast.LENGTH_SHORT).show();
						         
		 			 }
				 }
			 }
			 }
          }
         }
		  }
		 });



        // Call Button
        Bitmap callBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.aphone64);
        BitmapDrawable callBM = new BitmapDrawable(callBitmap);
        final ImageButton call = (ImageButton)findViewById(R.id.btn41);
        call.setImageDrawable(callBM);
        // Each tap reads the label fresh, so every key pressed since the last call is included in
        // the number.
        call.setOnClickListener(new View.OnClickListener() {           
                public void onClick(View v) 
                {     
     			 if (bHaptic==false) {
 			      call.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
     			 }
     			 try {
     				  //=================Call button code======================================
                	  typedNumber = lblNumber.getText().toString();
                	  // With an empty label no intent is built. A short toast is shown instead and
                	  // the label stays empty.
                	  if (typedNumber.length()>0) {
    	                  Intent intent = new Intent();
    	                  intent.setAction(Intent.ACTION_CALL);
    	                  // The label text is the tel: URI's number. Whatever the keypad appended,
    	                  // including * and #, is part of it: fromParts encodes # so that it is not
    	                  // taken for the start of a fragment.
    	                  intent.setData(Uri.fromParts("tel", lblNumber.getText().toString(), null));
    	                  startActivity(intent);
    	                  // The label is cleared only after startActivity returns. If
    	                  // startActivity throws, control jumps to the catch below and the typed
    	                  // number stays for another try.
    	                  lblNumber.setText("");
                	  }
                	  else {
                          Toast.makeText(aDialer.this, "请输入电话号码", Toast.LENGTH_SHORT).show();
                	  }
                  }
                  catch (Exception e) {
     				     // ACTION_CALL throws a SecurityException when the app lacks the call
     				     // permission. It ends up here and the user is told.
     				     System.out.println(e.getMessage());
     				     Toast.makeText(aDialer.this, "Sorry, could not place the call.", Toast.LENGTH_SHORT).show();
                  }
                }
        });

        
        
        // Call Log Button
        Bitmap logBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.calllog64);
        BitmapDrawable logBM = new BitmapDrawable(logBitmap);
        final ImageButton log = (ImageButton)findViewById(R.id.btn42);
        log.setImageDrawable(logBM);
        // The call log key starts an implicit intent. If no activity resolves it, startActivity
        // throws and the catch shows a toast.
        log.setOnClickListener(new View.OnClickListener() {           
                public void onClick(View v) 
                {     
     			 if (bHaptic==false) {
 			      log.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
     			 }
     			 try {
    	                  Intent intent = new Intent();
    	                  intent.setAction(Intent.ACTION_VIEW);
    	                  // In Intent, setData and setType each clear the other, so after the next
    	                  // line the intent carries only the calls-directory MIME type and is
    	                  // resolved by that type alone.
    	                  intent.setData(Contacts.People.CONTENT_URI);
    	                  intent.setType("vnd.android.cursor.dir/calls");
    	                  startActivity(intent);
    	                
                  }
                  catch (Exception e) {
     			      Toast.makeText(aDialer.this, "Sorry, could not open the aDialer Call Log.", Toast.LENGTH_SHORT).show();  
                  }
                }
        });
        
        
        
        // Favs Button
        Bitmap favBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.favgreen64);
        BitmapDrawable favBM = new BitmapDrawable(favBitmap);
        final ImageButton fav = (ImageButton)findViewById(R.id.btn43);
        fav.setImageDrawable(favBM);
        // The favorites key opens the app's own ShowFavs screen. Any exception from startActivity
        // becomes a toast instead of a crash.
        fav.setOnClickListener(new View.OnClickListener() {           
                public void onClick(View v) 
                {     
     			 if (bHaptic==false) {
 			      fav.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
     			 }
     			 try {
    	                  Intent mV = new Intent(aDialer.this,ShowFavs.class);
    	                  startActivity(mV);
                  }
                  catch (Exception e) {
     			      Toast.makeText(aDialer.this, "Sorry, could not open the aDialer Favorites.", Toast.LENGTH_SHORT).show();  
                  }
                }
        });
       
        
        
    }
	
	
    public boolean onCreateOptionsMenu(Menu menu) {
    	// Returning true makes the options menu appear. menu2 supplies the about item that
    	// onOptionsItemSelected handles.
    	getMenuInflater().inflate(R.menu.menu2, menu);
    	return true;
    	}
		
	
    public boolean onOptionsItemSelected(MenuItem item) {
      // Only the about item is handled, and it opens the PreferenceScreen activity. Settings saved
      // there reach this screen through onResume and the preference listener.
      switch (item.getItemId()) 
      {
      case R.id.about:
	  	       try {
	  	   		    Intent preferencesActivity = new Intent(this, PreferenceScreen.class);
	    	        this.startActivity(preferencesActivity);
	  	       }
	  	               catch (Exception e) {
	                       Toast.makeText(aDialer.this, "Oops!", Toast.LENGTH_LONG).show();  
	                   }
	  	       				  
           break; 
      }
      // true is returned for every item, including ids the switch does not match, which tells the
      // framework the selection was handled.
      return true;
    }

  
    public void onResume(){
    	// Runs after onCreate and again after each return from another screen, such as the
    	// settings opened from the menu.
    	super.onResume();
    	
    	  // Code for new listner for preferences to update the proper view when small_device_pref is changed to update the view according to the size of the device
    	  try {
    		  
    			// Get the app's shared preferences
    			SharedPreferences app_preferences = PreferenceManager.getDefaultSharedPreferences(this);
    			
    			// Set up a listener whenever a key changes, in place of the one an earlier resume set up
    			app_preferences.unregisterOnSharedPreferenceChangeListener(prefListener);
    			// The assignment inside the call stores this same listener in the field, so
    			// onDestroy and the next resume can remove exactly this instance.
    			app_preferences.registerOnSharedPreferenceChangeListener(prefListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
    			    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    			        // Only the layout-size key triggers a restart. Every other key is picked
    			        // up by the rereading below on the next resume.
    			        if(key.equals("small_device_pref"))
    			    	  {
    		               // The intent is fetched before finish so the restart reuses it. The new
    		               // instance runs onCreate again and inflates the layout that matches the
    		               // new value.
    		               Intent intent = getIntent();
    		               finish();
    		               startActivity(intent);  		    		    	 
    			    	  } 
    			    
    			    }
    			});
    			
    	  }
    	   	  
    	  catch (Exception e){}
    	
    	
    	// Rereads every preference, so values changed while the screen was paused apply now.
    	// SetButtons and the background code below depend on these fields.
    	CheckPreferenceSettings();
    	
                try {
    	          // SetButtons rebinds images and listeners on every resume. setOnClickListener
    	          // replaces the previous listener, so the keys never accumulate handlers. If it
    	          // throws partway, the keys already set keep their new images and the rest stay
    	          // as they were.
    	          SetButtons();
    	        }
	            catch (Exception e)
	            {
	            }
  
        
            try {    
        	  // Both branches set a background, so turning paper off replaces any paper set on an
        	  // earlier resume with the empty drawable.
        	  if (bPaper==true) {
        	   	 Bitmap backBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.graypaper);
        	   	 BitmapDrawable backBM = new BitmapDrawable(backBitmap);
        	   	 // myScreen must be a LinearLayout in both layouts, or the cast throws and only
        	   	 // the message is printed.
        	   	 LinearLayout iScreen = (LinearLayout)findViewById(R.id.myScreen);
        	   	 iScreen.setBackgroundDrawable(backBM);	
              }
        	  else
        	  {
        	   	 Bitmap backBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.empty);
        	   	 BitmapDrawable backBM = new BitmapDrawable(backBitmap);
        	   	 LinearLayout iScreen = (LinearLayout)findViewById(R.id.myScreen);
        	   	 iScreen.setBackgroundDrawable(backBM);	        		  
        	  }
        	   
            }
   	        catch (Exception e)
            {
        	System.out.println(e.getMessage());
            }
    
    }//onResume


    /**
     * The listener stays registered while the activity is paused, so that a change made on the
     * settings screen restarts it; a destroyed dialer must not restart any more.
     */
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// This is the same default preferences object that onResume registered on, so the listener
    	// stored in prefListener is the one removed.
    	PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(prefListener);
    }


	/**
	 * Copies five preferences into fields. When a key was never saved, the defaults give no paper,
	 * the default button-set text (which SetButtons treats like any unmatched value), the haptic
	 * preference off, external contacts, and the larger layout.
	 */
	public void CheckPreferenceSettings()
    {
    	SharedPreferences app_prefs = PreferenceManager.getDefaultSharedPreferences(aDialer.this);
    	bPaper = app_prefs.getBoolean("wallpaper_preference", false);
    	sButtons = app_prefs.getString("button_pref_list", "Use Default Buttons");
    	bHaptic = app_prefs.getBoolean("haptic_preference", false);
    	bContact = app_prefs.getBoolean("contact_preference", false);
    	sdValue = app_prefs.getBoolean("small_device_pref", false);
    }
    	
    					
	
    /**
     * Expiry gate called once from onCreate. When less than one whole day remains before a fixed
     * cutoff, or the cutoff has passed, it opens a search URI, shows a toast and finishes the
     * activity.
     */
    public void CheckEndDate()
    {  
        java.util.Date curDate = new java.util.Date();
        // The cutoff instant is built by GregorianCalendar in the device's default time zone, so
        // its absolute moment depends on where the device is set.
        java.util.Date stopDate = new GregorianCalendar(2010, 11, 26, 12, 30).getTime();

        long milis1 = curDate.getTime();
        long milis2 = stopDate.getTime();
        
        // Milliseconds until the cutoff: positive while it lies ahead, negative once it has
        // passed.
        long diff = milis2 - milis1;
        // The divisor is 86,400,000, which fits in an int. Division truncates toward zero: with 36
        // hours left diffDays is 1 and the app runs; with 23 hours left it is 0; 10 hours after
        // the cutoff it is also 0; and 30 hours after, it is -1. The last three cases all count as
        // expired.
        long diffDays = diff / (24 * 60 * 60 * 1000);
        long diffHours = diff / (60 * 60 * 1000);
        if (diffDays < (long)1)
        {
            //+++++++++++Alert Code++++++++++++++++++++++++++
            Uri uri = Uri.parse("http://market.android.com/search?q=aDialer");
    		// The URI opens in whatever app handles ACTION_VIEW for it. If none does,
    		// startActivity throws and, without a catch here, the exception propagates out of
    		// onCreate.
    		Intent mV = new Intent(Intent.ACTION_VIEW, uri);	  
    		startActivity(mV);
            Toast.makeText(aDialer.this, "Thanks For Trying The aDialer, This Free Version Has Expired!", Toast.LENGTH_LONG).show();
            // finish only marks the activity to close. Control returns to onCreate, which goes on
            // wiring the action keys.
            finish();
            //==========End Alert Code===========================
        }//end if expired
    }//end checkenddate

    
    /**
     * Builds the keypad for the image set named by sButtons. Set "2" uses keys 86 pixels wide,
     * while "3" and every other value use sets 84 pixels wide; all keys are btnHeight tall, and
     * backspace gets its own fixed size. Every key's listener appends its character to lblNumber.
     * The method depends on btnHeight and lblNumber from onCreate.
     */
    public void SetButtons()
    {
	      // Any stored value other than "2" or "3" falls through to the last branch, which is also
	      // where the default text from CheckPreferenceSettings ends up.
	      if (sButtons.equals("2"))
	      {
	    	 // 1 Button
	       	 Bitmap n1Bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.bn1b);
             // Size as decoded. decodeResource may already scale the image for screen density, so
             // the ratios below come from the decoded size, not from the file.
             int n1Width = n1Bitmap.getWidth();
             int n1Height = n1Bitmap.getHeight();
             // calculate the scale
 		     int n1NewWidth = 86;
 		     int n1NewHeight = btnHeight;
 		     // The float cast avoids integer division. A 120x90 source scaled to 86x60 gets 86/120
 		     // = 0.7167 and 60/90 = 0.6667, whereas int division would give 0 for both.
 		     float n1ScaleWidth = ((float) n1NewWidth) / n1Width;
 		     float n1ScaleHeight = ((float) n1NewHeight) / n1Height;
 		     // createa matrix for the manipulation
 		     Matrix n1Matrix = new Matrix();
 		     // resize the bit map
 		     n1Matrix.postScale(n1ScaleWidth, n1ScaleHeight);
 		     // rotate the Bitmap
 		     n1Matrix.postRotate(0);
 		     // The true flag turns on filtering, which smooths the scaled image. The result is
 		     // about 86 by btnHeight pixels whatever the source size, and it is cut from the whole
 		     // source because the origin is 0,0 and the full width and height are passed.
 		     Bitmap n1NewBitmap = Bitmap.createBitmap(n1Bitmap, 0, 0, n1Width,
 		    	     n1Height, n1Matrix, true); 		    
 	       	 BitmapDrawable n1BM = new BitmapDrawable(n1NewBitmap);
 	       	// btn25 is the first keypad cell. The ids run btn25 to btn27, btn29 to btn31, btn33 to
 	       	// btn35 and btn37 to btn39 for the twelve keys, with btn24 for backspace; all three
 	       	// sets bind the same ids.
 	       	final ImageButton n1 = (ImageButton)findViewById(R.id.btn25);
 	       	 n1.setImageDrawable(n1BM);
 	         n1.setOnClickListener(new View.OnClickListener() 
 	         {           
 	                 public void onClick(View v) 
 	                 {     
 	                	  try {
 	                   	        // getText returns a CharSequence, and + builds a new String, so
 	                   	        // pressing 1 while the label shows "55" sets it to "551".
 	                   	        lblNumber.setText(lblNumber.getText() + "1"); 
 	                   	  }
 	                   	  catch (Exception e) {
 	                   		  System.out.println(e.getMessage());
 	                   	  }
 	     			      // Here feedback comes after the text update, whereas the action keys in
 	     			      // onCreate give feedback before acting.
 	     			      if (bHaptic==false) {
 	     			       n1.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
 	     			      }
 	                  }
 	         });	
 		     
 		     
   		  // 2 Button
	       	 Bitmap n2Bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.bn2b);
             int n2Width = n2Bitmap.getWidth();
             int n2Height = n2Bitmap.getHeight();
             // calculate the scale
 		     int n2NewWidth = 86;
 		     // Every digit key in this set gets the same 86-by-btnHeight target, so the grid cells
 		     // match whatever the source images measure.
 		     int n2NewHeight = btnHeight;
 		     float n2ScaleWidth = ((float) n2NewWidth) / n2Width;
 		     float n2ScaleHeight = ((float) n2NewHeight) / n2Height;
 		     // createa matrix for the manipulation
 		     Matrix n2Matrix = new Matrix();
 		     // resize the bit map
 		     n2Matrix.postScale(n2ScaleWidth, n2ScaleHeight);
 		     // rotate the Bitmap
 		     n2Matrix.postRotate(0);
 		     Bitmap n2NewBitmap = Bitmap.createBitmap(n2Bitmap, 0, 0, n2Width,
 		    	     n2Height, n2Matrix, true); 		    
 	       	 BitmapDrawable n2BM = new BitmapDrawable(n2NewBitmap);
 	       	// Same pattern as key 1; only the image and the appended character differ.
 	       	final ImageButton n2 = (ImageButton)findViewById(R.id.btn26);
 	       	 n2.setImageDrawable(n2BM);
 	         n2.setOnClickListener(new View.OnClickListener() 
 	         {           
 	                 public void onClick(View v) 
 	                 {     
 	                	  try {
 	                   	       lblNumber.setText(lblNumber.getText() + "2"); 
 	                   	  }
 	                   	  catch (Exception e) {
 	                   		  
 	                   		  System.out.println(e.getMessage());
 	                   	  }
 	     			      if (bHaptic==false) {
 	     			       // FLAG_IGNORE_GLOBAL_SETTING makes the view give feedback even when the
 	     			       // system's touch-feedback setting is off.
 	     			       n2.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
 	     			      }
 	                   
 	                  }
 	         });	
 		     
 		     
 	   	   // 3 Button
 	       	 Bitmap n3Bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.bn3b);
             int n3Width = n3Bitmap.getWidth();
             int n3Height = n3Bitmap.getHeight();
             // calculate the scale
 		     int n3NewWidth = 86;
 		     int n3NewHeight = btnHeight;
 		     float n3ScaleWidth = ((float) n3NewWidth) / n3Width;
 		     float n3ScaleHeight = ((float) n3NewHeight) / n3Height;
 		     // createa matrix for the manipulation
 		     Matrix n3Matrix = new Matrix();
 		     // resize the bit map
 		     n3Matrix.postScale(n3ScaleWidth, n3ScaleHeight);
 		     // rotate the Bitmap
 		     n3Matrix.postRotate(0);
 		     Bitmap n3NewBitmap = Bitmap.createBitmap(n3Bitmap, 0, 0, n3Width,
 		    	     n3Height, n3Matrix, true); 		    
 	       	 BitmapDrawable n3BM = new BitmapDrawable(n3NewBitmap);
 	       	// Key 3 binds btn27, the last cell of the first row.
 	       	final ImageButton n3 = (ImageButton)findViewById(R.id.btn27);
 	       	 n3.setImageDrawable(n3BM);
 	         n3.setOnClickListener(new View.OnClickListener() 
 	         {           
 	                 public void onClick(View v) 
 	                 {     
 	                	  try {
 	                   	        lblNumber.setText(lblNumber.getText() + "3"); 
 	                   	  }
 	                   	  catch (Exception e) {
 	                   		  System.out.println(e.getMessage());
 	                   	  }
 	                   
 	     			      if (bHaptic==false) {
 	     			       n3.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
 	     			      }
 	                   
 	                  }
 	         });	


 	   // 4 Button
 	  	 Bitmap n4Bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.bn4b);
	        int n4Width = n4Bitmap.getWidth();
	        int n4Height = n4Bitmap.getHeight();
	        // calculate the scale
		    int n4NewWidth = 86;
		    int n4NewHeight = btnHeight;
		    float n4ScaleWidth = ((float) n4NewWidth) / n4Width;
		    float n4ScaleHeight = ((float) n4NewHeight) / n4Height;
		    // createa matrix for the manipulation
		    Matrix n4Matrix = new Matrix();
		    // resize the bit map
		    n4Matrix.postScale(n4ScaleWidth, n4ScaleHeight);
		    // rotate the Bitmap
		    n4Matrix.postRotate(0);
		    Bitmap n4NewBitmap = Bitmap.createBitmap(n4Bitmap, 0, 0, n4Width,
		        n4Height, n4Matrix, true); 		    
	   	  BitmapDrawable n4BM = new BitmapDrawable(n4NewBitmap);
	   	 // The id jumps from btn27 to btn29 here; btn28 is not a keypad key in this method.
	   	 final ImageButton n4 = (ImageButton)findViewById(R.id.btn29);
	   	 n4.setImageDrawable(n4BM);
	   	 n4.setOnClickListener(new View.OnClickListener() 
	   	 {
           public void onClick(View v) 
           {     
          	  try {
               	        lblNumber.setText(lblNumber.getText() + "4"); 
               	  }
               	  catch (Exception e) {
               		  System.out.println(e.getMessage());
               	  }
 			      if (bHaptic==false) {
 			       n4.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
 			      }
           }
	   	 });


 	   // 5 Button
 	  	 Bitmap n5Bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.bn5b);
	        int n5Width = n5Bitmap.getWidth();
	        int n5Height = n5Bitmap.getHeight();
	        // calculate the scale
		    int n5NewWidth = 86;
		    int n5NewHeight = btnHeight;
		    float n5ScaleWidth = ((float) n5NewWidth) / n5Width;
		    float n5ScaleHeight = ((float) n5NewHeight) / n5Height;
		    // createa matrix for the manipulation
		    Matrix n5Matrix = new Matrix();
		    // resize the bit map
		    n5Matrix.postScale(n5ScaleWidth, n5ScaleHeight);
		    // rotate the Bitmap
		    n5Matrix.postRotate(0);
		    Bitmap n5NewBitmap = Bitmap.createBitmap(n5Bitmap, 0, 0, n5Width,
		        n5Height, n5Matrix, true); 		    
	   	  BitmapDrawable n5BM = new BitmapDrawable(n5NewBitmap);
	   	 // Key 5 binds btn30, the middle cell of the grid.
	   	 final ImageButton n5 = (ImageButton)findViewById(R.id.btn30);
	   	 n5.setImageDrawable(n5BM);
	   	 n5.setOnClickListener(new View.OnClickListener() 
	   	 {
           public void onClick(View v) 
           {     
          	  try {
               	        lblNumber.setText(lblNumber.getText() + "5"); 
               	  }
               	  catch (Exception e) {
               		  System.out.println(e.getMessage());
               	  }
 			      if (bHaptic==false) {
 			       n5.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
 			      }
           }
	   	 });


 	   // 6 Button
 	  	 Bitmap n6Bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.bn6b);
	        int n6Width = n6Bitmap.getWidth();
	        int n6Height = n6Bitmap.getHeight();
	        // calculate the scale
		    int n6NewWidth = 86;
		    int n6NewHeight = btnHeight;
		    float n6ScaleWidth = ((float) n6NewWidth) / n6Width;
		    float n6ScaleHeight = ((float) n6NewHeight) / n6Height;
		    // createa matrix for the manipulation
		    Matrix n6Matrix = new Matrix();
		    // resize the bit map
		    n6Matrix.postScale(n6ScaleWidth, n6ScaleHeight);
		    // rotate the Bitmap
		    n6Matrix.postRotate(0);
		    Bitmap n6NewBitmap = Bitmap.createBitmap(n6Bitmap, 0, 0, n6Width,
		        n6Height, n6Matrix, true); 		    
	   	  BitmapDrawable n6BM = new BitmapDrawable(n6NewBitmap);
	   	 // Key 6 binds btn31, the last cell of the second row.
	   	 final ImageButton n6 = (ImageButton)findViewById(R.id.btn31);
	   	 n6.setImageDrawable(n6BM);
	   	 n6.setOnClickListener(new View.OnClickListener() 
	   	 {
           public void onClick(View v) 
           {     
          	  try {
               	        lblNumber.setText(lblNumber.getText() + "6"); 
               	  }
               	  catch (Exception e) {
               		  System.out.println(e.getMessage());
               	  }
 			      if (bHaptic==false) {
 			       n6.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
 			      }
           }
	   	 });


 	   // 7 Button
 	  	 Bitmap n7Bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.bn7b);
	        int n7Width = n7Bitmap.getWidth();
	        int n7Height = n7Bitmap.getHeight();
	        // calculate the scale
		    int n7NewWidth = 86;
		    int n7NewHeight = btnHeight;
		    float n7ScaleWidth = ((float) n7NewWidth) / n7Width;
		    float n7ScaleHeight = ((float) n7NewHeight) / n7Height;
		    // createa matrix for the manipulation
		    Matrix n7Matrix = new Matrix();
		    // resize the bit map
		    n7Matrix.postScale(n7ScaleWidth, n7ScaleHeight);
		    // rotate the Bitmap
		    n7Matrix.postRotate(0);
		    Bitmap n7NewBitmap = Bitmap.createBitmap(n7Bitmap, 0, 0, n7Width,
		        n7Height, n7Matrix, true); 		    
	   	  BitmapDrawable n7BM = new BitmapDrawable(n7NewBitmap);
	   	 // Again the id jumps, from btn31 to btn33; btn32 is not bound by this method.
	   	 final ImageButton n7 = (ImageButton)findViewById(R.id.btn33);
	   	 n7.setImageDrawable(n7BM);
	   	 n7.setOnClickListener(new View.OnClickListener() 
	   	 {
           public void onClick(View v) 
           {     
          	  try {
               	        lblNumber.setText(lblNumber.getText() + "7"); 
               	  }
               	  catch (Exception e) {
               		  System.out.println(e.getMessage());
               	  }
 			      if (bHaptic==false) {
 			       n7.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
 			      }
           }
	   	 });


 	   // 8 Button
 	  	 Bitmap n8Bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.bn8b);
	        int n8Width = n8Bitmap.getWidth();
	        int n8Height = n8Bitmap.getHeight();
	        // calculate the scale
		    int n8NewWidth = 86;
		    int n8NewHeight = btnHeight;
		    float n8ScaleWidth = ((float) n8NewWidth) / n8Width;
		    float n8ScaleHeight = ((float) n8NewHeight) / n8Height;
		    // createa matrix for the manipulation
		    Matrix n8Matrix = new Matrix();
		    // resize the bit map
		    n8Matrix.postScale(n8ScaleWidth, n8ScaleHeight);
		    // rotate the Bitmap
		    n8Matrix.postRotate(0);
		    Bitmap n8NewBitmap = Bitmap.createBitmap(n8Bitmap, 0, 0, n8Width,
		        n8Height, n8Matrix, true); 		    
	   	  BitmapDrawable n8BM = new BitmapDrawable(n8NewBitmap);
	   	 // Key 8 binds btn34, the middle of the third row.
	   	 final ImageButton n8 = (ImageButton)findViewById(R.id.btn34);
	   	 n8.setImageDrawable(n8BM);
	   	 n8.setOnClickListener(new View.OnClickListener() 
	   	 {
           public void onClick(View v) 
           {     
          	  try {
               	        lblNumber.setText(lblNumber.getText() + "8"); 
               	  }
               	  catch (Exception e) {
               		  System.out.println(e.getMessage());
               	  }
 			      if (bHaptic==false) {
 			       n8.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
 			      }
           }
	   	 });


 	   // 9 Button
 	  	 Bitmap n9Bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.bn9b);
	        int n9Width = n9Bitmap.getWidth();
	        int n9Height = n9Bitmap.getHeight();
	        // calculate the scale
		    int n9NewWidth = 86;
		    int n9NewHeight = btnHeight;
		    float n9ScaleWidth = ((float) n9NewWidth) / n9Width;
		    float n9ScaleHeight = ((float) n9NewHeight) / n9Height;
		    // createa matrix for the manipulation
		    Matrix n9Matrix = new Matrix();
		    // resize the bit map
		    n9Matrix.postScale(n9ScaleWidth, n9ScaleHeight);
		    // rotate the Bitmap
		    n9Matrix.postRotate(0);
		    Bitmap n9NewBitmap = Bitmap.createBitmap(n9Bitmap, 0, 0, n9Width,
		        n9Height, n9Matrix, true); 		    
	   	  BitmapDrawable n9BM = new BitmapDrawable(n9NewBitmap);
	   	 // Key 9 binds btn35, which closes the digit rows before the star, zero and pound row.
	   	 final ImageButton n9 = (ImageButton)findViewById(R.id.btn35);
	   	 n9.setImageDrawable(n9BM);
	   	 n9.setOnClickListener(new View.OnClickListener() 
	   	 {
           public void onClick(View v) 
           {     
          	  try {
               	        lblNumber.setText(lblNumber.getText() + "9"); 
               	  }
               	  catch (Exception e) {
               		  System.out.println(e.getMessage());
               	  }
 			      if (bHaptic==false) {
 			       n9.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
 			      }
           }
	   	 });

		  
		  // Clear Backspace Button
	       	 Bitmap bckBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.bbackb);
             int bckWidth = bckBitmap.getWidth();
             int bckHeight = bckBitmap.getHeight();
             // calculate the scale
 		     int bckNewWidth = 45;
 		     // Backspace uses a fixed 45-by-35 target regardless of btnHeight, so it keeps the
 		     // same size in both layouts.
 		     int bckNewHeight = 35;
 		     float bckScaleWidth = ((float) bckNewWidth) / bckWidth;
 		     float bckScaleHeight = ((float) bckNewHeight) / bckHeight;
 		     // createa matrix for the manipulation
 		     Matrix bckMatrix = new Matrix();
 		     // resize the bit map
 		     bckMatrix.postScale(bckScaleWidth, bckScaleHeight);
 		     // rotate the Bitmap
 		     bckMatrix.postRotate(0);
 		     Bitmap bckNewBitmap = Bitmap.createBitmap(bckBitmap, 0, 0, bckWidth,
 		    	     bckHeight, bckMatrix, true); 		    
 	       	 BitmapDrawable bckBM = new BitmapDrawable(bckNewBitmap);
 	       	final ImageButton bck = (ImageButton)findViewById(R.id.btn24);
 	       	 bck.setImageDrawable(bckBM);
 	    	  bck.setOnClickListener(new View.OnClickListener() 
 	          {           
 	                  public void onClick(View v) 
 	                  {   
 	                      try {
 	                    	   // typedNumber is a field shared with the call button. It only holds a
 	                    	   // copy of the label between these lines.
 	                    	   typedNumber = lblNumber.getText().toString();
 	                    	   // Drops the last character: "5551" becomes "555". On an empty label
 	                    	   // substring(0, -1) throws StringIndexOutOfBoundsException, the
 	                    	   // empty catch swallows it, and the label stays empty.
 	                    	   typedNumber = typedNumber.substring(0,typedNumber.length()-1);
 	                    	   lblNumber.setText(typedNumber);	                  		                  
 	                    	  
 	                      }
 	                      catch (Exception e) {}
 	                      
 	     			 if (bHaptic==false) {
 	     			       bck.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
 	     			 }
 	                  }
 	          });
 	    	  // A long press empties the label in a single step.
 	    	  bck.setOnLongClickListener(new View.OnLongClickListener() {  
 	    	 	  
 	    	        
 	    	        public boolean onLongClick(View v) {  
 	  	   
 	    	         	  lblNumber.setText("");
 	    	        // Returning false leaves the long press unconsumed, so the click listener can
 	    	        // also run when the key is released; on the now-empty label its substring
 	    	        // throws inside the try and changes nothing.
 	    	        return false;  
 	    	        }  
 	    	       });
 	    	 
 	    	 

 		     
   	  // * Button	
 	  	 Bitmap starBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.bstar);
	        int starWidth = starBitmap.getWidth();
	        int starHeight = starBitmap.getHeight();
	        // calculate the scale
		    int starNewWidth = 86;
		    int starNewHeight = btnHeight;
		    float starScaleWidth = ((float) starNewWidth) / starWidth;
		    float starScaleHeight = ((float) starNewHeight) / starHeight;
		    // createa matrix for the manipulation
		    Matrix starMatrix = new Matrix();
		    // resize the bit map
		    starMatrix.postScale(starScaleWidth, starScaleHeight);
		    // rotate the Bitmap
		    starMatrix.postRotate(0);
		    Bitmap starNewBitmap = Bitmap.createBitmap(starBitmap, 0, 0, starWidth,
		        starHeight, starMatrix, true); 		    
	   	  BitmapDrawable starBM = new BitmapDrawable(starNewBitmap);
	   	 final ImageButton star = (ImageButton)findViewById(R.id.btn37);
	   	 star.setImageDrawable(starBM);
	   	 star.setOnClickListener(new View.OnClickListener() 
	   	 {           
                public void onClick(View v) 
                {     
               	  try {
                    	       // * is appended like a digit, and the call key passes it through
                    	       // Uri.fromParts as part of the dialed number.
                    	       lblNumber.setText(lblNumber.getText() + "*"); 
                    	  }
                    	  catch (Exception e) {
                    		  System.out.println(e.getMessage());
                    	  }
                    	  
				      if (bHaptic==false) {
				       star.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
				      }
                   
                  }
	   	 });		 
			 
	   	 
		 //0 Button
  	 Bitmap n0Bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.bn0b);
        int n0Width = n0Bitmap.getWidth();
        int n0Height = n0Bitmap.getHeight();
        // calculate the scale
	    int n0NewWidth = 86;
	    int n0NewHeight = btnHeight;
	    float n0ScaleWidth = ((float) n0NewWidth) / n0Width;
	    float n0ScaleHeight = ((float) n0NewHeight) / n0Height;
	    // createa matrix for the manipulation
	    Matrix n0Matrix = new Matrix();
	    // resize the bit map
	    n0Matrix.postScale(n0ScaleWidth, n0ScaleHeight);
	    // rotate the Bitmap
	    n0Matrix.postRotate(0);
	    Bitmap n0NewBitmap = Bitmap.createBitmap(n0Bitmap, 0, 0, n0Width,
	        n0Height, n0Matrix, true); 		    
  	  BitmapDrawable n0BM = new BitmapDrawable(n0NewBitmap);
  	 // 0 sits at btn38, between star and pound in the bottom row.
  	 final ImageButton n0 = (ImageButton)findViewById(R.id.btn38);
  	 n0.setImageDrawable(n0BM);
  	 n0.setOnClickListener(new View.OnClickListener() 
  	 {           
               public void onClick(View v) 
               {
              	  try {
                       lblNumber.setText(lblNumber.getText() + "0"); 
                 }
                 catch (Exception e) {
                	  System.out.println(e.getMessage());
                 }
				      if (bHaptic==false) {
				       n0.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
				      }
                 
                 }
 	 });	
  	 
  	 
  	 
       
       
  	// # Button
  	 Bitmap pndBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.bpound);
        int pndWidth = pndBitmap.getWidth();
        int pndHeight = pndBitmap.getHeight();
        // calculate the scale
	    int pndNewWidth = 86;
	    int pndNewHeight = btnHeight;
	    float pndScaleWidth = ((float) pndNewWidth) / pndWidth;
	    float pndScaleHeight = ((float) pndNewHeight) / pndHeight;
	    // createa matrix for the manipulation
	    Matrix pndMatrix = new Matrix();
	    // resize the bit map
	    pndMatrix.postScale(pndScaleWidth, pndScaleHeight);
	    // rotate the Bitmap
	    pndMatrix.postRotate(0);
	    Bitmap pndNewBitmap = Bitmap.createBitmap(pndBitmap, 0, 0, pndWidth,
	        pndHeight, pndMatrix, true); 		    
  	  BitmapDrawable pndBM = new BitmapDrawable(pndNewBitmap);
  	 final ImageButton pnd = (ImageButton)findViewById(R.id.btn39);
  	 pnd.setImageDrawable(pndBM);
  	 pnd.setOnClickListener(new View.OnClickListener() 
  	 {           
                   public void onClick(View v) 
                   {    
  	                  try {
                         // # stays in the label as typed; the call key's Uri.fromParts encodes it
                         // when the call intent is built.
                         lblNumber.setText(lblNumber.getText() + "#"); 
                      }
                      catch (Exception e) {
                    	System.out.println(e.getMessage());

                      }
				      if (bHaptic==false) {
				       pnd.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
				      }
                      
                      }
  	 });	
  	 
  	 
  	
        }//end buttons set 2
        
        
        
        
        else if (sButtons.equals("3"))
        {
  	      // 1 BUTTON METROS1 
  	  	Bitmap n1Bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.n1b);
	         // Set 3 repeats the shape of set 2 with its own images and a target width of 84
	         // instead of 86, so a 120x90 source scales by 84/120 = 0.7 horizontally.
	         int n1Width = n1Bitmap.getWidth();
	         int n1Height = n1Bitmap.getHeight();
	         // calculate the scale
		     int n1NewWidth = 84;
		     int n1NewHeight = btnHeight;
		     float n1ScaleWidth = ((float) n1NewWidth) / n1Width;
		     float n1ScaleHeight = ((float) n1NewHeight) / n1Height;
		     // createa matrix for the manipulation
		     Matrix n1Matrix = new Matrix();
		     // resize the bit map
		     n1Matrix.postScale(n1ScaleWidth, n1ScaleHeight);
		     // rotate the Bitmap
		     n1Matrix.postRotate(0);
		     Bitmap n1NewBitmap = Bitmap.createBitmap(n1Bitmap, 0, 0, n1Width,
		        n1Height, n1Matrix, true); 		    
	   	  BitmapDrawable n1BM = new BitmapDrawable(n1NewBitmap);
	   	 // Because the same ids are bound in every set, switching sets only swaps images and
	   	 // listeners on the same widgets.
	   	 final ImageButton n1 = (ImageButton)findViewById(R.id.btn25);
	   	 n1.setImageDrawable(n1BM);
	   	 n1.setOnClickListener(new View.OnClickListener() 
	   	 {           
                 public void onClick(View v) 
                 {     
                	  try {
                   	        lblNumber.setText(lblNumber.getText() + "1"); 
                   	  }
                   	  catch (Exception e) {
                   		  System.out.println(e.getMessage());
                   	  }
     			      if (bHaptic==false) {
     			       n1.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
     			      }
                   
                  }
	   	 });
 		     
 		     
		   //2 BUTTON METROS1 
	       	 Bitmap n2Bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.n2b);
             int n2Width = n2Bitmap.getWidth();
             int n2Height = n2Bitmap.getHeight();
             // calculate the scale
 		     int n2NewWidth = 84;
 		     // Heights still come from btnHeight, so with frm2 a 90-pixel-high source scales by
 		     // 75/90 = 0.8333.
 		     int n2NewHeight = btnHeight;
 		     float n2ScaleWidth = ((float) n2NewWidth) / n2Width;
 		     float n2ScaleHeight = ((float) n2NewHeight) / n2Height;
 		     // createa matrix for the manipulation
 		     Matrix n2Matrix = new Matrix();
 		     // resize the bit map
 		     n2Matrix.postScale(n2ScaleWidth, n2ScaleHeight);
 		     // rotate the Bitmap
 		     n2Matrix.postRotate(0);
 		     Bitmap n2NewBitmap = Bitmap.createBitmap(n2Bitmap, 0, 0, n2Width,
 		    	     n2Height, n2Matrix, true); 		    
 	       	 BitmapDrawable n2BM = new BitmapDrawable(n2NewBitmap);
 	       	final ImageButton n2 = (ImageButton)findViewById(R.id.btn26);
 	       	 n2.setImageDrawable(n2BM);
 	       	 n2.setOnClickListener(new View.OnClickListener() 
 	          {           
                     public void onClick(View v) 
                     {     
                    	  try {
                       	       lblNumber.setText(lblNumber.getText() + "2"); 
                       	  }
                       	  catch (Exception e) {
                       		  System.out.println(e.getMessage());
                       	  }
         			      if (bHaptic==false) {
         			       n2.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
         			      }
                       
                      }
 	          });
 		     
	   //3 BUTTON METROS1 
  	 Bitmap n3Bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.n3b);
      int n3Width = n3Bitmap.getWidth();
      int n3Height = n3Bitmap.getHeight();
      // calculate the scale
	    int n3NewWidth = 84;
	    int n3NewHeight = btnHeight;
	    float n3ScaleWidth = ((float) n3NewWidth) / n3Width;
	    float n3ScaleHeight = ((float) n3NewHeight) / n3Height;
	    // createa matrix for the manipulation
	    Matrix n3Matrix = new Matrix();
	    // resize the bit map
	    n3Matrix.postScale(n3ScaleWidth, n3ScaleHeight);
	    // rotate the Bitmap
	    n3Matrix.postRotate(0);
	    Bitmap n3NewBitmap = Bitmap.createBitmap(n3Bitmap, 0, 0, n3Width,
	        n3Height, n3Matrix, true); 		    
   	  BitmapDrawable n3BM = new BitmapDrawable(n3NewBitmap);
   	// Key 3 in this set binds btn27, exactly as in set 2.
   	final ImageButton n3 = (ImageButton)findViewById(R.id.btn27);
   	 n3.setImageDrawable(n3BM);
   	 n3.setOnClickListener(new View.OnClickListener() 
   	 {           
                 public void onClick(View v) 
                 {     
                	  try {
                   	        lblNumber.setText(lblNumber.getText() + "3"); 
                   	  }
                   	  catch (Exception e) {
                   		  System.out.println(e.getMessage());
                   	  }
     			      if (bHaptic==false) {
     			       n3.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
     			      }
                   
                  }
   	 });
		     
		     
	   //4 BUTTON METROS1 
	 	 Bitmap n4Bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.n4b);
	        int n4Width = n4Bitmap.getWidth();
	        int n4Height = n4Bitmap.getHeight();
	        // calculate the scale
		    int n4NewWidth = 84;
		    int n4NewHeight = btnHeight;
		    float n4ScaleWidth = ((float) n4NewWidth) / n4Width;
		    float n4ScaleHeight = ((float) n4NewHeight) / n4Height;
		    // createa matrix for the manipulation
		    Matrix n4Matrix = new Matrix();
		    // resize the bit map
		    n4Matrix.postScale(n4ScaleWidth, n4ScaleHeight);
		    // rotate the Bitmap
		    n4Matrix.postRotate(0);
		    Bitmap n4NewBitmap = Bitmap.createBitmap(n4Bitmap, 0, 0, n4Width,
		        n4Height, n4Matrix, true); 		    
	   	  BitmapDrawable n4BM = new BitmapDrawable(n4NewBitmap);
	   	 // The btn28 gap in the ids is the same here as in set 2.
	   	 final ImageButton n4 = (ImageButton)findViewById(R.id.btn29);
	   	 n4.setImageDrawable(n4BM);
	   	 n4.setOnClickListener(new View.OnClickListener() 
	   	 {           
                 public void onClick(View v) 
                 {     
                	  try {
                   	        lblNumber.setText(lblNumber.getText() + "4"); 
                   	  }
                   	  catch (Exception e) {
                   		  System.out.println(e.getMessage());
                   	  }
     			      if (bHaptic==false) {
     			       n4.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
     			      }
                   
                  }
	   	 });
	   	 
	   	 
	   	 //5 BUTTON METROS1 
		 	 Bitmap n5Bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.n5b);
		        int n5Width = n5Bitmap.getWidth();
		        int n5Height = n5Bitmap.getHeight();
		        // calculate the scale
			    int n5NewWidth = 84;
			    int n5NewHeight = btnHeight;
			    float n5ScaleWidth = ((float) n5NewWidth) / n5Width;
			    float n5ScaleHeight = ((float) n5NewHeight) / n5Height;
			    // createa matrix for the manipulation
			    Matrix n5Matrix = new Matrix();
			    // resize the bit map
			    n5Matrix.postScale(n5ScaleWidth, n5ScaleHeight);
			    // rotate the Bitmap
			    n5Matrix.postRotate(0);
			    Bitmap n5NewBitmap = Bitmap.createBitmap(n5Bitmap, 0, 0, n5Width,
			        n5Height, n5Matrix, true); 		    
		   	  BitmapDrawable n5BM = new BitmapDrawable(n5NewBitmap);
		   	 // Key 5 binds btn30, as in the other sets.
		   	 final ImageButton n5 = (ImageButton)findViewById(R.id.btn30);
		   	 n5.setImageDrawable(n5BM);
		   	 n5.setOnClickListener(new View.OnClickListener() 
		   	 {           
	                 public void onClick(View v) 
	                 {     
	                	  try {
	                   	        lblNumber.setText(lblNumber.getText() + "5"); 
	                   	  }
	                   	  catch (Exception e) {
	                   		  System.out.println(e.getMessage());
	                   	  }
	     			      if (bHaptic==false) {
	     			       n5.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
	     			      }
	                   
	                  }
		   	 });
		     
		     
		       //6 BUTTON METROS1 
			 Bitmap n6Bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.n6b);
		        int n6Width = n6Bitmap.getWidth();
		        int n6Height = n6Bitmap.getHeight();
		        // calculate the scale
			    int n6NewWidth = 84;
			    int n6NewHeight = btnHeight;
			    float n6ScaleWidth = ((float) n6NewWidth) / n6Width;
			    float n6ScaleHeight = ((float) n6NewHeight) / n6Height;
			    // createa matrix for the manipulation
			    Matrix n6Matrix = new Matrix();
			    // resize the bit map
			    n6Matrix.postScale(n6ScaleWidth, n6ScaleHeight);
			    // rotate the Bitmap
			    n6Matrix.postRotate(0);
			    Bitmap n6NewBitmap = Bitmap.createBitmap(n6Bitmap, 0, 0, n6Width,
			        n6Height, n6Matrix, true); 		    
		   	  BitmapDrawable n6BM = new BitmapDrawable(n6NewBitmap);
		   	 // Key 6 binds btn31.
		   	 final ImageButton n6 = (ImageButton)findViewById(R.id.btn31);
		   	 n6.setImageDrawable(n6BM);
		   	 n6.setOnClickListener(new View.OnClickListener() 
		   	 {           
	                 public void onClick(View v) 
	                 {     
	                	  try {
	                   	        lblNumber.setText(lblNumber.getText() + "6"); 
	                   	  }
	                   	  catch (Exception e) {
	                   		  System.out.println(e.getMessage());
	                   	  }
	     			      if (bHaptic==false) {
	     			       n6.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
	     			      }
	                   
	                  }
		   	 });
		     
		     
		       //7 BUTTON METROS1 
			   Bitmap n7Bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.n7b);
		        int n7Width = n7Bitmap.getWidth();
		        int n7Height = n7Bitmap.getHeight();
		        // calculate the scale
			    int n7NewWidth = 84;
			    int n7NewHeight = btnHeight;
			    float n7ScaleWidth = ((float) n7NewWidth) / n7Width;
			    float n7ScaleHeight = ((float) n7NewHeight) / n7Height;
			    // createa matrix for the manipulation
			    Matrix n7Matrix = new Matrix();
			    // resize the bit map
			    n7Matrix.postScale(n7ScaleWidth, n7ScaleHeight);
			    // rotate the Bitmap
			    n7Matrix.postRotate(0);
			    Bitmap n7NewBitmap = Bitmap.createBitmap(n7Bitmap, 0, 0, n7Width,
			        n7Height, n7Matrix, true); 		    
		   	  BitmapDrawable n7BM = new BitmapDrawable(n7NewBitmap);
		   	 // Key 7 binds btn33, the start of the third row.
		   	 final ImageButton n7 = (ImageButton)findViewById(R.id.btn33);
		   	 n7.setImageDrawable(n7BM);
		   	 n7.setOnClickListener(new View.OnClickListener() 
		   	 {           
	                 public void onClick(View v) 
	                 {     
	                	  try {
	                   	        lblNumber.setText(lblNumber.getText() + "7"); 
	                   	  }
	                   	  catch (Exception e) {
	                   		  System.out.println(e.getMessage());
	                   	  }
	     			      if (bHaptic==false) {
	     			       n7.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
	     			      }
	                   
	                  }
		   	 });
		     
		     
		       	//8 BUTTON METROS1 
	       	 Bitmap n8Bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.n8b);
             int n8Width = n8Bitmap.getWidth();
             int n8Height = n8Bitmap.getHeight();
             // calculate the scale
 		     int n8NewWidth = 84;
 		     int n8NewHeight = btnHeight;
 		     float n8ScaleWidth = ((float) n8NewWidth) / n8Width;
 		     float n8ScaleHeight = ((float) n8NewHeight) / n8Height;
 		     // createa matrix for the manipulation
 		     Matrix n8Matrix = new Matrix();
 		     // resize the bit map
 		     n8Matrix.postScale(n8ScaleWidth, n8ScaleHeight);
 		     // rotate the Bitmap
 		     n8Matrix.postRotate(0);
 		     Bitmap n8NewBitmap = Bitmap.createBitmap(n8Bitmap, 0, 0, n8Width,
 		    	     n8Height, n8Matrix, true); 		    
 	       	 BitmapDrawable n8BM = new BitmapDrawable(n8NewBitmap);
 	       	// Key 8 binds btn34.
 	       	final ImageButton n8 = (ImageButton)findViewById(R.id.btn34);
 	       	 n8.setImageDrawable(n8BM);
 	       	 n8.setOnClickListener(new View.OnClickListener() 
 	          {           
                     public void onClick(View v) 
                     {       
                    	  try {
                       	        lblNumber.setText(lblNumber.getText() + "8"); 
                       	  }
                       	  catch (Exception e) {
                       		  System.out.println(e.getMessage());
                       	  }
         			      if (bHaptic==false) {
         			       n8.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
         			      }
                       
                     }
 	          });
		    
		     
		     
		       //9 BUTTON METROS1 
		 	 Bitmap n9Bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.n9b);
		        int n9Width = n9Bitmap.getWidth();
		        int n9Height = n9Bitmap.getHeight();
		        // calculate the scale
			    int n9NewWidth = 84;
			    int n9NewHeight = btnHeight;
			    float n9ScaleWidth = ((float) n9NewWidth) / n9Width;
			    float n9ScaleHeight = ((float) n9NewHeight) / n9Height;
			    // createa matrix for the manipulation
			    Matrix n9Matrix = new Matrix();
			    // resize the bit map
			    n9Matrix.postScale(n9ScaleWidth, n9ScaleHeight);
			    // rotate the Bitmap
			    n9Matrix.postRotate(0);
			    Bitmap n9NewBitmap = Bitmap.createBitmap(n9Bitmap, 0, 0, n9Width,
			        n9Height, n9Matrix, true); 		    
		   	  BitmapDrawable n9BM = new BitmapDrawable(n9NewBitmap);
		   	 // Key 9 binds btn35.
		   	 final ImageButton n9 = (ImageButton)findViewById(R.id.btn35);
		   	 n9.setImageDrawable(n9BM);
		   	 n9.setOnClickListener(new View.OnClickListener() 
		   	 {           
	                 public void onClick(View v) 
	                 {     
	                	  try {
	                   	        lblNumber.setText(lblNumber.getText() + "9"); 
	                   	  }
	                   	  catch (Exception e) {
	                   		  System.out.println(e.getMessage());
	                   	  }
	     			      if (bHaptic==false) {
	     			       n9.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
	     			      }
	                   
	                  }
		   	 });
		     
 		     
		     
	      // Clear Backspace Button
	       	 Bitmap bckBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.blkbck);
            int bckWidth = bckBitmap.getWidth();
            int bckHeight = bckBitmap.getHeight();
            // calculate the scale
		     int bckNewWidth = 45;
		     // Backspace here is square, 45 by 45, unlike the 45-by-35 target in set 2; the last
		     // set uses the same backspace image.
		     int bckNewHeight = 45;
		     float bckScaleWidth = ((float) bckNewWidth) / bckWidth;
		     float bckScaleHeight = ((float) bckNewHeight) / bckHeight;
		     // createa matrix for the manipulation
		     Matrix bckMatrix = new Matrix();
		     // resize the bit map
		     bckMatrix.postScale(bckScaleWidth, bckScaleHeight);
		     // rotate the Bitmap
		     bckMatrix.postRotate(0);
		     Bitmap bckNewBitmap = Bitmap.createBitmap(bckBitmap, 0, 0, bckWidth,
		    	     bckHeight, bckMatrix, true); 		    
	       	 BitmapDrawable bckBM = new BitmapDrawable(bckNewBitmap);
	       	final ImageButton bck = (ImageButton)findViewById(R.id.btn24);
	       	 bck.setImageDrawable(bckBM);
	    	  bck.setOnClickListener(new View.OnClickListener() 
	          {           
	                  public void onClick(View v) 
	                  {   
	                      try {
	                    	   typedNumber = lblNumber.getText().toString();
	                    	   // The same trimming rule applies: one character comes off each tap,
	                    	   // and an empty label is left unchanged by the swallowed exception.
	                    	   typedNumber = typedNumber.substring(0,typedNumber.length()-1);
	                    	   lblNumber.setText(typedNumber);
	                      }
	                      catch (Exception e) {}
	                      
	     			       if (bHaptic==false) {
	     			         bck.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
	     			      }
	                  }
	          });
	    	  bck.setOnLongClickListener(new View.OnLongClickListener() {  	 	  
	    	        
	    	        public boolean onLongClick(View v) {  
	  	   
	    	         	  lblNumber.setText("");
	    	        // As in set 2, false leaves the long press unconsumed, so the clear can be
	    	        // followed by a click that finds nothing to trim.
	    	        return false;  
	    	        }  
	    	       });
	    	 
	      //10 BUTTON METROS1 
	 	 Bitmap starBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.star1);
        int starWidth = starBitmap.getWidth();
        int starHeight = starBitmap.getHeight();
        // calculate the scale
	    int starNewWidth = 84;
	    int starNewHeight = btnHeight;
	    float starScaleWidth = ((float) starNewWidth) / starWidth;
	    float starScaleHeight = ((float) starNewHeight) / starHeight;
	    // createa matrix for the manipulation
	    Matrix starMatrix = new Matrix();
	    // resize the bit map
	    starMatrix.postScale(starScaleWidth, starScaleHeight);
	    // rotate the Bitmap
	    starMatrix.postRotate(0);
	    Bitmap starNewBitmap = Bitmap.createBitmap(starBitmap, 0, 0, starWidth,
	        starHeight, starMatrix, true); 		    
  	  BitmapDrawable starBM = new BitmapDrawable(starNewBitmap);
  	 final ImageButton star = (ImageButton)findViewById(R.id.btn37);
  	 star.setImageDrawable(starBM);
  	 star.setOnClickListener(new View.OnClickListener() 
  	 {           
                public void onClick(View v) 
                {   
               	  try {
                    	       // * is appended exactly as a digit is.
                    	       lblNumber.setText(lblNumber.getText() + "*"); 
                    	  }
                    	  catch (Exception e) {
                    		  System.out.println(e.getMessage());
                    	  }
                    	  
				      if (bHaptic==false) {
				       star.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
				      }
			 
                 }
  	 });		 
		 
  	 
 
  	 
	 //0 BUTTON METROS1
  	 Bitmap n0Bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.n0b);
       int n0Width = n0Bitmap.getWidth();
       int n0Height = n0Bitmap.getHeight();
       // calculate the scale
	    int n0NewWidth = 84;
	    int n0NewHeight = btnHeight;
	    float n0ScaleWidth = ((float) n0NewWidth) / n0Width;
	    float n0ScaleHeight = ((float) n0NewHeight) / n0Height;
	    // createa matrix for the manipulation
	    Matrix n0Matrix = new Matrix();
	    // resize the bit map
	    n0Matrix.postScale(n0ScaleWidth, n0ScaleHeight);
	    // rotate the Bitmap
	    n0Matrix.postRotate(0);
	    Bitmap n0NewBitmap = Bitmap.createBitmap(n0Bitmap, 0, 0, n0Width,
	        n0Height, n0Matrix, true); 		    
  	  BitmapDrawable n0BM = new BitmapDrawable(n0NewBitmap);
  	// 0 binds btn38 here as well.
  	final ImageButton n0 = (ImageButton)findViewById(R.id.btn38);
  	 n0.setImageDrawable(n0BM);
  	 n0.setOnClickListener(new View.OnClickListener() 
  	 {           
               public void onClick(View v) 
               {     
              	  try {
                       lblNumber.setText(lblNumber.getText() + "0"); 
                 }
                 catch (Exception e) {
                	  System.out.println(e.getMessage());
                 }
                 
				      if (bHaptic==false) {
				       n0.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
				      }
                
                }
  	 });	
  	 

  	// 12 BUTTON METROS1 
  		 Bitmap pndBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.pound);
	        int pndWidth = pndBitmap.getWidth();
	        int pndHeight = pndBitmap.getHeight();
	        // calculate the scale
		    int pndNewWidth = 84;
		    int pndNewHeight = btnHeight;
		    float pndScaleWidth = ((float) pndNewWidth) / pndWidth;
		    float pndScaleHeight = ((float) pndNewHeight) / pndHeight;
		    // createa matrix for the manipulation
		    Matrix pndMatrix = new Matrix();
		    // resize the bit map
		    pndMatrix.postScale(pndScaleWidth, pndScaleHeight);
		    // rotate the Bitmap
		    pndMatrix.postRotate(0);
		    Bitmap pndNewBitmap = Bitmap.createBitmap(pndBitmap, 0, 0, pndWidth,
		        pndHeight, pndMatrix, true); 		    
	   	  BitmapDrawable pndBM = new BitmapDrawable(pndNewBitmap);
	   	 final ImageButton pnd = (ImageButton)findViewById(R.id.btn39);
	   	 pnd.setImageDrawable(pndBM);
	   	 pnd.setOnClickListener(new View.OnClickListener() 
	   	 {           
	                   public void onClick(View v) 
	                   {    
	                   
	                  try {
	                         // # is appended the same way as in set 2.
	                         lblNumber.setText(lblNumber.getText() + "#"); 
	                      }
	                      catch (Exception e) {
	                    	System.out.println(e.getMessage());
	                      }
	                      
					      if (bHaptic==false) {
					       pnd.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
					      }
	                      
	                      }
	   	 });	
	   	 
        
	      }//3
        
        
        
      else //Chrome
     {
    	 	 //01 BUTTON CHROME
    	 
    	 Bitmap n1Bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.cn1b);
	        // This is the last branch, taken for every value other than "2" and "3", including the
	        // default text. Keys use the same 84-pixel width as set 3, with their own images.
	        int n1Width = n1Bitmap.getWidth();
	        int n1Height = n1Bitmap.getHeight();
	        // calculate the scale
		    int n1NewWidth = 84;
		    int n1NewHeight = btnHeight;
		    float n1ScaleWidth = ((float) n1NewWidth) / n1Width;
		    float n1ScaleHeight = ((float) n1NewHeight) / n1Height;
		    // createa matrix for the manipulation
		    Matrix n1Matrix = new Matrix();
		    // resize the bit map
		    n1Matrix.postScale(n1ScaleWidth, n1ScaleHeight);
		    // rotate the Bitmap
		    n1Matrix.postRotate(0);
		    Bitmap n1NewBitmap = Bitmap.createBitmap(n1Bitmap, 0, 0, n1Width,
		        n1Height, n1Matrix, true); 		    
	   	  BitmapDrawable n1BM = new BitmapDrawable(n1NewBitmap);
	   	 // The same btn25 cell as the other sets; only the image differs.
	   	 final ImageButton n1 = (ImageButton)findViewById(R.id.btn25);
	   	 n1.setImageDrawable(n1BM);
	   	 n1.setOnClickListener(new View.OnClickListener() 
	   	 {           
                 public void onClick(View v) 
                 {     
                	  try {
                   	        lblNumber.setText(lblNumber.getText() + "1"); 
                   	  }
                   	  catch (Exception e) {
                   		  System.out.println(e.getMessage());
                   	  }
     			      if (bHaptic==false) {
     			       n1.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
     			      }
                   
                  }
	   	 });
		     
		     
		       //02 BUTTON CHROME 
		 	 Bitmap n2Bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.cn2b);
		        int n2Width = n2Bitmap.getWidth();
		        int n2Height = n2Bitmap.getHeight();
		        // calculate the scale
			    int n2NewWidth = 84;
			    int n2NewHeight = btnHeight;
			    // As before, the float cast keeps the ratio fractional: an 84-pixel target over a
			    // 100-pixel source gives 0.84, not 0.
			    float n2ScaleWidth = ((float) n2NewWidth) / n2Width;
			    float n2ScaleHeight = ((float) n2NewHeight) / n2Height;
			    // createa matrix for the manipulation
			    Matrix n2Matrix = new Matrix();
			    // resize the bit map
			    n2Matrix.postScale(n2ScaleWidth, n2ScaleHeight);
			    // rotate the Bitmap
			    n2Matrix.postRotate(0);
			    Bitmap n2NewBitmap = Bitmap.createBitmap(n2Bitmap, 0, 0, n2Width,
			        n2Height, n2Matrix, true); 		    
		   	  BitmapDrawable n2BM = new BitmapDrawable(n2NewBitmap);
		   	 final ImageButton n2 = (ImageButton)findViewById(R.id.btn26);
		   	 n2.setImageDrawable(n2BM);
		   	 n2.setOnClickListener(new View.OnClickListener() 
		   	 {           
	                 public void onClick(View v) 
	                 {     
	                

	                	  try {
	                   	        lblNumber.setText(lblNumber.getText() + "2"); 
	                   	  }
	                   	  catch (Exception e) {
	                   		  System.out.println(e.getMessage());
	                   	  }
	     			      if (bHaptic==false) {
	     			       n2.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
	     			      }
	                   
	                  }
		   	 });
			     
		//03 BUTTON CHROME 
	  	  	 Bitmap n3Bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.cn3b);
		        int n3Width = n3Bitmap.getWidth();
		        int n3Height = n3Bitmap.getHeight();
		        // calculate the scale
			    int n3NewWidth = 84;
			    int n3NewHeight = btnHeight;
			    float n3ScaleWidth = ((float) n3NewWidth) / n3Width;
			    float n3ScaleHeight = ((float) n3NewHeight) / n3Height;
			    // createa matrix for the manipulation
			    Matrix n3Matrix = new Matrix();
			    // resize the bit map
			    n3Matrix.postScale(n3ScaleWidth, n3ScaleHeight);
			    // rotate the Bitmap
			    n3Matrix.postRotate(0);
			    Bitmap n3NewBitmap = Bitmap.createBitmap(n3Bitmap, 0, 0, n3Width,
			        n3Height, n3Matrix, true); 		    
		   	  BitmapDrawable n3BM = new BitmapDrawable(n3NewBitmap);
		   	 // Key 3 binds btn27.
		   	 final ImageButton n3 = (ImageButton)findViewById(R.id.btn27);
		   	 n3.setImageDrawable(n3BM);
		   	 n3.setOnClickListener(new View.OnClickListener() 
		   	 {           
	                 public void onClick(View v) 
	                 {   
	                	  try {
	                   	        lblNumber.setText(lblNumber.getText() + "3"); 
	                   	  }
	                   	  catch (Exception e) {
	                   		  System.out.println(e.getMessage());
	                   	  }
	     			      if (bHaptic==false) {
	     			       n3.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
	     			      }
	                   
	                  }
		   	 });
			     
					    

		//04 BUTTON CHROME 
		 Bitmap n4Bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.cn4b);
		        int n4Width = n4Bitmap.getWidth();
		        int n4Height = n4Bitmap.getHeight();
		        // calculate the scale
			    int n4NewWidth = 84;
			    int n4NewHeight = btnHeight;
			    float n4ScaleWidth = ((float) n4NewWidth) / n4Width;
			    float n4ScaleHeight = ((float) n4NewHeight) / n4Height;
			    // createa matrix for the manipulation
			    Matrix n4Matrix = new Matrix();
			    // resize the bit map
			    n4Matrix.postScale(n4ScaleWidth, n4ScaleHeight);
			    // rotate the Bitmap
			    n4Matrix.postRotate(0);
			    Bitmap n4NewBitmap = Bitmap.createBitmap(n4Bitmap, 0, 0, n4Width,
			        n4Height, n4Matrix, true); 		    
		   	  BitmapDrawable n4BM = new BitmapDrawable(n4NewBitmap);
		   	 // Key 4 binds btn29, after the btn28 gap.
		   	 final ImageButton n4 = (ImageButton)findViewById(R.id.btn29);
		   	 n4.setImageDrawable(n4BM);
		   	 n4.setOnClickListener(new View.OnClickListener() 
		   	 {           
	                 public void onClick(View v) 
	                 {   
	                	  try {
	                   	        lblNumber.setText(lblNumber.getText() + "4"); 
	                   	  }
	                   	  catch (Exception e) {
	                   		  System.out.println(e.getMessage());
	                   	  }
	     			      if (bHaptic==false) {
	     			       n4.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
	     			      }
	                   
	                  }
		   	 });
			     
		//05 BUTTON CHROME 
		Bitmap n5Bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.cn5b);
		    int n5Width = n5Bitmap.getWidth();
		    int n5Height = n5Bitmap.getHeight();
		    // calculate the scale
			int n5NewWidth = 84;
			int n5NewHeight = btnHeight;
			float n5ScaleWidth = ((float) n5NewWidth) / n5Width;
			float n5ScaleHeight = ((float) n5NewHeight) / n5Height;
			// createa matrix for the manipulation
			Matrix n5Matrix = new Matrix();
			// resize the bit map
			n5Matrix.postScale(n5ScaleWidth, n5ScaleHeight);
			// rotate the Bitmap
			n5Matrix.postRotate(0);
			Bitmap n5NewBitmap = Bitmap.createBitmap(n5Bitmap, 0, 0, n5Width,
			    n5Height, n5Matrix, true); 		    
		  	  BitmapDrawable n5BM = new BitmapDrawable(n5NewBitmap);
		  	 // Key 5 binds btn30.
		  	 final ImageButton n5 = (ImageButton)findViewById(R.id.btn30);
		  	 n5.setImageDrawable(n5BM);
		  	 n5.setOnClickListener(new View.OnClickListener() 
		  	 {           
	                public void onClick(View v) 
	                {     
	               	  try {
	                    	       lblNumber.setText(lblNumber.getText() + "5"); 
	                    	  }
	                    	  catch (Exception e) {
	                    		  System.out.println(e.getMessage());
	                    	  }
	                    	  
					      if (bHaptic==false) {
					       n5.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
					      }
				 
	                 }
		  	 });
			     
			     
		//06 BUTTON CHROME 
	Bitmap n6Bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.cn6b);
		    int n6Width = n6Bitmap.getWidth();
		    int n6Height = n6Bitmap.getHeight();
		    // calculate the scale
			int n6NewWidth = 84;
			int n6NewHeight = btnHeight;
			float n6ScaleWidth = ((float) n6NewWidth) / n6Width;
			float n6ScaleHeight = ((float) n6NewHeight) / n6Height;
			// createa matrix for the manipulation
			Matrix n6Matrix = new Matrix();
			// resize the bit map
			n6Matrix.postScale(n6ScaleWidth, n6ScaleHeight);
			// rotate the Bitmap
			n6Matrix.postRotate(0);
			Bitmap n6NewBitmap = Bitmap.createBitmap(n6Bitmap, 0, 0, n6Width,
			    n6Height, n6Matrix, true); 		    
		  	  BitmapDrawable n6BM = new BitmapDrawable(n6NewBitmap);
		  	 // Key 6 binds btn31.
		  	 final ImageButton n6 = (ImageButton)findViewById(R.id.btn31);
		  	 n6.setImageDrawable(n6BM);
		  	 n6.setOnClickListener(new View.OnClickListener() 
		  	 {           
	                public void onClick(View v) 
	                {     
	               	  try {
	                    	       lblNumber.setText(lblNumber.getText() + "6"); 
	                    	  }
	                    	  catch (Exception e) {
	                    		  System.out.println(e.getMessage());
	                    	  }
	                    	  
					      if (bHaptic==false) {
					       n6.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
					      }
				 
	                 }
		  	 });
			     

		//07 BUTTON CHROME
	 	 Bitmap n7Bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.cn7b);
		        int n7Width = n7Bitmap.getWidth();
		        int n7Height = n7Bitmap.getHeight();
		        // calculate the scale
			    int n7NewWidth = 84;
			    int n7NewHeight = btnHeight;
			    float n7ScaleWidth = ((float) n7NewWidth) / n7Width;
			    float n7ScaleHeight = ((float) n7NewHeight) / n7Height;
			    // createa matrix for the manipulation
			    Matrix n7Matrix = new Matrix();
			    // resize the bit map
			    n7Matrix.postScale(n7ScaleWidth, n7ScaleHeight);
			    // rotate the Bitmap
			    n7Matrix.postRotate(0);
			    Bitmap n7NewBitmap = Bitmap.createBitmap(n7Bitmap, 0, 0, n7Width,
			        n7Height, n7Matrix, true); 		    
		   	  BitmapDrawable n7BM = new BitmapDrawable(n7NewBitmap);
		   	 // Key 7 binds btn33, after the btn32 gap.
		   	 final ImageButton n7 = (ImageButton)findViewById(R.id.btn33);
		   	 n7.setImageDrawable(n7BM);
		   	 n7.setOnClickListener(new View.OnClickListener() 
		   	 {           
	                 public void onClick(View v) 
	                 {     
	                	  try {
	                   	        lblNumber.setText(lblNumber.getText() + "7"); 
	                   	  }
	                   	  catch (Exception e) {
	                   		  System.out.println(e.getMessage());
	                   	  }
	     			      if (bHaptic==false) {
	     			       n7.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
	     			      }
	                   
	                  }
		   	 });
			     
	//08 BUTTON CHROME
	  	 Bitmap n8Bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.cn8b);
		        int n8Width = n8Bitmap.getWidth();
		        int n8Height = n8Bitmap.getHeight();
		        // calculate the scale
			    int n8NewWidth = 84;
			    int n8NewHeight = btnHeight;
			    float n8ScaleWidth = ((float) n8NewWidth) / n8Width;
			    float n8ScaleHeight = ((float) n8NewHeight) / n8Height;
			    // createa matrix for the manipulation
			    Matrix n8Matrix = new Matrix();
			    // resize the bit map
			    n8Matrix.postScale(n8ScaleWidth, n8ScaleHeight);
			    // rotate the Bitmap
			    n8Matrix.postRotate(0);
			    Bitmap n8NewBitmap = Bitmap.createBitmap(n8Bitmap, 0, 0, n8Width,
			        n8Height, n8Matrix, true); 		    
		   	  BitmapDrawable n8BM = new BitmapDrawable(n8NewBitmap);
		   	 // Key 8 binds btn34.
		   	 final ImageButton n8 = (ImageButton)findViewById(R.id.btn34);
		   	 n8.setImageDrawable(n8BM);
		   	 n8.setOnClickListener(new View.OnClickListener() 
		   	 {           
	                public void onClick(View v) 
	                {     
	               	  try {
	                    	       lblNumber.setText(lblNumber.getText() + "8"); 
	                    	  }
	                    	  catch (Exception e) {
	                    		  System.out.println(e.getMessage());
	                    	  }
	                    	  
					      if (bHaptic==false) {
					       n8.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
					      }
				 
	                 }
		  	 });
			     
			     
	//09 BUTTON CHROME
		 Bitmap n9Bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.cn9b);
		        int n9Width = n9Bitmap.getWidth();
		        int n9Height = n9Bitmap.getHeight();
		        // calculate the scale
			    int n9NewWidth = 84;
			    int n9NewHeight = btnHeight;
			    float n9ScaleWidth = ((float) n9NewWidth) / n9Width;
			    float n9ScaleHeight = ((float) n9NewHeight) / n9Height;
			    // createa matrix for the manipulation
			    Matrix n9Matrix = new Matrix();
			    // resize the bit map
			    n9Matrix.postScale(n9ScaleWidth, n9ScaleHeight);
			    // rotate the Bitmap
			    n9Matrix.postRotate(0);
			    Bitmap n9NewBitmap = Bitmap.createBitmap(n9Bitmap, 0, 0, n9Width,
			        n9Height, n9Matrix, true); 		    
		   	  BitmapDrawable n9BM = new BitmapDrawable(n9NewBitmap);
		   	 // Key 9 binds btn35.
		   	 final ImageButton n9 = (ImageButton)findViewById(R.id.btn35);
		   	 n9.setImageDrawable(n9BM);
		   	 n9.setOnClickListener(new View.OnClickListener() 
		   	 {           
	                 public void onClick(View v) 
	                 {     
	                	  try {
	                   	        lblNumber.setText(lblNumber.getText() + "9"); 
	                   	  }
	                   	  catch (Exception e) {
	                   		  System.out.println(e.getMessage());
	                   	  }
	     			      if (bHaptic==false) {
	     			       n9.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
	     			      }
	                   
	                  }
		   	 });
			    
	      //14 Clear Backspace Button
       	 Bitmap bckBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.blkbck);
             int bckWidth = bckBitmap.getWidth();
             int bckHeight = bckBitmap.getHeight();
             // calculate the scale
 		     int bckNewWidth = 45;
 		     // Square 45-by-45 backspace, matching set 3 and using the same image.
 		     int bckNewHeight = 45;
 		     float bckScaleWidth = ((float) bckNewWidth) / bckWidth;
 		     float bckScaleHeight = ((float) bckNewHeight) / bckHeight;
 		     // createa matrix for the manipulation
 		     Matrix bckMatrix = new Matrix();
 		     // resize the bit map
 		     bckMatrix.postScale(bckScaleWidth, bckScaleHeight);
 		     // rotate the Bitmap
 		     bckMatrix.postRotate(0);
 		     Bitmap bckNewBitmap = Bitmap.createBitmap(bckBitmap, 0, 0, bckWidth,
 		    	     bckHeight, bckMatrix, true); 		    
 	       	 BitmapDrawable bckBM = new BitmapDrawable(bckNewBitmap);
 	       	final ImageButton bck = (ImageButton)findViewById(R.id.btn24);
 	       	 bck.setImageDrawable(bckBM);
 	       	 bck.setOnClickListener(new View.OnClickListener() 
 	          {           
                     public void onClick(View v) 
                     {   
                         try {
                       	   typedNumber = lblNumber.getText().toString();
                       	   // An empty label makes substring(0, -1) throw; the empty catch keeps
                       	   // the label as it is, so repeated taps on an empty display do nothing.
                       	   typedNumber = typedNumber.substring(0,typedNumber.length()-1);
                       	   lblNumber.setText(typedNumber);	                  		                  
                       	  
                         }
                         catch (Exception e) {}
                         
					      if (bHaptic==false) {
					       bck.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
					      }
				 }
 	          });
 	    	  // A long press clears the whole label. Returning false lets the click listener run
 	    	  // afterwards on the empty text, where it changes nothing.
 	    	  bck.setOnLongClickListener(new View.OnLongClickListener() {  
 	    	 	  
	    	        
 	    	        public boolean onLongClick(View v) {  
 	  	   
 	    	         	  lblNumber.setText("");
	    	        return false;  
	    	        }  
	    	       });
 

	//13 BUTTON CHROME
		 	 Bitmap starBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.cstar);
	        int starWidth = starBitmap.getWidth();
	        int starHeight = starBitmap.getHeight();
	        // calculate the scale
		    int starNewWidth = 84;
		    int starNewHeight = btnHeight;
		    float starScaleWidth = ((float) starNewWidth) / starWidth;
		    float starScaleHeight = ((float) starNewHeight) / starHeight;
		    // createa matrix for the manipulation
		    Matrix starMatrix = new Matrix();
		    // resize the bit map
		    starMatrix.postScale(starScaleWidth, starScaleHeight);
		    // rotate the Bitmap
		    starMatrix.postRotate(0);
		    Bitmap starNewBitmap = Bitmap.createBitmap(starBitmap, 0, 0, starWidth,
		        starHeight, starMatrix, true); 		    
	   	  BitmapDrawable starBM = new BitmapDrawable(starNewBitmap);
	   	 // The star key binds btn37, the first cell of the bottom row.
	   	 final ImageButton star = (ImageButton)findViewById(R.id.btn37);
	   	 star.setImageDrawable(starBM);
	   	 star.setOnClickListener(new View.OnClickListener() 
	   	 {           
                public void onClick(View v) 
                {     
               	  try {
                    	       lblNumber.setText(lblNumber.getText() + "*"); 
                    	  }
                    	  catch (Exception e) {
                    		  System.out.println(e.getMessage());
                    	  }
                    	  
				      if (bHaptic==false) {
				       star.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
				      }
			 
                 }
	   	 });		 
			 
			   		 
		 //11 BUTTON CHROME
	  	 Bitmap n0Bitmap=BitmapFactory.decodeResource(getResources(),R.drawable.cn0b);
	        int n0Width = n0Bitmap.getWidth();
	        int n0Height = n0Bitmap.getHeight();
	        // calculate the scale
		    int n0NewWidth = 84;
		    int n0NewHeight = btnHeight;
		    float n0ScaleWidth = ((float) n0NewWidth) / n0Width;
		    float n0ScaleHeight = ((float) n0NewHeight) / n0Height;
		    // createa matrix for the manipulation
		    Matrix n0Matrix = new Matrix();
		    // resize the bit map
		    n0Matrix.postScale(n0ScaleWidth, n0ScaleHeight);
		    // rotate the Bitmap
		    n0Matrix.postRotate(0);
		    Bitmap n0NewBitmap = Bitmap.createBitmap(n0Bitmap, 0, 0, n0Width,
		        n0Height, n0Matrix, true); 		    
	   	  BitmapDrawable n0BM = new BitmapDrawable(n0NewBitmap);
	   	// 0 binds btn38.
	   	final ImageButton n0 = (ImageButton)findViewById(R.id.btn38);
	   	 n0.setImageDrawable(n0BM);
	   	 n0.setOnClickListener(new View.OnClickListener() 
	   	 {           
	               public void onClick(View v) 
	               {     
	              	  try {
	                       lblNumber.setText(lblNumber.getText() + "0"); 
	                 }
	                 catch (Exception e) {
	                	  System.out.println(e.getMessage());
	                 }
					      if (bHaptic==false) {
					       n0.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
					      }
	                 
	                 }
	 	 });	
	   	 
         
	      //12 BUTTON CHROME    	   	 
		 	 Bitmap pndBitmap=BitmapFactory.decodeResource(getResources(),R.drawable.cpound);
	        int pndWidth = pndBitmap.getWidth();
	        int pndHeight = pndBitmap.getHeight();
	        // calculate the scale
		    int pndNewWidth = 84;
		    int pndNewHeight = btnHeight;
		    float pndScaleWidth = ((float) pndNewWidth) / pndWidth;
		    float pndScaleHeight = ((float) pndNewHeight) / pndHeight;
		    // createa matrix for the manipulation
		    Matrix pndMatrix = new Matrix();
		    // resize the bit map
		    pndMatrix.postScale(pndScaleWidth, pndScaleHeight);
		    // rotate the Bitmap
		    pndMatrix.postRotate(0);
		    Bitmap pndNewBitmap = Bitmap.createBitmap(pndBitmap, 0, 0, pndWidth,
		        pndHeight, pndMatrix, true); 		    
	   	  BitmapDrawable pndBM = new BitmapDrawable(pndNewBitmap);
	   	 // # binds btn39, the last keypad cell. After this, all twelve keys and backspace carry
	   	 // this set's images and listeners.
	   	 final ImageButton pnd = (ImageButton)findViewById(R.id.btn39);
	   	 pnd.setImageDrawable(pndBM);
	   	 pnd.setOnClickListener(new View.OnClickListener() 
	   	 {           
	                   public void onClick(View v) 
	                   {    
	                  try {
	                         // # is appended like every other key and is encoded only later, when
	                         // the call key builds its tel: URI.
	                         lblNumber.setText(lblNumber.getText() + "#"); 
	                      }
	                      catch (Exception e) {
	                    	System.out.println(e.getMessage());

	                      }
						      if (bHaptic==false) {
						       pnd.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
						      }
	                      
	                      }
	   	 });	
	   	 
     }     	
}	
    
}//class
