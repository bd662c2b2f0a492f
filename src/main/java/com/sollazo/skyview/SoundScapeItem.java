/*
 * Holds one soundscape clip together with the rules and state that decide when it plays. Builder
 * setters load a raw resource or an app file and set a type, a time or sun-altitude window, a rate
 * and a volume. setSoundPool then gives a looping item without a player its own MediaPlayer, and
 * otherwise loads the clip into the SoundPool. onDatePositionChanged tests the window and either
 * starts or fades out a loop, or lets updateRandomTrigger schedule one-shot plays at random times.
 * The playing and fading flags are shared by startPlayback, pause, stop, the fade runnable and the
 * reset timer, and keep a clip from being started or faded twice.
 */
package com.sollazo.skyview;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.system.ErrnoException;
import android.system.Os;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Objects;

import timber.log.Timber;

import unnamed.UiHelpers;

public class SoundScapeItem {
	public final Context context;
	/**
	 * -1 means the clip comes from a file (see setFile); setSoundPool only loads a resource when
	 * this is above 0.
	 */
	public int resId = -1;
	public SoundScapeType type;
	public boolean looping = false;
	// 999.0 marks an unset start/stop limit
	public double startHours = 999.0;
	public double stopHours = 999.0;
	public double startRelative = 999.0;
	public double stopRelative = 999.0;
	/**
	 * Altitude bounds for SunAltitudeRandom. The defaults of 100 and -100 admit every altitude
	 * until a setter narrows them.
	 */
	public double upperSunAltitudeLimit = 100.0;
	public double lowerSunAltitudeLimit = -100.0;
	public float volume = 1f;
	/**
	 * Sets the random gap between one-shot clips, uniform in [0, 1/frequencyPerHour) hours. It
	 * must not be 0, or the gap becomes infinite or NaN.
	 */
	public double frequencyPerHour = 10.0;
	public float durationHours;
	public int durationMillis;
	/**
	 * Milliseconds of the current SoundPool clip already heard; pause adds to it and startPlayback
	 * resets it.
	 */
	public long playedMillis = 0;
	public SoundPool soundPool;
	public int soundId;
	public int streamId;
	public long playStartMillis;
	public long pausedAtMillis;
	public Handler stopHandler;
	/**
	 * Posted by startPlayback after a one-shot SoundPool clip's duration to clear playing. Without
	 * it, updateRandomTrigger would not fire again until the item left its window and was paused.
	 */
	public final Runnable resetPlayingTask = new Runnable() {
		@Override
		public void run() {
			if (playing) {
				playing = false;
			}
		}
	};
	
	/**
	 * Left open after setFile so setSoundPool can later hand the same descriptor to MediaPlayer or
	 * SoundPool; equals compares it by reference.
	 */
	public FileDescriptor fileDescriptor = null;  

	
	/**
	 * Time, in DayNightValues.timeNow units, of the next one-shot play; 0.0 means none has been
	 * scheduled yet.
	 */
	public double nextTriggerHours = 0.0;
	public boolean playing = false;
	public MediaPlayer mediaPlayer;
	public Runnable fadeOutTask;
	/**
	 * Created on the thread that constructs the item, so every fade step runs on that thread's
	 * Looper.
	 */
	public final Handler fadeHandler = new Handler();
	public boolean fading = false;
	public float playbackRate = 1.0f;
	/**
	 * Zoom factor in [0, 1], set by onZoomLevelChanged and multiplied into every volume sent to
	 * the players.
	 */
	public float zoomVolume = 1f;
	public float playVolume;
	public float fadeVolume;
	/**
	 * timeNow recorded at the last reschedule of a stale trigger. Starting at 100.0, the first
	 * check after scheduling reschedules whenever timeNow is below 100, and after that any step
	 * back in time does too.
	 */
	public double lastCheckHours = 100.0;
	
	public SoundScapeItem(final Context context) {
		this.context = context;
		this.startHours = 999.0;
		this.stopHours = 999.0;
		this.startRelative = 999.0;
		this.stopRelative = 999.0;
	}
	
