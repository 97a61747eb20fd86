/*
 * Drives the pay screen through a real GameActivity under Robolectric. Taps and drags are given in
 * 480x800 game coordinates and scaled to the view, and the main looper is advanced to run the 50
 * ms frame loop. Results are read from static game values, saved preferences, toasts and the sound
 * pool.
 */
package MainInterface;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import Game_Background.Background;
import billing.Billing;
import qy.leidiannew.tengxun.GameActivity;
import qy.leidiannew.tengxun.GameVeiw;
import qy.leidiannew.tengxun.R;
import qy.leidiannew.tengxun.SoundManager;
import qy.leidiannew.tengxun.Wertvorrat;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	View view;
	PAY_Canvas pay;

	/**
	 * Statics outlive each test's activity, so counters, the draw gate flags, payment flags and
	 * the caller screen all go back to zero.
	 */
	@Before
	public void reset() {
		Wertvorrat.CHOUJIANG_NUM = Wertvorrat.JINTIAO = Wertvorrat.MONEY = Wertvorrat.BS_NUM = Wertvorrat.LIFE = 0;
		Wertvorrat.Teach = Wertvorrat.Buy[2] = false;
		GameActivity.ISPAY = Billing.PAID = false;
		GameVeiw.CANVAS_PAY = 0;
	}

	void start() {
		GameActivity a = Robolectric.buildActivity(GameActivity.class).setup().get();
		view = ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		pay = ((GameVeiw) view).pay_Canvas;
	}

	void passGate() {
		Wertvorrat.Teach = Wertvorrat.Buy[2] = true;
	}

	// 480x800 的游戏坐标
	void touch(int action, float x, float y) {
		// Scales game coordinates to view pixels, the inverse of GameVeiw's touch mapping; for
		// example, 240 on a 1080-wide view becomes 540.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * view.getWidth() / 480, y * view.getHeight() / 800, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void drag(float from, float to) {
		touch(MotionEvent.ACTION_DOWN, 100, from);
		touch(MotionEvent.ACTION_MOVE, 100, to);
		touch(MotionEvent.ACTION_UP, 100, to);
	}

	/**
	 * Advancing the paused main looper runs the posted frame loop, about twenty frames per second
	 * of idle time.
	 */
	void idle(int ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	void assertToast(String text) {
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void startShowsPayScreenWithSavedCount() {
		// Written before start, so the view constructor loads 3.
		RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putInt("抽奖次数", 3).commit();
		start();
		assertEquals(3, Wertvorrat.CHOUJIANG_NUM);
		Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
		view.draw(canvas);
		assertTrue(shadowOf(canvas).getDescription().contains("Bitmap at (0,725)"));
	}

	@Test
	public void tapBeforeTutorialChangesNothing() {
		start();
		Wertvorrat.CHOUJIANG_NUM = 1;
		tap(244, 474);
		assertToast("未完成教学关卡，请先完成教学关卡！");
		assertEquals(1, Wertvorrat.CHOUJIANG_NUM);
		assertFalse(PAY_Canvas.START);
	}

	// 各扇区奖励：金币、宝石、生命、金条
	static final int[][] REWARD = { { 500, 0, 0, 0 }, { 0, 2, 0, 0 }, { 200, 0, 0, 0 }, { 0, 0, 0, 10 }, { 200, 0, 0, 0 }, { 0, 0, 2, 0 },
			{ 500, 0, 0, 0 }, { 0, 1, 0, 0 }, { 300, 0, 0, 0 }, { 0, 0, 0, 0 }, { 300, 0, 0, 0 }, { 0, 0, 1, 0 } };

	@Test
	public void drawSpendsFreeDrawThenGoldBarThenOpensRecharge() {
		start();
		passGate();
		// The tap spends the one free draw and saves 0, the spin moves Index within a second and
		// stops within twenty, and the totals must equal that sector's REWARD row.
		Wertvorrat.CHOUJIANG_NUM = 1;
		tap(244, 474);
		assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).getInt("抽奖次数", -1));
		int index = pay.Index;
		idle(1000);
		assertTrue(PAY_Canvas.START);
		assertNotEquals(index, pay.Index);
		idle(20000);
		assertFalse(PAY_Canvas.START);
		assertArrayEquals(REWARD[pay.Index], new int[] { Wertvorrat.MONEY, Wertvorrat.BS_NUM, Wertvorrat.LIFE, Wertvorrat.JINTIAO });

		// With no free draws, a tap spends a gold bar; with none left, it toasts and opens
		// recharge, which the tap at (423,102) closes.
		Wertvorrat.JINTIAO = 1;
		tap(244, 474);
		assertEquals(0, Wertvorrat.JINTIAO);
		assertTrue(PAY_Canvas.START);
		idle(20000);
		Wertvorrat.JINTIAO = 0;
		tap(244, 474);
		assertToast("金条不足!");
		assertTrue(pay.CZ_JINTIAO);
		tap(423, 102);
		assertFalse(pay.CZ_JINTIAO);
		assertFalse(PAY_Canvas.START);
	}

	@Test
	public void tapDuringSpinWaitsAndDoesNotScroll() {
		start();
		passGate();
		Wertvorrat.CHOUJIANG_NUM = 1;
		tap(244, 474);
		// A drag while spinning only toasts; the scroll offset and length stay zero.
		drag(700, 600);
		assertToast("请等待抽奖结束！");
		assertEquals(0, pay.touch_y);
		assertEquals(0, PAY_Canvas.touchLengthY, 0);
	}

	@Test
	public void scrollStaysInBandAndSwitchesArrow() {
		start();
		passGate();
		touch(MotionEvent.ACTION_DOWN, 100, 700);
		touch(MotionEvent.ACTION_MOVE, 100, 600);
		assertEquals(-100, PAY_Canvas.touchLengthY, 1);
		// Moving to 790 leaves the length at -100; releasing settles touch_y at -95 with arrow
		// state 2, and dragging back 150 returns both to 0.
		touch(MotionEvent.ACTION_MOVE, 100, 790);
		assertEquals(-100, PAY_Canvas.touchLengthY, 1);
		touch(MotionEvent.ACTION_UP, 100, 600);
		assertEquals(-95, pay.touch_y);
		assertEquals(2, pay._kuang_state);
		drag(550, 700);
		assertEquals(0, pay.touch_y);
		assertEquals(0, pay._kuang_state);
	}

	@Test
	public void backGoesToCallerScreenAndPlaysSound() {
		start();
		passGate();
		// Caller screens 0 to 3 return to screens 1, 18, 6 and 20; CANVASINDEX is set back to PAY
		// before each tap.
		int[] target = { 1, 18, 6, 20 };
		for (int from = 0; from < 4; from++) {
			GameVeiw.CANVASINDEX = GameVeiw.PAY;
			GameVeiw.CANVAS_PAY = from;
			Background.__state = 2;
			tap(40, 28);
			assertEquals(target[from], GameVeiw.CANVASINDEX);
			assertEquals(0, GameVeiw.CANVAS_PAY);
		}
		assertEquals(0, Background.__state);
		assertNull(pay.im);
		assertTrue(shadowOf(SoundManager.soundPool).wasResourcePlayed(R.raw.button));
	}

	@Test
	public void buyRowsOrderTheirItemsUnpaid() {
		start();
		passGate();
		Wertvorrat.JINTIAO = 1;
		// Rows 75 units apart from y=530 order items 4, 2, 1, 3 and 0; Billing.PAID stays false,
		// so each order ends unpaid with a failure toast.
		int[] item = { 4, 2, 1, 3, 0 };
		for (int i = 0; i < 5; i++) {
			tap(380, 530 + 75 * i);
			assertEquals(item[i], GameActivity.PAYSTATE);
			assertFalse(GameActivity.ISPAY);
			assertToast("支付失败");
		}
		// After scrolling up 100, a tap at y=740 still orders item 0, and no unpaid order changes
		// JINTIAO.
		drag(700, 600);
		tap(380, 740);
		assertEquals(0, GameActivity.PAYSTATE);
		assertEquals(1, Wertvorrat.JINTIAO);
	}

	@Test
	public void rechargeBringsGoldBarsForADraw() {
		start();
		passGate();
		tap(244, 474);
		// The first tap found zero gold bars and opened recharge; with payment now reported,
		// tapping (241,340) orders item 4, credits ten bars and closes the panel, and the next
		// draw spends one.
		Billing.PAID = true;
		GameActivity.PAYSTATE = -1;
		tap(241, 340);
		assertFalse(pay.CZ_JINTIAO);
		assertEquals(4, GameActivity.PAYSTATE);
		assertToast("支付成功");
		assertEquals(10, Wertvorrat.JINTIAO);
		tap(244, 474);
		assertEquals(9, Wertvorrat.JINTIAO);
		assertTrue(PAY_Canvas.START);
	}
}
