package net.lorbenor.android.loca;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows how to use the map screen.
 */
public class HelpActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.help);
	}
}
