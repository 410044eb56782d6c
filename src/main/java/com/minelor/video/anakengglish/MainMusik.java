/*
 * Shows a list of videos read from a local database, a detail page and a full-screen player, as
 * three pages of a pager whose swiping is turned off, so only code changes the page. onCreate
 * opens the database, inflates the pages and sets up ads. It then fills the list from the
 * daftar_lagu table. Tapping a row stores its index, offers a loaded interstitial ad and plays the
 * matching raw resource on page 2. Page changes switch between a portrait layout with a banner and
 * a landscape, full-screen layout without one. Finishing a video, or pressing back, stops playback
 * and returns to the list.
 */
package com.minelor.video.anakengglish;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("InflateParams") public class MainMusik extends AppCompatActivity {

	private Context ctx;
	
	/**
	 * Chooses between setVideoURI and setVideoPath in playSong; onCreate sets it false, so the
	 * resource-URI branch is the one taken.
	 */
	private boolean isout;
	
	private boolean isDapatItem=false;
	
	private TextView videokategori;
	private TextView videomoral;
	private TextView videodisclaimer;
	private TextView videoSumber;
	
	private TextView videoCurrentDurationLabel;
	private TextView songTitleLabel;
	private ImageButton btnPlay;
	
	private ScrollView scrollView;
	

	/**
	 * Position of the last tapped row; onBackPressed scrolls the list back to it.
	 */
	private int currentSongIndex = 0;
	private int sukses;
	
	
	private ListView mlisJudul;
    
    private PowerManager.WakeLock mWakeLock;
    private ProgressDialog dialogExtract;
    
    private MyProperties model = MyProperties.getInstance();
	
	private View currentSelectedView ;
    private CustomVideoView pl;
    private CustomViewPager myPager;
    
    private AdView adView;
    private ActionBar actionBar;
    
    
    /**
     * One map per daftar_lagu row, in query order, keyed ID, IDLAGU, CAT, JUDUL, LIRIK, DURATION,
     * LINGDO and URLNYA; list positions index straight into it.
     */
    public static ArrayList<HashMap<String, String>> songsList;
	
	menuAwalAdapter adapter;
	private CountDownTimer mCountDownTimer;
	
	private RelativeLayout layAds;
	private Button dialogVideo;
	private ImageView gambarLatar;
	private ProgressDialog dialogDownload2;
	private ProgressDialog dialogLogin;
	private TextView txtKetVideo;
	
	private UnifiedNativeAd nativeAd;
	private boolean isVideoLoad=false;
	private int version;
	   

    /**
     * Reads the system-wide display metrics through Resources.getSystem rather than this
     * activity's window.
     */
    public int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
    

    private static MainMusik mInstance;


    
    public int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
    
    
    /**
     * Changes nothing when the view's layout params do not support margins.
     */
    private void setMargins (View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }
    

    /** Called when the activity is first created. */
    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
     
        // The completion callback is empty, so ad loading later in onCreate does not wait for
        // initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    	
    	
    	Toolbar toolbarPlayer    = findViewById(R.id.toolbarPlayer);
        
        setSupportActionBar(toolbarPlayer);
        toolbarPlayer.setLogo(R.mipmap.ic_launcher);
    	myPager = findViewById(R.id.pager);
    	layAds = findViewById(R.id.layAds);
    	adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ADMOB_BANNER_UNIT_ID));
    	layAds.addView(adView);
    	// loadAdmobBanner also builds adRequest, which loadInterAdmob and banerTampil later reuse,
    	// so it must run before them.
    	loadAdmobBanner();
    	
    	
    	
		ctx=this;

			actionBar = getSupportActionBar();


			isout=false;
			// The helper must be assigned before ambilDB, which opens it, and before ambilJudul,
			// which queries it.
			model.helper = new DataBaseHelper( this);

			 ambilDB();
			
     		LayoutInflater inflater = LayoutInflater.from(this);       
     		View viewList = inflater.inflate(R.layout.fragment_list, null);
     		View viewDetail = inflater.inflate(R.layout.fragment_detail, null);
     		View viewVideo = inflater.inflate(R.layout.videotampil, null);
     		
     		
     		mlisJudul = viewList.findViewById(R.id.lst_tip);
     		
     		 videoCurrentDurationLabel = viewDetail.findViewById(R.id.txduration);
          
             songTitleLabel = viewDetail.findViewById(R.id.judulvideo);
             videokategori= viewDetail.findViewById(R.id.txtkategori);  
             videomoral= viewDetail.findViewById(R.id.txtmoral); 
             videoSumber= viewDetail.findViewById(R.id.txtsumber); 
             videodisclaimer= viewDetail.findViewById(R.id.txtdisclaimer); 
             
             gambarLatar= viewDetail.findViewById(R.id.thumbvideo); 
             btnPlay= viewDetail.findViewById(R.id.btplayvideo); 
             
             scrollView = viewDetail.findViewById(R.id.scrolsemua); 
     		
		
          pl  = viewVideo.findViewById(R.id.videoViewN);
          
          
    		// The order added here fixes the page indices: 0 list, 1 detail, 2 video.
    		// onPageSelected, onBackPressed, playVideo and the interstitial callbacks all compare
    		// against these numbers.
    		ArrayList<View> views = new ArrayList<View>();           
    		views.add(viewList);
    		views.add(viewDetail);
    		views.add(viewVideo);
    		
    		   		
    		PagerAdapter pagerAdapter = new MyPagerAdapter(views);   
    		myPager.setAdapter(pagerAdapter);
    		myPager.setCurrentItem(0);

    		pl.setPlayPauseListener(new CustomVideoView.PlayPauseListener() {
    			
    			@Override
    			public void onPlay() {
    			}
    			
    			@Override
    			public void onPause() {
    				
    				
    			}
    		});
    		
    		

            myPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                	  
                }
                @Override
                public void onPageSelected(int i) {
                	// Until a row has been tapped, any page change is sent back to the list.
                	if (currentSelectedView == null) {
                		myPager.setCurrentItem(0);
                	}
                	// Page 2 is the player: the action bar is hidden, the orientation is forced to
                	// landscape, the banner is paused and hidden and the fullscreen flag is set. Every
                	// other page reverses all four.
                	if (i == 2) {
                		// Video page: fullscreen landscape without banner
                		actionBar.hide();
                		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                		
                		banerTampil(false);
                		
                		WindowManager.LayoutParams attrs = getWindow().getAttributes();
						// Setting the bit with OR keeps the other window flags. The else branch
						// clears it with AND NOT.
						attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                		getWindow().setAttributes(attrs);
                	}else{
                		actionBar.show();
                		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                		banerTampil(true);
                		
                		
                		WindowManager.LayoutParams attrs = getWindow().getAttributes();
                		 attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        				getWindow().setAttributes(attrs);
                	}
                }
                @Override
                public void onPageScrollStateChanged(int i) {
                	
                	
                }
            });
            
            
            banerTampil(true);
           
            loadInterAdmob();
    		ambilJudul();
    		
    		// With swiping off, only setCurrentItem calls from playVideo, onBackPressed and the
    		// completion listener move between pages.
     		myPager.setAllowedSwipeDirection(CustomViewPager.SwipeDirection.none);
    		
    }
    
    /**
     * Null until a load succeeds; set back to null once the ad is shown or a load fails, so
     * ShowInter never shows the same ad twice.
     */
    private InterstitialAd interAdmob;
    private AdRequest adRequest;
    String TAG="INTER";
    
    
    
    /**
     * Asynchronous: the callback stores the loaded ad and attaches callbacks that pause the video
     * while the ad covers page 2 and restart it once the ad is dismissed.
     */
    private void loadInterAdmob() {
        InterstitialAd.load(this,getString(R.string.ADMOB_INTERSTITIAL_ID), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The interAdmob reference will be null until
                        // an ad is loaded.
                    	interAdmob = interstitialAd;
                        Log.d(TAG, "onAdLoaded");
                        
                        interAdmob.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d(TAG, "The ad was dismissed.");
                                // Playback resumes only if the player page is still current, so
                                // dismissing an ad over the list does not start audio in the
                                // background.
                                if (myPager.getCurrentItem() == 2) {
	           		        		if (pl!=null)pl.start();
	           		        	}
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                            	interAdmob = null;
                                Log.d(TAG, "The ad was shown.");
                                if (myPager.getCurrentItem() == 2) {
	           		        		if (pl!=null)pl.pause();
	           		        	}
                            }
                        });
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.getMessage());
                        interAdmob = null;
                    }
                });
    }
    
    /**
     * Shows the interstitial only if one has finished loading, then asks for a new one. Without a
     * loaded ad, a tap just requests one.
     */
    public void ShowInter() {
    	

    	  if (interAdmob != null) {
    		  Log.d(TAG, "IKI ADMOB");
    		    interAdmob.show(MainMusik.this);

    		    loadInterAdmob();
    		  }
     	  loadInterAdmob();
    	   
    }
    
    
