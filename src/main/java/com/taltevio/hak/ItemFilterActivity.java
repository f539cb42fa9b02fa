/*
 * Shows the POI categories passed in the intent as a checkable list and marks those whose ids were
 * saved before. The selection lives in the default preferences under one key as a colon-separated
 * list of integer ids, parsed into selectedCategoryIds in onCreate and written back by
 * saveSelection.
 */
package com.taltevio.hak;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.ListView;

import com.taltevio.cti.R;
import com.taltevio.hak.adapters.ItemFilterAdapter;
import com.taltevio.hak.models.PoiCategory;
import com.taltevio.hak.utils.EmptyLayout;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Activity that contains a checkable list of categories of the nearby points of
 * interest. The categories are passed in the intent extras, the selection is
 * kept in the user's preferences.
 */

public class ItemFilterActivity extends HakActivity {

  /**
   * Categories shown in the list; replaced by the selectableCategories extra when the intent has
   * extras.
   */
  ArrayList selectableCategories = new ArrayList<>();
  /**
   * Ids of the chosen categories, held as Integer values.
   */
  HashSet selectedCategoryIds = new HashSet<>();

  private ListView listView;
  ItemFilterAdapter adapter;
  private EmptyLayout emptyLayout;
  private ImageView saveButton;

 

  /**
   * Sets each category's selected flag from whether its id is in selectedCategoryIds, so the list
   * opens showing the saved state.
   */
  private void setupLogoClick() {
    for (int i = 0; i < selectableCategories.size(); i++) {

      boolean b = selectedCategoryIds.contains(((PoiCategory) selectableCategories
          .get(i)).getPoiCategoryID());

      ((PoiCategory) selectableCategories.get(i)).setSelected(b);
    }
  }

  /**
   * Stores the selected category ids as a colon-separated list.
   */
  static void saveSelection(ItemFilterActivity activity) {
    StringBuilder builder = new StringBuilder();

    // Ids {3, 7} become 3:7 or 7:3, since the set has no order; an empty set stores an empty
    // string, which onCreate reads back as no selection.
    if (activity.selectedCategoryIds.size() > 0) {
      Object[] ids = activity.selectedCategoryIds.toArray();

      // The first id is written without a separator so each later one can be prefixed with a
      // colon.
      builder.append((Integer) ids[0]);

      for (int i = 1; i < ids.length; i++) {
        builder.append(":").append(ids[i]);
      }
    }

    SharedPreferences.Editor editor = activity.preferences.edit();
    editor.putString("POI_HIDEABLE_CATEGORY_USER_SELECTION", builder.toString());
    editor.commit();
  }
  
  SharedPreferences preferences;

  @SuppressWarnings("unchecked")
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.items_layout);

    setTitle(R.string.nearby_choose_poi_categories);

    listView = (ListView) findViewById(R.id.items_listview);

    emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);

    saveButton = (ImageView) findViewById(R.id.save_image_button);

    preferences = PreferenceManager.getDefaultSharedPreferences(this);
    HashSet ids;

    // A missing key and a blank stored value both give an empty set.
    if (!preferences.contains("POI_HIDEABLE_CATEGORY_USER_SELECTION")) {
    	ids = new HashSet<>();
    } else {

      ids = new HashSet<>();
      String id = preferences.getString(
          "POI_HIDEABLE_CATEGORY_USER_SELECTION", "");

      if (!id.trim().equals("")) {
        // Each piece must parse as an integer, or parseInt throws; for example 3:7 yields the set
        // {3, 7}.
        String[] elems = id.split(":");

        for (String elem : elems) {
          ids.add(Integer.parseInt(elem.trim()));
        }
      }
    }
    selectedCategoryIds = ids;

    Bundle extras = getIntent().getExtras();

    if (null != extras) {
      selectableCategories = (ArrayList) extras
          .getSerializable("selectableCategories");
    }

    // Flags are set before the adapter is built, so the first drawing of the list shows the saved
    // selection.
    if (null != selectableCategories && null != selectedCategoryIds) {
      setupLogoClick();
    }

    listView.setOnItemClickListener(new FilterItemClickListener(this));

    saveButton.setOnClickListener(new FilterDoneClickListener(this));

    adapter = new ItemFilterAdapter(this, selectableCategories);
    listView.setAdapter(adapter);

    listView.setEmptyView(emptyLayout);
  }

}
