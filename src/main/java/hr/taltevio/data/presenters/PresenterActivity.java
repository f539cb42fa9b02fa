/*
 * Base activity for a presenter form screen that hides the soft keyboard on start and applies a
 * collection selection to its form. A returned selection is sent to the form field with the same
 * title, whose selected model and bound model value are then updated.
 */
package hr.taltevio.data.presenters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import hr.taltevio.data.LayoutIds;
import hr.taltevio.data.core.Model;
import hr.taltevio.io.AndroidUtils;

public abstract class PresenterActivity extends Activity {

    public abstract PresenterBinding getBinding();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // result of a model selection in a collection
        if (requestCode == 9999 & resultCode == Activity.RESULT_OK) {
            // These extras are the ones CollectionItemClickListener sets; only request code 9999
            // with RESULT_OK reaches this point.
            PresenterField field = (PresenterField) data.getExtras().get("data_field");
            Model selectedObject = (Model) data.getExtras().get("data_selected_model");

            field.getTag();

            PresenterBinding binding = getBinding();
            PresenterForm form = binding.getForm();

            /** now lets change the screen - populate the target field */
            PresenterField targetField = form.getField(field.getTitle());
            // The field in the extras was rebuilt from a parcel, so the live field is looked up in
            // the form by its title before it is changed.
            targetField.setSelected(selectedObject);

            try {
                // Reads the selected model's dataKey value and writes it, under the field's
                // targetKey, into the form model named by the field's provider, then revalidates.
                // Any reflection failure is only printed, and the selection set above stays in
                // place.
                String dataValue = (String)AndroidUtils.invokeMethod(selectedObject, targetField.getDataKey());
                Model targetModel = form.getModel(targetField.getProvider());
                AndroidUtils.invokeMethod(targetModel, targetField.getTargetKey(), dataValue);
                targetField.refreshState();
            } catch (Exception e) {
                e.printStackTrace();
            }

            binding.getContext();
        }

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(LayoutIds.presenterLayout);
    }
}
