/*
 * Plays sound files from a list, either one chosen item or, on a repeating timer, in list order or
 * at random, and plays a configured sound when a phone call rings. onCreate loads the settings
 * file and the phone file into static fields that the two settings activities read, and
 * onActivityResult rereads a file when its activity returns RESULT_OK. Playback goes through
 * PlaySound, which resolves names against m_DataFolder plus the NINSHI_FOLDER subpath. Timed modes
 * run through LoopEngine, which calls PlayTimer every m_TimerTime seconds until stopped.
 * m_PlayMode is shared state: 0 means no timer, 1 sequential, 2 random and 3 call playback.
 */
package com.ixronix.robi.rbphone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Random;

public class MainActivity extends Activity {

	/**
	 * Volume percentage used when there is no settings file.
	 */
	final private static int DEFAULT_INIT_VOLUME = 100;
	/**
	 * Interval in seconds used when there is no settings file.
	 */
	final private static int DEFAULT_TIMER_TIME = 10;
	/**
	 * Sound index and play count used when there is no phone file.
	 */
	final private static int PHONE_FILE_NO = 258;
	final private static int RETRY_PHONE_COUNT = 5;
	final private static String NINSHI_FOLDER = "/voice/Ninshiki/";
	
    protected ArrayAdapter<String> m_ListAdapter;
    protected ListView m_ListView;
    protected NinshikiList m_NinshikiList = null;
    protected int m_SelectItem = -1;
    private MediaPlayer m_Player;
    private AudioManager m_Manager;
    private int m_PlayMode = 0;
    /**
     * Next list position in sequential mode, or the number of plays so far in call mode.
     */
    private int m_CurrentListNo;
    private LoopEngine loopEngine = null;
    private TelephonyManager mTelephonyManager;
    private PhoneStateListener mPhoneStateListener;
    
    // 設定ファイル情報
    public static final int PARAMETER_SIZE = 2;
    public static final String file_name = "param.dat";
    public static final String phone_file = "phone.dat";
    public static final int file_mode = MODE_PRIVATE;
    public static final int[] interval_time = {3, 5, 10, 15, 30, 60};
    
    /**
     * Static so the settings activities can show the current values. Set by onCreate and
     * onActivityResult.
     */
    public static String m_DataFolder;
    public static int m_InitVolume;
    public static int m_TimerTime;
    public static String m_PhoneTelNo;
    public static int m_PhoneSoundNo;
    public static int m_PhoneRetryCount;
    
    // Call the Activity to differentiate between
    private static final int REQUEST_DEFINE_PARAM = 1;
    private static final int REQUEST_DEFINE_PHONE = 2;
    /**
     * Bit in NinshikiList.m_Mode marking an entry that timed sequential and random play skip.
     */
    private static final int DISABLE_AUTO = 0x0800;
    private Random m_Random = null;

