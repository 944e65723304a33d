/*
 * Models one cell-sized gem of an 8x8 match-three board, and also holds, in static fields, the
 * board every gem shares (logicTable), the match tables, the score and the effect state. Each
 * frame the caller runs update(), which moves the gem through a status state machine: normal,
 * dropping, rotating and twist swaps, vanishing, burning, charging, forming, and borning back
 * above the board. It then runs onDraw(), which picks sprites from the Jewelry context's textures
 * by status and power. login() keeps logicTable in step with the gem's pixel position, and the
 * static checkLogicTable, hint and checkWith routines scan that table for runs, L and T shapes and
 * possible swaps. setStatus only restarts a phase counter while updated is false, and update()
 * sets updated at its end, so the caller clears it with setUpdated(false) before the next round.
 */
package x.gem;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

import x.activity.GameView;
import x.activity.Jewelry;
import x.sound.SoundConstants;

public class Gem extends GameObject
{		
	
	public static final int MaxTime = 2000; 
	public static final int MaxTimeC = 2500; 
	
	/**
	 * Number of onDraw calls a per-gem shake lasts; after that many, onDraw switches
	 * gemLittleMoveOn off and resets the count.
	 */
	private final int maxGemLittleMoveOnCount = 10;
	/**
	 * Vanish lengths in updates: a plain vanish lasts MaxVanishingTime*2 = 10, with two updates
	 * per sprite frame. The firing and lightening vanishes in update() use MaxVanishingTimeF*4 =
	 * 24 and MaxVanishingTimeL*2 = 12.
	 */
	public static final int MaxVanishingTime = 5;
	public static final int MaxVanishingTimeF = 6;
	public static final int MaxVanishingTimeL = 6;
	/**
	 * Updates per rotation leg. rotatingTime runs 1..6 and indexes rotatingDistance, whose last
	 * entry, 60, is one full cell.
	 */
	private int MaxRotatingTime = 6;
	public final int MaxTwistTime = 6;
	private static final int MaxFormingTimeF = 5;
	private static final int MaxFormingTimeL = 10;
	private static final int MaxFormingTimeM = 7;
	private final int MaxShowEffectTime = 9;
	public static int timeOrient = 1000;
	public static int timeRest = 500;
	public static int fullTime = 2000;
	private boolean clipable = false;
	private int clipCount = 0;
	/**
	 * Combo multiplier. SetOnScoreEffect copies it from GemTable.combo and ScoreEffect multiplies
	 * basicScoreNumber by it.
	 */
	public int combo = 1;
	/**
	 * Whichever gem of a rotating pair finishes its first leg first sets this flag on its partner.
	 * The partner then sees it true and decides whether the swap stands.
	 */
	private boolean haspair;
	private int gemLittleMoveOnCount;
	/**
	 * Rotation partner, plus the types and powers of both gems, captured in setRotate. The first
	 * leg takes pairColor and pairPower; a second leg restores selfColor and selfPower.
	 */
	private Gem pair = null;
	private int pairColor;
	private int gemType;
	private int gemPowerType;
	private int gemStatus;
	/**
	 * Count of finished rotation legs: 1 after the swap, 2 once a rejected swap has been undone.
	 */
	private int turnTime;
	private int selfColor;
	/**
	 * While true, setStatus changes the status without restarting the phase counters. update()
	 * sets it at its end.
	 */
	private boolean updated = false;
	/**
	 * Per-status update counters. setStatus sets them to 1, update() advances them, and the
	 * drawing code divides them down to sprite frames, for example (vanishingTime-1)/2.
	 */
	private int vanishingTime;
	private int borningTime = 0;
	private int burningTime = 0;
	private int chargingTime = 0;
	private int formingTime; 
	/**
	 * Holds one of the TWIST_* values. These are numbered differently from NORTH/WEST/EAST/SOUTH
	 * (2 is WEST there but TWIST_SOUTH here), so the two sets cannot stand in for each other.
	 */
	public int TWIST_DIRECTION = 0;
	private int pairPower;
	private int selfPower;
	public boolean TARGETED = false; 
	/**
	 * Type and power the gem takes when a twist finishes. twist2Super goes through setPower, so
	 * POWER_SUPER also forces TYPE_SUPER.
	 */
	public int twist2Color ; 
	public int twist2Super = 0; 
	private static int MaxPowerTimeF = 7;
	private static int MaxPowerTimeL = 4;
	private static int MaxPowerTimeM = 8;
	private int powerTime;
	/**
	 * When set before a plain vanish, the first vanish update awards ScoreType_3 and plays a combo
	 * sound. It is cleared after use and again on rebirth.
	 */
	public boolean Vanising3ShowScore = false; 
	/**
	 * Score popup state. basicScoreNumber accumulates over SetOnScoreEffect calls until
	 * ScoreEffect resets it. actualScoreNumber is basic times combo, and drawScore consumes it
	 * digit by digit.
	 */
	private int showEffectTime = 0; 
	private int basicScoreNumber; 
	private int actualScoreNumber; 
	private int targetTime = 0; 
	public int  twistTime = 0;
	public static final int TYPE_UNASSIGNED=0;
	public static final int TYPE_RED		 =1;
	public static final int TYPE_YELLOW	 =2;
	public static final int TYPE_BLUE		 =3;
	public static final int TYPE_GREEN	 =4;
	public static final int TYPE_ORANGE	 =5;
	public static final int TYPE_PURPLE	 =6;
	public static final int TYPE_GREY		 =7;
	public static final int TYPE_SUPER	 =8;
	public static final int TYPE_RESERVE2 =9;
	public static final int TYPE_RESERVE3 =10;
	/**
	 * Maps a gem type to the colour column of texture.scoreshow used for score digits. The
	 * TYPE_SUPER entry is rewritten in update() to the colour of the gem a super was swapped with.
	 */
	public static int[] numbermap = {0,1,5,2,0,3,6,4,3}; 
	public static final int POWER_NULL        = 0;
	public static final int POWER_FIRING      = 1;
	public static final int POWER_LIGHTENING  = 2;
	public static final int POWER_SUPER       = 3;
	public static final int POWER_RESERVE2 =    5;
	public static int[] powerfiremap = { 0,1,3,5,2,0,4,6};
	public static final int ScoreType_single = 0;
	public static final int ScoreType_3 = 1;
	public static final int ScoreType_4 = 2;
	public static final int ScoreType_5 = 3;
	public static final int ScoreType_6 = 4;
	public static final int ScoreType_L = 5;
	public static final int ScoreType_T = 6;
	public static final int ScoreType_F_V = 7;
	public static final int ScoreType_L_V = 8;
	public static final int ScoreType_M_V = 9;
	/**
	 * Offset per animation step, in sixtieths of a cell, multiplied by length/60. With length 90,
	 * step 3 moves 41*90/60 = 61 pixels.
	 */
	private static int[] rotatingDistance = {0,17,30,41,50,57,60};
	public static int BASIC_SCORE = 50;
	public static final int STATUS_NORMAL =   0;
	public static final int STATUS_ROTATING = 1;
	
	public static final int STATUS_VANISHING =2;
	public static final int STATUS_BORNING =  4;
	public static final int STATUS_BURNING =  5;
	public static final int STATUS_CHARGING = 6;
	public static final int STATUS_DROPPING = 3;
	public static final int STATUS_PRENORMAL = 8;
	public static final int STATUS_PREVANISHING = 9;
	public static final int STATUS_FORMING = 10;
	public static final int STATUS_TWIST = 11;
	private boolean drawScoreOn = false;
	private int numberColor;
	private float ScoreAxisX;
	private float ScoreAxisY;
	/**
	 * Directions for setRotate. NORTH lowers Py (up the screen), SOUTH raises it, EAST raises Px
	 * and WEST lowers it.
	 */
	public static final int NORTH = 0x01;
	public static final int WEST = 0x02;
	public static final int EAST = 0x03;
	public static final int SOUTH = 0x04;
	public static final int TWIST_NORTH = 01;
	public static final int TWIST_SOUTH = 02;
	public static final int TWIST_EAST = 03;
	public static final int TWIST_WEST = 04;
	
	float Width = 0;
	float Height = 0;
	/**
	 * Screen y of the board's top edge, added to Py in every draw call.
	 */
	public static int off_y;
	public static int off_score= 0 ; 
	public static int off_bar;
	public static int off_hint;
	private int gemChannel;
	private int length;
	/**
	 * Row of logicTable this gem occupies. Rows 8..15 are the eight board rows from top to bottom;
	 * rows 0..7 are staging rows above the board.
	 */
	public int loginY;
	private static boolean littleMoveOn = false;
	/**
	 * When set, a firing or lightening gem that finishes vanishing comes back in STATUS_FORMING as
	 * a POWER_FIRING gem instead of being reborn.
	 */
	private boolean bugLight;
	private boolean gemLittleMoveOn = false;
	/**
	 * One-shot shine overlay. The NORMAL draw path clears it after drawing it once.
	 */
	private boolean shinning;
	/**
	 * Set by setRotate. Only a rotating gem holding true draws the rotating pair.
	 */
	private boolean drawn;
	float		littleMoveX;
	float		littleMoveY;
	/**
	 * Shake amplitude in pixels, shared by all gems. onDraw sets it on every call, so the same
	 * gem's drawSuperPower reads the value just chosen.
	 */
	public static int littleFactor = 0;
	
	private int	rotatingTime = 0;
	private int rotatingDirection;
	
	/**
	 * Board cells (x, y in 1..8) of the last swap, written outside this class. When a run of four
	 * or more contains one of them, checkLogicTable prefers it for the special mark.
	 */
	public static int justRotated4ConnectX1;
	public static int justRotated4ConnectX2;
	public static int justRotated4ConnectY1;
	public static int justRotated4ConnectY2;
	
	/**
	 * Board cell suggested by hint(). hint() writes (0, -3) while the board is still moving.
	 */
	public static int hintX=0;
	public static int hintY=-3;
	
	/**
	 * Per-cell match codes from checkLogicTable, indexed [x][y] over 1..8. Values: run length
	 * 3..8; 31 for the middle of a plain three; run*10+1 (column run) or run*10+2 (row run) for
	 * the special cell of a 4+ run; 11..14 for L shapes; 21..24 for T shapes.
	 */
	public static int[][] checkTable = new int[9][9];
	/**
	 * Middle-of-three markers, written only by checkLogicTable2.
	 */
	private static int[][] checkTableX = new int[9][9];
	private static int[][] checkTableY = new int[9][9];
	

	
	/**
	 * Board shared by all gems, indexed [channel][row] with channels 1..8 (see loginY for rows).
	 * It has 17 rows so that the loginY+1 look-up from row 15, and the guarded loginY+2 look-up,
	 * in update() stay in range.
	 */
	public static Gem[][] logicTable = new Gem[9][17];
	
	private static int starsNum = 0;
	/**
	 * Ring of flying score stars; nextStarsNum hands out the slots.
	 */
	public static FlyingStar[] stars = new FlyingStar[64];
		
	/**
	 * Scratch paint, matrix and rectangles shared by every gem. Each draw path sets them before
	 * use, so no caller can rely on their contents between calls.
	 */
	public static Paint p = new Paint();
	public static Matrix matrix = new Matrix();
	
	public static Random RNG = new Random();
	
	private static Rect srcRect = new Rect();
	
	private static Rect dstRect = new Rect();
	
