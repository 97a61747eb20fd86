/*
 * Loads the button click into slot 7 of a four-stream SoundPool, then plays a slot at full volume,
 * once and unlooped; init must come first.
 */
package qy.leidiannew.tengxun;

import android.content.Context;
import android.media.SoundPool;

//音效
public class SoundManager {
	public static SoundPool soundPool;
	static int[] sound=new int[8];
	public static void init(Context context){
		soundPool=new SoundPool.Builder().setMaxStreams(4).build();
		sound[7]=soundPool.load(context, R.raw.button, 1);//按钮
	}
	public static void player(int n){
		soundPool.play(sound[n], 1, 1, 0, 0, 1);
	}
}
