/*
 * Launches the main screen on Robolectric and lets the looper run for 100 ms, then prints the
 * category buttons with the checked one marked, the Play and Stop labels, each listed row with its
 * check mark and any open dialog's message. Last it draws the whole window into target/screen.png.
 */
package com.ixronix.robi.rbphone;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The host's part for the README's start command: Robolectric stands for the phone. It launches
 * MainActivity as the phone would, prints what the screen shows and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The 100 ms let tasks posted during launch run before the screen is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

		for (int i = 0; i < 12; i++) {
			RadioButton radio = activity.findViewById(R.id.radio1 + i);
			System.out.println((radio.isChecked() ? "(*) " : "( ) ") + radio.getText());
		}
		System.out.println("[" + ((Button)activity.findViewById(R.id.buttonPlay)).getText() + "] ["
				+ ((Button)activity.findViewById(R.id.buttonStop)).getText() + "]");
		ListView list = activity.findViewById(R.id.listView);
		for (int i = 0; i < list.getCount(); i++) {
			System.out.println((list.isItemChecked(i) ? "  * " : "    ") + list.getItemAtPosition(i));
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog: " + shadowOf(dialog).getMessage());
		}

		View window = activity.getWindow().getDecorView();
		// The class's native graphics mode makes this draw real pixels, at the size the window was
		// laid out to during setup.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		// The path is relative to the working directory, so a target folder must already exist
		// there.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen: target/screen.png");
	}
}