	private static  RectF dstRectF = new RectF();		
	/**
	 * Strip frame count per gem type for the Rotate sprite in drawTargeted: 6 for green (4), 4 for
	 * the other colours.
	 */
	private static  final int[] MaxTargetTime ={0, 4, 4, 4, 6, 4, 4, 4, 4};
	public static boolean GameOver = false;
	Context context;
	public static long scoreD = 0;
	public static long score = 0; 
	public static int level = 1; 
	public Gem ini(){
		return this;
		
	}
	/**
	 * theGravity goes to GameObject, and theLength is the cell size in pixels used by all position
	 * maths. con must be a Jewelry, because every draw casts it to reach its textures.
	 */
	Gem(int theChannel, int theGravity, int theLength, Context con){
		super (theGravity);				
		gemChannel=theChannel;
		length=theLength;
		context=con;
	}
		
	public void setGemLittleMove(boolean theGemLittleMove){
		gemLittleMoveOn=theGemLittleMove;
		// Turning the shake off also clears the count, so a later shake gets the full ten draws.
		if(!theGemLittleMove){
			gemLittleMoveOnCount=0;
		}
	}
	
	public static void setLittleMove(boolean theLittleMove){
		littleMoveOn=theLittleMove;
	}
	
	public void setBugLight( ) {
		bugLight= true;
		
	}
	public void setShinning(){
		shinning = true;
	}
	
	public void setUpdated(boolean updated){
		this.updated=updated;
	}
	
	/**
	 * Places the gem at the pixel height that findAxisYinTable maps back to loginY. On the board
	 * this is (loginY-8)*length. In the staging rows an extra Ayy term spaces each row; loginY 6,
	 * for example, gives -2*length - 3*Ayy, the lowest value that still maps to row 6.
	 */
	public Gem setWhereShouldBe(int x){
		Px=x;
		if(loginY>7) Py=(loginY-8)*length;
		else  Py=(loginY-8)*length-Ayy*(8-loginY)*(9-loginY)/2;
		return this;
	}
	/**
	 * Same vertical placement, leaving Px untouched.
	 */
	public Gem setWhereShouldBe(){
		if(loginY>7) Py=(loginY-8)*length;
		else  Py=(loginY-8)*length-Ayy*(8-loginY)*(9-loginY)/2;
		return this;
	}
	
	public Gem setloginY(int y){
		loginY=y;
		return this;
		
	}
	
	// 1: row unchanged, 0: target cell occupied, 2: moved to a new row, -1000: invalid row
	public int login(){
		// Moving writes the new cell before clearing the old one, so logicTable and loginY stay in
		// step. Status 0 means the computed row holds another gem and nothing changes. A row
		// outside the table, such as the -100 from findAxisYinTable, throws inside the array
		// access and is reported as -1000.
		int theY=findAxisYinTable();
		int theStatus;
		try{
			if(theY==loginY)theStatus=1;
			else if(logicTable[gemChannel][theY]!=null)
			{
				theStatus=0;
			}
			else{
				
				theStatus=2;
				logicTable[gemChannel][theY]=this;
				logicTable[gemChannel][loginY]=null;
				loginY=theY;
				
			}
		}catch(Exception e){
			e.printStackTrace();
			theStatus=-1000;
		}
		return theStatus;
	}
	
	// Rows above the board are spaced out by the falling acceleration
	private int findAxisYinTable(){
		int y=8;
		// Uses the gem's bottom pixel. With length 60, Py 0 gives 59/60+8 = row 8 and Py 1 gives
		// row 9, so a gem belongs to the next row as soon as its bottom crosses into it.
		int localY=Py+length-1;
		if(localY>=0)
		{

			y=localY/length+8;
		}
		else if(localY==-1)
		{
			y=8;
		}
		else if (Py<-length && Py>-length*1 - Ayy*1)
			y = 8;
		else if((Py<=-length*1-Ayy*1) &&(Py>(-length*2)-Ayy*3))
			y = 7;
		else if(Py<=-length*2 - Ayy*3 && Py>-length*3-Ayy*6){
			// Above the board the bands widen by triangular multiples of Ayy. With T(n) =
			// n(n+1)/2, staging row k covers Py in (-(9-k)*length - Ayy*T(9-k), -(8-k)*length -
			// Ayy*T(8-k)], which matches setWhereShouldBe and findPositionByBorningTurn.
			y = 6;
		}
		else if(Py<=-length*3-Ayy*6 && Py>-length*4-Ayy*10)
			y = 5;
		else if(Py<=-length*4-Ayy*10 && Py>-length*5-Ayy*15)
			y = 4;
		else if(Py<=-length*5-Ayy*15 && Py>-length*6-Ayy*21)
			y = 3;
		else if(Py<=-length*6-Ayy*21 && Py>-length*7-Ayy*28)
			y = 2;
		else if(Py<=-length*7-Ayy*28 && Py>-length*8-Ayy*36)
			y = 1;
		else if(Py<=-length*8-Ayy*36)
			y = 0;
		else 
		{
			// Reached only when Py fits none of the bands; login then fails its array access and
			// returns -1000.
			y = -100;
			
		}
		return y;
	}
	
	public int getChannel(){
		return gemChannel;
		
	}
	
	
	public Gem setType(int Type){
		gemType = Type;
		return this;
	}
	
	public int getType(){
		return gemType;
	}
	
	/**
	 * POWER_SUPER also forces TYPE_SUPER, so a caller setting both type and power calls setType
	 * first, as the twist code does.
	 */
	public Gem setPower(int power)
	{	
		gemPowerType = power;
		if(power == POWER_SUPER)
			gemType = TYPE_SUPER;
		return this ;
	}
	
	public int getPowerType()
	{
		return gemPowerType;
	}
	/**
	 * Restarts the counter of the new status only while updated is false. Statuses that have no
	 * counter (normal, dropping, rotating, twist, prenormal) just change status.
	 */
	public Gem setStatus(int Status){
		
		gemStatus=Status;
		if(!updated)
			switch (Status)
			{
			case STATUS_VANISHING:
				vanishingTime=1;
				break;
			case STATUS_BORNING:
				borningTime=1;
				break;
			case STATUS_BURNING:
				burningTime=1;
				break;
			case STATUS_CHARGING:
				chargingTime=1;
				break;
			case STATUS_FORMING:
				formingTime = 1;
				break ;
			}
		return this;		
	}
	
	public int getStatus(){
		return gemStatus;
	}
	/**
	 * Draws the gem scaled by ampBack around its cell centre, shaken by up to half of littleFactor
	 * each way. With ampBack 0.5 and length 60 the sprite fills a 30-pixel square from 15 to 45
	 * inside the cell.
	 */
	public void onDrawLevelUp(Canvas c, float ampBack){


		littleMoveX=RNG.nextFloat()-.5f;
		littleMoveY=RNG.nextFloat()-.5f;
		
			littleFactor=Textures.width*5/480; 
		
		dstRectF.set(
				littleMoveX*littleFactor+Px+(1-ampBack)*length/2,
				littleMoveY*littleFactor+off_y+Py+(1-ampBack)*length/2,
				littleMoveX*littleFactor+Px+(1+ampBack)*length/2,
				littleMoveY*littleFactor+off_y+Py+(1+ampBack)*length/2);
		Textures.drawBitmap(c,((Jewelry)context).texture.J[gemType], null, dstRectF, null);
		
	}
	
