package x.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.doodlemobile.gamecenter.featuregames.DoodlemobileFeatureGame;
import com.doodlemobile.gamecenter.featuregames.FeatureGamesFactory;

import x.JewelsDeluxe.R;
import x.gem.Gem;
import x.gem.GemTable;
import x.gem.Textures;

public class GameView extends SurfaceView implements SurfaceHolder.Callback,Runnable ,  
GestureDetector.OnGestureListener{
	
	private static int GameStatue;
	
	private int w;
	private boolean logic = false;	
	
	//<----- animation for main menu
	private int logoY = -60;
	private int vLogo = 19;
	private int buttonX1;
	private int buttonX2;
	private int buttonVX;
	private int frameY ;
	
	private DoodlemobileFeatureGame featuregame;
	private Bitmap featureBitmap;
	private RectF featureBitmapRectf; 
	
	//-------->
	
    GemTable table; 
    
    private Context context;
    
    public boolean helpButtonTouched;
    private boolean scoreButtonTouched;
    private boolean featureButtonTouched;


    private boolean rateButtonTouched(MotionEvent event){
    	float x = event.getX();
    	float y = event.getY();
    	// Rectangles are given on a 480×800 layout and scaled to Textures.width and
    	// Textures.height with integer division. Example: width 720 turns 120 into 180.
    	if(x > Textures.width * 120 / 480 && x < Textures.width * 190 / 480 && y > Textures.height * 695 / 800 && y < Textures.height * 765 / 800){
    		return true;
    	}
    	return false;
    }
    
    private boolean playButtonTouched ;
    
    private boolean playButtonTouched(MotionEvent event){
    	float x = event.getX();
    	float y = event.getY();
    	if(x > Textures.width * 99 / 480 && x < Textures.width * 400 / 480 
    			&& y > Textures.height * 260 / 800 && y < Textures.height * 364 / 800){
    		return true;
    	}
    	return false;
    }

	private boolean scoreButtonTouched(MotionEvent event){
    	float x = event.getX();
    	float y = event.getY();
    	if(x > Textures.width * 99 / 480 && x < Textures.width * 400 / 480 
    			&& y > Textures.height * 370 / 800 && y < Textures.height * 474 / 800){
    		return true;
    	}
    	return false;
    }

	private boolean helpButtonTouched(MotionEvent event){
    	float x = event.getX();
    	float y = event.getY();
    	if(x > Textures.width * 99 / 480 && x < Textures.width * 400 / 480 
    			&& y > Textures.height * 480 / 800 && y < Textures.height * 584 / 800){
    		return true;
    	}
    	return false;
    }

	private boolean soundButtonTouched(MotionEvent event){
    	float x = event.getX();
    	float y = event.getY();
    	// Only the upper half of the sound bitmap's height counts as the hit area. The leader and
    	// music buttons use the same size.
    	if(x > Textures.width * 300 / 480 && x < (Textures.width * 300 / 480 + ((Jewelry)context).texture.sound.getWidth()) 
    			&& y > Textures.height * 710 / 800 && y < (Textures.height * 710 / 800 + ((Jewelry)context).texture.sound.getHeight() / 2)){
    		return true;
    	}
    	return false;
    }
	
	private boolean featureButtonTouched(MotionEvent event){
    	float x = event.getX();
    	float y = event.getY();
    	if(x > Textures.width * 99 / 480 && x < Textures.width * 400 / 480 
    			&& y > Textures.height * 590 / 800 && y < Textures.height * 694 / 800){
    		return true;
    	}
    	return false;
    }

	private boolean leaderButtonTouched(MotionEvent event){
    	float x = event.getX();
    	float y = event.getY();
    	if(x > Textures.width * 50 / 480 && x < (Textures.width * 50 / 480 + ((Jewelry)context).texture.sound.getWidth()) 
    			&& y > Textures.height * 710 / 800 && y < (Textures.height * 710 / 800 + ((Jewelry)context).texture.sound.getHeight() / 2)){
    		return true;
    	}
    	return false;
    }
	
	private boolean musicButtonTouched(MotionEvent event){
    	float x = event.getX();
    	float y = event.getY();
    	if(x > Textures.width * 380 / 480 && x < (Textures.width * 380 / 480 + ((Jewelry)context).texture.sound.getWidth()) 
    			&& y > Textures.height * 710 / 800 && y < (Textures.height * 710 / 800 + ((Jewelry)context).texture.sound.getHeight() / 2)){
    		return true;
    	}
    	return false;
    }

	private boolean classicButtonTouched ;
	
	private boolean classicButtonTouched(MotionEvent event){
    	float x = event.getX();
    	float y = event.getY();
    	if(x > Textures.width * 99 / 480 && x < Textures.width * 400 / 480 
    			&& y > Textures.height * 150 / 800 && y < Textures.height * 254 / 800){
    		return true;
    	}
    	return false;
    }
	
	private boolean timeButtonTouched;
	
	private boolean timeButtonTouched(MotionEvent event){
    	float x = event.getX();
    	float y = event.getY();
    	if(x > Textures.width * 99 / 480 && x < Textures.width * 400 / 480 
    			&& y > Textures.height * 270 / 800 && y < Textures.height * 374 / 800){
    		return true;
    	}
    	return false;
    }
	
	private boolean endlessButtonTouched;
	
	private boolean endlessButtonTouched(MotionEvent event){
    	float x = event.getX();
    	float y = event.getY();
    	if(x > Textures.width * 99 / 480 && x < Textures.width * 400 / 480 
    			&& y > Textures.height * 390 / 800 && y < Textures.height * 494 / 800){
    		return true;
    	}
    	return false;
    }
	
	private boolean questButtonTouched ;
	
	private boolean questButtonTouched(MotionEvent event){
    	float x = event.getX();
    	float y = event.getY();
    	if(x > Textures.width * 99 / 480 && x < Textures.width * 400 / 480
    			&& y > Textures.height * 510 / 800 && y < Textures.height * 614 / 800){
    		return true;
    	}
    	return false;
    }

	private boolean alchemyButtonTouched;
	
	/**
	 * Same rectangle as classicButtonTouched. Which button a hit means depends on the screen in
	 * GameStatue, so callers must check it first.
	 */
	private boolean alchemyButtonTouched(MotionEvent event){
    	float x = event.getX();
    	float y = event.getY();
    	if(x > Textures.width * 99 / 480 && x < Textures.width * 400 / 480
    			&& y > Textures.height * 150 / 800 && y < Textures.height * 254 / 800){
    		return true;
    	}
    	return false;
    }

	private boolean stratamaxButtonTouched;
	
	/**
	 * Overlaps the time and play button rectangles. Only the current screen tells them apart.
	 */
	private boolean stratamaxButtonTouched(MotionEvent event){
    	float x = event.getX();
    	float y = event.getY();
    	if(x > Textures.width * 135 / 480 && x < Textures.width * 346 / 480
    			&& y > Textures.height * 270 / 800 && y < Textures.height * 374 / 800){
    		return true;
    	}
    	return false;
    }

	@Override
	public boolean onDown(MotionEvent e) {
		
		if(e == null)
			return false;
		// Board cells are w pixels square and numbered 1 to 8. Example: w = 60 and x = 130 gives
		// column 3. Rows start at Gem.off_y.
		int x = (int)(e.getX() / w) + 1;
		int y = (int)((e.getY() - Gem.off_y) / w) + 1;
		
		if(x<=0 || x>=9 || y<=0 || y>=9) return false;
		
		long ltime = SystemClock.uptimeMillis();
		
		// wait up to 3 seconds for the game logic to become idle
		do{
			if(!logic){
				table.oneTouch(x, y);
				
				break;}
		}while(SystemClock.uptimeMillis()-ltime <= 3000);
			
		return false;

	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if(e1 == null)
			return false;
		if(e2 == null)
			return false;
		int x = (int)(e1.getX() / w) + 1;
		int y = (int)((e1.getY() - Gem.off_y) / w) + 1;
		int x1 = 0, y1 = 0;
		// The dominant velocity axis picks the neighbour. Ties count as horizontal, and zero speed
		// counts as positive.
		if(Math.abs(velocityX) >= Math.abs(velocityY))
		{
			if(velocityX >= 0) x1 = x + 1;
			else x1 = x - 1;
			y1 = y;
		}else{
			if(velocityY >= 0) y1 = y + 1;
			else y1 = y - 1;
			x1 = x;
			
		}
		if(x<=0 || x>=9 || y<=0 || y>=9) return false;
		// The target cell must also lie on the board, so a fling outward from an edge cell does
		// nothing.
		if(x1<=0 || x1>=9 || y1<=0 || y1>=9) return false;
		
		long ltime = SystemClock.uptimeMillis();
		
		do{
			if(!logic){
				table.twoTouch(x, y, x1, y1);
				
				break;}
		}while(SystemClock.uptimeMillis()-ltime <= 3000);
			
		return false;
	}

	public void onLongPress(MotionEvent e) {

	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		if(e1 == null)
			return false;
		if(e2 == null)
			return false;
		int x = (int)(e1.getX() / w) + 1;
		int y = (int)((e1.getY() - Gem.off_y) / w) + 1;
		int x1 = 0, y1 = 0;
		float dx = e2.getX() - e1.getX(), dy = e2.getY() - e1.getY();
		
		// ignore drags shorter than one cell
		if(dx*dx + dy*dy < w*w) return false;
		
		if(Math.abs(dx) >= Math.abs(dy))
		{
			if(dx >= 0) x1 = x + 1;
			else x1 = x - 1;
			y1 = y;
		}else{
			if(dy >= 0) y1 = y + 1;
			else y1 = y - 1;
			x1 = x;
			
		}
		if(x<=0 || x>=9 || y<=0 || y>=9) return false;
		if(x1<=0 || x1>=9 || y1<=0 || y1>=9) return false;
		
		long ltime = SystemClock.uptimeMillis();
		
		do{
			if(!logic){
				table.twoTouch(x, y, x1, y1);
				
				// Moves the down event off the board so later scroll callbacks of the same drag,
				// which pass this event again as e1, fail the bounds check and one drag swaps only
				// once. With w = 60, x maps to (int)(-100 / 60) + 1 = 0. That holds only while w
				// is at most 100.
				e1.setLocation(-100, -100);
				break;}
		}while(SystemClock.uptimeMillis()-ltime <= 3000);
		return false;
	}

	public void onShowPress(MotionEvent e) {

	}

	public boolean onSingleTapUp(MotionEvent e) {

		return true;
	}

	private boolean hintTouched(MotionEvent event){
    	float x = event.getX();
    	float y = event.getY();
    	// Scales by w / 60, so 60 is the cell size the layout was made for. With w = 60, the hint
    	// spans x 153 to 376 and 80 pixels below Gem.off_hint.
    	if(x > w * 153 / 60 && x < w * 153 / 60 + w * 223/ 60 
    			&& y > Gem.off_hint && y < Gem.off_hint + w * 80 / 60){
    		return true;
    	}
    	return false;
    }

	public void iniGameView(int gamemode){
		// Reuses the existing table by re-initialising it for the new mode instead of building
		// another.
		if(table == null){
			 table = new GemTable(gamemode, context);
		}
		else{
			table.reIni(gamemode);
		}
	    
	}
	

	/** Advances the main menu animation; returns true while anything still moves. */
	private boolean mainLogic()
	{
		boolean is_draw = false;
		boolean keeptrying = false;
		
		// The logo falls from -60 at 19 per frame, overshoots past 60 and bounces back with speed
		// cut to 2/3. Trace: -60, -41, -22, -3, 16, 35, 54, 73 → 54 (v 12) → 66 → 54 (v 8) → 62 →
		// snapped to 60. Integer division also ends the bounce when vLogo reaches 0.
		if(vLogo == 0 || logoY  == 60){
			keeptrying = true;
		}
		else{
			// Snaps to 60 once within 2 units, so a step smaller than the remaining gap cannot
			// oscillate forever.
			if(logoY > 57 && logoY < 63){
				logoY = 60;
				is_draw = true;
			}else if(logoY < 60){
				logoY += vLogo;
				is_draw = true;
			}else if(logoY > 60){
				logoY -= vLogo;
				vLogo =vLogo * 2 / 3;
				is_draw = true;
			}
			
		}
		
		// Buttons slide in only after the logo settles. Speed grows by 2 per frame, and positions
		// clamp at 99 so they never overshoot.
		if(keeptrying){
			
			buttonVX += 2;
			if(frameY < 0){
				frameY += 4;
				is_draw = true;
			}else{
				frameY = 0;
			}
			if(buttonX1 - buttonVX > 99)
			{
				buttonX1 -= buttonVX;
				is_draw = true;
			}else{
				buttonX1 = 99;
			}
			if(buttonX2 + buttonVX < 99)
			{
				buttonX2 += buttonVX;
				is_draw = true;
			}else{
				buttonX2 = 99;
			}
			
		}
		return is_draw;
	}
	
	public void drawLogoAnimation(Canvas c){

		Textures.drawBitmap(c, ((Jewelry)context).texture.logo, Textures.width * 12 / 480, logoY * Textures.height / 800, null);
	}
	
	public void drawFrameAnimation(Canvas c)
	{

	}

	
	/**
	 * Start positions in 480-wide layout units. Button 1 enters from the right edge, button 2 from
	 * 282 units left of the screen. Both stop at 99.
	 */
	private void resetButtonXPosition()
	{
		buttonX1 = 480;
		buttonX2 = -282;
		buttonVX = 30;
	}
	
	/**
	 * Same slide as the main menu but accelerating by 3 per frame, with no wait for the logo.
	 */
	private void chooseAndQuestLogic()
	{
		buttonVX += 3;
		if(buttonX1 - buttonVX > 99)
		{
			buttonX1 -= buttonVX;
		}else{
			buttonX1 = 99;
		}
		if(buttonX2 + buttonVX < 99)
		{
			buttonX2 += buttonVX;
		}else{
			buttonX2 = 99;
		}
	}
	
	/**
	 * Centres the label on the button, then shifts it right by 3/32 of the button width. When
	 * isScale2 is set, that offset is in layout units and is scaled like every other coordinate.
	 */
	public static void drawButtonText(Canvas c,Bitmap bm1,Bitmap bm2,int x,int y,Paint paint){
		Textures.drawBitmap(c, bm2, x, y, paint);
		
		if(Textures.isScale2){
			Textures.drawBitmap(c, bm1, 
					((bm2.getWidth()/2-bm1.getWidth()/2)+bm2.getWidth()*3/32)*Textures.width/480+x,
					(bm2.getHeight()/2-bm1.getHeight()/2)*Textures.height/800+y, paint);
		}else{
			Textures.drawBitmap(c, bm1, 
					  bm2.getWidth()/2+x -bm1.getWidth()/2 +bm2.getWidth()*3/32,
					  bm2.getHeight()/2+y-bm1.getHeight()/2, paint);
		}
		
	}
	
	public static void drawButtonText3(Canvas c,Bitmap bm1,Bitmap bm2,int x,int y,Paint paint){
		Textures.drawBitmap(c, bm2, x, y, paint);
		
		if(Textures.isScale2){
			Textures.drawBitmap(c, bm1, 
					((bm2.getWidth()/2-bm1.getWidth()/2)+bm2.getWidth()*3/32)*Textures.width/480+x,
					(bm2.getHeight()/2-bm1.getHeight()/2)*Textures.height/800+y, paint);
		}else{
			Textures.drawBitmap(c, bm1, 
					  bm2.getWidth()/2+x -bm1.getWidth()/2 +bm2.getWidth()*3/32,
					  bm2.getHeight()/2+y-bm1.getHeight()/2, paint);
		}
		
	}
	
	/**
	 * Draws straight to the canvas in raw pixels, without the Textures scaling of the other two
	 * helpers.
	 */
	public static void drawButtonText2(Canvas c,Bitmap bm1,Bitmap bm2,int x,int y,Paint paint){
		c.drawBitmap(bm2, x, y, paint);
		c.drawBitmap(bm1, bm2.getWidth()/2+x 
				-bm1.getWidth()/2 +bm2.getWidth()*3/32, 
				bm2.getHeight()/2+y-bm1.getHeight()/2, paint);
	}
	
	/**
	 * Falls back to the app icon when there is no feature game or it has no image. decodeByteArray
	 * returns null for bytes it cannot decode, so callers must still test for null.
	 */
	private Bitmap getFeatureBitmap() {
		featuregame = FeatureGamesFactory.getOneGame(getJewelryActivity());
		byte[] b = null;
		Bitmap bm;
		if(null != featuregame)
    	{
    		b = featuregame.mImage;
    	}
		

    	if(null != b)
    	{
    		bm = BitmapFactory.decodeByteArray(b, 0, b.length);
    	}else{
    		Bitmap	bmp = BitmapFactory.decodeResource(this.getJewelryActivity().getResources(), R.drawable.icon);
    		bm = bmp;
    	}
		return bm;

	}
	
	private Jewelry getJewelryActivity(){
		// Returns null when there is no context, otherwise casts it without checking its type.
		return context != null ? (Jewelry)context : null;
	}
	
	public void drawButtonAnimation(Canvas c){
		if(GameStatue == 1 || GameStatue == 5){
			if(playButtonTouched)
			{
				// Each button's top y here, 300 - 40 = 260 and so on, must match the top edge of
				// its hit rectangle above, or taps and visuals drift apart.
				drawButtonText(c, ((Jewelry)context).texture.buttonTextPlayTouched, 
						((Jewelry)context).texture.button1_touched,
						
						  buttonX1*Textures.width/480, 
						  Textures.height * 300 / 800 - Textures.height * 40 / 800, null);
				
			}
			else{
			drawButtonText(c, ((Jewelry)context).texture.buttonTextPlay, 
					((Jewelry)context).texture.button1,
					
					  buttonX1*Textures.width/480, 
					  Textures.height * 300 / 800 - Textures.height * 40 / 800, null);
			}
			
			
			if(scoreButtonTouched)
			{
				drawButtonText(c, ((Jewelry)context).texture.buttonTextScoreTouched, 
					((Jewelry)context).texture.button1_touched,
					
					  buttonX2*Textures.width/480, 
					  Textures.height * 420 / 800 - Textures.height * 50 / 800, null);
			}
			else{
				drawButtonText(c, ((Jewelry)context).texture.buttonTextScore,
						((Jewelry)context).texture.button1,
						  buttonX2*Textures.width/480, 
						  Textures.height * 420 / 800 - Textures.height * 50 / 800, null);
				}
			

			if(helpButtonTouched)
			{
				drawButtonText3(c, ((Jewelry)context).texture.buttonTextHelp, 
					((Jewelry)context).texture.button1_touched,
					
					  buttonX1 * Textures.width / 480, 
					  Textures.height * 540 / 800 - Textures.height * 60 / 800, null);
			}
			else{
				drawButtonText3(c, ((Jewelry)context).texture.buttonTextHelp,
						((Jewelry)context).texture.button1,
						  buttonX1 * Textures.width / 480, 
						  Textures.height * 540 / 800 - Textures.height * 60 / 800, null);
				}
			
			//feature game 
			drawButtonText(c, ((Jewelry)context).texture.buttonTextFeaturedGame
					, ((Jewelry)context).texture.FeaturedButton, buttonX2 * Textures.width/480, Textures.height * 660 / 800 - Textures.height * 70 / 800, null);
			
			// The icon is a square of half-side 23.5 layout units centred 51 units right of
			// buttonX2, so it slides in with the featured button. featureBitmapRectf must already
			// exist when featureBitmap is set.
			if(featureBitmap != null){
				int x = 51;
				float y = Textures.height * 642 / 800;
				float width = Textures.width * 23.5f / 480.0f;
				featureBitmapRectf.set(Textures.width * (x + buttonX2)/ 480.0f - width, y - width, Textures.width * (x + buttonX2)/ 480.0f + width, y + width);
				c.drawBitmap(featureBitmap, null, featureBitmapRectf, null);
			}
			//feature game end

			}
		else
			if(GameStatue == 6 || GameStatue == 9){
				if(classicButtonTouched)
				{
					drawButtonText(c, ((Jewelry)context).texture.buttonTextClassicTouched, 
						((Jewelry)context).texture.button1_touched,
						
						  buttonX1 * Textures.width / 480, 
						  Textures.height * 150 / 800, null);
				}
				else{
					drawButtonText(c, ((Jewelry)context).texture.buttonTextClassic, 
						((Jewelry)context).texture.button1,
						
						  buttonX1 * Textures.width / 480, 
						  Textures.height * 150 / 800, null);
			}
				
				if(timeButtonTouched)
				{
					drawButtonText(c, ((Jewelry)context).texture.buttonTextTimeTouched, 
						((Jewelry)context).texture.button1_touched,
						
						  buttonX2 * Textures.width / 480, 
						  Textures.height * 270 / 800, null);
				}
				else{
					drawButtonText(c, ((Jewelry)context).texture.buttonTextTime, 
						((Jewelry)context).texture.button1,
						
						  buttonX2 * Textures.width / 480, 
						  Textures.height * 270 / 800, null);
			}
				
				if(endlessButtonTouched)
				{
					drawButtonText(c, ((Jewelry)context).texture.buttonTextEndlessTouched, 
						((Jewelry)context).texture.button1_touched,
						
						  buttonX1 * Textures.width / 480, 
						  Textures.height * 390 / 800, null);
				}
				else{
					drawButtonText(c, ((Jewelry)context).texture.buttonTextEndless, 
						((Jewelry)context).texture.button1,
						
						  buttonX1 * Textures.width / 480, 
						  Textures.height * 390 / 800, null);
			}
				
				if(questButtonTouched)
				{		
					drawButtonText(c, ((Jewelry)context).texture.buttonTextQuestTouched, 
						((Jewelry)context).texture.button1_touched,
						
						  buttonX2 * Textures.width / 480, 
						  Textures.height * 510 / 800, null);
				}
				else{
					drawButtonText(c, ((Jewelry)context).texture.buttonTextQuest, 
						((Jewelry)context).texture.button1,
						
						  buttonX2 * Textures.width / 480, 
						  Textures.height * 510 / 800, null);
			}
			}
	else if(GameStatue == 7 || GameStatue == 10){
				// A locked mode draws the button3 background with a lock 55 units left of the
				// button, and no touched state is shown.
				if(GamePreference.alchemyLocked){
					drawButtonText(c, ((Jewelry)context).texture.buttonTextAlchemyTouched, 
						((Jewelry)context).texture.button3,
						
						  buttonX1*Textures.width/480, 
						  Textures.height * 150 / 800, null);
					Textures.drawBitmap(c, ((Jewelry)context).texture.lock, (buttonX1 - 55)*Textures.width/480, Textures.height * 175 / 800, null);
				}
				else if(alchemyButtonTouched)
				{
					drawButtonText(c, ((Jewelry)context).texture.buttonTextAlchemyTouched, 
						((Jewelry)context).texture.button1_touched,
						
						  buttonX1*Textures.width/480, 
						  Textures.height * 150 / 800, null);
				}
				else{
					drawButtonText(c, ((Jewelry)context).texture.buttonTextAlchemy, 
						((Jewelry)context).texture.button1,
						
						  buttonX1*Textures.width/480, 
						  Textures.height * 150 / 800, null);
				}
				
				if(GamePreference.stratamaxLocked){
					drawButtonText(c, ((Jewelry)context).texture.buttonTextStratamaxTouched, 
						((Jewelry)context).texture.button3,
						
						  buttonX2*Textures.width/480, 
						  Textures.height * 270 / 800, null);
					Textures.drawBitmap(c, ((Jewelry)context).texture.lock, (buttonX2 - 55)*Textures.width/480, Textures.height * 295 / 800, null);
				}
				else if(stratamaxButtonTouched)
				{
					drawButtonText(c, ((Jewelry)context).texture.buttonTextStratamaxTouched, 
						((Jewelry)context).texture.button1_touched,
						
						  buttonX2*Textures.width/480, 
						  Textures.height * 270 / 800, null);
				}
				else{
					drawButtonText(c, ((Jewelry)context).texture.buttonTextStratamax, 
						((Jewelry)context).texture.button1,
						
						  buttonX2*Textures.width/480, 
						  Textures.height * 270 / 800, null);
				}
				
					// Always drawn at the final x of 99, with no slide and no hit test.
					drawButtonText(c, ((Jewelry)context).texture.buttonTextComing, 
						((Jewelry)context).texture.button3,
						
						  Textures.width*99/480, 
						  Textures.height * 390 / 800, null);
			}
		}

}
