package net.lorbenor.android.loca.util;

import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;

import java.lang.reflect.Field;

public class LocationUtil {

	/**
	 * An AlertDialog dismisses itself after any button. Dialog.dismiss does nothing while its
	 * mShowing field is false, so false keeps the dialog open after the button and true lets it
	 * close.
	 */
	public static void setDialog(DialogInterface dialog, boolean close) {
		try {
			Field field = Dialog.class.getDeclaredField("mShowing");
			field.setAccessible(true);
			field.set(dialog, close);
		} catch (Exception ex) {
			Log.e("", ex.toString());
		}
	}
}
