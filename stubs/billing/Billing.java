// Stand-in for the billing service, which can't be had here: it charges nothing and answers
// the listener at once. It answers unpaid; only a test's own call may set PAID.
package billing;

import android.content.Context;

public class Billing {
	public interface Listener {
		void onResult(int item, boolean paid);
	}
	public static boolean PAID;
	public static void order(Context context, int item, Listener listener){
		listener.onResult(item, PAID);
	}
}
