/*
 * Exercises the contact screen and its inquiry form. inquiry opens the form from the contact
 * screen, waits until its items list holds four entries, then fills the four text fields. pickType
 * completes the type picker by hand, since Robolectric does not deliver activity results itself.
 * The tests cover a sent inquiry and its confirmation, the order of the validation messages, and
 * the call and share rows. message and ok read and accept the latest alert dialog.
 */
package com.taltevio.hak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;

import com.taltevio.cti.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The contact screen's rows and the inquiry form. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {

	private static String message() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * Idling after the click lets work posted by the button's handler, such as finishing the
	 * activity, run before the caller asserts.
	 */
	private static void ok() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static InquiryActivity inquiry(String name, String phone, String email, String text) throws Exception {
		ContactActivity contact = (ContactActivity) AppTestSupport.open("ContactActivity");
		contact.findViewById(R.id.item_send_inquiry).performClick();
		InquiryActivity inquiry = (InquiryActivity) AppTestSupport.next(contact);
		AppTestSupport.waitUntil(() -> inquiry.items.size() == 4);
		((EditText) inquiry.findViewById(R.id.name_and_surname)).setText(name);
		((EditText) inquiry.findViewById(R.id.cellphone_number)).setText(phone);
		((EditText) inquiry.findViewById(R.id.email)).setText(email);
		((EditText) inquiry.findViewById(R.id.inquiryContent)).setText(text);
		return inquiry;
	}

	/**
	 * Simulates the picker round trip. The label click starts ItemSelectActivity for a result, and
	 * the test builds that activity from the recorded intent. It clicks the row at position, then
	 * hands the picker's result code and intent back to the form.
	 */
	private static void pickType(InquiryActivity inquiry, int position) throws Exception {
		inquiry.findViewById(R.id.inquiryTypeLabel).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(inquiry).getNextStartedActivityForResult();
		ItemSelectActivity select = (ItemSelectActivity) Robolectric.buildActivity(ItemSelectActivity.class, pick.intent).setup().get();
		shadowOf((ListView) select.findViewById(R.id.items_listview)).performItemClick(position);
		shadowOf(inquiry).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
	}

	@Test
	public void aSentInquiryReachesTheServerAndItsAnswerIsShown() throws Exception {
		InquiryActivity inquiry = inquiry("Ivan Horvat", "0911234567", "ivan@example.com", "Kada radi ured u Splitu?");
		pickType(inquiry, 1);
		inquiry.findViewById(R.id.send).performClick();
		// A progress dialog is shown while the request runs; once it is no longer showing, the
		// server's answer has arrived.
		AppTestSupport.waitUntil(() -> !inquiry.progressDialog.isShowing());
		// The inquiry number is matched as any digits, since it comes from the server; the type in
		// brackets is the one picked at position 1.
		assertTrue(message(), message().matches("Poštovani/a Ivan Horvat, vaš upit \\(Pomoć na cesti\\) zaprimljen je pod brojem \\d+\\. "
				+ "Odgovor šaljemo na ivan@example.com\\."));
		// Sending stores the phone number in the default preferences under cellphone_number.
		assertEquals("0911234567", PreferenceManager.getDefaultSharedPreferences(inquiry).getString("cellphone_number", null));
		ok();
		assertTrue(inquiry.isFinishing());
	}

	@Test
	public void eachRefusalShowsItsMessageAndSendsNothing() throws Exception {
		// The empty phone field trips the required-fields check first. Each later step repairs one
		// field so the next check's message shows: email format, then category, then text length.
		// The text "prekratko" has 9 characters, one short of the ten-character minimum.
		InquiryActivity inquiry = inquiry("Ivan Horvat", "", "ivan@example.com", "prekratko");
		inquiry.findViewById(R.id.send).performClick();
		assertEquals("Potrebno je popuniti sva polja označena * prije slanja upita", message());
		((EditText) inquiry.findViewById(R.id.cellphone_number)).setText("0911234567");
		((EditText) inquiry.findViewById(R.id.email)).setText("ivan@example");
		inquiry.findViewById(R.id.send).performClick();
		assertEquals(inquiry.getString(R.string.contact_email_invalid), message());
		// a two-letter name and a long top-level domain make an address too
		((EditText) inquiry.findViewById(R.id.email)).setText("iv@example.online");
		inquiry.findViewById(R.id.send).performClick();
		assertEquals(inquiry.getString(R.string.contact_category_must_be_set), message());
		pickType(inquiry, 0);
		inquiry.findViewById(R.id.send).performClick();
		assertEquals(inquiry.getString(R.string.contact_at_least_ten_characters), message());
		// The progress dialog was never created, so none of the refusals started a send.
		assertNull(inquiry.progressDialog);
	}

	@Test
	public void aCallRowCallsAfterTheQuestionAndTellAFriendShares() throws Exception {
		ContactActivity contact = (ContactActivity) AppTestSupport.open("ContactActivity");
		contact.findViewById(R.id.item_customer_service).performClick();
		assertEquals("Nazvati: 08000000?", message());
		// Nothing is started before the confirmation dialog is accepted; only after ok does the
		// call intent appear.
		assertNull(shadowOf(contact).getNextStartedActivity());
		ok();
		Intent call = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL + " tel:08000000", call.getAction() + " " + call.getData());

		contact.findViewById(R.id.item_tell_friend).performClick();
		// The row starts a chooser, and the share intent itself is wrapped in the chooser's
		// EXTRA_INTENT.
		Intent share = (Intent) shadowOf(contact).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND + " " + contact.getString(R.string.contact_tell_a_friend_content),
				share.getAction() + " " + share.getStringExtra(Intent.EXTRA_TEXT));
	}
}
