/*
 * Base for moving sprites, keeping integer position and velocity with a constant acceleration
 * along y given by gravity. Subclasses supply drawing, per-frame updates and positioning, and call
 * physicsUpdate to advance one frame.
 */
package x.gem;

import android.graphics.Canvas;

public abstract class GameObject {
	public static final int UPDATE_MODE_FRAME = 1;
	public static final int UPDATE_MODE_MILLISECONDS = 2;
	private long timeForUpdate;
	protected int Vx;
	protected int Vy;
	protected final int Vyy;
	protected final int Ayy;
	protected final int Ax;
	protected final int Ay;
	protected int Px;
	protected int Py;

	/**
	 * Vy starts at six times gravity, the value physicsStop restores; gravity 0 gives no motion
	 * until setVelocity.
	 */
	public GameObject(int gravity){
		Ax = 0;
		Ay = gravity;
		Vyy = gravity * 6;
		Vy = Vyy;
		Ayy = gravity * 10;
	}
	
	public int getVyy(){
		return Vyy;
	}
	
	/**
	 * Frame mode moves by the current velocity before applying acceleration: Py 100, Vy 6 and Ay 1
	 * give Py 106 and Vy 7. Millisecond mode changes nothing.
	 */
	public void physicsUpdate(int updateMode){
		switch(updateMode){
		case UPDATE_MODE_FRAME:
			Px += Vx;
			Py += Vy;
			Vx += Ax;
			Vy += Ay;
			break;
		case UPDATE_MODE_MILLISECONDS:
			break;
		}
	}
	public void physicsUnmove(int updateMode){
		Vx += Ax;
		Vy -= Ay;
		Px -= Vx;
		Py -= Vy;
	}
	public void physicsStop(int updateMode){
		Vx = 0;
		Vy = Vyy;
	}
	public void physicsStart(int updateMode){
		
	}
	
	public abstract GameObject setPositionX(int px);
	public abstract GameObject setPositionY(int py);
	public abstract GameObject setPosition(int px, int py);
	
	public GameObject setVelocity(int VX, int VY){
		Vx = VX;
		Vy = VY;
		return this;
	}
	
	public int getPositionX(){
		return Px;
	}
	public int getPositionY(){
		return Py;
	}
	
	public int getVelocityY(){
		return Vy;
	}
	
	public abstract void onDraw(Canvas c);
	public abstract void update(Canvas c);
}
