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

public class MainActivity3Kerbal extends Activity {
	Button bscan;
	ProgressDialog progressBar;
	private TextView text1;
	private int progressBarStatus = 0;
	private Handler progressBarHandler = new Handler(); // This Handler allows us to work on the progress bar display

	private long fileSize = 0;
	Timer timer;
	TimerTask task;
	// Variables for the SlideShow
	public int currentimageindex = 0; // This is used to change the image to be displayed
	private int IMAGE_IDS[] = { R.drawable.splash0, R.drawable.splash1, R.drawable.splash2, R.drawable.splash4, R.drawable.splash2, R.drawable.splash1, R.drawable.splash0 };

	
	ImageView slidingimage;

	private AdView mAdView;

	private InterstitialAd mInterstitialAd;

	@Override
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main3);
		

		bscan = findViewById(R.id.bscan);
		 
		text1 = findViewById(R.id.textView1); //on initialise les textes
		text1.setText(getString(R.string.textPourActivity3));
		bscan.setText(getString(R.string.textPourButton3));
		 mAdView = findViewById(R.id.adView);
		 AdRequest adRequest = new AdRequest.Builder()
		 .build();
		 mAdView.loadAd(adRequest);
		 
		 mInterstitialAd = new InterstitialAd(this);
		 mInterstitialAd.setAdUnitId(getString(R.string.admob_intersitialid));
		 AdRequest adRequest2 = new AdRequest.Builder()
	 	    
		  		.build();
		  
		  // Load the interstitial ad.
		  mInterstitialAd.loadAd(adRequest2);
		  
		  // Set the ad listener.
		  mInterstitialAd.setAdListener(new AdListener() {
		  // The interstitial is shown as soon as it finishes loading.
		  public void onAdLoaded() {
		  mInterstitialAd.show();
		  }
		  });
	

		  
		bscan.setOnClickListener(new Button.OnClickListener() {
		public void onClick(View pView) 
		{
			startProgressDialog(pView);
			// Start a Timer to handle changing of the Slide Show images 
			 final Handler handler = new Handler();
			 final Runnable updateResults = new Runnable() {
						     public void run() {
						       AnimateandSlideShow(); //loads the image
						     }
						   };
			   // The first slide shows after 700 ms, then every 2000 ms. Each click replaces the
			   // Timer of the click before.
			   if (timer != null) timer.cancel();
			   timer = new Timer();
			   timer.scheduleAtFixedRate(new TimerTask() {
						    public void run() {
						    // The Timer thread cannot touch views, so the slide change is posted
						    // to the main thread.
						    handler.post(updateResults);
						     }
						   }, 700, 2000); // Initiates the Timer to execute every 2000 milliseconds
		}
			  });
	}


// Stop the slide show Timer and cancel the scan, so that neither runs on after the screen
@Override
protected void onDestroy() {
if (timer != null) timer.cancel();
if (progressBar != null) progressBar.cancel();
super.onDestroy();
}

// Private method to handle launch of the other activities through intents
private boolean MyStartActivity(Intent aIntent) {
	// Returns false instead of throwing when no activity can handle the intent.
	try
	{
	startActivity(aIntent);
	return true;
	}
	catch (ActivityNotFoundException e)
	{
	return false;
	}
	}

// This method is used to animate the slide show 
  private void AnimateandSlideShow() {
				    slidingimage = findViewById(R.id.imageView1);
				    // The modulo wraps the index. The order 0,1,2,4,2,1,0 then repeats, so splash0
				    // shows twice in a row at each wrap.
				    slidingimage.setImageResource(IMAGE_IDS[currentimageindex%IMAGE_IDS.length]); // %length is to make it start from the beginning when it goes over.
				 
				    currentimageindex++;
				 
				    // Custom animation on image
				    slidingimage.startAnimation(AnimationUtils.loadAnimation(this,R.anim.custom_anim));
				   }

