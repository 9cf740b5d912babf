/*
 * Tests App's remote-settings and Tae-init callbacks against the running App singleton. An answer
 * without taoke, unparsable text and a failed request must all leave the same RemoteSetting object
 * in place, while an answer that carries taoke replaces it. A Tae init failure must log one
 * analytics event and leave taeReady false.
 */
package com.lornenia.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lornenia.baidatuan.TestSupport;
import com.lornenia.model.RemoteSetting;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;

import java.util.Arrays;

public class AppTest extends TestSupport {

	private static String pid(App app) {
		return app.getRemoteSetting().getTaoke().toTaokeParams().pid;
	}

	@Test
	public void settingsKeptUnlessTheAnswerCarriesTaoke() throws Exception {
		App app = App.getInstance();
		// Waits for the settings loaded at startup before taking them as the baseline.
		waitFor(() -> "mm_shop_stand_in_pid".equals(pid(app)));
		RemoteSetting current = app.getRemoteSetting();
		RemoteSettingCallback callback = new RemoteSettingCallback(app);
		callback.onSuccess("{\"data\":{}}");
		callback.onSuccess("<html>");
		callback.onFailure(null, 500, "error");
		// assertSame requires the identical object, so even an equal replacement would fail here.
		assertSame(current, app.getRemoteSetting());
		callback.onSuccess("{\"taoke\":{\"pid\":\"mm_new\",\"union_id\":\"u\"}}");
		assertEquals("mm_new", pid(app));
	}

	@Test
	public void taeInitFailureIsTrackedAndLeavesTaeNotReady() {
		App app = App.getInstance();
		// Startup has already marked Tae ready. The flag is cleared so the test can show that the
		// failure path does not set it back.
		assertTrue(app.taeReady);
		app.taeReady = false;
		new TaeInitCallback(app).onFailure(7, "no network");
		assertFalse(app.taeReady);
		// The event name carries the failure code, here 7.
		assertEquals(Arrays.asList("Tae error|code:7"), MobclickAgent.events);
	}
}
