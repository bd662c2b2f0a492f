package com.sollazo.mobileobservatorypro.tools;

/**
 * Final class with no members, so it cannot be subclassed or used for anything.
 */
public final class DetachedViewInflater
{
}
