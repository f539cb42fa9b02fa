/*
 * Shows a single-choice list of names whose source depends on the integer type extra: 101 road
 * names, 102 entry stations, 103 exit stations and 110 inquiry types, each read as a serialized
 * list from the extras. The names are added to an ItemSelectAdapter, and taps go to
 * ItemSelectItemClickListener.
 */
package com.taltevio.hak;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.taltevio.cti.R;
import com.taltevio.hak.adapters.ItemSelectAdapter;
import com.taltevio.hak.models.Road;
import com.taltevio.hak.models.TollStation;
import com.taltevio.hak.utils.EmptyLayout;

import java.util.ArrayList;

public class ItemSelectActivity extends HakActivity {

  /**
   * Backing list of the adapter, filled with the displayed names.
   */
  ArrayList items = new ArrayList<>();
  private ListView listView;
  private ItemSelectAdapter adapter;
  private EmptyLayout emptyLayout;
  private ImageView saveButton;
  
  private ArrayList roads;
  private ArrayList entryStations;
  private ArrayList exitStations;
  private ArrayList inquiryTypes;



  @SuppressWarnings("unchecked")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.items_layout);

    listView = (ListView) findViewById(R.id.items_listview);
    emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);

    adapter = new ItemSelectAdapter(this, items);

    saveButton = (ImageView) findViewById(R.id.save_image_button);
    // The shared items layout has a save button that this screen does not use.
    saveButton.setVisibility(View.GONE);
    
    Bundle extras = this.getIntent().getExtras();

    // Extras must be present; any other code leaves the list empty, so the empty view shows.
    int code = extras.getInt("type");

    switch (code) {
    case 101:
      setTitle(R.string.toll_stations_select_highway);
      
      roads = (ArrayList) extras.getSerializable("roads");
      
      for (Road r : (ArrayList<Road>) roads) {
        
        adapter.add(r.getName());
        
      }
      
      break;
    case 102:
      setTitle(R.string.toll_stations_choose_entry_station);
      
      entryStations =
          (ArrayList) extras.getSerializable("entry_stations");
      
      for (TollStation t : (ArrayList<TollStation>) entryStations) {
        
        adapter.add(t.getName());
        
      }
      
      break;
    case 103:
      setTitle(R.string.toll_stations_choose_exit_station);
      
      exitStations =
          (ArrayList) extras.getSerializable("exit_stations");
      
      for (TollStation t : (ArrayList<TollStation>) exitStations) {
        
        adapter.add(t.getName());
        
      }
      
      break;
    case 110:
      setTitle(R.string.contact_choose_inquiry_type);
      
      inquiryTypes =
          (ArrayList) extras.getSerializable("inquiry_types");
      
      // Inquiry types arrive as plain strings, so they are added without conversion.
      for (String s : (ArrayList<String>) inquiryTypes) {
        
        adapter.add(s);
        
      }
      
      break;
      

    }

    listView.setOnItemClickListener(new ItemSelectItemClickListener(this));
    listView.setAdapter(adapter);
    listView.setEmptyView(emptyLayout);

  }
}