/**
 * Showing resumes the existing AdView and loads a fresh banner into it; hiding pauses that AdView
 * and collapses its container. onDestroy destroys it.
 */
private void banerTampil(boolean isShow) {
		
		if (isShow) {
			if (adView!=null){adView.resume();adView.loadAd(adRequest);}
		    layAds.setVisibility(View.VISIBLE);  
		}else{
			if (adView!=null)adView.pause();
			layAds.setVisibility(View.GONE);
		}
		
		
		

	}

	/**
	 * Serves the three prebuilt page views. instantiateItem adds the view at that position to the
	 * container and returns the same view as its key, so isViewFromObject can compare by identity.
	 */
	private class MyPagerAdapter extends PagerAdapter {        
		
		private List<View> mListViews;
		 
		public MyPagerAdapter(List<View> mListViews) {            
			this.mListViews = mListViews;        
			}
 
		@Override        
		public void destroyItem(ViewGroup container, int position, Object object) {            
			container.removeView((View) object);            
					}
 
		@Override        
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(mListViews.get(position), 0);
 
			return mListViews.get(position);        
			}
 
		@Override        
		public boolean isViewFromObject(View view, Object object) {            
			return view == object;        
			}
 
		@Override        
		public int getCount() {            
			return mListViews.size();        
			} 

	}
	
	/**
	 * Converts the display width from pixels to density-independent units for the adaptive banner.
	 * For example, 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392.
	 */
	private AdSize getAdSize()
	{
		// Determine the screen width (less decorations) to use for the ad width.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		int adWidth = (int) (widthPixels / density);

		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}
	
	
	
	private void loadAdmobBanner() {
		
	
		adRequest = getAdRequest();
		AdSize adSize = getAdSize();
    	adView.setAdSize(adSize);
    	adView.loadAd(adRequest);
		adView.setAdListener(new AdListener() {


    		@Override
				public void onAdClosed() {
    		}
			@Override
			public void onAdFailedToLoad(LoadAdError adError) { }
			@Override
			public void onAdOpened() { }
			@Override
			public void onAdLoaded() {
				Log.d("BANERADMOB","LOAD");
				}
			@Override
			public void onAdClicked() {
				
			}
    		
		});
	}
	

	/**
	 * Create an ad request.
	 */
	private static AdRequest getAdRequest() {
		// Start building an ad request.
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

		// Build the ad request.
		return adRequestBuilder.build();
	}
	
    private String getIdLagu(int index) {
       	
       	return   "android.resource://" + getPackageName() + "/raw/"+ songsList.get(index).get("IDLAGU");
	    }
    
    
    /**
     * Reads every daftar_lagu row, ordered by urlling and then cat, copies each into a map, closes
     * the cursor and then binds the list through judulAwal.
     */
    private void ambilJudul() {
    	Cursor cursor=model.helper.qrySelec("select * from daftar_lagu order by urlling,cat");
		
		cursor.moveToFirst();
		// The row count is read once and the loop calls moveToNext exactly that many times. An
		// empty table leaves songsList empty but not null, so judulAwal still attaches an adapter.
		int numrow=cursor.getCount();
		if (cursor != null) {
			songsList = new ArrayList<HashMap<String, String>>();
			for (int i=0;i<numrow;i++){
            	
                int id = cursor.getInt(cursor.getColumnIndex("_id"));
                String _lagu = cursor.getString(cursor.getColumnIndex("_lagu"));
                String judul = cursor.getString(cursor.getColumnIndex("judul"));
                String cat = cursor.getString(cursor.getColumnIndex("cat"));
                String lirik = cursor.getString(cursor.getColumnIndex("lirik"));
                    
                String urlling = cursor.getString(cursor.getColumnIndex("urlling"));
                String urlNya = cursor.getString(cursor.getColumnIndex("url"));
                String duration = cursor.getString(cursor.getColumnIndex("duration"));
            
                HashMap<String, String> map = new HashMap<String, String>();
                // Column names are renamed to upper-case map keys here; the adapter and getIdLagu
                // read only these keys.
                map.put("ID", String.valueOf(id));
                map.put("IDLAGU", _lagu);
                map.put("CAT", cat);
                map.put("JUDUL", judul);
                map.put("LIRIK", lirik);
                map.put("DURATION", duration);
                map.put("LINGDO", urlling);
                map.put("URLNYA", urlNya);
                
                songsList.add(map);
            
                
                cursor.moveToNext();
            }
			
		}
		cursor.close();
		
		judulAwal();
	}

    
    public void judulAwal(){
    	if (songsList!=null)
      	{
    		adapter = new menuAwalAdapter(this, songsList);
    		mlisJudul.setAdapter(adapter);
        	
        	
        	// listening to single list item on click
      	mlisJudul.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      		public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                 // Clears the previous row's background only when a different row is tapped.
                 if (currentSelectedView != null && currentSelectedView != view) { unhighlightCurrentRow(currentSelectedView); }
                   currentSelectedView = view;
                   highlightCurrentRow(currentSelectedView);
                   
                   // Order matters: the index is stored, then the interstitial is shown if ready,
                   // then playVideo moves to page 2 and starts playback. Because the page is then
                   // 2, the ad's shown callback pauses the video and its dismissal restarts it.
                   currentSongIndex=position;
                  	 ShowInter();
                  	
                 	  playVideo(position);
                          }
      		});
      	}
    	
    }
    
    
    public class menuAwalAdapter extends MyAdapter {

        public menuAwalAdapter(Activity activity, ArrayList<HashMap<String, String>> data) {
            super(activity, data);
        }

        /**
         * The base getView stores convertView in row, so a recycled row is reused and a new one is
         * inflated only when row is null.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            super.getView(position, convertView, parent);
            //noinspection ConstantConditions
            if (row == null) row = inflater.inflate(R.layout.list_menu, null);

            final HashMap<String, String> data0 = data.get(position);
             final TextView duration=row.findViewById(R.id.lstduration);
            
            final TextView jdl = row.findViewById(R.id.lstjudul);
            final TextView kategori = row.findViewById(R.id.lstkategori);

            final ImageView gbr = row.findViewById(R.id.lstgbr);
            final ImageView lingdo = row.findViewById(R.id.gbrdown);
            
            jdl.setText(data0.get("JUDUL"));
            duration.setText(data0.get("DURATION"));
            kategori.setText(data0.get("CAT"));
            
            if(data0.get("LINGDO").trim().equalsIgnoreCase("0"))
            {
            	lingdo.setVisibility(View.GONE);
            }else{
            	lingdo.setVisibility(View.GONE);
            }
          	
           
            // Writes into the map shared with songsList, so every row that gets drawn gains an
            // ISADA entry.
            data0.put("ISADA", "1");
            
           

      		// The image name is built from the row id: ID 7 gives e7.jpg, passed with the row's
      		// image view.
      		model.loadDataFromAsset(ac,"e"+data0.get("ID")+".jpg", gbr);

            return row;
        }

      
}

    
    
/**
 * Switching to page 2 triggers onPageSelected, which applies the landscape full-screen setup
 * before playSong starts the video.
 */
private void playVideo(int index) {
    	
    	
    	currentSongIndex = index;
    	 banerTampil(false);
    	 myPager.setCurrentItem(2);
    	   
       	 playSong(currentSongIndex);
         
        
			
    	
       
	}

	


    /**
     * Stops only while a video is playing; a null or idle player is left alone.
     */
    private void berhentikan() {
		if (pl!=null) {
			if (pl.isPlaying()) {
				pl.stopPlayback();
			}
		}
	}

/**
     * Function to play a song
     * @param songIndex - index of song
     * */
	public void playSong(int songIndex){
    	try {
    			berhentikan();
    			
    			if (!isout) pl.setVideoURI(Uri.parse(getIdLagu(songIndex)));
    			else pl.setVideoPath(getIdLagu(songIndex));

			    DisplayMetrics displaymetrics = new DisplayMetrics();
			    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			    // The metrics are read in the current orientation; playVideo has already requested
			    // landscape before this call.
			    int height = displaymetrics.heightPixels;
			    int width = displaymetrics.widthPixels;
    			
    		    pl.setMinimumWidth(width);
    		    pl.setMinimumHeight(height);
			    MediaController mcVideo=new MediaController(this);
			    pl.setMediaController(mcVideo);
			    pl.requestFocus();
			    pl.start();
			   

			    pl.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			        @Override
					public void onCompletion(MediaPlayer mp) {
			        	berhentikan();
			        	myPager.setCurrentItem(0);
			        		myPager.setAllowedSwipeDirection(CustomViewPager.SwipeDirection.none);
			           
			        }
			});
            
    	} catch (IllegalStateException e) {
			e.printStackTrace();
		}
        
    }
    
    
    
    /**
     * Either failure ends onCreate: an IOException from createDataBase becomes an Error, and an
     * SQLException from openDataBase is rethrown, so the list is never built without an open
     * database.
     */
    public void ambilDB(){
		
		
		
	      try {
				
			model.helper.createDataBase();
	 
	 	} catch (IOException ioe) {
	 
	 		throw new Error("Unable to create database");
	 
	 	}
	      try {
				
				 model.helper.openDataBase();
		                     
		                 }catch(SQLException sqle){
		                      
		                       throw sqle;
		                 }
		
		
		
	}
        
