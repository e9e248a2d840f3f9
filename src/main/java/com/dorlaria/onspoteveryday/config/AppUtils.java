/*
 * Converts between dp and pixels using the display density, and reads the screen width and height
 * in pixels from the window manager's default display. Every method is static and keeps no state.
 */
package com.dorlaria.onspoteveryday.config;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class AppUtils {

	public static int dp2px(Context context, float dpValue) {
		try {
			final float scale = context.getResources().getDisplayMetrics().density;
			// Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10 dp at
			// density 2.75 gives 27.5 + 0.5 = 28.
			return (int) (dpValue * scale + 0.5f);
		} catch (Exception e) {
			// If the density can't be read, the value comes back unscaled, as if the density were
			// 1.
			return (int) (dpValue);
		}
	}

	public static int px2dp(Context context, float pxValue) {
		try {
			final float scale = context.getResources().getDisplayMetrics().density;
			return (int) (pxValue / scale + 0.5f);
		} catch (Exception e) {
			return (int) (pxValue);
		}
	}

	public static int getPhoneWidthPixels(Context context) {
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		if (windowManager != null) {
			windowManager.getDefaultDisplay().getMetrics(dm);
		}
		// If no window manager is returned, the fresh DisplayMetrics is returned unfilled.
		return dm.widthPixels;
	}
	
	public static int getPhoneHeightPixels(Context context) {
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		if (windowManager != null) {
			windowManager.getDefaultDisplay().getMetrics(dm);
		}
		return dm.heightPixels;
	}
}
