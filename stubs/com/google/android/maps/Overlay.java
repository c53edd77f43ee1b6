// Stand-in for Google Maps v1's Overlay: something a MapView holds and would draw.
package com.google.android.maps;

public abstract class Overlay {
}
