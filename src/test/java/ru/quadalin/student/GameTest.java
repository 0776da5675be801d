/*
 * Robolectric tests that drive the whole game through its UI: each test builds HomeActivity, idles
 * the main looper so posted work runs, clicks buttons on the actions page, then checks both the
 * "data_app" preferences and the shown text. Helpers share the field home, which start replaces
 * with a freshly built activity. resume starts once so a game exists, overwrites chosen keys, then
 * starts again so those values load as a stored game. Random effects are checked as ranges through
 * assertBetween, and dialogs and toasts are read through Robolectric shadows.
 */
package ru.quadalin.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs of the game, run as its users run them: HomeActivity started from the manifest and the
 * actions page's buttons clicked.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/**
	 * Replaced on every start; helpers always act on the latest activity.
	 */
	HomeActivity home;

	SharedPreferences data() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("data_app", Context.MODE_PRIVATE);
	}

	int get(String key) {
		// -1 marks a missing key, apart from the game's real 0 values.
		return data().getInt(key, -1);
	}

	void put(String key, int value) {
		data().edit().putInt(key, value).commit();
	}

	/** A started game with the given stored values, resumed as a later start does. */
	void resume(Object... keysAndValues) {
		// The first start creates and stores a new game, so the values put next replace its
		// defaults; the second start then reads them back as a stored game.
		start();
		// Arguments alternate key, value; an odd count throws ArrayIndexOutOfBoundsException and a
		// non-Integer value ClassCastException.
		for (int i = 0; i < keysAndValues.length; i += 2)
			put((String) keysAndValues[i], (Integer) keysAndValues[i + 1]);
		start();
	}

	void start() {
		// setup runs create, start, postCreate, resume and visible in order.
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		idle();
	}

	void idle() {
		// Runs everything queued on the main looper so posted UI work finishes before the test
		// looks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void click(int id) {
		// performClick fires the listener even on a disabled view, so this check keeps tests from
		// pressing buttons a player could not.
		assertTrue(home.findViewById(id).isEnabled());
		home.findViewById(id).performClick();
		idle();
	}

	String text(int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}

	boolean enabled(int id) {
		return home.findViewById(id).isEnabled();
	}

	void assertBetween(int min, int max, int value) {
		assertTrue(value + " not in " + min + ".." + max, value >= min && value <= max);
	}

	String lastAlert() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Null when no dialog has been built yet.
		return dialog == null ? null : shadowOf(dialog).getMessage().toString();
	}

	/**
	 * Opens the code dialog through btn_extra_1, types code into its EditText and presses OK; the
	 * dialog is returned so callers can check it closed.
	 */
	AlertDialog cheat(String code) {
		click(R.id.btn_extra_1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(code);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		return dialog;
	}

	Intent nextStarted() {
		// Pops the next queued intent; null when no activity was started since the last pop.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void newGameIsStoredAndShown() {
		start();
		assertEquals("yes", data().getString("isGamePlay", ""));
		assertEquals(1, get("iDay"));
		assertEquals(500, get("iMoney"));
		assertEquals(50, get("iHungry"));
		assertEquals(50, get("iSleep"));
		assertEquals(50, get("iHappy"));
		for (String key : new String[] { "iUniver", "iHome", "iWork", "iCar", "iNotebook" })
			assertEquals(key, 0, get(key));
		// No toast on a first start, unlike a resumed game, which shows "Игра загружена".
		assertNull(ShadowToast.getTextOfLatestToast());

		assertEquals("День 1", text(R.id.val_day));
		// The countdown is 150 minus the day: day 1 shows 149, day 2 shows 148.
		assertEquals("До начала экзамена осталось 149 дней.", text(R.id.val_sessia));
		assertEquals("500 руб", text(R.id.val_money));
		// Needs at 50 show yellow; 90 shows green, as the next test checks.
		int yellow = home.getResources().getColor(R.color.Yellow);
		for (int id : new int[] { R.id.val_hungry, R.id.val_sleep, R.id.val_happy }) {
			assertEquals("50%", text(id));
			assertEquals(yellow, ((TextView) home.findViewById(id)).getCurrentTextColor());
		}
		assertEquals("0% из 100%", text(R.id.val_univer));

		ViewPager pager = (ViewPager) home.findViewById(R.id.pager);
		assertEquals("Действия", pager.getAdapter().getPageTitle(pager.getCurrentItem()));
		assertTrue(home.findViewById(R.id.indicator).isShown());
	}

	@Test
	public void laterStartResumesTheStoredGame() {
		resume("iDay", 7, "iMoney", 120, "iHungry", 90);
		assertEquals("Игра загружена", ShadowToast.getTextOfLatestToast());
		assertEquals("День 7", text(R.id.val_day));
		assertEquals("120 руб", text(R.id.val_money));
		assertEquals("90%", text(R.id.val_hungry));
		assertEquals(home.getResources().getColor(R.color.Green),
				((TextView) home.findViewById(R.id.val_hungry)).getCurrentTextColor());
	}

	@Test
	public void eatingTakesThePriceAndFeeds() {
		start();
		click(R.id.btn_hungru_4);
		assertEquals(375, get("iMoney"));
		// btn_hungru_4 costs 125 (500 to 375) and adds a random amount to the stored 50, hence a
		// range; eating does not move the day on.
		assertBetween(60, 75, get("iHungry"));
		assertEquals("375 руб", text(R.id.val_money));
		assertEquals(1, get("iDay"));
	}

	@Test
	public void eatingIsCappedAndRefusedWithoutMoney() {
		start();
		// Spends all 500 here; hunger is clamped at 100 however much the meal adds.
		click(R.id.btn_hungru_7);
		assertEquals(0, get("iMoney"));
		assertEquals(100, get("iHungry"));

		// With 0 money even the cheapest meal is refused and nothing changes.
		click(R.id.btn_hungru_1);
		assertEquals("Недостаточно денег", ShadowToast.getTextOfLatestToast());
		assertEquals(0, get("iMoney"));
		assertEquals(100, get("iHungry"));
	}

	@Test
	public void sleepingRestsAndEndsTheDay() {
		start();
		// Sleeping moves the day on by one and shifts every need; each bound is the random range
		// of that action from 50.
		click(R.id.btn_sleep_2);
		assertBetween(40, 45, get("iHungry"));
		assertBetween(52, 53, get("iHappy"));
		assertBetween(65, 80, get("iSleep"));
		assertEquals(2, get("iDay"));
		assertEquals("День 2", text(R.id.val_day));
		assertEquals("До начала экзамена осталось 148 дней.", text(R.id.val_sessia));
	}

	@Test
	public void funTradesSleepAndHungerForHappiness() {
		start();
		click(R.id.btn_happy_4);
		assertBetween(30, 45, get("iSleep"));
		assertBetween(30, 45, get("iHungry"));
		assertBetween(90, 100, get("iHappy"));
		assertEquals(2, get("iDay"));
	}

	@Test
	public void studyingRaisesStudyAtTheCostOfNeeds() {
		start();
		click(R.id.btn_univer_2);
		// Study gains are small and random: 1 or 2 points from btn_univer_2.
		assertBetween(1, 2, get("iUniver"));
		for (String key : new String[] { "iSleep", "iHungry", "iHappy" })
			assertBetween(37, 43, get(key));
		assertEquals(2, get("iDay"));
		assertEquals(get("iUniver") + "% из 100%", text(R.id.val_univer));

		// From 99, btn_univer_4 still stops at 100.
		put("iUniver", 99);
		click(R.id.btn_univer_4);
		assertEquals(100, get("iUniver"));

		// Read after the earlier clicks, so the bound is relative rather than fixed.
		int happy = get("iHappy");
		click(R.id.btn_univer_3);
		assertBetween(happy - 15, happy - 8, get("iHappy"));
	}

	@Test
	public void workPaysAndRecordsTheLevel() {
		start();
		// Higher job levels start disabled until purchases open them.
		assertFalse(enabled(R.id.btn_work_2));
		click(R.id.btn_work_1);
		// btn_work_1 pays 100 and stores level 1 in iWork.
		assertEquals(600, get("iMoney"));
		assertEquals(1, get("iWork"));
		assertEquals(2, get("iDay"));
		for (String key : new String[] { "iSleep", "iHungry", "iHappy" })
			assertBetween(40, 47, get(key));
	}

	@Test
	public void workLevelsOpenWithHomeCarAndNotebook() {
		// In these cases the highest open level is one above the lowest of home, car and notebook:
		// 2, 3, 2 opens 3; 4, 4, 4 opens 5.
		resume("iHome", 2, "iCar", 3, "iNotebook", 2);
		assertTrue(enabled(R.id.btn_work_3));
		assertFalse(enabled(R.id.btn_work_4));

		// btn_work_3 pays 500 (500 to 1000); btn_work_2 then pays 200.
		click(R.id.btn_work_3);
		assertEquals(1000, get("iMoney"));
		click(R.id.btn_work_2);
		assertEquals(1200, get("iMoney"));
		assertEquals("a lower job keeps the level", 3, get("iWork"));

		put("iNotebook", 4);
		put("iHome", 4);
		put("iCar", 4);
		// A sleep click follows the puts so the screen reapplies the stored levels before work 5
		// is checked.
		click(R.id.btn_sleep_1);
		assertTrue(enabled(R.id.btn_work_5));
		click(R.id.btn_work_5);
		// btn_work_5 pays 10000 on top of 1200.
		assertEquals(11200, get("iMoney"));
	}

	@Test
	public void buyingTakesThePriceAndOpensTheNextTier() {
		resume("iMoney", 2000);
		assertFalse(enabled(R.id.btn_home_2));
		// Home tier 1 costs 520; car 1 and notebook 1 together cost 1100 (1480 to 380).
		click(R.id.btn_home_1);
		assertEquals(1480, get("iMoney"));
		assertEquals(1, get("iHome"));
		assertTrue(enabled(R.id.btn_home_2));
		click(R.id.btn_car_1);
		click(R.id.btn_notebook_1);
		assertEquals(380, get("iMoney"));
		assertEquals(1, get("iCar"));
		assertEquals(1, get("iNotebook"));
		assertTrue(enabled(R.id.btn_car_2));
		assertTrue(enabled(R.id.btn_notebook_2));
		assertTrue(enabled(R.id.btn_work_2));

		// A fresh start rebuilds the buttons from stored levels, opening only the tier after each
		// owned one.
		start();
		assertTrue(enabled(R.id.btn_home_2));
		assertTrue(enabled(R.id.btn_car_2));
		assertTrue(enabled(R.id.btn_notebook_2));
		assertFalse(enabled(R.id.btn_home_3));
	}

	@Test
	public void buyingWithoutMoneyOpensNothing() {
		resume("iMoney", 5000, "iCar", 1);
		// Car tier 2 costs more than 5000: refused with a toast, nothing stored, tier 3 stays
		// locked.
		click(R.id.btn_car_2);
		assertEquals("Недостаточно денег", ShadowToast.getTextOfLatestToast());
		assertEquals(5000, get("iMoney"));
		assertEquals(1, get("iCar"));
		assertFalse(enabled(R.id.btn_car_3));
	}

	@Test
	public void cheatCodeGivesMoneyOnce() {
		start();
		// This code grants 1000 once; its second use is refused and money stays 1500.
		AlertDialog dialog = cheat("875384269518");
		assertFalse(dialog.isShowing());
		assertEquals("Государство выделило Вам 1000 руб", ShadowToast.getTextOfLatestToast());
		assertEquals(1500, get("iMoney"));
		assertEquals("1500 руб", text(R.id.val_money));

		cheat("875384269518");
		assertEquals("Государство больше не дает денег", ShadowToast.getTextOfLatestToast());
		assertEquals(1500, get("iMoney"));
	}

	@Test
	public void cheatCodesKeepTheirLimits() {
		start();
		// This code refills hunger to 100 three times; the fourth use is refused and leaves 40.
		for (int i = 0; i < 3; i++) {
			put("iHungry", 40);
			cheat("435786241594");
			assertEquals("Вас накормила Ваша бабушка", ShadowToast.getTextOfLatestToast());
			assertEquals(100, get("iHungry"));
		}
		put("iHungry", 40);
		cheat("435786241594");
		assertEquals("Вы уже надоели бабушке", ShadowToast.getTextOfLatestToast());
		assertEquals(40, get("iHungry"));

		// This code sets study to 100 once; a second use is refused.
		cheat("984267539519");
		assertEquals(100, get("iUniver"));
		put("iUniver", 10);
		cheat("984267539519");
		assertEquals("Халявы больше не будет!", ShadowToast.getTextOfLatestToast());
		assertEquals(10, get("iUniver"));

		cheat("123");
		assertEquals("Неверный чит-код", ShadowToast.getTextOfLatestToast());
		// A wrong code changes nothing; money is still the starting 500.
		assertEquals(500, get("iMoney"));

		click(R.id.btn_extra_1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Cancel must close the dialog as well.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void lowNeedWarnsOncePerDip() {
		// Hunger 21 drops under the warning level after one fun action; the same dip gives no
		// second alert until hunger rises to 30 and falls again.
		resume("iHungry", 21);
		click(R.id.btn_happy_1);
		assertEquals("Осторожно, Вы сильно проголодались.", lastAlert());
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();

		click(R.id.btn_happy_1);
		// Identity shows whether any new dialog was built.
		assertTrue("no second warning in the same dip", first == ShadowAlertDialog.getLatestAlertDialog());

		put("iHungry", 30);
		click(R.id.btn_hungru_1);
		put("iHungry", 21);
		click(R.id.btn_happy_1);
		assertFalse(first == ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Осторожно, Вы сильно проголодались.", lastAlert());
	}

	@Test
	public void examApproachWarns() {
		// High needs keep the student alive through the sleep from day 119 to 120, when 30 days
		// remain.
		resume("iDay", 119, "iHungry", 90, "iSleep", 90, "iHappy", 90);
		click(R.id.btn_sleep_1);
		assertEquals("Через 30 дней у Вас экзамен. Для сдачи экзамена нужно пройти учебу на 50% из 100%", lastAlert());
	}

	@Test
	public void passedExamPaysTheStipend() {
		// Day 149 with study at 50 passes: the day reaches 151, study resets to 0 and 1000 is paid
		// onto 0 money.
		resume("iDay", 149, "iUniver", 50, "iMoney", 0);
		click(R.id.btn_sleep_1);
		assertEquals("Поздравляем! Вы успешно сдали экзамен! И получили стипендию 1000 руб.", lastAlert());
		assertEquals(1000, get("iMoney"));
		assertEquals(0, get("iUniver"));
		assertEquals(151, get("iDay"));
		assertEquals("До начала экзамена осталось 149 дней.", text(R.id.val_sessia));
		// Passing starts no game-over screen.
		assertNull(nextStarted());
	}

	@Test
	public void failedExamEndsTheGame() {
		// Study 49 is one short of the 50 needed, so this exam fails and iResult stores 300.
		resume("iDay", 299, "iUniver", 49);
		click(R.id.btn_sleep_1);
		Intent intent = nextStarted();
		assertEquals(GameOverActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("univer", intent.getStringExtra("reasonDead"));
		assertEquals(300, get("iResult"));
	}

	@Test
	public void gameOverShowsTheRunAndStartsANewGame() {
		// Hunger 5 falls below zero after studying, which ends the run; the stored game is then
		// reset to a new one before GameOverActivity is built.
		resume("iHungry", 5, "iDay", 12, "iHome", 1, "iMoney", 2000);
		assertTrue(enabled(R.id.btn_home_2));
		click(R.id.btn_univer_1);

		Intent intent = nextStarted();
		assertEquals("hungry", intent.getStringExtra("reasonDead"));
		assertEquals("", data().getString("isGamePlay", null));
		assertEquals(1, get("iDay"));
		assertEquals(500, get("iMoney"));
		assertEquals(0, get("iHome"));
		assertFalse(enabled(R.id.btn_home_2));
		assertEquals("День 1", text(R.id.val_day));

		GameOverActivity over = Robolectric.buildActivity(GameOverActivity.class, intent).setup().get();
		assertEquals("Студент умер от голода.", over.getTextView(R.id.reasonDead).getText().toString());
		// Day 12 plus the day the fatal study click added gives 13; with no earlier best stored,
		// 13 is also the best.
		assertEquals("13 дней", over.getTextView(R.id.val_nowresult).getText().toString());
		assertEquals("13 дней", over.getTextView(R.id.val_bestresult).getText().toString());
		over.findViewById(R.id.restartGame).performClick();
		assertTrue(over.isFinishing());

		// Reset so the null check below sees only toasts from the new start.
		ShadowToast.reset();
		start();
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals("yes", data().getString("isGamePlay", ""));
	}

	@Test
	public void bestResultIsKeptAcrossGames() {
		String[] shown = new String[3];
		int[] results = { 20, 8, 20 };
		// Each GameOverActivity keeps the larger of iResult and the stored best, so 20, 8, 20
		// always shows 20 as best.
		put("iBestResult", 0);
		for (int i = 0; i < results.length; i++) {
			put("iResult", results[i]);
			// No game is started here; the reason comes only from the intent extra.
			Intent intent = new Intent().putExtra("reasonDead", "sleep");
			GameOverActivity over = Robolectric.buildActivity(GameOverActivity.class, intent).setup().get();
			shown[i] = over.getTextView(R.id.val_nowresult).getText() + " / "
					+ over.getTextView(R.id.val_bestresult).getText();
			assertEquals("Студент уснул и не проснулся.", over.getTextView(R.id.reasonDead).getText().toString());
		}
		assertEquals("20 дней / 20 дней", shown[0]);
		assertEquals("8 дней / 20 дней", shown[1]);
		assertEquals("20 дней / 20 дней", shown[2]);
		assertEquals(20, get("iBestResult"));
	}

	@Test
	public void infoScreenShowsWhatTheStudentHas() {
		resume("iHome", 2, "iWork", 5, "iCar", 4, "iNotebook", 1);
		// Menu item 0 opens SuccessActivity.
		assertTrue(shadowOf(home).clickMenuItem(0));
		Intent intent = nextStarted();
		assertEquals(SuccessActivity.class.getName(), intent.getComponent().getClassName());

		SuccessActivity info = Robolectric.buildActivity(SuccessActivity.class, intent).setup().get();
		assertEquals("Комната", info.getTextView(R.id.val_home).getText().toString());
		assertEquals("Бизнес", info.getTextView(R.id.val_work).getText().toString());
		assertEquals("БМВ", info.getTextView(R.id.val_car).getText().toString());
		assertEquals("НетБук", info.getTextView(R.id.val_notebook).getText().toString());
		// The home item finishes the info screen.
		assertTrue(shadowOf(info).clickMenuItem(android.R.id.home));
		assertTrue(info.isFinishing());
	}

	@Test
	public void richestStudentIsCongratulated() {
		resume("iHome", 4, "iCar", 5, "iNotebook", 3, "iMoney", 20000);
		// Buying notebook tier 4 with home 4 and car 5 owned brings the congratulation.
		click(R.id.btn_notebook_4);
		assertEquals(4, get("iNotebook"));
		assertEquals("Поздравляем! Вы самый богатый студент! Дальше играть нет смысла! :-)", lastAlert());
	}

	@Test
	public void actionsPageAsksTheAdToLoad() {
		start();
		// isLoading reports whether loadAd was called on the page's AdView.
		assertTrue(((AdView) home.findViewById(R.id.adView)).isLoading());
	}
}
