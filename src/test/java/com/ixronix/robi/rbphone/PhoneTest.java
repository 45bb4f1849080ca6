/*
 * Checks phone ringing: the phone settings screen, the file its OK writes and how the main screen
 * then answers calls, and with defaults, one sound repeated each interval up to the retry count
 * until Stop. ring puts the shadow telephony service into the ringing state with a caller number
 * and runs the looper, so the app has reacted to the call before the test looks at played.
 */
package com.ixronix.robi.rbphone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.EditText;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class PhoneTest extends AppTestBase {

	private void ring(String number) {
		TelephonyManager telephony = (TelephonyManager)main.getSystemService(Context.TELEPHONY_SERVICE);
		// Only the ringing state is set; the caller number travels with it.
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, number);
		idle(0);
	}

	@Test
	public void okSavesPhoneDatAndOnlyTheChosenNumberRings() throws Exception {
		launch();
		DefinePhoneActivity phone = open(R.id.phone, DefinePhoneActivity.class);
		// Defaults: no number, sound 258 and 5 retries.
		assertEquals("", text(phone, R.id.editPhoneNo));
		assertEquals("258", text(phone, R.id.editSoundNo));
		assertEquals("5", text(phone, R.id.editRetryCount));
		((EditText)phone.findViewById(R.id.editPhoneNo)).setText("0312345678");
		((EditText)phone.findViewById(R.id.editSoundNo)).setText("259");
		((EditText)phone.findViewById(R.id.editRetryCount)).setText("1");
		click(phone, R.id.buttonOK);
		assertEquals(Activity.RESULT_OK, shadowOf(phone).getResultCode());
		// 259 is 1 * 256 + 3, high byte first; then the retry count and a spare byte.
		assertArrayEquals(record(new byte[] {1, 3, 1, 0}, "0312345678"), read(phone, MainActivity.phone_file));
		returnTo(phone);

		// Once a number is set, a call from any other number rings nothing.
		ring("0398765432");
		assertTrue(played.isEmpty());
		ring("0312345678");
		// With retry count 1 the sound plays once and nothing follows in 30 seconds; sound 259
		// plays as NF192.wav where 258 played NF191.wav.
		idle(30);
		assertEquals(Collections.singletonList(sound("NF192.wav")), played);
		assertEquals("切替", text(main, R.id.buttonStop));
	}

	@Test
	public void aSoundNumberPastTheListRingsNothing() {
		launch();
		DefinePhoneActivity phone = open(R.id.phone, DefinePhoneActivity.class);
		((EditText)phone.findViewById(R.id.editSoundNo)).setText("999");
		// OK accepts 999, but with no entry that far the ring plays nothing.
		click(phone, R.id.buttonOK);
		returnTo(phone);
		ring("0312345678");
		assertTrue(played.isEmpty());
	}

	@Test
	public void cancelAndBackLeavePhoneDat() {
		launch();
		DefinePhoneActivity phone = open(R.id.phone, DefinePhoneActivity.class);
		((EditText)phone.findViewById(R.id.editRetryCount)).setText("1");
		click(phone, R.id.buttonCancel);
		assertTrue(phone.isFinishing());
		returnTo(phone);
		phone = open(R.id.phone, DefinePhoneActivity.class);
		phone.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(phone.isFinishing());
		returnTo(phone);
		// Neither Cancel nor Back writes the phone file, and the retry count keeps its default.
		assertFalse(Arrays.asList(main.fileList()).contains(MainActivity.phone_file));
		assertEquals(5, MainActivity.m_PhoneRetryCount);
	}

	@Test
	public void anyCallRingsTheSoundEachIntervalUntilTheRetryCount() {
		launch();
		// With no phone file saved, a call from any number rings.
		ring("0312345678");
		assertEquals("NF191.wav", text(main, R.id.textName));
		assertTrue(player.isReallyPlaying());
		int first = played.size();
		// Retry count 5 means five sounds in all: one at once, then one every 10 seconds four
		// times; a fifth interval adds none.
		for (int repeat = 1; repeat < 5; repeat++) {
			idle(10);
			assertEquals(first + repeat, played.size());
		}
		idle(10);
		assertEquals(first + 4, played.size());
		assertEquals("切替", text(main, R.id.buttonStop));
		assertEquals(sound("NF191.wav"), played.get(played.size() - 1));
	}

	@Test
	public void stopEndsTheRepeats() {
		launch();
		ring("0312345678");
		idle(10);
		int count = played.size();
		// Stop ends the repeats, so 30 more seconds add no sound.
		click(main, R.id.buttonStop);
		idle(30);
		assertEquals(count, played.size());
	}
}
