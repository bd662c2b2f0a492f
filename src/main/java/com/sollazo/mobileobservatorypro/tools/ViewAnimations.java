/*
 * Slides views in or out using animation resources, and two listeners change the view's visibility
 * at the right moment. A show starts only from GONE and makes the view VISIBLE when the animation
 * starts, so it is drawn while sliding in. A hide starts only from VISIBLE and sets GONE when the
 * animation ends, so the view stays drawn while sliding out. A view that is INVISIBLE is left
 * untouched by all three methods.
 */
package com.sollazo.mobileobservatorypro.tools;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sollazo.mobileobservatory.R;

public class ViewAnimations
{
	public static void showFromBottom(Context context, View view)
	{
		if (view.getVisibility() == View.GONE)
		{
			Animation anim1 = AnimationUtils.loadAnimation(context, R.anim.bottom_up);
			anim1.setAnimationListener(new VisibleOnAnimationStartListener(view));
			view.startAnimation(anim1);
		}
	}


	/**
	 * Makes the view visible as the animation starts; the end and repeat callbacks do nothing.
	 */
	private static class VisibleOnAnimationStartListener implements Animation.AnimationListener
	{
		private final View view;
		public VisibleOnAnimationStartListener(View view)
		{
			this.view = view;
		}

		@Override
		public void onAnimationStart(Animation animation)
		{
			view.setVisibility(View.VISIBLE);
		}

		@Override
		public void onAnimationEnd(Animation animation)
		{

		}

		@Override
		public void onAnimationRepeat(Animation animation)
		{

		}
	}

	public static void showFromRight(Context context, View view)
	{
		if (view.getVisibility() == View.GONE)
		{
			Animation anim1 = AnimationUtils.loadAnimation(context, R.anim.right_in);
			anim1.setAnimationListener(new VisibleOnAnimationStartListener(view));
			view.startAnimation(anim1);
		}
	}


	public static void hideWithAnimation(Context context, View view)
	{
		if (view.getVisibility() == View.VISIBLE)
		{
			Animation anim2 = AnimationUtils.loadAnimation(context, R.anim.bottom_down);
			anim2.setAnimationListener(new GoneOnAnimationEndListener(view));

			view.startAnimation(anim2);
		}
	}



	/**
	 * Sets the view to GONE once the animation ends; the start and repeat callbacks do nothing.
	 */
	private static class GoneOnAnimationEndListener implements Animation.AnimationListener
	{
		private final View view;
		public GoneOnAnimationEndListener(View view)
		{
			this.view = view;
		}

		@Override
		public void onAnimationStart(Animation animation)
		{

		}

		@Override
		public void onAnimationEnd(Animation animation)
		{
			view.setVisibility(View.GONE);
		}

		@Override
		public void onAnimationRepeat(Animation animation)
		{

		}
	}
}
