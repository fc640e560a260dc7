/*
 * Checks Splash's timed start of Entree. Back is pressed first and must neither finish the splash
 * nor start anything. At 3400 ms nothing has started yet, and at the 3500 ms mark Entree starts
 * and Splash finishes.
 */
package bloodpressure.checkerscann.fingerprint.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void opensEntreeAfterItsWaitAndIgnoresBack() {

		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		splash.onBackPressed();
		ShadowLooper.idleMainLooper(3400, TimeUnit.MILLISECONDS);
		// Finishing is still false here, so the earlier back press was ignored instead of closing
		// the splash.
		assertFalse(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());

		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertEquals(Entree.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
