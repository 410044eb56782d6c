/*
 * Plays one bundled raw video in full-screen mode, picked by the name passed under "IDLAGU", and
 * may show an interstitial ad first. Once the video is prepared, the time since the last dismissed
 * ad decides the path: past 30 seconds, an ad is loaded and shown and playback starts when it
 * closes or fails; otherwise playback starts at once. The last-ad time is static, so it is shared
 * by every instance while the process lives. When the video finishes, the back stack is popped.
 */
package com.minelor.video.anakengglish;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class PlayVideoFragment extends Fragment{

    private CustomVideoView videoView;
    private ProgressBar loadingSpinner;
    /**
     * Holds the most recently loaded interstitial; it is cleared when a load fails.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Set only in the prepared listener, so jalankanVideo never starts playback before the video
     * is prepared, even if an ad callback arrives first.
     */
    private boolean isVideoReadyToPlay = false;

    // Konstanta: Interval waktu dalam milidetik (30 Detik)
    private static final long AD_INTERVAL_LIMIT = 30000L;

    // Variable Static agar nilainya tersimpan selama Aplikasi Hidup
    private static long lastAdShowTime = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_play_video, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Full-screen stays on while this fragment is resumed; VideoListFragment turns it off
        // again in its own onResume.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setFullScreenMode(true);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        videoView = view.findViewById(R.id.videoView);

        // Ambil Progress Bar
        loadingSpinner = view.findViewById(R.id.loadingSpinner);

        if (getArguments() != null) {
            String namaFileVideo = getArguments().getString("IDLAGU");

            // A blank name such as "  " is rejected here and never reaches the resource lookup.
            if (namaFileVideo != null && !namaFileVideo.trim().isEmpty()) {

                // Looks the name up as a resource in the raw folder of this app's package; a name
                // with no matching file yields 0.
                int videoResourceID = requireActivity().getResources().getIdentifier(
                        namaFileVideo,
                        "raw",
                        requireActivity().getPackageName()
                );

                // Zero means no raw resource was found for the name, so playback is never set up.
                if (videoResourceID != 0) {

                    // Builds an android.resource URI from the package name and the numeric
                    // resource id, so the video plays straight from the app's own resources.
                    Uri videoUri = Uri.parse("android.resource://" + requireActivity().getPackageName() + "/" + videoResourceID);
                    videoView.setVideoURI(videoUri);

                    MediaController mediaController = new MediaController(requireContext());
                    videoView.setMediaController(mediaController);
                    // Anchoring to the video view places the play/pause controls over it.
                    mediaController.setAnchorView(videoView);

                    videoView.setOnPreparedListener(mp -> {
                        // Video sudah siap
                        isVideoReadyToPlay = true;

                        // Cek interval sejak iklan terakhir
                        long currentTime = System.currentTimeMillis();
                        // Example: lastAdShowTime starts at 0, so the first prepared video always
                        // gets an ad. If an ad was dismissed at time t, a video prepared at
                        // t+20000 plays directly, and so does one at exactly t+30000, since the
                        // test is strictly greater. Only a dismissed ad updates the time, so after
                        // a failed load or show the next video tries again.
                        if ( (currentTime - lastAdShowTime) > AD_INTERVAL_LIMIT) {
                            // Sudah lewat interval, TAMPILKAN IKLAN dulu
                            loadAndShowInterstitial();
                        } else {
                            // Belum lama, langsung putar video (tanpa iklan)
                            jalankanVideo();
                        }
                    });

                    videoView.setOnCompletionListener(mp -> {
                        if (getActivity() != null) {
                            // Returning to the previous entry; VideoListFragment adds each play
                            // transaction to the back stack.
                            getActivity().getSupportFragmentManager().popBackStack();
                        }
                    });

                    videoView.setPlayPauseListener(new CustomVideoView.PlayPauseListener() {
                        @Override
                        public void onPlay() {}
                        @Override
                        public void onPause() {}
                    });

                } else {
                    // The spinner is hidden here because no playback will start to hide it later.
                    if (loadingSpinner != null) {
                        loadingSpinner.setVisibility(View.GONE);
                    }
                    Log.d("ERRR", "Error: File '" + namaFileVideo + "' tidak ada di res/raw");
                }
            } else {
                if (loadingSpinner != null) {
                    loadingSpinner.setVisibility(View.GONE);
                }
                Log.d("ERRR", "Error: Nama file video kosong (Null).");
            }
        }
    }

    // ============================================================
    // FUNGSI IKLAN (Load & Show)
    // ============================================================
    private void loadAndShowInterstitial() {
        // PENTING: Spinner TIDAK di-hide di sini

        AdRequest adRequest = new AdRequest.Builder().build();

        // The load is asynchronous; the spinner stays visible until one of the callbacks below
        // reaches jalankanVideo.
        InterstitialAd.load(requireContext(), getString(R.string.ADMOB_INTERSTITIAL_ID), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;

                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Iklan ditutup: update waktu supaya iklan baru muncul lagi setelah interval.

                                lastAdShowTime = System.currentTimeMillis();

                                // Iklan ditutup, baru spinner hilang dan video main
                                jalankanVideo();
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Gagal tampil, langsung putar video
                                jalankanVideo();
                            }
                        });

                        // Tampilkan Iklan
                        if (getActivity() != null) {
                            // Showing the ad needs the host activity; once shown, playback resumes
                            // only through the dismiss or fail callback set above.
                            mInterstitialAd.show(getActivity());
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load still starts the video, and lastAdShowTime is left
                        // unchanged.
                        mInterstitialAd = null;
                        // Gagal download iklan
                        // Langsung putar video agar user tidak infinite loading
                        jalankanVideo();
                    }
                });
    }

    // Fungsi Eksekusi: Hilangkan Progress Bar -> Mainkan Video
    private void jalankanVideo() {
        // Sembunyikan Loading
        if (loadingSpinner != null) {
            // Every route to playback goes through here, so the spinner is hidden whether or not
            // an ad was shown.
            loadingSpinner.setVisibility(View.GONE);
        }

        // Mainkan Video
        if (videoView != null && isVideoReadyToPlay) {
            videoView.start();
        }
    }
}