	@Override
	public void onDraw(Canvas c)
	{
		// Fresh offsets in [-0.5, 0.5) each call make the shake. They are scaled by littleFactor,
		// which is Textures.width*3/480 (3 pixels on a 480-wide screen) while the global or
		// per-gem shake is on.
		littleMoveX=RNG.nextFloat()-.5f;
		
		littleMoveY=RNG.nextFloat()-.5f;
		
		if(!littleMoveOn&&!gemLittleMoveOn) {
			littleFactor=0;
		}else{
			littleFactor=Textures.width*3/480; 
		}
		

		// Skips unassigned gems and gems lying wholly outside the eight visible rows.
		if(gemType==TYPE_UNASSIGNED || getPositionY() <= -length || getPositionY() >= length * 8)
			return; 	
			switch(gemStatus)
			{
		
				case STATUS_PREVANISHING:
					
					break;
				case STATUS_TWIST:
					Textures.drawBitmap(c,((Jewelry)context).texture.J[gemType],
							Px
							,off_y+Py
							, null);
					
					
					break;	
					
				case STATUS_NORMAL:
					Textures.drawBitmap(c, ((Jewelry)context).texture.J[gemType], 
							Px+littleFactor*littleMoveX, 
							off_y+Py+littleFactor*littleMoveY,
							null);
					// The shine is drawn once and then cleared. It is skipped while the global
					// shake is on and exists only for colours 1..7.
					if(shinning && !littleMoveOn)
					{
						if(gemType > TYPE_UNASSIGNED && gemType < TYPE_SUPER)
						Textures.drawBitmap(c, ((Jewelry)context).texture.g[gemType], 
								Px+littleFactor*littleMoveX, 
								off_y+Py+littleFactor*littleMoveY,
								null);
						
					

						shinning = false;

					}
					break;
				case STATUS_ROTATING:
					// A gem holding drawn paints both itself and its partner, so only the gem
					// given drawn=true in setRotate shows the pair.
					if(drawn){
						Textures.drawBitmap(c,((Jewelry)context).texture.J[gemType], Px, off_y+Py, null);
						Textures.drawBitmap(c,((Jewelry)context).texture.J[pair.gemType], pair.Px, off_y+pair.Py, null);
						
					}
					break;
				case STATUS_VANISHING:
					
					 switch (gemPowerType){
					case POWER_NULL:
						dstRectF.set(getPositionX(),
								off_y+getPositionY(),
								getPositionX()+length ,
								off_y+getPositionY()+length);
						int n = gemType;
						
						// Sprite frames advance every two updates: vanishingTime 1..10 selects
						// frames 0..4.
						Textures.drawBitmap(c,((Jewelry)context).texture.V[n][(vanishingTime-1)/2],null,dstRectF,  null);
						
						break;
					case POWER_FIRING:
						
						// Firing gems show the row-and-column beam drawn by drawRedExplosion2.
						drawRedExplosion2(c);
						break;
					case POWER_LIGHTENING:
						
						// Lightening blast sprite covers a 5x5-cell square centred on the gem.
						// vanishingTime 1..12 selects frames 0..5.
						dstRectF.set(getPositionX()-2*length, off_y + getPositionY() -2*length, 
								getPositionX()+3*length, off_y + getPositionY()+3*length);	
						Textures.drawBitmap(c, ((Jewelry)context).texture.V_F[(vanishingTime-1)/2], 
								null, dstRectF, null);
						break;
					case POWER_SUPER:
						// Super vanish sprite is a square 90/480 of the screen width on a side,
						// centred on the cell.
						dstRectF.set(getPositionX()+length/2-Textures.width*90/480/2,off_y + getPositionY()+length/2-Textures.width*90/480/2,
								getPositionX()+length/2 + Textures.width*90/480/2, off_y + getPositionY()+ length/2 + Textures.width *90/480/2);
						Log.w("ff", "daff =" + vanishingTime);
						Textures.drawBitmap(c,((Jewelry)context).texture.vanishing_magiccube[(vanishingTime-1)/2],null,dstRectF,  null);
						break;
						
						}
					break;
				case STATUS_CHARGING:
					littleMoveX=RNG.nextFloat()-.5f;
					littleMoveY=RNG.nextFloat()-.5f;
						
						
						// Charging gems shake harder (width*4/480). The shared littleFactor
						// carries the same shake into the power overlay.
						littleFactor=Textures.width*4/480; 
					Textures.drawBitmap(c,((Jewelry)context).texture.J[gemType],
							Px+littleFactor*littleMoveX
							,off_y+Py+littleFactor*littleMoveY
							, null);
					

					break;
				case STATUS_DROPPING:
					// Py > 7*length means the gem's bottom is past the board's bottom edge, so
					// only its top 8*length-Py rows are copied. With length 60 and Py 450 that is
					// the top 30 pixels.
					if(Py<0)
					{
						Textures.drawBitmap(c,((Jewelry)context).texture.J[gemType], 
								Px, off_y+Py, null);
					}
					else if(Py>7*length)
					{
						srcRect.set(
								0, 0, length, 
								8*length-Py);
						dstRectF.set(getPositionX(), 
								off_y+getPositionY(), 
								getPositionX()+length,
								off_y+getPositionY()+8*length-Py);
						Textures.drawBitmap(c,((Jewelry)context).texture.J[gemType],												
								srcRect, dstRectF, null);
					}
					else
					{
						Textures.drawBitmap(c,((Jewelry)context).texture.J[gemType],
													Px
													,off_y+Py
													, null);
						

					}
					break;
				case STATUS_FORMING:				
			
					switch (gemPowerType)
					{
						case POWER_FIRING: 
							Textures.drawBitmap(c,((Jewelry)context).texture.J[gemType], 
									Px, off_y+Py, null);
							// Overlay square 112/60 of a cell wide (102/60 for lightening),
							// centred on the gem. Its frames advance every two updates and wrap
							// after 5, or after 7 for super.
							dstRectF.set(getPositionX()+length/2-length*112/60/2,
									off_y+getPositionY()+length/2-length*112/60/2,
									getPositionX()+length/2 + length*112/60/2,
									off_y+getPositionY()+length/2 + length*112/60/2);
							Textures.drawBitmap(c,
									((Jewelry)context).texture.forming_magiccube[(formingTime-1)/2%5],
									null, dstRectF ,null);
							break ;
						case POWER_LIGHTENING:
							Textures.drawBitmap(c,((Jewelry)context).texture.J[gemType], 
									Px, off_y+Py, null);
							dstRectF.set(getPositionX()+length/2-length*102/60/2,
									off_y+getPositionY()+length/2-length*102/60/2,
									getPositionX()+length/2 + length*102/60/2,
									off_y+getPositionY()+length/2 + length*102/60/2);
							Textures.drawBitmap(c,
									((Jewelry)context).texture.forming_light[(formingTime-1)/2%5],
									null, dstRectF ,null);
							Textures.drawBitmap(c,
									((Jewelry)context).texture.forming_light[(formingTime-1)/2%5],
									null, dstRectF ,null);
							break ;
						case POWER_SUPER:
							Textures.drawBitmap(c,((Jewelry)context).texture.J[gemType], 
									Px, off_y+Py, null);
							dstRectF.set(getPositionX()+length/2-length*112/60/2,
									off_y+getPositionY()+length/2-length*112/60/2,
									getPositionX()+length/2 + length*112/60/2,
									off_y+getPositionY()+length/2 + length*112/60/2);
							Textures.drawBitmap(c,
									((Jewelry)context).texture.forming_magiccube[(formingTime-1)/2%7],
									null, dstRectF ,null);
							// Phases 2 and 3 of the super forming add a wide strip, 370/60 cells
							// across and 21/60 high, using frames 7 and 8.
							if( (formingTime - 1) / 2 % 7 == 2)
							{
								dstRectF.set(getPositionX()+length/2-length* 370 /60/2,
										off_y+getPositionY()+length/2-length* 21 /60/2,
										getPositionX()+length/2 + length*  370 /60/2,
										off_y+getPositionY()+length/2 + length* 21 /60/2);
								Textures.drawBitmap(c,
										((Jewelry)context).texture.forming_magiccube[7],
										null, dstRectF ,null);
							}
							else if( (formingTime - 1) / 2 % 7 == 3)
							{
								dstRectF.set(getPositionX()+length/2-length* 370 /60/2,
										off_y+getPositionY()+length/2-length* 21 /60/2,
										getPositionX()+length/2 + length*  370 /60/2,
										off_y+getPositionY()+length/2 + length* 21 /60/2);
								Textures.drawBitmap(c,
										((Jewelry)context).texture.forming_magiccube[8],
										null, dstRectF ,null);
								
							}
							break ;
						
					}
					break;
				case STATUS_BORNING:
					break;
				case STATUS_BURNING:
					break;
				case STATUS_PRENORMAL:
					// PRENORMAL draws plain gems only, then falls through to default.
					if (this.gemPowerType == POWER_NULL )
						Textures.drawBitmap(c,((Jewelry)context).texture.J[gemType], Px, off_y+Py, null);

				default:
					break;
		
		}	
			// Power overlay for powered gems, except while forming or vanishing, whose sprites
			// already show the power.
			if (gemPowerType != POWER_NULL && gemStatus != STATUS_FORMING && gemStatus != STATUS_VANISHING)
				drawSuperPower(c);
		
		// Counts draws of a per-gem shake and ends it after maxGemLittleMoveOnCount (10) draws.
		if(gemLittleMoveOn){
			++gemLittleMoveOnCount;
										if(gemLittleMoveOnCount>=maxGemLittleMoveOnCount){
										gemLittleMoveOn=false;
										gemLittleMoveOnCount=0;
										}
		}
		
	}
	
	/**
	 * Adds this gem's cell to the canvas clip when flag > 0, or removes it otherwise. The cell
	 * comes from gemChannel and loginY, not Px/Py, so a moving gem clips its logical cell.
	 */
	public void clip(Canvas c,int flag){
				
		srcRect.set((gemChannel-1)*length, off_y+(loginY-8)*length, gemChannel*length, off_y+(loginY-7)*length);
		if(flag>0){
			c.clipRect(srcRect, Region.Op.UNION);
		}else{
			c.clipRect(srcRect, Region.Op.DIFFERENCE);
		}
		
	}
	
	@Override
	public Gem setPosition(int px, int py){
		Px=px;
		Py=py;
		return this;	
	}
	
	@Override
	public Gem setPositionX(int px){
		Px=px;
		return this;	
	}
	
	@Override
	public Gem setPositionY(int py){
		
		Py=py;
		
		return this;	
		
	}
	
	/**
	 * Returns the Py that findAxisYinTable maps to staging row 7-borningTurn. Turn 0 gives
	 * -length-Ayy (row 7); turn 1 gives -2*length-3*Ayy (row 6).
	 */
	private  int findPositionByBorningTurn(int borningTurn){
		return -length*(borningTurn+1)-Ayy*(borningTurn+1)*(borningTurn+2)/2; 
		
	}
	
	public Gem setVelocityY(int vy){
		
		Vy=vy;
		return this;	
		
	}
	
