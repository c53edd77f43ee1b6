/*
 * Shows stored location records on a map for a chosen time window and lets the user delete the
 * records in that window. The four date and time fields are filled in onCreate, changed only
 * through the picker dialogs built in onCreateDialog, and read back by the search and delete
 * listeners. Those listeners turn the fields into millisecond bounds with getTime and pass them to
 * getLocationRecord or deleteLocationRecord, each of which opens and closes its own database
 * helper. Search results become markers in one overlay, with distinct start and end markers. A
 * password held in shared preferences guards the settings screen, the help screen and reshowing
 * the hidden search panel.
 */
package net.lorbenor.android.loca;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import net.lorbenor.android.loca.db.SQLHelper;
import net.lorbenor.android.loca.model.LocationRecord;
import net.lorbenor.android.loca.util.LocationUtil;
import net.youmi.android.AdManager;

public class MainActivity extends MapActivity {

	/**
	 * The date fields hold "yyyy-MM-dd" text and the time fields hold "HH:mm" text. onCreateDialog
	 * slices these strings by fixed positions and getTime parses them, so both depend on exactly
	 * this format.
	 */
	private EditText editFromDate;
	private EditText editFromTime;
	private EditText editToDate;
	private EditText editToTime;
	private Button btnSearch;
	private Button btnDelete;

	private MapView mapView;
	private MapController mapController;

	private LinearLayout searchLayout;
	private ImageView imageHide;
	private ImageView imageSatellite;

