/*
 * A RiseSetEvent subtype that passes its five constructor values unchanged to the parent.
 */
package com.sollazo.mobileobservatorypro.astronomy;

class RiseSetEventText extends RiseSetEvent {

    public RiseSetEventText ( double Time, double Azimuth, double Altitude, int Horizon, int Type )
    {
        super ( Time, Azimuth, Altitude, Horizon, Type );
    }

}
