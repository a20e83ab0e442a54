/*
 * Checks UiUtilities under Robolectric by faking platform state: SDK_INT is overwritten through
 * reflection and reset after every test, screen qualifiers choose the device class, and real
 * activities supply the views and fragment managers. Each test pairs a normal input with a
 * boundary or null one. Null inputs that have no result to check are passed only to show that the
 * calls return without throwing.
 */
package com.talvirio.ttds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UiUtilitiesTest {
	/**
	 * Shared URI for the argument round-trip tests; its host part comes from Constants.
	 */
	private static final Uri URI = Uri.parse("https://" + Constants.PREFIX_DETAIL_TAOBAO + "?id=1");

	/**
	 * SDK_INT is static and shared by every test in the run, so a lowered value would carry into
	 * later tests without this reset.
	 */
	@After
	public void restoreSdk() {
		setSdk(Build.VERSION_CODES.VANILLA_ICE_CREAM);
	}

	/**
	 * Overwrites Build.VERSION.SDK_INT in place, so the version checks see the new level until
	 * restoreSdk runs.
	 */
	private static void setSdk(int sdk) {
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
	}

	@Test
	public void versionChecksFollowSdkInt() {
		assertTrue(UiUtilities.isGingerbread() && UiUtilities.isHoneycomb() && UiUtilities.isHoneycombMR1()
				&& UiUtilities.isHoneycombMR2() && UiUtilities.isIceCreamSandwidch() && UiUtilities.isJellyBean()
				&& UiUtilities.isJellyBeanMR1() && UiUtilities.isKitKat() && UiUtilities.isLollipop());
		// At exactly HONEYCOMB_MR1 the MR1 check passes and the next one fails, which pins each
		// check as an at-least comparison against its own level.
		setSdk(Build.VERSION_CODES.HONEYCOMB_MR1);
		assertTrue(UiUtilities.isHoneycombMR1());
		assertFalse(UiUtilities.isHoneycombMR2());
	}

	@Test
	public void deviceClassFromSmallestWidth() {
		Context context = RuntimeEnvironment.getApplication();
		// sw320dp counts as a phone, sw600dp as neither, and a large sw720dp configuration as a
		// tablet, so the two checks are not complements of each other.
		RuntimeEnvironment.setQualifiers("sw320dp");
		assertTrue(UiUtilities.isPhone(context));
		assertFalse(UiUtilities.isTablet(context));
		RuntimeEnvironment.setQualifiers("sw600dp");
		assertFalse(UiUtilities.isPhone(context));
		assertFalse(UiUtilities.isTablet(context));
		RuntimeEnvironment.setQualifiers("sw720dp-w720dp-h800dp-large");
		assertTrue(UiUtilities.isTablet(context));
		assertFalse(UiUtilities.isPhone(context));
	}

	@Test
	public void bitmapSizeOnBothPaths() {
		Bitmap bitmap = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
		assertEquals(20000, UiUtilities.getBitmapSize(bitmap));
		// On the Honeycomb path the size must still match the 100 x 50 x 4 = 20000 bytes found on
		// the current SDK.
		setSdk(Build.VERSION_CODES.HONEYCOMB);
		assertEquals(20000, UiUtilities.getBitmapSize(bitmap));
	}

	@Test
	public void intentToFragmentArguments() {
		Bundle arguments = UiUtilities.intentToFragmentArguments(new Intent(Intent.ACTION_VIEW, URI).putExtra("id", 7));
		assertEquals(URI, arguments.getParcelable("_uri"));
		assertEquals(7, arguments.getInt("id"));
		// When the extras already hold "_uri", that extra wins over the intent's data.
		Intent both = new Intent(Intent.ACTION_VIEW, URI).putExtra("_uri", "extra");
		assertEquals("extra", UiUtilities.intentToFragmentArguments(both).get("_uri"));
		// A null intent yields an empty bundle rather than null.
		assertTrue(UiUtilities.intentToFragmentArguments(null).isEmpty());
	}

	@Test
	public void fragmentArgumentsToIntent() {
		Bundle arguments = new Bundle();
		arguments.putParcelable("_uri", URI);
		arguments.putInt("id", 7);
		Intent intent = UiUtilities.fragmentArgumentsToIntent(arguments);
		assertEquals(URI, intent.getData());
		// "_uri" is moved into the data rather than copied, while other extras such as "id" pass
		// through.
		assertFalse(intent.hasExtra("_uri"));
		assertEquals(7, intent.getIntExtra("id", 0));
		// Null arguments give an intent with neither data nor extras.
		Intent empty = UiUtilities.fragmentArgumentsToIntent(null);
		assertNull(empty.getData());
		assertNull(empty.getExtras());
	}

	@Test
	public void showAndHideViewById() {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		FrameLayout parent = new FrameLayout(activity);
		View view = new View(activity);
		view.setId(1);
		parent.addView(view);
		activity.setContentView(parent);

		UiUtilities.setShowView(activity, 1, false);
		assertEquals(View.GONE, view.getVisibility());
		UiUtilities.setShowView(activity, 1, true);
		assertEquals(View.VISIBLE, view.getVisibility());

		// Showing a view that is already visible attaches no animation; hiding attaches one and
		// still ends in GONE.
		UiUtilities.setShowViewWithAnimation(activity, 1, true);
		assertNull(view.getAnimation());
		UiUtilities.setShowViewWithAnimation(activity, 1, false);
		assertNotNull(view.getAnimation());
		assertEquals(View.GONE, view.getVisibility());

		// The View overload finds the child by its id inside the given parent.
		UiUtilities.setShowView(parent, 1, true);
		assertEquals(View.VISIBLE, view.getVisibility());

		// An unknown id and null roots are ignored, so the view keeps the VISIBLE state set just
		// before.
		UiUtilities.setShowView(activity, 2, false);
		UiUtilities.setShowView((FragmentActivity) null, 1, false);
		UiUtilities.setShowView((View) null, 1, false);
		assertEquals(View.VISIBLE, view.getVisibility());
	}

	@Test
	public void clearBackStacks() {
		FragmentManager fm = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
		push(fm);
		// The count is read only after pending transactions run; trimming 3 entries keeps 1, and
		// clearing keeps 0.
		UiUtilities.clearBackStackButLast(fm);
		fm.executePendingTransactions();
		assertEquals(1, fm.getBackStackEntryCount());
		push(fm);
		UiUtilities.clearBackStack(fm);
		fm.executePendingTransactions();
		assertEquals(0, fm.getBackStackEntryCount());
		// Null managers are passed only to show that both calls return without throwing.
		UiUtilities.clearBackStack(null);
		UiUtilities.clearBackStackButLast(null);
	}

	private static void push(FragmentManager fm) {
		// Each commit is executed at once so the count rises and the loop ends at three entries;
		// it tops up from whatever the stack already holds.
		while (fm.getBackStackEntryCount() < 3) {
			fm.beginTransaction().addToBackStack(null).commit();
			fm.executePendingTransactions();
		}
	}
}
