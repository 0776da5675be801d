/*
 * Runs the saved state of a student-life game and shows it on screen. Day, money, hunger, sleep,
 * happiness, study progress and the levels of work, home, car and notebook live in one private
 * SharedPreferences file, and each helper reads or writes that file through the attached activity.
 * The display methods copy these values into text views and colour them. The unlock methods enable
 * purchase buttons according to the owned levels, and checkDead turns thresholds into warnings, an
 * exam payout or game over. Every helper needs the fragment attached, because each one reaches the
 * activity or its preferences through getActivity().
 */
package ru.quadalin.student;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;

import java.util.Random;

/**
 * Subclasses inherit these helpers, and the shared state in the fields below lives only as long as
 * one fragment instance.
 */
public class BaseFragment extends SherlockFragment {

	/**
	 * Fetched again before every read or write and then used at once, so whatever it held before
	 * does not matter.
	 */
	SharedPreferences sPref;
	/**
	 * Kept so the next toast can cancel this one, which makes a quick run of messages replace each
	 * other rather than queue up.
	 */
	public Toast var_toast;
	/**
	 * The colour ints for happiness, hunger and sleep, written only by changeColor and read by the
	 * two display methods.
	 */
	public int vlHa;
	public int vlHu;
	public int vlSl;

	/**
	 * Name of the preferences file used by every get and set helper, so all game values share one
	 * store.
	 */
	String DATA_NAME = "data_app";
	boolean sayHu = false;
	boolean saySl = false;
	boolean sayHa = false;
	/**
	 * One-shot latches for the hunger, sleep, happiness and exam warnings. They are plain instance
	 * fields, so a new fragment instance starts with all four false and can repeat a warning.
	 */
	boolean sayUn = false;
	
	protected boolean act;

	/**
	 * Cancelling the previous toast before showing a new one keeps only the latest message on
	 * screen.
	 */
	public void toast(String text, Activity a) {
		if (var_toast != null) {
			var_toast.cancel();
		}
		var_toast = Toast.makeText(a.getApplicationContext(), text,
				Toast.LENGTH_SHORT);
		var_toast.show();
	}

