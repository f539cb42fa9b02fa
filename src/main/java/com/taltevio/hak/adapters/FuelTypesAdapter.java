/*
 * Binds a list of Vendor objects to list rows, one row per vendor with its icon, name and a tick
 * image. getView reuses the recycled row it is offered, or inflates a new one, and then fills it.
 * Icons come from the shared IconLoader, which shows a placeholder until the image arrives. The
 * adapter keeps its own reference to the same list it passes to the superclass, and getView
 * indexes into that list by position.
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
import com.taltevio.hak.models.Vendor;

import java.util.ArrayList;

public final class FuelTypesAdapter extends ArrayAdapter {
    private IconLoader imageLoader;
    private Context context;
    private ArrayList vendors;

    public FuelTypesAdapter(Context context, ArrayList vendors) {
        super(context, 0, vendors);
        this.context = context;
        this.vendors = vendors;
        // Passing the application context means a loader first created here does not keep the
        // calling Activity alive.
        imageLoader = IconLoader.getInstance(context.getApplicationContext());
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent){
        Vendor vendor = (Vendor)vendors.get(position);
        Object inflater;
        if(convertView == null) {
            inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row is inflated with a null parent, so the root's layout parameters are not
            // resolved against the list.
            convertView = ((LayoutInflater)inflater).inflate(R.layout.vendor_adapter_row, null);
        }

        ImageView icon = (ImageView)convertView.findViewById(R.id.image);
        TextView header = (TextView)convertView.findViewById(R.id.header);
        // The header view is part of the shared row layout but is hidden for every row of this
        // adapter.
        header.setVisibility(View.GONE);
        TextView label = (TextView)convertView.findViewById(R.id.label);
        ImageView tick = (ImageView)convertView.findViewById(R.id.tick);

        // displayImage records this ImageView against the vendor's URL. When a recycled row is
        // rebound to another vendor, a pending load for the old URL is therefore dropped instead
        // of overwriting the new icon.
        imageLoader.displayImage(vendor.getImagePath(), icon);

        label.setText(vendor.getName());
        if(vendor.isSelected()) {
            tick.setVisibility(View.INVISIBLE);
        } else {
            tick.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
