// Stand-in for Google Maps v1's OverlayItem: a marker's title, snippet and drawable. Its point is
// not kept, as no map here draws it.
package com.google.android.maps;

import android.graphics.drawable.Drawable;

public class OverlayItem {

	private final String title;
	private final String snippet;
	private Drawable marker;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.title = title;
		this.snippet = snippet;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}

	public void setMarker(Drawable marker) {
		this.marker = marker;
	}

	/** The item's own marker, or null for the overlay's default one. */
	public Drawable getMarker(int stateBitset) {
		return marker;
	}
}
