/*
 * Gives each test class a launched main screen and helpers to drive it on Robolectric.
 * recordPlayer runs before every test and installs two static hooks on ShadowMediaPlayer: one
 * appends each data source a player is given to played, the other keeps the newest player's shadow
 * in player. Tests call launch first, because open, returnTo, tapRow and rows all read main.
 * Clicks and taps run the main looper afterwards, so posted work is done before the test looks,
 * and idle moves the clock on for timed work.
 */
package com.ixronix.robi.rbphone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Runs the app on Robolectric as the phone would, and records each sound that the player is given.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected final List<DataSource> played = new ArrayList<>();
	protected ShadowMediaPlayer player;
	protected MainActivity main;

	@Before
	public void recordPlayer() {
		// Each source is reported as lasting 1000 ms with no preparation delay, so playback starts
		// and ends without a real sound file.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			return new ShadowMediaPlayer.MediaInfo(1000, 0);
		});
		// Only the most recently created player's shadow is kept; an earlier player can no longer
		// be reached here.
		ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = shadow);
	}

	protected void launch() {
		// setup takes the activity through create, start and resume, so whatever the main screen
		// does on start has happened when this returns.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Picks an options menu item of the main screen and opens the settings screen that it starts. */
	protected <T extends Activity> T open(int item, Class<T> screen) {
		shadowOf(main).clickMenuItem(item);
		// Takes the intent that the menu click started for a result; if the item started nothing
		// this is null and the next line throws.
		ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		return Robolectric.buildActivity(screen, started.intent).setup().get();
	}

	/** Hands a finished settings screen's result back to the main screen. */
	protected void returnTo(Activity screen) {
		// The screen's own start intent is passed as the request, which receiveResult matches
		// against the main screen's pending request.
		shadowOf(main).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
	}

	protected static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// idle(0) runs what the click posted to the main looper without moving the clock.
		idle(0);
	}

	protected void tapRow(int position) {
		ListView list = main.findViewById(R.id.listView);
		list.performItemClick(null, position, position);
		idle(0);
	}

	protected static void idle(int seconds) {
		// Advances the Robolectric clock and runs every task due by then, delayed ones included,
		// which is how tests step through timed playback.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	protected static String text(Activity activity, int id) {
		return ((TextView)activity.findViewById(id)).getText().toString();
	}

	protected List<String> rows() {
		ListView list = main.findViewById(R.id.listView);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++) {
			rows.add((String)list.getItemAtPosition(i));
		}
		return rows;
	}

	protected static String dialogMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Returns null both when no dialog was built and when the latest one has been closed.
		return dialog != null && dialog.isShowing() ? shadowOf(dialog).getMessage().toString() : null;
	}

	protected static DataSource sound(String wav) {
		// Reads m_DataFolder at call time, so the expected path follows a folder the test has
		// changed.
		return DataSource.toDataSource(MainActivity.m_DataFolder + "/voice/Ninshiki/" + wav);
	}

	/** A settings file as the screens lay it out: the leading bytes, then the text. */
	protected static byte[] record(byte[] head, String text) {
		// Uses the default charset; for example head {5, 60} and text "ab" give {5, 60, 'a', 'b'}.
		byte[] tail = text.getBytes();
		byte[] record = Arrays.copyOf(head, head.length + tail.length);
		System.arraycopy(tail, 0, record, head.length, tail.length);
		return record;
	}

	protected static byte[] read(Activity activity, String file) throws IOException {
		try (FileInputStream in = activity.openFileInput(file)) {
			return in.readAllBytes();
		}
	}
}
