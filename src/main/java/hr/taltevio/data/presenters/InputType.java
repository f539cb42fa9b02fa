/*
 * Kinds of field input; PresenterField maps its inputType string onto these.
 */
package hr.taltevio.data.presenters;

public enum InputType {
    readOnly,
    text,
    number,
    date,
    email,
    url,
    phone,
    picker,
    list,
    money,
    reference_number,
    bool,
    action
}
