/*
 * Shared base for the game's screens: a single replaceable toast, a typed view lookup, and string
 * and int reads and writes to the private "data_app" preferences file, on which the result and
 * best-result accessors sit. Every accessor reopens the file, so sPref only holds the handle last
 * used.
 */
package ru.quadalin.student;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * Base of the screens. It keeps the game in the same preferences file as BaseFragment.
 */
public class BaseActivity extends SherlockFragmentActivity {

	SharedPreferences sPref;
	public Toast var_toast;

	/**
	 * Must match the name GameTest and BaseFragment read, or writes land in a separate file.
	 */
	String DATA_NAME = "data_app";

	/**
	 * Cancelling the previous toast makes a new message replace the old one.
	 */
	public void toast(String text) {
		if (var_toast != null) {
			var_toast.cancel();
		}
		var_toast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
		var_toast.show();
	}

	public TextView getTextView(int rID) {
		return (TextView) findViewById(rID);
	}

	// ////////// Запись данных ///////////////
	public void setDataText(String key, String value) {
		sPref = getSharedPreferences(DATA_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sPref.edit();
		ed.putString(key, value);
		// commit writes synchronously, so a value is stored before the next read; its boolean
		// result is ignored.
		ed.commit();
	}

	public String getDataText(String key, String defVal) {
		sPref = getSharedPreferences(DATA_NAME, Context.MODE_PRIVATE);
		return sPref.getString(key, defVal);
	}

	public void setDataInt(String key, int value) {
		sPref = getSharedPreferences(DATA_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sPref.edit();
		ed.putInt(key, value);
		ed.commit();
	}

	public int getDataInt(String key, int defVal) {
		sPref = getSharedPreferences(DATA_NAME, Context.MODE_PRIVATE);
		return sPref.getInt(key, defVal);
	}

	/**
	 * The days of the run that just ended, stored by BaseFragment.destroyData.
	 */
	public int getResult() {
		return getDataInt("iResult", 0);
	}

	public int getBestResult() {
		return getDataInt("iBestResult", 0);
	}

	/**
	 * Overwrites unconditionally; comparing with the previous best is left to the caller.
	 */
	public void setBestResult(int result) {
		setDataInt("iBestResult", result);
	}
}
