/*
 * Robolectric tests of Entree that click its views and read the started intents, the shadow
 * dialogs and the main looper's clock. Tests built with setup() expect an ad already loaded, while
 * the one built with create() alone expects none yet, so both routes through a click are covered.
 */
package bloodpressure.checkerscann.fingerprint.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ListView;

import java.security.Permission;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import bloodpressure.checkerscann.fingerprint.R;

@RunWith(RobolectricTestRunner.class)
public class EntreeTest {

	static final String STORE = "market://details?id=";

	/**
	 * Pops the next started intent and returns its URI. Each call consumes one, so repeated calls
	 * read the launches in order. If nothing was started, the call fails with a
	 * NullPointerException.
	 */
	static String nextPage(Entree entree) {

		return shadowOf(entree).getNextStartedActivity().getData().toString();
	}

	/**
	 * The scan path shows the preparing_scanning progress dialog and opens MainActivity only at
	 * the 3500 ms mark. At 3400 ms nothing has started yet; 100 ms more starts the screen and
	 * dismisses the dialog.
	 */
	static void assertScanScreenOpensAfterWait(Entree entree) {

		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		assertEquals(entree.getString(R.string.preparing_scanning), shadowOf(progress).getMessage().toString());
		ShadowLooper.idleMainLooper(3400, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(entree).getNextStartedActivity());

		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertEquals(MainActivity.class.getName(), shadowOf(entree).getNextStartedActivity().getComponent().getClassName());
		assertFalse(progress.isShowing());
	}

	@Test
	public void scanShowsTheReadyAdThenOpensTheScanScreenAndLoadsTheNextAd() {

		Entree entree = Robolectric.buildActivity(Entree.class).setup().get();
		entree.findViewById(R.id.scanButton).performClick();
		// False here means the ad that setup left loaded was shown, because the stub's show()
		// clears loaded.
		assertFalse(entree.interstitialAd.isLoaded());

		assertScanScreenOpensAfterWait(entree);
		// By the end of the wait a new load has completed, so the next click finds an ad ready.
		assertTrue(entree.interstitialAd.isLoaded());
	}

	@Test
	public void scanBeforeTheFirstAdLoadsOpensTheScanScreen() {

		Entree entree = Robolectric.buildActivity(Entree.class).create().get();
		entree.findViewById(R.id.scanButton).performClick();

		assertScanScreenOpensAfterWait(entree);
	}

	@Test
	public void thermometerAndPoemOpenTheirStorePagesWithOrWithoutAnAd() {

		Entree entree = Robolectric.buildActivity(Entree.class).setup().get();
		entree.findViewById(R.id.thermometerButton).performClick();
		assertEquals(STORE + "thermometerfever.bodytemperature.electronicthermometer", nextPage(entree));
		// The thermometer click used up the ready ad, so the poem click below takes the no-ad path
		// and must still open its page.
		assertFalse(entree.interstitialAd.isLoaded());

		entree.findViewById(R.id.poemButton).performClick();
		assertEquals(STORE + "com.smsdamour.poemeamour.lovesmsfrench", nextPage(entree));
	}

	@Test
	public void backOffersOtherAppsRatingCancelAndExit() {

		Entree entree = Robolectric.buildActivity(Entree.class).setup().get();
		entree.onBackPressed();
		assertTrue(entree.dialog.isShowing());

		ListView appsList = entree.dialog.findViewById(R.id.appsList);
		assertEquals(entree.getString(R.string.thermometer), appsList.getAdapter().getItem(0));
		// The view argument is null; only the position and id are passed, and row 0 must map to
		// the thermometer package.
		appsList.performItemClick(null, 0, 0);
		assertEquals(STORE + "thermometerfever.bodytemperature.electronicthermometer", nextPage(entree));
		assertEquals(entree.getString(R.string.poem), appsList.getAdapter().getItem(1));
		appsList.performItemClick(null, 1, 1);
		assertEquals(STORE + "com.smsdamour.poemeamour.lovesmsfrench", nextPage(entree));

		entree.dialog.findViewById(R.id.rateButton).performClick();
		assertEquals(STORE + "bloodpressure.checkerscann.fingerprint", nextPage(entree));

		entree.dialog.findViewById(R.id.cancelButton).performClick();
		assertFalse(entree.dialog.isShowing());

		entree.onBackPressed();
		// System.exit would end the test JVM. This manager turns checkExit into a
		// SecurityException that carries the status. checkPermission is emptied so that installing
		// and later restoring the manager is not itself refused.
		SecurityManager previous = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {

			@Override
			public void checkPermission(Permission permission) {

			}

			@Override
			public void checkExit(int status) {

				throw new SecurityException("exit " + status);
			}
		});
		try {
			entree.dialog.findViewById(R.id.exitButton).performClick();
			fail("the process was not ended");
		} catch (SecurityException exit) {
			assertEquals("exit 0", exit.getMessage());
		} finally {
			System.setSecurityManager(previous);
		}
		// Finishing is seen even though exit threw, so the exit button finishes the activity
		// before it calls System.exit.
		assertTrue(entree.isFinishing());
	}

	/**
	 * With no store app only the web page resolves, so the market: link fails and the web page
	 * opens instead.
	 */
	static void allowOnlyWebPage(String url) {

		// checkActivities(true) makes startActivity throw ActivityNotFoundException for any intent
		// that no activity resolves. The ResolveInfo added next lets only this exact VIEW url
		// resolve. MainActivityTest reuses this helper.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
	}

	@Test
	public void withoutAStoreAppTheWebPageOpens() {

		Entree entree = Robolectric.buildActivity(Entree.class).setup().get();
		allowOnlyWebPage("http://play.google.com/store/apps/details?id=com.smsdamour.poemeamour.lovesmsfrench");
		entree.findViewById(R.id.poemButton).performClick();
		assertEquals("http://play.google.com/store/apps/details?id=com.smsdamour.poemeamour.lovesmsfrench", nextPage(entree));
	}
}
