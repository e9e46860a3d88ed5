/*
 * Gathers screen size and density figures into a JDisplayMetrics object, and shows or hides the
 * on-screen keyboard through the system InputMethodManager.
 */
package com.pribevia.work.merchant.market.date;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.pribevia.work.merchant.override.helper.Log;

public class AppUtil {

	public static JDisplayMetrics getDisplayMetrics(Context context) {
		JDisplayMetrics displayMetrics = new JDisplayMetrics();
		// Width and height are read from the window manager's default display, while the density
		// and pixel counts below come from the context's resources.
		@SuppressWarnings("deprecation")
		Display localDisplay = ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		displayMetrics.displayWidth = localDisplay.getWidth();
		displayMetrics.displayHeight = localDisplay.getHeight();
		DisplayMetrics localDisplayMetrics = context.getResources().getDisplayMetrics();
		displayMetrics.density = localDisplayMetrics.density;
		displayMetrics.widthPixels=localDisplayMetrics.widthPixels;
		displayMetrics.heightPixels=localDisplayMetrics.heightPixels;
		displayMetrics.scaledDensity = localDisplayMetrics.scaledDensity;
		Log.e(displayMetrics.displayWidth);
		Log.e(displayMetrics.displayHeight);
		Log.e(displayMetrics.widthPixels);
		Log.e(displayMetrics.heightPixels);
		return displayMetrics;
	}
	public void showSoftInput(Context mContext) {
		InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput flips the keyboard's state, so calling this while the keyboard is
		// already visible hides it instead of showing it.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
	  public void closeSoftInput(Context mContext) {  
	        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);  
	        if (imm != null) {  
	            // The context must be an Activity; any other Context makes this cast throw
	            // ClassCastException.
	            Activity activity = (Activity) mContext;  
	            // Hiding needs the window token of the focused view, so with nothing focused the
	            // keyboard is left as it is.
	            if (activity.getCurrentFocus() != null) {  
	                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);  
	            }  
	        }  
	    }  
}
