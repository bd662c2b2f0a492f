/*
 * Builds preconfigured SoundScapeItem instances and three SoundScapePlayerNew soundtracks from
 * them. Each builder creates an item with the given Context and loads either a raw resource or an
 * app file, which also reads the clip duration. It then chains setters that decide when the item
 * plays: a type, a start and stop window in hours or as a fraction of the day or night, a random
 * rate per hour or a sun altitude limit, and a volume. Each soundtrack builder adds one looping
 * day item, one looping night item and the on-request ding to a new player bound to the given
 * model.
 */
package com.sollazo.skyview;

import android.content.Context;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;

public class SoundScapeFactory {

	/**
	 * The ding is PlayOnRequest, so date changes never start it. It sounds only through
	 * SoundScapeItem.play, at 0.01 times the zoom volume.
	 */
	public static SoundScapeItem createDing(Context context) {
		return new SoundScapeItem(context)
			.setResId(R.raw.ding_c3)
			.setSoundScapeType(SoundScapeType.PlayOnRequest)
			.setVolume(0.01f)
			;
	}		

	/**
	 * Start and stop of 0.0 hours make the loop active whenever 0 < nightHour < nightLength, that
	 * is, the whole night. Looping makes setSoundPool give it a MediaPlayer instead of a SoundPool
	 * sample. The file is read from the app's private files directory and must already exist
	 * there; otherwise no descriptor is kept and setSoundPool loads nothing for it.
	 */
	public static SoundScapeItem createAmbientNight(Context context) {
		return new SoundScapeItem(context)
				.setFile(context, "ambient_2.ogg")
				.setSoundScapeType(SoundScapeType.NightLoop)
				.setStartHours(0.0)
				.setStopHours(0.0)
				.setLooping(true)
				.setVolume(0.5f)
				;
	}		
	
	/**
	 * Active from half an hour before dayHour 0 until 20% of the day, so with a 12 h day dayHour
	 * must lie in (-0.5, 2.4). At 40 per hour the random gap after each clip is under 1/40 h,
	 * which is up to 90 s.
	 */
	public static final SoundScapeItem getFlycatcher1(final Context context) {
		return new SoundScapeItem(context)
			.setResId(R.raw.animal_flycatcher_1)
			.setSoundScapeType(SoundScapeType.DayRandom)
			.setStartHours(-0.5)
			.setStopRelative(0.2)
			.setFrequencyPerHour(40)
			.setVolume(0.3f);
	}		

	/**
	 * Same window and rate as getFlycatcher1 with a second clip, so both clips can sound in the
	 * same period, each on its own random schedule.
	 */
	public static final SoundScapeItem getFlycatcher2(final Context context) {
		return new SoundScapeItem(context)
			.setResId(R.raw.animal_flycatcher_2)
			.setSoundScapeType(SoundScapeType.DayRandom)
			.setStartHours(-0.5)
			.setStopRelative(0.2)
			.setFrequencyPerHour(40)
			.setVolume(0.3f);
	}		

	/**
	 * Active from 70% of the night until half an hour before it ends, so with a 10 h night
	 * nightHour must lie in (7, 9.5). A rate of 20 gives gaps of up to 3 min.
	 */
	public static final SoundScapeItem getNightingale1(final Context context) {
		return new SoundScapeItem(context)
			.setResId(R.raw.animal_nightingale_1)
			.setSoundScapeType(SoundScapeType.NightRandom)
			.setStartRelative(0.7)
			.setStopHours(-0.5)
			.setFrequencyPerHour(20)
			.setVolume(0.3f);
	}		

	public static final SoundScapeItem getNightingale2(final Context context) {
		return new SoundScapeItem(context)
			.setResId(R.raw.animal_nightingale_2)
			.setSoundScapeType(SoundScapeType.NightRandom)
			.setStartRelative(0.7)
			.setStopHours(-0.5)
			.setFrequencyPerHour(20)
			.setVolume(0.3f);
	}		

	/**
	 * SunAltitudeRandom ignores the hour windows. With the default lower limit of -100, the item
	 * is in position whenever sunAltitude <= -18, both bounds inclusive.
	 */
	public static final SoundScapeItem getOwl1(final Context context) {
		return new SoundScapeItem(context)
			.setResId(R.raw.animal_owl_1)
			.setSoundScapeType(SoundScapeType.SunAltitudeRandom)
			.setUpperSunAltitudeLimitDeg(-18.0)
			.setFrequencyPerHour(20)
			.setVolume(0.3f);
	}		

	public static final SoundScapeItem getOwl2(final Context context) {
		return new SoundScapeItem(context)
			.setResId(R.raw.animal_owl_2)
			.setSoundScapeType(SoundScapeType.SunAltitudeRandom)
			.setUpperSunAltitudeLimitDeg(-18.0)
			.setFrequencyPerHour(20)
			.setVolume(0.3f);
	}		

