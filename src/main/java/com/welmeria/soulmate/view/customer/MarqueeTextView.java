/*
 * Draws one line of white 30px text and, when the text is wider than the view, scrolls it left in
 * a loop through a Handler. layoutView caches the view width, the text width and a centred
 * baseline. onWindowFocusChanged refreshes these and posts moveRun, which steps posX and
 * invalidates so onDraw repaints at the new offset. Detaching from the window sets exitFlag and
 * clears pending callbacks.
 */
package com.welmeria.soulmate.view.customer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

public class MarqueeTextView extends View {

 private String _mText;
 private String space = "              ";
 private String drawingText = "";
 private int posX = 50;
 private float posY = 50;
 private int width;
 public boolean exitFlag;

 private Handler mHandler = new Handler();

 private TextPaint paint;
 private RectF rf;

 public static final int INVALIDATE_STEP = 4;
 public static final int WAIT_TIME = 1500;
 public static final int INVALIDATE_TIME = 15;

 private float textWidth;

 public MarqueeTextView(Context context) {
  this(context, null);
 }

 public MarqueeTextView(Context context, AttributeSet attrs) {
  this(context, attrs, 0);
 }

 public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
  super(context, attrs, defStyleAttr);
  initView();
 }

 private void initView() {
  paint = new TextPaint();
  paint.setAntiAlias(true);
  paint.setColor(0xFFFFFFFF);
  paint.setTextSize(30);
  rf = new RectF(0, 0, 0, 0);
 }

 public void setText(String text) {
  this._mText = text;
  drawingText = text;
  layoutView();
 }

 @Override
 protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
  super.setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
  layoutView();
 }

 /**
  * Width and height are zero before the first layout, so onWindowFocusChanged runs this again
  * before scrolling starts.
  */
 private void layoutView() {
  width = this.getWidth();
  rf.right = width;
  rf.bottom = this.getHeight();

  textWidth = _mText == null ? 0 : this.paint.measureText(_mText, 0, _mText.length());
  posY = getTextDrawingBaseline(paint, rf);
 }

 @Override
 protected void onDraw(Canvas canvas) {
  if (getVisibility() != View.VISIBLE || TextUtils.isEmpty(drawingText))
   return;

  canvas.save();

  canvas.drawText(drawingText, 0, drawingText.length(), posX, posY, paint);
  canvas.restore();
 }

 @Override
 protected void onDetachedFromWindow() {
  super.onDetachedFromWindow();
  stopMove();
 }

 @Override
 public void onWindowFocusChanged(boolean hasWindowFocus) {
  super.onWindowFocusChanged(hasWindowFocus);
  layoutView();
  startMove();
 }

 private void stopMove() {
  exitFlag = true;
  mHandler.removeCallbacksAndMessages(null);
 }

 public void startMove() {
  exitFlag = false;
  mHandler.removeCallbacks(moveRun);
  mHandler.post(moveRun);
 }

 private Runnable moveRun = new Runnable() {

  @Override
  public void run() {
   // Text that fits is never rescheduled and stays still.
   if (width >= textWidth)
    return;

   // The second copy trails the first after the spacer.
   drawingText = _mText + space + _mText;
   posX -= INVALIDATE_STEP;
   if (posX >= -2 && posX <= 2) {
    mHandler.postDelayed(this, WAIT_TIME);
    invalidate();
    return;
   }
   // With textWidth 300 and a spacer 100 wide, a posX below -400 resets to 4; the next step
   // reaches 0 and pauses, with the second copy now where the first began.
   if (posX < -1 * textWidth
     - paint.measureText(space, 0, space.length())) {
    posX = INVALIDATE_STEP;
   }
   invalidate();
   if (!exitFlag) {
    mHandler.postDelayed(this, INVALIDATE_TIME);
   } else {
    posX = 0;
   }
  }
 };

 /**
  * With height 100, fm.top -30 and fm.bottom 8, (100 - 8 - 30) / 2 = 31, and subtracting fm.top
  * gives a baseline of 61, which centres the text's full extent.
  */
 public static float getTextDrawingBaseline(Paint paint, RectF rect) {
  if (paint == null || rect == null)
   return 0;

  Paint.FontMetrics fm = paint.getFontMetrics();
  float textDrawingBaseLine = rect.top
    + (rect.height() - fm.bottom + fm.top) / 2 - fm.top;

  return textDrawingBaseLine;
 }
}
