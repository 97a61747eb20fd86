/*
 * Hosts the pay screen in a fixed 480x800 game space: a self-reposting loop updates and redraws it
 * about every 50 ms, drawing is scaled up to the view, and touches are scaled back down first. The
 * constructor publishes the context and save store statically, loads the saved draw count and
 * sounds, then starts the loop.
 */
package qy.leidiannew.tengxun;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import MainInterface.PAY_Canvas;

public class GameVeiw extends View {
	public static Context context;
	public static ConfigUtil configUtil;
	public static boolean isPlayMusic=true;//音效开关
	public static int CANVASINDEX;//当前界面
	public static int CANVAS_PAY;//从哪个界面进入支付
	public static final int PAY=0;//支付界面
	public PAY_Canvas pay_Canvas=new PAY_Canvas();
	Paint paint=new Paint();
	//帧循环
	Runnable loop=new Runnable() {
		public void run() {
			if (CANVASINDEX==PAY) {
				pay_Canvas.update(GameVeiw.this);
			}
			invalidate();
			postDelayed(this, 50);
		}
	};
	public GameVeiw(Context c) {
		super(c);
		context=c;
		configUtil=new ConfigUtil(c);
		Wertvorrat.CHOUJIANG_NUM=configUtil.getInt("抽奖次数");
		SoundManager.init(c);
		CANVASINDEX=PAY;
		pay_Canvas.Init();
		post(loop);
	}
	//按480x800绘制，缩放到屏幕
	@Override
	protected void onDraw(Canvas canvas) {
		if (CANVASINDEX==PAY) {
			canvas.save();
			canvas.scale(getWidth()/480f, getHeight()/800f);
			pay_Canvas.render(canvas, paint, this);
			canvas.restore();
		}
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// This is the inverse of the draw scale, so screen touches land in game coordinates; for
		// example, x=540 on a 1080-wide view gives 240.
		float x=event.getX()*480/getWidth();
		float y=event.getY()*800/getHeight();
		if (CANVASINDEX==PAY) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				pay_Canvas.TouchDown(x, y);
				break;
			case MotionEvent.ACTION_MOVE:
				pay_Canvas.TouchMove(x, y);
				break;
			case MotionEvent.ACTION_UP:
				pay_Canvas.TouchUp(x, y, this);
				break;
			}
		}
		return true;
	}
}
