/*
 * Handles taps in the collection list. When the activity is selectable, it returns the tapped item
 * and the activity's field to the caller as an OK result and closes the activity; otherwise taps
 * are ignored.
 */
package hr.taltevio.data.presenters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import hr.taltevio.data.core.Model;

final class CollectionItemClickListener implements AdapterView.OnItemClickListener {

    final PresenterCollectionActivity activity;

    CollectionItemClickListener(PresenterCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.selectable) {
            Intent intent = new Intent();
            intent.putExtra("data_field", activity.field);
            // Adapter items must be Model instances; PresenterActivity reads these two extra keys
            // back.
            intent.putExtra("data_selected_model", (Model) parent.getAdapter().getItem(position));
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

}
