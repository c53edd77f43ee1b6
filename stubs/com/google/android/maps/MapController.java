// Stand-in for Google Maps v1's MapController: keeps the zoom and centre for its MapView.
package com.google.android.maps;

public class MapController {

	int zoom;
	GeoPoint center;

	public int setZoom(int zoomLevel) {
		zoom = zoomLevel;
		return zoom;
	}

	public void animateTo(GeoPoint point) {
		center = point;
	}
}