	/**
	 * Plays only in the first 10% of the day, for example the first 1.2 h of a 12 h day. The start
	 * of 0.0 is exclusive, because the check is dayHour > startRelative.
	 */
	public static final SoundScapeItem getRooster1(final Context context) {
		return new SoundScapeItem(context)
			.setResId(R.raw.animal_rooster_1)
			.setSoundScapeType(SoundScapeType.DayRandom)
			.setStartRelative(0.0)
			.setStopRelative(0.1)
			.setFrequencyPerHour(20)
			.setVolume(0.3f);
	}	

	public static final SoundScapeItem getRooster2(final Context context) {
		return new SoundScapeItem(context)
			.setResId(R.raw.animal_rooster_2)
			.setSoundScapeType(SoundScapeType.DayRandom)
			.setStartRelative(0.0)
			.setStopRelative(0.1)
			.setFrequencyPerHour(20)
			.setVolume(0.3f);
	}	
	
	/**
	 * None of these items has a SoundPool or MediaPlayer yet; SoundScapeItem.setSoundPool does
	 * that loading later.
	 */
	public static final SoundScapePlayerNew getSoundtrack1(final Context context, final ObservationStateModel model) {
		final SoundScapePlayerNew tracks = new SoundScapePlayerNew(context, model);
		tracks.addSoundScapeItem(
			new SoundScapeItem(context)
				.setFile(context, "soundtrack_piano1_mod.ogg")
				.setSoundScapeType(SoundScapeType.DayLoop)
				.setStartHours(0.0)
				.setStopHours(0.0)
				.setLooping(true)
				.setVolume(0.5f)
				)
			;
		tracks.addSoundScapeItem(SoundScapeFactory.createAmbientNight(context));
		tracks.addSoundScapeItem(SoundScapeFactory.createDing(context));
		return tracks;
	}	

	public static final SoundScapePlayerNew getSoundtrack2(final Context context, final ObservationStateModel model) {
		final SoundScapePlayerNew tracks = new SoundScapePlayerNew(context, model);
		tracks.addSoundScapeItem(
				new SoundScapeItem(context)
					.setFile(context, "ambient_4.ogg")
					.setSoundScapeType(SoundScapeType.NightLoop)
					.setStartHours(0.0)
					.setStopHours(0.0)
					.setLooping(true)
					.setVolume(0.5f)
					)
				;
		tracks.addSoundScapeItem(
				new SoundScapeItem(context)
					.setFile(context, "ambient_5.ogg")
					.setSoundScapeType(SoundScapeType.DayLoop)
					.setStartHours(0.0)
					.setStopHours(0.0)
					.setLooping(true)
					.setVolume(0.5f)
				);
		tracks.addSoundScapeItem(SoundScapeFactory.createDing(context));
		return tracks;
	}	

	public static final SoundScapePlayerNew getSoundtrack3(final Context context, final ObservationStateModel model) {
		final SoundScapePlayerNew tracks = new SoundScapePlayerNew(context, model);
		tracks.addSoundScapeItem(SoundScapeFactory.createAmbientNight(context));
		tracks.addSoundScapeItem(
				new SoundScapeItem(context)
					.setFile(context, "ambient_6.ogg")
					.setSoundScapeType(SoundScapeType.DayLoop)
					.setStartHours(0.0)
					.setStopHours(0.0)
					.setLooping(true)
					.setVolume(0.5f)
				);

		tracks.addSoundScapeItem(SoundScapeFactory.createDing(context));
		return tracks;
	}	
	
	/**
	 * The three wolf items share a stop at 60% of the night but start at 45%, 46% and 47%, so with
	 * a 10 h night they begin after 4.5, 4.6 and 4.7 h. At 10 per hour the gaps reach 6 min.
	 */
	public static final SoundScapeItem getWolf1(final Context context) {
		return new SoundScapeItem(context)
			.setResId(R.raw.animal_wolf_1)
			.setSoundScapeType(SoundScapeType.NightRandom)
			.setStartRelative(0.45)
			.setStopRelative(0.6)
			.setFrequencyPerHour(10)
			.setVolume(0.3f);
	}		

	public static final SoundScapeItem getWolf2(final Context context) {
		return new SoundScapeItem(context)
			.setResId(R.raw.animal_wolf_2)
			.setSoundScapeType(SoundScapeType.NightRandom)
			.setStartRelative(0.46)
			.setStopRelative(0.6)
			.setFrequencyPerHour(10)
			.setVolume(0.3f);
	}		

	public static final SoundScapeItem getWolf3(final Context context) {
		return new SoundScapeItem(context)
			.setResId(R.raw.animal_wolf_3)
			.setSoundScapeType(SoundScapeType.NightRandom)
			.setStartRelative(0.47)
			.setStopRelative(0.6)
			.setFrequencyPerHour(10)
			.setVolume(0.3f);
	}		
	
}
