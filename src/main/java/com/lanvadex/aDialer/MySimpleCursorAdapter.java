/*
 * Adds no behaviour to SimpleCursorAdapter: the constructor hands the layout, cursor and
 * column-to-view mapping unchanged to the superclass, which does all the binding.
 */
package com.lanvadex.aDialer;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;

/**
 * Binds the columns in from to the views in to, by position, for each row of the cursor.
 */
public class MySimpleCursorAdapter extends SimpleCursorAdapter {

	public MySimpleCursorAdapter(Context context, int layout, Cursor c, String[] from, int[] to) {
		super(context, layout, c, from, to);
	}
}
