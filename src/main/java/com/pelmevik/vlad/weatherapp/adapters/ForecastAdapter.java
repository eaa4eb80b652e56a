/*
 * Displays one ForecastResponse in a RecyclerView. Position 0 is a header showing current
 * conditions, location and a background chosen by condition code, and every later position shows
 * one day from the forecast day list. add swaps in a whole new response and notifies the view,
 * which then rebinds through getItemViewType, onCreateViewHolder and onBindViewHolder. The view
 * type chosen by position decides both which layout is inflated and which holder class is cast to,
 * so these three methods must stay in step.
 */
package com.pelmevik.vlad.weatherapp.adapters;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevik.vlad.weatherapp.BackgroundImageAdapter;
import com.pelmevik.vlad.weatherapp.R;
import com.pelmevik.vlad.weatherapp.models.Current;
import com.pelmevik.vlad.weatherapp.models.ForecastResponse;
import com.pelmevik.vlad.weatherapp.models.Forecastday;
import com.pelmevik.vlad.weatherapp.models.Location;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ForecastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * add replaces this response wholesale, and every count and bind reads from it.
     */
    private ForecastResponse forecast;
    private static final int ITEM_TYPE_HEADER = 1;
    private static final int ITEM_TYPE_NORMAL = 0;

    /**
     * Starts with an empty ForecastResponse placeholder, used until the first add.
     */
    public ForecastAdapter() {
        forecast = new ForecastResponse();
    }

    /**
     * Replaces the data rather than merging it. It also reads day 0 for logging, so the response
     * must hold at least one forecast day or get(0) throws.
     */
    public void add(ForecastResponse response)
    {
        Log.d("tag ","add forecast to adapter");
        Log.d("tag ", response.getForecast().getForecastday().get(0).getDate());
        forecast = response;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == ITEM_TYPE_HEADER){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.current_forecast_item, parent, false);
            viewHolder = new ForecastAdapter.MyHeaderViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.forecast_item, parent, false);
            viewHolder = new ForecastAdapter.MyNormalViewHolder(v);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputes the type from position, which matches the type used when this holder was
        // created, so the casts below line up.
        int type = this.getItemViewType(position);
        if (type == ITEM_TYPE_NORMAL){
            ForecastAdapter.MyNormalViewHolder item = (ForecastAdapter.MyNormalViewHolder) holder;
            // Indexes days by adapter position, and position 0 is the header, so day 0 never
            // appears as a normal row; with 7 days the rows are the header, then days 1 to 6.
            item.bind(forecast.getForecast().getForecastday().get(position));
        } else if (type == ITEM_TYPE_HEADER){
            ForecastAdapter.MyHeaderViewHolder item = (ForecastAdapter.MyHeaderViewHolder) holder;
            item.bind(forecast.getCurrent(),forecast.getLocation());
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is a header; every other position is a normal day row.
        return (position == 0) ? ITEM_TYPE_HEADER : ITEM_TYPE_NORMAL;
    }

    class MyNormalViewHolder extends RecyclerView.ViewHolder{

        private TextView temp_day;
        private TextView temp_night;
        private TextView date;
        private TextView condition;
        private ImageView icon;

        public MyNormalViewHolder(View itemView) {
            super(itemView);
            temp_day = itemView.findViewById(R.id.temp_day_tv);
            temp_night = itemView.findViewById(R.id.temp_night_tv);
            date = itemView.findViewById(R.id.date_tv);
            condition = itemView.findViewById(R.id.condition_tv);
            icon = itemView.findViewById(R.id.forecast_icon_iv);
        }

        public void bind(Forecastday day){
            Log.d("forecast day", day.getDay().getAvgtempC().toString());
            // temp_day shows the average temperature and temp_night shows the minimum, both as
            // plain Double text, so 12.5 becomes "12.5".
            temp_day.setText(Double.toString(day.getDay().getAvgtempC()));
            temp_night.setText(Double.toString(day.getDay().getMintempC()));
            date.setText(day.getDate());
            condition.setText(day.getDay().getCondition().getText());
            Glide.with(icon.getContext())
                    .load("http:" + day.getDay().getCondition().getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(icon);
            Log.d("forecast icon", day.getDay().getCondition().getIcon());
        }

    }

    class MyHeaderViewHolder extends RecyclerView.ViewHolder{

        private TextView date;
        private TextView temp;
        private TextView feelslike;
        private TextView condition;
        private ImageView icon;
        private TextView regionCountry;
        private TextView currLoc;
        private ImageView background;

        public MyHeaderViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date_tv);
            temp = itemView.findViewById(R.id.temp_tv);
            feelslike = itemView.findViewById(R.id.feellike_tv);
            condition = itemView.findViewById(R.id.condition_tv);
            icon = itemView.findViewById(R.id.forecast_icon_iv);
            regionCountry = itemView.findViewById(R.id.country_town_tw);
            currLoc = itemView.findViewById(R.id.currentloc_tw);
            background = itemView.findViewById(R.id.background_iv);
        }

        public void bind(Current current, Location location){

            date.setText(location.getLocaltime());
            temp.setText(Double.toString(current.getTempC()));
            // Shows, for example, "Feels like 3.5" for a feels-like value of 3.5.
            feelslike.setText("Feels like " + Double.toString(current.getFeelslikeC()));
            condition.setText(current.getCondition().getText());
            regionCountry.setText(location.getRegion() + " - " + location.getCountry());
            currLoc.setText(location.getName());
            // Builds a fresh BackgroundImageAdapter on each bind and uses the current condition
            // code to pick the background; a code that adapter does not list gives id 0.
            background.setImageResource(new BackgroundImageAdapter().checkBackgroundImage(current.getCondition().getCode()));
            Glide.with(icon.getContext())
                    .load("http:" + current.getCondition().getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(icon);
        }
    }

    @Override
    public int getItemCount() {
        // Counts one row per forecast day, header included, so the header takes the place of day 0
        // rather than adding a row.
        return forecast.getForecast().getForecastday().size();
    }

}
