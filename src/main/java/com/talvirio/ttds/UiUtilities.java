/*
 * Static helpers that check the running API level, sort devices into phone or tablet by screen
 * configuration, measure a bitmap's byte size, convert between an Intent and a fragment argument
 * Bundle, toggle view visibility with an optional fade, and pop the fragment back stack. The
 * Intent and Bundle converters are inverses that carry the data URI under the "_uri" key. The
 * private constructor keeps the class from being instantiated.
 */
package com.talvirio.ttds;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.animation.AnimationUtils;

public final class UiUtilities {
	/**
	 * Minimum smallest-screen-width in dp for a tablet; a 650dp device that is not xlarge is
	 * therefore neither phone nor tablet.
	 */
	private static final int TABLET_SMALLEST_SCREEN_WIDTH_DP = 720;
	/**
	 * Devices whose smallest width is below 600dp count as phones.
	 */
	private static final int SEVEN_INCH_TABLET_SMALLEST_SCREEN_WIDTH_DP = 600;

	private UiUtilities() {
	}

	public static boolean isGingerbread() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
	}

	public static boolean isHoneycomb() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	public static boolean isHoneycombMR1() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
	}

	public static boolean isHoneycombMR2() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2;
	}

	public static boolean isIceCreamSandwidch() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;

	}

	public static boolean isJellyBean() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;

	}

	public static boolean isKitKat() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	public static boolean isJellyBeanMR1() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;

	}

	public static boolean isLollipop() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private static boolean isHoneycombTablet(Context context) {
		// Masks screenLayout down to its size bits, so only xlarge screens match and large ones do
		// not.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	private static boolean isHoneycombMR2Tablet(Context context) {
		return (context.getResources().getConfiguration().smallestScreenWidthDp) >= TABLET_SMALLEST_SCREEN_WIDTH_DP;
	}

	public static boolean isPhone(Context context) {
		// Always false below API 13, because the smallest-width field is only read after the
		// version check passes.
		return !isTablet(context) && isHoneycombMR2()
				&& isHoneycombMR2Phone(context);
	}

	public static boolean isTablet(Context context) {
		// The version checks come first so each configuration field is read only where it exists.
		return (isHoneycombMR2() && isHoneycombMR2Tablet(context))
				|| (isHoneycomb() && isHoneycombTablet(context));
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	public static boolean isHoneycombMR2Phone(Context context) {
		return (context.getResources().getConfiguration().smallestScreenWidthDp) < SEVEN_INCH_TABLET_SMALLEST_SCREEN_WIDTH_DP;
	}

	public static int getBitmapSize(Bitmap bitmap) {
		// Uses getByteCount from API 12 onward; the fallback multiplies row bytes by height, so a
		// 100x50 bitmap with 400-byte rows gives 20000.
		return isHoneycombMR1() ? getBitmapSizeHoneycombMR1(bitmap)
				: getBitmapSizeDefault(bitmap);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
	private static int getBitmapSizeHoneycombMR1(Bitmap bitmap) {
		return bitmap.getByteCount();
	}

	private static int getBitmapSizeDefault(Bitmap bitmap) {
		return bitmap.getRowBytes() * bitmap.getHeight();
	}

	public static Bundle intentToFragmentArguments(Intent intent) {
		Bundle arguments = new Bundle();
		// A null intent yields an empty Bundle rather than null.
		if (intent == null) {
			return arguments;
		}

		final Uri data = intent.getData();
		if (data != null) {
			arguments.putParcelable("_uri", data);
		}

		final Bundle extras = intent.getExtras();
		// Extras are copied after the URI, so an extra keyed "_uri" replaces the stored data URI.
		if (extras != null) {
			arguments.putAll(intent.getExtras());
		}

		return arguments;
	}

	public static Intent fragmentArgumentsToIntent(Bundle arguments) {
		Intent intent = new Intent();
		// A null Bundle yields an empty Intent.
		if (arguments == null) {
			return intent;
		}

		final Uri data = arguments.getParcelable("_uri");
		if (data != null) {
			intent.setData(data);
		}

		intent.putExtras(arguments);
		// Every argument is copied as an extra, so the URI key is removed to leave it only as the
		// intent's data.
		intent.removeExtra("_uri");
		return intent;
	}

	/**
	 * Fades in or fades out the view with the given visibilityViewId in the
	 * given activity, if its visibility state is changing.
	 */
	public static void setShowViewWithAnimation(Activity activity,
			int visibilityViewId, boolean show) {
		setShowView(activity, visibilityViewId, show, true);
	}

	/**
	 * Sets the visibility of the view with the given visibilityViewId in the
	 * given activity.
	 */
	public static void setShowView(Activity activity, int visibilityViewId,
			boolean show) {
		setShowView(activity, visibilityViewId, show, false);
	}

	/**
	 * Sets the visibility of the view with the given visibilityViewId in the
	 * given activity.
	 */
	private static void setShowView(Activity activity, int visibilityViewId,
			boolean show, boolean animate) {
		if (activity == null) {
			return;
		}

		final View visibilityView = activity.findViewById(visibilityViewId);
		final int visibility = show ? View.VISIBLE : View.GONE;
		// Returns when the view is missing or already in the target state, so a fade is not
		// replayed on a view that is already shown or hidden.
		if (visibilityView == null || visibilityView.getVisibility() == visibility) {
			return;
		}

		if (animate) {
			int resid = show ? android.R.anim.fade_in : android.R.anim.fade_out;
			visibilityView.startAnimation(AnimationUtils.loadAnimation(activity, resid));
		}

		// Hiding uses GONE rather than INVISIBLE, so the view also gives up its layout space.
		visibilityView.setVisibility(visibility);
	}

	/**
	 * Sets the visibility of the view with the given visibilityViewId in the
	 * given parent view.
	 */
	public static void setShowView(View parentView, int visibilityViewId,
			boolean show) {
		if (parentView == null) {
			return;
		}
		// Unlike the Activity variant, this never animates and sets visibility even when it is
		// unchanged.
		final View visibilityView = parentView.findViewById(visibilityViewId);
		if (visibilityView == null) {
			return;
		}
		final int visibility = show ? View.VISIBLE : View.GONE;
		visibilityView.setVisibility(visibility);
	}

	/**
	 * Clears the fragment back stack.
	 */
	public static void clearBackStack(FragmentManager fm) {
		if (fm == null) {
			return;
		}
		// The count is read once because popBackStack queues an asynchronous pop and the live
		// count does not drop while the loop runs.
		int backStackCount = fm.getBackStackEntryCount();

		for (int i = 0; i < backStackCount; i++) {
			fm.popBackStack();
		}
	}

	public static void clearBackStackButLast(FragmentManager fm) {
		if (fm == null) {
			return;
		}
		// One less than the count, so the bottom entry stays; with 3 entries two pops are queued,
		// and with 0 the loop does not run.
		int backStackCount = fm.getBackStackEntryCount() - 1;

		for (int i = 0; i < backStackCount; i++) {
			fm.popBackStack();
		}
	}


	
}
