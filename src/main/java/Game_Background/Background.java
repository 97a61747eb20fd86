/*
 * Holds one global background state integer, read and written statically.
 */
package Game_Background;

public class Background {
	public static int __state;//背景状态
}
