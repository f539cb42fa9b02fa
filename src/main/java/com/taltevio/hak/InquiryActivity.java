/*
 * Shows a contact form whose name, cellphone, member number and e-mail fields are prefilled from
 * the default shared preferences, and loads the inquiry categories in the background when created.
 * The chosen category comes back through onActivityResult under request code 110, which stores its
 * list position in selectedCategoryPosition. submitInquiry later uses that position to read the
 * category id from the field store and posts the form to the contact endpoint. setupLogoClick
 * validates the form and leaves the reason for a failure in validationMessage, and saveContactInfo
 * writes the entered contact data back to the preferences so the next visit is prefilled. A field
 * whose trimmed text equals its placeholder string, ignoring case, counts as empty.
 */
package com.taltevio.hak;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevio.cti.R;
import com.taltevio.hak.generated.parsers.ContactCategoriesParser;
import com.taltevio.hak.generated.parsers.ContactReplyParser;
import com.taltevio.hak.generated.stores.ContactCategoriesStore;
import com.taltevio.hak.generated.stores.ContactPostStore;
import com.taltevio.hak.generated.params.ContactGetParams;
import com.taltevio.hak.generated.params.ContactPostParams;
import com.taltevio.hak.models.ContactCategories;
import com.taltevio.hak.utils.LanguageUtils;
import com.taltevio.hak.utils.NetworkUtils;
import com.taltevio.hak.utils.MapUtils;