	public int getResId() {
		return resId;
	}
	
	public SoundScapeType getSoundScapeType() {
		return type;
	}
	
	public void onDatePositionChanged(final Context context, final SoundScapePlayerNew.DayNightValues dayNightValues) {
		
		// startHours wins over startRelative, and stopHours over stopRelative. When neither bound
		// of a pair is set it stays false, so the item is never in position. stopHours counts from
		// the end of the span: -0.5 with a 10 h night means nightHour < 9.5.
		switch (type) {
		case SunAltitudeRandom: {
			final boolean sunInPosition = (dayNightValues.sunAltitude >= lowerSunAltitudeLimit && dayNightValues.sunAltitude <= upperSunAltitudeLimit);
			updateRandomTrigger(sunInPosition,dayNightValues);
			break;
		}
		case NightRandom: {
			boolean start = false;
			if (startHours != 999.0)
				start = dayNightValues.nightHour > startHours;
			else if (startRelative != 999.0)
				start = dayNightValues.nightHour/dayNightValues.nightLength > startRelative;
			boolean stop = false;
			if (stopHours != 999.0)
				stop = dayNightValues.nightHour < stopHours + dayNightValues.nightLength; 
			else if (stopRelative != 999.0)
				stop = dayNightValues.nightHour/dayNightValues.nightLength < stopRelative;
			final boolean nightInPosition = start && stop;
			updateRandomTrigger(nightInPosition,dayNightValues);
			break;
		}
		case DayRandom: {
			boolean start = false;
			if (startHours != 999.0)
				start = dayNightValues.dayHour > startHours;
			else if (startRelative != 999.0)
				start = dayNightValues.dayHour/dayNightValues.dayLength > startRelative;
			boolean stop = false;
			if (stopHours != 999.0)
				stop = dayNightValues.dayHour < stopHours + dayNightValues.dayLength; 
			else if (stopRelative != 999.0)
				stop = dayNightValues.dayHour/dayNightValues.dayLength < stopRelative;
			final boolean dayInPosition = start && stop;
			updateRandomTrigger(dayInPosition,dayNightValues);
			break;
		}
		case NightLoop: {
			boolean start = false;
			if (startHours != 999.0)
				start = dayNightValues.nightHour > startHours;
			else if (startRelative != 999.0)
				start = dayNightValues.nightHour/dayNightValues.nightLength > startRelative;
			boolean stop = false;
			if (stopHours != 999.0)
				stop = dayNightValues.nightHour < (stopHours + dayNightValues.nightLength); 
			else if (stopRelative != 999.0)
				stop = dayNightValues.nightHour/dayNightValues.nightLength < stopRelative;
			final boolean dayInPosition = start && stop;
			// Inside the window the loop is started at full volume with loop count -1; outside it
			// fades. startPlayback does nothing while already playing, so a fade in progress is
			// not cancelled here.
			if (dayInPosition) {
				startPlayback(volume,-1);
			}
			else
				startFadeOut();
			break;
		}
		case DayLoop: {
			boolean start = false;
			if (startHours != 999.0)
				start = dayNightValues.dayHour > startHours;
			else if (startRelative != 999.0)
				start = dayNightValues.dayHour/dayNightValues.dayLength > startRelative;
			boolean stop = false;
			if (stopHours != 999.0)
				stop = dayNightValues.dayHour < (stopHours + dayNightValues.dayLength); 
			else if (stopRelative != 999.0)
				stop = dayNightValues.dayHour/dayNightValues.dayLength < stopRelative;
			final boolean dayInPosition = start && stop;
			if (dayInPosition) {
				startPlayback(volume,-1);
			}
			else
				startFadeOut();
			break;
		}
		// Request-only items are driven solely by play().
		case PlayOnRequest: {
			break;
		}
		default: {
			break;
		}
		}
	}
	