public void startProgressDialog(View pView){
progressBar = new ProgressDialog(pView.getContext());
progressBar.setCancelable(true);
progressBar.setMessage(getResources().getString(R.string.wait_text) + getResources().getString(R.string.wait_text1) + "...");
progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
progressBar.setProgress(0);
progressBar.setMax(100);
progressBar.show();
//reset progress bar and filesize status
progressBarStatus = 0;

// Reset so that each click restarts the fake count from 2 instead of returning 100 straight away.
fileSize = 0;

final Thread worker = new Thread(new Runnable() {

public void run() {
// With a 100 ms sleep per step and 50 steps, the bar takes about 5 seconds to fill.
while (progressBarStatus < 100) {

// process some tasks
progressBarStatus = fileDownloadStatus();

// sleep 100 milliseconds between steps
try {
Thread.sleep(100);
} catch (InterruptedException e) {
e.printStackTrace();
return;
}

// Update the progress bar
progressBarHandler.post(new Runnable() {
public void run() {
progressBar.setProgress(progressBarStatus);
}
});
}

// ok, file is downloaded,
if (progressBarStatus >= 100) {

// sleep 2 seconds, so that you can see the 100%
try {
// MainActivity2Kerbal starts only after this 2 second pause, so 100% stays visible first.
Thread.sleep(2000);
Intent intent = new Intent(MainActivity3Kerbal.this, MainActivity2Kerbal.class);
startActivity(intent);
} catch (InterruptedException e) {
e.printStackTrace();
}

// close the progress bar dialog
progressBar.dismiss();

}
}
});
// Cancelling the dialog stops the worker, and with it the next screen
progressBar.setOnCancelListener(new DialogInterface.OnCancelListener() {
public void onCancel(DialogInterface dialog) {
worker.interrupt();
}
});
worker.start();
}



public int fileDownloadStatus(){

// Each call keeps counting fileSize up from where the last call stopped and returns at the next
// multiple of 20000 as fileSize / 10000. The first call returns 2 at 20000, and the fiftieth
// returns 100 at 1000000.
while(fileSize <= 1000000){

fileSize++;

	if(fileSize == 20000){
	return 2;
	}
	else if(fileSize == 40000){
	return 4;
	}
	else if(fileSize == 60000){
	return 6;
	}
	else if(fileSize == 80000){
	return 8;
	}
	else if(fileSize == 100000){
	return 10;
	}

	else if(fileSize == 120000){
	return 12;
	}
	else if(fileSize == 140000){
	return 14;
	}
	else if(fileSize == 160000){
	return 16;
	}	
	else if(fileSize == 180000){
	return 18;
	}	
	else if(fileSize == 200000){
	return 20;
	}	
	
	else if(fileSize == 220000){
	return 22;
	}
	else if(fileSize == 240000){
	return 24;
	}
	else if(fileSize == 260000){
	return 26;
	}	
	else if(fileSize == 280000){
	return 28;
	}	
	else if(fileSize == 300000){
	return 30;
	}	
	
	else if(fileSize == 320000){
	return 32;
	}
	else if(fileSize == 340000){
	return 34;
	}
	else if(fileSize == 360000){
	return 36;
	}	
	else if(fileSize == 380000){
	return 38;
	}	
	else if(fileSize == 400000){
	return 40;
	}	
	
	else if(fileSize == 420000){
	return 42;
	}
	else if(fileSize == 440000){
	return 44;
	}
	else if(fileSize == 460000){
	return 46;
	}	
	else if(fileSize == 480000){
	return 48;
	}	
	else if(fileSize == 500000){
	return 50;
	}	
	
	
	else if(fileSize == 520000){
	return 52;
	}
	else if(fileSize == 540000){
	return 54;
	}
	else if(fileSize == 560000){
	return 56;
	}	
	else if(fileSize == 580000){
	return 58;
	}	
	else if(fileSize == 600000){
	return 60;
	}	
	
	else if(fileSize == 620000){
	return 62;
	}
	else if(fileSize == 640000){
	return 64;
	}
	else if(fileSize == 660000){
	return 66;
	}	
	else if(fileSize == 680000){
	return 68;
	}	
	else if(fileSize == 700000){
	return 70;
	}	
	
	else if(fileSize == 720000){
	return 72;
	}
	else if(fileSize == 740000){
	return 74;
	}
	else if(fileSize == 760000){
	return 76;
	}	
	else if(fileSize == 780000){
	return 78;
	}	
	else if(fileSize == 800000){
	return 80;
	}
	
	else if(fileSize == 820000){
	return 82;
	}
	else if(fileSize == 840000){
	return 84;
	}
	else if(fileSize == 860000){
	return 86;
	}	
	else if(fileSize == 880000){
	return 88;
	}	
	else if(fileSize == 900000){
	return 90;
	}	
	
	else if(fileSize == 920000){
	return 92;
	}
	else if(fileSize == 940000){
	return 94;
	}
	else if(fileSize == 960000){
	return 96;
	}	
	else if(fileSize == 980000){
	return 98;
	}	
	else if(fileSize == 1000000){
	return 100;
	}




}
// Reached once fileSize has passed 1000000, so every call after the fiftieth returns 100 at once.
return 100;
} 

}