	/**
	 * Each of the four field listeners passes a dialog id from 0 to 3, and the same id picks the
	 * matching case in onCreateDialog. Android calls onCreateDialog only the first time an id is
	 * shown, and later openings reuse that dialog.
	 */
	private OnClickListener mFromDateListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			showDialog(0);
		}
	};

	private OnClickListener mToDateListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			showDialog(1);
		}
	};

	private OnClickListener mFromTimeListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			showDialog(2);
		}
	};

	private OnClickListener mToTimeListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			showDialog(3);
		}
	};

	private OnClickListener mImageHideListener = new OnClickListener() {
		public void onClick(View v) {
			// Hiding the search panel needs no password, but showing it again goes through the
			// password check.
			if (searchLayout.getVisibility() == View.VISIBLE) {
				searchLayout.setVisibility(View.INVISIBLE);
			} else {
				showPasswordDialog4Search();
			}
		
		}
	};

	/**
	 * Switches between satellite and street mode, so only one of the two modes is on at a time.
	 */
	private OnClickListener mImageSatelliteListener = new OnClickListener() {
		public void onClick(View v) {
			if (mapView.isSatellite()) {
				mapView.setStreetView(true);
				mapView.setSatellite(false);
			} else {
				mapView.setSatellite(true);
				mapView.setStreetView(false);
			}
		}
	};

	/**
	 * Clears the existing overlays first, so each search replaces the previous markers instead of
	 * adding to them.
	 */
	private OnClickListener mSearchListener = new OnClickListener() {
		public void onClick(View v) {

			mapView.getOverlays().clear();
			mapView.invalidate();

			List<Overlay> mapOverlays = mapView.getOverlays();
			LocaItemizedOverlay itemizedoverlay = null;
			// The bounds cover whole minutes. From "00:00" the start becomes "yyyy-MM-dd
			// 00:00:00", and to "23:59" the end becomes "yyyy-MM-dd 23:59:59". Both are then
			// converted to epoch milliseconds by getTime.
			List<LocationRecord> locaList = getLocationRecord(getTime(editFromDate
					.getText().toString()
					+ " "
					+ editFromTime.getText().toString() + ":00"), getTime(editToDate
					.getText().toString()
					+ " "
					+ editToTime.getText().toString() + ":59")
			);

			boolean isAddMarker = false;
			// The overlay is built only when there are results. With an empty list the loop below
			// runs zero times, so the null overlay is never touched.
			if (locaList != null && locaList.size() > 0) {
				isAddMarker = true;
				Drawable drawable = MainActivity.this.getResources().getDrawable(
						R.drawable.marker);
				itemizedoverlay = new LocaItemizedOverlay(drawable, v.getContext());
			}

			for (int i = 0; i < locaList.size(); i++) {
				LocationRecord locaRecord = locaList.get(i);
				// GeoPoint takes integer microdegrees, and the cast truncates. A latitude of
				// 31.2345678 becomes 31234567.
				GeoPoint point = new GeoPoint((int) (locaRecord.getLatitude() * 1E6),
						(int) (locaRecord.getLongitude() * 1E6));

				// Each marker's title is the record's formatted time and its snippet shows the
				// latitude and longitude on two lines.
				OverlayItem overlayitem = new OverlayItem(point, locaRecord.getOptm(),
						getResources().getString(R.string.latitude) + String.valueOf(locaRecord
						.getLatitude()) + "\n" + getResources().getString(R.string.longitude) + String.valueOf(locaRecord
						.getLongitude()));

				// The list is sorted by time, so item 0 is the earliest record and gets the start
				// marker, and the map pans to it. Because of the else-if, a single result gets
				// only the start marker. setBounds gives the replacement drawable a size, since a
				// marker with no bounds is drawn at zero size.
				if (i == 0) {
					mapController.animateTo(point);
					Drawable drawableStart = getResources().getDrawable(
							R.drawable.marker_start);
					drawableStart.setBounds(0, 0, drawableStart.getIntrinsicWidth(),
							drawableStart.getIntrinsicHeight());
					overlayitem.setMarker(drawableStart);

				} else if (i == locaList.size() - 1) {
					Drawable drawableEnd = getResources()
							.getDrawable(R.drawable.marker_end);
					drawableEnd.setBounds(0, 0, drawableEnd.getIntrinsicWidth(),
							drawableEnd.getIntrinsicHeight());
					overlayitem.setMarker(drawableEnd);
				}

				itemizedoverlay.addOverlay(overlayitem);
			}

			// The toast shows the result count followed by the notice text, for example "5" plus
			// the search notice.
			if (isAddMarker) {
				mapOverlays.add(itemizedoverlay);
				Toast.makeText(getApplicationContext(), locaList.size() + getResources().getString(R.string.search_notice),
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(getApplicationContext(), R.string.search_null_notice,
						Toast.LENGTH_SHORT).show();
			}
		}
	};

	private OnClickListener mDeleteListener = new OnClickListener() {
		public void onClick(View v) {
			// Deletion happens only after confirmation. The range is built the same way as in
			// search, and the number of rows removed is reported between the prefix and suffix
			// strings. Pressing No does nothing.
			new AlertDialog.Builder(v.getContext())
					.setMessage(R.string.notice_delete_location)
					.setIcon(android.R.drawable.ic_dialog_info)
					.setPositiveButton(R.string.yes,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									int num = deleteLocationRecord(getTime(editFromDate
											.getText().toString()
											+ " "
											+ editFromTime.getText()
													.toString() + ":00"), getTime(editToDate
											.getText().toString()
											+ " "
											+ editToTime.getText()
													.toString() + ":59"));
									Toast.makeText(
											getApplicationContext(),
											getResources()
													.getString(R.string.notice_del_record)
													+ num
													+ getResources()
															.getString(R.string.notice_del_record_suffix),
											Toast.LENGTH_SHORT).show();
								}
							})
					.setNegativeButton(R.string.no,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
								}
							}).show();
		}
	};

	

    static {
        // 初始化接口，应用启动的时候调用
    	AdManager.init("YOUR_APP_ID", "YOUR_APP_SECRET", 30,
				false, "1.0.0");
    }	
    
	/**
	 * Sets up the map at zoom level 14 in street mode, wires every listener and seeds the search
	 * range.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);
		mapView = findViewById(R.id.mapview);
		mapView.setBuiltInZoomControls(true);
		mapView.setStreetView(true);

		mapController = mapView.getController();
		mapController.setZoom(14);

		btnSearch = findViewById(R.id.button_search);
		btnDelete = findViewById(R.id.button_delete);

		editFromDate = findViewById(R.id.from_date);
		editFromTime = findViewById(R.id.from_time);
		editToDate = findViewById(R.id.to_date);
		editToTime = findViewById(R.id.to_time);

		editFromDate.setOnClickListener(mFromDateListener);
		editToDate.setOnClickListener(mToDateListener);
		editFromTime.setOnClickListener(mFromTimeListener);
		editToTime.setOnClickListener(mToTimeListener);

		// TYPE_NULL stops the soft keyboard from editing these fields, so their text changes only
		// through the pickers and stays in the format that onCreateDialog and getTime expect.
		editFromDate.setInputType(InputType.TYPE_NULL);
		editToDate.setInputType(InputType.TYPE_NULL);
		editFromTime.setInputType(InputType.TYPE_NULL);
		editToTime.setInputType(InputType.TYPE_NULL);

		// The default range runs from the first of the current month to the end of today. In
		// "yyyy-MM-dd HH:mm", substring(0, 8) keeps "yyyy-MM-", which gets "01" appended, and
		// substring(0, 10) keeps today's date.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String tm = df.format(System.currentTimeMillis());

		editFromDate.setText(tm.substring(0, 8) + "01");
		editFromTime.setText("00:00");
		editToDate.setText(tm.substring(0, 10));
		editToTime.setText("23:59");


		btnSearch.setOnClickListener(mSearchListener);
		btnDelete.setOnClickListener(mDeleteListener);

		searchLayout = findViewById(R.id.search_layout);

		imageHide = findViewById(R.id.hide);
		imageHide.setOnClickListener(mImageHideListener);

		imageSatellite = findViewById(R.id.satellite);
		imageSatellite.setOnClickListener(mImageSatelliteListener);

	}

	/**
	 * Builds a picker for the field matching the id and starts it at that field's current value.
	 * The picker's callback writes back zero-padded text in the same format, so later parsing
	 * still works. Any other id returns null.
	 */
	@Override
	public Dialog onCreateDialog(int id) {
		switch (id) {
		case 0: {
			int year = Integer.parseInt(editFromDate.getText().toString()
					.substring(0, 4));
			// DatePickerDialog counts months from 0, so the month is decreased here and increased
			// again by 1 in onDateSet.
			int month = Integer.parseInt(editFromDate.getText().toString()
					.substring(5, 7)) - 1;
			int day = Integer.parseInt(editFromDate.getText().toString()
					.substring(8));

			return new DatePickerDialog(this,
					new DatePickerDialog.OnDateSetListener() {
						public void onDateSet(DatePicker view, int year,
								int monthOfYear, int dayOfMonth) {
							editFromDate.setText(fillZero(year, 4) + "-"
									+ fillZero(monthOfYear + 1, 2) + "-"
									+ fillZero(dayOfMonth, 2));
						}
					}, year, month, day);
		}
		case 1: {
			int year = Integer.parseInt(editToDate.getText().toString()
					.substring(0, 4));
			int month = Integer.parseInt(editToDate.getText().toString()
					.substring(5, 7)) - 1;
			int day = Integer.parseInt(editToDate.getText().toString()
					.substring(8));

			return new DatePickerDialog(this,
					new DatePickerDialog.OnDateSetListener() {
						public void onDateSet(DatePicker view, int year,
								int monthOfYear, int dayOfMonth) {
							editToDate.setText(fillZero(year, 4) + "-"
									+ fillZero(monthOfYear + 1, 2) + "-"
									+ fillZero(dayOfMonth, 2));
						}
					}, year, month, day);
		}
		case 2: {
			// "HH:mm" splits into hours at positions 0 to 2 and minutes from position 3. The
			// picker runs in 24-hour mode to match.
			int hour = Integer.parseInt(editFromTime.getText().toString()
					.substring(0, 2));
			int minute = Integer.parseInt(editFromTime.getText().toString()
					.substring(3));

			return new TimePickerDialog(this,
					new TimePickerDialog.OnTimeSetListener() {
						public void onTimeSet(TimePicker view, int hourOfDay,
								int minute) {
							editFromTime.setText(fillZero(hourOfDay, 2) + ":"
									+ fillZero(minute, 2));
						}
					}, hour, minute, true);
		}

		case 3: {
			int hour = Integer.parseInt(editToTime.getText().toString()
					.substring(0, 2));
			int minute = Integer.parseInt(editToTime.getText().toString()
					.substring(3));

			return new TimePickerDialog(this,
					new TimePickerDialog.OnTimeSetListener() {
						public void onTimeSet(TimePicker view, int hourOfDay,
								int minute) {
							editToTime.setText(fillZero(hourOfDay, 2) + ":"
									+ fillZero(minute, 2));
						}
					}, hour, minute, true);
		}

		default: {
			return null;
		}
		}
	}

	/**
	 * Left-pads with zeros to at least the given number of digits. fillZero(7, 2) gives "07".
	 * Longer values are returned unchanged.
	 */
	private String fillZero(int num, int digits) {
		String number = String.valueOf(num);
		while (number.length() < digits) {
			number = "0" + number;
		}
		return number;
	}

	/**
	 * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone into epoch milliseconds. If parsing
	 * fails, the error is logged and 0 is returned, which turns that bound into the epoch.
	 */
	private long getTime(String formatedDate) {
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long tm = 0;
		try {
			tm = df.parse(formatedDate).getTime();
		} catch (ParseException ex) {
			Log.e("", ex.toString());
		}
		return tm;
	}

	/**
	 * Deletes the ta_loca rows whose optm lies between start and end, both ends included, and
	 * returns how many rows were removed. It closes the database and the helper before returning.
	 */
	private int deleteLocationRecord(long start, long end) {
		SQLHelper m_Helper = new SQLHelper(this, "loca.db", null, 1);
		SQLiteDatabase db = m_Helper.getWritableDatabase();

		String whereClause = "optm >=? AND optm <=?";
		String[] whereArgs = new String[] { Long.toString(start),
				Long.toString(end) };
		int num = db.delete("ta_loca", whereClause, whereArgs);
		db.close();
		m_Helper.close();
		return num;
	}

	/**
	 * Reads the ta_loca rows whose optm lies between start and end, both ends included, in
	 * ascending optm order. The search listener relies on this order to choose the start and end
	 * markers. An empty result gives an empty list, never null.
	 */
	private List<LocationRecord> getLocationRecord(long start, long end) {
		SQLHelper m_Helper = new SQLHelper(this, "loca.db", null, 1);
		SQLiteDatabase db = m_Helper.getReadableDatabase();

		String whereClause = "optm >=? AND optm <=?";
		String[] whereArgs = new String[] { Long.toString(start),
				Long.toString(end) };
		Cursor c = db.query("ta_loca", null, whereClause,
				whereArgs, null, null, "optm");
		int latitudeIndex = c.getColumnIndexOrThrow("latitude");
		int longitudeIndex = c.getColumnIndexOrThrow("longitude");
		int optmIndex = c.getColumnIndexOrThrow("optm");
		List<LocationRecord> locaList = new ArrayList<LocationRecord>();
		// Starting with moveToFirst and testing isAfterLast also handles an empty cursor, because
		// moveToFirst then leaves the cursor after the last row and the body never runs.
		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
			LocationRecord locaRecord = new LocationRecord();
			long optm = c.getLong(optmIndex);
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// Coordinates are read as text and rounded half up to 12 decimal places.
			locaRecord.setLatitude(new BigDecimal(c
					.getString(latitudeIndex)).setScale(12, BigDecimal.ROUND_HALF_UP).doubleValue());
			locaRecord.setLongitude(new BigDecimal(c
					.getString(longitudeIndex)).setScale(12, BigDecimal.ROUND_HALF_UP).doubleValue());
			// optm is stored as epoch milliseconds and is turned back into "yyyy-MM-dd HH:mm:ss"
			// text to use as the marker title.
			locaRecord.setOptm(df.format(optm));
			locaList.add(locaRecord);
		}
		c.close();
		db.close();
		m_Helper.close();
		return locaList;
	}

	/**
	 * MapActivity requires this method. Returning false reports that no route is shown.
	 */
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Intercepts Back and asks before closing. The dialog cannot be dismissed without an
		// answer, and only Yes finishes the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					MainActivity.this);
			// 创建一个弹出式对话框
			builder.setMessage(R.string.exit_notice)
					.setCancelable(false)
					.setPositiveButton(R.string.yes,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									MainActivity.this.finish();
								}
							})
					.setNegativeButton(R.string.no,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
								}
							});
			AlertDialog alert = builder.create();
			alert.show();
			// Returning true consumes the Back press, so the default handling does not close the
			// activity while the dialog is open.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Both menu entries go through a password check. The call to super runs for every item,
	 * whether or not it matched.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case R.id.setting: {
			showPasswordDialog4Setting();
			break;
		}
		case R.id.help: {
			showPasswordDialog4Help();
			break;
		}

		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Opens the settings screen, asking for the stored password first if one is set. The three
	 * password methods share the same layout, preference file and key, and differ only in what
	 * they do once the password is accepted.
	 */
	private void showPasswordDialog4Setting() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		final View layout = inflater.inflate(R.layout.delete_password,
				findViewById(R.id.layout_set_password));

		// An empty stored password, or none saved, means no protection, and the target opens
		// directly.
		final String oldPassword = getSharedPreferences(
				"lorbenor.net", MODE_PRIVATE).getString("EDIT_PASSWORD_SHARE",
				"");
		if (!"".equals(oldPassword)) {
			new AlertDialog.Builder(MainActivity.this)
					.setTitle(R.string.title_input_password)
					.setIcon(android.R.drawable.ic_dialog_info).setView(layout)
					.setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							// The entered text must be non-empty and equal to the stored password
							// exactly. An empty entry and a wrong entry each show their own toast.
							String password = ((EditText) layout
									.findViewById(R.id.text_password))
									.getText().toString();
							if (password.equals("")) {
								Toast.makeText(getApplicationContext(),
										R.string.notice_password_empty,
										Toast.LENGTH_SHORT).show();
								// LocationUtil.setDialog receives false after a rejected entry and
								// true after a match or a cancel.
								LocationUtil.setDialog(dialog, false);
							} else {
								if (!password.equals(oldPassword)) {
									Toast.makeText(getApplicationContext(),
											R.string.notice_password_incorrect,
											Toast.LENGTH_SHORT).show();
									LocationUtil.setDialog(dialog, false);
								} else {
									LocationUtil.setDialog(dialog, true);
									Intent intent = new Intent(
											MainActivity.this,
											SettingActivity.class);
									MainActivity.this.startActivity(intent);
								}
							}
						}
					}).setNegativeButton(R.string.button_cancel,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									LocationUtil.setDialog(dialog, true);
								}
							}).show();
		} else {
			Intent intent = new Intent(this, SettingActivity.class);
			startActivity(intent);
		}

	}

	/**
	 * Makes the search panel visible again, asking for the stored password first if one is set.
	 * Hiding the panel needs no check.
	 */
	private void showPasswordDialog4Search() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		final View layout = inflater.inflate(R.layout.delete_password,
				findViewById(R.id.layout_set_password));

		final String oldPassword = getSharedPreferences(
				"lorbenor.net", MODE_PRIVATE).getString("EDIT_PASSWORD_SHARE",
				"");
		if (!"".equals(oldPassword)) {
			new AlertDialog.Builder(MainActivity.this)
					.setTitle(R.string.title_input_password)
					.setIcon(android.R.drawable.ic_dialog_info).setView(layout)
					.setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							String password = ((EditText) layout
									.findViewById(R.id.text_password))
									.getText().toString();
							if (password.equals("")) {
								Toast.makeText(getApplicationContext(),
										R.string.notice_password_empty,
										Toast.LENGTH_SHORT).show();
								LocationUtil.setDialog(dialog, false);
							} else {
								if (!password.equals(oldPassword)) {
									Toast.makeText(getApplicationContext(),
											R.string.notice_password_incorrect,
											Toast.LENGTH_SHORT).show();
									LocationUtil.setDialog(dialog, false);
								} else {
									LocationUtil.setDialog(dialog, true);
									searchLayout.setVisibility(View.VISIBLE);
								}
							}
						}
					}).setNegativeButton(R.string.button_cancel,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									LocationUtil.setDialog(dialog, true);
								}
							}).show();
		} else {
			searchLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Opens the help screen, asking for the stored password first if one is set.
	 */
	private void showPasswordDialog4Help() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		final View layout = inflater.inflate(R.layout.delete_password,
				findViewById(R.id.layout_set_password));
		final String oldPassword = getSharedPreferences(
				"lorbenor.net", MODE_PRIVATE).getString("EDIT_PASSWORD_SHARE",
				"");
		if (!"".equals(oldPassword)) {
			new AlertDialog.Builder(MainActivity.this)
					.setTitle(R.string.title_input_password)
					.setIcon(android.R.drawable.ic_dialog_info).setView(layout)
					.setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							String password = ((EditText) layout
									.findViewById(R.id.text_password))
									.getText().toString();
							if (password.equals("")) {
								Toast.makeText(getApplicationContext(),
										R.string.notice_password_empty,
										Toast.LENGTH_SHORT).show();
								LocationUtil.setDialog(dialog, false);
							} else {
								if (!password.equals(oldPassword)) {
									Toast.makeText(getApplicationContext(),
											R.string.notice_password_incorrect,
											Toast.LENGTH_SHORT).show();
									LocationUtil.setDialog(dialog, false);
								} else {
									LocationUtil.setDialog(dialog, true);
									Intent intent = new Intent(
											MainActivity.this,
											HelpActivity.class);
									MainActivity.this.startActivity(intent);
								}
							}
						}
					}).setNegativeButton(R.string.button_cancel,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									LocationUtil.setDialog(dialog, true);
								}
							}).show();
		} else {
			Intent intent = new Intent(this, HelpActivity.class);
			startActivity(intent);
		}
	}
}
