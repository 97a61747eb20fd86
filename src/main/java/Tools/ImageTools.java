/*
 * Loads PNG bitmaps from the app assets through the context GameVeiw stores, and draws a bitmap
 * rotated about a pivot, or a number as digits cut from one strip image.
 */
package Tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.IOException;
import java.io.InputStream;

import qy.leidiannew.tengxun.GameVeiw;

public class ImageTools {
	//读取assets中的图片
	public static Bitmap readBitMap_name(String name){
		// The name gets a .png suffix, and a missing asset becomes an unchecked exception carrying
		// the name.
		try (InputStream is=GameVeiw.context.getAssets().open(name+".png")) {
			return BitmapFactory.decodeStream(is);
		} catch (IOException e) {
			throw new RuntimeException(name, e);
		}
	}
	//绕(rx,ry)旋转绘制
	public static void paintRXY(Canvas canvas,Bitmap bitmap,int x,int y,int rx,int ry,float degrees,Paint paint){
		canvas.save();
		canvas.rotate(degrees, rx, ry);
		canvas.drawBitmap(bitmap, x, y, paint);
		canvas.restore();
	}
	//绘制数字，图片为0到9十格
	public static void paintNumber(Canvas canvas,Bitmap bitmap,int number,int x,int y,int gap,int w,Paint paint){
		String s=String.valueOf(number);
		int h=bitmap.getHeight();
		for (int i = 0; i < s.length(); i++) {
			int n=s.charAt(i)-'0';
			int dx=x+i*(w+gap);
			// Digit n is the n-th cell of width w; for example, 305 with w=20 and gap=2 draws
			// cells 3, 0 and 5 at x, x+22 and x+44.
			canvas.drawBitmap(bitmap, new Rect(n*w, 0, n*w+w, h), new Rect(dx, y, dx+w, y+h), paint);
		}
	}
}
