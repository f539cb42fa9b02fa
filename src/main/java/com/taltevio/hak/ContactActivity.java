/*
 * Builds the contact screen, in which each row opens a phone call, a web page, a social page, an
 * inquiry form, a share prompt or the rating page through its own listener bound to this activity.
 * In multilingual mode, eight of the service and emergency rows, plus eight separator images, are
 * hidden. Fixed numbers and addresses are written in the code. The emergency numbers come from
 * string resources, so they follow the app's resource configuration.
 */
package com.taltevio.hak;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.taltevio.cti.R;

public class ContactActivity extends HakActivity {

	/**
	 * Each row is a RelativeLayout found by id in onCreate and used only to attach a click
	 * listener or to hide it.
	 */
	private RelativeLayout customerServiceItem;
	private RelativeLayout roadStatusItem;
	private RelativeLayout roadAssistanceItem;
	private RelativeLayout roadAssistanceForeignItem;
	private RelativeLayout sendInquiryItem;
	private RelativeLayout hakwebItem;
	private RelativeLayout hakmapItem;
	private RelativeLayout myhakItem;
	private RelativeLayout hakShopItem;
	private RelativeLayout facebookItem;
	private RelativeLayout twitterItem;
	private RelativeLayout youtubeItem;

	private RelativeLayout emergencyItem;
	private RelativeLayout policeItem;
	private RelativeLayout fireDepartmentItem;
	private RelativeLayout ambulanceItem;
	private RelativeLayout searchRescueItem;
	private RelativeLayout yellowPagesItem;
	private RelativeLayout generalInfoItem;

	private RelativeLayout tellFriendItem;
	private RelativeLayout rateAppItem;

	/**
	 * Each call to this factory binds the activity and one number into a new listener, so every
	 * row dials its own number.
	 */
	private View.OnClickListener createCallListener(String phoneNumber) {
		return new ContactCallClickListener(this, phoneNumber);
	}

	/**
	 * Each call to this factory binds the activity and one address. It is used for the four site
	 * rows.
	 */
	private View.OnClickListener createUrlListener(String url) {
		return new ContactLinkClickListener(this, url);
	}

	/**
	 * Each call to this factory binds the activity and one address. It is used only for the three
	 * social rows, through a listener type separate from the one for site rows.
	 */
	private View.OnClickListener createSocialListener(String url) {
		return new ContactUrlClickListener(this, url);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact);
		// The layout's own rows act as the heading, so the standard title is hidden.
		hideTitle();

		customerServiceItem = (RelativeLayout) findViewById(R.id.item_customer_service);
		roadStatusItem = (RelativeLayout) findViewById(R.id.item_road_status);
		roadAssistanceItem = (RelativeLayout) findViewById(R.id.item_road_assistance);
		roadAssistanceForeignItem = (RelativeLayout) findViewById(R.id.item_road_assistance_foreign);
		sendInquiryItem = (RelativeLayout) findViewById(R.id.item_send_inquiry);
		hakwebItem = (RelativeLayout) findViewById(R.id.item_hakweb);
		hakmapItem = (RelativeLayout) findViewById(R.id.item_hakmap);
		myhakItem = (RelativeLayout) findViewById(R.id.item_myhak);
		hakShopItem = (RelativeLayout) findViewById(R.id.item_hak_shop);
		facebookItem = (RelativeLayout) findViewById(R.id.item_fb);
		twitterItem = (RelativeLayout) findViewById(R.id.item_tw);
		youtubeItem = (RelativeLayout) findViewById(R.id.item_yt);
		emergencyItem = (RelativeLayout) findViewById(R.id.item_emergency);
		policeItem = (RelativeLayout) findViewById(R.id.item_police);
		fireDepartmentItem = (RelativeLayout) findViewById(R.id.item_firedepartment);
		ambulanceItem = (RelativeLayout) findViewById(R.id.item_ambulance);
		searchRescueItem = (RelativeLayout) findViewById(R.id.item_searchrescue);
		yellowPagesItem = (RelativeLayout) findViewById(R.id.item_yellowpages);
		generalInfoItem = (RelativeLayout) findViewById(R.id.item_general_info);
		tellFriendItem = (RelativeLayout) findViewById(R.id.item_tell_friend);
		rateAppItem = (RelativeLayout) findViewById(R.id.item_rate_app);