	private int borningTurn=0;
	
	
	
	
	@Override
	public void update(Canvas c)
	{
		// One frame of the state machine: the switch on gemStatus decides which counters move and
		// which status comes next. updated is set at the end, so any setStatus on this gem
		// afterwards keeps the old counters until setUpdated(false).
		int loginStatus;
		switch(gemStatus)
		{
		case STATUS_PRENORMAL:
			
			setStatus(STATUS_NORMAL);
			
			break;
			
		case STATUS_NORMAL:
			if(Vy>=0)physicsStop(UPDATE_MODE_FRAME);
			
			physicsUpdate(UPDATE_MODE_FRAME);
				
			
			// login decides the outcome. Statuses 0 and 1 keep the gem NORMAL after physicsUnmove
			// and physicsStop. Any other status (2, or -1000 on failure) stops the gem and
			// switches it to DROPPING.
			loginStatus=login();
			if(loginStatus==0)
			{
				physicsUnmove(UPDATE_MODE_FRAME);
				physicsStop(UPDATE_MODE_FRAME);
			}
			else if(1==loginStatus)
			{
				Log.w("ww", "never  "+loginY);
				physicsUnmove(UPDATE_MODE_FRAME);
				physicsStop(UPDATE_MODE_FRAME);
			}
			else
			{
					
				physicsStop(UPDATE_MODE_FRAME);
				this.setStatus(STATUS_DROPPING);
			}
			break;
		case STATUS_PREVANISHING:
			break;
		case STATUS_DROPPING:
			// A step that reaches an occupied row (0) lands the gem: status NORMAL, drop sound,
			// and a snap to its own row's height. Staying within its row (1) looks at the gem
			// below, or two below when the next cell is empty. If the two overlap, this gem is
			// placed directly on top and copies that gem's velocity, so they fall together.
			physicsUpdate(UPDATE_MODE_FRAME);
				
			loginStatus=login();
			if(loginStatus==0)
			{
				setStatus(STATUS_NORMAL);
				registerSound(SoundConstants.sound_drop);
				setWhereShouldBe();
				
				physicsStop(UPDATE_MODE_FRAME);
				
			}
			else if(1==loginStatus)
			{
				Gem another_one = logicTable[gemChannel][loginY+1];
				// loginY+1 < 16 keeps loginY+2 inside the 17-row table.
				if(another_one == null && loginY + 1 < 16)
					another_one = logicTable[gemChannel][loginY+2];
				if(another_one!= null)
				{
					if(another_one.getPositionY()<getPositionY()+length){
						setPositionY(another_one.getPositionY()-length);
						setVelocityY(another_one.getVelocityY());
					}
				}
			}
			break;
		case STATUS_BORNING:

			// borningTime is only ever set to 0 or 1 before this increment, so this branch is
			// taken on the first update in BORNING.
			borningTime++;
			if( borningTime >= 1 )
			{
				
				
				borningTurn = 0;
				setPower(POWER_NULL);
				// Tries staging rows 7, 6, ..., 0 (turns 0..7, then again from 0) until login
				// reports that the gem moved into an empty cell. The loop has no other exit.
				while(	this.setPositionY(findPositionByBorningTurn(borningTurn)).login() != 2){
					
					Log.w("possible dead loop", "in born");
					
					if(borningTurn  < 7)
						borningTurn++;
					else{
						borningTurn = 0;
					}
				}
				borningTurn = 0;
				Vanising3ShowScore = false; 
				vanishingTime=0;
				rotatingTime = 0;
				burningTime = 0; 
				setStatus(STATUS_DROPPING);
				// The new colour is uniform over types 1..7. Outside classic mode, a 1-in-1000
				// roll then turns the gem into a super.
				setType(RNG.nextInt(7)+1);
				if(GameView.playMode == GameView.stratamaxMode)
					GemTable.GemClearNum ++;
				
				setPower(POWER_NULL);
				if (RNG.nextInt(1000) == 1 && GameView.playMode !=GameView.classicMode)
				{
					setPower(POWER_SUPER);
					setType(Gem.TYPE_SUPER);
				}
				
				break;
				
			}
			else 
				return;
		case STATUS_VANISHING:
			// In alchemy mode the board cell is marked in GemTable.goldenMatrix while it clears;
			// loginY-7 gives board row 1..8.
			if(GameView.playMode == GameView.alchemyMode)
			{
				GemTable.goldenMatrix[gemChannel][loginY - 7] = true;
			}
			switch(gemPowerType)
			{
			case POWER_NULL:
				// The limit is checked before the increment, so a plain vanish runs for
				// vanishingTime 1..10 before rebirth.
				if(vanishingTime>=MaxVanishingTime * 2)
				{
					vanishingTime=0;
					setStatus(STATUS_BORNING);
				}
				if(1 == vanishingTime  && Vanising3ShowScore )
				{
					Vanising3ShowScore = false;
						
					SetOnScoreEffect(ScoreType_3);
					switch(GemTable.comboSound%4)
					{
						case 0:
							registerSound(SoundConstants.sound_vanishing_1);
						break;
						case 1:
							registerSound(SoundConstants.sound_vanishing_2);
						break;
						case 2:
							registerSound(SoundConstants.sound_vanishing_3);
						break;
						case 3:
							registerSound(SoundConstants.sound_vanishing_4);
						break;
					}
				}
				vanishingTime++;
				break;
			case POWER_FIRING:
				// The row-and-column blast lasts 24 updates and redExplosion2 runs once, at
				// vanishingTime 1. Gems it charges wait 24 updates too.
				if(vanishingTime>=MaxVanishingTimeF * 4)
				{
					vanishingTime=0;
					if( ! bugLight)
						{
							setPower(POWER_NULL);
							setStatus(STATUS_BORNING);
						}
					else
					{
						vanishingTime = 0;
						setPower(POWER_FIRING);
						setStatus(STATUS_FORMING);
						bugLight = false;
					}
				}
				if( 1 == vanishingTime )
				{
					registerSound(SoundConstants.sound_light_v);
					redExplosion2();
				}
				
				vanishingTime++;
				break;
			case POWER_LIGHTENING :
				// Lightening vanish lasts 12 updates and sets off the 3x3 redExplosion at
				// vanishingTime 1. With bugLight the gem reforms as POWER_FIRING.
				if(vanishingTime>=MaxVanishingTimeL * 2)
				{
					vanishingTime=0;
					if( ! bugLight)
					{
						setPower(POWER_NULL);
						setStatus(STATUS_BORNING);
					}
					else
					{
						vanishingTime = 0;
						setPower(POWER_FIRING);
						setStatus(STATUS_FORMING);
						bugLight = false;
					}
				}
				if( 1 == vanishingTime )
				{   
					
					registerSound(SoundConstants.sound_fire_v);
					redExplosion();
				}
				vanishingTime++;
				break;
			case POWER_SUPER:
				// Super vanish lasts 10 updates and scores ScoreType_M_V on its first update.
				if(vanishingTime>=5*2)
				{
					vanishingTime=0;
					setStatus(STATUS_BORNING);
				}
				if( 1 == vanishingTime )
				{
					
					registerSound(SoundConstants.sound_hyper_v);
					SetOnScoreEffect(ScoreType_M_V);
					
				}
				vanishingTime++;
				break;
			}
			
			
			break;
		case STATUS_BURNING:
			if(GameView.playMode == GameView.alchemyMode)
			{
				GemTable.goldenMatrix[gemChannel][loginY - 7] = true;
			}
			// Gems caught in a 3x3 blast wait here for six updates. Plain ones are then reborn;
			// powered ones start their own vanish, so blasts chain.
			if( burningTime >= 6 )
			{
				burningTime = 0;
				if(getPowerType() == Gem.POWER_NULL)
					setStatus(STATUS_BORNING);
				else 
					setStatus(STATUS_VANISHING);
			}
			burningTime++; 
			break;
		case STATUS_CHARGING:
			
			if(GameView.playMode == GameView.alchemyMode)
			{
				GemTable.goldenMatrix[gemChannel][loginY - 7] = true;
			}
			
			// Charging lasts 24 updates, the length of the beam that causes it, and then follows
			// the same plain or powered split as burning.
			if( chargingTime >= 24 )
			{
				chargingTime = 0;
				if(getPowerType() == Gem.POWER_NULL)
					setStatus(STATUS_BORNING);
				else 
					setStatus(STATUS_VANISHING);
			}
			chargingTime++; 
			break;
		case STATUS_FORMING:
			switch(gemPowerType )
			{
			case POWER_FIRING:
				// Forming lasts 10 updates for firing and lightening and 14 for super, then the
				// gem turns NORMAL.
				if(formingTime >= 5*2)
				{
					setStatus(STATUS_NORMAL);
					formingTime = 0;
				}
				break;
			case POWER_LIGHTENING:
				if(formingTime >= 5*2)
				{
					setStatus(STATUS_NORMAL);
					formingTime = 0;
				}
				break;
			case POWER_SUPER:
				if(formingTime >= 7*2)
				{
					setStatus(STATUS_NORMAL);
					formingTime = 0;
				}
				break;
			}
			// formingTime is 1 only on the first forming update, so the alchemy mark, score and
			// sound fire once per forming.
			if( formingTime == 1 )
			{	
				if(GameView.playMode == GameView.alchemyMode)
				{
					GemTable.goldenMatrix[gemChannel][loginY - 7] = true;
				}
												
				if( gemPowerType  == POWER_FIRING )
					SetOnScoreEffect(ScoreType_4);
				else if(gemPowerType == POWER_LIGHTENING)
					SetOnScoreEffect(ScoreType_T);
				else if(gemPowerType == POWER_SUPER)
					SetOnScoreEffect(ScoreType_5);

				switch(GemTable.comboSound%4)
				{
					case 0:
						registerSound(SoundConstants.sound_vanishing_1);
					break;
					case 1:
						registerSound(SoundConstants.sound_vanishing_2);
					break;
					case 2:
						registerSound(SoundConstants.sound_vanishing_3);
					break;
					case 3:
						registerSound(SoundConstants.sound_vanishing_4);
					break;
				}	
			}
			formingTime ++;				
			break;
		case STATUS_TWIST:
			// Slides the gem one cell toward TWIST_DIRECTION over six updates, then snaps it back
			// to its home cell ((channel-1)*length, (loginY-8)*length) with twist2Color and
			// twist2Super, so the new type appears after the slide.
			twistTime ++;	
			switch(TWIST_DIRECTION)
			{
				case TWIST_NORTH:
					setPositionY((loginY - 8)*length - rotatingDistance[twistTime]*length/60);
					break ;
				case TWIST_SOUTH:
					setPositionY((loginY - 8)*length + rotatingDistance[twistTime]*length/60);
					break ;
				case TWIST_EAST:
					setPositionX(gemChannel * length - length  + rotatingDistance[twistTime]*length/60);
					break ;
				case TWIST_WEST:
					setPositionX(gemChannel * length - length  - rotatingDistance[twistTime]*length/60);
					break ;	
			}
			if( twistTime == MaxTwistTime )
			{
				twistTime = 0 ;
				setStatus( STATUS_NORMAL) ;
				switch(TWIST_DIRECTION)
				{
					case TWIST_NORTH:
						setType( twist2Color ).setPower(twist2Super);
						setPositionY((loginY - 8)*length) ;
						
						break ;
					case TWIST_SOUTH:
						setType( twist2Color ).setPower(twist2Super);
						setPositionY((loginY - 8)*length);
						
						break ;
					case TWIST_EAST:
						setType( twist2Color ).setPower(twist2Super);
						setPositionX( length * gemChannel - length ) ;
						break ;
					case TWIST_WEST:
						setType( twist2Color ).setPower(twist2Super);
						setPositionX( length * gemChannel - length ) ;
						break ;
				}
			}
			break;
		case STATUS_ROTATING:
			// A swap plays as legs of six updates. At the end of the first leg each gem snaps back
			// home taking its partner's type and power, so the swap exchanges types rather than
			// logicTable cells.
			if(rotatingTime == MaxRotatingTime) {
				rotatingTime = 0;
				turnTime++;
				if(turnTime == 1  )
				{
					
					setType(pairColor);
					setPower(pairPower);
					setPosition( gemChannel*length - length  , (loginY-8)*length);
					
					// The first gem of the pair to finish its leg only flags the partner; the
					// partner, finding haspair set, decides for both.
					if (!haspair)
					{
						pair.haspair=true;
						
					} 
					else if ((haspair && (checkPair() || pair.checkPair())) 
							|| (gemType == TYPE_SUPER ) || ( pair.gemType == TYPE_SUPER))
					{
						// The swap stands if either gem now completes a three-in-a-row, or if a
						// super gem is involved. Stratamax spends a step for it.
						if(GameView.playMode == GameView.stratamaxMode)
							--GemTable.stepLeft;
						// A plain valid swap ends the rotation of both gems here and leaves the
						// run for checkLogicTable to find.
						if( (gemType != TYPE_SUPER) && (pair.gemType != TYPE_SUPER))
						{
							haspair=false;
							turnTime=0;
							pair.turnTime=0;
							setStatus(STATUS_NORMAL);
							pair.setStatus(STATUS_NORMAL);
							pair.rotatingTime = 0;
							rotatingTime = 0;
							break;
						}
						// In a super swap, the super's score digits take the colour of the other
						// gem. Every gem of that colour, or every gem when both are super, then
						// vanishes along with the pair.
						if( gemType != TYPE_SUPER )
							numbermap[TYPE_SUPER] = numbermap[gemType];
						else
							numbermap[TYPE_SUPER] = numbermap[pair.gemType];
						
						if( gemType == TYPE_SUPER && pair.gemType == TYPE_SUPER)
							VanishingAll(TYPE_SUPER);
						else if( gemType == TYPE_SUPER)
							VanishingAll(pair.getType());
						else
							VanishingAll(getType());
						haspair=false;
						turnTime=0;
						pair.turnTime=0;
						pair.rotatingTime = 0;
						rotatingTime = 0;
						setStatus(STATUS_VANISHING);
						pair.setStatus(STATUS_VANISHING);
						break;
					}
					else if (haspair)
					{
						// Rejected swap: haspair is cleared but turnTime stays 1, so both gems run
						// a second leg. Each already carries its partner's type, so the slide
						// reads as the gems going back, and turnTime 2 restores the original type
						// and power.
						haspair=false;
					}
					
				}				
				else if(turnTime==2)
				{
					setType(selfColor ) ;
					setPower(selfPower);
					setPosition( gemChannel*length - length  , (loginY-8)*length);
					setStatus(STATUS_NORMAL);
					turnTime=0;
				}
				
				// This break skips the step below, so a leg ends on the update its counter resets.
				break;
			}
			rotatingTime++;
			if(rotatingTime==1){

			}
// Position is recomputed from the home cell on every update rather than accumulated, so each step
// lands at an exact fraction of a cell.
switch(rotatingDirection)
			{
				case NORTH:
					setPositionY((loginY - 8)* length- rotatingDistance[rotatingTime]*length/60);
					break ;
				case SOUTH:
					setPositionY((loginY - 8)* length + rotatingDistance[rotatingTime]*length/60);
					break ;
				case EAST:
					
					setPositionX(gemChannel * length - length  + rotatingDistance[rotatingTime]*length/60);
					break ;
				case WEST:
					setPositionX(gemChannel * length - length  - rotatingDistance[rotatingTime]*length/60);
					break ;	
					
			}
	
			break;
			
		}
		
		updated=true;
		
	}
	
