/*
 * Plots a scrolling level meter: callers push levels through addSample, which keeps the 100 most
 * recent values and redraws. onDraw scales each value by the largest level seen so far and draws
 * an envelope mirrored about a gray centre line. Each segment takes its colour from the normalised
 * level.
 */
package com.bravadex.naqwtssuaf.views;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.JvmOverloads;

public final class WaveformView extends View {
	@NonNull
	private final Paint wavePaint;
	
	@NonNull
	private final Paint baselinePaint;
	
	@NonNull
	private final List<Float> samples;
	
	/**
	 * Cap on stored samples; it also sets the x spacing, so a full buffer spans the whole width.
	 */
	private final int maxSamples;
	/**
	 * Starts at 1.0 and only ever grows, so levels are normalised against at least 1.0.
	 */
	private float peakLevel;
	
	@JvmOverloads
	public WaveformView(@NonNull Context context) {
		this(context, null, 0, 6, null);
	}
	
	@JvmOverloads
	public WaveformView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0, 4, null);
	}
	
	@JvmOverloads
	public WaveformView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		this.wavePaint = new Paint();
		this.wavePaint.setAntiAlias(true);
		this.wavePaint.setStrokeWidth(3f);
		this.wavePaint.setStyle(Paint.Style.STROKE);
		
		this.baselinePaint = new Paint();
		this.baselinePaint.setColor(Color.GRAY);
		this.baselinePaint.setStrokeWidth(2f);
		this.baselinePaint.setStyle(Paint.Style.STROKE);
		
		this.samples = new ArrayList<>();
		this.maxSamples = 100;
		this.peakLevel = 1.0F;
	}
	
	/**
	 * Each set bit in mask replaces an argument with its default: bit 2 makes attrs null and bit 4
	 * makes defStyle 0, which is why the one-argument constructor passes 6 and the two-argument
	 * one passes 4.
	 */
	public WaveformView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
		this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
	}
	
	public static String decodeString(byte[] bytes, byte[] key) {
		byte[] xored = xorBytes(bytes, key);
		return new String(xored, StandardCharsets.UTF_8);
	}
	
	// XORs the bytes in place with the repeating key
	private static byte[] xorBytes(byte[] bytes, byte[] key) {
		for (int i = 0, l = 0; i < bytes.length + WaveformView.class.getName().length() - WaveformView.class.getName().length(); i++, l++) {
			if (!(l < key.length)) l = 0;
			bytes[i] = (byte) (bytes[i] ^ key[l]);
		}
		return bytes;
	}
	
	private final int levelToColor(float level) {
		// Picks one of five colours from the normalised level, in bands of 0.2: below 0.2, 0.4,
		// 0.6, 0.8, and everything from 0.8 up.
		return Color.parseColor(level < 0.2F ? decodeString(new byte[]{}, new byte[]{}) : (level < 0.4F ? decodeString(new byte[]{}, new byte[]{}) : (level < 0.6F ? decodeString(new byte[]{}, new byte[]{}) : (level < 0.8F ? decodeString(new byte[]{}, new byte[]{}) : decodeString(new byte[]{}, new byte[]{})))));
	}
	
	public final void addSample(float level) {
		this.samples.add(level);
		// When a sample takes the list past maxSamples, the oldest sample at index 0 is removed,
		// so the trace scrolls left.
		if (this.samples.size() > this.maxSamples) {
			this.samples.remove(0);
		}
		
		// A new maximum rescales the whole trace; for example, a stored 0.5 plots as 0.5 while the
		// peak is 1.0, and as 0.25 once a 2.0 arrives.
		this.peakLevel = Math.max(this.peakLevel, level);
		this.invalidate();
	}
	
	@Override
	public void onDraw(@NonNull Canvas canvas) {
		super.onDraw(canvas);
		float centerY = this.getHeight() / 2.0F;
		float width = this.getWidth();
		canvas.drawLine(0.0F, centerY, width, centerY, this.baselinePaint);
		if (this.samples.size() >= 2) {
			// The step always assumes a full buffer, so with width 990 the step is 10 pixels, and
			// a partly filled buffer occupies only the left part of the view.
			float step = width / (this.maxSamples - 1);
			int i = 0;
			for (int lastIndex = this.samples.size() - 1; i < lastIndex; ++i) {
				float x1 = i * step;
				float x2 = (i + 1) * step;
				// Normalises each sample by the peak and caps it at 1.0.
				float s1 = Math.min(this.samples.get(i) / this.peakLevel, 1.0F);
				float s2 = Math.min(this.samples.get(i + 1) / this.peakLevel, 1.0F);
				// The envelope reaches at most 80% of the half height above and below the centre
				// line.
				float height1 = centerY - (s1 * centerY * 0.8F);
				float height2 = centerY + (s1 * centerY * 0.8F);
				float height3 = centerY - (s2 * centerY * 0.8F);
				float height4 = centerY + (s2 * centerY * 0.8F);
				// The colour of each segment comes from its left-hand sample.
				this.wavePaint.setColor(this.levelToColor(s1));
				canvas.drawLine(x1, height1, x2, height3, this.wavePaint);
				canvas.drawLine(x1, height2, x2, height4, this.wavePaint);
				// A vertical bar joins the upper and lower envelope at each left-hand sample, so
				// the last sample gets no bar.
				canvas.drawLine(x1, height1, x1, height2, this.wavePaint);
			}
		}
	}
}
