/*
 * Saves and loads integers in the private "config" preferences; commit writes synchronously, and
 * missing keys read as zero.
 */
package qy.leidiannew.tengxun;

import android.content.Context;
import android.content.SharedPreferences;

//存档
public class ConfigUtil {
	SharedPreferences sp;
	public ConfigUtil(Context context){
		sp=context.getSharedPreferences("config", Context.MODE_PRIVATE);
	}
	public void saveInt(String key,int value){
		sp.edit().putInt(key, value).commit();
	}
	public int getInt(String key){
		return sp.getInt(key, 0);
	}
}
