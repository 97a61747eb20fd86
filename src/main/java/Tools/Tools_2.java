/*
 * Gives a random integer in an inclusive range from one shared Random, and an edge-inclusive
 * point-in-rectangle test.
 */
package Tools;

import java.util.Random;

public class Tools_2 {
	static Random random=new Random();
	//min到max的随机数
	public static int getRandom1(int min,int max){
		return min+random.nextInt(max-min+1);
	}
	//点是否在矩形内
	public static boolean onChick(float x,float y,float w,float h,float px,float py){
		return px>=x&&px<=x+w&&py>=y&&py<=y+h;
	}
}