	/**
	 * Sets the status directly rather than through setStatus. It records both gems' type and power
	 * before either changes, because update() overwrites them during the swap.
	 */
	public void setRotate(int direction, Gem another, boolean drawn){
		
		rotatingDirection=direction;
		gemStatus=STATUS_ROTATING;
		pair=another;	
		pairColor=another.getType();
		selfColor=gemType;
		pairPower=another.getPowerType();
		selfPower=gemPowerType;
		this.drawn = drawn;
	}
	
	
	/**
	 * Counts settled gems of this gem's type in a straight line through it, up to two on each
	 * side: first along the row, then along the column if the row count is under three. True means
	 * three or more in a line. With matching gems in channels 3 and 5 around this gem in channel
	 * 4, the row count is 3.
	 */
	private boolean checkPair()
	{
		boolean results=false;
		int thisChannel=gemChannel;
		int ty=loginY;
		
		int type=getType();
		int xSameColNumb=1;
		int ySameColNumb=1;
		
		for(int i=1;i<3;i++){
			int tempx=thisChannel+i;
			int tempy=ty;
			if(out(tempx,tempy))break;
			else
			{
				
				if(logicTable[tempx][tempy]!=null && logicTable[tempx][tempy].getStatus()==STATUS_NORMAL && type==logicTable[tempx][tempy].getType()){
					xSameColNumb++;
				}else break;
				
			}			
		}
		
		for(int i=1;i<3;i++){
			int tempx=thisChannel-i;
			int tempy=ty;
			
			if(out(tempx,tempy)){
				break;
			}
			
			else {
				if(logicTable[tempx][tempy]!=null && logicTable[tempx][tempy].getStatus()==STATUS_NORMAL && type == logicTable[tempx][tempy].getType() ){
					xSameColNumb++;
																					}
				else 
					break;
				}
			
			}
		
		if(xSameColNumb<=2)
		{	
			for(int i=1;i<3;i++){
				int tempx=thisChannel;
				int tempy=ty+i;
				if(out(tempx,tempy))break;
				else
				{
					
					if(logicTable[tempx][tempy]!=null && logicTable[tempx][tempy].getStatus()==STATUS_NORMAL && type==logicTable[tempx][tempy].getType()){
						ySameColNumb++;
					}else break;
					
					
				}			
			}
			
			for(int i=1;i<3;i++){
				int tempx=thisChannel;
				int tempy=ty-i;
				
				if(out(tempx,tempy)){
					break;
				}
				
				else {
					if(logicTable[tempx][tempy]!=null && logicTable[tempx][tempy].getStatus()==STATUS_NORMAL && type==logicTable[tempx][tempy].getType()   ){
						ySameColNumb++;
					}
					else break;
					
				}
				
			}
			if(ySameColNumb<=2){
				results=false;
			}
			else{
				results=true;
			}
		}
	else
		results=true;	
	
	return results;
		
	}
	
	
	/**
	 * Bounds check in logicTable coordinates: channels 1..8 and board rows 8..15.
	 */
	private static boolean out(int x,int y)
	{ 	
		
		if(x<1 || x > 8 || y<8 || y > 15)
		{
			return true;
		}
		else return false;
	}	

	/**
	 * Bounds check in board coordinates, where both x and y run 1..8.
	 */
	public static boolean out2(int x, int y)
	{
		if(x < 1 || x > 8 || y < 1 || y > 8)
			return true;
		else 
			return false;
	}
	
	// Board rows 1..8 are stored in logicTable rows 8..15
	public static Gem simpleTable(int x, int y)
	{
		return logicTable[x][y+7];
	}
	
	
	public static boolean checkLogicTable()
	{
		// Pass one overwrites every cell 1..8, so no mark survives from an earlier call. Settled
		// gems without a super power get their L or T code; every other cell gets 0.
		for(int j=1; j<9; j++)
		{
			for(int i=1; i<9; i++)
			{
				if(simpleTable(j, i) != null && simpleTable(j, i).getStatus() == STATUS_NORMAL)
					
				{
					if( (simpleTable(j, i).getPowerType() ==POWER_NULL 
							|| simpleTable(j, i).getPowerType() ==POWER_FIRING
							|| simpleTable(j, i).getPowerType() ==POWER_LIGHTENING))
					{
						checkTable[j][i] = examLT(j,i);
					}
					else
					{
						checkTable[j][i] = 0;
					}
				}
				else
				{
					checkTable[j][i] = 0;
				}
				
			}
		}
		
		// Pass two scans each column (x = j) from top to bottom for runs of one type.
		for(int j=1; j<9; j++)
		{
			for(int i=1; i<9; i++)
			{
				int cutter = 1;
				// The run scan advances i itself and leaves it on the run's last cell, so the for
				// loop resumes after the run. A run cannot start on row 8, and a super gem never
				// extends a run.
				if(simpleTable(j, i) != null && simpleTable(j, i).getStatus() == STATUS_NORMAL && i != 8)
				{
					int localType = simpleTable(j, i).getType();
					while(++i < 9 && simpleTable(j, i) != null && 
							simpleTable(j,i).getStatus() == STATUS_NORMAL && simpleTable(j, i).getType()
											== localType && localType != TYPE_SUPER )
					{
						++cutter;
					}
					--i;
					if ( cutter > 2 )
					{
						boolean duff=false;
						// When the cell above the run is empty or unsettled, the scan climbs past
						// empty cells, reaching the staging rows if needed (simpleTable(j, 0) is
						// logicTable row 7). If the first gem found has the run's type and no run
						// cell holds an L or T code, the run is skipped this time and
						// GemTable.doNotCutCombo is set.
						if( i - cutter > 0  && (simpleTable(j, i - cutter) == null ||
												simpleTable(j, i - cutter).getStatus()!=STATUS_NORMAL))
						{
							int dominoPonit=0;
							while(simpleTable(j, i - cutter - dominoPonit )==null && (i - cutter - dominoPonit)>0)
							{
								Log.w("possible dead loop", "in check 1");
								++dominoPonit;
							}
							if(simpleTable(j, i - cutter - dominoPonit)!=null)
							{
								int poo=0;
								for(int pooNumb = 1; pooNumb<= cutter ; pooNumb++)
									if(checkTable[j][i - cutter + pooNumb] <10)
										poo++;
								if(poo==cutter 
										&& simpleTable(j, i-cutter-dominoPonit).getType()==localType)
								{
									duff = true;
									GemTable.doNotCutCombo = true;
								}
							}
						}
						if(duff)
						{
							continue;
						}
						// The local combo shadows the field. Cells that already hold an L or T
						// code keep it.
						int combo = cutter;
						for(int haha = 0; haha < combo; haha++)
						{
							
							
							if(checkTable[j][i - haha] == 0)
									checkTable[j][i - haha] = combo;
							
						}
						// A plain three-run marks its middle cell 31 instead of 3.
						if( combo == 3 &&
								checkTable[j][i-1]== 3
								&& simpleTable(j, i -1 ).gemPowerType == POWER_NULL
								&& checkTable[j][i]== 3
								&& simpleTable(j, i ).gemPowerType == POWER_NULL
								&& checkTable[j][i-2]== 3
								&& simpleTable(j, i -2 ).gemPowerType == POWER_NULL)
							checkTable[j][i-1]= 31;
						// For four or more, exactly one plain cell gets run*10+1. That is the
						// just-swapped cell if it lies in this run and still holds the plain run
						// value, otherwise the lowest plain cell of the run, since the search goes
						// upward from i.
						if( combo > 3)
						{	
							if ( justRotated4ConnectX1 == j && justRotated4ConnectY1 <= i &&
									justRotated4ConnectY1 > i - combo
									 )
							{
								if(checkTable[justRotated4ConnectX1][justRotated4ConnectY1] != combo ||
										simpleTable(justRotated4ConnectX1, justRotated4ConnectY1).getPowerType()
											!= POWER_NULL )
								{
									for(int i2 = 0; i2 < combo; i2++)
									{
		
										if(checkTable[j][i - i2] == combo && simpleTable(j,i - i2).getPowerType() == POWER_NULL)
										{
											checkTable[j][i - i2] = combo*10+1;
											break;
										}
									}
								}
								else 
									checkTable[justRotated4ConnectX1][justRotated4ConnectY1] = combo*10+1;
							}
							else if ( justRotated4ConnectX2 == j && justRotated4ConnectY2 <= i &&
									justRotated4ConnectY2 > i - combo
									 )
							{
								if(checkTable[justRotated4ConnectX2][justRotated4ConnectY2] != combo || 
										simpleTable(justRotated4ConnectX2, justRotated4ConnectY2).getPowerType()
										!= POWER_NULL )
								{
									for(int i2 = 0; i2 < combo; i2++)
						
									{
		
										if(checkTable[j][i - i2] == combo && simpleTable(j,i - i2).getPowerType() == POWER_NULL)
										{
											checkTable[j][i - i2] = combo*10 + 1;
											break;
										}
									}
								}
								else 
									checkTable[justRotated4ConnectX2][justRotated4ConnectY2] = combo*10 + 1;
							}
							else
							for(int i2 = 0; i2 < combo; i2++)
							
							{

								if(checkTable[j][i - i2] == combo && simpleTable(j,i - i2).getPowerType() == POWER_NULL)
								{
									checkTable[j][i - i2] = combo*10 + 1;
									break;
								}
							}
						}
					}
				}
			}
		}
		
		// Pass three repeats the scan for rows, with coordinates swapped (i is the channel, j the
		// row), and marks the special cell run*10+2. A plain three still gets 31.
		for(int j=1; j<9; j++)
		{
			for(int i=1; i<9; i++)
			{
				int cutter = 1;
				if(simpleTable(i, j) != null && simpleTable(i, j).getStatus() == STATUS_NORMAL && i != 8)
				{
					int localType = simpleTable(i, j).getType();
					while(++i < 9 && simpleTable(i, j) != null && 
							simpleTable(i,j).getStatus() == STATUS_NORMAL && simpleTable(i, j).getType()
											== localType && localType != TYPE_SUPER )
					{
						++cutter;
					}
					--i;
					if ( cutter > 2 )
					{
						boolean duff = false;
						// A row run with no L or T cell is examined for deferral before it is
						// marked; any deferral sets doNotCutCombo and skips the run.
						int poo=0;
						for(int pooNumb = 0; pooNumb< cutter ; pooNumb++)
							if(checkTable[i - pooNumb][j] < 10)
								poo++;
						if(poo == cutter)
						{
							// Deferred when the cell just left of the run is empty or unsettled
							// and a same-type gem sits in that column at this row or above; the
							// next check does the same on the right.
							if(i - cutter >=1  && (simpleTable(i - cutter, j) == null ||
									simpleTable(i - cutter, j).getStatus()!=STATUS_NORMAL))
							{
								for(int i2=0;i2<8;i2++){
									if(j-i2>=1)
									if(simpleTable(i - cutter, j-i2)!=null
											&& simpleTable(i - cutter, j-i2).getType()==localType)
									{
										GemTable.doNotCutCombo = true;
										duff = true;
										break;
									}
								}
							}
							
							if( i + 1 <= 8 &&(simpleTable(i + 1, j) == null || 
									simpleTable(i + 1, j).getStatus()!=STATUS_NORMAL))
							{
								for(int i2=0;i2<8;i2++){
									if(j-i2>=1)
									if(simpleTable(i + 1, j-i2)!=null
											&& simpleTable(i + 1, j-i2).getType()==localType)
									{
										duff = true;
										GemTable.doNotCutCombo = true;
										break;
									}
								}
							}
							for(int i2 = i - cutter + 1; i2 <= i; i2++)
							{
								int j2 = 0;
								
								// Climbs each run column through empty or same-type cells. If the
								// topmost cell passed is empty or unsettled, the run is deferred.
								// Example: a red run on row 5 with an empty row 4 under a blue gem
								// on row 3 stops at row 3, finds row 4 empty, and defers.
								while(j-j2>0 && 
										(simpleTable(i2, j-j2) == null || simpleTable(i2,j-j2).getType()
												== localType))
								{
									Log.w("possible dead loop", "in check 3");
									++j2;
								}
								if (simpleTable(i2,j-j2 + 1) == null || simpleTable(i2, j-j2 + 1).getStatus() != STATUS_NORMAL)
								{
									duff = true;
									GemTable.doNotCutCombo = true;
										break;
								}
							}
						}
						if(duff)
						{
							continue;
						}
				
							
						int combo = cutter;
				
						for(int haha = 0; haha < combo; haha++)
						{
							
							if(checkTable[i - haha][j] == 0)
								
								
									checkTable[i - haha][j] = combo;
							
						}
						if( combo == 3 &&
								checkTable[i - 1][j]== 3
								&& simpleTable(i-1, j).gemPowerType == POWER_NULL
								&& checkTable[i-2][j]== 3
								&& simpleTable(i -2, j).gemPowerType == POWER_NULL
								&& checkTable[i][j]== 3
								&& simpleTable(i , j).gemPowerType == POWER_NULL)
							checkTable[i-1][j]= 31;
						
						if( combo > 3)
						{	
							if ( justRotated4ConnectY1 == j && justRotated4ConnectX1 <= i &&
									justRotated4ConnectX1 > i - combo
									 )
							{
								
								if(checkTable[justRotated4ConnectX1][justRotated4ConnectY1] != combo ||
										simpleTable(justRotated4ConnectX1, justRotated4ConnectY1).getPowerType()
											!= POWER_NULL )
								{
									for(int i2 = 0; i2 < combo; i2++)
									{
		
										if(checkTable[i - i2][j] == combo && simpleTable(i - i2,j).getPowerType() == POWER_NULL)
										{
											checkTable[i - i2][j] = combo*10 + 2;
											break;
										}
									}
								}
								else 
									checkTable[justRotated4ConnectX1][justRotated4ConnectY1] = combo*10 + 2;
							}
							else if ( justRotated4ConnectY2 == j 
									&& justRotated4ConnectX2 <= i 
									&&justRotated4ConnectX2 > i - combo
									)
							{
								if(checkTable[justRotated4ConnectX2][justRotated4ConnectY2] != combo || 
										simpleTable(justRotated4ConnectX2, justRotated4ConnectY2).getPowerType()
										!= POWER_NULL )
								{
									for(int i2 = 0; i2 < combo; i2++)
									{
		
										if(checkTable[i - i2][j] == combo && simpleTable(i - i2,j).getPowerType() == POWER_NULL)
										{
											checkTable[i - i2][j] = combo*10 + 2;
											break;
										}
									}
								}
								else 
									checkTable[justRotated4ConnectX2][justRotated4ConnectY2] = combo*10 + 2;
							}
							else
								for(int i2 = 0; i2 < combo; i2++)
								{
	
									if(checkTable[i - i2][j] == combo && simpleTable(i - i2,j).getPowerType() == POWER_NULL)
									{
										checkTable[i - i2][j] = combo*10 + 2;
										break;
									}
								}
						}
					}
				}
			}
		}
		
		// True when any cell carries a mark, which includes L and T codes from pass one even when
		// their runs were deferred.
		for(int i=1; i<9; i++)
		{
			for(int j=1; j<9; j++)
			{
				if(checkTable[j][i] != 0)
				{
					return true;
				}
			}
		}
		
		return false;
	}

