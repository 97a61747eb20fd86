/*
 * Shows the game view and routes purchases: order sends the current PAYSTATE to billing, and the
 * listener clears ISPAY, credits gold bars and shows a result toast.
 */
package qy.leidiannew.tengxun;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import billing.Billing;

public class GameActivity extends Activity {
	public static boolean ISPAY;//支付中
	public static int PAYSTATE;//支付项
	//支付结果：结束订单，金条充值到账
	public static Billing.Listener mListener=(item,paid)->{
		ISPAY=false;
		// Only item 4, when paid, adds ten gold bars.
		if (paid&&item==4) {
			Wertvorrat.JINTIAO+=10;
		}
		Toast.makeText(GameVeiw.context, paid?"支付成功":"支付失败", Toast.LENGTH_SHORT).show();
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new GameVeiw(this));
	}
	public static void order(Context context,Billing.Listener listener){
		Billing.order(context, PAYSTATE, listener);
	}
}
