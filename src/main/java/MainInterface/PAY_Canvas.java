/*
 * Shows a lottery-and-purchase screen: a pointer spins over twelve prize sectors, and a scrollable
 * list of five purchase items sits below it. Init loads the bitmaps and resets the state, and it
 * must run before render, which indexes those arrays. update drives the spin through slowing
 * phases and then pays the prize into the static Wertvorrat counters. The touch handlers share the
 * static scroll fields: they drag the list, start spins, open purchases through GameActivity.order
 * and leave the screen.
 */
package MainInterface;

import Game_Background.Background;

import Tools.Draw;
import Tools.ImageTools;
import Tools.Tools_2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.Toast;

import java.util.Random;

import qy.leidiannew.tengxun.GameActivity;
import qy.leidiannew.tengxun.GameVeiw;
import qy.leidiannew.tengxun.SoundManager;
import qy.leidiannew.tengxun.Wertvorrat;

public class PAY_Canvas {
	
	/**
	 * Y of the last touch-down; TouchMove measures touchLengthY from it, and TouchUp folds that
	 * into touch_y.
	 */
	public static float touch_y1;
	static float touchLengthY;
	int touch_y;
	Random random=new Random();//定义一个随机数生成器
	/**
	 * Twelve pointer angles 30 degrees apart, from 15 to 345, so each falls mid-sector; Index
	 * picks one.
	 */
	float[] roate=new float[12];
	Bitmap[] im;//主图
	Bitmap[] pay;
	//**************** 变量 **************
	int Index_t;
	int Index;//扇子索引；
	int state;
	int state_t;
	public static boolean START;//开关摇奖；
	boolean CZ_JINTIAO;//开关充值金条
	int _kuang_t;//指示标志闪烁计时
	int _kuang_state;//指示标志
	boolean _kuang_xs;//是否显示指示标志
	/**
	 * Bitmaps load only while their arrays are null, so repeated calls reuse them, but every call
	 * resets the scroll and spin state.
	 */
	public void Init(){
		if (im==null) {
			im= new Bitmap[15];
			im[0]=ImageTools.readBitMap_name("Pay/pay");
			im[1]=ImageTools.readBitMap_name("Pay/pay_di");
			im[2]=ImageTools.readBitMap_name("Pay/zhizhen");
			im[3]=ImageTools.readBitMap_name("qianghua/sj_num");
			im[4]=ImageTools.readBitMap_name("Pay/one");
			im[5]=ImageTools.readBitMap_name("Pay/two");
			im[6]=ImageTools.readBitMap_name("Pay/pay12");
			im[7]=ImageTools.readBitMap_name("qianghua/chongzhi");
			im[8]=ImageTools.readBitMap_name("qianghua/jiantou_down");
			im[9]=ImageTools.readBitMap_name("qianghua/jiantou_up");
		}
		if (pay==null) {
			pay=new Bitmap[5];
			pay[0]=ImageTools.readBitMap_name("Pay/pay_1");
			pay[1]=ImageTools.readBitMap_name("Pay/pay_2");
			pay[2]=ImageTools.readBitMap_name("Pay/pay_3");
			pay[3]=ImageTools.readBitMap_name("Pay/pay_4");
			pay[4]=ImageTools.readBitMap_name("Pay/pay_5");
		}
		touchLengthY=0;touch_y1=0;touch_y=0;
		roate[0] = 15;
		roate[1] = 45;
		roate[2] = 75;
		roate[3] = 105;
		roate[4] = 135;
		roate[5] = 165;
		roate[6] = 195;
		roate[7] = 225;
		roate[8] = 255;
		roate[9] = 285;
		roate[10] = 315;
		roate[11] = 345;
		Index_t=0;
		Index=0;//扇子索引；
		state=0;
		START=false;//开关摇奖；
		CZ_JINTIAO=false;//开关充值金条
		_kuang_state=0;//指示标志
		_kuang_xs=false;//是否显示指示标志
		_kuang_t=0;
	}
	