private void unhighlightCurrentRow(View currentSelectedView) {
        // un-highlight the background color; return to default
        currentSelectedView.setBackgroundColor(Color.TRANSPARENT);
    }
    private void highlightCurrentRow(View currentSelectedView) {
    }

    

    
	
	/**
	 * Returning true makes the inflated menu visible.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		
		return true;
	
	}

	   /**
	    * Only action_rate is handled here; other items go to the superclass.
	    */
	   @Override
	   public boolean onOptionsItemSelected(MenuItem item) {
	       int id = item.getItemId();

	 
	       
	       if (id == R.id.action_rate) {
	    	   rateMyApp(MainMusik.this);
	    	   return true;
	       }
	       
	   
	       return super.onOptionsItemSelected(item);
	       
	   
	    
	   }
	   
	   
	  /**
	   * Playback is stopped before the banner is destroyed and the activity is torn down.
	   */
	  @Override
	  public void onDestroy() {
		  berhentikan();
		  if (adView!=null) adView.destroy();
	    super.onDestroy();
	  }
	  
	  /**
	   * The banner is resumed and paused in step with the activity so it does not refresh while
	   * hidden.
	   */
	  @Override
	  public void onResume() {
	      

	      if (adView!=null) adView.resume();
	      super.onResume();
	  }
	  @Override
	  public void onPause() {
	     
	      if (adView!=null)adView.pause();

	      
	      super.onPause();
	  }
	  
	  @Override
	  public void onConfigurationChanged(Configuration newConfig) {
	      super.onConfigurationChanged(newConfig);

	      
	  } 
	  
	  /**
	   * Returns false instead of throwing when no installed app can handle the intent.
	   */
	  private static boolean MyStartActivity(Activity act, Intent aIntent) {
	      try
	      {
	          act.startActivity(aIntent);
	          return true;
	      }
	      catch (ActivityNotFoundException e)
	      {
	          return false;
	      }
	  }

	  /**
	   * Tries the market: scheme first, then the web store page for the same package, and shows a
	   * toast only when neither can be opened.
	   */
	  static void rateMyApp(Activity act) {
		    Intent aIntent = new Intent(Intent.ACTION_VIEW);
		    aIntent.setData(Uri.parse("market://details?id="+act.getApplicationContext().getPackageName()));
		    boolean marketFound = MyStartActivity(act, aIntent);

		    if (!marketFound) {
		    	aIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+act.getApplicationContext().getPackageName()));
		        boolean otherMarketFound = MyStartActivity(act, aIntent);

		        if (!otherMarketFound) {
		            Toast.makeText(act.getApplicationContext(), "Could not open Android market, please install the market app.",  Toast.LENGTH_SHORT).show();
		        }
		    }
		
	  	}
	  
	  /**
	   * The positive button opens rateMyApp; the negative button finishes the activity.
	   */
	  private void mauKeluar(){
			String msg="Terimakasih telah menggunakan aplikasi ini. " +
							"Silakan beri Review aplikasi ini, agar " +
							"menjadi lebih baik, dengan cara klik tombol Review Kami";

			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle(getString(R.string.app_name));
			alertDialog.setMessage(msg);
			
			alertDialog.setPositiveButton("Review Kami", new android.content.DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int which) {
					 rateMyApp(MainMusik.this);
				}
				});
			
			alertDialog.setNegativeButton("Keluar",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					});

			alertDialog.setIcon(R.mipmap.ic_launcher);
			alertDialog.show();
			
		}

	/**
	 * Page 0 asks before leaving. Page 1 stops playback, steps back to the list and scrolls to the
	 * last tapped row. Page 2 stops playback and jumps straight to the list.
	 */
	@Override
	public void onBackPressed() {
		
		
		if (myPager.getCurrentItem()==0 ) {
			
			mauKeluar();
		}else if(myPager.getCurrentItem()==1){
			berhentikan();
			myPager.setCurrentItem(myPager.getCurrentItem()-1);
			mlisJudul.smoothScrollToPosition(currentSongIndex);
			
			
		}else{
			berhentikan();
			myPager.setCurrentItem(0);
			
		}
			

		
	}


}