    /**
     * Called when the activity is first created.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_main);

        m_Dialog = new Dialog(this);
        
        final TextView nameText = (TextView)this.findViewById(R.id.textName);
        nameText.setFocusable(false);
        
		RadioGroup group = (RadioGroup)this.findViewById(R.id.radioGroup);
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Any timer playback is stopped before the list changes.
				if(m_PlayMode > 0){
					PlayButton(false);
				}
				if(checkedId == R.id.radio12){
					m_NinshikiList.ChangeMode();
				}
				else{
					// The data-list radio buttons are mapped to indices by ID offset from
					// radio1, so their IDs must be consecutive. radio12 switches mode instead.
					m_NinshikiList.UpdateDataList(checkedId - R.id.radio1);
				}
			}
		});
        
        Button btnPlay = (Button)this.findViewById(R.id.buttonPlay);
        btnPlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PlayButton(true);
			}
		});
        Button btnStop = (Button)this.findViewById(R.id.buttonStop);
        btnStop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PlayButton(false);
			}
		});

        m_ListView = (ListView)findViewById(R.id.listView);
        m_ListAdapter = new ArrayAdapter<String>(this, R.layout.list_row, R.id.symbol_text);
        m_ListView.setAdapter(m_ListAdapter);
        m_ListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	    	@Override
	    	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
	    		// A tap first stops timer playback. Tapping the already selected row plays it, and
	    		// tapping another row only selects it.
	    		if(m_PlayMode > 0){
	    			PlayButton(false);
	    		}
	    		if(m_SelectItem == position){
	    			PlayButton(true);
	    		}
	    		else{
	    			m_SelectItem = position;
	    		}
	    	}
	    });

        // One buffer serves both reads. Each read's values are copied out before the next call
        // overwrites them.
        int[] params = new int[PARAMETER_SIZE];
        m_DataFolder = GetParameters(params, false);
        m_TimerTime = params[0];
        m_InitVolume = params[1];
        
        m_PhoneTelNo = GetPhoneData(params, false);
        m_PhoneSoundNo = params[0];
        m_PhoneRetryCount = params[1];
        
        m_NinshikiList = new NinshikiList(this);
        m_Player = new MediaPlayer();

        m_Manager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        SetVolume();

        m_NinshikiList.ChangeMode();
        
        // Only the first list entry's file is checked, as a sign that the sound folder was copied.
        File file = new File(m_DataFolder + NINSHI_FOLDER + m_NinshikiList.m_FileName[0]);
        if(file.exists() == false){
        	String msg = "認識語のサウンドファイルが見つかりません。\n";
        	msg += "ロビのココロからvoiceフォルダーの中のNinshikiフォルダーを\n";
        	msg += "\"" + m_DataFolder + "\"";
        	msg += "にコピーしてください。";
        	m_Dialog.show(this, 0, msg);
        }
        
        mTelephonyManager = (TelephonyManager) getSystemService( Context.TELEPHONY_SERVICE );
        mPhoneStateListener = new PhoneStateListener()
        {
            @Override
            public void onCallStateChanged( int state, String incomingNumber )
            {
                phoneCallEvent( state, incomingNumber );
            }
        };

        // onDestroy removes the listener, so a closed or recreated screen no longer answers calls.
        mTelephonyManager.listen( mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE );
    }
    
    private void phoneCallEvent( int state, String incomingNumber )
    {
        switch ( state )
        {
	        case TelephonyManager.CALL_STATE_IDLE:
	        break;

	        case TelephonyManager.CALL_STATE_OFFHOOK:
	        break;

	        case TelephonyManager.CALL_STATE_RINGING:
	        	Log.d("RBPhone", "CALL_STATE_RINGING=" + incomingNumber + ",m_PhoneTelNo=" + m_PhoneTelNo + "(" + m_PhoneTelNo.length() + ")");
	        	// An empty configured number reacts to every incoming call. Otherwise the number
	        	// must match exactly, including format. A sound number past the list plays nothing.
	        	if((m_PhoneSoundNo < m_NinshikiList.m_DataCount) &&
	        	   ((m_PhoneTelNo.length() < 1) ||
		            (m_PhoneTelNo.equals(incomingNumber)))){
	        		Log.d("RBPhone", "PlaySound=" + m_NinshikiList.m_FileName[m_PhoneSoundNo]);
	        		// Mode 3 plays it on the timer's first tick, right away, and repeats it until
	        		// m_CurrentListNo passes m_PhoneRetryCount, so the total number of plays
	        		// equals the retry count. A count of one or less plays it once.
	        		if(m_PhoneRetryCount > 1){
	        			m_CurrentListNo = 0;
	        			m_PlayMode = 3;
	        			StartTimer(true);
	        			((Button)this.findViewById(R.id.buttonStop)).setText(R.string.text_stop);
	        		}
	        		else{
	        			PlaySound(m_NinshikiList.m_FileName[m_PhoneSoundNo]);
	        		}
	        	}
	        break;

	        default:
	        break;
	    }
	}
    
    /**
     * Shows the name, then either stops current playback for an empty path or resets the player,
     * prepares the file synchronously and starts it. Player exceptions are printed and skipped, so
     * a missing file leaves nothing playing.
     */
    protected void PlaySound(String file_path)
    {
    	TextView nameText = (TextView)this.findViewById(R.id.textName);
    	nameText.setText(file_path); 
		try {
			if(file_path == ""){
				if(m_Player.isPlaying()){
					m_Player.stop();
				}
			}
			else{
				m_Player.reset();
		    	m_Player.setDataSource(m_DataFolder + NINSHI_FOLDER + file_path);
				m_Player.prepare();
		    	m_Player.start();
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
    }

	@Override
	protected void onDestroy() {
		// The listener and the timer are stopped before the player is released, so no later call
		// or tick reaches the released player.
		mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
		StartTimer(false);
		if(m_Player.isPlaying()) {
			m_Player.stop();
		}
		m_Player.release();
	    super.onDestroy();
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.activity_main, menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	boolean check_value = true;
    	Intent intent = null;
        // Both settings screens are started for a result so onActivityResult can reload what they
        // saved.
        switch (item.getItemId()) {
        case R.id.definition:
            // ダイアログを起動するインテント
            intent = new Intent(this, DefineParamActivity.class);
            // アクティビティを起動・遷移
            startActivityForResult(intent, REQUEST_DEFINE_PARAM);
            break;
        case R.id.phone:
            // ダイアログを起動するインテント
            intent = new Intent(this, DefinePhoneActivity.class);
            // アクティビティを起動・遷移
            startActivityForResult(intent, REQUEST_DEFINE_PHONE);
            break;
        default:
        	check_value = false;
        }
    	return check_value;
    }
    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
   		// Only RESULT_OK, sent after a successful write, reloads the file. The volume is reapplied
   		// in both branches.
   		if (requestCode == REQUEST_DEFINE_PARAM) {
   			if(resultCode == Activity.RESULT_OK){
   				int[] params = new int[PARAMETER_SIZE];
   		        m_DataFolder = GetParameters(params, false);
   		        m_TimerTime = params[0];
   		        m_InitVolume = params[1];
   		        SetVolume();
   			}
   		}
   		else if(requestCode == REQUEST_DEFINE_PHONE) {
   			if(resultCode == Activity.RESULT_OK){
   				int[] params = new int[PARAMETER_SIZE];
   		        m_PhoneTelNo = GetPhoneData(params, false);
   		        m_PhoneSoundNo = params[0];
   		        m_PhoneRetryCount = params[1];
   		        SetVolume();
 			}
 		}
	}

    /**
     * true starts or restarts the loop, creating the handler once, and the first tick plays at
     * once. false only clears its flag.
     */
    private void StartTimer(boolean update){
    	if(update){
	    	if(loopEngine == null){
		    	loopEngine = new LoopEngine();
			}
			loopEngine.start();
    	}
    	else if(loopEngine != null){
			loopEngine.stop();
    	}
    }
    
    private void SetVolume()
    {
        // Scales the stream maximum by the stored percentage: a maximum of 15 at 60% gives
        // 15*60/100 = 9.
        int vol=m_Manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        m_Manager.setStreamVolume(AudioManager.STREAM_MUSIC, vol * m_InitVolume/100, 0);
    }
    
    /**
     * With update true the Play button acts by its label: play plays the selected row once,
     * sequential starts mode 1 from the top, and any other label starts random mode 2. With update
     * false and no timer running, it only cycles the label from play to sequential to random and
     * back to play. With a timer running, it stops the timer instead.
     */
    private void PlayButton(boolean update)
    {
    	PlaySound("");
     	String current_text = ((Button)this.findViewById(R.id.buttonPlay)).getText().toString();
    	if(update){
    		if(current_text.equals(getString(R.string.text_play))){
    			if(m_SelectItem == -1){
    	        	m_Dialog.show(this, 0, "再生する音声を一覧から選んでください");
    			}
    			else{
	    			String ninshiki = (String)m_ListView.getItemAtPosition(m_SelectItem);
	    			int no = m_NinshikiList.FindNinshikiData(ninshiki);
	    			if(no != -1){
	    	        	PlaySound(m_NinshikiList.m_FileName[no]);
	    			}
    			}
    		}
    		else{
    			if(current_text.equals(getString(R.string.text_sequential))){
    				m_PlayMode = 1;
        			m_CurrentListNo = 0;
    			}
    			else{
    				m_PlayMode = 2;
    			}
    			StartTimer(true);
    			((Button)this.findViewById(R.id.buttonStop)).setText(R.string.text_stop);
    		}
    	}
    	else{
    		if(m_PlayMode == 0){
				if(current_text.equals(getString(R.string.text_play))){
					((Button)this.findViewById(R.id.buttonPlay)).setText(R.string.text_sequential);
		    	}
	    		else if(current_text.equals(getString(R.string.text_sequential))){
	    			((Button)this.findViewById(R.id.buttonPlay)).setText(R.string.text_random);
		    	}
	    		else{
	    			((Button)this.findViewById(R.id.buttonPlay)).setText(R.string.text_play);
	    		}
    		}
    		else{
    			StartTimer(false);
    			// Row m_CurrentListNo - 1 is the last one checked, since PlayTimer advances the
    			// index after checking a row.
    			if((m_PlayMode == 1) && (m_CurrentListNo > 0)){
    				m_ListView.setItemChecked(m_CurrentListNo - 1, false);
    				m_SelectItem = -1;
    			}
        		m_PlayMode = 0;
    			((Button)this.findViewById(R.id.buttonStop)).setText(R.string.text_change);
    		}
    	}
    }
    
    /**
     * Runs on every timer tick. It stops the previous sound, picks the next index for the current
     * mode and plays it.
     */
    private void PlayTimer()
    {
    	int file_no = -1;
    	PlaySound("");
    	if(m_PlayMode == 3){
    		if(++m_CurrentListNo > m_PhoneRetryCount){
    			// PlayButton also resets the mode and the stop button label.
    			PlayButton(false);
    			return;
    		}
    		file_no = m_PhoneSoundNo;
    	}
    	else{
	        if(m_PlayMode == 2){
	        	if(m_Random == null){
	        		// Seeded once from the clock and then reused.
	        		m_Random = new Random(System.currentTimeMillis());
	        	}
	        	// Draws again until an entry without the DISABLE_AUTO bit comes up.
	        	do{
	        		file_no = m_Random.nextInt(m_NinshikiList.m_DataCount);
	        	}
	        	while((m_NinshikiList.m_Mode[file_no] & DISABLE_AUTO) != 0);
	    	}
	        else{
	        	do{
		        	// Reaching the end of the list stops the sequence. Disabled entries are
		        	// checked, passed over and not played.
		        	if(m_CurrentListNo >= m_ListView.getCount()){
		        		PlayButton(false);
		        		return;
		        	}
		        	m_ListView.setItemChecked(m_CurrentListNo, true);
		    	    String ninshiki = (String)m_ListView.getItemAtPosition(m_CurrentListNo);
		    	    file_no = m_NinshikiList.FindNinshikiData(ninshiki);
		    	    ++m_CurrentListNo;
	        	}
		        while((m_NinshikiList.m_Mode[file_no] & DISABLE_AUTO) != 0);
			}
    	}
        if(file_no != -1){
        	PlaySound(m_NinshikiList.m_FileName[file_no]);
        }
    }
    
    /**
     * Reads the file written by DefineParamActivity: byte 0 holds the interval seconds, byte 1 the
     * volume and the rest the folder. A missing or short file gives the defaults 10 and 100. An
     * empty folder falls back to the external storage root.
     */
    private String GetParameters(int params[], boolean init) {
    	String data_folder = "";
    	int file_len;
        try {
            FileInputStream in = openFileInput(init ? "dummy.dat" : MainActivity.file_name);
            // available() is taken as the whole file size. A file shorter than 2 bytes, as a failed
            // save can leave, throws when indexed and reads as no file.
            file_len = in.available();
    		byte[] read_bytes = new byte[file_len];
            in.read(read_bytes);
    		params[0] = read_bytes[0];
    		params[1] = read_bytes[1];
    		data_folder = new String(read_bytes, 2, file_len - 2);
            in.close();
        } catch(FileNotFoundException | IndexOutOfBoundsException e) {
        	params[0] = DEFAULT_TIMER_TIME;
    		params[1] = DEFAULT_INIT_VOLUME;
           } catch(IOException e) {}
        
        if(data_folder.length() == 0)
        	data_folder = Environment.getExternalStorageDirectory().getPath();
        
        return data_folder;
    }
    
    private String GetPhoneData(int params[], boolean init) {
    	String tel_no = "";
    	int file_len;
        try {
            FileInputStream in = openFileInput(init ? "dummy.dat" : MainActivity.phone_file);
            file_len = in.available();
    		byte[] read_bytes = new byte[file_len];
            in.read(read_bytes);
    		// Rebuilds the unsigned big-endian sound index from bytes 0 and 1, so 1 and 2 give
    		// 258. Byte 3 is skipped, and the phone number starts at byte 4.
    		params[0] = (read_bytes[0] & 0xFF)*256 + (read_bytes[1] & 0xFF);
    		params[1] = read_bytes[2];
    		tel_no = new String(read_bytes, 4, file_len - 4);
            in.close();
        } catch(FileNotFoundException | IndexOutOfBoundsException e) {
        	// A missing or short file gives these defaults and an empty number, which reacts to
        	// every call.
        	params[0] = PHONE_FILE_NO;
    		params[1] = RETRY_PHONE_COUNT;
        } catch(IOException e) {}
        
        return tel_no;
    }

    protected static Dialog m_Dialog = null;

    /**
     * Runs the timer on the thread that created it. handleMessage drops any pending tick before
     * acting, so at most one is queued even if start is called again while running. stop clears
     * the flag, so the next queued tick plays nothing and schedules no more.
     */
    class LoopEngine extends Handler {
		public boolean isUpdate;

		// 開始
		public void start() {
			isUpdate = true;
			handleMessage(new Message());
		}

		// 停止
		public void stop() {
			isUpdate = false;
		}

		// メッセージを受信
		@Override
		public void handleMessage(Message msg) {
			removeMessages(0);
			if (isUpdate) {
				PlayTimer();
				// Example: a 10 second interval posts the next tick 10000 ms later.
				sendMessageDelayed(obtainMessage(0), m_TimerTime*1000);
			}
		}
    }
}
