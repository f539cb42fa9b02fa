/*
 * Load listener for the assistance request that only writes debug log messages at start, on
 * completion and on error; it changes no activity state and tells the user nothing.
 */
package com.taltevio.hak;

import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.callback.LoadListener;

final class RoadAssistanceSendCallback implements LoadListener {

   private final RoadAssistanceActivity activity;

   RoadAssistanceSendCallback(RoadAssistanceActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onStart() {
      RoadAssistanceActivity.logDebug("slanje za pomoc samo sto nije pocelo");
   }

   @Override
   public final void onLoaded(ModelCollection modelCollection) {
      RoadAssistanceActivity.logDebug("slanje za pomoc proslo s nepoznatim rezultatom");
      // A null collection is logged separately but otherwise treated like any other completion.
      if (modelCollection == null) {
         RoadAssistanceActivity.logDebug("CONTAINER NULL");
      }
   }

   @Override
   public final void onError() {
      RoadAssistanceActivity.logDebug("slanje za pomoc riknulo");
   }


}
