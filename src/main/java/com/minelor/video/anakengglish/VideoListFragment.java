package com.minelor.video.anakengglish;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

public class VideoListFragment extends Fragment{

    private RecyclerView recyclerView;
    private MyProperties model;
    private ArrayList<Object> items = new ArrayList<>();
    private MainAdapter adapter;

    private InterstitialAd mInterstitialAd;
    // Konstanta Waktu (Sama seperti sebelumnya)
    private static final long AD_INTERVAL_LIMIT = 30000L;
    private static long lastAdShowTime = 0;

    public VideoListFragment() {
        model = MyProperties.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        prosesDataDanIklan();
    }

    private void prosesDataDanIklan() {
        // The fragment instance survives on the back stack and onViewCreated runs again on return,
        // so items must be rebuilt from scratch or videos and placeholders would be duplicated.
        // Ads loaded earlier were destroyed with the old view and are requested again.
        items.clear();
        // For example, 12 videos give 14 items, with placeholders at indices 5 and 11.
        int jumlahVideo = model.listVideoAsli.size();
        int iklanKe = 5; // POSISI IKLAN: Setiap 5 lagu (Bisa diganti 3, 4, 6, dst)

        // --- MULAI PERULANGAN OTOMATIS ---
        for (int i = 0; i < jumlahVideo; i++) {

            // 1. Masukkan Lagu saat ini
            items.add(model.listVideoAsli.get(i));

            // 2. CEK: Apakah (Posisi Sekarang + 1) ini kelipatan 5?
            // Rumus Modulus (%) menghitung sisa bagi. Jika sisa 0, berarti kelipatan.
            // Contoh: Index 4 -> 4+1 = 5 -> 5%5 = 0 (Pas!)
            //         Index 9 -> 9+1 = 10 -> 10%5 = 0 (Pas!)
            if ((i + 1) % iklanKe == 0) {

                // Jika ya, tambahkan Placeholder Iklan setelah lagu ini
                items.add("NATIVE_AD_PLACEHOLDER");
            }
        }
        // --- SELESAI ---

        adapter = new MainAdapter(items, video -> {
            PlayVideoFragment playVideoFragment = new PlayVideoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("JUDUL", video.get("JUDUL"));
            // PlayVideoFragment reads "IDLAGU" as the res/raw resource name. The other two keys
            // are not read there.
            bundle.putString("IDLAGU", video.get("IDLAGU"));
            bundle.putString("LIRIK", video.get("LIRIK"));

            playVideoFragment.setArguments(bundle);

            // addToBackStack is what lets the player's popBackStack on completion return to this
            // list.
            requireActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, playVideoFragment)
                    .addToBackStack(null)
                    .commit();
        });

        recyclerView.setAdapter(adapter);
        loadNativeAds();
    }

    private void loadNativeAds() {
        // 1. Hitung dulu ada berapa banyak spot iklan di daftar items
        int jumlahIklan = 0;
        for (Object item : items) {
            if (item instanceof String && item.equals("NATIVE_AD_PLACEHOLDER")) {
                jumlahIklan++;
            }
        }

        // Fewer than 5 videos give no placeholder, so no ad request is made.
        if (jumlahIklan == 0) return;

        AdLoader.Builder builder = new AdLoader.Builder(requireContext(), getString(R.string.ADMOB_NATIVE_UNIT_ID));

        // Each ad replaces the first remaining placeholder, so ads fill spots from the top down.
        // Spots that get no ad stay in the list as the placeholder string.
        builder.forNativeAd(nativeAd -> {
            // Setiap iklan yang dimuat mengganti placeholder pertama yang masih kosong.

            for (int i = 0; i < items.size(); i++) {
                Object item = items.get(i);

                if (item instanceof String && item.equals("NATIVE_AD_PLACEHOLDER")) {
                    // Temukan spot iklan, ganti dengan objek NativeAd
                    items.set(i, nativeAd);

                    // Beritahu RecyclerView ada perubahan
                    adapter.notifyItemChanged(i);

                    // Break di sini agar 1 iklan ditaruh di 1 spot per callback ini.
                    // Nanti di loop iklan ke-2 (jika request lebih dari 1) akan mencari spot berikutnya.
                    break;
                }
            }
        });

        AdLoader adLoader = builder.build();

        // Jumlah iklan yang diminta dibatasi maksimal 5.
        int jumlahLoad = Math.min(jumlahIklan, 5);

        // With more than 25 videos there are more than 5 placeholders, and those past the fifth
        // are never filled.
        adLoader.loadAds(new AdRequest.Builder().build(), jumlahLoad);
    }

    @Override
    public void onDestroyView() {
        // Native ads live as long as the list that shows them.
        for (Object item : items) {
            if (item instanceof NativeAd) ((NativeAd) item).destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This turns off the full-screen mode that the player turned on.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setFullScreenMode(false);
        }
    }
}
