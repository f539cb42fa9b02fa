package com.taltevio.hak;

import android.util.Log;
import android.view.View;

import com.taltevio.cti.R;
import com.taltevio.hak.models.Partner;
import com.taltevio.hak.models.PartnerCategory;

import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.core.Store;
import hr.taltevio.data.callback.LoadListener;

import java.util.List;

/**
 * Fills categories and partners from the loaded store. In every outcome it hides the loading
 * bar and sets the empty view.
 */
final class PartnersLoadCallback implements LoadListener {

   private final PartnersActivity activity;

   PartnersLoadCallback(PartnersActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onStart() { }

   @Override
   public final void onLoaded(ModelCollection modelCollection) {
      // load finished, fetch data
      activity.store = (Store<PartnerCategory>) modelCollection;
      // A null collection is treated as "nothing loaded" rather than as an error, but the UI ends
      // in the same state as onError.
      if (activity.store == null) {
         // no partners loaded
         Log.d("PARTNERS", "NULL");
         activity.loadingLayout.setVisibility(View.GONE);
         activity.partnersListView.setEmptyView(activity.emptyLayout);
      } else {
         // Synthetic first entry with no store, matching the position 0 special case in
         // PartnersItemClickListener.
         PartnerCategory c = new PartnerCategory();
         c.setName(activity.getString(R.string.partners_all_categories));
         activity.categories.add(c);
         for (PartnerCategory category : activity.store.getItems()) {
            activity.categories.add(category);
            List<Partner> p = category.getStore().getItems();
            // Every partner is also added to partners, so the "all" entry lists partners across
            // categories. A partner is added again for each category it appears in.
            for (Partner partner : p) {
               // Both image names take the category's base name, so a partner's icon follows the
               // category it was last seen under.
               partner.setImageName2(category.getImageBaseName());
               partner.setImageName(category.getImageBaseName());
               activity.partners.add(partner);
            }
         }
         Log.d("PARTNERS", "sve puno!");
         activity.loadingLayout.setVisibility(View.GONE);
         activity.partnersListView.setEmptyView(activity.emptyLayout);
         // Runs only after categories and partners are fully built.
         PartnersActivity.populateList(activity);
      }
   }

   @Override
   public final void onError() {
      Log.d("PARTNERS", "ERROR");
      activity.loadingLayout.setVisibility(View.GONE);
      activity.partnersListView.setEmptyView(activity.emptyLayout);
   }


}
