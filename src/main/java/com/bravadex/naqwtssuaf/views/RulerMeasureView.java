/*
 * Draws a vertical millimetre ruler centred on the view's middle height, with ticks mirrored above
 * and below, and lets the user drag a two-ended measuring line whose length is shown in
 * millimetres or centimetres. onSizeChanged derives pixelsPerMm from the display's vertical DPI,
 * and every drawing and distance step divides by it. onTouchEvent updates startY, endY and the two
 * flags, then invalidates, so onDraw repaints the scale, the centre label and, once measuring has
 * begun, the line with its distance. When the finger lifts after a press, the same distance is
 * shown in a short Toast.
 */
package com.bravadex.naqwtssuaf.views;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.Intrinsics;

// 自定义尺子测量View：绘制刻度、测量线、标签，处理触摸事件
public final class RulerMeasureView extends View {
    
    // 画笔对象，用于不同元素的绘制
    @NonNull private final Paint tickPaint;        // 普通刻度线画笔
    @NonNull private final Paint majorTickPaint;   // 主刻度线画笔
    @NonNull private final Paint valuePaint;       // 标签文本画笔（中央大号）
    @NonNull private final Paint smallTextPaint;   // 小号文本画笔
    @NonNull private final Paint measureLinePaint; // 测量线画笔
    @NonNull private final Paint handlePaint;      // 测量手柄画笔
    
    // 测量状态相关变量
    private float startY; // 测量线起点Y坐标
    /**
     * startY and endY are raw touch Y values in view pixels with no ordering between them;
     * drawMeasureLine sorts them with min and max, and both distance calculations use their
     * absolute difference.
     */
    private float endY;   // 测量线终点Y坐标
    /**
     * Set true on the first press and cleared nowhere in this class, so once a touch lands the
     * line stays drawn and later presses only adjust it.
     */
    private boolean isMeasuring; // 是否正在测量
    /**
     * Set on every press and cleared on lift; it gates both move handling and the result Toast.
     */
    private boolean isDragging;  // 是否正在拖拽测量线端点
    /**
     * Stays 0 until onSizeChanged runs.
     */
    private float pixelsPerMm;    // 每毫米的像素数（用于换算实际距离）

    // 单参数构造，适用于代码动态创建
    @JvmOverloads
    public RulerMeasureView(@NonNull Context context) {
        // Passes mask 6 (bits 2 and 4) to the mask constructor, so attrs and defStyleAttr both
        // fall back to null and 0.
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
    }

    // 双参数构造，适用于XML布局
    @JvmOverloads
    public RulerMeasureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 defaults only defStyleAttr to 0 and keeps the supplied attrs.
        this(context, attrs, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
    }

