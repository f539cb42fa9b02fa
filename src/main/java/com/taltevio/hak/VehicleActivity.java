/*
 * Form for adding or editing a vehicle's title, licence plate and active flag. onCreate picks the
 * mode from the intent extras and wires the save, delete and active-toggle listeners. Each
 * listener receives this activity and can reach the package-visible fields addMode,
 * finishRequested, vehicle and the input views. prepareInput screens text before it is passed to
 * Vehicle.
 */
package com.taltevio.hak;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.hak.model.Vehicle;

public class VehicleActivity extends HakActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cars);

		addMode = false;
		finishRequested = false;

		titleField = (EditText) findViewById(R.id.title_field);
		plateField = (EditText) findViewById(R.id.plate_field);
		saveButton = (ImageView) findViewById(R.id.save_image_button);

		activeLayout = (RelativeLayout) findViewById(R.id.active_layout);
		activeBox = (CheckBox) findViewById(R.id.active_box);

		deleteButton = (Button) findViewById(R.id.delete_car);
		titleTextView = (TextView) findViewById(R.id.title_textview);

		Bundle carBundle = getIntent().getExtras();

		// There are three modes. With no extras a new vehicle is added. With "finish" true a
		// vehicle is also added, with active pre-checked. Otherwise the extras describe an
		// existing vehicle to edit.
		if (carBundle == null) {
			addMode = true;

			titleTextView.setText(R.string.vehicles_add_vehicle);
		} else {
			finishRequested = carBundle.getBoolean("finish", false);

			if (finishRequested) {
				addMode = true;

				titleTextView.setText(R.string.vehicles_add_vehicle);

				activeBox.setChecked(true);
			} else {
				// getLong gives 0 when "vehicle_id" is absent, so an edit launch has to pass it.
				Long id = carBundle.getLong("vehicle_id");
				String licencePlate = carBundle.getString("vehicle_plate");
				String title = carBundle.getString("vehicle_title");
				boolean active = carBundle.getBoolean("vehicle_active");

				vehicle = new Vehicle(licencePlate, title, active);
				vehicle.setId(id.longValue());

				// Delete is shown and wired only in edit mode.
				deleteButton.setVisibility(View.VISIBLE);

				activeBox.setChecked(vehicle.isActive());
				titleField.setText(vehicle.getTitle());
				plateField.setText(vehicle.getLicencePlate());

				titleTextView.setText(getString(R.string.vehicles_edit_vehicle));

				deleteButton.setOnClickListener(new VehicleRemoveClickListener(
						this));
			}
		}

		saveButton.setOnClickListener(new VehicleSaveClickListener(this));
		activeLayout.setOnClickListener(new VehicleCheckToggleListener(this));
	}

	// blank or missing input yields null
	static String prepareInput(String input, boolean option) {
		// Any other text goes to Vehicle.prepareInput with the option flag, untrimmed: "  " gives
		// null, while " ab " is passed on as " ab ".
		return input != null && !input.trim().equals("") ? Vehicle.prepareInput(input, option) : null;
	}

	boolean addMode;
	RelativeLayout activeLayout;
	boolean finishRequested;
	CheckBox activeBox;
	EditText titleField;
	EditText plateField;
	private ImageView saveButton;
	Vehicle vehicle;
	private Button deleteButton;
	private TextView titleTextView;

}
