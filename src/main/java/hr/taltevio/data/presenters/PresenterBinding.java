package hr.taltevio.data.presenters;

/**
 * PresenterBinding holds a form together with its context.
 * 
 * 
 */
public final class PresenterBinding {
    /**
     * Neither field has a setter here. PresenterActivity reads the form to find the field being
     * updated.
     */
    private PresenterForm form;
    private PresenterContext context;

    /**
     * Gets the form.
     * 
     * @see #form
     * 
     * @return value of {@link #form} property.
     */
    public final PresenterForm getForm() {
        return form;
    }

    /**
     * Gets the context.
     * 
     * @see #context
     * 
     * @return value of {@link #context} property.
     */
    public final PresenterContext getContext() {
        return context;
    }

}
