/*
 * Drives each UiUtilities job once inside a Robolectric-built activity and prints what comes back:
 * the version and device-class checks, a bitmap's byte size, the round trip between an intent and
 * fragment arguments, hiding a view by id, and trimming a fragment back stack down to its last
 * entry.
 */
package com.talvirio.ttds;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The library's example: a caller of each job, printing what it gets. Run: mvn -q test -Dtest=Example */
@RunWith(RobolectricTestRunner.class)
public class Example {
	@Test
	public void run() {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		View banner = new View(activity);
		// Id 1 is the id setShowViewWithAnimation looks up further down, so the banner must carry
		// it and be set as the content view.
		banner.setId(1);
		activity.setContentView(banner);

		System.out.println("isLollipop: " + UiUtilities.isLollipop() + ", isGingerbread: " + UiUtilities.isGingerbread());
		System.out.println("isPhone: " + UiUtilities.isPhone(activity) + ", isTablet: " + UiUtilities.isTablet(activity));
		System.out.println("getBitmapSize(100x50 ARGB_8888): "
				+ UiUtilities.getBitmapSize(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)));
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + Constants.PREFIX_DETAIL_TMALL + "/item.htm"))
				.putExtra("id", 42);
		// The intent's data comes back under the "_uri" key beside the "id" extra, and converting
		// back moves it into the data and drops that extra.
		Bundle arguments = UiUtilities.intentToFragmentArguments(intent);
		System.out.println("intentToFragmentArguments: " + arguments.get("_uri") + ", id=" + arguments.get("id"));
		Intent back = UiUtilities.fragmentArgumentsToIntent(arguments);
		System.out.println("fragmentArgumentsToIntent: data=" + back.getData() + ", \"_uri\" extra: " + back.hasExtra("_uri")
				+ ", id=" + back.getIntExtra("id", 0));
		UiUtilities.setShowViewWithAnimation(activity, 1, false);
		System.out.println("setShowViewWithAnimation(hide): GONE=" + (banner.getVisibility() == View.GONE));

		FragmentManager fm = activity.getSupportFragmentManager();
		for (int i = 0; i < 3; i++) {
			fm.beginTransaction().addToBackStack(null).commit();
		}
		// Commits only schedule work, so pending transactions are run here to make the stack hold
		// 3 entries before trimming, and again after, so the printed count shows the trim.
		fm.executePendingTransactions();
		UiUtilities.clearBackStackButLast(fm);
		fm.executePendingTransactions();
		System.out.println("clearBackStackButLast on 3 entries leaves " + fm.getBackStackEntryCount());
	}
}
