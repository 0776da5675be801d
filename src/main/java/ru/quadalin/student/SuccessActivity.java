/*
 * Shows a read-only screen of four student attributes: home, work, car and notebook. onCreate sets
 * a white action-bar title, enables the up button, inflates the layout and fills four text views.
 * Each text comes from a getSay method that reads an integer code through getDataInt, with 0 as
 * the default, and maps it to a fixed Russian label. Pressing up closes the screen.
 */
package ru.quadalin.student;

import android.os.Bundle;
import android.text.Html;

import com.actionbarsherlock.view.MenuItem;

public class SuccessActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>Информация о студенте</font>"));		
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		// The layout must be inflated before getTextView looks up the value views, or those
		// lookups find nothing.
		setContentView(R.layout.success);
		getTextView(R.id.val_home).setText(getSayUserHome());
		getTextView(R.id.val_work).setText(getSayUserWork());
		getTextView(R.id.val_car).setText(getSayUserCar());
		getTextView(R.id.val_notebook).setText(getSayUserNotebook());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the up button counts as handled; any other item returns false, meaning it was not
		// consumed.
		boolean is_handled = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			is_handled = true;
			break;
		default:
			break;
		}
		return is_handled;
	}

	public int getUserHome() {
		return getDataInt("iHome", 0);
	}

	public int getUserWork() {
		return getDataInt("iWork", 0);
	}

	public int getUserCar() {
		return getDataInt("iCar", 0);
	}

	public int getUserNotebook() {
		return getDataInt("iNotebook", 0);
	}

	public String getSayUserHome() {
		// The checks are independent ifs, but at most one can match. For example, code 3 yields
		// "Квартира", while 0, 7 or a negative code stays "Нет".
		int num_say = getDataInt("iHome", 0);
		String say = "Нет";
		if (num_say == 1) {
			say = "Палатка";
		}
		if (num_say == 2) {
			say = "Комната";
		}
		if (num_say == 3) {
			say = "Квартира";
		}
		if (num_say == 4) {
			say = "Коттедж";
		}
		return say;
	}

	public String getSayUserWork() {
		// Work codes run from 1 to 5, one more than home, so 5 maps to "Бизнес".
		int num_say = getDataInt("iWork", 0);
		String say = "Нет";
		if (num_say == 1) {
			say = "Уличный певец";
		}
		if (num_say == 2) {
			say = "Кассир в МакДональдс";
		}
		if (num_say == 3) {
			say = "Официант";
		}
		if (num_say == 4) {
			say = "Работник по профессии";
		}
		if (num_say == 5) {
			say = "Бизнес";
		}
		return say;
	}

	public String getSayUserCar() {
		int num_say = getDataInt("iCar", 0);
		String say = "Нет";
		if (num_say == 1) {
			say = "Велосипед";
		}
		if (num_say == 2) {
			say = "Копейка";
		}
		if (num_say == 3) {
			say = "Подержанная иномарка";
		}
		if (num_say == 4) {
			say = "БМВ";
		}
		if (num_say == 5) {
			say = "Ламборджини";
		}
		return say;
	}

	public String getSayUserNotebook() {
		// Codes 1 to 4 have labels; the default 0 and any other value show "Нет".
		int num_say = getDataInt("iNotebook", 0);
		String say = "Нет";
		if (num_say == 1) {
			say = "НетБук";
		}
		if (num_say == 2) {
			say = "НоутБук";
		}
		if (num_say == 3) {
			say = "ПК";
		}
		if (num_say == 4) {
			say = "МакБук";
		}
		return say;
	}
}
