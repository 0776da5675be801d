/*
 * Builds the game's action page and applies each action's effect to the game values kept through
 * BaseFragment's helpers. onCreateView inflates the layout, loads an ad, lets openDisButtons and
 * updateDisplayValInfo prepare the view, and makes this fragment the one click listener for every
 * action button. onClick dispatches on the button id. Food, home, car and notebook entries are
 * priced and only take effect when payMoney returns true. Sleep, entertainment, study and work
 * entries change several values by random amounts and call setNewDay. Every click ends with
 * checkDead and a display refresh.
 */
package ru.quadalin.student;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ActActivity extends BaseFragment implements View.OnClickListener
{



	/**
	 * Each lookup below assumes the id exists in the act layout; a missing button would make
	 * findViewById return null and the following setOnClickListener call throw.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState)
	{

		// Inflating with a null parent means the root's layout parameters from the XML are not
		// applied; the returned view is the one every findViewById below searches.
		View v = inflater.inflate(R.layout.act, null);

		// A fresh default ad request is built and loaded into the layout's ad view each time the
		// view is created.
		AdView adView = (AdView) v.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Both helpers receive v directly, because the fragment's getView() still returns null
		// while onCreateView is running.
		openDisButtons(v);
		updateDisplayValInfo(v);

		// КОРМИТЬСЯ
		Button btn_hungru_1 = (Button) v.findViewById(R.id.btn_hungru_1);
		Button btn_hungru_2 = (Button) v.findViewById(R.id.btn_hungru_2);
		Button btn_hungru_3 = (Button) v.findViewById(R.id.btn_hungru_3);
		Button btn_hungru_4 = (Button) v.findViewById(R.id.btn_hungru_4);
		Button btn_hungru_5 = (Button) v.findViewById(R.id.btn_hungru_5);
		Button btn_hungru_6 = (Button) v.findViewById(R.id.btn_hungru_6);
		Button btn_hungru_7 = (Button) v.findViewById(R.id.btn_hungru_7);

		// Registering the fragment itself routes every group to one onClick, where the button id
		// is the only thing that tells the buttons apart.
		btn_hungru_1.setOnClickListener(this);
		btn_hungru_2.setOnClickListener(this);
		btn_hungru_3.setOnClickListener(this);
		btn_hungru_4.setOnClickListener(this);
		btn_hungru_5.setOnClickListener(this);
		btn_hungru_6.setOnClickListener(this);
		btn_hungru_7.setOnClickListener(this);

		// СПАТЬ
		Button btn_sleep_1 = (Button) v.findViewById(R.id.btn_sleep_1);
		Button btn_sleep_2 = (Button) v.findViewById(R.id.btn_sleep_2);
		Button btn_sleep_3 = (Button) v.findViewById(R.id.btn_sleep_3);
		Button btn_sleep_4 = (Button) v.findViewById(R.id.btn_sleep_4);

		btn_sleep_1.setOnClickListener(this);
		btn_sleep_2.setOnClickListener(this);
		btn_sleep_3.setOnClickListener(this);
		btn_sleep_4.setOnClickListener(this);

		// РАЗВЛЕКАТЬСЯ
		Button btn_happy_1 = (Button) v.findViewById(R.id.btn_happy_1);
		Button btn_happy_2 = (Button) v.findViewById(R.id.btn_happy_2);
		Button btn_happy_3 = (Button) v.findViewById(R.id.btn_happy_3);
		Button btn_happy_4 = (Button) v.findViewById(R.id.btn_happy_4);

		btn_happy_1.setOnClickListener(this);
		btn_happy_2.setOnClickListener(this);
		btn_happy_3.setOnClickListener(this);
		btn_happy_4.setOnClickListener(this);

		// ИСПЫТАНИЯ
		Button btn_univer_1 = (Button) v.findViewById(R.id.btn_univer_1);
		Button btn_univer_2 = (Button) v.findViewById(R.id.btn_univer_2);
		Button btn_univer_3 = (Button) v.findViewById(R.id.btn_univer_3);
		Button btn_univer_4 = (Button) v.findViewById(R.id.btn_univer_4);

		btn_univer_1.setOnClickListener(this);
		btn_univer_2.setOnClickListener(this);
		btn_univer_3.setOnClickListener(this);
		btn_univer_4.setOnClickListener(this);

		// РАБОТАТЬ
		Button btn_work_1 = (Button) v.findViewById(R.id.btn_work_1);
		Button btn_work_2 = (Button) v.findViewById(R.id.btn_work_2);
		Button btn_work_3 = (Button) v.findViewById(R.id.btn_work_3);
		Button btn_work_4 = (Button) v.findViewById(R.id.btn_work_4);
		Button btn_work_5 = (Button) v.findViewById(R.id.btn_work_5);

		btn_work_1.setOnClickListener(this);
		btn_work_2.setOnClickListener(this);
		btn_work_3.setOnClickListener(this);
		btn_work_4.setOnClickListener(this);
		btn_work_5.setOnClickListener(this);
		
		
		// ДОМ
		Button btn_home_1 = (Button) v.findViewById(R.id.btn_home_1);
		Button btn_home_2 = (Button) v.findViewById(R.id.btn_home_2);
		Button btn_home_3 = (Button) v.findViewById(R.id.btn_home_3);
		Button btn_home_4 = (Button) v.findViewById(R.id.btn_home_4);
		

		btn_home_1.setOnClickListener(this);
		btn_home_2.setOnClickListener(this);
		btn_home_3.setOnClickListener(this);
		btn_home_4.setOnClickListener(this);
		
		
		// МАШИНА
		Button btn_car_1 = (Button) v.findViewById(R.id.btn_car_1);
		Button btn_car_2 = (Button) v.findViewById(R.id.btn_car_2);
		Button btn_car_3 = (Button) v.findViewById(R.id.btn_car_3);
		Button btn_car_4 = (Button) v.findViewById(R.id.btn_car_4);
		Button btn_car_5 = (Button) v.findViewById(R.id.btn_car_5);
		

		btn_car_1.setOnClickListener(this);
		btn_car_2.setOnClickListener(this);
		btn_car_3.setOnClickListener(this);
		btn_car_4.setOnClickListener(this);
		btn_car_5.setOnClickListener(this);
		
		// НОУТБУК
		Button btn_notebook_1 = (Button) v.findViewById(R.id.btn_notebook_1);
		Button btn_notebook_2 = (Button) v.findViewById(R.id.btn_notebook_2);
		Button btn_notebook_3 = (Button) v.findViewById(R.id.btn_notebook_3);
		Button btn_notebook_4 = (Button) v.findViewById(R.id.btn_notebook_4);
		

		btn_notebook_1.setOnClickListener(this);
		btn_notebook_2.setOnClickListener(this);
		btn_notebook_3.setOnClickListener(this);
		btn_notebook_4.setOnClickListener(this);
		
		// ЧИТ-КОД
		Button btn_extra_1 = (Button) v.findViewById(R.id.btn_extra_1);
		// The cheat button does not change values directly; its case in onClick opens an input
		// dialog.
		btn_extra_1.setOnClickListener(this);

		return v;
	}

	/**
	 * Purchase cases call payMoney first and change values or button states only when it returns
	 * true, so a refused payment changes nothing further here.
	 */
	@Override
	public void onClick(View v)
	{
		// Only the paid cases assign price, and only they read it.
		int price;
		switch (v.getId())
		{
		// КОРМИТЬСЯ
		case R.id.btn_hungru_1:
			// Food tiers scale cost and gain together, from 5 for a setHungry argument of
			// randInt(1, 2) up to 500 for randInt(75, 100); no food tier calls setNewDay.
			price = 5;
			if (payMoney(price))
				setHungry(randInt(1, 2));
			break;
		case R.id.btn_hungru_2:
			price = 25;
			if (payMoney(price))
				setHungry(randInt(2, 5));
			break;
		case R.id.btn_hungru_3:
			price = 50;
			if (payMoney(price))
				setHungry(randInt(5, 10));
			break;
		case R.id.btn_hungru_4:
			price = 125;
			if (payMoney(price))
				setHungry(randInt(10, 25));
			break;
		case R.id.btn_hungru_5:
			price = 250;
			if (payMoney(price))
				setHungry(randInt(25, 50));
			break;
		case R.id.btn_hungru_6:
			price = 375;
			if (payMoney(price))
				setHungry(randInt(50, 75));
			break;
		case R.id.btn_hungru_7:
			price = 500;
			if (payMoney(price))
				setHungry(randInt(75, 100));
			break;

			// СПАТЬ
		case R.id.btn_sleep_1:

			// Sleeping passes a negative hunger argument, a small happiness gain and a sleep gain,
			// then ends the day; longer sleeps widen the ranges, hunger going from -5..-1 to
			// -30..-20.
			setHungry(randInt(-5, -1));
			setHappy(randInt(1, 2));
			setSleep(randInt(5, 10));
			setNewDay();
			break;

		case R.id.btn_sleep_2:

			setHungry(randInt(-10, -5));
			setHappy(randInt(2, 3));
			setSleep(randInt(15, 30));
			setNewDay();
			break;

		case R.id.btn_sleep_3:

			setHungry(randInt(-20, -10));
			setHappy(randInt(3, 4));
			setSleep(randInt(30, 60));
			setNewDay();
			break;

		case R.id.btn_sleep_4:

			setHungry(randInt(-30, -20));
			setHappy(randInt(4, 5));
			setSleep(randInt(50, 70));
			setNewDay();
			break;

			// Развлекаться
		case R.id.btn_happy_1:

			// Entertainment trades negative sleep and hunger arguments for a happiness gain, then
			// ends the day; the top tier gives 40 to 60 happiness against -20..-5 on each need.
			setSleep(randInt(-3, -1));
			setHungry(randInt(-3, -1));
			setHappy(randInt(3, 6));
			setNewDay();
			break;

		case R.id.btn_happy_2:

			setSleep(randInt(-10, -5));
			setHungry(randInt(-10, -5));
			setHappy(randInt(10, 20));
			setNewDay();
			break;

		case R.id.btn_happy_3:

			setSleep(randInt(-10, -3));
			setHungry(randInt(-10, -3));
			setHappy(randInt(20, 40));
			setNewDay();
			break;

		case R.id.btn_happy_4:

			setSleep(randInt(-20, -5));
			setHungry(randInt(-20, -5));
			setHappy(randInt(40, 60));
			setNewDay();
			break;

			// Университет
		case R.id.btn_univer_1:

			// Study lowers sleep, hunger and happiness by the same range and raises the university
			// value; this tier passes randInt(1, 1), a one-value range, while higher tiers allow
			// an upper bound of 2, 3 or 4.
			setSleep(randInt(-10, -6));
			setHungry(randInt(-10, -6));
			setHappy(randInt(-10, -6));
			setUniver(randInt(1, 1));
			setNewDay();
			break;
		case R.id.btn_univer_2:

			setSleep(randInt(-13, -7));
			setHungry(randInt(-13, -7));
			setHappy(randInt(-13, -7));
			setUniver(randInt(1, 2));
			setNewDay();
			break;
		case R.id.btn_univer_3:

			setSleep(randInt(-15, -8));
			setHungry(randInt(-15, -8));
			setHappy(randInt(-15, -8));
			setUniver(randInt(1, 3));
			setNewDay();
			break;
		case R.id.btn_univer_4:

			setSleep(randInt(-18, -9));
			setHungry(randInt(-18, -9));
			setHappy(randInt(-18, -9));
			setUniver(randInt(1, 4));
			setNewDay();
			break;

			// Работа
		case R.id.btn_work_1:
			// Work passes a fixed money amount and the tier number to setWork, then -10..-3 on
			// happiness, sleep and hunger before ending the day.
			setMoney(100);
			setWork(1);

			setHappy(randInt(-10, -3));
			setSleep(randInt(-10, -3));
			setHungry(randInt(-10, -3));
			setNewDay();
			break;

		case R.id.btn_work_2:
			setMoney(200);
			setWork(2);

			setHappy(randInt(-10, -3));
			setSleep(randInt(-10, -3));
			setHungry(randInt(-10, -3));
			setNewDay();
			break;

		case R.id.btn_work_3:
			setMoney(500);
			setWork(3);

			setHappy(randInt(-10, -3));
			setSleep(randInt(-10, -3));
			setHungry(randInt(-10, -3));
			setNewDay();
			break;

		case R.id.btn_work_4:
			setMoney(1000);
			setWork(4);

			setHappy(randInt(-10, -3));
			setSleep(randInt(-10, -3));
			setHungry(randInt(-10, -3));
			setNewDay();
			break;

		case R.id.btn_work_5:
			setMoney(10000);
			setWork(5);

			// The top job pays 10000 and narrows the penalty range from -10..-3 to -10..-5.
			setHappy(randInt(-10, -5));
			setSleep(randInt(-10, -5));
			setHungry(randInt(-10, -5));
			setNewDay();
			break;

			// ДОМ
		case R.id.btn_home_1:
			// Housing is a chain of tiers: a successful purchase records the tier with setHome and
			// enables the next tier's button, so paying 520 for tier 1 unlocks the 12100 tier.
			price = 520;
			if (payMoney(price)){
				setHome(1);
				// The next button is looked up by id, because v is the clicked button and not the
				// view holding the rest of the chain.
				Button btn = getButtonActivity(R.id.btn_home_2);
				btn.setEnabled(true);
			}
			break;

		case R.id.btn_home_2:
			price = 12100;
			if (payMoney(price))
			{
				setHome(2);
				Button btn = getButtonActivity(R.id.btn_home_3);
				btn.setEnabled(true);
			}
			break;

		case R.id.btn_home_3:
			price = 91040;
			if (payMoney(price))
				{
				setHome(3);
				Button btn = getButtonActivity(R.id.btn_home_4);
				btn.setEnabled(true);
				}
			break;

		// The last housing tier has no successor, so only the tier is recorded.
		case R.id.btn_home_4:
			price = 450260;
			if (payMoney(price))
				setHome(4);
			break;

		
			// МАШИНА
		case R.id.btn_car_1:
			// Cars use the same unlock chain across five tiers, from 650 up to 1000020 for the
			// last one.
			price = 650;
			if (payMoney(price)){
				setCar(1);
				Button btn = getButtonActivity(R.id.btn_car_2);
				btn.setEnabled(true);
			}
			break;

		case R.id.btn_car_2:
			price = 5050;
			if (payMoney(price))
			{
				setCar(2);
				Button btn = getButtonActivity(R.id.btn_car_3);
				btn.setEnabled(true);
			}
			break;

		case R.id.btn_car_3:
			price = 15100;
			if (payMoney(price))
				{
				setCar(3);
				Button btn = getButtonActivity(R.id.btn_car_4);
				btn.setEnabled(true);
				}
			break;

		case R.id.btn_car_4:
			price = 49995;
			if (payMoney(price))
				{
				setCar(4);
				Button btn = getButtonActivity(R.id.btn_car_5);
				btn.setEnabled(true);
				}
			break;

		case R.id.btn_car_5:
			price = 1000020;
			if (payMoney(price))
				setCar(5);
			break;
			
			
		// НОУТБУК
		case R.id.btn_notebook_1:
			// Notebooks use the same chain across four tiers, ending with tier 4 at 15680.
			price = 450;
			if (payMoney(price)){
				setNotebook(1);
				Button btn = getButtonActivity(R.id.btn_notebook_2);
				btn.setEnabled(true);
			}
			break;

		case R.id.btn_notebook_2:
			price = 1500;
			if (payMoney(price))
			{
				setNotebook(2);
				Button btn = getButtonActivity(R.id.btn_notebook_3);
				btn.setEnabled(true);
			}
			break;

		case R.id.btn_notebook_3:
			price = 5750;
			if (payMoney(price))
				{
				setNotebook(3);
				Button btn = getButtonActivity(R.id.btn_notebook_4);
				btn.setEnabled(true);
				}
			break;

		case R.id.btn_notebook_4:
			price = 15680;
			if (payMoney(price))
				setNotebook(4);
			break;
			
			
			
			
			// ЧИТ-КОД
			case R.id.btn_extra_1:

			// The dialog's buttons fire later, after this onClick has already reached checkDead
			// and the refresh below, so the confirm handler refreshes the display itself.
			AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());

			final EditText input = new EditText(getActivity());
			// The number input type gives a digit keyboard, matching the digit strings compared in
			// the confirm handler.
			input.setInputType(InputType.TYPE_CLASS_NUMBER);
			input.requestFocus();
			builder1.setView(input);
			
					builder1.setTitle("Введите чит-код");
			builder1.setCancelable(true);
			builder1.setPositiveButton("Подтвердить",

			new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int id)
				{
					// Surrounding whitespace is trimmed before the exact comparisons; any value
					// matching none of the codes falls through to the invalid-code toast.
					String value = input.getText().toString().trim();
					if (value.equals("875384269518"))
					{
						// The first code works once: a stored flag of 1 blocks any repeat,
						// otherwise the flag is set and 1000 is passed to setMoney.
						if (getDataInt("chit_1", 0) != 1)
						{
							setDataInt("chit_1", 1);
							setMoney(1000);
							toast("Государство выделило Вам 1000 руб",getActivity());
						} else
							toast("Государство больше не дает денег",getActivity());
					} else if (value.equals("435786241594"))
					{
						// The second code is limited by a counter rather than a flag: starting
						// from 0 it succeeds at counts 0, 1 and 2, incrementing each time, and is
						// refused once the count reaches 3.
						if (getDataInt("chit_2", 0) != 3)
						{
							setDataInt("chit_2", getDataInt("chit_2", 0) + 1);
							setHungry(100);
							toast("Вас накормила Ваша бабушка",getActivity());
						} else
							toast("Вы уже надоели бабушке",getActivity());
					} else if (value.equals("984267539519"))
					{
						// The third code works once, like the first, and passes 100 to setUniver.
						if (getDataInt("chit_3", 0) != 1)
						{
							setDataInt("chit_3", 1);
							setUniver(100);
							toast("Халява пришла!!!",getActivity());
						} else
							toast("Халявы больше не будет!",getActivity());
					} else
						toast("Неверный чит-код",getActivity());

					// The outer onClick refreshed before this handler ran, so the values changed
					// here would not show without this call.
					updateDisplayValActivity();
					dialog.cancel();
				}
			});

			// Cancel only dismisses the dialog; nothing is stored.
			builder1.setNegativeButton("Отмена", new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int whichButton)
				{
					dialog.cancel();
				}
			});
			AlertDialog alert11 = builder1.create();
			alert11.show();

			break;
		}

		// Runs after every branch, including the dialog case where nothing has changed yet, so
		// this turn's changes are checked before the display is refreshed.
		checkDead();
		updateDisplayValActivity();

	}
}
