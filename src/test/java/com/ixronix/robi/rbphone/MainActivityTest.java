/*
 * Checks the main screen: the twelve category buttons and their phrase rows, the missing-sound
 * message at start, empty settings files read as defaults, switching to the special modes and
 * back, tap-to-play, and the three play modes stepped by the clock. Each test launches the
 * activity itself, after placing any files it needs, and reads played and player from the base
 * class to see what was sounded and whether it is still playing.
 */
package com.ixronix.robi.rbphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppTestBase {

	/**
	 * Labels of the twelve buttons in order; the twelfth leads to the special modes rather than
	 * listing phrases.
	 */
	private static final List<String> STANDARD = Arrays.asList("あいさつ/呼びかけ", "ロビのこと", "日常会話",
			"特別な日", "天気", "ロボット", "アクション", "遊び", "お手伝い", "状態", "その他", "特別なモード");
	private static final List<String> WEATHER = Arrays.asList("雨降ってるね", "雨降るね", "いい天気だね", "今日暑いね",
			"今日寒いね", "晴れてるね", "晴れるね");

	/**
	 * Steps the ids by adding i, which holds only if radio1 to radio12 have consecutive ids.
	 */
	private List<String> labels() {
		List<String> labels = new ArrayList<>();
		for (int i = 0; i < 12; i++) {
			labels.add(text(main, R.id.radio1 + i));
		}
		return labels;
	}

	private int checkedRow() {
		return ((ListView)main.findViewById(R.id.listView)).getCheckedItemPosition();
	}

	@Test
	public void startShowsTheFirstCategoryAndAsksForTheMissingSounds() {
		launch();
		assertEquals(STANDARD, labels());
		assertEquals(35, rows().size());
		assertEquals("あいさつして", rows().get(0));
		// When the first sound is missing, the message names the data folder in quotes.
		assertTrue(dialogMessage().contains("\"" + MainActivity.m_DataFolder + "\""));
	}

	@Test
	public void startSaysNothingWhenTheSoundsAreThere() throws Exception {
		File first = new File(Environment.getExternalStorageDirectory(), "voice/Ninshiki/NF222.wav");
		// Both calls must succeed, so the file exists fresh before launch; that one file is enough
		// to keep the message away.
		assertTrue(first.getParentFile().mkdirs() && first.createNewFile());
		launch();
		assertNull(dialogMessage());
	}

	@Test
	public void startReadsEmptySettingsFilesAsDefaults() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Zero-length files must give the same defaults as absent ones.
		app.openFileOutput(MainActivity.file_name, Context.MODE_PRIVATE).close();
		app.openFileOutput(MainActivity.phone_file, Context.MODE_PRIVATE).close();
		launch();
		assertEquals(10, MainActivity.m_TimerTime);
		assertEquals(258, MainActivity.m_PhoneSoundNo);
	}

	@Test
	public void eachStandardButtonShowsItsCategory() {
		launch();
		// Row counts for buttons one to eleven; the twelfth switches modes instead, so it has no
		// count here.
		int[] counts = {35, 11, 59, 8, 7, 7, 24, 34, 29, 8, 28};
		for (int i = 0; i < counts.length; i++) {
			click(main, R.id.radio1 + i);
			assertEquals(STANDARD.get(i), counts[i], rows().size());
		}
		// After the loop the eleventh category is showing: it has もういいよ but not あいこ.
		assertTrue(rows().contains("もういいよ"));
		assertFalse(rows().contains("あいこ"));
		click(main, R.id.radio5);
		assertEquals(WEATHER, rows());
	}

	@Test
	public void button12SwitchesToTheSpecialModesAndBack() {
		launch();
		click(main, R.id.radio12);
		assertEquals("サッカーモード", text(main, R.id.radio1));
		assertEquals("標準モード", text(main, R.id.radio12));
		assertEquals(31, rows().size());
		// Entering the special modes checks a row at once, while going back leaves no row checked.
		assertEquals("サッカーして", rows().get(checkedRow()));
		click(main, R.id.radio12);
		assertEquals(STANDARD, labels());
		assertEquals(35, rows().size());
		assertEquals(ListView.INVALID_POSITION, checkedRow());
	}

	@Test
	public void aSecondTapOrPlayPlaysThePhrase() {
		launch();
		click(main, R.id.buttonPlay);
		// Play with no row chosen only asks for a choice and sounds nothing.
		assertEquals("再生する音声を一覧から選んでください", dialogMessage());
		click(main, R.id.radio5);
		// The first tap only selects the row; a second tap on the same row plays it.
		tapRow(2);
		assertTrue(played.isEmpty());
		tapRow(2);
		assertEquals(Arrays.asList(sound("NF129.wav")), played);
		assertEquals("NF129.wav", text(main, R.id.textName));
		assertTrue(player.isReallyPlaying());
		// Tapping another row selects it, and Play then sounds that row.
		tapRow(0);
		click(main, R.id.buttonPlay);
		assertEquals(sound("NF126.wav"), played.get(1));
	}

	@Test
	public void changeCyclesThePlayModes() {
		launch();
		// Each Change click moves the Play label to the next mode, coming back to plain play after
		// three.
		for (String mode : new String[] {"順番に再生", "ランダム再生", "再生"}) {
			click(main, R.id.buttonStop);
			assertEquals(mode, text(main, R.id.buttonPlay));
		}
	}

	@Test
	public void sequentialPlaysTheRowsInTurnSkippingTheDisabledOnesToTheEnd() {
		launch();
		click(main, R.id.radio12);
		click(main, R.id.radio8);
		click(main, R.id.buttonStop);
		click(main, R.id.buttonPlay);
		// 留守番モード: rows 0, 3, 5 and 6 are flagged DISABLE_AUTO.
		assertEquals(Arrays.asList(sound("NF38.wav")), played);
		// Row 0 is skipped, so play starts on row 1.
		assertEquals(1, checkedRow());
		assertEquals("停止", text(main, R.id.buttonStop));
		// Each 10 seconds steps to the next enabled row: 1, 2, then 4, passing over 3.
		idle(10);
		assertEquals(2, checkedRow());
		idle(10);
		assertEquals(Arrays.asList(sound("NF38.wav"), sound("NF95.wav"), sound("NF37.wav")), played);
		assertEquals(4, checkedRow());
		// With no enabled row left, play ends without a sound, the check is cleared and Stop reads
		// 切替 again.
		idle(10);
		assertEquals(3, played.size());
		assertEquals(ListView.INVALID_POSITION, checkedRow());
		assertEquals("切替", text(main, R.id.buttonStop));
	}

	@Test
	public void randomPlaysAnEnabledEntryEachIntervalUntilStop() {
		launch();
		click(main, R.id.buttonStop);
		// Two Change clicks select random play.
		click(main, R.id.buttonStop);
		click(main, R.id.buttonPlay);
		List<String> files = Arrays.asList(main.m_NinshikiList.m_FileName);
		for (int tick = 1; tick <= 30; tick++) {
			assertEquals(tick, played.size());
			int no = files.indexOf(text(main, R.id.textName));
			// Over 30 picks, each entry played must have bit 0x0800 of its mode clear.
			assertEquals(files.get(no), 0, main.m_NinshikiList.m_Mode[no] & 0x0800);
			idle(10);
		}
		// The idle ending the last loop pass added the 31st sound; after Stop, 30 more seconds add
		// none.
		click(main, R.id.buttonStop);
		idle(30);
		assertEquals(31, played.size());
	}
}
