/*
 * A RelativeLayout showing a moon spiral for Saturn. The constructor only stores the context, so
 * initViews must be called before use; until then spiralDraw is null. initViews inflates the
 * children into this layout and connects the reset, east/west and visibility controls to the
 * drawing through the three listener classes. It then sets Saturn's properties and five moons,
 * passes them to the drawing and shares the drawing with the calculator. Each size change the
 * drawing reports is forwarded to calculator.update.
 */
package com.sollazo.mobileobservatorypro.draw;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.astronomy.MoonDrawProperties;
import com.sollazo.mobileobservatorypro.astronomy.MoonsEphemeris;
import com.sollazo.mobileobservatorypro.astronomy.SaturnMoonsEphemeris;
import com.sollazo.mobileobservatorypro.astronomy.SaturnObject;

public class SaturnMoonsSpiral extends RelativeLayout implements
		MoonSpiralDraw.OnSizeChangedListener
{
	public final MoonDrawProperties moonProperties =
			new MoonDrawProperties();
	public MoonSpiralDraw spiralDraw;
	public final Context context;
	/**
	 * Gets its drawing from initViews, after which size changes can update it.
	 */
	public final MoonsSpiralCalculator calculator = new MoonsSpiralCalculator();

	/**
	 * Use this constructor when creating this view from xml
	 */
	public SaturnMoonsSpiral(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Take care of inflating views etc.
	 */
	public final void initViews()
	{
		// Lets this layout draw itself, since a ViewGroup skips onDraw by default.
		this.setWillNotDraw(false);

		LayoutInflater layoutInflater = LayoutInflater.from(this.context);
		// Inflates with this view as root, so the findViewById calls below search its new
		// children.
		layoutInflater.inflate(R.layout.jupiter_moons_spiral, this);

		this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		ImageView imageViewReset = findViewById(R.id.imageViewReset);
		SwapEastWestButton swapEastWestButton = findViewById(R.id.swapEastWestButton);
		ShowVisibilityButton visibilityButton = findViewById(R.id.showVisibilityButton);

		spiralDraw = findViewById(R.id.basisMoonSpiralDraw);

		SaturnObject planetObject = new SaturnObject();
		SaturnMoonsEphemeris saturnMoonsEphemeris = new SaturnMoonsEphemeris();

		swapEastWestButton
				.setOnEastWestClickedListener(new SaturnMoonsSpiral$1(this));

		visibilityButton
				.setOnShowVisibilityClickedListener(new SaturnMoonsSpiral$2(this));

		imageViewReset.setOnClickListener(new SaturnMoonsSpiral$3(this, swapEastWestButton));

		// set up the Saturn and moon drawing properties
		moonProperties
				.set(planetObject, R.string.Saturn, 60268f, 1506.7f, 200);
		moonProperties.addMoon(
						MoonsEphemeris.Moon.Enceladus,
						5000);
		moonProperties.addMoon(MoonsEphemeris.Moon.Tethys,
						720);
		moonProperties.addMoon(MoonsEphemeris.Moon.Dione,
						7000);
		moonProperties.addMoon(MoonsEphemeris.Moon.Rhea,
						8000);
		moonProperties.addMoon(MoonsEphemeris.Moon.Titan,
						10000);

		// Passed only after every moon has been added, so the drawing gets the full set.
		spiralDraw.setMoonDrawProperties(moonProperties, 3e6f, false);
		// From here on, each size change of the drawing calls onSpiralSizeChanged on this layout.
		spiralDraw.setOnSizeChangedListener(this);

		spiralDraw.setSaturn(true);
		calculator.spiralDraw = this.spiralDraw;
	}

	@Override
	public final void onSpiralSizeChanged(int w, int h)
	{
		// Forwards the drawing's new width and height to the calculator.
		calculator.update(w, h);
	}
}
