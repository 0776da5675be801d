/*
 * Hosts the main screen: a ViewPager filled by FragmentAdapter under a title indicator, plus an
 * action-bar item that opens SuccessActivity. On creation it reads the stored isGamePlay flag and
 * either resumes with the saved values or writes a fresh set of starting values.
 */
package ru.quadalin.student;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.viewpagerindicator.PageIndicator;
import com.viewpagerindicator.TitlePageIndicator;

public class HomeActivity extends BaseActivity {
	FragmentAdapter mAdapter;

	ViewPager mPager;

	PageIndicator mIndicator; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		String titleHead = getString(R.string.app_name);
		getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>"+titleHead+"</font>")); 
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
	
		mAdapter = new FragmentAdapter(getSupportFragmentManager());

		mPager = (ViewPager)findViewById(R.id.pager);
		mPager.setAdapter(mAdapter);

		// The pager already has its adapter here, which the indicator library requires before
		// setViewPager.
		mIndicator = (TitlePageIndicator)findViewById(R.id.indicator);
		mIndicator.setViewPager(mPager); 
		
		
		// Only the exact text yes resumes; an absent flag yields the given default, so a new game
		// starts, and that sets the flag to yes.
		if(getDataText("isGamePlay","").equals("yes")) 
			{init_next_game(); }else{ init_new_game(); } 
	} 
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add("Посмотреть информацию") 
		.setIcon(R.drawable.ic_action_person)
		.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) { 
		boolean b = false;
		// menu.add with only a title gives the item the id Menu.NONE, so this case matches that
		// one item; any other id leaves the result false.
		switch (item.getItemId()) { 
		// the single menu item added without an explicit id
		case Menu.NONE:
			Intent intent = new Intent(HomeActivity.this, SuccessActivity.class);
			startActivity(intent);  
			b = true;
			break; 
		} 
		  
		return b; 
	}

	 
	
	/**
	 * Starting values are day 1, money 500, hunger, sleep and happiness 50, and university, home,
	 * work, car and notebook 0; the play flag is written last.
	 */
	public void init_new_game(){ 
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
		
		setDataText("isGamePlay", "yes");
		
	} 
	/**
	 * Resuming only shows a toast and leaves every stored value as it was.
	 */
	public void init_next_game(){ 
		toast("Игра загружена");
	}  
	  
	 
}
