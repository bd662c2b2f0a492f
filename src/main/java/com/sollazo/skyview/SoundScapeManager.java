/*
 * Holds one process-wide SoundScapePlayerNew and forwards lifecycle calls to it; each call does
 * nothing while no player is set. setSoundScapePlayer accepts a player only once the
 * sounds-downloaded preference is true, and cleans the old player's pool before initializing a
 * different one.
 */
package com.sollazo.skyview;

import android.content.Context;

import androidx.preference.PreferenceManager;

import com.sollazo.mobileobservatorypro.database.FileDownloader;

public class SoundScapeManager {
  public static final SoundScapeManager instance = new SoundScapeManager();
  public SoundScapePlayerNew player;

  public static SoundScapeManager getInstance() {
    return instance;
  }

  public SoundScapePlayerNew getSoundScapePlayerNew() {
    return player;
  }

  /**
   * Pauses before unregistering the model; onResume does the reverse, registering before play.
   */
  public void onPause() {
    SoundScapePlayerNew soundScapePlayerNew = player;
    if (soundScapePlayerNew != null) {
      if (soundScapePlayerNew != null) {
        soundScapePlayerNew.pause();
      }
      player.unregisterModel();
    }
  }

  public void onResume() {
    SoundScapePlayerNew soundScapePlayerNew = player;
    if (soundScapePlayerNew != null) {
      soundScapePlayerNew.registerModel();
      play();
    }
  }

  public void play() {
    SoundScapePlayerNew soundScapePlayerNew = player;
    if (soundScapePlayerNew != null) {
      soundScapePlayerNew.play();
    }
  }

  public void setSoundScapePlayer(Context context, SoundScapePlayerNew soundScapePlayerNew) {
    // Until that flag is stored as true, the call is ignored and player stays as it was, possibly
    // null.
    if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean(FileDownloader.buildSuccessKey("SoundsDownloadedPreference"), false)) {
      return;
    }
    if (player == null) {
      player = soundScapePlayerNew;
      soundScapePlayerNew.initializeSoundPool();
    } else if (player != null && !player.equals(soundScapePlayerNew)) {
      player.cleanSoundPool();
      player = soundScapePlayerNew;
      soundScapePlayerNew.initializeSoundPool();
    }
    player.setModel(soundScapePlayerNew.getModel());
  }

  public void stop() {
    SoundScapePlayerNew soundScapePlayerNew = player;
    if (soundScapePlayerNew != null) {
      soundScapePlayerNew.stop();
    }
  }
}
