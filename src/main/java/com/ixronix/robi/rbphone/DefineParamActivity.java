/*
 * Edits the playback settings held in MainActivity's static fields and writes them to the private
 * file that MainActivity reads back. onCreate fills the folder text, the interval radio buttons
 * and the volume bar from those fields. OK saves through SaveParameters and returns RESULT_OK only
 * if the write succeeded, so MainActivity rereads the file only then. The storage button cycles
 * the folder text through mount points read from the system's vold.fstab.
 */
package com.ixronix.robi.rbphone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class DefineParamActivity extends Activity {

	/**
	 * Index into the getStoragePaths list for the next storage-button press. It survives between
	 * presses, so each press moves on to the next mount point.
	 */
	private int m_StorageNo = 0;
	/**
	 * Index into MainActivity.interval_time of the chosen interval. If the current timer value
	 * matches no entry it stays 0, so OK saves the first interval, 3 seconds, unless another
	 * button is picked.
	 */
	private int m_RadioButton;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        // Default result is cancel, so leaving by Back or Cancel, or a failed save, makes
        // MainActivity keep its current values.
        setResult(Activity.RESULT_CANCELED);
        
        setContentView(R.layout.activity_param);

        ((EditText)this.findViewById(R.id.editFolder)).setText(MainActivity.m_DataFolder);
        // Radio buttons are matched to interval_time by ID offset from time1, so the layout IDs
        // must be consecutive and in the same order as the array.
        for(int i = 0; i < MainActivity.interval_time.length; ++i){
        	((RadioButton)this.findViewById(R.id.time1 + i)).setText(" " + MainActivity.interval_time[i] + "秒");
        	if(MainActivity.interval_time[i] == MainActivity.m_TimerTime){
        		m_RadioButton = i;
        		((RadioButton)this.findViewById(R.id.time1 + i)).setChecked(true);
        	}
        }
        
		RadioGroup group = (RadioGroup)this.findViewById(R.id.timeGroup);
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				m_RadioButton = checkedId - R.id.time1;
			}
		});

        VerticalSeekBar vSeekBar= (VerticalSeekBar)findViewById(R.id.volumeBar);
        // The bar runs from 0 to 100, a percentage of the music stream's maximum volume, so it
        // fits in the one byte SaveParameters writes.
        vSeekBar.setMax(100);
        vSeekBar.setProgress(MainActivity.m_InitVolume);

        Button btnOK = (Button)this.findViewById(R.id.buttonOK);
        btnOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(SaveParameters()){
					setResult(Activity.RESULT_OK, new Intent());
				}
				// finish runs whether or not the save worked.
				finish();
			}
		});
        Button btnCancel = (Button)this.findViewById(R.id.buttonCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
        Button btnStorage = (Button)this.findViewById(R.id.buttonStorage);
        btnStorage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GetStorage();
			}
		});
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back closes without saving. Enter is consumed here to hide the keyboard, so neither key
		// reaches the focused field.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			} else if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
				hideKeyBord();
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}

	private void hideKeyBord() {
		// 入力終了時にキーボードを閉じる
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		EditText edit = (EditText)findViewById(R.id.editFolder);
		imm.hideSoftInputFromWindow(edit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	/**
	 * Writes one byte of interval seconds, one byte of volume and then the folder text in the
	 * platform default charset, the layout MainActivity.GetParameters reads. Example: 10 seconds
	 * and volume 80 give the bytes 10 and 80, followed by the folder's characters. Returns false
	 * if opening or writing the file throws.
	 */
	private boolean SaveParameters()
	{
		boolean ret_value = false;
		byte[] write_bytes = new byte[2];
		
		write_bytes[0] = (byte)MainActivity.interval_time[m_RadioButton];
		VerticalSeekBar vSeekBar= (VerticalSeekBar)findViewById(R.id.volumeBar);
		write_bytes[1] = (byte)vSeekBar.getProgress();
		
		String data_folder = ((EditText)this.findViewById(R.id.editFolder)).getText().toString();

        try {
            FileOutputStream out = openFileOutput(MainActivity.file_name, MainActivity.file_mode);
            out.write(write_bytes);
            out.write(data_folder.getBytes());
            out.close();
            ret_value = true;
        } catch (IOException e) {}
        
		return ret_value;
	}
	
	/**
	 * Each press shows the next mount point and wraps to the first after the last, so with two
	 * paths the presses show index 0, 1, 0. The range check before use also covers a list that
	 * shrank since the last press.
	 */
	private void GetStorage()
	{
		List<String> list = getStoragePaths();
		if(list.size() == 0){
			// 外部ストレージが無い場合
        	Toast.makeText(this, "この機能は使えません", Toast.LENGTH_LONG).show();
		}
		else{
			if(m_StorageNo >= list.size()){
				m_StorageNo = 0;
			}
			((EditText)this.findViewById(R.id.editFolder)).setText(list.get(m_StorageNo++));
		}
	}
	
    /**
     * 外部記憶装置の一覧を得る
     */
    private List<String> getStoragePaths() {
        Scanner scanner = null;
        List<String> list = new ArrayList<String>();
        try {
            scanner = new Scanner(new FileInputStream(new File(
                    "/system/etc/vold.fstab")));
            while (scanner.hasNextLine()) {
                final String line = scanner.nextLine();
                // Keeps only mount lines and takes the third whitespace-separated field as the
                // mount point. A run of spaces or tabs is one separator; a line with fewer fields
                // has no mount point and is skipped.
                if (line.startsWith("dev_mount") || line.startsWith("fuse_mount")) {
                    final String[] lineElements = line.split("\\s+");
                    if (lineElements.length < 3)
                        continue;
                    String path = lineElements[2];
                    // A mount point that appears on several lines is listed once.
                    if (!list.contains(path))
                    	list.add(path);
                }

            }
        } catch (final FileNotFoundException e) {
            // no fstab: return the list as it is
        } finally {
            if (scanner != null)
                scanner.close();
        }

        return list;
    }
}