	/**
	 * Schedules and fires one-shot plays while inPosition is true. Leaving the window pauses the
	 * clip but keeps nextTriggerHours.
	 */
	public final void updateRandomTrigger(final boolean inPosition, SoundScapePlayerNew.DayNightValues d) {
		if (!inPosition) {
			pause();
		}
		else {
			// The first call in the window only schedules: with a frequency of 20 and a random
			// value of 0.5, the trigger lands 0.025 h (90 s) after timeNow.
			if (nextTriggerHours == 0.0) {
				nextTriggerHours = Math.random()/(frequencyPerHour) + d.timeNow;
				return;
			}
			// When idle, a fresh gap is drawn from now if the trigger lies more than one clip
			// length in the past (for example after a jump forward) or if time went backwards, so
			// an old trigger does not fire at once.
			if (!playing && (d.timeNow > nextTriggerHours+durationHours || lastCheckHours>d.timeNow)) {
				nextTriggerHours = d.timeNow + (durationHours + (Math.random()/(frequencyPerHour)));
				lastCheckHours = d.timeNow;
			}
			if (!playing && d.timeNow >= nextTriggerHours) {
				// Volume is capped at volume and, below that cap, kept at no less than 0.2. With
				// volume 0.3 it lands in [0.2, 0.3]; with volume under 0.2 it is exactly volume.
				// Loop 0 plays the clip once.
				startPlayback((float) Math.min(volume, Math.max(0.2, UiHelpers.mapDouble(volume,0.2, Math.random(),0.2))), 0);
				// The next trigger falls after this clip ends, plus a new random gap.
				nextTriggerHours = d.timeNow + durationHours + (Math.random()/(frequencyPerHour)); 
			}
		}
	}
	
	/**
	 * While playing, this only records playVolume. A MediaPlayer is resumed, not restarted. A
	 * SoundPool clip starts again from its beginning, so the reset timer waits the full durationMillis.
	 */
	public final void startPlayback(float v, int i) {
		this.playVolume = v;
		if (!playing) {
			if (mediaPlayer != null) {
				if (!mediaPlayer.isPlaying()) {
					mediaPlayer.setVolume(v*zoomVolume,v*zoomVolume);
					mediaPlayer.start();
				}
			}
			else {
				// Loop count i of -1 repeats forever and 0 plays once; priority is 1.
				streamId = soundPool.play(soundId, zoomVolume * v , zoomVolume * v , 1, i, playbackRate);
				playStartMillis = System.currentTimeMillis();
				playedMillis = 0;
				// Only finite plays get the reset timer; an endless SoundPool loop stays playing
				// until pause or stop.
				if (i>-1) {
					stopHandler = new Handler();
					stopHandler.postDelayed(resetPlayingTask, durationMillis- playedMillis);
				}
			}
			this.playing = true;
		}
	}
	
	/**
	 * Lowers the current volume, starting from zoomVolume*playVolume, by 5% every 30 ms until it
	 * reaches 0.01 or less, then pauses the clip. From 0.5 this takes 77 steps, about 2.3 s. It is
	 * ignored unless the clip is playing and not already fading.
	 */
	public final void startFadeOut() {
		if (!playing || fading)
			return;
		
		this.fading = true; 
		fadeVolume = zoomVolume*playVolume;
		if (mediaPlayer!=null) {
			fadeOutTask = new Runnable() {
				@Override
				public void run() {
					// Removing the task first keeps at most one step pending if the task is posted
					// again.
					fadeHandler.removeCallbacks(fadeOutTask);
					fadeVolume = fadeVolume*0.95f;
					Timber.Forest forest = Timber.Forest;
					forest.tag("SoundScapeItem");
					forest.d("startFadeOut mediaPlayer %s", fadeVolume);
					mediaPlayer.setVolume(fadeVolume, fadeVolume);
					if (fadeVolume>0.01)
						fadeHandler.postDelayed(fadeOutTask, 30);
					else {
						// pause clears playing, and fading is cleared afterwards so a later fade
						// can begin. The low volume stays set until startPlayback applies a new
						// one.
						pause();
						fading = false;
					}
				}
			};
		}
		else {
			fadeOutTask = new Runnable() {
				@Override
				public void run() {
					fadeHandler.removeCallbacks(fadeOutTask);
					fadeVolume = fadeVolume*0.95f;
					Timber.Forest forest = Timber.Forest;
					forest.tag("SoundScapeItem");
					forest.d("startFadeOut soundPool %s", fadeVolume);
					soundPool.setVolume(streamId,fadeVolume, fadeVolume);
					if (fadeVolume>0.01)
						fadeHandler.postDelayed(fadeOutTask, 30);
					else {
						pause();
						fading = false;
					}
				}
			};
		}
		fadeHandler.post(fadeOutTask);
	}
	