	public static boolean hint()
	{
		// Returns true with (0, -3) if any cell is empty or unsettled, and true with the super's
		// cell if a super gem exists. Only after both checks is the board known to be full of
		// settled plain-type gems, which checkWith needs.
		for(int i=1; i<9; i++)
		{
			for(int j=1; j<9; j++)
			{
				if(simpleTable(i, j) == null || simpleTable(i, j).getStatus() != STATUS_NORMAL)
				{
					hintX = 0;
					hintY = -3;
					return true;
				}
				if(simpleTable(i, j).getPowerType() == POWER_SUPER)
				{
					hintX = i;
					hintY = j;
					return true;
				}
			}
		}
		// Tries every swap from the bottom row upward and stops at the first one that would make a
		// line. Returning false means no single swap on this settled board makes one.
		for(int j=8; j>=1; j--)
		{
			for(int i=1; i<9; i++)
			{
				if(checkWith(i, j, i+1, j))
					return true;
				if(checkWith(i, j, i-1, j))
					return true;
				if(checkWith(i, j, i, j+1))
					return true;
				if(checkWith(i, j, i, j-1))
					return true;
			}
		}
		return false;
	}
	
	public static boolean checkWith(int x, int y, int x2, int y2)
	{
	
		// Trial swap of types only (powers stay), tested at (x2, y2) with checkPair2 and undone on
		// both paths. Only the destination is tested; the reverse case is covered when hint()
		// reaches (x2, y2) with the opposite direction.
		if(!out2(x2,y2))
		{
			int tempColor = simpleTable(x, y).getType();
			simpleTable(x, y).setType(simpleTable(x2, y2).getType());
			simpleTable(x2, y2).setType(tempColor);
			if(checkPair2(x2, y2))
			{
				hintX = x;
				hintY = y;
				simpleTable(x2, y2).setType(simpleTable(x, y).getType());
				simpleTable(x, y).setType(tempColor);
				return true;
			}
			simpleTable(x2, y2).setType(simpleTable(x, y).getType());
			simpleTable(x, y).setType(tempColor);
		
		}
		return false;
		
		
	}
	
	/**
	 * Static counterpart of checkPair for the gem at board cell (x, y), using that gem's own
	 * channel and loginY.
	 */
	public static boolean checkPair2(int x,int y)
	{
		boolean results=false;
		Gem gem_this = simpleTable(x, y);
		int thisChannel=gem_this.gemChannel;
		int ty=gem_this.loginY;
		
		int type = gem_this.getType();
		int xSameColNumb=1;
		int ySameColNumb=1;
		
		for(int i=1;i<3;i++){
			int tempx=thisChannel+i;
			int tempy=ty;
			if(out(tempx,tempy))break;
			else
			{
				
				if(logicTable[tempx][tempy]!=null && logicTable[tempx][tempy].getStatus()==STATUS_NORMAL && type==logicTable[tempx][tempy].getType()){
					xSameColNumb++;
				}else break;
				
			}			
		}
		
		for(int i=1;i<3;i++){
			int tempx=thisChannel-i;
			int tempy=ty;
			
			if(out(tempx,tempy)){
				break;
			}
			
			else {
				
				
				if(logicTable[tempx][tempy]!=null && logicTable[tempx][tempy].getStatus()==STATUS_NORMAL && type == logicTable[tempx][tempy].getType() ){
					xSameColNumb++;
																					}
				else 
					break;
				}
			
			}
		
		if(xSameColNumb<=2)
		{	
			for(int i=1;i<3;i++){
				int tempx=thisChannel;
				int tempy=ty+i;
				if(out(tempx,tempy))break;
				else
				{
					
					if(logicTable[tempx][tempy]!=null && logicTable[tempx][tempy].getStatus()==STATUS_NORMAL && type==logicTable[tempx][tempy].getType()){
						ySameColNumb++;
					}else break;
					
					
				}			
			}
			
			for(int i=1;i<3;i++){
				int tempx=thisChannel;
				int tempy=ty-i;
				
				if(out(tempx,tempy)){
					break;
				}
				
				else {
					if(logicTable[tempx][tempy]!=null && logicTable[tempx][tempy].getStatus()==STATUS_NORMAL && type==logicTable[tempx][tempy].getType()   ){
						ySameColNumb++;
					}
					else break;
					
				}
				
			}
			if(ySameColNumb<=2){
				results=false;
			}
			else{
				results=true;
			}
		}
	else
		results=true;	
	
	return results;
		
	}
	
	
	public void drawTargeted(Canvas c)
	{
		if(gemPowerType == POWER_LIGHTENING)
		{
			
		}
		// A super is drawn with its normal sprite. Other types show frame targetTime/3 of their
		// Rotate strip, which wraps after MaxTargetTime[type]*3 calls: 18 for green, 12 for the
		// other colours.
		if(gemType == TYPE_SUPER)
		{	dstRectF.set(getPositionX(),
					off_y+getPositionY(),
					getPositionX()+length ,
					off_y+getPositionY()+length);
		
		Textures.drawBitmap(c,((Jewelry)context).texture.J[gemType],null,dstRectF,  null);
		}
		else
		{
			srcRect.set(targetTime/3*length 
					, 0, 
					(targetTime/3+1)*length, 
					length);
			dstRectF.set(
					getPositionX(),
					off_y+getPositionY(),
					getPositionX()+length,
					off_y+getPositionY()+length
					);
			Textures.drawBitmap(c,((Jewelry)context).texture.Rotate[gemType], srcRect, dstRectF, null); 
		}
		
		if( (++targetTime)>= (MaxTargetTime[gemType] * 3) )
		{
			targetTime = 0; 
		}
		drawSuperPower(c);
		dstRectF.set(
				getPositionX(),
				off_y+getPositionY(),
				getPositionX()+length,
				off_y+getPositionY()+length
				);
		// Target marker alternates between its two frames every six calls.
		Textures.drawBitmap(c,((Jewelry)context).texture.targeted[(targetTime/6 )%2], null, dstRectF, null); 
	}
	
	
	/**
	 * Looks for any straight three of settled same-type gems and marks its middle cell, in
	 * checkTableY for column runs and checkTableX for row runs. A window with a missing gem clears
	 * its middle mark, while an unsettled window leaves the old mark in place.
	 */
	public static boolean checkLogicTable2()
	{
		boolean results=false;
		int counter=0;
		Gem gem1,gem2,gem3;
		for(int i=1;i<9;i++){
			for(int j=1;j<=6;j++){
				gem1=simpleTable(i, j);
				gem2=simpleTable(i, j+1);
				gem3=simpleTable(i, j+2);
				if(gem1==null||gem3==null||gem2==null) { 
					checkTableY[i][j+1]=0;
					continue;
					
				}
				if(gem1.getStatus()!=STATUS_NORMAL||gem2.getStatus()!=STATUS_NORMAL||gem3.getStatus()!=STATUS_NORMAL) {
					continue;
				}
			if(gem3.getType()==gem2.getType()&&gem1.getType()==gem2.getType()){
				checkTableY[i][j+1]=3;
				counter++;
				}
			}
			}
		for(int i=1;i<=6;i++){
			for(int j=1;j<9;j++){
				gem1=simpleTable(i, j);
				gem2=simpleTable(i+1, j);
				gem3=simpleTable(i+2, j);
				if(gem1==null||gem3==null||gem2==null) {
					checkTableX[i+1][j]=0;
					continue;
					
				}
				if(gem1.getStatus()!=STATUS_NORMAL||gem2.getStatus()!=STATUS_NORMAL||gem3.getStatus()!=STATUS_NORMAL) {
					continue;
				}
			if(gem1.getType()==gem2.getType()&&gem3.getType()==gem2.getType()){
				
				checkTableX[i+1][j]=3;
				counter++;
			}
			
		}
		}
		
		
		if(counter!=0)results=true;
		
		return results;  
	}
	
	/**
	 * L code first; T is tried only when no L was found.
	 */
	public static int examLT(int x,int y)
	{
		int a = examL(x, y);
		if(a == 0)
			a = examT(x, y);

		return a;
	}
	
