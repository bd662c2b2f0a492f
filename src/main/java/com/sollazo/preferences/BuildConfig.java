package com.sollazo.preferences;

public final class BuildConfig
{
}
