/*
 * Animates a star that flies from where it was placed toward a target on the game's bar or score
 * area, drawing a pulsing sprite sized by its score. Each update recomputes the target, aims a
 * velocity at it and moves one frame through GameObject.physicsUpdate. On arrival it adds its
 * score to Gem.timeOrient outside alchemy mode. setshow must be called before it updates or draws,
 * and the Context must be a Jewelry, whose textures supply the sprite.
 */
package x.gem;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import x.activity.GameView;
import x.activity.Jewelry;

public class FlyingStar extends GameObject{
	private int vx;
	private int vy;
	private float posX;
	private float y;
	private int score;
	private boolean show;
	public boolean done;
	private int count1;
	private int count;
	Rect bounds = new Rect();
	RectF  boundsF = new RectF();
	Paint paint = new Paint();
	private Context context;
	
	public void setshow(){
		show = true;
		done = false;
	}
	public void setOver(){
		show = false;
		done = true;
	}
	
	public FlyingStar(int gravity, int _score, Context _context){
		super(gravity);
		score = _score;
		context = _context;
	}
	public FlyingStar(int _score, Context _context){
		this(0, _score, _context);
	}
	public FlyingStar(Context c){
		this(0, 0, c);
	}
	public FlyingStar setScore(int s){
		score = s;
		return this;
	}
	
	@Override
	public void update(Canvas c) {
		if (!show) return;

		// count cycles 0 to 8 and selects the sprite frame in onDraw.
		count++;
		count1++;
		if(count>=9)count = 0;
		if (done) return;
		
		// Outside stratamax, the horizontal target follows the remaining-time fraction along a
		// 448-unit bar starting at 10 units; at width 480 with half the time left it is 234.
		float time = Gem.timeRest;
		float max_time = Gem.fullTime;
		if (GameView.playMode == GameView.stratamaxMode){
			posX = 400 * Textures.width /480;
			y = Gem.off_score + Textures.width/16;
		}else{
			switch (Textures.ScreenType) {
			case Textures.L_SCREEN:
				posX = time / max_time * Textures.width * 448.0F / 480.0F + 10 * Textures.width /480;
				y = 676*Textures.width /480;
				break;
			case Textures.M_SCREEN:
				posX = time / max_time * Textures.width * 448.0F / 480.0F + 10 * Textures.width /480;
				y = 596*Textures.width /480;
				break;
			case Textures.S_SCREEN:
				posX = time / max_time * Textures.width * 448.0F / 480.0F + 10 * Textures.width /480;
				y = 536*Textures.width /480;
				break;
			default:
				break;
			}
			// The vertical target is Gem.off_bar whatever the screen type.
			y = Gem.off_bar;
		}
		// posX and y now hold the offset from the star to the target; Gem.off_y is subtracted
		// because Py is kept without the vertical offset that drawEffects adds.
		posX = posX - Px;
		y = y - Py - Gem.off_y ;

		double r = Math.sqrt(posX * posX + y * y);
		// Py is taken in 480-wide units. Integer division comes before the conversion to double.
		// At Py = 500 (in those units) the speed is 10, scaled by width/480.
		double v = (1000 - Py * 480 / Textures.width) / 50;
		// The speed is split along the unit direction: at width 480 and Py = 0, v is 20, so an
		// offset of (30, 40) with r = 50 gives a velocity of (12, 16).
		vx = (int) (v * Textures.width /480.0 * posX / r);
		vy = (int) (v * Textures.width /480.0 * y / r);
		
		setVelocity(vx, vy);
		vx *= 3;
		vy *= 3;
		super.physicsUpdate(UPDATE_MODE_FRAME);
		
		// Arrival is a squared distance under 400 scaled by width/480, that is, within 20 units at
		// width 480.
		if (posX * posX + y * y < 400 * Textures.width /480){
			show = false;
			done = true;
			if (GameView.playMode != GameView.alchemyMode){
				Gem.timeOrient += score;
			}
			if (GameView.playMode == GameView.stratamaxMode){
			}
		}
	}
	
	/**
	 * Returns itself so calls can be chained after construction.
	 */
	@Override
	public FlyingStar setPosition(int x, int y){
		Px = x;
		Py = y;
		return this;
	}
	@Override
	public GameObject setPositionX(int x){
		return null;
	}
	@Override
	public GameObject setPositionY(int y){
		return null;
	}
	
	@Override
	public void onDraw(Canvas c) {
		if(!show) return;
		
		paint.setAlpha(255);
		// Higher scores draw a bigger sprite: n is the number of 2-unit steps added to each side.
		if (score >= Gem.BASIC_SCORE * 16 ){
			drawEffects(c, bounds, boundsF, paint, count, 4);
		}else if (score >= Gem.BASIC_SCORE * 8){
			drawEffects(c, bounds, boundsF, paint, count, 2);
		}else if (score >= Gem.BASIC_SCORE * 4){
			drawEffects(c, bounds, boundsF, paint, count, 0);	
		}else{
			drawEffects(c, bounds, boundsF, paint, count, -2);	
		}
	}
	private void drawEffects(Canvas c, Rect bounds, RectF boundsF, Paint paint,
			int i, int n) {
		// k runs 0 to 8, so k/3 picks frame 0, 1 or 2, each held for three updates.
		int k = i % 9;	
		int p = 2;
		// The 32-unit square grows by 2n units per side: n = 4 gives 48 units across, and n = -2
		// gives 24.
		boundsF.set(Px - n*p* Textures.width /480, Gem.off_y + Py + -n*p* Textures.width /480, Px + Textures.width * 32 /480 + n*p* Textures.width /480, 
				Gem.off_y + Py + Textures.width * 32 /480 + n*p* Textures.width /480);
		Textures.drawBitmap(c, ((Jewelry)context).texture.power_light_star1[k / 3], null,  boundsF, paint);
	}
	
	
}
