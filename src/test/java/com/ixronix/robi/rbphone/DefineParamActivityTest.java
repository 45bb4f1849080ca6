/*
 * Drives the settings screen reached from the main screen's definition menu item. It checks what
 * the screen shows on opening, what OK writes to the settings file and how the main screen applies
 * it on return, that Cancel and Back write nothing and change nothing, the storage button's
 * message, and that dragging the upright volume bar sets the saved volume. Each test launches
 * first, opens the screen with open, and hands results back with returnTo.
 */
package com.ixronix.robi.rbphone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DefineParamActivityTest extends AppTestBase {

	private int musicVolume() {
		// Reads the music stream, the stream that the saved volume percent is applied to.
		return ((AudioManager)main.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
	}

	private static void drag(SeekBar bar, float fromY, float toY) {
		// All three events share one timestamp at x 10; the bar sets its progress on each of down,
		// move and up, so the last y decides the value.
		long now = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, fromY, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, toY, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, toY, 0));
	}

	@Test
	public void opensWithTheCurrentValues() {
		launch();
		DefineParamActivity param = open(R.id.definition, DefineParamActivity.class);
		assertEquals(MainActivity.m_DataFolder, text(param, R.id.editFolder));
		assertEquals(" 3秒", text(param, R.id.time1));
		assertEquals(" 60秒", text(param, R.id.time6));
		// The third timer choice is the one checked before anything is changed.
		assertEquals(R.id.time3, ((RadioGroup)param.findViewById(R.id.timeGroup)).getCheckedRadioButtonId());
		assertEquals(100, ((SeekBar)param.findViewById(R.id.volumeBar)).getProgress());
	}

	@Test
	public void okSavesParamDatAndTheMainScreenTakesItUp() throws Exception {
		launch();
		String folder = main.getFilesDir() + "/card";
		DefineParamActivity param = open(R.id.definition, DefineParamActivity.class);
		click(param, R.id.time2);
		((EditText)param.findViewById(R.id.editFolder)).setText(folder);
		((SeekBar)param.findViewById(R.id.volumeBar)).setProgress(60);
		click(param, R.id.buttonOK);
		assertEquals(Activity.RESULT_OK, shadowOf(param).getResultCode());
		// The file is one byte for the timer choice, one for the volume percent, then the folder
		// text: time2 stores 5 and the bar's 60 stores 60.
		assertArrayEquals(record(new byte[] {5, 60}, folder), read(param, MainActivity.file_name));

		returnTo(param);
		AudioManager audio = (AudioManager)main.getSystemService(Context.AUDIO_SERVICE);
		// The percent is scaled to the stream's range with integer division; a maximum of 15 gives
		// 15 * 60 / 100 = 9.
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 60 / 100, musicVolume());
		assertEquals(folder, MainActivity.m_DataFolder);
		// Weather has the phrase rows NF126 then NF125.
		click(main, R.id.radio5);
		// One Change click selects sequential play.
		click(main, R.id.buttonStop);
		click(main, R.id.buttonPlay);
		// Two sounds within 5 seconds show the time2 interval is in use, where the default needs
		// 10 seconds per row.
		idle(5);
		assertEquals(Arrays.asList(sound("NF126.wav"), sound("NF125.wav")), played);
	}

	@Test
	public void cancelAndBackKeepTheValues() {
		launch();
		int volume = musicVolume();
		DefineParamActivity param = open(R.id.definition, DefineParamActivity.class);
		click(param, R.id.time1);
		click(param, R.id.buttonCancel);
		assertTrue(param.isFinishing());
		returnTo(param);
		param = open(R.id.definition, DefineParamActivity.class);
		click(param, R.id.time1);
		param.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(param.isFinishing());
		returnTo(param);
		// Neither way of leaving writes the settings file, and the timer and music volume keep the
		// values they had at launch.
		assertFalse(Arrays.asList(main.fileList()).contains(MainActivity.file_name));
		assertEquals(10, MainActivity.m_TimerTime);
		assertEquals(volume, musicVolume());
	}

	@Test
	public void theStorageButtonSaysWhenThereIsNoMountList() {
		launch();
		DefineParamActivity param = open(R.id.definition, DefineParamActivity.class);
		// Under Robolectric no mount list is found, so the button only shows this toast.
		click(param, R.id.buttonStorage);
		assertEquals("この機能は使えません", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void draggingTheVolumeBarUpRaisesTheVolumeThatOkSaves() throws Exception {
		launch();
		DefineParamActivity param = open(R.id.definition, DefineParamActivity.class);
		SeekBar bar = param.findViewById(R.id.volumeBar);
		// VerticalSeekBar swaps the measured sides, so the bar is laid out taller than wide.
		assertTrue(bar.getHeight() > bar.getWidth());
		// Touch y counts from the top; with max 100, no padding and height 400, y 300 gives
		// round(100 * 100 / 400) = 25 and y 100 gives 75.
		drag(bar, 0, bar.getHeight() * 3 / 4);
		int low = bar.getProgress();
		drag(bar, bar.getHeight() * 3 / 4, bar.getHeight() / 4);
		assertTrue(low + " then " + bar.getProgress(), low < 50 && bar.getProgress() > 50);
		click(param, R.id.buttonOK);
		// The saved volume byte is the bar's progress as it stands after the drags.
		assertEquals(bar.getProgress(), read(param, MainActivity.file_name)[1]);
	}
}
