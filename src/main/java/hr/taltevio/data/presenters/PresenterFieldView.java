package hr.taltevio.data.presenters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hr.taltevio.data.ColorIds;

/**
 * PresenterFieldView represents a label-input field combined UI element.
 * 
 * 
 */
public final class PresenterFieldView extends LinearLayout {

    // holds field metadata
    private PresenterField field;

    private TextView label;
    private TextView textView;
    private EditText input;
    private ImageButton clearButton;
    private CheckBox checkBox;
    private ImageView icon;
    
    // holds the value of this view on UI
    private Object value;

    public final Object getValue() {
        return value;
    }

    /**
     * The editable input takes priority over the text view; if both are null, nothing happens.
     */
    public final void setText(String text) {
        if(this.input != null) {
            input.setText(text);
        } else if (this.textView != null) {
            this.textView.setText(text);
        }
    }

    /**
     * The label must be present, otherwise this throws NullPointerException.
     */
    public final void setHighlighted(boolean highlight) {
        if (highlight) {
            label.setTextColor(this.getResources().getColor(ColorIds.highlightedColor));
        } else {
            label.setTextColor(getResources().getColor(ColorIds.normalColor));
        }
    }

    /**
     * Disables the input and check box and hides the clear button and icon.
     */
    public final void applyReadOnly() {
        // Controls change only when the field reports isEnabled() as true; otherwise nothing is
        // touched.
        if(this.field.isEnabled()) {
            if (input != null) {
                input.setEnabled(false);
            }
            if (checkBox != null) {
                checkBox.setEnabled(false);
            }

            if (clearButton != null) {
                clearButton.setVisibility(View.GONE);
            }
            if (icon != null) {
                icon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Gets the presenter context.
     * 
     * @see #presenterContext
     * 
     * @return value of {@link #presenterContext} property.
     */
    public final PresenterContext getPresenterContext() {
        return presenterContext;
    }

    private PresenterContext presenterContext;

    /**
     * The field stores the opposite, as it marks read-only, then read-only handling runs again.
     * The field must be set first.
     */
    @Override
    public final void setEnabled(boolean enabled) {
        this.field.setEnabled(!enabled);
        applyReadOnly();
    }

    protected PresenterFieldView() {
        super(null);
    }

}
