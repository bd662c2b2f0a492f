/*
 * Wraps one MediaPlayer that plays a raw resource or a file, with optional fades in and out. load
 * creates the player and must run first, since most methods dereference mediaPlayer. A fade runs
 * on a daemon Timer whose task moves volumePercent one step per tick through adjustVolume.
 * fadeTimer holds the newest Timer, and play, pause and stop call cancelFade first so an older
 * fade stops acting.
 */
package com.sollazo.skyview;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.File;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MusicHandler {

	public final Context context;
	public MediaPlayer mediaPlayer;
	public int volumePercent;
	/**
	 * Last volume sent to the player, from 0 to 1. setVolume writes it directly and leaves
	 * volumePercent unchanged.
	 */
	public float volume;
	private Timer fadeTimer;

	public MusicHandler(final Context context) {
		this.context = context;
	}

	// Cancels the running fade, if any, so its ticks no longer touch the player.
	private synchronized void cancelFade() {
		// This takes the same monitor as the fade tasks, so once it returns no tick can still pass
		// its identity check.
		if (fadeTimer != null) {
			fadeTimer.cancel();
			fadeTimer = null;
		}
	}

	// Steps the volume percentage and maps it to a logarithmic player volume.
	public final void adjustVolume(final int increment) {
		volumePercent += increment;
		if (volumePercent < 0) {
			volumePercent = 0;
		} else if (volumePercent > 100) {
			volumePercent = 100;
		}

		// Examples: 0 percent gives 1 - ln100/ln100 = 0, and 90 percent gives 1 - ln10/ln100 =
		// 0.5. 50 percent gives only about 0.15, so most of the audible rise comes near the top.
		final float volume_f = 1 - (float) Math.log(100 - volumePercent)
				/ (float) Math.log(100);

		this.volume = volume_f;

		// At 100 percent Math.log(0) is negative infinity, which makes volume_f positive infinity;
		// this clamp turns it into 1.
		if (volume < 0) {
			volume = 0;
		} else if (volume > 1) {
			volume = 1;
		}

		mediaPlayer.setVolume(volume, volume);
	}

	public MediaPlayer getMediaPlayer() {
		return this.mediaPlayer;
	}

	public float getVolume() {
		return this.volume;
	}

	public MusicHandler load(final int musicId, final boolean looping) {

		this.mediaPlayer = MediaPlayer.create(context, musicId);

		mediaPlayer.setLooping(looping);

		return this;
	}

	public MusicHandler load(final String filePath, final boolean looping) {

		final Uri musicUri = Uri.fromFile(new File(filePath));

		this.mediaPlayer = MediaPlayer.create(context, musicUri);

		mediaPlayer.setLooping(looping);

		return this;
	}

	public void pause(final int fadeOutDurationMs) {
		cancelFade();
		if ((fadeOutDurationMs == 0) && (mediaPlayer.isPlaying())) {
			mediaPlayer.pause();
		} else {
			// A fade-out starts from full volume. A zero or negative duration sets the volume to 0
			// at once, with no timer.
			if (fadeOutDurationMs > 0) {
				this.volumePercent = 100;
			} else {
				this.volumePercent = 0;
			}

			adjustVolume(0);

			if (fadeOutDurationMs > 0) {
				final Timer fadeoutTimer = new Timer(true);
				fadeTimer = fadeoutTimer;
				final TimerTask fadeoutTask = new TimerTask() {
					@Override
					public void run() {
						synchronized (MusicHandler.this) {
							// A newer fade or cancelFade has replaced this Timer, so this tick
							// must leave the volume alone.
							if (fadeTimer != fadeoutTimer) {
								return;
							}
							adjustVolume(-1);
							if (volumePercent == 0) {
								if (mediaPlayer.isPlaying()) {
									mediaPlayer.pause();
								}
								fadeoutTimer.cancel();
								fadeoutTimer.purge();
							}
						}
					}
				};

				// Each percent step is one tick, so 100 ticks span the duration: 2000 ms gives a
				// 20 ms period. Below 100 ms the division is 0, and Timer.schedule rejects a
				// non-positive period.
				int scheduledIn100ms = fadeOutDurationMs / 100;
				if (scheduledIn100ms == 0) {
					scheduledIn100ms = 1;
				}
				fadeoutTimer.schedule(fadeoutTask, scheduledIn100ms,
						scheduledIn100ms);
			}
		}
	}

	public void play(final int fadeInDurationMs, boolean playFromRandomPos) {
		cancelFade();
		if (fadeInDurationMs == 0) {
			if (!mediaPlayer.isPlaying()) {
				// Random.nextInt needs a positive bound, so this path requires getDuration to
				// return more than 0.
				if (playFromRandomPos) {
					final int duration = mediaPlayer.getDuration();
					final int newPos = new Random().nextInt(duration);
					mediaPlayer.seekTo(newPos);
				}
				mediaPlayer.start();
			}
		} else {
			// A fade-in starts silent and rises one percent per tick. A negative duration jumps
			// straight to full volume with no timer.
			if (fadeInDurationMs > 0) {
				this.volumePercent = 0;
			} else {
				this.volumePercent = 100;
			}

			adjustVolume(0);

			if (!mediaPlayer.isPlaying()) {
				if (playFromRandomPos) {
					final int duration = mediaPlayer.getDuration();
					final int newPos = new Random().nextInt(duration);
					mediaPlayer.seekTo(newPos);
				}
				mediaPlayer.start();
			}

			if (fadeInDurationMs > 0) {
				final Timer fadeinTimer = new Timer(true);
				fadeTimer = fadeinTimer;
				final TimerTask fadeinTask = new TimerTask() {
					@Override
					public void run() {
						synchronized (MusicHandler.this) {
							if (fadeTimer != fadeinTimer) {
								return;
							}
							adjustVolume(1);
							if (volumePercent == 100) {
								fadeinTimer.cancel();
								fadeinTimer.purge();
							}
						}
					}
				};

				int scheduledIn100ms = fadeInDurationMs / 100;
				if (scheduledIn100ms == 0) {
					scheduledIn100ms = 1;
				}
				fadeinTimer.schedule(fadeinTask, scheduledIn100ms,
						scheduledIn100ms);
			}
		}
	}

	public void setVolume(final float volume) {
		this.volume = volume;
		mediaPlayer.setVolume(volume, volume);
	}

	public void stop(final int fadeOutDurationMs) {
		cancelFade();
		try {
			if (fadeOutDurationMs > 0) {
				this.volumePercent = 100;
			} else {
				this.volumePercent = 0;
			}

			adjustVolume(0);

			if (fadeOutDurationMs > 0) {
				final Timer fadeoutTimer = new Timer(true);
				fadeTimer = fadeoutTimer;
				final TimerTask fadeoutTask = new TimerTask() {
					@Override
					public void run() {
						synchronized (MusicHandler.this) {
							if (fadeTimer != fadeoutTimer) {
								return;
							}
							adjustVolume(-1);
							if (volumePercent == 0) {
								mediaPlayer.stop();
								fadeoutTimer.cancel();
								fadeoutTimer.purge();
							}
						}
					}
				};

				int scheduledIn100ms = fadeOutDurationMs / 100;
				if (scheduledIn100ms == 0) {
					scheduledIn100ms = 1;
				}
				fadeoutTimer.schedule(fadeoutTask, scheduledIn100ms,
						scheduledIn100ms);
			}

		} catch (final Exception ex) {
			ex.printStackTrace();
		}
	}

	public void stopAndRelease(final int fadeOutDurationMs) {
		try {
			// The fade is cancelled before stop and release so no pending tick reaches the
			// released player.
			cancelFade();

			mediaPlayer.stop();

			mediaPlayer.release();

		} catch (final Exception ex) {
			ex.printStackTrace();
		}
	}
}
