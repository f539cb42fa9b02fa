/*
 * Lists a field's collection and lets the user pick one item, which CollectionItemClickListener
 * returns to the caller.
 */
package hr.taltevio.data.presenters;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import hr.taltevio.data.LayoutIds;
import hr.taltevio.data.adapter.StoreAdapter;

public abstract class PresenterCollectionActivity extends Activity {

    /**
     * Package-private so CollectionItemClickListener can read it when building the result.
     */
    PresenterField field;
    boolean selectable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.collectionLayout);

        field = (PresenterField)this.getIntent().getExtras().get("extras_field");
        // The "extras_field" extra is required; selection stays on unless "extras_selectable" is
        // passed as false.
        selectable = this.getIntent().getExtras().getBoolean("extras_selectable", true);
        StoreAdapter adapter = new StoreAdapter(this, LayoutIds.collectionItemLayout, field.getCollection(), (byte) 0);
        ListView lv = (ListView) findViewById(android.R.id.list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new CollectionItemClickListener(this));
    }

}
