/*
 * Shows the end-of-game screen. It maps the death reason passed in the launching intent to a
 * message, shows the current run's day count beside the best one, and stores a new best. The
 * restart button only finishes this activity.
 */
package ru.quadalin.student;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class GameOverActivity extends BaseActivity implements View.OnClickListener{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		String titleHead = "Вы проиграли";
		getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>"+titleHead+"</font>")); 

		super.onCreate(savedInstanceState); 
		setContentView(R.layout.gameover);	 
		// The intent must carry reasonDead, since a null extra would make the first equals call
		// throw; an unrecognised reason keeps the default message.
		String reasonDead=getIntent().getStringExtra("reasonDead");
		
		String reason="Вы проиграли";
		
		if(reasonDead.equals("happy")) reason = "Студенту стало скучно и одиноко. Он прыгнул под машину.";
		if(reasonDead.equals("hungry")) reason = "Студент умер от голода.";
		if(reasonDead.equals("sleep")) reason = "Студент уснул и не проснулся.";
		if(reasonDead.equals("univer")) reason = "Студент не сдал экзамен и был исключен из университета.";
		getTextView(R.id.reasonDead).setText(reason);
		
	     Button restartGame = (Button) findViewById(R.id.restartGame);
	     restartGame.setOnClickListener(this);
		 
		TextView nowResult = getTextView(R.id.val_nowresult);
		TextView bestResult = getTextView(R.id.val_bestresult);
		
		nowResult.setText(getResult()+" дней");
		// Only a strictly higher result replaces the stored best; on a tie the stored value is
		// shown, which is the same number.
		if (getResult() > getBestResult()) {
			bestResult.setText(getResult()+" дней"); 
			setBestResult(getResult());
		}
		else bestResult.setText(getBestResult()+" дней");
		
	}
	@Override
	public void onClick(View v)
	{ 
		switch(v.getId()) {  
			case R.id.restartGame: 
				finish();
				break; 
		}
	} 
}
