/*
 * Binds GasStationPoiItem entries to rows, choosing per row between the paging look and a full
 * station look. A row is the paging item when its name equals the localized "next twenty" string;
 * it then shows only the label and the spinner. Full rows load the vendor icon through the
 * IconLoader, which setImageLoader must supply before the first full row is drawn. They also
 * format price and distance with the DecimalFormat fields in the default locale.
 */
package com.taltevio.hak.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.hak.imageloader.IconLoader;
import com.taltevio.hak.models.GasStationPoiItem;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Rows of the gas station list: the vendor icon, the station's vendor and name, the price of the
 * chosen fuel and the distance. The trailing "next twenty" item is no station: its row shows only
 * its text and a spinner while the next page loads.
 */
public final class StationsAdapter extends ArrayAdapter {
    private IconLoader imageLoader;
    private Context context;
    private ArrayList stations;
    /**
     * Always two decimals, e.g. 9.5 prints as 9.50 before the kn suffix.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    /**
     * Always one decimal, used only for distances shown in kilometres.
     */
    private DecimalFormat kilometreFormat = new DecimalFormat("0.0");

    public StationsAdapter(Context context, ArrayList stations) {
        super(context, 0, stations);
        this.context = context;
        this.stations = stations;
    }

    public final void setImageLoader(IconLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        GasStationPoiItem station = (GasStationPoiItem) stations.get(position);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.gas_station_row, null);
        }

        ImageView icon = (ImageView) convertView.findViewById(R.id.image);
        TextView label = (TextView) convertView.findViewById(R.id.label);
        TextView price = (TextView) convertView.findViewById(R.id.price);
        TextView distance = (TextView) convertView.findViewById(R.id.distance);
        View spinner = convertView.findViewById(R.id.progress);

        // the placeholder has a name only
        boolean next = station.getName().equals(context.getString(R.string.nearby_next_twenty_locations));
        // Every view's visibility is set both ways, because a recycled row may last have shown the
        // other kind of item.
        icon.setVisibility(next ? View.GONE : View.VISIBLE);
        price.setVisibility(next ? View.GONE : View.VISIBLE);
        distance.setVisibility(next ? View.GONE : View.VISIBLE);
        spinner.setVisibility(next ? View.VISIBLE : View.GONE);
        if (next) {
            label.setText(station.getName());
        } else {
            imageLoader.displayImage(station.getImagePath(), icon);
            // A full row's label joins the category name and the station name with a dash.
            label.setText(station.getCategoryName() + " - " + station.getName());
            price.setText(priceFormat.format(station.getMprice()) + " kn");
            int metres = station.getDistance();
            // Only distances above 1000 switch to kilometres, so 1000 prints as 1000 m and 1500 as
            // 1.5 km, with the locale's separator.
            distance.setText(metres > 1000 ? kilometreFormat.format(metres / 1000.0) + " km" : metres + " m");
        }
        return convertView;
    }
}