	/**
	 * Codes for which two arms, each two cells long, extend from (x, y), checked in this order: 12
	 * for +y with +x, 11 for +x with -y, 14 for -x with -y, 13 for -x with +y. Returns 0 if none.
	 * Larger y is lower on the screen.
	 */
	public static int examL(int x, int y)
	{
		int originType = simpleTable(x, y).getType();
		boolean up=false , down=false, left=false, right=false;
		int result = 0;
		if( !out2(x, y+1) && simpleTable(x, y+1)!=null  && simpleTable(x, y+1).getStatus()==STATUS_NORMAL && simpleTable(x, y+1).getType()==originType 
				&& !out2(x, y+2) && simpleTable(x, y+2)!=null  && simpleTable(x, y+2).getStatus()==STATUS_NORMAL && simpleTable(x, y+2).getType()==originType  )
		{
			up=true;
		}
		if( !out2(x+1, y) && simpleTable(x+1, y)!=null  && simpleTable(x+1, y).getStatus()==STATUS_NORMAL && simpleTable(x+1, y).getType()==originType 
				&& !out2(x+2, y) && simpleTable(x+2, y)!=null  && simpleTable(x+2, y).getStatus()==STATUS_NORMAL && simpleTable(x+2, y).getType()==originType  )
		{
			right=true;
		}
		if( up && right)
		{
			result =12;
		}
		else 
		{
			if( !out2(x, y-1) && simpleTable(x, y-1)!=null  && simpleTable(x, y-1).getStatus()==STATUS_NORMAL && simpleTable(x, y-1).getType()==originType 
					&& !out2(x, y-2) && simpleTable(x, y-2)!=null  && simpleTable(x, y-2).getStatus()==STATUS_NORMAL && simpleTable(x, y-2).getType()==originType  )
			{
				down=true;
			}
			if( right && down )
				result = 11;
			else 
			{
				if( !out2(x-1, y) && simpleTable(x-1, y)!=null  && simpleTable(x-1, y).getStatus()==STATUS_NORMAL && simpleTable(x-1, y).getType()==originType 
						&& !out2(x-2, y) && simpleTable(x-2, y)!=null  && simpleTable(x-2, y).getStatus()==STATUS_NORMAL && simpleTable(x-2, y).getType()==originType  )
				{
					left=true;
				}
				if( left && down )
					result = 14;
				else if ( left && up)
					result = 13;
			}
		}
		
		return result;
		
	}
	
	
	/**
	 * T codes: 23 for a two-cell arm toward +y with x-1 and x+1 across, 22 for +x with y-1 and
	 * y+1, 21 for -y with x-1 and x+1, 24 for -x with y-1 and y+1. Returns 0 otherwise.
	 */
	public static int examT(int x, int y)
	{
		int tempType = simpleTable(x, y).getType();
			if( !out2(x, y+1) && simpleTable(x, y+1)!=null  && simpleTable(x, y+1).getStatus()==STATUS_NORMAL && simpleTable(x, y+1).getType()==tempType 
			&& !out2(x, y+2) && simpleTable(x, y+2)!=null  && simpleTable(x, y+2).getStatus()==STATUS_NORMAL && simpleTable(x, y+2).getType()==tempType 
			&& !out2(x-1, y) && simpleTable(x-1, y)!=null  && simpleTable(x-1, y).getStatus()==STATUS_NORMAL && simpleTable(x-1, y).getType()==tempType 
			&& !out2(x+1, y) && simpleTable(x+1, y)!=null  && simpleTable(x+1, y).getStatus()==STATUS_NORMAL && simpleTable(x+1, y).getType()==tempType)
				return 23;
			 else if( !out2(x+1, y) && simpleTable(x+1, y)!=null  && simpleTable(x+1, y).getStatus()==STATUS_NORMAL && simpleTable(x+1, y).getType()==tempType 
			&& !out2(x+2, y) && simpleTable(x+2, y)!=null  && simpleTable(x+2, y).getStatus()==STATUS_NORMAL && simpleTable(x+2, y).getType()==tempType 
			&& !out2(x, y+1) && simpleTable(x, y+1)!=null  && simpleTable(x, y+1).getStatus()==STATUS_NORMAL && simpleTable(x, y+1).getType()==tempType 
			&& !out2(x, y-1) && simpleTable(x, y-1)!=null  && simpleTable(x, y-1).getStatus()==STATUS_NORMAL && simpleTable(x, y-1).getType()==tempType)
				return 22;
			 else if( !out2(x, y-1) && simpleTable(x, y-1)!=null  && simpleTable(x, y-1).getStatus()==STATUS_NORMAL && simpleTable(x, y-1).getType()==tempType 
			&& !out2(x, y-2) && simpleTable(x, y-2)!=null  && simpleTable(x, y-2).getStatus()==STATUS_NORMAL && simpleTable(x, y-2).getType()==tempType 
			&& !out2(x-1, y) && simpleTable(x-1, y)!=null  && simpleTable(x-1, y).getStatus()==STATUS_NORMAL && simpleTable(x-1, y).getType()==tempType 
			&& !out2(x+1, y) && simpleTable(x+1, y)!=null  && simpleTable(x+1, y).getStatus()==STATUS_NORMAL && simpleTable(x+1, y).getType()==tempType)
				return 21;
			 else if( !out2(x-1, y) && simpleTable(x-1, y)!=null  && simpleTable(x-1, y).getStatus()==STATUS_NORMAL && simpleTable(x-1, y).getType()==tempType 
			&& !out2(x-2, y) && simpleTable(x-2, y)!=null  && simpleTable(x-2, y).getStatus()==STATUS_NORMAL && simpleTable(x-2, y).getType()==tempType 
			&& !out2(x, y+1) && simpleTable(x, y+1)!=null  && simpleTable(x, y+1).getStatus()==STATUS_NORMAL && simpleTable(x, y+1).getType()==tempType 
			&& !out2(x, y-1) && simpleTable(x, y-1)!=null  && simpleTable(x, y-1).getStatus()==STATUS_NORMAL && simpleTable(x, y-1).getType()==tempType)
				return 24;
			else return 0;
		
	}

	private void drawSuperPower( Canvas c)
	{
		// Skips gems past their first vanish update. powerTime is compared before its increment,
		// so fire cycles 1..28 (frames 0..6), lightening 1..12 (frames 0..3) and super 1..32.
		if( vanishingTime > 1)
			return;
		switch (gemPowerType) {

		case POWER_FIRING:
			if(powerTime++ >= MaxPowerTimeF * 4)
				powerTime = 1;
			dstRectF.set(getPositionX()-length / 12+littleFactor*littleMoveX, off_y - length / 12 + getPositionY()+littleFactor*littleMoveY,
					getPositionX() + length * 7 / 6 - length / 12+littleFactor*littleMoveX, off_y - length / 12 + getPositionY() + length * 7 / 6 + littleFactor*littleMoveY);
			Textures.drawBitmap(c, ((Jewelry)context).texture.power_fire[6][(powerTime-1) / 4],null  , dstRectF, null);
			break;
		case POWER_LIGHTENING:
			if (powerTime++ >= MaxPowerTimeL * 3)
				powerTime = 1;
			dstRectF.set(
					getPositionX() + littleFactor * littleMoveX +length/12,
					off_y + getPositionY()+ littleFactor * littleMoveY + length/12,
					getPositionX() + littleFactor * littleMoveX+ length * 8 / 15 + length / 12,
					off_y + getPositionY() + littleFactor * littleMoveY + length * 8 / 15 + length / 12 );
			Textures.drawBitmap(c,
					((Jewelry)context).texture.power_light_star[(powerTime - 1) / 3], null,
					dstRectF, null);
			break;
		case POWER_SUPER:
			if (powerTime++ >= MaxPowerTimeM * 4)
				powerTime = 1;
			dstRectF.set(
					getPositionX() + littleFactor * littleMoveX + length/2-length*97/60/2,
					off_y + getPositionY() + littleFactor * littleMoveY + length/2-length*97/60/2,
					getPositionX()+ littleFactor * littleMoveX +length/2+ length*97/60/2, 
					off_y + getPositionY() + littleFactor * littleMoveY + length/2+length*97/60/2);
			// Super overlay fades in, then out: powerTime 1 gives alpha 15, 16 gives 255, 17 gives
			// 241 and 32 gives 1.
			p.reset();
			if (powerTime <= MaxPowerTimeM * 2)
				p.setAlpha(powerTime * 16-1);
			else
				p.setAlpha(256 - (powerTime-16) * 16+1);
			Textures.drawBitmap(c, ((Jewelry)context).texture.power_magiccube, null,
					dstRectF,  p);
			break;
		}
	}
	
	/**
	 * (x, y) is a board cell. In the three columns around x, every settled or dropping gem from
	 * row y-2 up to row 1 (above the 3x3 blast) is set dropping with velocity -getVyy()*5/6 in the
	 * centre column and -getVyy()*3/6 in the side columns.
	 */
	void fireVibration(int x,int y)
	{
	
		
		for( int tempx=x-1; tempx < x+2;tempx++)
		{
			for ( int tempy = y - 2; tempy > 0; tempy--)
			{

				if( tempx > 0 && tempx < 9 && simpleTable(tempx,tempy)!=null && (simpleTable(tempx, tempy).getStatus() == STATUS_NORMAL ||
									   simpleTable(tempx,tempy).getStatus() == STATUS_DROPPING) )
				{
					simpleTable(tempx, tempy).setStatus(STATUS_DROPPING);
					if(tempx == x)
						simpleTable(tempx,tempy).setVelocityY(- getVyy() * 5/6);
					else
						simpleTable(tempx,tempy).setVelocityY(- getVyy() * 3/6);
				}
			}
		}

		
	}
	/**
	 * Raises GemTable.combo first, so the single-gem scores added here use the new combo.
	 * TYPE_SUPER clears every gem on the board; any other type clears the gems of that type.
	 */
	void VanishingAll(int gemType)
	{	
		GemTable.combo++;
		if(gemType == TYPE_SUPER )
		{
			for(int i1 = 1 ; i1 <9; i1++)
				for(int i2 = 1; i2 < 9; i2++)
				{
					if(simpleTable(i1,i2)!=null)
					{
						simpleTable(i1,i2).setStatus(STATUS_VANISHING);
						if(simpleTable(i1,i2).getPowerType ()==POWER_NULL )
							simpleTable(i1,i2).SetOnScoreEffect(ScoreType_single);
					}
				}
		}
		else
		{
		for(int i1 = 1 ; i1 <9; i1++)
			for(int i2 = 1; i2 < 9; i2++)
			{
				if(simpleTable(i1,i2)!=null && simpleTable(i1,i2).getType() == gemType)
				{
					simpleTable(i1,i2).setStatus(STATUS_VANISHING);
					if(simpleTable(i1,i2).getPowerType ()==POWER_NULL )
						simpleTable(i1,i2).SetOnScoreEffect(ScoreType_single);
				}
			}
		}
	}
	
	public void ScoreEffect( Canvas c)
	{
		// Recomputed on every call because drawScore consumes actualScoreNumber digit by digit.
		// The popup ends after 27 calls (MaxShowEffectTime*3), clearing its numbers. In stratamax
		// mode it only counts, without drawing.
		actualScoreNumber = basicScoreNumber * combo;
		if(!drawScoreOn || showEffectTime >= 9*3)
		{	
			drawScoreOn=false;
			showEffectTime=0;
			basicScoreNumber=0;
			actualScoreNumber=0;
			return;
		}
		else if(GameView.playMode!= GameView.stratamaxMode)
			drawScore(c);
		
		showEffectTime++;
		if(showEffectTime == 2)
		{
		

		}
	}
	
