/*
 * Holds the markers of one search in a list and hands them to the base overlay. Each addOverlay
 * appends an item and calls populate, which rebuilds the base's items through size and createItem.
 * A tap on an item opens a dialog showing its title and snippet.
 */
package net.lorbenor.android.loca;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The markers of one search. Tapping a marker shows its title (the time) and snippet (latitude and
 * longitude).
 */
public class LocaItemizedOverlay extends ItemizedOverlay<OverlayItem> {

	private List<OverlayItem> mOverlays = new ArrayList<OverlayItem>();
	private Context mContext;

	public LocaItemizedOverlay(Drawable defaultMarker, Context context) {
		super(boundCenterBottom(defaultMarker));
		mContext = context;
	}

	public void addOverlay(OverlayItem overlay) {
		mOverlays.add(overlay);
		// populate must follow each add; without it, getItem would keep returning the old items
		// and miss the new marker.
		populate();
	}

	@Override
	protected OverlayItem createItem(int i) {
		return mOverlays.get(i);
	}

	@Override
	public int size() {
		return mOverlays.size();
	}

	@Override
	protected boolean onTap(int index) {
		OverlayItem item = getItem(index);
		new AlertDialog.Builder(mContext).setTitle(item.getTitle())
				.setMessage(item.getSnippet()).show();
		return true;
	}
}
