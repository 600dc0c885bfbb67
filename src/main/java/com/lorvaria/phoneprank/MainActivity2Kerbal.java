/*
 * Runs the second screen, which works like the first but with its own text and button label and a
 * faster simulated scan. It loads a banner ad and an interstitial that shows itself once loaded;
 * the button opens a cancelable progress dialog whose worker thread takes steps from
 * fileDownloadStatus, posts them to the main thread and, after 100, opens MainActivity3Kerbal. At
 * the same time a Timer posts AnimateandSlideShow to the main thread to cycle the splash images.
 * progressBarStatus and fileSize are shared state between the worker and fileDownloadStatus and
 * are reset on each click.
 */
package com.lorvaria.phoneprank;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.pelnenor.R;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity2Kerbal extends Activity {
	Button bscan;
	private TextView text1;
	private AdView mAdView;
	private InterstitialAd mInterstitialAd;

	ProgressDialog progressBar;
	ImageView slidingimage;
	TimerTask task;

	/**
	 * Progress from 0 to 100, written by the worker thread and read by the Runnables posted to the
	 * main thread.
	 */
	private int progressBarStatus = 0;
	/**
	 * Created during construction on the main thread, so its posted dialog updates run on that
	 * thread.
	 */
	private Handler progressBarHandler = new Handler();
	/**
	 * Running counter for fileDownloadStatus; where it stands decides the next returned step.
	 */
	private long fileSize = 0; 

	Timer timer;

	// Ids de nos images resource
	public int currentimageindex = 0;
	/**
	 * Seven frames that go forwards and back again; AnimateandSlideShow wraps the index with a
	 * modulo.
	 */
	private int IMAGE_IDS[] = { 
			R.drawable.splash0,
			R.drawable.splash1,
			R.drawable.splash2,
			R.drawable.splash4,
			R.drawable.splash2,
			R.drawable.splash1,
			R.drawable.splash0                                
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main2);

		bscan = findViewById(R.id.bscan);
		text1 = findViewById(R.id.textView1);
		// Overwrites whatever the layout gives the text and the button with this screen's strings.
		text1.setText(getString(R.string.textPourActivity2));
		bscan.setText(getString(R.string.textPourButton2));

		// Recherche d'un objet AdView dans la vue
		mAdView = this.findViewById(R.id.adView);
		// Crée une requête de pub pour charger les pubs
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.admob_intersitialid));


		AdRequest ad2Request = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(ad2Request);

		// Shows the interstitial the moment it loads, without waiting for any user action.
		mInterstitialAd.setAdListener(new AdListener() {
			public void onAdLoaded() {

				mInterstitialAd.show();
			}
		});

		bscan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				startProgressDialog(v);
				
					// Every click replaces the timer of the click before. It waits 700 ms before the
					// first frame and then changes frames every 2000 ms.
					if (timer != null) timer.cancel();
					timer = new Timer();
					// Made inside onClick on the main thread, the Handler makes every slideshow
					// step run on that thread.
					timer.scheduleAtFixedRate(new TimerHandlerTask(new Handler(),
									new Runnable() {
										public void run() {
											AnimateandSlideShow();
										}
									}), 700, 2000);


			}

			// Its run method is called on the Timer's background thread, so it only posts the
			// Runnable and never touches views itself.
			class TimerHandlerTask extends TimerTask {

				private final Handler mHandler;

				private final Runnable mUpdateResults;

				TimerHandlerTask(Handler handler, Runnable updateResults) {
					mHandler = handler;
					mUpdateResults = updateResults;
				}

				@Override
				public void run() {
					mHandler.post(mUpdateResults);


				}
			}

		});


	}

	/**
	 * Stops the slideshow timer and cancels the scan, so that neither runs on after the screen.
	 */
	@Override
	protected void onDestroy() {
		if (timer != null) timer.cancel();
		if (progressBar != null) progressBar.cancel();
		super.onDestroy();
	}

	/**
	 * Gives false rather than an exception when no activity can handle the intent.
	 */
	private boolean MyStartActivity(Intent aIntent) {try {startActivity(aIntent);return true;
	} catch (ActivityNotFoundException e) {return false;}}



	private void AnimateandSlideShow() {

		slidingimage = findViewById(R.id.imageView1);
		// Wraps the ever-growing index: with currentimageindex 10, 10 % 7 = 3 shows splash4.
		slidingimage.setImageResource(IMAGE_IDS[currentimageindex%IMAGE_IDS.length]);

		currentimageindex++;

		// Adapter l'animation
		slidingimage.startAnimation(AnimationUtils.loadAnimation(this, R.anim.custom_anim));
	}

	/**
	 * Shows the dialog, clears the shared progress state, and starts a worker that feeds the
	 * dialog and opens the next screen at 100.
	 */
	public void startProgressDialog(View view){

		progressBar = new ProgressDialog(view.getContext());
		progressBar.setCancelable(true);
		progressBar.setMessage(getResources().getString(R.string.wait_text)+
				getResources().getString(R.string.wait_text1)+"...");
		progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressBar.setProgress(0);
		progressBar.setMax(100);
		progressBar.show();
		// Without this reset a second click would find 100 still stored and skip straight to the
		// next screen.
		progressBarStatus = 0;
		fileSize = 0;



		final Thread worker = new Thread(new Runnable() {
			public void run() {

				// Fifty steps of 2 with a 100 ms pause each take about five seconds, far quicker
				// than the 900 ms pause of the first screen.
				while (progressBarStatus < 100) {

					// advance the simulated progress
					progressBarStatus = fileDownloadStatus();

					// pause between progress steps
					try {Thread.sleep(100);} catch (InterruptedException e) {e.printStackTrace(); return;}

					// Update the progress bar
					progressBarHandler.post(new Runnable() {
						// Reads progressBarStatus when it runs on the main thread, so it may show
						// a later value than the one current at posting.
						public void run() {progressBar.setProgress(progressBarStatus);}});
				}

				// progress complete
				if (progressBarStatus >= 100) {

					// sleep 2 seconds, so that you can see the 100%
					try {Thread.sleep(2000);
						// Only reached if the 2000 ms wait is not interrupted; cancelling then
						// skips MainActivity3Kerbal, though the dialog is still dismissed
						// afterwards.
						startActivity(new Intent(MainActivity2Kerbal.this,MainActivity3Kerbal.class));
					} catch (InterruptedException e) {e.printStackTrace();}

					// close the progress bar dialog
					progressBar.dismiss();		
				}
			}
		});
		// Cancelling the dialog stops the worker, and with it the next screen.
		progressBar.setOnCancelListener(new DialogInterface.OnCancelListener() {
			// Interrupting a sleeping worker throws immediately; if it is counting in
			// fileDownloadStatus instead, the flag stays set and the next sleep throws.
			public void onCancel(DialogInterface dialog) {worker.interrupt();}});
		worker.start();
	}


	/**
	 * Increments fileSize one at a time up to the next multiple of 20000 and returns that value
	 * divided by 10000, so a call starting at 40000 stops at 60000 and returns 6.
	 */
	public int fileDownloadStatus() {	
		while (fileSize <= 1000000) {
			fileSize++;

			if (fileSize == 20000) {							
				return 2;
			}else if (fileSize == 40000) {							
				return 4;
			}else if (fileSize == 60000) {							
				return 6;
			}else if (fileSize == 80000) {							
				return 8;
			}else if (fileSize == 100000) {							
				return 10;
			}else if (fileSize == 120000) {							
				return 12;
			}else if (fileSize == 140000) {							
				return 14;
			}else if (fileSize == 160000) {							
				return 16;
			}else if (fileSize == 180000) {							
				return 18;
			}else if (fileSize == 200000) {							
				return 20;
			}else if (fileSize == 220000) {							
				return 22;
			}else if (fileSize == 240000) {							
				return 24;
			}else if (fileSize == 260000) {							
				return 26;
			}else if (fileSize == 280000) {							
				return 28;
			}else if (fileSize == 300000) {							
				return 30;
			}else if (fileSize == 320000) {							
				return 32;
			}else if (fileSize == 340000) {							
				return 34;
			}else if (fileSize == 360000) {							
				return 36;
			}else if (fileSize == 380000) {							
				return 38;
			}else if (fileSize == 400000) {							
				return 40;
			}else if (fileSize == 420000) {							
				return 42;
			}else if (fileSize == 440000) {							
				return 44;
			}else if (fileSize == 460000) {							
				return 46;
			}else if (fileSize == 480000) {							
				return 48;
			}else if (fileSize == 500000) {							
				return 50;
			}else if (fileSize == 520000) {							
				return 52;
			}else if (fileSize == 540000) {							
				return 54;
			}else if (fileSize == 560000) {							
				return 56;
			}else if (fileSize == 580000) {							
				return 58;
			}else if (fileSize == 600000) {							
				return 60;
			}else if (fileSize == 620000) {							
				return 62;
			}else if (fileSize == 640000) {							
				return 64;
			}else if (fileSize == 660000) {							
				return 66;
			}else if (fileSize == 680000) {							
				return 68;
			}else if (fileSize == 700000) {							
				return 70;
			}else if (fileSize == 720000) {							
				return 72;
			}else if (fileSize == 740000) {							
				return 74;
			}else if (fileSize == 760000) {							
				return 76;
			}else if (fileSize == 780000) {							
				return 78;
			}else if (fileSize == 800000) {							
				return 80;
			}else if (fileSize == 820000) {							
				return 82;
			}else if (fileSize == 840000) {							
				return 84;
			}else if (fileSize == 860000) {							
				return 86;
			}else if (fileSize == 880000) {							
				return 88;
			}else if (fileSize == 900000) {							
				return 90;
			}else if (fileSize == 920000) {							
				return 92;
			}else if (fileSize == 940000) {							
				return 94;
			}else if (fileSize == 960000) {							
				return 96;
			}else if (fileSize == 980000) {							
				return 98;
			}else if (fileSize == 1000000) {							
				return 100;
			}



		}

		// Only reached when fileSize starts at 1000000 or higher; the loop ends after at most one
		// increment and the result stays 100.
		return 100;
	}



}
