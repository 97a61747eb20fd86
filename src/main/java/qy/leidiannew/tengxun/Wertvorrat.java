package qy.leidiannew.tengxun;

//游戏数值
public class Wertvorrat {
	public static int CHOUJIANG_NUM;//抽奖次数
	public static int JINTIAO;//金条
	public static int MONEY;//金币
	public static int BS_NUM;//宝石
	public static int LIFE;//生命
	public static boolean SHOW_ONE;//提示条
	public static boolean Teach;//教学关卡
	/**
	 * The tests set Buy[2] together with Teach to allow draws.
	 */
	public static boolean[] Buy=new boolean[3];
}
