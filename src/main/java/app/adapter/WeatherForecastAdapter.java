/*
 * Binds a list of weather forecast entries to RecyclerView rows through data binding.
 * onBindViewHolder converts each entry's raw strings: temperature from Kelvin to Celsius,
 * timestamp from seconds to a formatted date, and pressure rounded to whole hPa. It then picks the
 * date color, picks an icon drawable and Korean description from the icon code, and decides
 * whether to show a divider. The constructor stores the list by reference, so later changes to it
 * need the caller to notify the adapter.
 */
package app.adapter;

import app.binding.ItemWeatherListBinding;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galvedex.busroincheon.CommonAppMgr;
import com.galvedex.busroincheon.R;
import com.galvedex.busroincheon.model.ForecastData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class WeatherForecastAdapter extends RecyclerView.Adapter<WeatherForecastAdapter.WeatherViewHolder>{

    private Context context;
    private CommonAppMgr appMgr;
    private LayoutInflater inflater;

    private ArrayList<ForecastData.DataList> forecastList;

    public WeatherForecastAdapter(Context context, ArrayList<ForecastData.DataList> forecastList) {
        this.context = context;
        this.appMgr = (CommonAppMgr)context.getApplicationContext();
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.forecastList = forecastList;
    }

    @NonNull
    @Override
    public WeatherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored inflater; the binding gives
        // typed access to the row's views.
        ItemWeatherListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_weather_list, parent, false);
        return new WeatherViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull WeatherViewHolder holder, int position) {
        ForecastData.DataList forecast = forecastList.get(position);

        String temp = forecast.getMain().getTemp(); // 켈빈온도
        String wind = forecast.getWind().getSpeed(); // m/s
        String humidity = forecast.getMain().getHumidity(); // %
        // A non-numeric pressure string throws NumberFormatException and aborts the bind; %.0f
        // rounds, so 1013.6 shows as 1014.
        double pressureDouble = Double.parseDouble(forecast.getMain().getPressure()); // 기압
        String pressure = String.format("%.0f", pressureDouble);
        // Only the first weather element is read, so an empty weather list throws
        // IndexOutOfBoundsException.
        String icon = forecast.getWeather().get(0).getIcon(); // 날씨 아이콘
        String descript = forecast.getWeather().get(0).getDescription(); // 날씨 디스크립션

        // 초 단위를 밀리초로
        String dt = forecast.getDt();
        // Appending three zeros multiplies by 1000 as text, so "1700000000" becomes
        // "1700000000000"; this works only when dt is a plain integer string.
        dt = dt + "000";
        long longofdt =  Long.parseLong(dt);

        // The formatter uses the device's default time zone. Its yy-MM-dd HH:mm output feeds
        // formatDateWithDay and is later checked for a 21:00 ending.
        SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd HH:mm", Locale.KOREA);
        String date = sdf.format(longofdt);
        String dateKr = appMgr.formatDateWithDay(date);

        // Kelvin to Celsius: 293.15 becomes 20.0 after the one-decimal format below.
        float celsiusTemp = Float.parseFloat(temp) - 273.15f;

        holder.binding.dateText.setText(dateKr);
        holder.binding.tempText.setText(String.format("%.1f", celsiusTemp));
        holder.binding.windText.setText("풍속 : " + wind + "㎧");

        holder.binding.humidityText.setText("습도 : " + humidity + "%");
        holder.binding.pressureText.setText("기압 : " + pressure + "hPa");

        // The color depends on whether the day-labelled text contains 일 or 토, checked in that
        // order; any other row gets the default color, set explicitly because holders are
        // recycled.
        if (dateKr.contains("일")) {
            holder.binding.dateText.setTextColor(Color.parseColor("#d63641"));
        } else if (dateKr.contains("토")) {
            holder.binding.dateText.setTextColor(Color.parseColor("#117dc8"));
        } else {
            holder.binding.dateText.setTextColor(Color.parseColor("#333333"));
        }

        // Codes whose day and night variants have separate drawables are matched exactly, and the
        // rest by substring so both suffixes share one drawable. A code that matches no branch
        // keeps the icon and text from the row this holder showed last.
        if (icon.equals("01d")) {
            holder.binding.iconView.setBackgroundResource(R.drawable.weather_01d);
            holder.binding.descriptionText.setText("맑음");
        } else if (icon.equals("01n")) {
            holder.binding.iconView.setBackgroundResource(R.drawable.weather_01n);
            holder.binding.descriptionText.setText("맑음");
        } else if (icon.equals("02d")) {
            holder.binding.iconView.setBackgroundResource(R.drawable.weather_02d);
            holder.binding.descriptionText.setText("구름 조금");
        } else if (icon.equals("02n")) {
            holder.binding.iconView.setBackgroundResource(R.drawable.weather_02n);
            holder.binding.descriptionText.setText("구름 조금");
        } else if (icon.contains("03")) {
            holder.binding.iconView.setBackgroundResource(R.drawable.weather_03);
            holder.binding.descriptionText.setText("구름");
        } else if (icon.contains("04")) {
            holder.binding.iconView.setBackgroundResource(R.drawable.weather_04);
            holder.binding.descriptionText.setText("구름 많음");
        } else if (icon.contains("09")) {
            holder.binding.iconView.setBackgroundResource(R.drawable.weather_09);
            holder.binding.descriptionText.setText("비");
        } else if (icon.equals("10d")) {
            holder.binding.iconView.setBackgroundResource(R.drawable.weather_10d);
            holder.binding.descriptionText.setText("약한 비");
        } else if (icon.equals("10n")) {
            holder.binding.iconView.setBackgroundResource(R.drawable.weather_10n);
            holder.binding.descriptionText.setText("약한 비");
        } else if (icon.contains("11")) {
            holder.binding.iconView.setBackgroundResource(R.drawable.weather_11);
            holder.binding.descriptionText.setText("천둥/번개");
        } else if (icon.contains("13")) {
            holder.binding.iconView.setBackgroundResource(R.drawable.weather_13);
            holder.binding.descriptionText.setText("눈");
        } else if (icon.contains("50")) {
            holder.binding.iconView.setBackgroundResource(R.drawable.weather_50);
            holder.binding.descriptionText.setText("안개");
        }

        // A divider goes under each 21:00 entry except the final item, so groups are separated
        // without a trailing line. Every other row hides it explicitly because holders are
        // recycled.
        if (date.endsWith("21:00")) {
            if (position == getItemCount()-1) {
                holder.binding.dividerView.setVisibility(View.GONE);
            } else {
                holder.binding.dividerView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.binding.dividerView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return forecastList.size();
    }

    /**
     * Keeps the row's binding so onBindViewHolder can reach its views without findViewById.
     */
    public static class WeatherViewHolder extends RecyclerView.ViewHolder {
        public ItemWeatherListBinding binding;

        public WeatherViewHolder(ItemWeatherListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
