/*
 * List adapter that shows each model of a Store in a row inflated from one layout resource.
 * getView fills optional title, subtitle and icon views by calling named methods on the model
 * through AndroidUtils.invokeMethod, using "_getTitle" and "_getSubtitle" when no name is set. A
 * failing call is only printed, so a recycled row keeps its earlier text for that view.
 */
package hr.taltevio.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import hr.taltevio.data.ViewIds;
import hr.taltevio.data.core.Model;
import hr.taltevio.data.core.Store;
import hr.taltevio.io.AndroidUtils;

public final class StoreAdapter extends BaseAdapter {
	private Context context;
	private int layoutRes;

	private Store store;

	private String titleMethod;
	private String subtitleMethod;
	private String imageMethod;
	/**
	 * When false, getView hides the icon with INVISIBLE, which keeps its layout space.
	 */
	private boolean showImages;

	private StoreAdapter(Context context, int layoutRes, Store store) {
		this.layoutRes = layoutRes;
		this.context = context;
		this.store = store;
		this.showImages = false;
	}

	public StoreAdapter(Context context, int layoutRes, Store store, byte unused) {
		this(context, layoutRes, store);
	}

	@Override
	public final int getCount() {
		// A null store shows zero rows rather than failing.
		return store == null ? 0 : store.size();
	}

	@Override
	public final Object getItem(int position) {
		return store.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are positions, so they shift when the store changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null)
		{
			LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(layoutRes, parent, false);
		}

		TextView text1 = (TextView) v.findViewById(ViewIds.title);
		TextView text2 = (TextView) v.findViewById(ViewIds.subtitle);
		ImageView image = (ImageView) v.findViewById(ViewIds.icon);

		if (text1 != null)
		{
			try {
				text1.setText((String) AndroidUtils.invokeMethod((Model) getItem(position), titleMethod != null ? titleMethod : "_getTitle"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (text2 != null)
		{
			try {
				text2.setText((String) AndroidUtils.invokeMethod((Model) getItem(position), subtitleMethod != null ? subtitleMethod : "_getSubtitle"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (image != null)
		{
			if (showImages)
			{
				if (imageMethod != null)
				{
					try {
						image.setImageResource((Integer) AndroidUtils.invokeMethod((Model) getItem(position), imageMethod));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// The icon is shown even when no image method is named, so it keeps the image from
				// the layout or from the recycled row.
				image.setVisibility(View.VISIBLE);
			}
			else
				image.setVisibility(View.INVISIBLE);
		}
		return v;
	}
}
