/*
 * Fills a rectangle in a given color and alpha on a caller's Paint, then puts the paint's color
 * (alpha included) and style back.
 */
package Tools;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Draw {
	//填充矩形，画完恢复画笔
	public static void drawFillRect(Canvas canvas,int color,int x,int y,int w,int h,int alpha,Paint paint){
		int c=paint.getColor();
		Paint.Style s=paint.getStyle();
		paint.setColor(color);
		paint.setAlpha(alpha);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y, x+w, y+h, paint);
		paint.setColor(c);
		paint.setStyle(s);
	}
}
