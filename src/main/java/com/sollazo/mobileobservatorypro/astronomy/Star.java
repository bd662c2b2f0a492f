/*
 * Holds the compact catalog record for one star (position, proper motion, magnitude, spectral type
 * and binary/variable flags) on top of BasisCelestialObject, and maps its spectral type to a
 * display type name and an icon resource. The two field-filling constructors derive the
 * designation from the "ID40Star" prefix, a class code and the identification number. The copy
 * constructor together with copy() duplicates an existing record. StarObject wraps one of these
 * records and reads its fields for positions, labels and icons.
 */
package com.sollazo.mobileobservatorypro.astronomy;

import android.content.Context;

import com.sollazo.mobileobservatorypro.R;

import unnamed.GraphicsHelpers;

public class Star extends BasisCelestialObject
{
	public byte spectralType;
	public String name;
	public boolean isBinary;
	public boolean isVariable;
	public int hdNumber;
	public float properMotionRa;
	public float properMotionDec;

	public Star()
	{
	}

	/**
	 * The parallax argument is kept in the inherited distance field and pY in altitude, both
	 * narrowed from double to float. name starts empty, and isBinary and isVariable keep their
	 * default false. Unlike the other constructor, this one assigns designation directly and trims
	 * it.
	 */
	public Star(String pClassCode, int pIdentification, double pRa, double pDec, float pPropperMotionRa,
			float pProperMotionDec, double pParallax, double pY, float pMagnitude, byte pSpectralType, String pLabel)
	{
		designation = ("ID40Star" + pClassCode + pIdentification).trim();

		hdNumber = pIdentification;
		ra = (float) pRa;
		dec = (float) pDec;
		properMotionRa = pPropperMotionRa;
		properMotionDec = pProperMotionDec;
		distance = (float) pParallax;
		altitude = (float) pY;

		magnitude = pMagnitude;
		spectralType = pSpectralType;
		name = "";
		label = pLabel;

	}

	/**
	 * Hands the designation to the base constructor instead of assigning it. pName must be
	 * non-null because it is trimmed.
	 */
	public Star(String pClassCode, int pIdentification, float pRA, float pDec, float pPropperMotionRa,
			float pProperMotionDec, float pParallax, float pY, float pMagnitude, byte pSpectralType, String pName,
			boolean pIsBinary, boolean pIsVariable, String pLabel)
	{
		super("ID40Star" + pClassCode + pIdentification);

		hdNumber = pIdentification;

		ra = pRA;
		dec = pDec;
		properMotionRa = pPropperMotionRa;
		properMotionDec = pProperMotionDec;
		distance = pParallax;
		altitude = pY;

		magnitude = pMagnitude;
		spectralType = pSpectralType;
		name = pName.trim();
		isBinary = pIsBinary;
		isVariable = pIsVariable;

		label = pLabel;
	}

	public Star(BasisCelestialObject pBca)
	{
		super(pBca);
	}
	
	/**
	 * Takes no class code, unlike the constructors, which place one between the prefix and the
	 * number.
	 */
	public static String buildId(int id) {
		return GraphicsHelpers.appendInt(id, "ID40Star");
	}

	@Override
	public final String getTypeName(Context pContext)
	{
		byte testSpectral = spectralType;
		// Spectral types outside 0..6 fall back to index 2, the same case that getIconId's default
		// branch draws; for example, a type of 9 gives the same text as a type of 2.
		if (testSpectral < 0 || testSpectral >= 7) {
			testSpectral = 2;
		}
		return CelestialObjectConstants.SPECTRAL_CLASSES[testSpectral] + "-"
				+ pContext.getString(com.sollazo.mobileobservatory.R.string.Star);
	}

	@Override
	public final int getIconId(Context pContext)
	{
		// pContext is never read, which is why getLargeIconId and StarObject.getCategory can pass
		// null. Binary stars get the _binary variant, and the default branch, reached by any type
		// outside 0..6, matches case 2.
		if (isBinary)
		{
			switch (spectralType)
			{
				case 0:
					return R.drawable.image_star_small_o_binary;
				case 1:
					return R.drawable.image_star_small_b_binary;
				case 2:
					return R.drawable.image_star_small_a_binary;
				case 3:
					return R.drawable.image_star_small_f_binary;
				case 4:
					return R.drawable.image_star_small_g_binary;
				case 5:
					return R.drawable.image_star_small_k_binary;
				case 6:
					return R.drawable.image_star_small_m_binary;
				default:
					return R.drawable.image_star_small_a_binary;
			}
		}
		else
		{
			switch (spectralType)
			{
				case 0:
					return R.drawable.image_star_small_o;
				case 1:
					return R.drawable.image_star_small_b;
				case 2:
					return R.drawable.image_star_small_a;
				case 3:
					return R.drawable.image_star_small_f;
				case 4:
					return R.drawable.image_star_small_g;
				case 5:
					return R.drawable.image_star_small_k;
				case 6:
					return R.drawable.image_star_small_m;
				default:
					return R.drawable.image_star_small_a;
			}
		}
	}
	
	@Override
	public final String getSubtitle() {
		return name;
	}

	@Override
	public final int getBadgeId() {
		return 20;
	}

	@Override
	public final int getLargeIconId() {
		return getIconId(null);
	}

	public final Star copy()
	{
		// Star(BasisCelestialObject) only hands the source to the base class, so each Star field
		// is copied here; a new field must be added here too, or copies will lose it.
		final Star lCopy = new Star(this);
		lCopy.spectralType = spectralType;
		lCopy.name = name;
		lCopy.isBinary = isBinary;
		lCopy.isVariable = isVariable;
		lCopy.hdNumber = hdNumber;
		lCopy.properMotionRa = properMotionRa;
		lCopy.properMotionDec = properMotionDec;
		return lCopy;
	}
}
