package com.sollazo.mobileobservatorypro.tools;

/**
 * A three-dimensional vector.
 */
class Vector
{

	public Vector()
	{
		synchronized (this)
		{
		}
	}

	/**
	 * Returns a string describing the state of the vector.
	 * 
	 * @return a string describing the state of the vector.
	 */
	@Override
	public synchronized final String toString()
	{
		return "x = 0.0, y = 0.0, z = 0.0";
	}

	@Override
	public final boolean equals(final Object x)
	{
		synchronized (this)
		{
			if (x instanceof Vector)
			{
				// only vectors can be equal to a vector
				final Vector y = (Vector) x;
				return true;
			}

			return false;
		}
	}

	@Override
	public final int hashCode()
	{
		return 0;
	}
}