	public void render(Canvas canvas,Paint paint,GameVeiw gameVeiw){
		canvas.drawBitmap(im[1], 0, 497,paint);//底
		for (int i = 0; i < 5; i++) {
			// Each row sits 75 px below the previous one, shifted by the committed offset touch_y
			// plus any live drag touchLengthY.
			canvas.drawBitmap(pay[i],0, (75*i)+500+touchLengthY+touch_y,paint);
		}
		// Drawn after the list, so the title covers any rows scrolled under it.
		canvas.drawBitmap(im[0], 0, 0,paint);//标题
		ImageTools.paintRXY(canvas, im[2], 229, 158, 243, 252, roate[Index], paint);//扇子
		canvas.drawBitmap(im[6],215,225,paint);//抽奖字
		ImageTools.paintNumber(canvas, im[3], Wertvorrat.CHOUJIANG_NUM, 350, 75, 2, 15, paint);//抽奖次数
		ImageTools.paintNumber(canvas, im[3], Wertvorrat.JINTIAO, 75, 80, 4, 15, paint);//金条
		// State 0 (list at top) shows the down arrow and state 2 (list at bottom) shows the up
		// arrow; nothing here sets any other state.
		switch (_kuang_state) {
		case 0:
			if (_kuang_xs) {
				canvas.drawBitmap(im[8], 207, 764, paint);//指示
			}
			break;
		case 2:
			if (_kuang_xs) {
				canvas.drawBitmap(im[9], 207, 764, paint);//指示
			}
			break;
		}
		// The frame counter toggles the arrow once it reaches 6, so the arrow is shown for 6
		// frames and hidden for 6.
		_kuang_t++;
		if (_kuang_t>5) {
			if (_kuang_xs) {
				_kuang_t=0;
				_kuang_xs=false;
			}else{
				_kuang_t=0;
				_kuang_xs=true;
			}
		}
		if (!Wertvorrat.SHOW_ONE) {
			canvas.drawBitmap(im[4], 63, 417, paint);
		}else{
			canvas.drawBitmap(im[5], 110, 417, paint);
		}
		if (CZ_JINTIAO) {
			Draw.drawFillRect(canvas, 0, 0, 0, 480, 800, 150, paint);
			canvas.drawBitmap(im[7], 23, 65, paint);//金条不足充值金条
		}
	}
	
	/**
	 * Runs only while START is set; phases 0, 1 and 2 move the pointer every frame, every 6 frames
	 * and every 16 frames, so the spin slows down.
	 */
	public void update(GameVeiw gameVeiw){
		if (START) {
			switch (state) {
			case 0:
				state_t++;
				Index++;
				if (Index>11) {
					Index=0;
				}
				// The bound comes from a fresh Tools_2.getRandom1 call on each frame, not once per
				// phase.
				if (state_t>Tools_2.getRandom1(70, 150)) {
					state_t=0;
					Index_t=0;
					state=1;
				}
				break;
			case 1:
				Index_t++;
				state_t++;
				if (Index_t>5) {
					Index++;
					if (Index>11) {
						Index=0;
					}
					Index_t=0;
				}
				if (state_t>Tools_2.getRandom1(40, 100)) {
					state_t=0;
					state=2;
					Index_t=0;
				}
				break;
			case 2:
				Index_t++;
				state_t++;
				if (Index_t>15) {
					Index++;
					if (Index>11) {
						Index=0;
					}
					Index_t=0;
				}
				if (state_t>Tools_2.getRandom1(20, 60)) {
					Index_t=0;
					state_t=0;
					state=3;//结束
				}
				break;
			// Stops the spin and pays the prize for the final Index; Index 9 has no case and pays
			// nothing.
			case 3:
				START=false;
				state=0;
				switch (Index) {
				case 0:
					Wertvorrat.MONEY+=500;
					break;
				case 1:
					Wertvorrat.BS_NUM+=2;
					break;
				case 2:
					Wertvorrat.MONEY+=200;
					break;
				case 3:
					Wertvorrat.JINTIAO+=10;
					break;
				case 4:
					Wertvorrat.MONEY+=200;
					break;
				case 5:
					Wertvorrat.LIFE+=2;
					break;
				case 6:
					Wertvorrat.MONEY+=500;
					break;

				case 7:
					Wertvorrat.BS_NUM+=1;
					break;
				case 8:
					Wertvorrat.MONEY+=300;
					break;
				case 10:
					Wertvorrat.MONEY+=300;
					break;
				case 11:
					Wertvorrat.LIFE+=1;
					break;
				}
				break;
			}
		}
	}
	