import hr.taltevio.data.core.Format;
import hr.taltevio.data.core.Store;
import hr.taltevio.data.encoding.FormEncoder;
import hr.taltevio.io.HttpMethod;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InquiryActivity extends HakActivity {

	/**
	 * Contact values read from the preferences in onCreate, each an empty string when nothing was
	 * saved.
	 */
	private String savedNameSurname;
	private String savedCellphone;
	private String savedMemberNumber;
	private String savedEmail;

	private RelativeLayout sendInquiryLayout;
	EditText nameSurnameField;
	EditText emailField;
	EditText cellphoneField;
	EditText memberNumberField;
	private TextView inquiryTypeLabel;
	private EditText inquiryContentField;
	private Button sendButton;

	/**
	 * Must hold the loaded ContactCategories items before submitInquiry runs, since the category
	 * id is read from its item list; the categories store in onCreate is a local variable, not
	 * this field.
	 */
	Store store;
	ArrayList items = new ArrayList<>();
	/**
	 * -1 means no category has been picked; onActivityResult sets it from the returned position.
	 */
	private int selectedCategoryPosition = -1;
	ProgressDialog progressDialog;

	/**
	 * Holds the reason the last setupLogoClick check failed; an invalid e-mail empties it because
	 * that case shows its own dialog.
	 */
	String validationMessage = REQUIRED_FIELDS_MESSAGE;

	/** The message for a missing name or cellphone, which validation leaves unchanged. */
	private static final String REQUIRED_FIELDS_MESSAGE = "Potrebno je popuniti sva polja označena * prije slanja upita";

	SharedPreferences preferences;

	/**
	 * The dialog can't be dismissed with back or an outside tap, so the user must press OK, whose
	 * listener receives shouldClose.
	 */
	protected final void showDialog(String title, String message,
			final boolean shouldClose) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(title);
		builder.setMessage(message);
		builder.setCancelable(false);
		builder.setPositiveButton(getString(R.string.ok),
				new InquiryDialogClickListener(this, shouldClose));
		builder.create().show();
	}

	private View.OnClickListener createClickListener() {
		return new InquiryTypeClickListener(this);
	}

	private View.OnFocusChangeListener createFocusListener(EditText f,
			String alwaysHinii) {
		return new HintFocusListener(this, f, alwaysHinii);

	}

	/**
	 * Restores the default validation message before the form is checked again.
	 */
	final void clearValidation() {
		validationMessage = REQUIRED_FIELDS_MESSAGE;
	}

	/**
	 * Stores the entered contact data in the preferences, skipping fields that
	 * still show their placeholder and an invalid e-mail.
	 */
	static void saveContactInfo(InquiryActivity activity) {
		SharedPreferences.Editor editor = activity.preferences.edit();

		if (!activity.nameSurnameField.getText().toString().trim()
				.equalsIgnoreCase(activity.getString(R.string.default_name_surname))) {
			editor.putString("name_and_surname",
					activity.nameSurnameField.getText().toString().trim());
		}

		if (!activity.cellphoneField.getText().toString().trim()
				.equalsIgnoreCase(activity.getString(R.string.gen_cellphone_number))) {
			editor.putString("cellphone_number",
					activity.cellphoneField.getText().toString().trim());
		}

		if (!activity.memberNumberField.getText().toString().trim()
				.equalsIgnoreCase(activity.getString(R.string.contact_member_number))) {
			editor.putString("hak_member_number",
					activity.memberNumberField.getText().toString().trim());
		}

		// The e-mail is kept only when it passes isValidEmail; it is checked untrimmed but stored
		// trimmed.
		if (isValidEmail(activity.emailField.getText().toString())) {
			editor.putString("member_email",
					activity.emailField.getText().toString().trim());
		}

		// commit writes synchronously, so the values are stored before this method returns.
		editor.commit();
	}

	/**
	 * Returns true only when name and cellphone are filled, the trimmed e-mail is valid, a
	 * category is chosen and the trimmed inquiry text has at least ten characters. Each failing
	 * check after the first sets validationMessage, while a missing name or cellphone leaves it as
	 * it was, which after clearValidation is the required-fields text.
	 */
	protected final boolean setupLogoClick() {
		boolean valid = false;

		if (!isEmptyOrPlaceholder(nameSurnameField,
				getString(R.string.default_name_surname))
				&& !isEmptyOrPlaceholder(cellphoneField,
						getString(R.string.gen_cellphone_number))) {
			if (!isValidEmail(emailField.getText().toString().trim())) {

				showDialog(getString(R.string.gen_error),
						getString(R.string.contact_email_invalid), false);
				// The error dialog is already shown here, so no message text is kept.
				validationMessage = "";
			} else {
				boolean categoryFilled = false;

				// The category counts as chosen only if a position was returned and the label
				// shows neither blank text nor the choose-inquiry-type prompt.
				if (selectedCategoryPosition == -1)
					categoryFilled = false;
				else {
					String categoryText = inquiryTypeLabel.getText().toString();

					if (null == categoryText)
						categoryFilled = false;
					else {
						categoryText = categoryText.trim();

						categoryFilled = !categoryText.equalsIgnoreCase("")
								&& !categoryText
										.equalsIgnoreCase(getString(R.string.contact_choose_inquiry_type));
					}
				}

				if (!categoryFilled) {
					validationMessage = getString(R.string.contact_category_must_be_set);
				} else {
					// With an empty placeholder the helper only checks for blank text; the length
					// test then runs on the trimmed text, so "  Road help " counts 9 characters
					// and fails.
					if (!isEmptyOrPlaceholder(inquiryContentField, "") &&
							inquiryContentField.getText().toString().trim()
									.length() >= 10) {

						valid = true;
					} else {
						validationMessage = getString(R.string.contact_at_least_ten_characters);
					}
				}
			}
		}

		return valid;
	}

	/**
	 * Sends only when a network connection is available, otherwise shows the no-internet message.
	 * selectedCategoryPosition must point into this.store's items, or the category lookup throws.
	 */
	protected final void submitInquiry() {
		if (!(NetworkUtils.isNetworkAvailable(this))) {
			showMessageDialog(getString(R.string.gen_no_internet_data));
		} else {

			ContactPostStore store = new ContactPostStore(
					Format.JSON, this);

			store.addProvider("default", "https://www.roadclub.example/api/rest/2.0/contact/");
			store.selectProvider("default");

			store.setParser(new ContactReplyParser());

			ContactPostParams params = new ContactPostParams();

			params.setToken(LanguageUtils.getToken(multilingual));

			params.setOutput("json");

			// When no language was chosen, the language falls back to en if multilingual is true
			// and to hr otherwise.
			params.setLang(preferences.getString("CHOSEN_LANGUAGE_SYMBOL",
					multilingual ? "en" : "hr"));

			// The category id is taken from the loaded item at the position returned by the
			// selection screen and sent as a string.
			params.setCategoryId(""
					+ ((ContactCategories) this.store.getItems()
							.get(selectedCategoryPosition)).getContactCategoryID());

			params.setEmail(emailField.getText().toString());

			params.setFullName(nameSurnameField.getText().toString());

			// A field still showing its placeholder sends no member number.
			params.setMemberNumber(isEmptyOrPlaceholder(memberNumberField,
					getString(R.string.contact_member_number)) ? "" : memberNumberField.getText().toString());

			params.setPhoneNumber(cellphoneField.getText().toString());

			params.setText(inquiryContentField.getText().toString());

			// The store is built with the JSON format that ContactReplyParser reads; here the
			// request is switched to query-string format, sent by POST through a FormEncoder.
			store.setFormat(Format.QUERYSTRING);
			store.setConnection(HttpMethod.POST);
			store.setSerializer(new FormEncoder());
			store.setParams(params);

			// Contact data is saved before the asynchronous send, so it is kept even when the
			// request later fails.
			saveContactInfo(this);

			store.loadAsync(new InquirySendCallback(this, store));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent target) {
		super.onActivityResult(requestCode, resultCode, target);

		if (resultCode == Activity.RESULT_OK) {
			// Request code 110 is the inquiry-type selection, the same code ItemSelectActivity
			// uses for its inquiry-type list.
			if (requestCode == 110) {

				String name = target.getStringExtra("name");

				// A blank name restores the prompt but leaves selectedCategoryPosition unchanged;
				// a missing position extra gives -1.
				if (null == name || name.trim().equals("")) {
					inquiryTypeLabel
							.setText(getString(R.string.contact_choose_inquiry_type));
				} else {

					inquiryTypeLabel.setText(name.trim());

					selectedCategoryPosition = target.getIntExtra(
							"position", -1);

					MapUtils.log("DEV", "odabrao kategoriju imen, pozicije i broja:"
							+ name
							+ ":"
							+ selectedCategoryPosition);
				}
			}

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_inquiry);

		hideTitle();

		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		savedNameSurname = preferences.getString("name_and_surname", "");
		savedCellphone = preferences.getString("cellphone_number", "");
		savedMemberNumber = preferences.getString("hak_member_number", "");
		savedEmail = preferences.getString("member_email", "");

		sendInquiryLayout = (RelativeLayout) this
				.findViewById(R.id.item_send_inquiry);

		sendInquiryLayout.setOnClickListener(createClickListener());

		nameSurnameField = (EditText) this.findViewById(R.id.name_and_surname);

		// A saved value that is blank or equals the placeholder leaves the field's own text and
		// uses light blue; otherwise the saved value is shown in the darker colour. Cellphone and
		// member number follow the same pattern below.
		if (savedNameSurname.trim().equalsIgnoreCase("")
				|| savedNameSurname.trim().equalsIgnoreCase(
						getString(R.string.default_name_surname))) {
			nameSurnameField.setTextColor(Color.parseColor(getString(R.color.light_blue)));
		} else {
			nameSurnameField.setText(savedNameSurname);
			nameSurnameField.setTextColor(Color.parseColor(getString(R.color.hak_blue)));
		}

		cellphoneField = (EditText) this.findViewById(R.id.cellphone_number);

		if (savedCellphone.trim().equalsIgnoreCase("")
				|| savedCellphone.trim().equalsIgnoreCase(
						getString(R.string.gen_cellphone_number))) {
			cellphoneField.setTextColor(Color.parseColor(getString(R.color.light_blue)));
		} else {
			cellphoneField.setText(savedCellphone);
			cellphoneField.setTextColor(Color.parseColor(getString(R.color.hak_blue)));
		}

		memberNumberField = (EditText) this.findViewById(R.id.member_number);

		if (savedMemberNumber.trim().equalsIgnoreCase("")
				|| savedMemberNumber.trim().equalsIgnoreCase(
						getString(R.string.contact_member_number))) {
			memberNumberField.setTextColor(Color.parseColor(getString(R.color.light_blue)));
		} else {
			memberNumberField.setText(savedMemberNumber);
			memberNumberField.setTextColor(Color.parseColor(getString(R.color.hak_blue)));
		}

		emailField = (EditText) this.findViewById(R.id.email);

		// The e-mail is only checked for blank text, not against a placeholder.
		if (savedEmail.trim().equalsIgnoreCase("")) {
			emailField.setTextColor(Color.parseColor(getString(R.color.light_blue)));
		} else {
			emailField.setText(savedEmail);
			emailField.setTextColor(Color.parseColor(getString(R.color.hak_blue)));
		}

		inquiryTypeLabel = (TextView) this.findViewById(R.id.inquiryTypeLabel);

		inquiryContentField = (EditText) this
				.findViewById(R.id.inquiryContent);
		sendButton = (Button) this.findViewById(R.id.send);

		// Each focus listener is given the placeholder string of its own field.
		nameSurnameField.setOnFocusChangeListener(createFocusListener(
				nameSurnameField,
				getString(R.string.default_name_surname)));

		emailField.setOnFocusChangeListener(createFocusListener(emailField,
				getString(R.string.gen_email)));

		cellphoneField.setOnFocusChangeListener(createFocusListener(
				cellphoneField, getString(R.string.gen_cellphone_number)));

		memberNumberField.setOnFocusChangeListener(createFocusListener(
				memberNumberField, getString(R.string.contact_member_number)));

		inquiryTypeLabel.setOnClickListener(createClickListener());

		sendButton.setOnClickListener(new InquirySendClickListener(this));

		// Uses the same endpoint and language fallback as submitInquiry, with GET params and a
		// categories parser; InquiryCategoriesCallback receives the result.
		ContactCategoriesStore store = new ContactCategoriesStore(
				Format.JSON, this);

		store.addProvider("default", "https://www.roadclub.example/api/rest/2.0/contact/");
		store.selectProvider("default");

		store.setParser(new ContactCategoriesParser());

		ContactGetParams params = new ContactGetParams();

		params.setLang(preferences.getString("CHOSEN_LANGUAGE_SYMBOL",
				multilingual ? "en" : "hr"));
		params.setToken(LanguageUtils.getToken(multilingual));
		params.setOutput("json");

		store.setParams(params);

		store.loadAsync(new InquiryCategoriesCallback(this));

	}

	/**
	 * Trims and compares ignoring case, so " NAME " matches a placeholder "Name"; blank text also
	 * counts as empty.
	 */
	private static boolean isEmptyOrPlaceholder(EditText f, String placeholder) {
		boolean empty = true;

		String value = f.getText().toString();

		if (null != value) {
			value = value.trim();

			boolean emptyString = value.equalsIgnoreCase("");
			boolean placeholderValue = value.equalsIgnoreCase(placeholder);

			empty = emptyString || placeholderValue;
		}
		return empty;
	}

	static boolean isValidEmail(String email) {

		if (null == email || email.trim().equals("")) {
			return false;
		}

		if (email.trim().equalsIgnoreCase("null")) {
			return false;
		}

		Pattern rfc2822 = Pattern
				.compile(
						"^[\\w\\-]([\\.\\w]*[\\w])?@([\\w\\-]+\\.)+[A-Z]{2,}$",
						Pattern.CASE_INSENSITIVE);

		Matcher m = rfc2822.matcher(email);

		return m.matches();

	}

}