	/**
	 * Static, so it can be called without an instance. The single button just cancels the dialog,
	 * and setCancelable(true) lets the back key close it too.
	 */
	public static void alert(String txt, String txt_btn, Activity a) {
		AlertDialog.Builder builder = new AlertDialog.Builder(a);
		builder.setTitle("Внимание!");
		builder.setMessage(txt);
		builder.setCancelable(true);
		builder.setPositiveButton(txt_btn,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	/**
	 * The cast throws ClassCastException if the id belongs to a view that is not a Button, and the
	 * result is null if the id is not under v.
	 */
	public Button getButton(int rID, View v) {
		return (Button) v.findViewById(rID);
	}

	/**
	 * Searches the whole activity hierarchy instead of one view, and fails with a
	 * NullPointerException when the fragment is detached.
	 */
	public Button getButtonActivity(int rID) {
		return (Button) getActivity().findViewById(rID);
	}

	public EditText getEditText(int rID, View v) {
		return (EditText) v.findViewById(rID);
	}

	public EditText getEditTextActivity(int rID) {
		return (EditText) getActivity().findViewById(rID);
	}

	public TextView getTextView(int rID, View v) {
		return (TextView) v.findViewById(rID);
	}

	public TextView getTextViewActivity(int rID) {
		return (TextView) getActivity().findViewById(rID);
	}

	/**
	 * Throws a NullPointerException if the id is not in the activity's layout.
	 */
	public void setClicked(int rID, View.OnClickListener listener) {
		View view = getActivity().findViewById(rID);
		view.setOnClickListener(listener);
	}

	/**
	 * Both ends are included. For min 3 and max 5, nextInt(3) gives 0 to 2, and adding 3 gives 3
	 * to 5. If max is less than min, the bound is not positive and nextInt throws
	 * IllegalArgumentException.
	 */
	public static int randInt(int min, int max) {
		Random rand = new Random();
		int randomNum = rand.nextInt((max - min) + 1) + min;

		return randomNum;
	}

	// ////////// Запись данных ///////////////
	public void setDataText(String key, String value) {
		sPref = getActivity().getSharedPreferences(DATA_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sPref.edit();
		ed.putString(key, value);
		ed.commit();
	}

	public String getDataText(String key, String defVal) {
		sPref = getActivity().getSharedPreferences(DATA_NAME, Context.MODE_PRIVATE);
		String data = sPref.getString(key, defVal);
		return data;
	}

	public void setDataInt(String key, int value) {
		sPref = getActivity().getSharedPreferences(DATA_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sPref.edit();
		ed.putInt(key, value);
		ed.commit();
	}

	public int getDataInt(String key, int defVal) {
		sPref = getActivity().getSharedPreferences(DATA_NAME, Context.MODE_PRIVATE);
		int data = sPref.getInt(key, defVal);
		return data;
	}

	public void setDataBool(String key, boolean value) {
		sPref = getActivity().getSharedPreferences(DATA_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sPref.edit();
		ed.putBoolean(key, value);
		ed.commit();
	}

	public boolean getDataBool(String key, boolean defVal) {
		sPref = getActivity().getSharedPreferences(DATA_NAME, Context.MODE_PRIVATE);
		boolean data = sPref.getBoolean(key, defVal);
		return data;
	}

	/**
	 * Resets the game to its starting values. iResult must be written before iDay goes back to 1,
	 * because it stores the day that was reached. closeAllButtons needs the activity layout to
	 * hold every purchase button.
	 */
	public void destroyData() {
		setDataText("isGamePlay", "");
		setDataInt("iResult", getUserDay());
		setDataInt("iDay", 1);
		setDataInt("iMoney", 500);
		setDataInt("iHungry", 50);
		setDataInt("iSleep", 50);
		setDataInt("iHappy", 50);
		setDataInt("iUniver", 0);
		setDataInt("iHome", 0);
		setDataInt("iWork", 0);
		setDataInt("iCar", 0);
		setDataInt("iNotebook", 0);
		closeAllButtons();
		
		setDataInt("chit_1", 0);
		setDataInt("chit_2", 0);
		setDataInt("chit_3", 0);
	}

	/**
	 * Day 1 is the default, matching the value destroyData writes.
	 */
	public int getUserDay() {
		return getDataInt("iDay", 1);
	}

	/**
	 * Counts the days left until the next multiple of 150, which is exam day. Day 1 gives 149 and
	 * day 150 gives 0. For day 151 the first difference is -1, so per rises to 300 and the result
	 * is 149.
	 */
	public int getUserSessia() {
		int day = getUserDay();
		int per = 150;

		int ses = per - day;

		if (per - day < 0) {
			while (per - day < 0) {
				per += 150;
			}
			ses = per - day;
			return ses;
		} else {
			return ses;
		}

	}

	/**
	 * These defaults match the values destroyData writes, so a fresh store and a reset game read
	 * the same.
	 */
	public int getUserMoney() {
		return getDataInt("iMoney", 500);
	}

	public int getUserHungry() {
		return getDataInt("iHungry", 50);
	}

	public int getUserSleep() {
		return getDataInt("iSleep", 50);
	}

	public int getUserHappy() {
		return getDataInt("iHappy", 50);
	}

	public int getUserUniver() {
		return getDataInt("iUniver", 0);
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

	/**
	 * Exactly one of the three tests matches each stat: 80 and up is green, 40 to 79 is yellow,
	 * below 40 is red. For example, hungry at 40 gives yellow. This must run before the vl fields
	 * are used.
	 */
	void changeColor() {
		int hungry = getUserHungry();
		int sleep = getUserSleep();
		int happy = getUserHappy();

		if (hungry >= 80)
			vlHu = getResources().getColor(R.color.Green);
		if ((hungry >= 40) && (hungry < 80))
			vlHu = getResources().getColor(R.color.Yellow);
		if (hungry < 40)
			vlHu = getResources().getColor(R.color.Red);

		if (sleep >= 80)
			vlSl = getResources().getColor(R.color.Green);
		if ((sleep >= 40) && (sleep < 80))
			vlSl = getResources().getColor(R.color.Yellow);
		if (sleep < 40)
			vlSl = getResources().getColor(R.color.Red);

		if (happy >= 80)
			vlHa = getResources().getColor(R.color.Green);
		if ((happy >= 40) && (happy < 80))
			vlHa = getResources().getColor(R.color.Yellow);
		if (happy < 40)
			vlHa = getResources().getColor(R.color.Red);
	}

	/**
	 * Only enables buttons and never disables them. Work tier n+1 opens once home, car and
	 * notebook are all at least n, so home 2, car 3 and notebook 2 enable work 2 and 3. Each
	 * switch enables buttons 2 through level+1, up to 4 for home and notebook and up to 5 for car.
	 * A level of 0, or one outside the cases, enables nothing from that switch.
	 */
	public void openDisButtons(View v) {
		if (getUserHome() >= 1 && getUserCar() >= 1 && getUserNotebook() >= 1) {
			getButton(R.id.btn_work_2, v).setEnabled(true);
		}

		if (getUserHome() >= 2 && getUserCar() >= 2 && getUserNotebook() >= 2) {
			getButton(R.id.btn_work_2, v).setEnabled(true);
			getButton(R.id.btn_work_3, v).setEnabled(true);
		}

		if (getUserHome() >= 3 && getUserCar() >= 3 && getUserNotebook() >= 3) {
			getButton(R.id.btn_work_2, v).setEnabled(true);
			getButton(R.id.btn_work_3, v).setEnabled(true);
			getButton(R.id.btn_work_4, v).setEnabled(true);
		}

		if (getUserHome() >= 4 && getUserCar() >= 4
				&& getUserNotebook() >= 4) {
			getButton(R.id.btn_work_2, v).setEnabled(true);
			getButton(R.id.btn_work_3, v).setEnabled(true);
			getButton(R.id.btn_work_4, v).setEnabled(true);
			getButton(R.id.btn_work_5, v).setEnabled(true);
		}

		switch (getUserHome()) {
		case (1):
			getButton(R.id.btn_home_2, v).setEnabled(true);
			break;
		case (2):
			getButton(R.id.btn_home_2, v).setEnabled(true);
			getButton(R.id.btn_home_3, v).setEnabled(true);
			break;
		case (3):
			getButton(R.id.btn_home_2, v).setEnabled(true);
			getButton(R.id.btn_home_3, v).setEnabled(true);
			getButton(R.id.btn_home_4, v).setEnabled(true);
			break;
		case (4):
			getButton(R.id.btn_home_2, v).setEnabled(true);
			getButton(R.id.btn_home_3, v).setEnabled(true);
			getButton(R.id.btn_home_4, v).setEnabled(true);
			break;
		}

		switch (getUserCar()) {
		case (1):
			getButton(R.id.btn_car_2, v).setEnabled(true);
			break;
		case (2):
			getButton(R.id.btn_car_2, v).setEnabled(true);
			getButton(R.id.btn_car_3, v).setEnabled(true);
			break;
		case (3):
			getButton(R.id.btn_car_2, v).setEnabled(true);
			getButton(R.id.btn_car_3, v).setEnabled(true);
			getButton(R.id.btn_car_4, v).setEnabled(true);
			break;
		case (4):
			getButton(R.id.btn_car_2, v).setEnabled(true);
			getButton(R.id.btn_car_3, v).setEnabled(true);
			getButton(R.id.btn_car_4, v).setEnabled(true);
			getButton(R.id.btn_car_5, v).setEnabled(true);
			break;
		case (5):
			getButton(R.id.btn_car_2, v).setEnabled(true);
			getButton(R.id.btn_car_3, v).setEnabled(true);
			getButton(R.id.btn_car_4, v).setEnabled(true);
			getButton(R.id.btn_car_5, v).setEnabled(true);
			break;
		}

		switch (getUserNotebook()) {
		case (1):
			getButton(R.id.btn_notebook_2, v).setEnabled(true);
			break;
		case (2):
			getButton(R.id.btn_notebook_2, v).setEnabled(true);
			getButton(R.id.btn_notebook_3, v).setEnabled(true);
			break;
		case (3):
			getButton(R.id.btn_notebook_2, v).setEnabled(true);
			getButton(R.id.btn_notebook_3, v).setEnabled(true);
			getButton(R.id.btn_notebook_4, v).setEnabled(true);
			break;
		case (4):
			getButton(R.id.btn_notebook_2, v).setEnabled(true);
			getButton(R.id.btn_notebook_3, v).setEnabled(true);
			getButton(R.id.btn_notebook_4, v).setEnabled(true);
			break;
		}
	}
	
	/**
	 * Applies the same unlock rules as openDisButtons, but looks the buttons up in the activity
	 * rather than in a given view.
	 */
	public void openDisButtonsActivity() {
		if (getUserHome() >= 1 && getUserCar() >= 1 && getUserNotebook() >= 1) {
			getButtonActivity(R.id.btn_work_2).setEnabled(true);
		}

		if (getUserHome() >= 2 && getUserCar() >= 2 && getUserNotebook() >= 2) {
			getButtonActivity(R.id.btn_work_2).setEnabled(true);
			getButtonActivity(R.id.btn_work_3).setEnabled(true);
		}

		if (getUserHome() >= 3 && getUserCar() >= 3 && getUserNotebook() >= 3) {
			getButtonActivity(R.id.btn_work_2).setEnabled(true);
			getButtonActivity(R.id.btn_work_3).setEnabled(true);
			getButtonActivity(R.id.btn_work_4).setEnabled(true);
		}

		if (getUserHome() >= 4 && getUserCar() >= 4
				&& getUserNotebook() >= 4) {
			getButtonActivity(R.id.btn_work_2).setEnabled(true);
			getButtonActivity(R.id.btn_work_3).setEnabled(true);
			getButtonActivity(R.id.btn_work_4).setEnabled(true);
			getButtonActivity(R.id.btn_work_5).setEnabled(true);
		}

		switch (getUserHome()) {
		case (1):
			getButtonActivity(R.id.btn_home_2).setEnabled(true);
			break;
		case (2):
			getButtonActivity(R.id.btn_home_2).setEnabled(true);
			getButtonActivity(R.id.btn_home_3).setEnabled(true);
			break;
		case (3):
			getButtonActivity(R.id.btn_home_2).setEnabled(true);
			getButtonActivity(R.id.btn_home_3).setEnabled(true);
			getButtonActivity(R.id.btn_home_4).setEnabled(true);
			break;
		case (4):
			getButtonActivity(R.id.btn_home_2).setEnabled(true);
			getButtonActivity(R.id.btn_home_3).setEnabled(true);
			getButtonActivity(R.id.btn_home_4).setEnabled(true);
			break;
		}

		switch (getUserCar()) {
		case (1):
			getButtonActivity(R.id.btn_car_2).setEnabled(true);
			break;
		case (2):
			getButtonActivity(R.id.btn_car_2).setEnabled(true);
			getButtonActivity(R.id.btn_car_3).setEnabled(true);
			break;
		case (3):
			getButtonActivity(R.id.btn_car_2).setEnabled(true);
			getButtonActivity(R.id.btn_car_3).setEnabled(true);
			getButtonActivity(R.id.btn_car_4).setEnabled(true);
			break;
		case (4):
			getButtonActivity(R.id.btn_car_2).setEnabled(true);
			getButtonActivity(R.id.btn_car_3).setEnabled(true);
			getButtonActivity(R.id.btn_car_4).setEnabled(true);
			getButtonActivity(R.id.btn_car_5).setEnabled(true);
			break;
		case (5):
			getButtonActivity(R.id.btn_car_2).setEnabled(true);
			getButtonActivity(R.id.btn_car_3).setEnabled(true);
			getButtonActivity(R.id.btn_car_4).setEnabled(true);
			getButtonActivity(R.id.btn_car_5).setEnabled(true);
			break;
		}

		switch (getUserNotebook()) {
		case (1):
			getButtonActivity(R.id.btn_notebook_2).setEnabled(true);
			break;
		case (2):
			getButtonActivity(R.id.btn_notebook_2).setEnabled(true);
			getButtonActivity(R.id.btn_notebook_3).setEnabled(true);
			break;
		case (3):
			getButtonActivity(R.id.btn_notebook_2).setEnabled(true);
			getButtonActivity(R.id.btn_notebook_3).setEnabled(true);
			getButtonActivity(R.id.btn_notebook_4).setEnabled(true);
			break;
		case (4):
			getButtonActivity(R.id.btn_notebook_2).setEnabled(true);
			getButtonActivity(R.id.btn_notebook_3).setEnabled(true);
			getButtonActivity(R.id.btn_notebook_4).setEnabled(true);
			break;
		}
	}
	
	/**
	 * Disables the same set of buttons the unlock methods can enable. The level-1 buttons are
	 * never touched.
	 */
	public void closeAllButtons() {
		getButtonActivity(R.id.btn_work_2).setEnabled(false);
		getButtonActivity(R.id.btn_work_3).setEnabled(false);
		getButtonActivity(R.id.btn_work_4).setEnabled(false);
		getButtonActivity(R.id.btn_work_5).setEnabled(false);

		getButtonActivity(R.id.btn_home_2).setEnabled(false);
		getButtonActivity(R.id.btn_home_3).setEnabled(false);
		getButtonActivity(R.id.btn_home_4).setEnabled(false);

		getButtonActivity(R.id.btn_car_2).setEnabled(false);
		getButtonActivity(R.id.btn_car_3).setEnabled(false);
		getButtonActivity(R.id.btn_car_4).setEnabled(false);
		getButtonActivity(R.id.btn_car_5).setEnabled(false);

		getButtonActivity(R.id.btn_notebook_2).setEnabled(false);
		getButtonActivity(R.id.btn_notebook_3).setEnabled(false);
		getButtonActivity(R.id.btn_notebook_4).setEnabled(false);
	}

	/**
	 * Writes the texts first, then calls changeColor before applying colours, because the vl
	 * fields only hold current values after that call.
	 */
	public void updateDisplayValInfo(View v) {
		getTextView(R.id.val_day, v).setText("День " + getUserDay());
		getTextView(R.id.val_sessia, v)
				.setText(
						"До начала экзамена осталось " + getUserSessia()
								+ " дней.");
		getTextView(R.id.val_money, v)
				.setText(String.valueOf(getUserMoney()) + " руб");
		getTextView(R.id.val_hungry, v).setText(
				String.valueOf(getUserHungry()) + "%");
		getTextView(R.id.val_sleep, v).setText(
				String.valueOf(getUserSleep()) + "%");
		getTextView(R.id.val_happy, v).setText(
				String.valueOf(getUserHappy()) + "%");
		getTextView(R.id.val_univer, v).setText(
				String.valueOf(getUserUniver()) + "% из 100%");

		changeColor();
		getTextView(R.id.val_hungry, v).setTextColor(vlHu);
		getTextView(R.id.val_sleep, v).setTextColor(vlSl);
		getTextView(R.id.val_happy, v).setTextColor(vlHa);
	}

	/**
	 * Besides refreshing the display, it unlocks buttons. It also shows the win dialog on every
	 * call while home is 4, car is 5 and notebook is 4, since nothing latches that alert.
	 */
	public void updateDisplayValActivity() {
		getTextViewActivity(R.id.val_day).setText("День " + getUserDay());
		getTextViewActivity(R.id.val_sessia).setText(
				"До начала экзамена осталось " + getUserSessia() + " дней.");
		getTextViewActivity(R.id.val_money).setText(
				String.valueOf(getUserMoney()) + " руб");
		getTextViewActivity(R.id.val_hungry).setText(
				String.valueOf(getUserHungry()) + "%");
		getTextViewActivity(R.id.val_sleep).setText(
				String.valueOf(getUserSleep()) + "%");
		getTextViewActivity(R.id.val_happy).setText(
				String.valueOf(getUserHappy()) + "%");
		getTextViewActivity(R.id.val_univer).setText(
				String.valueOf(getUserUniver()) + "% из 100%");

		changeColor();
		getTextViewActivity(R.id.val_hungry).setTextColor(vlHu);
		getTextViewActivity(R.id.val_sleep).setTextColor(vlSl);
		getTextViewActivity(R.id.val_happy).setTextColor(vlHa);
		
		openDisButtonsActivity();
		
		if (getUserHome() == 4 && getUserCar() == 5 && getUserNotebook() == 4) {
			alert("Поздравляем! Вы самый богатый студент! Дальше играть нет смысла! :-)", "Урааа!", getActivity());
		}
	}

	/**
	 * Warns once when hunger, sleep or happiness falls to 20 or below, or when 30 or fewer days
	 * are left before the exam. Each latch is cleared once its value rises back above the limit.
	 */
	public void checkDead() {
		String reasonDead = null;

		int hungry = getUserHungry();
		int sleep = getUserSleep();
		int happy = getUserHappy();
		int univer = getUserUniver();
		int sessia = getUserSessia();

		if (hungry <= 20 && !sayHu) {
			alert("Осторожно, Вы сильно проголодались.", "Понятно", getActivity());
			sayHu = true;
		}

		if (hungry > 20 && sayHu) {
			sayHu = false;
		}

		if (sleep <= 20 && !saySl) {
			alert("Пора спать, Вы уже начали бредить.", "Ясно", getActivity());
			saySl = true;
		}

		if (sleep > 20 && saySl) {
			saySl = false;
		}

		if (happy <= 20 && !sayHa) {
			alert("Вам очень скучно. Поднимите настроение.", "Хорошо", getActivity());
			sayHa = true;
		}

		if (happy > 20 && sayHa) {
			sayHa = false;
		}

		if (sessia <= 30 && !sayUn) {
			alert("Через 30 дней у Вас экзамен. Для сдачи экзамена нужно пройти учебу на 50% из 100%", "Все понятно", getActivity());
			sayUn = true;
		}

		if (sessia > 30 && sayUn) {
			sayUn = false;
		}

		// Later checks overwrite earlier ones, so when several stats fail together, the reason
		// reported is the last match: univer, then happy, then sleep, then hungry.
		if (hungry <= 0) {
			reasonDead = "hungry";
		}
		if (sleep <= 0) {
			reasonDead = "sleep";
		}
		if (happy <= 0) {
			reasonDead = "happy";
		}
		if (sessia == 0 && univer < 50) {
			reasonDead = "univer";
		}
		// On exam day, passing moves the day forward, so getUserSessia returns 149 next time and
		// the payout is not repeated. It also clears any reason set above, so the game continues
		// in this call.
		if (sessia == 0 && univer >= 50) {
			alert("Поздравляем! Вы успешно сдали экзамен! И получили стипендию 1000 руб.", "Урааа!", getActivity());
			setNewDay();
			setMoney(1000);
			setDataInt("iUniver", 0);
			reasonDead = null;
		}

		// The game-over screen is started before the data is wiped, and the reason passed to it is
		// the string chosen above.
		if (reasonDead != null) {
			Intent intent = new Intent(getActivity(), GameOverActivity.class);
			intent.putExtra("reasonDead", reasonDead);
			startActivity(intent);
			destroyData();
		}
	}

	/**
	 * A price equal to the money on hand is accepted and leaves 0. Any shortfall leaves the stored
	 * money unchanged.
	 */
	public boolean payMoney(int price) {
		int money = getUserMoney();
		boolean result = false;
		if (money - price < 0) {
			toast("Недостаточно денег", getActivity());
			result = false;
		} else {
			toast("-" + price + " руб", getActivity());
			setDataInt("iMoney", money - price);
			result = true;
		}
		return result;
	}

	/**
	 * Reads the stored day and writes it back plus one, with no upper limit.
	 */
	public void setNewDay() {
		int new_day = getUserDay() + 1;
		setDataInt("iDay", new_day);
	}

	/**
	 * Capped at 100 but with no lower bound. The toast shows whatever per is given, even when it
	 * is negative.
	 */
	public void setUniver(int per) {
		int univer = getUserUniver() + per;
		if (univer > 100)
			univer = 100;

		setDataInt("iUniver", univer);

		toast("Учеба: +" + per + "%", getActivity());
	}

	/**
	 * No bound either way, and a toast appears only for a gain.
	 */
	public void setMoney(int rub) {
		setDataInt("iMoney", getUserMoney() + rub);
		if (rub > 0)
			toast("Вы получили: +" + rub + " руб", getActivity());
	}

	/**
	 * Capped at 100 with no floor, so a value below zero is stored, and checkDead treats 0 or less
	 * as a reason to end the game.
	 */
	public void setHungry(int per) {
		int hungry = getUserHungry() + per;
		if (hungry > 100)
			hungry = 100;
		setDataInt("iHungry", hungry);
		if (per > 0)
			toast("Сытость: +" + per + "%", getActivity());
	}

	/**
	 * Same rule as setHungry: capped at 100, no floor, toast only for a gain.
	 */
	public void setSleep(int per) {
		int sleep = getUserSleep() + per;
		if (sleep > 100)
			sleep = 100;
		setDataInt("iSleep", sleep);
		if (per > 0)
			toast("Сон: +" + per + "%", getActivity());
	}

	/**
	 * Same rule again for happiness. Zero or below feeds the happy game-over check in checkDead.
	 */
	public void setHappy(int per) {
		int happy = getUserHappy() + per;
		if (happy > 100)
			happy = 100;
		setDataInt("iHappy", happy);
		if (per > 0)
			toast("Настроение: +" + per + "%", getActivity());
	}

	/**
	 * Levels only go up. With work at 2, a call with 1 or 2 leaves it unchanged.
	 */
	public void setWork(int num) {
		if (getUserWork() < num)
			setDataInt("iWork", num);
	}

	/**
	 * Same one-way raise for the home level, which the unlock methods read.
	 */
	public void setHome(int num) {
		if (getUserHome() < num)
			setDataInt("iHome", num);
	}

	/**
	 * Same one-way raise for the car level, the only level whose unlock switch handles a value of
	 * 5.
	 */
	public void setCar(int num) {
		if (getUserCar() < num)
			setDataInt("iCar", num);
	}

	/**
	 * Same one-way raise for the notebook level.
	 */
	public void setNotebook(int num) {
		if (getUserNotebook() < num)
			setDataInt("iNotebook", num);
	}
}
