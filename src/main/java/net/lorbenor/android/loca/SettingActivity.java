/*
 * Saves the text of the password field under EDIT_PASSWORD_SHARE in the private lorbenor.net
 * preferences when Save is clicked, then finishes. onCreate binds editPassword before the listener
 * can run.
 */
package net.lorbenor.android.loca;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

/**
 * Sets the password that MainActivity asks for. An empty password turns the check off.
 */
public class SettingActivity extends Activity {

	private EditText editPassword;

	private OnClickListener mSaveListener = new OnClickListener() {
		public void onClick(View v) {
			// commit writes synchronously, so the new value is already stored once this screen
			// finishes.
			getSharedPreferences("lorbenor.net", MODE_PRIVATE).edit()
					.putString("EDIT_PASSWORD_SHARE",
							editPassword.getText().toString()).commit();
			finish();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.setting);
		editPassword = findViewById(R.id.edit_password);
		findViewById(R.id.button_save).setOnClickListener(mSaveListener);
	}
}