	/**
	 * Reads the duration through a temporary MediaPlayer and releases that player, but leaves the
	 * stream open so fileDescriptor stays valid for setSoundPool. On IOException the descriptor is
	 * dropped, and neither the durations nor resId change.
	 */
	public SoundScapeItem setFile(final Context context, final String name) {
		final MediaPlayer p = new MediaPlayer();
		FileInputStream inputStream = null;
		try {
			final File filename = new File(context.getFileStreamPath(name).toString());
			inputStream = new FileInputStream(filename);
			fileDescriptor = inputStream.getFD();
			p.setDataSource(fileDescriptor);
			p.prepare();
			// There are 3,600,000 ms per hour, so a 90,000 ms clip gives 0.025 h.
			durationHours = p.getDuration()/3600000f;
			durationMillis = p.getDuration(); 
			p.release();
			this.resId = -1;
			return this;
		} catch (IOException e) {
			e.printStackTrace();
			p.release();
			fileDescriptor = null;
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException ignored) {
				}
			}
		}
		return this;
	}
	
	public SoundScapeItem setResId(final int resId) {
		this.resId = resId;
		// The temporary player is used only to read the duration.
		final MediaPlayer p = MediaPlayer.create(context, resId);
		durationHours = p.getDuration()/3600000f;
		durationMillis = p.getDuration();
		p.release();
		return this;
	}

	public SoundScapeItem setSoundScapeType(final SoundScapeType type) {
		this.type = type;
		return this;
	}

	public SoundScapeItem setStartHours(final double startHours) {
		this.startHours = startHours;
		return this;
	}
	
	public SoundScapeItem setStartRelative(final double startRelative) {
		this.startRelative = startRelative;
		return this;
	}
	
	public SoundScapeItem setStopHours(final double stopHours) {
		this.stopHours = stopHours;
		return this;
	}

	public SoundScapeItem setStopRelative(final double stopRelative) {
		this.stopRelative = stopRelative;
		return this;
	}
	
	public SoundScapeItem setLooping(final boolean looping) {
		this.looping = looping;
		return this;
	}
	
	public SoundScapeItem setUpperSunAltitudeLimitDeg(double upperSunAltitudeLimit) {
		this.upperSunAltitudeLimit = upperSunAltitudeLimit;
		return this;
	}
	
	public SoundScapeItem setLowerSunAltitudeLimitDeg(double lowerSunAltitudeLimit) {
		this.lowerSunAltitudeLimit = lowerSunAltitudeLimit;
		return this;
	}
	
	public SoundScapeItem setVolume(float volume) {
		this.volume = volume;
		return this;
	}

	public SoundScapeItem setFrequencyPerHour(double frequencyPerHour) {
		this.frequencyPerHour = frequencyPerHour;
		return this;
	}

	/**
	 * Must run before any playback, because startPlayback, onZoomLevelChanged and play use
	 * soundPool or mediaPlayer. A looping item without a player gets a prepared looping
	 * MediaPlayer; any other item is loaded into the pool and receives a soundId.
	 */
	public void setSoundPool(SoundPool soundPool) {
		this.soundPool = soundPool;
		if (looping && mediaPlayer==null) {
			if (resId>0) {
				mediaPlayer = MediaPlayer.create(context, resId);
				mediaPlayer.setLooping(looping);
			}
			else if (fileDescriptor != null) {
				try {
					mediaPlayer = new MediaPlayer();
					mediaPlayer.setDataSource(fileDescriptor);
					mediaPlayer.prepare();
					mediaPlayer.setLooping(looping);
				} catch (IOException e) {
					mediaPlayer.release();
					mediaPlayer = null;
				}
			}
		}
		else {
			if (resId>0)
				soundId = soundPool.load(context, resId, 1);
			else if (fileDescriptor != null) {
				try {
					// Offset 0 and the length from fstat load the whole file; priority is 1.
					soundId = soundPool.load(fileDescriptor, 0, Os.fstat(fileDescriptor).st_size, 1);
				} catch (ErrnoException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Unlike pause, this releases and nulls the MediaPlayer, so a later setSoundPool builds a new
	 * one. It returns early when nothing is playing, which leaves any player in place.
	 */
	public void stop() {
		if (!playing)
			return;
		
		fadeHandler.removeCallbacks(fadeOutTask);
		fading = false;
		
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			mediaPlayer.release();
			mediaPlayer = null;
		}
		else {
			pausedAtMillis = System.currentTimeMillis();
			soundPool.stop(streamId);
			playedMillis = 0;
			if (stopHandler!=null)
				stopHandler.removeCallbacks(resetPlayingTask);
		}
		playing = false;
	}
	
	/**
	 * Keeps the MediaPlayer so it can resume. For SoundPool it adds the time heard since
	 * playStartMillis to playedMillis and cancels the reset timer so the timer cannot clear
	 * playing later.
	 */
	public void pause() {
		if (!playing)
			return;
		
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
			}
		}
		else {
			pausedAtMillis = System.currentTimeMillis();
			playedMillis = playedMillis + pausedAtMillis - playStartMillis;
			soundPool.pause(streamId);
			if (stopHandler!=null)
				stopHandler.removeCallbacks(resetPlayingTask);
		}
		playing = false;
	}
	
	public void onZoomLevelChanged(float zoomLevel) {
		// Volume falls with zoom as zoom^-0.8, clamped to [0, 1]: zoom 1 gives 1, zoom 2 about
		// 0.57, and zoom 0.5 would give 1.74, which is clamped to 1.
		float v = (float) (1.0/Math.pow(zoomLevel, 0.8));
		v = Math.max(0, Math.min(1, v));
		zoomVolume = v;
		// Applies the new zoom at once to the current player or stream, using the last playVolume.
		if (mediaPlayer != null) {
			mediaPlayer.setVolume(zoomVolume*playVolume,zoomVolume*playVolume);
		}
		else {
			soundPool.setVolume(streamId, zoomVolume*playVolume, zoomVolume*playVolume);
		}
	}

	/**
	 * Fires the clip once at a random rate in [0.5, 1.5) without touching playing or the timers.
	 * Repeated calls each start their own stream, and only the newest streamId is kept.
	 */
	public void play() {
		playbackRate = (float) (0.5 + Math.random());
		streamId = soundPool.play(soundId, zoomVolume * volume , zoomVolume * volume , 1, 0, playbackRate);
		Timber.Forest forest = Timber.Forest;
		forest.tag("SoundScapeItem");
		forest.d("play ding %s %s", playbackRate, zoomVolume * volume);

	}
	
	@Override
	public int hashCode() {
		// Identity rests on the loaded clip and the current stream, so the hash changes whenever
		// setSoundPool or a play assigns soundId or streamId. Two unloaded items from the same
		// resource compare equal.
		return Objects.hash(resId, fileDescriptor, soundId, streamId);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		SoundScapeItem other = (SoundScapeItem) obj;
		return	resId == other.resId && 
				fileDescriptor == other.fileDescriptor && 
				soundId == other.soundId &&
				streamId == other.streamId; 
	}
}
