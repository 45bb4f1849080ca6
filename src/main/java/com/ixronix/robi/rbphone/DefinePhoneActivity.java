/*
 * Edits the number whose incoming calls trigger playback, the index of the sound to play and the
 * play count, starting from MainActivity's static values. OK writes them through SaveParameters to
 * MainActivity.phone_file and returns RESULT_OK only when the write succeeds, after which
 * MainActivity rereads the file. Back and Cancel leave the RESULT_CANCELED set at start.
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

import java.io.FileOutputStream;
import java.io.IOException;

public class DefinePhoneActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setResult(Activity.RESULT_CANCELED);

        setContentView(R.layout.activity_phone);

        ((EditText)findViewById(R.id.editPhoneNo)).setText(MainActivity.m_PhoneTelNo);
        ((EditText)findViewById(R.id.editSoundNo)).setText(String.valueOf(MainActivity.m_PhoneSoundNo));
        ((EditText)findViewById(R.id.editRetryCount)).setText(String.valueOf(MainActivity.m_PhoneRetryCount));
        
        Button btnOK = (Button)this.findViewById(R.id.buttonOK);
        btnOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(SaveParameters()){
					setResult(Activity.RESULT_OK, new Intent());
				}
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
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back closes without saving. Enter is consumed to hide the keyboard rather than reaching
		// the field.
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

		EditText edit = (EditText)findViewById(R.id.editPhoneNo);
		imm.hideSoftInputFromWindow(edit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	/**
	 * Writes four header bytes, then the phone number text in the platform default charset, the
	 * layout MainActivity.GetPhoneData reads. Returns false if opening or writing throws.
	 */
	private boolean SaveParameters()
	{
		boolean ret_value = false;
		byte[] write_bytes = new byte[4];
		int sound_no = 0;
		int retry_count = 0;

        // A blank or non-numeric field leaves the value at 0 instead of failing the save.
        try {
        	sound_no = Integer.parseInt(((EditText)this.findViewById(R.id.editSoundNo)).getText().toString());
        } catch (Exception e) {}
        // Example: sound 258 gives high byte 1 and low byte 2, which GetPhoneData rebuilds as
        // 1*256+2.
        write_bytes[0] = (byte)(sound_no/256);		// Sound File Index (High)
        write_bytes[1] = (byte)(sound_no%256);		// Sound File Index (Low)
        
        try {
        	retry_count = Integer.parseInt(((EditText)this.findViewById(R.id.editRetryCount)).getText().toString());
        } catch (Exception e) {}
        
		// Only the low 8 bits of the count are kept.
		write_bytes[2] = (byte)retry_count;	// Retry Count
		write_bytes[3] = 0;					// dummy
		
		String tel_no = ((EditText)this.findViewById(R.id.editPhoneNo)).getText().toString();

        try {
            FileOutputStream out = openFileOutput(MainActivity.phone_file, MainActivity.file_mode);
            out.write(write_bytes);
            out.write(tel_no.getBytes());
            out.close();
            ret_value = true;
        } catch (IOException e) {}
        
		return ret_value;
	}
}
