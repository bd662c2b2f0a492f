package com.sollazo.preferences;

public final class R
{
}