		// The multilingual flag comes from the base activity. When it is set, the rows for
		// customer service, foreign road assistance, the separate emergency services, the
		// directory and general info are removed from the layout with GONE, and the eight images
		// beside them go too.
		if (multilingual) {
			customerServiceItem.setVisibility(View.GONE);
			roadAssistanceForeignItem.setVisibility(View.GONE);
			policeItem.setVisibility(View.GONE);
			fireDepartmentItem.setVisibility(View.GONE);
			ambulanceItem.setVisibility(View.GONE);
			searchRescueItem.setVisibility(View.GONE);
			yellowPagesItem.setVisibility(View.GONE);
			generalInfoItem.setVisibility(View.GONE);

			((ImageView) findViewById(R.id.imageprvi)).setVisibility(View.GONE);
			((ImageView) findViewById(R.id.imagedrugi)).setVisibility(View.GONE);
			((ImageView) findViewById(R.id.imagetreci)).setVisibility(View.GONE);
			((ImageView) findViewById(R.id.imagecetvrti)).setVisibility(View.GONE);
			((ImageView) findViewById(R.id.imagepeti)).setVisibility(View.GONE);
			((ImageView) findViewById(R.id.imagesesti)).setVisibility(View.GONE);
			((ImageView) findViewById(R.id.imagesedmi)).setVisibility(View.GONE);
			((ImageView) findViewById(R.id.imageosmi)).setVisibility(View.GONE);
		}

		// Listeners are set even on rows hidden above. A GONE view takes no touches, so these only
		// matter when the row is shown.
		customerServiceItem.setOnClickListener(createCallListener("08000000"));
		roadStatusItem.setOnClickListener(createCallListener("060000000"));
		roadAssistanceItem.setOnClickListener(createCallListener("1000"));
		roadAssistanceForeignItem.setOnClickListener(createCallListener("+385100000"));
		// The inquiry row opens a form listener instead of a call, so it needs no number.
		sendInquiryItem.setOnClickListener(new ContactInquiryClickListener(this));

		hakwebItem.setOnClickListener(createUrlListener("http://www.roadclub.example"));
		hakmapItem.setOnClickListener(createUrlListener("http://map.roadclub.example/"));
		myhakItem.setOnClickListener(createUrlListener("http://moj.roadclub.example/"));
		hakShopItem.setOnClickListener(createUrlListener("http://shop.roadclub.example/"));

		facebookItem.setOnClickListener(createSocialListener("http://go.roadclub.example/facebook"));
		twitterItem.setOnClickListener(createSocialListener("http://go.roadclub.example/twitter"));
		youtubeItem.setOnClickListener(createSocialListener("http://go.roadclub.example/youtube"));

		// These numbers are read from resources at creation time, so a change of resource
		// configuration takes effect when the activity is rebuilt.
		emergencyItem.setOnClickListener(createCallListener(this.getString(R.string.contact_number_emergency)));
		policeItem.setOnClickListener(createCallListener(this.getString(R.string.contact_number_police)));
		fireDepartmentItem.setOnClickListener(createCallListener(this.getString(R.string.contact_number_firedepartment)));
		ambulanceItem.setOnClickListener(createCallListener(this.getString(R.string.contact_number_ambulance)));
		searchRescueItem.setOnClickListener(createCallListener(this.getString(R.string.contact_number_searchrescue)));
		yellowPagesItem.setOnClickListener(createCallListener(this.getString(R.string.contact_number_yellowpages)));
		generalInfoItem.setOnClickListener(createCallListener(this.getString(R.string.contact_number_general_info)));

		// The share title and text are read once here and handed to the listener.
		tellFriendItem.setOnClickListener(
				new TellFriendClickListener(this,
						this.getString(R.string.contact_tell_a_friend_title),
						this.getString(R.string.contact_tell_a_friend_content)));
		rateAppItem.setOnClickListener(new ContactRateClickListener(this));
	}


}