    // 三参数构造，基础构造方法
    @JvmOverloads
    public RulerMeasureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        
        // 普通刻度线画笔设置
        this.tickPaint = new Paint();
        this.tickPaint.setColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{})));
        // A 1 px stroke is half the major tick width, so centimetre marks stand out.
        this.tickPaint.setStrokeWidth(1.0f);
        this.tickPaint.setStyle(Paint.Style.STROKE);
        this.tickPaint.setAntiAlias(true);

        // 主刻度线画笔设置（更粗）
        this.majorTickPaint = new Paint();
        this.majorTickPaint.setColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{})));
        this.majorTickPaint.setStrokeWidth(2.0f);
        this.majorTickPaint.setStyle(Paint.Style.STROKE);
        this.majorTickPaint.setAntiAlias(true);

        // 中央标签画笔（大字体、居中、粗体）
        this.valuePaint = new Paint();
        this.valuePaint.setColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{})));
        // 48 px text is twice the 24 px of smallTextPaint; CENTER alignment makes the x passed to
        // drawText the midpoint of the text.
        this.valuePaint.setTextSize(48.0f);
        this.valuePaint.setTextAlign(Paint.Align.CENTER);
        this.valuePaint.setAntiAlias(true);
        this.valuePaint.setTypeface(Typeface.DEFAULT_BOLD);

        // 小号文本画笔（刻度数字、测量距离）
        this.smallTextPaint = new Paint();
        this.smallTextPaint.setColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{})));
        this.smallTextPaint.setTextSize(24.0f);
        this.smallTextPaint.setTextAlign(Paint.Align.CENTER);
        this.smallTextPaint.setAntiAlias(true);

        // 测量线画笔
        this.measureLinePaint = new Paint();
        this.measureLinePaint.setColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{})));
        this.measureLinePaint.setStrokeWidth(3.0f);
        this.measureLinePaint.setStyle(Paint.Style.STROKE);
        this.measureLinePaint.setAntiAlias(true);

        // 测量手柄画笔（实心圆）
        this.handlePaint = new Paint();
        this.handlePaint.setColor(Color.parseColor(decodeString(new byte[]{}, new byte[]{})));
        this.handlePaint.setStyle(Paint.Style.FILL);
        this.handlePaint.setAntiAlias(true);
    }

    // 重载构造（默认参数处理）
    public RulerMeasureView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        // Each set bit in defaultsMask replaces the passed argument with its default: bit 2 gives
        // null attrs and bit 4 gives style 0. The marker argument is not read.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    // 显示测量结果Toast
    private final void showResultToast() {
        // With pixelsPerMm 10 and a 150 px gap, distanceMm is 15, so the else branch formats 1.5
        // in centimetres.
        float distanceMm = Math.abs(this.endY - this.startY) / this.pixelsPerMm; // 计算实际距离（mm）
        String text;
        String expression;
        if(distanceMm < 10f) {
            // 距离<1cm用毫米单位
            text = String.format(decodeString(new byte[]{}, new byte[]{}), distanceMm);
            expression = decodeString(new byte[]{}, new byte[]{});
        } else {
            // 距离≥1cm换算为厘米
            text = String.format(decodeString(new byte[]{}, new byte[]{}), distanceMm / 10);
            expression = decodeString(new byte[]{}, new byte[]{});
        }

        Intrinsics.checkNotNullExpressionValue(text, expression);
        // Called only from ACTION_UP, so the Toast appears once per finished drag, not once per
        // move.
        Toast.makeText(this.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    // 绘制刻度尺（刻度线及主刻度数字）
    private final void drawScale(Canvas canvas, float startX, float endX, float centerX) {
        // Counts the millimetre steps that fit in the full height, but each step is drawn both
        // above and below the middle, so the bound checks below skip the off-screen half. Example:
        // height 1000 at 10 px/mm gives maxIndex 100 and midY 500.
        float tickCount = this.getHeight() / this.pixelsPerMm;
        float midY = this.getHeight() / 2f;
        int maxIndex = (int) tickCount;
        // Returns early only for a negative count; a count of 0 still draws the centre tick once.
        if(0 > maxIndex) {
            return;
        }

        // 循环绘制每个毫米位置的刻度（上下对称）
        int index = 0;
        while(true) {
            float offset = index;
            float step = this.pixelsPerMm;
            float upperY = midY - offset * step;
            float lowerY = midY + offset * step;
            // Index 0 is drawn only here, at midY, so the centre tick is not drawn twice.
            if(upperY >= 0f) {
                this.drawTick(canvas, startX, endX, upperY, index, true);
            }

            // In the example, index 50 gives upperY 0 and lowerY 1000, both still in bounds; from
            // index 51 both checks fail, yet the loop still runs on to maxIndex.
            if(index > 0 && lowerY <= this.getHeight()) {
                this.drawTick(canvas, startX, endX, lowerY, index, false);
            }

            // The exit test comes after drawing, so maxIndex itself is included.
            if(index == maxIndex) {
                break;
            }

            ++index;
        }
    }

    // 以循环密钥对数据逐字节异或（原地修改）
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        // The key index wraps back to 0 at the key length; with 5 data bytes and a 2-byte key, the
        // key bytes used are 0, 1, 0, 1, 0.
        while (i < dataLength + RulerMeasureView.class.getName().length() - RulerMeasureView.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            // Writes back into the caller's array, so the returned array is the same object as
            // data.
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            i++;
            keyIndex++;
        }
        return data;
    }
    
    // 在视图中央绘制大号标签
    private final void drawCenterLabel(Canvas canvas, float centerX) {
        float midY = this.getHeight() / 2f;
        // midY is the text baseline, so the label's glyphs sit just above the centre tick.
        canvas.drawText(decodeString(new byte[]{}, new byte[]{}), centerX, midY, this.valuePaint);
    }

    // 异或解码字符串（UTF-8）
    public static String decodeString(byte[] data, byte[] key){
        // XOR reverses itself, so applying the same key twice restores the input; the result is
        // then read as UTF-8.
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // 绘制测量线（包括线条、手柄和距离文本）
    private final void drawMeasureLine(Canvas canvas, float centerX) {
        // 取上下两个端点的Y坐标
        float topY = Math.min(this.startY, this.endY);
        // Sorting the ends means the drawing does not depend on which end the user moved, so top
        // and bottom can swap during a drag.
        float bottomY = Math.max(this.startY, this.endY);
        
        // 绘制三条水平/垂直线条
        canvas.drawLine(centerX - 50f, topY, centerX + 50f, topY, this.measureLinePaint);
        canvas.drawLine(centerX - 50f, bottomY, centerX + 50f, bottomY, this.measureLinePaint);
        canvas.drawLine(centerX, topY, centerX, bottomY, this.measureLinePaint);
        canvas.drawCircle(centerX, topY, 8f, this.handlePaint);
        canvas.drawCircle(centerX, bottomY, 8f, this.handlePaint);

        // 计算并显示实际距离
        float distanceMm = Math.abs(bottomY - topY) / this.pixelsPerMm;
        String text;
        String expression;
        // Below 10 mm the value stays in millimetres; from 10 mm it is divided by 10, the same
        // split used by showResultToast.
        if(distanceMm < 10f) {
            text = String.format(decodeString(new byte[]{}, new byte[]{}), distanceMm);
            expression = decodeString(new byte[]{}, new byte[]{});
        }
        else {
            text = String.format(decodeString(new byte[]{}, new byte[]{}), distanceMm / 10);
            expression = decodeString(new byte[]{}, new byte[]{});
        }

        Intrinsics.checkNotNullExpressionValue(text, expression);
        // The text sits 80 px right of the vertical bar, halfway between the ends: y 275 for ends
        // at 200 and 350.
        canvas.drawText(text, centerX + 80f, (topY + bottomY) / 2f, this.smallTextPaint);
    }

    // 绘制单个刻度线（区分主刻度和普通刻度）
    private final void drawTick(Canvas canvas, float startX, float endX, float y, int index, boolean isUpper) {
        // index counts millimetres from the middle, so every 10th tick is a centimetre mark.
        if(index % 10 == 0) {
            // 主刻度（每10毫米）：较长刻度线 + 距离标签
            canvas.drawLine(startX - 15f, y, startX, y, this.majorTickPaint);
            canvas.drawLine(endX, y, endX + 15f, y, this.majorTickPaint);
            // Index 20 gives 2, which becomes -2 above the middle, so labels read negative upward
            // and positive downward; the centre tick at index 0 gets no label.
            int centimeters = index / 10;
            if(centimeters > 0) {
                // 绘制距离数字（上下区域分正负号）
                if(isUpper) {
                    centimeters = -centimeters;
                }

                String label = String.valueOf(centimeters);
                canvas.drawText(label, startX - 30f, y + 8f, this.smallTextPaint);
                canvas.drawText(String.valueOf(centimeters), endX + 30f, y + 8f, this.smallTextPaint);
            }
        }
        else {
            // 普通刻度：每5毫米稍长，其余较短
            float tickLength = index % 5 == 0 ? 10f : 5f;
            canvas.drawLine(startX - tickLength, y, startX, y, this.tickPaint);
            canvas.drawLine(endX, y, endX + tickLength, y, this.tickPaint);
        }
    }

    // 主绘制方法：绘制刻度尺、中央标签和测量线
    @Override  // android.view.View
    public void onDraw(@NonNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, decodeString(new byte[]{}, new byte[]{}));
        super.onDraw(canvas);
        float centerX = this.getWidth() / 2f; // 中心X坐标
        // The ruler edges sit 40 px in from each side; the scale is drawn first so the label and
        // the measuring line paint over it.
        this.drawScale(canvas, 40f, this.getWidth() - 40f, centerX);
        this.drawCenterLabel(canvas, centerX);
        if(this.isMeasuring) {
            // 正在测量则绘制测量线
            this.drawMeasureLine(canvas, centerX);
        }
    }

    // 视图尺寸变化时计算像素密度（mm换算用）
    @Override  // android.view.View
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 通过屏幕DPI计算每毫米的像素数（1英寸=25.4mm）
        this.pixelsPerMm = this.getResources().getDisplayMetrics().ydpi / 25.4f;
    }

    // 触摸事件处理：实现测量线的创建、拖拽和调整
    @Override  // android.view.View
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, decodeString(new byte[]{}, new byte[]{}));
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // 按下事件：开始新测量或调整现有线
                if(!this.isMeasuring) {
                    // 首次按下：创建新的测量线
                    this.startY = event.getY();
                    this.endY = event.getY();
                    this.isMeasuring = true;
                }
                else {
                    // 再次按下：调整线端点（靠近哪个点就调整哪个）
                    float touchY = event.getY();
                    float startDistance = Math.abs(touchY - this.startY);
                    float endDistance = Math.abs(touchY - this.endY);
                    // A press moves whichever end lies within 50 px, and ties go to the start.
                    // Example: with start 100 and end 300, a press at 130 gives startDistance 30,
                    // so startY becomes 130; a press at 500 is far from both ends and restarts the
                    // line there.
                    if(startDistance < 50f && startDistance <= endDistance) {
                        this.startY = touchY;  // 调整起点
                    }
                    else if(endDistance < 50f) {
                        this.endY = touchY;    // 调整终点
                    }
                    else {
                        // 远离两个端点：两端都移到按下位置
                        this.startY = touchY;
                        this.endY = touchY;
                    }
                }

                // Every press arms dragging, even one that restarted the line, so the moves and
                // the lift that follow are handled.
                this.isDragging = true;
                this.invalidate();  // 请求重绘
                return true;
            }
            case MotionEvent.ACTION_UP: {
                // 抬起事件：完成拖拽，显示测量结果
                if(this.isMeasuring && this.isDragging) {
                    this.isDragging = false;
                    this.showResultToast();
                }

                return true;
            }
            case MotionEvent.ACTION_MOVE: {  // 移动事件：拖拽测量线
                if(this.isMeasuring && this.isDragging) {
                    float touchY = event.getY();
                    // 移动时调整最接近手指的端点
                    if(Math.abs(touchY - this.startY) < Math.abs(touchY - this.endY)) {
                        this.startY = touchY;
                    }
                    else {
                        this.endY = touchY;
                    }

                    this.invalidate();
                }

                return true;
            }
        }

        // Other actions, such as cancel, fall through to the default View handling.
        return super.onTouchEvent(event);
    }
}
