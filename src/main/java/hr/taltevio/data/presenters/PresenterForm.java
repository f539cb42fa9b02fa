package hr.taltevio.data.presenters;

import java.util.HashMap;

import hr.taltevio.data.core.Model;

/**
 * A form: its fields by title and the models they write into, by provider name.
 */
public final class PresenterForm {
    private HashMap<String, PresenterField> fields = new HashMap<String, PresenterField>();
    private HashMap<String, Model> models = new HashMap<String, Model>();

    /**
     * null for an unknown title. Keys match exactly, case included.
     */
    public final PresenterField getField(String title) {
        return fields.get(title);
    }

    /**
     * null for a provider with no model.
     */
    public final Model getModel(String provider) {
        return models.get(provider);
    }
}