	/**
	 * While a spin runs, touches are refused and touch_y1 keeps its old value.
	 */
	public void TouchDown(float _x,float _y){
		if (!START) {
			touch_y1=_y;
		}else{
			Toast.makeText(GameVeiw.context, "请等待抽奖结束！", Toast.LENGTH_SHORT).show();
		}
	}
	public void TouchUp(float _x,float _y,GameVeiw gameVeiw){
		// Every button is ignored until both Wertvorrat.Teach and Wertvorrat.Buy[2] are set.
		if (Wertvorrat.Teach&&Wertvorrat.Buy[2]) {
		}else{
			Toast.makeText(GameVeiw.context, "未完成教学关卡，请先完成教学关卡！", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!START) {
			// Recharge overlay: the confirm box starts purchase type 4, and the ISPAY flag blocks
			// a second order while one is open. The other buttons below are still tested on the
			// same touch.
			if (CZ_JINTIAO) {
				if (Tools_2.onChick(174, 319, 134, 43, _x, _y)) {
					CZ_JINTIAO=false;
					if (!GameActivity.ISPAY) {
			GameActivity.ISPAY = true;
			GameActivity.PAYSTATE = 4;
			GameActivity.order(GameVeiw.context, GameActivity.mListener);
		}
				}
				if (Tools_2.onChick(403, 82, 40, 40, _x, _y)) {
					CZ_JINTIAO=false;
				}
			}
			// Back button: CANVAS_PAY picks the screen to return to. Case 3 also frees the images
			// and resets Background.__state from 1 or 2 to 0.
			if (Tools_2.onChick(7, 8, 74, 40, _x, _y)) {
				if (GameVeiw.isPlayMusic) {
	    			SoundManager.player(7);
	    		}
				switch (GameVeiw.CANVAS_PAY) {
				case 0:
					GameVeiw.CANVASINDEX=1;
					break;
				case 1:
					GameVeiw.CANVASINDEX=18;
					break;
				case 2:
					GameVeiw.CANVASINDEX=6;
					break;
				case 3:
					release();
					if (Background.__state==1) {
						Background.__state=0;
					}else if (Background.__state==2) {
						Background.__state=0;
					}
					GameVeiw.CANVASINDEX=20;
					break;
				}
				GameVeiw.CANVAS_PAY=0;
			}
			if (Tools_2.onChick(187, 455, 115, 38, _x, _y)) {
				if (GameVeiw.isPlayMusic) {
	    			SoundManager.player(7);
	    		}
				// Free draws are used first and saved to config; after that one JINTIAO is spent,
				// which is not saved here; with neither, the recharge overlay opens.
				if (Wertvorrat.CHOUJIANG_NUM>=1) {
					Wertvorrat.CHOUJIANG_NUM--;
					GameVeiw.configUtil.saveInt("抽奖次数", Wertvorrat.CHOUJIANG_NUM);
					START=true;
				}else{
					if (Wertvorrat.JINTIAO>=1) {
						Wertvorrat.JINTIAO--;
						START=true;
					}else{
						CZ_JINTIAO=true;
						Toast.makeText(GameVeiw.context, "金条不足!", Toast.LENGTH_SHORT).show();
					}
				}
			}
			// Commits the drag and clamps the offset to [-95, 0]. For example, a drag of -150 from
			// 0 clamps to -95 and switches to the up arrow.
			touch_y=(int) (touch_y+touchLengthY);
			touchLengthY=0;
			if (touch_y>=0) {
				touch_y=0;
				_kuang_state=0;
			}
			if (touch_y<=-95) {
				touch_y=-95;
				_kuang_state=2;
			}
			for (int i = 0; i < 5; i++) {
				// Hit boxes use render's 75 px spacing, starting at 510 instead of 500;
				// touchLengthY is already 0 here. Rows 0 to 4 map to PAYSTATE 4, 2, 1, 3 and 0.
				if (Tools_2.onChick(341, (510)+(75*i)+touchLengthY+touch_y, 82, 47, _x, _y)) {
					if (GameVeiw.isPlayMusic) {
		    			SoundManager.player(7);
		    		}
					System.out.println("i = "+i);
					switch (i) {
					case 0:
						if (!GameActivity.ISPAY) {
							GameActivity.ISPAY = true;
							GameActivity.PAYSTATE = 4;
							GameActivity.order(GameVeiw.context, GameActivity.mListener);
						}
						break;
					case 1:
						if (!GameActivity.ISPAY) {
							GameActivity.ISPAY = true;
							GameActivity.PAYSTATE = 2;
							GameActivity.order(GameVeiw.context, GameActivity.mListener);
						}
						break;
					case 2:
						if (!GameActivity.ISPAY) {
							GameActivity.ISPAY = true;
							GameActivity.PAYSTATE = 1;
							GameActivity.order(GameVeiw.context, GameActivity.mListener);
						}
						break;
					case 3:
						if (!GameActivity.ISPAY) {
							GameActivity.ISPAY = true;
							GameActivity.PAYSTATE = 3;
							GameActivity.order(GameVeiw.context, GameActivity.mListener);
						}
						break;
					case 4:
						if (!GameActivity.ISPAY) {
							GameActivity.ISPAY = true;
							GameActivity.PAYSTATE = 0;
							GameActivity.order(GameVeiw.context, GameActivity.mListener);
						}
						break;
					}
				}
			}
		}
	}
	public void TouchMove(float _x,float _y){
		if (!START) {
			// Only moves inside 505 < y < 750. The offset is the total distance from touch-down,
			// so each move replaces the last value rather than adding to it.
			if (_y>505&&_y<750) {
				touchLengthY=(_y-touch_y1);
			}
		}
	}
	/**
	 * Frees only im; pay stays loaded, and the next Init reloads im because it is null.
	 */
	public void release(){
		if (im!=null) {
			im=null;
		}
	}
	
}
