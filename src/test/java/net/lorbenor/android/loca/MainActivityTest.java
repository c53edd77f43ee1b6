/*
 * Drives MainActivity under Robolectric and checks it through its views, dialogs, toasts and the
 * ta_loca table. setUp builds a fresh activity for each test. The helpers fill the range fields,
 * write rows through SQLHelper and press dialog buttons, then idle the main looper so that posted
 * work has run before anything is asserted. Password-guarded actions are reached by storing a
 * password in the shared preferences and answering the latest dialog with enterPassword.
 */
package net.lorbenor.android.loca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import java.text.SimpleDateFormat;
import java.time.LocalDate;

import net.lorbenor.android.loca.db.SQLHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;
	private MapView mapView;

	@Before
	public void setUp() {
		// setup runs create, start and resume, so the range fields and the map are initialised
		// before any test reads them.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		mapView = activity.findViewById(R.id.mapview);
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/**
	 * Clicks and dialog buttons can post work to the main looper, and running it here lets the
	 * assertions see the result.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(int id) {
		return ((EditText) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Writes the four fields directly, bypassing the pickers, in the yyyy-MM-dd and HH:mm forms
	 * the pickers produce.
	 */
	private void setRange(String fromDate, String fromTime, String toDate, String toTime) {
		((EditText) activity.findViewById(R.id.from_date)).setText(fromDate);
		((EditText) activity.findViewById(R.id.from_time)).setText(fromTime);
		((EditText) activity.findViewById(R.id.to_date)).setText(toDate);
		((EditText) activity.findViewById(R.id.to_time)).setText(toTime);
	}

	private static void press(Dialog dialog, int which) {
		((AlertDialog) dialog).getButton(which).performClick();
		idle();
	}

	private void insert(double latitude, double longitude, String time) throws Exception {
		// Opens loca.db at version 1 through SQLHelper, which creates ta_loca if needed; the
		// searches and deletes below act on the rows written here.
		SQLiteDatabase db = new SQLHelper(activity, "loca.db", null, 1).getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("latitude", latitude);
		values.put("longitude", longitude);
		// SimpleDateFormat parses in the default time zone, so 2026-03-01 08:00:00 is stored as
		// the epoch milliseconds of that local time.
		values.put("optm", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime());
		db.insert("ta_loca", null, values);
		db.close();
	}

	private long rows() {
		SQLiteDatabase db = new SQLHelper(activity, "loca.db", null, 1).getReadableDatabase();
		long count = DatabaseUtils.queryNumEntries(db, "ta_loca");
		db.close();
		return count;
	}

	/**
	 * With the range 2026-03-01 00:00 to 2026-03-02 23:59, the 08:00 row on the 1st and the
	 * 23:59:30 row on the 2nd are inside it and the row on the 3rd is outside. The tests expect
	 * two of the three rows, so the upper bound covers the whole last minute.
	 */
	private void insertThreeRows() throws Exception {
		insert(31.6, 121.3, "2026-03-02 23:59:30");
		insert(31.5, 121.25, "2026-03-01 08:00:00");
		insert(40.0, 116.0, "2026-03-03 00:00:00");
		setRange("2026-03-01", "00:00", "2026-03-02", "23:59");
	}

	private void setPassword(String password) {
		activity.getSharedPreferences("lorbenor.net", Context.MODE_PRIVATE).edit()
				.putString("EDIT_PASSWORD_SHARE", password).commit();
	}

	/**
	 * Answers whichever dialog was shown last, so it must follow the action that opened the
	 * password dialog. It returns that dialog so the caller can check whether it stayed open.
	 */
	private static Dialog enterPassword(String password) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.text_password)).setText(password);
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		return dialog;
	}

	private static boolean isOpen(Dialog dialog) {
		// A dismissed dialog's decor view is detached from its window, which tells a dialog kept
		// open after a button press from one that closed.
		return dialog.getWindow().getDecorView().isAttachedToWindow();
	}

	@Test
	public void startShowsTheMonthSoFarOnAStreetMap() {
		LocalDate today = LocalDate.now();
		// The default range runs from the first of the current month at 00:00 to today at 23:59.
		assertEquals(today.withDayOfMonth(1).toString(), text(R.id.from_date));
		assertEquals("00:00", text(R.id.from_time));
		assertEquals(today.toString(), text(R.id.to_date));
		assertEquals("23:59", text(R.id.to_time));
		assertEquals(14, mapView.getZoomLevel());
		assertTrue(mapView.isStreetView());
		assertFalse(mapView.isSatellite());
	}

	@Test
	public void pickersArePresetFromTheFieldAndWriteBackZeroPadded() {
		setRange("2025-03-09", "00:00", "2026-12-16", "23:59");
		click(R.id.from_date);
		DatePickerDialog dateDialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		assertEquals(2025, dateDialog.getDatePicker().getYear());
		// DatePicker months are zero-based: March reads as 2, and the 0 passed below is January,
		// written back as 2026-01-05 with padding.
		assertEquals(2, dateDialog.getDatePicker().getMonth());
		assertEquals(9, dateDialog.getDatePicker().getDayOfMonth());
		dateDialog.updateDate(2026, 0, 5);
		press(dateDialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("2026-01-05", text(R.id.from_date));

		click(R.id.to_time);
		TimePickerDialog timeDialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
		assertEquals(23, shadowOf(timeDialog).getHourOfDay());
		assertEquals(59, shadowOf(timeDialog).getMinute());
		assertTrue(shadowOf(timeDialog).getIs24HourView());
		// 7 and 5 come back as 07:05, so both hour and minute are padded to two digits.
		timeDialog.updateTime(7, 5);
		press(timeDialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("07:05", text(R.id.to_time));
	}

	@Test
	public void searchMarksTheRowsInRangeOldestFirst() throws Exception {
		insertThreeRows();
		click(R.id.button_search);
		assertEquals("2 locations found", ShadowToast.getTextOfLatestToast());
		// A search puts all its markers into one overlay; a search that finds nothing leaves no
		// overlay, as checked below.
		assertEquals(1, mapView.getOverlays().size());
		LocaItemizedOverlay overlay = (LocaItemizedOverlay) mapView.getOverlays().get(0);
		assertEquals(2, overlay.size());
		OverlayItem first = overlay.getItem(0);
		// Items come oldest first: the 08:00 row on the 1st leads even though it was inserted
		// second.
		assertEquals("2026-03-01 08:00:00", first.getTitle());
		// The first item carries marker_start and the last carries marker_end; getMarker returns
		// the drawable set on the item.
		assertEquals(R.drawable.marker_start, shadowOf(first.getMarker(0)).getCreatedFromResId());
		assertEquals(R.drawable.marker_end,
				shadowOf(overlay.getItem(1).getMarker(0)).getCreatedFromResId());
		// The map centres on the oldest location: 31.5 degrees is 31500000 microdegrees and 121.25
		// is 121250000.
		assertEquals(31500000, mapView.getMapCenter().getLatitudeE6());
		assertEquals(121250000, mapView.getMapCenter().getLongitudeE6());

		setRange("2026-03-04", "00:00", "2026-03-05", "23:59");
		click(R.id.button_search);
		assertEquals(activity.getString(R.string.search_null_notice),
				ShadowToast.getTextOfLatestToast());
		assertTrue(mapView.getOverlays().isEmpty());
	}

	@Test
	public void tappingAMarkerShowsItsTimeAndPosition() throws Exception {
		insertThreeRows();
		click(R.id.button_search);
		((LocaItemizedOverlay) mapView.getOverlays().get(0)).onTap(0);
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("2026-03-01 08:00:00", dialog.getTitle());
		// The snippet gives latitude and longitude on two lines, using the stored doubles' decimal
		// form.
		assertEquals("Latitude: 31.5\nLongitude: 121.25", dialog.getMessage());
	}

	@Test
	public void deleteRemovesTheRowsInRangeOnlyWhenConfirmed() throws Exception {
		insertThreeRows();
		click(R.id.button_delete);
		// Cancelling the confirmation keeps all three rows; confirming deletes only the two in
		// range, leaving the 2026-03-03 row.
		press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(3, rows());

		click(R.id.button_delete);
		press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, rows());
		assertEquals("Deleted 2 locations", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void hiddenSearchPanelShowsAgainWithoutPassword() {
		View searchLayout = activity.findViewById(R.id.search_layout);
		// Hiding needs no password, and with none stored the panel shows again without a dialog.
		click(R.id.hide);
		assertEquals(View.INVISIBLE, searchLayout.getVisibility());
		click(R.id.hide);
		assertEquals(View.VISIBLE, searchLayout.getVisibility());
	}

	@Test
	public void satelliteSwitchesOnAndBackOff() {
		click(R.id.satellite);
		assertTrue(mapView.isSatellite());
		assertFalse(mapView.isStreetView());
		click(R.id.satellite);
		assertFalse(mapView.isSatellite());
		assertTrue(mapView.isStreetView());
	}

	@Test
	public void backKeyClosesOnlyWhenConfirmed() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
		// The activity starts finishing only after the positive button of the exit dialog.
		assertFalse(activity.isFinishing());

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void settingsSavesThePasswordTheDialogThenAsksFor() {
		// With no password stored, Settings opens straight away.
		shadowOf(activity).clickMenuItem(R.id.setting);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent)
				.setup().get();
		((EditText) setting.findViewById(R.id.edit_password)).setText("secret");
		setting.findViewById(R.id.button_save).performClick();
		assertTrue(setting.isFinishing());

		shadowOf(activity).clickMenuItem(R.id.setting);
		// Once a password is saved, the same menu item starts nothing until the password dialog is
		// answered.
		assertNull(shadowOf(activity).getNextStartedActivity());
		enterPassword("secret");
		assertEquals(SettingActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void helpOpensWithTheRightPasswordAndShowsTheHelpText() {
		setPassword("secret");
		shadowOf(activity).clickMenuItem(R.id.help);
		enterPassword("secret");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
		// HelpActivity only sets a layout, so the help text is read from the first child of the
		// content view.
		TextView text = (TextView) ((ViewGroup) help.findViewById(android.R.id.content))
				.getChildAt(0);
		assertEquals(activity.getString(R.string.help), text.getText().toString());
	}

	@Test
	public void passwordDialogKeepsAskingUntilRightOrCancelled() {
		setPassword("secret");
		View searchLayout = activity.findViewById(R.id.search_layout);
		click(R.id.hide);
		// With a password stored, this second click asks for it instead of showing the panel.
		click(R.id.hide);
		Dialog dialog = enterPassword("");
		assertEquals(activity.getString(R.string.notice_password_empty),
				ShadowToast.getTextOfLatestToast());
		// An empty or wrong entry shows its toast and leaves the dialog open, and the panel stays
		// hidden until the right password is given.
		assertTrue(isOpen(dialog));
		enterPassword("wrong");
		assertEquals(activity.getString(R.string.notice_password_incorrect),
				ShadowToast.getTextOfLatestToast());
		assertTrue(isOpen(dialog));
		assertEquals(View.INVISIBLE, searchLayout.getVisibility());
		enterPassword("secret");
		assertFalse(isOpen(dialog));
		assertEquals(View.VISIBLE, searchLayout.getVisibility());

		click(R.id.hide);
		click(R.id.hide);
		dialog = ShadowDialog.getLatestDialog();
		// Cancel closes the dialog and leaves the panel hidden.
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(isOpen(dialog));
		assertEquals(View.INVISIBLE, searchLayout.getVisibility());
	}
}
