/*
 * Dialog without a title bar for editing one UserSettings value. The field shows the setting's
 * name as a hint and is prefilled only when the current value differs from the default for its
 * kind. The keyboard is restricted by kind. The OK button only dismisses the dialog, and the
 * entered text is read with getValue.
 */
package com.taltevio.hak.settings;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.taltevio.cti.R;
import com.taltevio.hak.model.UserSettings;

public final class SettingsDialog extends Dialog {

    private EditText valueInput;
    private Button okButton;

    public SettingsDialog(Context context, UserSettings userSettings) {
        super(context);
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.settings_dialog);
        valueInput = (EditText) findViewById(R.id.settings_value);
        valueInput.setHint(userSettings.getName());
        // A value equal to the default leaves the field empty so the hint shows through.
        if (!userSettings.getValue().equals(UserSettings.getDefaultValue(context, userSettings.getKind())))
            valueInput.setText(userSettings.getValue());

        // Kind 2 allows a leading minus, e.g. -15; kind 3 allows a decimal point but no sign, e.g.
        // 2.5; other kinds keep the input type set in the layout.
        if (userSettings.getKind() == 2)
            valueInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);

        if (userSettings.getKind() == 3)
            valueInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        okButton = (Button) findViewById(R.id.settings_ok);
        okButton.setOnClickListener(new DismissClickListener(this));
    }

    /**
     * Returns the field's current text, which is empty if the user left a default-valued setting
     * untouched.
     */
    public final String getValue() {
        return valueInput.getText().toString();
    }

}
