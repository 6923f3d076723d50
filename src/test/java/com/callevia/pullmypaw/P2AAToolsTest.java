/*
 * Checks P2AATools. hasInternet is tested by opening and then closing a real listening socket on
 * loopback port 80. shareDialog is tested by reading back the chooser intent it starts, and it
 * must still return true when it has no activity.
 */
package com.callevia.pullmypaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The host that hasInternet names points at 127.0.0.1 through src/test/resources/hosts. */
@RunWith(RobolectricTestRunner.class)
public class P2AAToolsTest {

	@Test
	public void hasInternetWhileTheHostTakesConnectionsOnPort80() throws Exception {
		// Port 80 is privileged on most Unix-like systems, so the test needs the rights to bind
		// it.
		ServerSocket server=new ServerSocket(80,1,InetAddress.getByName("127.0.0.1"));
		try {
			assertTrue(P2AATools.hasInternet());
		} finally {
			server.close();
		}
		// Once the socket is closed nothing listens on port 80, so the same check must now report
		// false.
		assertFalse(P2AATools.hasInternet());
	}

	@Test
	public void sharesTextThroughAChooser() {
		Activity activity=Robolectric.setupActivity(Activity.class);
		assertTrue(P2AATools.shareDialog(activity,"Share","Subject","Text"));
		Intent chooser=shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER,chooser.getAction());
		assertEquals("Share",chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser carries the actual send intent as an extra, so the text, subject and type
		// are checked on that inner intent.
		Intent send=chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND,send.getAction());
		assertEquals("text/plain",send.getType());
		assertEquals("Text",send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Subject",send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void answersTrueWhenTheChooserCannotStart() {
		// With a null activity no chooser can be started, yet the expected answer is still true.
		assertTrue(P2AATools.shareDialog(null,"Share","Subject","Text"));
	}
}
