package net.lorbenor.android.loca.model;

/**
 * One recorded location: latitude and longitude in degrees, and optm, the time as
 * "yyyy-MM-dd HH:mm:ss".
 */
public class LocationRecord {

	private double latitude;
	private double longitude;
	private String optm;

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getOptm() {
		return optm;
	}

	public void setOptm(String optm) {
		this.optm = optm;
	}
}