	/**
	 * Adds BASIC_SCORE times a per-type multiplier to basicScoreNumber (single and 3: x1, L and T:
	 * x2, 4: x3, F_V and M_V: x4, L_V: x6, 5 and 6: x10). The total is multiplied by
	 * GemTable.combo, a star is spawned, and the product is added to the static score.
	 * basicScoreNumber keeps accumulating until ScoreEffect resets it, so two singles at combo 2
	 * add 100 and then 200.
	 */
	public void SetOnScoreEffect(int scoreType)
	{
		drawScoreOn=true;
		showEffectTime=0;
		combo = GemTable.combo; 
		numberColor=gemType;
		switch(scoreType)
		{
		case ScoreType_single: 
			basicScoreNumber+=BASIC_SCORE;
			break;
		case ScoreType_4:
			basicScoreNumber+=BASIC_SCORE * 3;
			break;
		case ScoreType_3: 
			basicScoreNumber+=BASIC_SCORE;
			break;
		case ScoreType_5:
			basicScoreNumber+=BASIC_SCORE*10;

			break;
		case ScoreType_6:
			basicScoreNumber+=BASIC_SCORE*10;
			break;
		case ScoreType_L:
			basicScoreNumber+=BASIC_SCORE*2;
			break;
		case ScoreType_T:
			basicScoreNumber+=BASIC_SCORE*2;
			break;
		case ScoreType_L_V:
			basicScoreNumber += BASIC_SCORE * 6;
			break;
		case ScoreType_M_V:
			basicScoreNumber+=BASIC_SCORE*4;
			break;
		case ScoreType_F_V:
			basicScoreNumber+=BASIC_SCORE*4;
			break;
		}
		ScoreAxisX=Px;	
		ScoreAxisY=Py;
		actualScoreNumber = basicScoreNumber * combo;
		// Digit size bands by the amount awarded. With length 60 the integer maths gives 36x37
		// (BASIC_SCORE*16 or more), then 33x35, 32x33 and 27x28.
		if( actualScoreNumber >= BASIC_SCORE * 16)
		{
			Width = length * 27 *4/60/3; 
			Height = length * 28 *4/60/3;
		}
		else if( actualScoreNumber >= BASIC_SCORE * 8)
		{
			Width = length * 27 * 5 / 60/4; 
			Height = length * 28 *5/60/4;
		}
		else if( actualScoreNumber >= BASIC_SCORE * 4)
		{	
			Width = length * 27 * 6 / 60/5;
			Height = length * 28 * 6/60/5;
		}
		else 
		{	Width = length * 27/60;
			Height = length * 28/60;
		}
		
		stars[nextStarsNum()].setPosition(Px+length/2, Py+length/2)
						    .setScore(actualScoreNumber).
						    setshow();
		score+=actualScoreNumber;
		if(scoreType == ScoreType_L_V)
			Log.w("lightening", " combo = " + combo + " basicScoreNumber = " + basicScoreNumber
					+ " actualScoreNumber  = " + actualScoreNumber);
	}
	
	/**
	 * Hands out slots 0..62 in turn, then 0 again with the counter set to 1, so slot 63 is never
	 * handed out.
	 */
	private static int nextStarsNum()
	{
		if(starsNum < 63)
			return starsNum++;
		else 
		{
			starsNum = 1;
			return 0;
		}
	}
	
	/**
	 * Adds to basicScoreNumber only. The change shows once ScoreEffect next recomputes
	 * actualScoreNumber.
	 */
	public void addScoreBy(int i)
	{
		
		basicScoreNumber += BASIC_SCORE * i;
		
	}
	
	public boolean isScoreEffectShowing()
	{
		return drawScoreOn;
	}
		
	private void drawScore(Canvas c)
	{ 
		// Draws actualScoreNumber one digit at a time from the most significant: 150 gives len 3
		// and f 100, then digits 1, 5 and 0.
		if(actualScoreNumber == 0)
			return;
		int len = getIntLength(actualScoreNumber);
		int f=1;
		for(int i=0;i<len-1;i++)
			f*=10;
		// Alpha steps every three calls. From phase 4 on, the size also shrinks on every call, by
		// 10% in phases 4 and 5 and by 20% in phases 6 to 8.
		switch(showEffectTime/3)
		{
		case 0:
			p.setAlpha(200);
			break;
		case 1:
			p.setAlpha(200);
			break;
		case 2:
			p.setAlpha(200);
			break;
		case 3:
			
			
			p.setAlpha(150);
			
			break;
		case 4:
			Width  = Width * 9 / 10.f; 
			Height = Height * 9/10.f;
			p.setAlpha(150);
			break;
		case 5:
			Width  = Width * 9 / 10.f; 
			Height = Height * 9/10.f;
			p.setAlpha(100);
			break;
		case 6:
			Width  = Width * 8 / 10.f; 
			Height = Height * 8/10.f;
			p.setAlpha(100);
			break;
		case 7:
			Width  = Width * 8 / 10.f; 
			Height = Height * 8/10.f;
			p.setAlpha(50);
			break;
		case 8:
			Width  = Width * 8 / 10.f; 
			Height = Height * 8/10.f;
			p.setAlpha(50);
			break;
		}
		
		// Digits overlap, each placed 5/6 of a width after the one before, centred on the cell.
		// The number rises length/48 pixels per call.
		float w=ScoreAxisX + length/2-len*Width/2.f;
		for(int i=0;i<len;i++)
		{
			int z=actualScoreNumber/f;
			actualScoreNumber=actualScoreNumber%f;
			f/=10;
			dstRectF.set(w, ScoreAxisY + off_y - length/2 - Height/2.f - length / 48 * showEffectTime, 
						 w + Width, ScoreAxisY + off_y - length/2 - Height/2.f - length / 48 * showEffectTime + Height);
			if(z <= 9 && z>= 0)
			Textures.drawBitmap(c,((Jewelry)context).texture.scoreshow[z][numbermap[numberColor]], null,dstRectF,  p);
			w+=Width*5/6.f;
		}
	}
	
	/**
	 * Decimal digit count; 0 and negative values count as one digit.
	 */
	public static int getIntLength(long goal)
	{
		int bit =0;
		for(long num=1;goal>=num; num*=10)
		{
			++bit;
		}
		if(bit==0)bit=1;
		return bit;
	}
	
	/**
	 * 3x3 blast around this gem. Neighbours that are settled, dropping or vanishing start burning,
	 * except powered gems that are already vanishing. Gems above the blast are then thrown by
	 * fireVibration, and the blast is scored.
	 */
	private void redExplosion()
	{
		for(int i = -1 ; i < 2 ; i++ )
		{
			for (int j = -1 ; j < 2; j++)
			{
				if( (i != 0 || j!=0)  && !out(gemChannel + i, loginY + j) &&
						logicTable[gemChannel + i][loginY + j] != null && 
						(logicTable[gemChannel + i][loginY + j].getStatus() == STATUS_NORMAL ||
						 logicTable[gemChannel + i][loginY + j].getStatus() == STATUS_DROPPING ||
						 logicTable[gemChannel + i][loginY + j].getStatus() == STATUS_VANISHING))
				{
					if( logicTable[gemChannel + i][loginY + j].getPowerType() == POWER_NULL)
					{
						logicTable[gemChannel + i][loginY + j].setStatus(STATUS_BURNING);
					}
					else if(logicTable[gemChannel + i][loginY + j].getStatus()!=STATUS_BURNING 
							&& logicTable[gemChannel + i][loginY + j].getStatus() != STATUS_CHARGING 
							&& logicTable[gemChannel + i][loginY + j].getStatus() != STATUS_VANISHING )
						logicTable[gemChannel + i][loginY + j].setStatus(STATUS_BURNING);
				}
			}
		}
		fireVibration(gemChannel,loginY-7);
		SetOnScoreEffect(ScoreType_F_V);
	}
	
	/**
	 * The whole row (channels 1..8 at loginY) and the whole column (rows 8..15 in this channel)
	 * start charging, with the same exception for powered gems that are already vanishing.
	 */
	private void redExplosion2()
	{
		for( int i = 1; i < 9; i++)
		{
			if( i != gemChannel && ! out(i, loginY) && logicTable[i][loginY] != null && ( 
					logicTable[i][loginY].getStatus() == STATUS_NORMAL ||
							logicTable[i][loginY].getStatus() == STATUS_DROPPING ||
							logicTable[i][loginY].getStatus() == STATUS_VANISHING))
			{
				if(logicTable[i][loginY].getPowerType() == POWER_NULL)
				{
					logicTable[i][loginY].setStatus(STATUS_CHARGING);
				}
				else if( logicTable[i][loginY].getStatus() != STATUS_CHARGING 
						&&  logicTable[i][loginY].getStatus() != STATUS_VANISHING)
					logicTable[i][loginY].setStatus(STATUS_CHARGING);
			}
		}
		for( int i = 8; i < 16; i++)
		{
			if( i != loginY&& ! out(gemChannel, i) && logicTable[gemChannel][i] != null && (
					logicTable[gemChannel][i].getStatus() == STATUS_NORMAL ||
							logicTable[gemChannel][i].getStatus() == STATUS_DROPPING ||
							logicTable[gemChannel][i].getStatus() == STATUS_VANISHING))
			{
				if(logicTable[gemChannel][i].getPowerType() == POWER_NULL)
				{
					logicTable[gemChannel][i].setStatus(STATUS_CHARGING);
				}
				else if(logicTable[gemChannel][i].getStatus()!= STATUS_CHARGING && 
						logicTable[gemChannel][i].getStatus() != STATUS_VANISHING )
					logicTable[gemChannel][i].setStatus(STATUS_CHARGING);
			}
		}
		SetOnScoreEffect(ScoreType_L_V);
	}
	
	private void drawRedExplosion2(Canvas c)
	{
		p.reset();
		matrix.reset();
		matrix.setRotate(90);
		c.save();
		// Frame (vanishingTime-1)/4 of the V1_L1 strip (frames 0..5 over 24 updates) is drawn
		// first as a vertical beam over the full board height.
		srcRect.set(( vanishingTime - 1 )/4 * length, 0, (( vanishingTime - 1 )/4 + 1) * length, length*8);
		
		dstRectF.set(getPositionX(), off_y, getPositionX()+length, off_y+length * 8);

		Textures.drawBitmap(c, ((Jewelry)context).texture.V1_L1, srcRect, dstRectF, p);
		// After Canvas.rotate(90), a point (x, y) in the rotated frame lands on screen at (-y, x).
		// The rectangle with x from off_y+Py and y from -8*length to 0 therefore covers screen x
		// 0..8*length at this gem's height.
		c.rotate(90);
		dstRectF.set(off_y+Py,  -8 * length, off_y+Py+length, 0);
		Textures.drawBitmap(c, ((Jewelry)context).texture.V1_L1, srcRect, dstRectF, p);
		c.restore();
	}
	
	private void orangeExplosion2()
	{
		for(int i = 1; i <=5 ; i++)
		{
			int randomInt = RNG.nextInt(8*8-1)+1;
			
		}
	}
		
	private void drawOrangeExplosion2( Canvas c )
	{
		
	}
	
	private void greenExplosion2()
	{
		
	}
	
	private void yelloExplosion2()
	{
		
	}
	
	private void purpleExplosion2()
	{
		
	}
	
	private void whiteExplosion2()
	{
		
	}
	
	/**
	 * Only raises the flag in GemTable.musicArray; GemTable reads these flags.
	 */
	public static void registerSound( int index)
	{
		GemTable.musicArray[ index ] = true; 
	}
	
	/**
	 * Plain record of a run's end cells. The six-argument constructor also sets LT and a third
	 * cell.
	 */
	public static class Row
	{
		public int x1;
		public int y1;
		public int x2;
		public int y2;
		public boolean LT;
		public int x3; 
		public int y3;
		public int n;
		public Row(int x1, int y1, int x2, int y2 , int n)
		{
			this.x1 = x1;
			this.x2 = x2;
			this.y1 = y1;
			this.y2 = y2;
			this.n = n;
		}
		
		public Row(int x1, int y1, int x2, int y2, int x3, int y3)
		{
			this.x1=x1;
			this.x2=x2;
			this.y1=y1;
			this.y2=y2;
			this.LT = true;
			this.x3 = x3;
			this.y3 = y3;
			this.n = n;
			
		}
		
	
	}
	private static ArrayList<Row> rowsY  =  new ArrayList<Row>();

	private static ArrayList<Row> rowsX  =  new ArrayList<Row>();

}
