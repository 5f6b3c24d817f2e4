/*
 * Shows cached air readings and a 3-hourly forecast, both read from preferences ("air_info" and
 * "weather_info") rather than taken straight from the network. Each onResume paints what is
 * cached, then asks AirInfoDialog and FirebaseWeatherUtil to fetch fresh data, which they store in
 * the same preferences. A broadcast receiver, alive from onCreateView to onDestroyView, repaints
 * both when the weather refresh broadcast arrives. The forecast list object is refilled in place
 * and the adapter is notified, and the loading spinner stays up until a forecast has been parsed
 * once.
 */
package com.galvedex.busroincheon.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvedex.busroincheon.R;
import com.galvedex.busroincheon.model.ForecastData;
import com.galvedex.busroincheon.util.FirebaseWeatherUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.adapter.WeatherForecastAdapter;
import app.binding.AirListBinding;
import common.AirInfoDialog;
import common.AppLog;
import common.PrefManager;

/**
 * 날씨 탭: 대기질 정보와 3시간 간격 인천 날씨 예보.
 */
public class WeatherFragment extends Fragment {
    // FirebaseWeatherUtil이 보내는 그대로의 액션
    private static final String ACTION_REFRESH_WEATHER = "com.galvedex.busroincheonaction_refresh_weather_info";

    private AirListBinding binding;
    private PrefManager prefs;
    private WeatherForecastAdapter adapter;
    /**
     * Created with the fragment and refilled in place by showWeather, so the object handed to the
     * adapter is never replaced.
     */
    private ArrayList<ForecastData.DataList> forecastList = new ArrayList<>();

    /**
     * Repaints from preferences only and reads nothing from the broadcast's intent.
     */
    private final BroadcastReceiver weatherReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showWeather();
            showAir();
        }
    };

    public WeatherFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_weather, container, false);
        prefs = new PrefManager(getActivity());

        // The adapter must exist before the receiver is registered and showWeather runs, since
        // both end in adapter.notifyDataSetChanged.
        adapter = new WeatherForecastAdapter(getActivity(), forecastList);
        binding.weatherList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.weatherList.setNestedScrollingEnabled(false);
        binding.weatherList.setAdapter(adapter);

        IntentFilter filter = new IntentFilter(ACTION_REFRESH_WEATHER);
        // The export flag exists from API 33; RECEIVER_NOT_EXPORTED keeps other apps from
        // triggering this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(weatherReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(weatherReceiver, filter);
        }

        // Paints any cached forecast at once; air readings are painted in onResume.
        showWeather();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The spinner shows only when nothing has been parsed yet, so a resume keeps the old
        // forecast visible while it refreshes.
        if (forecastList.isEmpty()) {
            binding.weatherLoading.setVisibility(View.VISIBLE);
        }
        showAir();
        // The new readings go to "air_info". This fragment shows them on the next showAir, which
        // runs on the next weather broadcast or resume, because AirInfoDialog repaints only the
        // arrival screen itself.
        new AirInfoDialog(getActivity()).load();
        new FirebaseWeatherUtil(getActivity()).refreshWeather();
    }

    @Override
    public void onDestroyView() {
        // Paired with the registration in onCreateView. Unregistering a receiver that is not
        // registered throws, so the two calls must stay one-to-one.
        getActivity().unregisterReceiver(weatherReceiver);
        super.onDestroyView();
    }

    private void showWeather() {
        String weatherInfo = prefs.getString("weather_info", "");
        // With no cached forecast yet, the method returns and leaves the spinner as it is.
        if (TextUtils.isEmpty(weatherInfo)) {
            return;
        }
        try {
            ForecastData forecastData = new Gson().fromJson(weatherInfo, ForecastData.class);
            forecastList.clear();
            forecastList.addAll(forecastData.getList());
            adapter.notifyDataSetChanged();
            binding.weatherLoading.setVisibility(View.GONE);
        } catch (Exception e) {
            AppLog.e("WeatherFragment", "weather_info : " + e.getMessage());
        }
    }

    private void showAir() {
        try {
            // Gson fills a raw HashMap with Double for numbers and String for strings, so the
            // toString and parseDouble below work for either form.
            Map<String, Object> airInfo = new Gson().fromJson(prefs.getString("air_info", ""), new HashMap<String, Object>().getClass());
            // An empty preference makes fromJson return null, and a missing key gives a null
            // value. Both throw here and land in the catch, as does a value that is not numeric.
            double pm10 = Double.parseDouble(airInfo.get("pm10").toString());
            double pm25 = Double.parseDouble(airInfo.get("pm25").toString());
            binding.airInfoBinding.dataTimeText.setText(airInfo.get("dataTime").toString() + " 현재 / 제공 한국환경공단");
            // The value is rounded to whole micrograms, so 42.6 shows as 43, and then graded
            // against the bounds 150, 80 and 30.
            binding.airInfoBinding.pm10Text.setText("미세먼지\n" + Math.round(pm10) + "㎍/㎥ " + getString(airGrade(pm10, 150, 80, 30)));
            binding.airInfoBinding.pm25Text.setText("초미세먼지\n" + Math.round(pm25) + "㎍/㎥ " + getString(airGrade(pm25, 75, 35, 15)));
            binding.airInfoBinding.o3Text.setText("오존\n" + airInfo.get("o3").toString() + "ppm");
            binding.airInfoBinding.airInfoLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            binding.airInfoBinding.dataTimeText.setText("대기질 정보가 없습니다.");
            binding.airInfoBinding.airInfoLayout.setVisibility(View.GONE);
        }
    }

    // 정류소 도착 화면과 같은 구간: 매우나쁨, 나쁨, 보통, 좋음
    private int airGrade(double value, double veryBad, double bad, double normal) {
        // The bounds are exclusive. A pm10 of exactly 80 is not above 80, so it falls through and
        // grades normal, and 12 grades good. Zero or negative values get the error string.
        if (value > veryBad) {
            return R.string.air_very_bad;
        } else if (value > bad) {
            return R.string.air_bad;
        } else if (value > normal) {
            return R.string.air_normal;
        } else if (value > 0) {
            return R.string.air_good;
        }
        return R.string.air_error;
    }
}
